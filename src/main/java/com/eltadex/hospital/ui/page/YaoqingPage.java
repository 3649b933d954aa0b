/*
 * Invitation page offering two actions, each of which logs an event first: sharing an invite link
 * to WeChat, or opening erWeimaPage. The share makes two chained requests, starting the second
 * only after the first succeeds, and combines both results into one web-link share. initData is
 * empty, so the page loads nothing until a row is tapped.
 */
package com.eltadex.hospital.ui.page;

import android.content.Context;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.bean.erweimBean;
import com.eltadex.hospital.bean.shareBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.AliyunLogUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.ShareUtils;
import com.eltadex.hospital.utils.SpUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class YaoqingPage extends MyBasePage {
    public YaoqingPage(Context context) {
        super(context);
    }

    @Override
    protected void bindEvent() {
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPXY-005", "TMPAPPXY-005-001");
    }

    @Override
    public void initData() {

    }

    public void 点击haoyou() {
        AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-005","TMPAPPXY-005-002");
        MyNetClient.get().currentUserInviteInfo(new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String data) {
                erweimBean erweimBean1 = JsonUtils.bean(data, erweimBean.class);
                // The second request is nested inside the first callback, so erweimBean1 is
                // already set when the share is built. Because both error handlers are empty,
                // nothing is shared if either request fails.
                MyNetClient.get().getOrgSonDetails(new MyCallBack(ctx) {
                    @Override
                    public void onReceiveData(String data) {
                        shareBean bean = JsonUtils.bean(data, shareBean.class);
                        // The link is the invite URL from the first reply; the title joins the
                        // current user's name, a fixed phrase and the organization name from the
                        // second reply.
                        ShareUtils.ShareItemUrlWeb(ctx, SHARE_MEDIA.WEIXIN, erweimBean1.getInviteUrl(),
                                SpUtils.getCurrentUser().getUserName() + "邀请你加入" + bean.getOrgName(), "2021年广大医院护理管理者首选的护理科室智慧管理App!");
                    }

                    @Override
                    public void onReceiveError(String error, int code) {

                    }
                });
            }

            @Override
            public void onReceiveError(String error, int code) {

            }
        });
    }

    public void 点击二维码() {
        AliyunLogUtils.get().saveEventLog2(ctx,"TMPAPPXY-005","TMPAPPXY-005-003");
        ActManager.ShowPagerFromAct(ctx, erWeimaPage.class, "医院二维码", "");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_yaoqing;
    }
}
