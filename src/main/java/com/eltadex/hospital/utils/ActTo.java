/*
 * Helper for starting and closing Activities from any Context, and for reading the "title" and
 * "position" extras back. Intents are built in getIntent, which adds a new-task flag when the
 * caller is not an Activity. The methods that take a request code, GetAct, title and position cast
 * the Context to Activity or BaseActivity, so their callers must pass one. onResumeMyFinishTo uses
 * a stored class name to close screens one by one until the named one resumes.
 */
package com.eltadex.hospital.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.ui.MainActivity;

/**
 * 界面跳转工具。参数放在 intent 的 "title"、"position" 里
 */
public class ActTo {

    public static Intent getIntent(Context ctx, Class<?> cls) {
        Intent intent = new Intent(ctx, cls);
        // 非 Activity 启动界面需要新任务栈
        if (!(ctx instanceof Activity)) {
            // Starting an Activity from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK
            // throws an exception.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void go(Context ctx, Class<?> cls) {
        ctx.startActivity(getIntent(ctx, cls));
    }

    public static void go(Context ctx, Class<?> cls, String title) {
        Intent intent = getIntent(ctx, cls);
        intent.putExtra("title", title);
        ctx.startActivity(intent);
    }

    public static void go(Context ctx, Intent intent, int requestCode) {
        ((Activity) ctx).startActivityForResult(intent, requestCode);
    }

    /**
     * 打不开时回调 fail
     */
    public static void go(Context ctx, Intent intent, int requestCode, MyOnClick.position fail) {
        // Catches every exception, including that cast failure and ActivityNotFoundException, logs
        // it, then calls fail with 0.
        try {
            go(ctx, intent, requestCode);
        } catch (Exception e) {
            KLog.logExc(e);
            fail.OnClick(0);
        }
    }

    /**
     * 回到首页，首页之上的界面关闭
     */
    public static void goHome(Context ctx) {
        Intent intent = getIntent(ctx, MainActivity.class);
        // An existing MainActivity is reused and every Activity above it in the task is finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ctx.startActivity(intent);
    }

    //应用市场评分
    public static void goToMarket(Context ctx) {
        // Opens this app's own store page through the market scheme; a toast is shown when no
        // store app can handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ctx.getPackageName()));
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtils.show("没有找到应用市场");
        }
    }

    public static void finish(Context ctx) {
        // A no-op for non-Activity contexts.
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }

    public static BaseActivity GetAct(Context ctx) {
        return (BaseActivity) ctx;
    }

    public static String title(Context ctx) {
        return ((Activity) ctx).getIntent().getStringExtra("title");
    }

    public static String position(Context ctx) {
        return ((Activity) ctx).getIntent().getStringExtra("position");
    }

    /**
     * intent 参数拼成 key=value 文本，打印日志用
     */
    public static String getIntentParameter(Activity act) {
        Bundle extras = act.getIntent().getExtras();
        StringBuilder sb = new StringBuilder();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // For example, extras title=A and position=B give "title=A position=B " with a
                // trailing space; the key order follows the Bundle.
                sb.append(key).append("=").append(extras.get(key)).append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * 有"finish到指定的界面结束"标记时，不是指定的界面就关闭，到了指定界面清除标记
     */
    public static void onResumeMyFinishTo(Context ctx) {
        // When each Activity calls this as it resumes, every screen other than the one named in
        // TYPE3 closes itself, so the back stack unwinds until that screen resumes and clears the
        // flag.
        String to = SpUtils.getStr(SpUtils.TYPE3);
        if (ZzTool.isEmpty(to)) {
            return;
        }
        if (ZzTool.equals(to, ctx.getClass().getName())) {
            SpUtils.clearStr(SpUtils.TYPE3);
        } else {
            finish(ctx);
        }
    }
}
