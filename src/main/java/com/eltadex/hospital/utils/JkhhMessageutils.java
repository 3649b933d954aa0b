/*
 * Routes a redirect link: empty links are ignored, notification-setting links open PushSetPage,
 * and otherwise a logged-out user is told to log in again.
 */
package com.eltadex.hospital.utils;

import android.content.Context;

import com.eltadex.hospital.ui.page.PushSetPage;

public class JkhhMessageutils {
    public static void toUrl(Context context, String redirectLink) {
        if (ZzTool.isEmpty(redirectLink)) return;

        KLog.log("redirectLink", redirectLink);
        if (redirectLink.startsWith("nurse://notificationSetting")) {
            ActManager.ShowPagerFromAct(context, PushSetPage.class, "消息推送", "");
            return;
        }
        if (!SpUtils.getCurrentUser().isLogin()) {

            UIUtils.showOnMain("请重新登录");
        }
    }
}
