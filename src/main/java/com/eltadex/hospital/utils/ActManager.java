/*
 * Builds and starts the app's common screen entries. Pages are opened by putting the page class
 * name, title and argument into an intent for MyEmptyActivity. A startup router chooses between
 * the guide, home and login screens from stored flags and then closes the caller. Web entries open
 * JsActivity with a url extra. All starts go through ActTo.
 */
package com.eltadex.hospital.utils;

import android.content.Context;
import android.content.Intent;

import com.eltadex.hospital.base.MyEmptyActivity;
import com.eltadex.hospital.ui.GuideFragmntActivity;
import com.eltadex.hospital.ui.LoginActivity;
import com.eltadex.hospital.ui.webview.JsActivity;

/**
 * 常用界面入口
 */
public class ActManager {

    /**
     * 在 MyEmptyActivity 里显示一个 MyBasePage：类名放 position，标题放 title，参数放 index
     */
    public static void ShowPagerFromAct(Context ctx, Class<?> pageClass, String title, String arg) {
        ctx.startActivity(getPagerIntent(ctx, pageClass, title, arg));
    }

    public static void ShowPagerFromAct(Context ctx, Class<?> pageClass, String title, String arg, int requestCode) {
        // Needs an Activity context, since ActTo.go with a request code casts to Activity.
        ActTo.go(ctx, getPagerIntent(ctx, pageClass, title, arg), requestCode);
    }

    private static Intent getPagerIntent(Context ctx, Class<?> pageClass, String title, String arg) {
        Intent intent = ActTo.getIntent(ctx, MyEmptyActivity.class);
        // Stores the full class name so MyEmptyActivity can rebuild the page; ActTo.position reads
        // it back.
        intent.putExtra("position", pageClass.getName());
        intent.putExtra("title", title);
        intent.putExtra("index", arg);
        return intent;
    }

    /**
     * 没看过引导页去引导页，已登录去首页，否则去登录，并关闭当前界面
     */
    public static void isLoginGo(Context ctx) {
        // Sends the user to the guide unless the stored TYPE4 value equals the text 通过.
        if (!ZzTool.equals(SpUtils.getStr(SpUtils.TYPE4), "通过")) {
            ActTo.go(ctx, GuideFragmntActivity.class);
        } else if (SpUtils.getCurrentUser().isLogin()) {
            ActTo.goHome(ctx);
        } else {
            ActTo.go(ctx, LoginActivity.class);
        }
        // Runs after the new screen starts, and only closes the caller when it is an Activity.
        ActTo.finish(ctx);
    }

    /**
     * url 为空时 JsActivity 打开学员端首页
     */
    public static void goWebView(Context ctx, String url) {
        Intent intent = ActTo.getIntent(ctx, JsActivity.class);
        intent.putExtra("url", url);
        ctx.startActivity(intent);
    }

    //学员端
    public static void goWebViewService(Context ctx) {
        // Passes an empty url, which JsActivity treats as the student home page.
        goWebView(ctx, "");
    }
}
