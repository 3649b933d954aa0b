/*
 * Static helpers convert dip and pixels using the system display density, report screen and
 * status-bar size, show one centered custom toast, and build and post notifications. show and
 * showLong both lead into showMsg, which keeps at most one toast in mToast. sendNotification leads
 * into getNotification, which registers the channel named by channelId before building the
 * notification with that same id.
 */
package com.eltadex.hospital.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltadex.hospital.R;
import com.eltadex.hospital.app.MyApp;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.ui.MainActivity;

public class UIUtils {

    public static int getScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }

    static public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when no status_bar_height dimension exists, so the method then
        // returns 0 instead of calling getDimensionPixelSize with an invalid id.
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int dip2px(int dip) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest whole pixel:
        // density 1.5 and dip 3 give 4.5 + 0.5 = 5.0, so 5 pixels.
        int pixel = (int) (dip * density + 0.5f);
        return pixel;
    }

    public static int dip2px(float dip) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        int pixel = (int) (dip * density + 0.5f);
        return pixel;
    }

    public static int px2dip(int pixel) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // This uses the same rounding in reverse: 5 pixels at density 1.5 give 3.33 + 0.5 = 3.83,
        // which the cast turns into 3.
        int dip = (int) (pixel / density + 0.5f);
        return dip;
    }

    public static int px2dip(float pixel) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        int dip = (int) (pixel / density + 0.5f);
        return dip;
    }

    private static Toast mToast;

    /**
     * 在主线程显示提示
     */
    public static final void showOnMain(final String message) {
        // The pos value handed to the callback is ignored; the callback only forwards message to
        // show, which uses MyApp.ctx.
        ZzTool.postOnMainThread(new MyOnClick.position() {
            @Override
            public void OnClick(int pos) {
                show(message);
            }
        });
    }


    public static final void show(String message) {
        showMsg(MyApp.ctx, message, 0);
    }

    public static final void show(Context ctx, String message) {
        showMsg(ctx, message, 0);
    }

    public static final void showLong(Context ctx, String message) {
        showMsg(ctx, message, 1);
    }

    private static final void showMsg(Context context, String message, int duration) {
        // An empty message returns before the cancel step, so any visible toast stays; a null
        // context still cancels the old toast and then shows nothing.
        if (ZzTool.isEmpty(message)) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        if (context == null) {
            return;
        }
        context = context.getApplicationContext();
        KLog.log("message", message);
        mToast = Toast.makeText(context, message, duration);
        // The inflated toast_bg view replaces the default toast view, so the text has to be set on
        // its tv_message.
        View itemView = LayoutInflater.from(context).inflate(R.layout.toast_bg, null);
        TextView tv_message = (TextView) itemView.findViewById(R.id.tv_message);
        mToast.setView(itemView);
        tv_message.setText(message);//设置显示内容
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();

    }

    public static String channelId = "channelId1";

    public static void sendNotification(Context context, String title, String desc) {
        sendNotification(context, title, desc, ActTo.getIntent(context, MainActivity.class));
    }

    public static void sendNotification(Context context, String title, String desc, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = getNotification(context, title, desc, intent);
        // Because the id is always 1, each new notification replaces the one still shown.
        notificationManager.notify(1, notification);
    }

    public static Notification getNotification(Context context, String title, String desc, Intent intent) {
        KLog.log("title", title, "desc", desc, intent);
        // setFlags overwrites any flags the caller set; SINGLE_TOP with CLEAR_TOP reuses an
        // existing target instance, and NEW_TASK lets the activity start from a non-Activity
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "channel_name", NotificationManager
                    .IMPORTANCE_HIGH);

            channel.enableLights(true);
            notificationManager.createNotificationChannel(channel);
        }
        // With the fixed request code -1 and FLAG_UPDATE_CURRENT, intents that differ only in
        // extras share one PendingIntent, and its extras become those of the newest call.
        PendingIntent contentIntent = PendingIntent.getActivity(context, -1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(contentIntent)
                .setContentTitle(title)
                .setContentText(desc)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_launcher)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        Notification notification = localBuilder.build();
        return notification;
    }


}
