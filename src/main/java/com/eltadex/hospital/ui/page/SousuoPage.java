/*
 * Member search page. A text box drives live searches whose results fill a RecyclerView, and a
 * non-empty arguments string loads an initial list the same way. Both paths parse a zuzhiBean and
 * hand its list to the same adapter along with an empty-state view, so whichever reply lands last
 * is what the list shows. Tapping a row stores that row's color under its id in DataManager and
 * opens xiangqingPage with the same id.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.base.MyBaseRvAdapter;
import com.eltadex.hospital.bean.zuzhiBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.BitmapUtils;
import com.eltadex.hospital.utils.DataManager;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;

import java.util.List;

public class SousuoPage extends MyBasePage {
    RecyclerView rvView;
    /**
     * The adapter is created after the text watcher is attached; the watcher's callbacks read this
     * field only when a reply arrives.
     */
    private MyBaseRvAdapter<zuzhiBean.ListBean> myBaseRvAdapter;
    EditText tvView5;

    public SousuoPage(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        tvView5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text sends no request and leaves the current rows in place.
                if (ZzTool.isNoEmpty(s)) {
                    String str = tvView5.getText().toString();
                    // One request per change. Responses can return out of order, so a reply for
                    // text no longer in the box is dropped.
                    MyNetClient.get().searchOrgDeptUser(str, new MyCallBack(ctx) {
                        @Override
                        public void onReceiveData(String data) {
                            if (!str.equals(tvView5.getText().toString())) return;
                            zuzhiBean bean1 = JsonUtils.bean(data, zuzhiBean.class);
                            List<zuzhiBean.ListBean> listBeans = bean1.getList();
                            myBaseRvAdapter.setData3(listBeans, ZzTool.getEmptyView1(rvView, R.drawable.icon_kong));
                        }

                        @Override
                        public void onReceiveError(String error, int code) {

                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        myBaseRvAdapter = new MyBaseRvAdapter<zuzhiBean.ListBean>(ctx, R.layout.layout_wangyi) {
            @Override
            protected void loadView(MyBaseVHolder holder, zuzhiBean.ListBean bean, int position) {
                holder.setText(R.id.tv_view1, bean.getRemarkName());
                // The phone number is passed through ZzTool.isYCPhone before display rather than
                // shown as stored.
                holder.setText(R.id.tv_view2, ZzTool.isYCPhone(bean.getPhone()));
                TextView view = holder.getView(R.id.tv_view3);
                // The color is computed from the id at bind time and stored on the bean. A row
                // therefore has its color only after it has been shown, and onItemClick relies on
                // this when it passes getColor3 on.
                String color16 = ZzTool.getColor3(bean.getId());
                bean.setColor3(color16);
                // Every avatar circle gets the same fixed stroke color plus a 2dp value converted
                // to pixels.
                int strokeColor = Color.parseColor("#E8EBEF");
                Drawable shapeCircle1 = BitmapUtils.getShapeCircle1(color16, strokeColor, UIUtils.dip2px(2));
                view.setBackground(shapeCircle1);
                view.setText(ZzTool.getNickNameTu(bean.getRemarkName()));
            }

            @Override
            protected void onItemClick(zuzhiBean.ListBean bean, int position) {
                // The color is stored under the same id that is passed to the page, before
                // navigating.
                DataManager.get().putData(bean.getId(), bean.getColor3());
                ActManager.ShowPagerFromAct(ctx, xiangqingPage.class, "学员详情", bean.getId(), 6662);
            }
        };
        ImgUtils.setRvAdapter(rvView, myBaseRvAdapter);
        // Without arguments, the list stays empty until the user types.
        if (ZzTool.isNoEmpty(arguments)) {
            MyNetClient.get().listPageOrgDeptUser(arguments, new MyCallBack(ctx) {
                @Override
                public void onReceiveData(String data) {
                    zuzhiBean bean1 = JsonUtils.bean(data, zuzhiBean.class);
                    List<zuzhiBean.ListBean> listBeans = bean1.getList();
                    myBaseRvAdapter.setData3(listBeans, ZzTool.getEmptyView1(rvView, R.drawable.icon_kong));
                }

                @Override
                public void onReceiveError(String error, int code) {

                }
            });
        }
    }

    public void 点击() {

    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_sousuo;
    }
}
