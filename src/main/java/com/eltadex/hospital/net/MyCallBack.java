/*
 * OkHttp Callback base that turns a raw response into one of two abstract callbacks. onResponse
 * reads the body, parses it into MyReceiveData and branches on its code. Code 100000 hands the
 * data string to onReceiveData. Code 100004 clears the stored login and sends the user to log in.
 * Any other code shows the server message and calls onReceiveError. Network failures and parse
 * exceptions go through postError with code ERROR. Callbacks are posted to the main thread only
 * while ctx is a live BaseActivity; a type equal to TYPE instead delivers data inline on the
 * OkHttp thread with no liveness check.
 */
package com.eltadex.hospital.net;

import android.app.Application;
import android.content.Context;

import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class MyCallBack  implements Callback{
    /**
     * Used both to gate callbacks through Activity存在 and for the login redirect on code 100004.
     */
    private    Context ctx;
    /**
     * Passing this as the type makes onReceiveData run directly on OkHttp's thread.
     */
    public static final String TYPE = "返回数据不做界面处理";
    /** onReceiveError's code when the request failed or its answer could not be read */
    public static final int ERROR = -1;
    /**
     * Null with the one-argument constructor, which gives normal main-thread delivery.
     */
    private String mType;
    /**
     * Log tag set by setTag; null until then.
     */
    private String msg;
    private boolean isShowBack = true;
    public MyCallBack(Context ctx) {
        this.ctx = ctx;
    }

    public MyCallBack(Context ctx, String type) {
        this.ctx = ctx;
        mType = type;

    }

    @Override
    public void onFailure(Call call, final IOException e) {
        KLog.logExc(e);
        postError(e.getMessage());
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
            // The body can be read only once; this read sits outside the try, so an IOException
            // here leaves onResponse without calling either callback.
            String re = response.body().string();
            try {
                MyReceiveData dm = JsonUtils.bean(re, MyReceiveData.class);

                if (dm.getCode() == 100000) {
                    String data =dm.getData();

                    // A missing data field becomes "", so callbacks never receive null.
                    if (data == null) {
                        data = "";
                    }
                    if (isShowBack) {
                        KLog.log(msg, "返回数据", data);
                    }
                    // Short results such as "" or "true" log the whole raw response as well.
                    if (data.length() < 8) {
                        KLog.log(msg, "返回原数据", re);
                    }
                    if (ZzTool.equals(TYPE, mType)) {
                        onReceiveData(data);
                        return;
                    }
                    // Copied into a final local so the anonymous class below can capture it.
                    final String finalData = data;
                    if (this.Activity存在( ctx)) {
                        ZzTool.postOnMainThread(new MyOnClick.position() {
                            @Override
                            public void OnClick(int position) {
                                onReceiveData(finalData);
                            }
                        });
                    } else {
                        KLog.log(msg,"失败:run: 当前引用为null，不进行回调......");
                    }


                } else if (dm.getCode() == 100004) {//用户未登录
                    // When the stored user is not marked logged in, this code ends with neither
                    // callback called.
                    if (SpUtils.getCurrentUser().isLogin()) {
                        UIUtils.showOnMain("请重新登录");
                        SpUtils.clearUser();
                        SpUtils.clearStr("学员身份管理控制");
                        ActManager.isLoginGo(ctx);
                        // The stored user is cleared before navigating, so the login screen starts
                        // with no saved user; the current screen is then finished.
                        ActTo.finish(ctx);
                    }
                } else {//错误数据
                    KLog.log(msg, "返回错误数据", re);
                    //在主线程执行
                    if (this.Activity存在( ctx)) {
                        ZzTool.postOnMainThread(new MyOnClick.position() {
                            @Override
                            public void OnClick(int position) {
                                // The toast appears only for a non-empty message, but
                                // onReceiveError runs either way with the server's code; with no
                                // live activity this branch calls nothing.
                                if (ZzTool.isNoEmpty(dm.getMsg())) {
                                    UIUtils.show(dm.getMsg());
                                }
                                onReceiveError(dm.getMsg(),dm.getCode());
                            }
                        });
                    }

                }

            } catch (Exception e) {
                // Parse failures, and exceptions thrown by an inline onReceiveData, end here and
                // reach onReceiveError like a failed request.
                KLog.log(msg, "数据异常错误", "返回错误数据", re);
                KLog.logExc(e);
                postError(e.getMessage());
            }

    }


    /**
     * A failed request or an unreadable answer reaches onReceiveError on the main thread, with
     * code ERROR, while ctx is a live BaseActivity.
     */
    private void postError(final String error) {
        // Liveness is checked on the callback thread when posting and is not checked again when
        // the task runs on the main thread.
        if (this.Activity存在(ctx)) {
            ZzTool.postOnMainThread(new MyOnClick.position() {
                @Override
                public void OnClick(int position) {
                    onReceiveError(error, ERROR);
                }
            });
        }
    }

    /**
     * Returns false for null and for any context that is not a BaseActivity, logging the
     * Application case; for a BaseActivity it returns its is存在 value at the moment of the call.
     */
    public boolean Activity存在(Context activity) {
        if(activity==null){
            return false;
        }

        if (activity instanceof BaseActivity) {//只有BaseActivity有这个字段
            return ((BaseActivity) activity).is存在;
        } else {
            if (activity instanceof Application) {
                KLog.log(msg,"失败:run: 当前请求为Application，不进行回调......");
            }
            return false;
        }
    }
    public void setTag(String msg) {
        this.msg = msg;
    }
    /**
     * Only controls whether the received data is logged; delivery is unaffected.
     */
    public void showBack(boolean show) {
        isShowBack = show;
    }
    /**
     * Receives the data field as a string, "" when absent; it runs on the main thread unless the
     * type is TYPE.
     */
    public abstract void onReceiveData(String data);
    /**
     * code is the server's own code, or ERROR for a network failure or an answer that could not be
     * read.
     */
    public abstract void onReceiveError(String data,int code);
}
