/*
 * Shows organization statistics. bindEvent requests orgIndexStatistics and writes each returned
 * value into tv_view1 to tv_view12, formatting the learning times with TimeUtils.formatSFM and the
 * passing rate as a percentage. tv_view13 then gets the next update time. initData only records an
 * event, and 点击切换, wired by shujuFragment_ViewBinding, opens qiehuanPage.
 */
package com.eltadex.hospital.ui.fragment;

import android.content.Context;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.bean.tongjiBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.ui.page.qiehuanPage;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.AliyunLogUtils;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.TimeUtils;

public class shujuFragment extends MyBasePage {

    public shujuFragment(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_youxi;
    }

    @Override
    protected void bindEvent() {
        MyNetClient.get().orgIndexStatistics(new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String result) {
                tongjiBean bean1 = JsonUtils.bean(result, tongjiBean.class);
                // Counts become text by appending "", so each number shows in Java's default form,
                // for example 12 as "12".
                ImgUtils.setText2(shujuFragment.this.view, R.id.tv_view1, bean1.getOrgUserCount() + "");
                ImgUtils.setText2(shujuFragment.this.view, R.id.tv_view2, bean1.getOrgCourseCount() + "");
                ImgUtils.setText2(shujuFragment.this.view, R.id.tv_view3, bean1.getOrgTestPaperCount() + "");
                ImgUtils.setText2(shujuFragment.this.view, R.id.tv_view4, bean1.getStudyCardCount() + "");
                ImgUtils.setText2(shujuFragment.this.view, R.id.tv_view5, bean1.getActivateStudyCardCount() + "");
                ImgUtils.setText2(shujuFragment.this.view, R.id.tv_view6, bean1.getResidueStudyCardCount() + "");
                // Both learning-time totals go through TimeUtils.formatSFM instead of plain
                // concatenation.
                ImgUtils.setText2(shujuFragment.this.view, R.id.tv_view7, TimeUtils.formatSFM(bean1.getLearningTimeSumCount()));
                ImgUtils.setText2(shujuFragment.this.view, R.id.tv_view8, TimeUtils.formatSFM(bean1.getPerCapitaLearningTimeCount()));
                ImgUtils.setText2(shujuFragment.this.view, R.id.tv_view9, bean1.getCourseClassRate() + "");
                ImgUtils.setText2(shujuFragment.this.view, R.id.tv_view10, bean1.getOrgTestingCount() + "");
                ImgUtils.setText2(shujuFragment.this.view, R.id.tv_view11, bean1.getOrgTestingUserUv() + "");
                // The rate is turned into a percentage rounded to two decimals and printed as a
                // plain double, so 0.5 shows as "50.0%" and 0.07 as "7.0%".
                ImgUtils.setText2(shujuFragment.this.view, R.id.tv_view12, Math.round(bean1.getOrgTestingPassingRate() * 10000.0) / 100.0 + "%");

                // The update time comes from TimeUtils.getTimeString2 when the response arrives,
                // not from the response itself.
                String timeString2 = TimeUtils.getTimeString2();
                ImgUtils.setText(shujuFragment.this.view, R.id.tv_view13, "（下次数据更新时间" + timeString2 + "）");
            }

            @Override
            public void onReceiveError(String error, int errCode) {

            }
        });
    }

    @Override
    public void initData() {
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPSJ-001", "TMPAPPSJ-001-001");
    }

    /**
     * 点击切换
     */
    public void 点击切换() {
        // Opens the same page with the same title as MeFragment's 点击切换, but logs under the
        // TMPAPPSJ event ids.
        ActManager.ShowPagerFromAct(ctx, qiehuanPage.class, "切换账号", "");
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPSJ-001", "TMPAPPSJ-001-002");
    }
}
