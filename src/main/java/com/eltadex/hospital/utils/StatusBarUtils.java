/*
 * Sets the status bar colour on API 21 and above, and on API 23 and above switches to dark
 * status-bar icons for white.
 */
package com.eltadex.hospital.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * 状态栏颜色，默认 -1 即白色，白色时状态栏文字用深色
     */
    public static void setStatusBar(Activity act, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds.
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        act.getWindow().setStatusBarColor(color);
        if (color == Color.WHITE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the decor view's other visibility flags with this
            // one.
            act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static int getStatusBarHeight() {
        return UIUtils.getStatusBarHeight();
    }
}
