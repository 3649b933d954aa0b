/*
 * Paged list of a user's redeemed courses, with each row marked by whether its end time has
 * passed. loadAdapter reads the user id from the page arguments and builds the row adapter.
 * loadData requests page mPage for that id and hands the list and hasNextPage flag to
 * ListPage.comMethodNew. userId is assigned only in loadAdapter, so loadData depends on
 * loadAdapter having run first.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBaseRvAdapter;
import com.eltadex.hospital.bean.kechengjilvBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.TimeUtils;
import com.eltadex.nurse.base.ListPage;

import java.util.Date;

public class kechengjlPage extends ListPage<kechengjilvBean.ListBean> {

    /**
     * Taken from getArguments in loadAdapter and sent with every page request.
     */
    private String userId;


    public kechengjlPage(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_kecheng;
    }

    @Override
    protected MyBaseRvAdapter<kechengjilvBean.ListBean> loadAdapter() {

        userId = getArguments();
        return new MyBaseRvAdapter<kechengjilvBean.ListBean>(ctx, R.layout.layout_wangyi1) {
            @Override
            protected void loadView(MyBaseRvAdapter<kechengjilvBean.ListBean>.MyBaseVHolder holder, kechengjilvBean.ListBean bean, int position) {

                holder.setText(R.id.tv_view1, bean.getCourseName());
                holder.setText(R.id.tv_view4, "兑换日期：" + bean.getPayTime());
                holder.setText(R.id.tv_view5, "失效日期：" + bean.getEndTime());

                // The end time is parsed with the same pattern the server string is shown in, so
                // the icon agrees with the displayed 失效日期.
                Date date = TimeUtils.getDate(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss");

                // compareTo is positive only when now is strictly after the end time, so a course
                // ending exactly now still gets the valid icon.
                if (new Date().compareTo(date) > 0) {
                    //已失效历史已过期
                    holder.setImageResid(R.id.im_view, R.drawable.icon_shouxiao2);

                } else {
                    //未失效历史可学习
                    holder.setImageResid(R.id.im_view, R.drawable.icon_shouxiao1);
                }
            }

            @Override
            protected void onItemClick(kechengjilvBean.ListBean bean, int position) {

            }
        };
    }

    @Override
    public void loadData(boolean loadMore) {
        // mPage is sent as a string; ListPage owns its value and advances it between loads.
        MyNetClient.get().listUserCourseValidity(mPage + "", userId, new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String data) {

                kechengjilvBean ibean = JsonUtils.bean(data, kechengjilvBean.class);
                comMethodNew(ibean.getList(), ibean.isHasNextPage());
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        });
    }
}
