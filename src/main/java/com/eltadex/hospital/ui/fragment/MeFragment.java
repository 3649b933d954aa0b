/*
 * Backs a page whose initData makes two requests. currentAdminInfo merges the admin's id and name
 * into the stored user and shows the name. getOrgSonDetails fills sBean with organization domain
 * details. The click handlers, wired by MeFragment_ViewBinding, copy URLs built from sBean, share
 * an app link carrying ubean's name, log out, open qiehuanPage, show share dialogs, and show a
 * server dialog after five taps; most of them also record an event through AliyunLogUtils.
 */
package com.eltadex.hospital.ui.fragment;

import android.content.Context;
import android.view.View;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.bean.UserBean;
import com.eltadex.hospital.bean.UserInfoBean;
import com.eltadex.hospital.bean.shareBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.ui.LoginActivity;
import com.eltadex.hospital.ui.page.qiehuanPage;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.AliyunLogUtils;
import com.eltadex.hospital.utils.DialogHelp;
import com.eltadex.hospital.utils.ImgUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.MyViewUtils;
import com.eltadex.hospital.utils.ShareUtils;
import com.eltadex.hospital.utils.SpUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MeFragment extends MyBasePage {

    public MeFragment(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_me;
    }


    @Override
    public void bindEvent() {

    }


    @Override
    public void initData() {

        MyNetClient.get().currentAdminInfo(new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String result) {
                // The stored user is updated in place with only the id and userName from the
                // response and then saved back, so its other stored fields are kept.
                ubean = SpUtils.getCurrentUser();
                UserBean bean1 = JsonUtils.bean(result, UserBean.class);
                ubean.setId(bean1.getId());
                ubean.setUserName(bean1.getUserName());
                SpUtils.saveUserInfo(ubean);
                ImgUtils.setText(MeFragment.this.view, R.id.tv_name, ubean.getUserName() + "");
            }

            @Override
            public void onReceiveError(String error, int errCode) {

            }
        });

        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPWD-001", "TMPAPPWD-001-001");
        MyNetClient.get().getOrgSonDetails(new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String result) {
                // sBean is assigned only here; both copy actions read fields from this response
                // and do nothing until it has arrived.
                sBean = JsonUtils.bean(result, shareBean.class);
            }

            @Override
            public void onReceiveError(String error, int errCode) {

            }
        });
    }

    /**
     * Counts taps on tv_qiehj. It is never reset, so only the fifth tap opens the dialog: taps one
     * to four and six onward do nothing.
     */
    int num;

    public void 点击切换服务器(View view) {
        //第5次点击时弹出切换对话框
        if (++num == 5) {
            DialogHelp.showQieHuan(ctx);
        }
    }

    /**
     * Assigned only in the currentAdminInfo callback; 点击分享app does nothing until that response
     * has arrived.
     */
    private UserInfoBean ubean;

    /**
     * 点击复制管理后台
     */
    public void 点击复制管理后台() {
        if (sBean == null) return;
        // The admin URL is the three sBean fields joined with no separators, and a null field
        // would appear as the text "null".
        String url = sBean.getDomainPrefixMStart() + sBean.getOrgDomain() + sBean.getDomainPrefixAddress();
        KLog.log("url", url);
        MyViewUtils.copy(url);
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPWD-001", "TMPAPPWD-001-003");
    }

    /**
     * 点击分享app
     */
    public void 点击分享app() {
        if (ubean == null) return;
        // The link embeds the running app's own package name from ctx.
        String url = "https://sj.qq.com/myapp/detail.htm?apkName=" + ctx.getPackageName() + "&info=C4CC9BC076CD6E37ED4C3B3B462CE091";
        // Shares to WEIXIN with a title that begins with the current user's name.
        ShareUtils.ShareItemUrlWeb(ctx, SHARE_MEDIA.WEIXIN, url, ubean.getUserName() + "邀请你下载使用", "2021年广大医院护理管理者首选的护理科室智慧管理App!");
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPWD-001", "TMPAPPWD-001-004");
    }

    /**
     * 点击复制网页版
     */
    public void 点击复制网页版() {
        if (sBean == null) return;
        // The web URL is the address prefix followed directly by the organization domain.
        String url = sBean.getDomainPrefixMAddress() + sBean.getOrgDomain();
        KLog.log("url", url);
        MyViewUtils.copy(url);
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPWD-001", "TMPAPPWD-001-005");
    }

    /**
     * 点击Tuichu
     */
    public void 点击Tuichu() {
        // Nothing is cleared until the dialog's confirm listener runs.
        DialogHelp.getMessageDialog(ctx, "确定退出登录吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored user and the 学员身份管理控制 entry are cleared before LoginActivity opens
                // and the host is finished.
                SpUtils.clearUser();
                SpUtils.clearStr("学员身份管理控制");
                ActTo.go(ctx, LoginActivity.class);
                ActTo.finish(ctx);
            }
        });

    }

    /**
     * 点击切换
     */
    public void 点击切换() {
        ActManager.ShowPagerFromAct(ctx, qiehuanPage.class, "切换账号", "");
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPWD-001", "TMPAPPWD-001-002");
    }

    /**
     * 分享图片1
     */
    public void 分享图片1() {
        DialogHelp.showErweima1(ctx);
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPWD-001", "TMPAPPWD-001-006");
    }

    /**
     * 分享图片2
     */
    public void 分享图片2() {
        DialogHelp.showErweima2(ctx);
        AliyunLogUtils.get().saveEventLog2(ctx, "TMPAPPWD-001", "TMPAPPWD-001-007");
    }

    /**
     * Filled by the getOrgSonDetails callback, and both copy handlers return early while it is
     * null.
     */
    private shareBean sBean;

}
