/*
 * Shows a department tree one level at a time in a RecyclerView. When the page has no arguments,
 * it fetches the whole tree from the network and lists the children of the first root node. When
 * an entry that has children is tapped, another ZuzhiPage opens with those children serialized to
 * JSON as its arguments, so nested pages parse their arguments instead of calling the network.
 * Tapping an entry with no children opens SousuoPage with that department's id. rvView must
 * already be bound when bindEvent runs, because the adapter is attached to it there.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.base.MyBaseRvAdapter;
import com.eltadex.hospital.bean.keshiBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.AliyunLogUtils;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.ZzTool;

import java.util.List;

public class ZuzhiPage extends MyBasePage {

    RecyclerView rvView;


    /**
     * Created in bindEvent; both the network callback and the arguments branch fill it through
     * setData.
     */
    private MyBaseRvAdapter<keshiBean> myBaseRvAdapter;

    public ZuzhiPage(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_zuzhi;
    }

    @Override
    protected void bindEvent() {
        myBaseRvAdapter = new MyBaseRvAdapter<keshiBean>(ctx, R.layout.layout_wangyi5) {
            @Override
            protected void loadView(MyBaseRvAdapter<keshiBean>.MyBaseVHolder holder, keshiBean bean, int position) {
                holder.setText(R.id.tv_view1, bean.getDeptName());
            }

            @Override
            protected void onItemClick(keshiBean bean, int position) {

                List<keshiBean> children = bean.getChildren();

                //有下级就继续展示下级  没有下级就直接进入搜索页
                if (ZzTool.isNoNull(children)) {
                    AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-002", "TMPAPPXY-002-003");
                    // The nested ZuzhiPage gets this JSON as its arguments and parses it back in
                    // the else branch at the end of bindEvent, so deeper levels need no further
                    // request.
                    ActManager.ShowPagerFromAct(ctx, ZuzhiPage.class, "组织架构", JsonUtils.Bean2Str(children), 6662);

                } else {

                    // A leaf passes its own id, so SousuoPage is scoped to that department rather
                    // than opened with the empty id used by 点击搜索.
                    ActManager.ShowPagerFromAct(ctx, SousuoPage.class, "组织架构", bean.getId());
                }
            }
        };
        ImgUtils.setRvAdapter(rvView, myBaseRvAdapter);

        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-002", "TMPAPPXY-002-001");

        String arguments = getArguments();

        // Empty arguments mean this is the top-level page; otherwise they hold the JSON children
        // list written by onItemClick.
        if (ZzTool.isEmpty(arguments)) {

            MyNetClient.get().getDeptTreeList(new MyCallBack(ctx) {
                @Override
                public void onReceiveData(String data) {
                    List list = JsonUtils.list(data, keshiBean.class);

                    if (ZzTool.isNoNull(list)) {

                        // Only the first root is shown through its children: a response like [{A,
                        // children [B, C]}] lists B and C, not A. When the list fails the isNoNull
                        // check, the adapter keeps whatever data it had.
                        keshiBean bean = (keshiBean) list.get(0);
                        List<keshiBean> children = bean.getChildren();

                        myBaseRvAdapter.setData(children);
                    }
                }

                @Override
                public void onReceiveError(String msg, int code) {

                }
            });
        } else {
            List list = JsonUtils.list(arguments, keshiBean.class);
            myBaseRvAdapter.setData(list);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Opens SousuoPage with an empty id, unlike a leaf tap, which passes a department id.
     */
    public void 点击搜索() {
        ActManager.ShowPagerFromAct(ctx, SousuoPage.class, "组织架构", "");
    }

    public void 点击邀请() {
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-002", "TMPAPPXY-002-002");
        ActManager.ShowPagerFromAct(ctx, YaoqingPage.class, "邀请学员加入", "");
    }

}
