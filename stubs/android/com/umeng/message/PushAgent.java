// Stand-in for Umeng push's PushAgent (not served on Maven Central): keeps the handlers and the enabled state;
// register answers with a token made on this machine. No push service: a test or host hands messages in through
// deliver(msg) (a message arriving) and click(msg) (the user tapping Umeng's notification).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private boolean enabled = true;
    private String deviceToken;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        // one agent a process: a new Application (a new start of the app) gets a new one
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void setPushCheck(boolean check) {
    }

    public void register(IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceToken);
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        callback.onSuccess();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** 一条消息到达：推送关闭或没有处理器时丢弃并返回 false */
    public boolean deliver(UMessage msg) {
        if (!enabled || messageHandler == null) {
            return false;
        }
        if ("custom".equals(msg.display_type)) {
            messageHandler.dealWithCustomMessage(context, msg);
        } else {
            messageHandler.dealWithNotificationMessage(context, msg);
        }
        return true;
    }

    /** 用户点击了通知：按 after_open 交给点击处理器 */
    public boolean click(UMessage msg) {
        if (clickHandler == null) {
            return false;
        }
        if ("go_url".equals(msg.after_open)) {
            clickHandler.openUrl(context, msg);
        } else if ("go_activity".equals(msg.after_open)) {
            clickHandler.openActivity(context, msg);
        } else if ("go_custom".equals(msg.after_open)) {
            clickHandler.dealWithCustomAction(context, msg);
        } else {
            clickHandler.launchApp(context, msg);
        }
        return true;
    }
}
