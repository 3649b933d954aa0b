/*
 * Exercises SetActivity opened directly: cache size and clearing, the agreement and market links,
 * the push toggle and logout. It also covers the no-network view that BaseActivity screens show.
 * Rows are tapped through the local click helper. Started screens are read with nextStarted and
 * opened only where their content is checked. Push and network state are set beforehand through
 * SpUtils and Robolectric shadows.
 */
package com.eltadex.hospital.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltadex.hospital.AppTestBase;
import com.eltadex.hospital.R;
import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.ui.webview.JsActivity;
import com.eltadex.hospital.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen (SetActivity, started directly) and the no-network dialog every BaseActivity screen shows. */
public class SetActivityTest extends AppTestBase {

    /**
     * Clicks a view on the settings screen by id, then lets the main looper run as
     * AppTestBase.click does.
     */
    private void click(SetActivity a, int id) {
        click(view(a, id));
    }

    @Test
    public void settingsRowsWork() throws Exception {
        loggedIn("13800000000");
        Context app = RuntimeEnvironment.getApplication();
        // A 2048-byte file in the cache directory shows as 2.00KB (2048 / 1024 with two decimals).
        // Clearing deletes it and shows "0K".
        File cached = new File(app.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SetActivity a = open(SetActivity.class);
        assertEquals("设置", text(a, R.id.titlename));
        assertEquals("当前V1.0", text(a, R.id.tv_name));
        assertEquals("2.00KB", text(a, R.id.set_tv_cache_size));
        click(a, R.id.set_ll_clearCache);
        assertEquals("0K", text(a, R.id.set_tv_cache_size));
        assertFalse(cached.exists());

        click(a, R.id.set_ll_userAgreement);
        // create alone is enough for the agreement url to be loaded into the WebView.
        JsActivity agreement = Robolectric.buildActivity(JsActivity.class, nextStarted()).create().get();
        assertEquals(URLConstant.userAgreement, shadowOf((WebView) view(agreement, R.id.JSBridgeWebView)).getLastLoadedUrl());

        click(a, R.id.set_ll_versionScore);
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The rating row opens the market page for this app's package id.
        assertEquals("market://details?id=com.eltadex.hospital", market.getDataString());

        // Push starts on, and each tap flips both the label and the saved flag.
        assertEquals("已开启", text(a, R.id.tv_tuisong));
        click(a, R.id.set_ll_push);
        assertEquals("已关闭", text(a, R.id.tv_tuisong));
        assertFalse(SpUtils.getStrBean().isMessagePushSettings());
        click(a, R.id.set_ll_push);
        assertEquals("已开启", text(a, R.id.tv_tuisong));
        assertTrue(SpUtils.getStrBean().isMessagePushSettings());

        click(a, R.id.set_bt_exit);
        // Confirming logout clears the user, starts login and finishes the screen, with no looper
        // time needed.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        assertFalse(SpUtils.getCurrentUser().isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pushRowWithNotificationsOffOnlyShowsTheDialog() {
        // The flag and system notifications both start off, so tapping the row only shows the
        // dialog asking to enable notifications, and the flag and label stay off.
        SpUtils.saveStr(bean -> bean.setMessagePushSettings(false));
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SetActivity a = open(SetActivity.class);
        click(a, R.id.set_ll_push);
        assertEquals("当前应用需要打开通知功能", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertFalse(SpUtils.getStrBean().isMessagePushSettings());
        assertEquals("已关闭", text(a, R.id.tv_tuisong));
    }

    @Test
    public void noNetworkDialogReopensTheScreenOnceTheNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen opens in its no-network state and toasts.
        shadowOf(cm).setActiveNetworkInfo(null);
        SetActivity a = open(SetActivity.class);
        assertEquals("当前没有联网", toast());
        // While still offline, tapping tv_netview only toasts and keeps the screen.
        view(a, R.id.tv_netview).performClick();
        assertEquals("当前网络不可用,请检查网络设置", toast());
        assertFalse(a.isFinishing());

        // Once a connected Wi-Fi network is present, the next tap starts a new SetActivity and
        // finishes this one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        view(a, R.id.tv_netview).performClick();
        Intent again = nextStarted();
        assertEquals(SetActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The screen opened again with the network up has no tv_netview in its views.
        assertNull(view(open(SetActivity.class, again).get(), R.id.tv_netview));
    }
}
