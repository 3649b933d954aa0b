/*
 * Wraps Umeng setup in a lazily created singleton: sharing keys and activity-result forwarding,
 * analytics and push initialization gated on privacy consent, and push enable and disable.
 * umengPush runs the full umengInit only after consent and otherwise only preInit. umengInit
 * creates the PushAgent stored in mPushAgent, so openPush and closePush do nothing until it has
 * run. Incoming push messages are rebuilt as app notifications through UIUtils, with redirectLink
 * and taskId copied into an intent for PopupPushActivity.
 */
package com.eltadex.hospital.utils;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.eltadex.hospital.app.MyApp;
import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.ui.PopupPushActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;
import java.util.Set;

public class YMUtils {
    private static YMUtils mInstance;

    private   YMUtils() {
    }

    /**
     * The class lock makes concurrent first calls create only one instance; later calls still take
     * the lock.
     */
    public static YMUtils get() {
        synchronized (YMUtils.class) {
            if (mInstance == null) {
                mInstance = new YMUtils();
            }
        }
        return mInstance;
    }

    //    1.qq、新浪分享的回调
    public void QQorSinaCallback(Context ctx, int requestCode, int resultCode, Intent data) {
        // Must be called from the host activity's onActivityResult so share results from those
        // platforms reach the SDK.
        UMShareAPI.get(ctx).onActivityResult(requestCode, resultCode, data);
    }

    //    2.准备好平台的key
    public void setPlatformKey() {
        //        微信 appid appsecret
        PlatformConfig.setWeixin(URLConstant.WEICHAT_APPID, URLConstant.WEICHAT_SECRET);
        //        新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_SINA_APPKEY", "YOUR_SINA_APPSECRET", "http://sns.whalecloud.com/sina2/callback");
    }


    //    _______________同意隐私后启动+推送，否则只做预初始化____________________
    public void umengPush(MyApp jkhhApp) {
        KLog.log("SpUtils.getStrBean().isPrivacyAgreement()", SpUtils.getStrBean().isPrivacyAgreement());
        // The stored privacy flag picks the path: true runs the full init, while false runs only
        // preInit, which leaves mPushAgent null.
        if (SpUtils.getStrBean().isPrivacyAgreement()) {
            umengInit(jkhhApp);
        } else {
            UMConfigure.preInit(jkhhApp, "YOUR_UMENG_APPKEY", "Umeng");
        }
    }

    public void umengInit(final MyApp jkhhApp) {
        UMConfigure.init(jkhhApp, "YOUR_UMENG_APPKEY", "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");


        // SDK logging is turned on in every build; only crash collection below depends on
        // MyApp.isZhengshi.
        UMConfigure.setLogEnabled(true);
        //        1.页面统计，自动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //        启动推送
        mPushAgent = PushAgent.getInstance(jkhhApp);

        //        2.正式版本才采集崩溃信息
        if (MyApp.isZhengshi) {
            //true会自动注册采集uncaught exception的handler，false则关闭
            MobclickAgent.setCatchUncaughtExceptions(true);
        } else {
            MobclickAgent.setCatchUncaughtExceptions(false);
        }


        //        收到消息时都转为自己的通知
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // Notification and custom messages both go to doUMessage without calling super, so
                // the app posts its own notification for each.
                doUMessage(context, msg);
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                doUMessage(context, msg);
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                doUMessage(context, msg);
                KLog.log("redirectLinkindex", "自定义通知栏样式的回调方法");
                // The returned notification opens PopupPushActivity carrying the message's
                // redirectLink and taskId.
                Notification notification = UIUtils.getNotification(context, msg.title, msg
                        .text, getUMIntent(context, msg));
                return notification;
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        //        通知点击处理
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                KLog.log("", "UMessage" + "launchApp", msg.title);
                // A message with no extras passes an empty string to Jkhhutils.toUrl, while a map
                // that lacks redirectLink yields null from get.
                String nexturl = msg.extra == null ? "" : msg.extra.get("redirectLink");
                Jkhhutils.toUrl(context, nexturl);

            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                KLog.log("", "UMessage" + "openUrl", msg.url);
                super.openUrl(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                KLog.log("", "UMessage" + "openActivity", msg.activity);
                super.openActivity(context, msg);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Custom actions are only logged, and no screen is opened.
                KLog.log("", "UMessage" + "dealWithCustomAction", msg.custom);
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        mPushAgent.setPushCheck(true);

        KLog.log("UMLog", "友盟推送注册");
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                KLog.log("UMLog", "友盟推送注册成功,device token: " + deviceToken);
                // The token is stored before setTokenAndLocation runs, and that call may then
                // enable push for a logged-in user.
                MyApp.deviceToken = deviceToken;
                setTokenAndLocation(jkhhApp, "");
            }

            @Override
            public void onFailure(String s, String s1) {
                KLog.log("UMLog", "友盟推送注册,register failed: " + s + " " + s1);
            }
        });

    }

    /**
     * Set only by umengInit and read by openPush and closePush.
     */
    private PushAgent mPushAgent;

    public void setTokenAndLocation(Context jkhhApp, final String loc) {
        //        用户是否登陆了
        if (ZzTool.isEmpty(SpUtils.getCurrentUser().getId())) {
            return;
        }
        //        开启了消息推送设置才打开推送
        if (SpUtils.getStrBean().isMessagePushSettings()) {
            openPush();
        }
    }


    private void doUMessage(Context context, UMessage msg) {
        KLog.log("doUMessage", JsonUtils.Bean2Str(msg));
        UIUtils.sendNotification(context, msg.title, msg.text, getUMIntent(context, msg));
    }

    private Intent getUMIntent(Context context, UMessage msg) {
        Map<String, String> extra = msg.extra;
        KLog.log("extra", extra);
        String taskId = "";
        String redirectUrl = "";
        // Only the redirectLink and taskId keys are read, and a missing key stays an empty string,
        // so the intent always carries both extras: extras {taskId=7} give redirectLink "" and
        // taskId "7".
        if (extra != null) {
            Set<String> keys = extra.keySet();
            for (String key : keys) {
                if (ZzTool.equals(key, "redirectLink")) {
                    redirectUrl = extra.get(key);
                }
                if (ZzTool.equals(key, "taskId")) {
                    taskId = extra.get(key);
                }
            }
        }
        Intent mIntent = ActTo.getIntent(context, PopupPushActivity.class);
        mIntent.putExtra("redirectLink", redirectUrl);
        mIntent.putExtra("taskId", taskId);
        return mIntent;
    }

    //    取消激活
    public void closePush() {
        // The agent is still null when only preInit ran for lack of consent; both outcomes of
        // disable are ignored.
        if (mPushAgent == null) {
            return;
        }
        mPushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    //    重新激活
    public void openPush() {
        // This no-op guard matches closePush; both outcomes of enable are ignored.
        if (mPushAgent == null) {
            return;
        }
        mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }


    public void bindAccount(String id) {
    }

    public void unbindAccount() {
    }
}
