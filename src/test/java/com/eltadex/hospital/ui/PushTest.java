package com.eltadex.hospital.ui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltadex.hospital.AppTestBase;
import com.eltadex.hospital.R;
import com.eltadex.hospital.app.MyApp;
import com.eltadex.hospital.base.MyEmptyActivity;
import com.eltadex.hospital.utils.JkhhMessageutils;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.YMUtils;
import com.eltadex.hospital.view.MyViewDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push: the settings page (PushSetPage) and a pushed message's notification. */
public class PushTest extends AppTestBase {

    /** Push starts when the user agrees to the privacy terms on the splash, which then goes on to the guide. */
    private PushAgent pushStarted() {
        SplashActivity splash = open(SplashActivity.class);
        // tv_next is the agree button in the privacy dialog the splash shows.
        click(MyViewDialog.getMyViewDialog(splash).findViewById(R.id.tv_next));
        // Waiting for the next screen makes sure the agree handler has run before the agent is
        // read.
        waitStarted();
        return PushAgent.getInstance(MyApp.app);
    }

    /**
     * The shadow switches system notifications on or off and lists the notifications that were
     * posted.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Returns the resource id an ImageView's drawable was created from, which tells push_true from
     * push_false.
     */
    private static int shown(Activity a, int imageId) {
        return shadowOf(((ImageView) view(a, imageId)).getDrawable()).getCreatedFromResId();
    }

    private MyEmptyActivity openPushSettings() {
        // toUrl only starts an intent, so the test opens the recorded intent itself.
        JkhhMessageutils.toUrl(RuntimeEnvironment.getApplication(), "nurse://notificationSetting");
        return open(MyEmptyActivity.class, nextStarted()).get();
    }

    @Test
    public void pushSettingsCloseAndOpenPush() {
        PushAgent push = pushStarted();
        MyEmptyActivity a = openPushSettings();
        // Push starts on: the on row shows push_true and the off row shows push_false.
        assertEquals(R.drawable.push_true, shown(a, R.id.push_set_checkbox_true));
        assertEquals(R.drawable.push_false, shown(a, R.id.push_set_checkbox_false));

        // performClick is used directly, so no looper time passes, and the flag, the agent and
        // both images must change at once.
        view(a, R.id.push_set_ll_close).performClick();
        assertFalse(SpUtils.getStrBean().isMessagePushSettings());
        assertFalse(push.isEnabled());
        assertEquals(R.drawable.push_false, shown(a, R.id.push_set_checkbox_true));
        assertEquals(R.drawable.push_true, shown(a, R.id.push_set_checkbox_false));

        // Lets the main looper run between the two clicks, which re-enables ButterKnife's click
        // guard.
        idle(10);
        view(a, R.id.push_set_ll_open).performClick();
        assertTrue(SpUtils.getStrBean().isMessagePushSettings());
        assertTrue(push.isEnabled());
        assertEquals(R.drawable.push_true, shown(a, R.id.push_set_checkbox_true));
    }

    @Test
    public void notificationsOffOfferTheAppSettings() {
        PushAgent push = pushStarted();
        // Notifications go off after push has started, so only the page's own check on opening can
        // turn the flag off.
        notifications().setNotificationsEnabled(false);
        MyEmptyActivity a = openPushSettings();
        // with system notifications off the saved flag is turned off
        assertFalse(SpUtils.getStrBean().isMessagePushSettings());
        assertEquals(R.drawable.push_true, shown(a, R.id.push_set_checkbox_false));

        // Opening push while notifications are off leaves the flag off and shows a dialog whose
        // cancle_btn reads "设置".
        view(a, R.id.push_set_ll_open).performClick();
        assertFalse(SpUtils.getStrBean().isMessagePushSettings());
        TextView toSettings = ShadowDialog.getLatestDialog().findViewById(R.id.cancle_btn);
        assertEquals("设置", toSettings.getText().toString());
        toSettings.performClick();
        // The settings screen is started for a result and points at the app details page of this
        // package.
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", a.getPackageName(), null), settings.getData());

        // the user turns notifications on there and comes back: the flag and push go on
        YMUtils.get().closePush(); // off until then
        notifications().setNotificationsEnabled(true);
        // The result code is RESULT_CANCELED, yet the page still checks notifications again.
        // Because they are now on, the flag, the agent and the image all turn on.
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(SpUtils.getStrBean().isMessagePushSettings());
        assertTrue(push.isEnabled());
        assertEquals(R.drawable.push_true, shown(a, R.id.push_set_checkbox_true));
    }

    @Test
    public void pushedMessageNotificationOpensPopupThenHome() {
        PushAgent push = pushStarted();
        // The message's extra carries a redirect link and a task id; the notification's tap intent
        // must keep the task id.
        UMessage msg = new UMessage();
        msg.title = "考试提醒";
        msg.text = "护理考试明天开始";
        Map<String, String> extra = new HashMap<>();
        extra.put("redirectLink", "nurse://exam");
        extra.put("taskId", "T42");
        msg.extra = extra;
        assertTrue(push.deliver(msg));

        // The first posted notification shows the message title and text.
        Notification n = notifications().getAllNotifications().get(0);
        assertEquals("考试提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("护理考试明天开始", n.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent reads the intent held by the PendingIntent without sending it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PopupPushActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("T42", tap.getStringExtra("taskId"));

        // Opening the popup at once starts MainActivity and finishes the popup.
        PopupPushActivity popup = open(PopupPushActivity.class, tap).get();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }
}
