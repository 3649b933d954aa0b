/*
 * Lists members not yet assigned to a department, page by page. The user can open a member's
 * details, delete one member, or select several and delete them together. loadAdapter also
 * installs the title text toggle and one SwipeHelperP for all rows. isEdit decides whether a row
 * click selects the row or opens its details, and initRightText shows the batch bar used by 点击全选
 * and 点击删除. loadData hands each page to comMethodNew and writes the server's total into tvWei, and
 * every successful delete reloads through mParentloadData(false).
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBaseRvAdapter;
import com.eltadex.hospital.bean.weifenpeiBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.AliyunLogUtils;
import com.eltadex.hospital.utils.BitmapUtils;
import com.eltadex.hospital.utils.DataManager;
import com.eltadex.hospital.utils.DialogHelp;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;
import com.eltadex.hospital.view.SwipeHelperP;
import com.eltadex.nurse.base.ListPage;

import java.util.ArrayList;
import java.util.List;

public class weifenpeiPage extends ListPage<weifenpeiBean.ListBean> {

    public weifenpeiPage(Context ctx) {
        super(ctx);
    }
    View llLine;
    View llView;
    /**
     * Edit mode, read at bind time for im_view and at click time by the swipe listener. Only the
     * title text listener flips it.
     */
    boolean isEdit=false;
    private TextView rightTextView;
    /**
     * One helper shared by all rows; each bind registers that row's ll_viewswipe with it.
     */
    private SwipeHelperP mSwipeHelperP;
    /**
     * Bound by weifenpeiPage_ViewBinding; loadData writes the member total into it.
     */
    TextView tvWei;
    @Override
    protected MyBaseRvAdapter<weifenpeiBean.ListBean> loadAdapter() {
        // The title text is installed inside loadAdapter. initRightText's null check covers the
        // case where myBaseRvAdapter is not yet set, but llView and llLine must already be bound.
        rightTextView = getEmptyAct().setRightText("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs one code on entering edit mode and another on cancelling it.
                if (!isEdit){
                    AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-003","TMPAPPXY-003-002");
                }else {
                    AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-003","TMPAPPXY-003-003");
                }
                isEdit=!isEdit;
                initRightText();

            }
        });
        initRightText();
        mSwipeHelperP = new SwipeHelperP();
        AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-003","TMPAPPXY-003-001");
        return new MyBaseRvAdapter<weifenpeiBean.ListBean>(ctx, R.layout.layout_wangyi4) {
            @Override
            protected void loadView(MyBaseVHolder holder, weifenpeiBean.ListBean item, int position) {
                TextView view3=holder.getView(R.id.tv_view3);
                // Kept in a local because the click listener below also passes it to DataManager.
                String color3 = ZzTool.getColor3(item.getId());
                view3.setBackground(BitmapUtils.getShapeCircle1(color3, Color.parseColor("#E8EBEF"), UIUtils.dip2px(2)));
                view3.setText( ZzTool.getNickNameTu(item.getRemarkName()));
                View ll_viewswipe=holder.getView(R.id.ll_viewswipe);
                // The listener reads isEdit at click time. In edit mode a click toggles
                // selection; otherwise it opens the details.
                mSwipeHelperP.addView(ll_viewswipe, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEdit){
                            item.setSelect(!item.isSelect());
                            notifyItemChanged(position);
                        }else {
                            // Stores color3 under the item id, then opens xiangqingPage titled
                            // 学员详情 with the same id.
                            DataManager.get().putData(item.getId(),color3);
                            ActManager.ShowPagerFromAct(ctx, xiangqingPage.class,"学员详情",item.getId());
                        }
                    }
                });
                holder.setText(R.id.tv_view1, item.getRemarkName());
                holder.setText(R.id.tv_view2, ZzTool.isYCPhone(item.getPhone()));
                // im_view is shown, and mirrors item.isSelect, only in edit mode.
                if (isEdit){
                    holder.getView(R.id.im_view).setVisibility(View.VISIBLE);
                    holder.getView(R.id.im_view).setSelected(item.isSelect());
                }else {
                    holder.getView(R.id.im_view).setVisibility(View.GONE);
                }
                // The row's own tv_shanchu removes this one member at once, without a dialog, and
                // reloads on success.
                holder.getView(R.id.tv_shanchu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MyNetClient.get().orgRemoveUser(item.getId(), new MyCallBack(ctx){
                            @Override
                            public void onReceiveData(String data) {
                                mParentloadData(false);
                            }

                            @Override
                            public void onReceiveError(String msg, int code) {

                            }
                        });
                    }
                });
            }

            // Left empty because row clicks are handled by the listener registered with
            // mSwipeHelperP.
            @Override
            protected void onItemClick(weifenpeiBean.ListBean item, int position) {

            }

        };

    }

    @Override
    public void loadData(boolean loadMore) {
        // loadMore is not read here; the request depends only on mPage from ListPage.
        MyNetClient.get().listPageOrgUnallocatedDeptUser(mPage + "", new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String data) {
                weifenpeiBean bean = JsonUtils.bean(data, weifenpeiBean.class);
                List<weifenpeiBean.ListBean> list = bean.getList();
                comMethodNew(list, bean.isHasNextPage());
                // The number comes from bean.getTotal(), the server's total rather than this
                // page's size. It is rewritten on every page load.
                tvWei.setText("共有"+bean.getTotal()+"名学员还未分配科室，会影响学习、考试等统计 ，请到“护士加医院 版管理后台”进行分配 。");
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        });
    }

    /**
     * Shows 取消 and the batch bar in edit mode, or 编辑 with the bar hidden otherwise. It then
     * rebinds all rows once the adapter exists.
     */
    public void initRightText(){
        if (isEdit){
            rightTextView.setText("取消");
            llView.setVisibility(View.VISIBLE);
            llLine.setVisibility(View.VISIBLE);
        }else {
            rightTextView.setText("编辑");
            llView.setVisibility(View.GONE);
            llLine.setVisibility(View.GONE);
        }
        if (myBaseRvAdapter!=null){
            myBaseRvAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Selects every item in mList, across all loaded pages, without checking isEdit.
     */
    public void 点击全选(){
        for (int i = 0; i < mList.size(); i++) {
            weifenpeiBean.ListBean item=mList.get(i);
            item.setSelect(true);
        }
        myBaseRvAdapter.notifyDataSetChanged();
        AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-003","TMPAPPXY-003-004");
    }
    /**
     * Number of answered deletions in the current batch, failed ones included.
     */
    int num=0;
    /**
     * Asks for confirmation first, and the deletions run only from the dialog's listener. The
     * event at the end is logged whether or not the user confirms.
     */
    public void 点击删除(){
        DialogHelp.getMessageDialog(ctx, "是否确定批量删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // listT fixes which items this batch covers, and its size is the count the
                // callbacks wait for.
                List<weifenpeiBean.ListBean> listT=new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    weifenpeiBean.ListBean item=mList.get(i);
                    if (item.isSelect()){
                        listT.add(item);
                    }
                }
                // Counts finished deletions so the list reloads once after the last one
                num=0;
                for (int i = 0; i < listT.size(); i++) {
                    weifenpeiBean.ListBean item=listT.get(i);
                    // The requests go out together and may be answered in any order. With three
                    // items selected, the answers raise num to 1, 2 and 3. Only the third answer
                    // triggers the reload and the click that ends edit mode.
                    MyNetClient.get().orgRemoveUser(item.getId(), new MyCallBack(ctx){
                        @Override
                        public void onReceiveData(String data) {
                            num++;
                            // Reload and leaving edit mode happen once all listT.size() requests
                            // are answered. With an empty selection no request is sent and
                            // nothing reloads.
                            if (num==listT.size()){
                                mParentloadData(false);
                                rightTextView.performClick();
                            }
                        }
                        @Override
                        public void onReceiveError(String msg, int code) {
                            // A failed delete counts as answered, so the list still reloads to
                            // what the server kept.
                            onReceiveData(msg);
                        }
                    });
                }

            }
        });
        AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-003","TMPAPPXY-003-005");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_weifen;
    }
}
