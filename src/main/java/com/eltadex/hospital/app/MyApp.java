/*
 * Runs once per process at start-up: publishes this instance through static fields, creates and
 * registers the WeChat API handle, runs the two YMUtils set-up calls, then forwards every activity
 * lifecycle event to ActManagerCount. ActManagerCount gets onAppCreateStart before any other step
 * and onAppCreateEnd after the callbacks are registered, so those two calls bracket the whole
 * set-up. The static fields are process-wide shared state; ctx, app and wxApi stay null until this
 * method has run.
 */
package com.eltadex.hospital.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.eltadex.hospital.utils.YMUtils;
import com.eltadex.hospital.utils.loginfo.ActManagerCount;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用入口：保存全局上下文，启动微信、友盟和界面统计
 */
public class MyApp extends Application {
    public static Context ctx;
    public static MyApp app;
    /** BroadcastUtils 的静态常量用到，不能等 onCreate */
    public static String myPackageName = "com.eltadex.hospital";
    /** 微信登录广播的 action，由 WXLoginUtils 设置 */
    public static String loginAction = "";
    public static IWXAPI wxApi;
    public static String netTypeName = "";
    /** 正式版本 */
    public static boolean isZhengshi = false;
    public static String deviceToken = "";
    public static boolean 开始自动化测试 = false;

    @Override
    public void onCreate() {
        super.onCreate();
        ActManagerCount.get().onAppCreateStart();
        // Assigned before the SDK calls below, so ctx and app are already set while those calls
        // run.
        ctx = this;
        app = this;
        //微信
        wxApi = WXAPIFactory.createWXAPI(this, URLConstant.WEICHAT_APPID, true);
        wxApi.registerApp(URLConstant.WEICHAT_APPID);
        //友盟分享和推送
        YMUtils.get().setPlatformKey();
        YMUtils.get().umengPush(this);
        //界面生命周期统计
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActManagerCount.get().onActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ActManagerCount.get().onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActManagerCount.get().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ActManagerCount.get().onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                ActManagerCount.get().onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                ActManagerCount.get().onActivitySaveInstanceState(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActManagerCount.get().onActivityDestroyed(activity);
            }
        });
        ActManagerCount.get().onAppCreateEnd();
    }
}
