/*
 * Paged study-progress list for one user, headed by a label giving the next data refresh time.
 * loadAdapter shows that label, stores the user id from the arguments and builds rows that hide
 * the third text and the icon. loadData requests page mPage and passes the result to
 * ListPage.comMethodNew. tvTime is bound by kechengjlPage2_ViewBinding and must be set before
 * loadAdapter runs.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBaseRvAdapter;
import com.eltadex.hospital.bean.xuexijilvBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.TimeUtils;
import com.eltadex.hospital.utils.ZzTool;
import com.eltadex.nurse.base.ListPage;

public class kechengjlPage2 extends ListPage<xuexijilvBean.ListBean> {

    private String userId;

    /**
     * Hidden by default in page_kecheng and made visible only in this page's loadAdapter.
     */
    TextView tvTime;

    public kechengjlPage2(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_kecheng;
    }

    @Override
    protected MyBaseRvAdapter<xuexijilvBean.ListBean> loadAdapter() {

        // The shared page_kecheng layout is also used by kechengjlPage and kechengjlPage3, which
        // leave this label as the layout sets it. Only this page shows it.
        tvTime.setVisibility(View.VISIBLE);

        String timeString2 = TimeUtils.getTimeString2();
        tvTime.setText("（下次数据 更新时间 " + timeString2 + "）");

        userId = getArguments();
        return new MyBaseRvAdapter<xuexijilvBean.ListBean>(ctx, R.layout.layout_wangyi2) {
            @Override
            protected void loadView(MyBaseRvAdapter<xuexijilvBean.ListBean>.MyBaseVHolder holder, xuexijilvBean.ListBean bean, int position) {

                holder.setText(R.id.tv_view1, "课程名称：" + bean.getCourseName());
                holder.setText(R.id.tv_view2, "学习 总进度" + bean.getStudySchedule());
                // Rows reuse layout_wangyi2 but hide its third text and icon, which this record
                // has no data for.
                holder.setVisible(R.id.tv_view3, false);
                // "" is the fallback passed to isNoEmpty, so the label still appears when no start
                // time is available.
                holder.setText(R.id.tv_view4, "开始学习时间：" + ZzTool.isNoEmpty(bean.getStudyStartTime(), ""));
                holder.setText(R.id.tv_view5, "结束学习时间：" + ZzTool.isNoEmpty(bean.getStudyRecentlyTime(), ""));
                holder.setVisible(R.id.im_view, false);
            }

            @Override
            protected void onItemClick(xuexijilvBean.ListBean bean, int position) {

            }
        };
    }

    @Override
    public void loadData(boolean loadMore) {
        // Uses userId from loadAdapter, so this load assumes the adapter was created first.
        MyNetClient.get().listStudyScheduleByUser(mPage + "", userId, new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String data) {

                xuexijilvBean bean = JsonUtils.bean(data, xuexijilvBean.class);
                comMethodNew(bean.getList(), bean.isHasNextPage());
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        });
    }
}
