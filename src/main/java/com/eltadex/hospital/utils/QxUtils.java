/*
 * Groups runtime-permission helpers. It opens this app's permission page through vendor-specific
 * intents, keeps a stored push-notification flag in line with the system setting, and checks or
 * requests groups of permissions. It also tests location, camera, microphone, phone state,
 * contacts and external storage by actually using each one. checkRequest and
 * onRequestPermissionsResult share the SpUtils list "本地已拒绝权限". The result handler adds permissions
 * the user has refused without a rationale, and checkRequest then stops requesting any group that
 * contains one of them.
 */
package com.eltadex.hospital.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.bean.SpStringBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class QxUtils {
    /**
     * Default code passed to ActTo.go by the one-argument toAppSetting.
     */
    public static final int QX_REQUEST_CODE = 110;
    /**
     * The only code onResultMessagePushCode reacts to.
     */
    public static final int QX_REQUEST_CODE1 = 120;

    /*权限请求码*/
    public static final int 请求权限code = 10001;


    /**
     * 去往应用权限设置页码
     */
    public static void toAppSetting(final Context ctx) {
        toAppSetting(ctx, QX_REQUEST_CODE);
    }

    /**
     * 去往应用权限设置页码
     */
    public static void toAppSetting(final Context ctx, final int code) {
        // Compares the manufacturer with six of the constants below. Each match builds that
        // vendor's own permission-screen intent and also passes ActTo.go the position callback,
        // which opens the standard application-details page. Any other manufacturer goes straight
        // to the standard page with the same request code.
        String phoneManufacturer = AppUtils.getPhoneManufacturer();
        KLog.log("phoneManufacturer", phoneManufacturer);
        // The index argument is ignored; the callback always targets this package through a
        // "package:" URI.
        MyOnClick.position position = i -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", ctx.getPackageName(), null);
            intent.setData(uri);
            ActTo.go(ctx, intent, code);
        };
        if (ZzTool.equalsIgnoreCase(phoneManufacturer, 魅族)) {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", ctx.getPackageName());
            ActTo.go(ctx, intent, code, position);
        } else if (ZzTool.equalsIgnoreCase(phoneManufacturer, 小米)) {
            String rom = AppUtils.getMiuiVersion();
            KLog.log("goMiaoMiMainager --- rom : " + rom);
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", ctx.getPackageName());
            // Only the exact strings "V5", "V6" and "V7" select the older editor activity. Any
            // other value, null included, gets the newer one.
            if ("V5".equals(rom) || "V6".equals(rom) || "V7".equals(rom)) {
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            } else {
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            }
            ActTo.go(ctx, intent, code, position);
        } else if (ZzTool.equalsIgnoreCase(phoneManufacturer, 索尼)) {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets the intent start even when ctx is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", ctx.getPackageName());
            intent.setComponent(new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity"));
            ActTo.go(ctx, intent, code, position);
        } else if (ZzTool.equalsIgnoreCase(phoneManufacturer, LG)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", ctx.getPackageName());
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity"));
            ActTo.go(ctx, intent, code, position);
        } else if (ZzTool.equalsIgnoreCase(phoneManufacturer, 乐视)) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", ctx.getPackageName());
            intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.PermissionAndApps"));
            ActTo.go(ctx, intent, code, position);
        } else if (ZzTool.equalsIgnoreCase(phoneManufacturer, QIKU360)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", ctx.getPackageName());
            intent.setComponent(new ComponentName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity"));
            ActTo.go(ctx, intent, code, position);
        } else {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", ctx.getPackageName(), null);
            intent.setData(uri);
            ActTo.go(ctx, intent, code);
        }
    }

    /**
     * 通知未开启时关闭本地的消息推送设置
     */
    public static void setMessagePushSettings(Context context) {
        // Only ever writes false, when system notifications are off; it never turns the stored
        // flag back on.
        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        boolean 是否有消息推送通知 = notification.areNotificationsEnabled();
        if (!是否有消息推送通知) {
            SpUtils.saveStr(bean -> bean.setMessagePushSettings(false));
        }
    }

    /**
     * 从通知设置页返回后，若通知已开启则打开本地的消息推送设置并回调
     */
    public static void onResultMessagePushCode(Context context, int code, MyOnClick.position position) {
        // Acts only for QX_REQUEST_CODE1. The flag is set to true, and position fires with 0, only
        // when notifications are now enabled and the stored flag was false, so returning again
        // does not repeat the callback.
        if (code == QX_REQUEST_CODE1) {
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            boolean 是否有消息推送通知 = notification.areNotificationsEnabled();
            if (是否有消息推送通知 && !(SpUtils.getStrBean().isMessagePushSettings())) {
                SpUtils.saveStr(bean -> bean.setMessagePushSettings(true));
                if (position != null) {
                    position.OnClick(0);
                }
            }
        }
    }


    /**
     * These values are matched against AppUtils.getPhoneManufacturer() in toAppSetting.
     */
    public static final String 小米 = "Xiaomi";
    public static final String 魅族 = "Meizu";
    public static final String 酷派 = "YuLong";
    public static final String 华为 = "Huawei";
    public static final String 乐视 = "Letv";
    public static final String 中兴 = "ZTE";
    public static final String 联想 = "LENOVO";
    public static final String 索尼 = "Sony";
    public static final String QIKU360 = "QIKU";
    public static final String LG = "LG";
    public static final String 三星 = "samsung";
    public static final String vivo = "vivo";
    public static final String oppo = "OPPO";
    public static final String 锤子 = "SMARTISAN";

    /**
     * 后期扩展权限直接写在这里
     */
    public static String[] 拍照权限() {
        return ZzTool.getArray(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 后期扩展权限直接写在这里
     */
    public static String[] 电话状态() {
        return ZzTool.getArray(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 后期扩展权限直接写在这里
     */
    public static String[] 读写文件() {
        return ZzTool.getArray(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 检查权限，未授予且用户未拒绝过时发起请求
     */
    public static boolean checkRequest(Context ctx, final String... strings) {
        // The return value comes from onlyCheck before any request, so it is true only if every
        // permission was already granted. A request starts only when ctx is an Activity and none
        // of the strings is in the refused list. One refused entry blocks the whole group,
        // including permissions that were never refused. The answer comes back through
        // onRequestPermissionsResult with 请求权限code.
        boolean b = onlyCheck(ctx, strings);
        if (!b) {
            if (ctx instanceof Activity) {
                List<String> strList = SpUtils.getStrList("本地已拒绝权限");
                boolean 拒绝过 = false;
                for (int i = 0; i < strings.length; i++) {
                    String str = strings[i];
                    if (strList.contains(str)) {
                        拒绝过 = true;
                        KLog.log("用户拒绝过的", strings[i]);
                    }
                }
                if (!拒绝过) {
                    ActivityCompat.requestPermissions((Activity) ctx, strings, 请求权限code);
                } else {
                    KLog.log("拒绝了权限", ZzTool.getList(strings).toString());
                }
            }
        }
        return b;
    }

    /**
     * 仅检查权限是否全部授予
     */
    public static boolean onlyCheck(Context ctx, final String... strings) {
        // Checks every entry without stopping early; an empty array returns true.
        boolean b = true;
        for (int i = 0; i < strings.length; i++) {
            if (ContextCompat.checkSelfPermission(ctx,
                    strings[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                b = false;
            }
        }
        return b;
    }

    /**
     * 处理权限请求结果，记录被永久拒绝的权限
     */
    public static void onRequestPermissionsResult(Context ctx, int req, String[] permissions, int[] grantResults) {
        // Ignores other request codes and re-reads the real grant state instead of grantResults.
        if (req == 请求权限code) {
            if (onlyCheck(ctx, permissions)) {
                //同意了权限;
                KLog.log("所有的权限都授予了");
            } else {
                //拒绝了权限;
                KLog.log("权限没通过");
                List<String> strList = SpUtils.getStrList("本地已拒绝权限");
                for (int i = 0; i < permissions.length; i++) {
                    // A permission is recorded only while it is still denied and no rationale
                    // would be shown. ctx must be an Activity here, or the cast throws. contains
                    // keeps the list free of duplicates, and nothing in this class removes
                    // entries, so checkRequest will not ask for that group again.
                    if (ContextCompat.checkSelfPermission(ctx, permissions[i]) != PackageManager.PERMISSION_GRANTED
                            //  而且用户勾选了不再询问
                            && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) ctx, permissions[i])) {
                        KLog.log("拒绝了权限", permissions[i]);
                        if (!strList.contains(permissions[i])) {
                            strList.add(permissions[i]);
                        }
                        SpUtils.saveStrList("本地已拒绝权限", strList);
                    }
                }
            }
        }
    }


    /**
     * Returns true only when fine or coarse location is granted and at least one cached fix exists
     * from the GPS or network provider. A missing permission, no cached fix or any exception gives
     * false.
     */
    public static boolean checkLocationUnreliable(Context ctx) {
        boolean b = false;
        try {
            LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location net = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (gps != null || net != null) {//证明有定位权限
                b = true;
            }
        } catch (Exception e) {
            b = false;
        }
        return b;
    }


    /**
     * Opens the default camera and releases it at once. Success gives true. An exception, or a
     * null from Camera.open() when there is no back-facing camera, gives false.
     */
    public static boolean checkCameraUnreliable() {
        boolean b = false;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            b = mCamera != null;
        } catch (Exception e) {

        } finally {
            if (mCamera != null) {
                try {
                    mCamera.release();
                } catch (Exception e) {
                }
            }
        }
        return b;
    }

    /**
     * 16 kHz mono 16-bit PCM from the microphone, used only by checkRecordUnreliable.
     */
    private static final int AUDIO_SAMPLE_RATE = 16000;  // 16Khz
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;     // 单声道
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT; // PCM16是所有安卓设备的支持的格式
    private static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;     // 麦克风

    /**
     * Builds an AudioRecord at the minimum buffer size without starting to record. It returns true
     * only if the state is STATE_INITIALIZED, and releases the recorder in every case.
     */
    public static boolean checkRecordUnreliable() {
        boolean b = false;
        int bufferSize = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);
        android.media.AudioRecord audioRecord = null;
        try {
            audioRecord = new android.media.AudioRecord(AUDIO_INPUT,
                    AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, bufferSize);
            b = audioRecord.getState() == android.media.AudioRecord.STATE_INITIALIZED;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return b;
    }


    /**
     * True only when getDeviceId returns a non-empty string; a thrown exception or a null or empty
     * id gives false.
     */
    public static boolean checkReadPhoneUnreliable(Context ctx) {
        boolean b = false;
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm.getDeviceId();
            b = !TextUtils.isEmpty(deviceId);
        } catch (Exception e) {
            b = false;
        }
        return b;
    }


    /**
     * True only if the phone-number query returns at least one row, so an empty contact list gives
     * false even with access granted. The cursor is closed in finally.
     */
    public static boolean checkReadContactUnreliable(Context ctx) {
        boolean b = false;
        Cursor cursor = null;
        try {
            ContentResolver resolver = ctx.getContentResolver();
            cursor = resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    b = true;
                }
            }
        } catch (Exception e) {
            b = false;
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return b;
    }


    /**
     * Writes one byte to a hidden file at the external storage root and reads it back. It returns
     * true only if both steps finish; any exception gives false.
     */
    public static boolean checkStorageUnreliable() {
        boolean b = false;
        FileOutputStream fou = null;
        FileInputStream fin = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + ".DoraemonkitTest.kit");
            fou = new FileOutputStream(file);
            fou.write(1);
            fou.flush();
            fou.close();

            fin = new FileInputStream(file);
            fin.read();
            fin.close();
            b = true;
        } catch (Exception e) {
            b = false;
        } finally {
            try {
                if (fou != null) {
                    fou.close();
                }
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return b;
    }

}
