package com.eltadex.hospital.ui.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.bean.JsWeixinBean;
import com.eltadex.hospital.ui.SplashActivity;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.AppUtils;
import com.eltadex.hospital.utils.HtmlHelper;
import com.eltadex.hospital.utils.JkhhMessageutils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.JsonUtilsObj;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.MyViewUtils;
import com.eltadex.hospital.utils.WXLoginUtils;
import com.eltadex.hospital.utils.ZzTool;

import java.util.List;

import org.json.JSONObject;

/**
 * Android 调用 Js
 */

public class AndroidAPI {
    protected WebView webView;
    protected Context ctx;
    /**
     * Receives the data of queued JS messages that carry a callbackId. It is always called on the
     * main thread and may be null.
     */
    private MyOnClick.title titleCallback;
    /**
     * Counter for the callback ids in send. It is incremented before use, so the first id is
     * android_cb_1.
     */
    private int uniqueId = 0;
    /** 当前页面地址，由 JsActivity 在页面开始加载时写入；只有本应用 H5 地址下的页面能调用 ProcessJSAPIRequest */
    volatile String pageUrl = "";

    public AndroidAPI(Context appContext, WebView webView, MyOnClick.title title) {
        ctx = appContext;
        this.webView = webView;
        titleCallback = title;
    }


    @JavascriptInterface
    public void Log(String log) {
        KLog.log("JSBridge", "Android.Log", log);
    }

    /**
     * Every branch returns the text of an empty JSON object, "{}". The actual work is done by the
     * dispatch calls.
     */
    @JavascriptInterface
    public String ProcessJSAPIRequest(final String methodName, final String data) {
        // Pages whose address does not start with URLConstant.Base_h5 get the empty result before
        // any dispatch happens.
        if (!pageUrl.startsWith(URLConstant.Base_h5)) {//非本应用页面的调用不处理
            return new JSONObject().toString();
        }
        if (ZzTool.contains(methodName, "NFHybridAPIService")) {
            // For example, "NFHybridAPIService.goback" becomes "goback". That name goes to
            // JsonUtils.DoObjMP together with this object and the data.
            String newmethodName = methodName.replace("NFHybridAPIService.", "");
            KLog.log("点击事件,methodName", newmethodName, "data", data);
            // Concatenating with "" turns a null data into the string "null" rather than passing
            // null on.
            JsonUtils.DoObjMP(this, newmethodName, data + "");
        } else {
            // Other names are split by ZzTool.splitLast on ".". Element 0 resolves a class through
            // JsonUtils.getClass, and element 1 is the method name given to JsonUtils.DoM.
            String[] split = ZzTool.splitLast(methodName, ".");
            JsonUtils.DoM(JsonUtils.getClass(ZzTool.getArrBean(split, 0)), ZzTool.getArrBean(split, 1));
        }
        JSONObject request = new JSONObject();

        return request.toString();
    }

    @JavascriptInterface
    public void ProcessJSEventQueue(final String msgQueue) {
        // ctx must be a JsActivity, otherwise this cast throws. setBack hides its back and close
        // buttons whenever a queue arrives.
        KLog.log("ProcessJSEventQueue,msgQueue", msgQueue);
        ((JsActivity) ctx).setBack();
        List<JsResultBean> beanList = JsonUtils.list(msgQueue, JsResultBean.class);
        for (int i = 0; i < beanList.size(); i++) {
            JsResultBean bean = beanList.get(i);
            // Entries with a responseId are replies to earlier native calls and are only logged.
            if (ZzTool.isNoEmpty(bean.getResponseId())) {
                //发回返回结果，不处理
                KLog.log("发送返回结果,不处理", "bean.getResponseData()", bean.getResponseData());
            }
            // Only entries with both a callbackId and non-empty data reach titleCallback. The call
            // is posted to the main thread because this method runs on the bridge thread.
            if (ZzTool.isNoEmpty(bean.getCallbackId())) {
                if (ZzTool.isNoEmpty(bean.getData())) {
                    ZzTool.postOnMainThread(new MyOnClick.position() {
                        @Override
                        public void OnClick(int i) {
                            if (titleCallback != null) {
                                titleCallback.OnClick(bean.getData());
                            }

                        }
                    });
                }
            }

        }

    }

    /**
     * Copies the "pasteboard" field of the JSON data through MyViewUtils.copy.
     */
    public void openWX(String data) {
        MyViewUtils.copy(JsonUtils.getJsonValue(data, "pasteboard"), false);
    }

    public void goback(String data) {
        KLog.log("goback", "data", data);
        // Hands the "goback_add" field to HtmlHelper.Jsback.
        HtmlHelper.Jsback(webView, JsonUtils.getJsonValue(data, "goback_add"));
    }

    public void gotoNative(String data) {
        // Opens the "page_url" field through JkhhMessageutils.toUrl.
        String url = JsonUtils.getJsonValue(data, "page_url");
        JkhhMessageutils.toUrl(ctx, url);
    }

    public void clearCache(String data) {
        AppUtils.clearAllCache(ctx);
    }

    /**
     * Does the same as clearCache, so both clear every cache through AppUtils.clearAllCache.
     */
    public void clearWebCache(String data) {
        AppUtils.clearAllCache(ctx);

    }

    public void goBuyCourse(String data) {
        JsWeixinBean bean = JsonUtils.bean(data, JsWeixinBean.class);
        // payType "2" takes the WeChat app order. Any other value takes the Ali order fields. Both
        // payment callbacks send a "payResult" event back to the page.
        if (ZzTool.equals(bean.getPayType(), "2")) {
            WXLoginUtils.sendWxPay(ctx, bean.getPayData().getPayOrderWeChatApp(), new MyOnClick.position() {
                @Override
                public void OnClick(int i) {
                    send("payResult");
                }
            });
        } else {
            JsWeixinBean.PayDataBean.PayOrderAliAppBean aliApp = bean.getPayData().getPayOrderAliApp();
            WXLoginUtils.getZfbPay(ctx, aliApp.getBody(), aliApp.getOrderNo(), aliApp.getOrderId(), "", new MyOnClick.position() {
                @Override
                public void OnClick(int i) {
                    send("payResult");
                }
            });
        }

    }

    public void loginInvalid(String data) {
        // Opens SplashActivity, then finishes ctx.
        ActTo.go(ctx, SplashActivity.class);
        ActTo.finish(ctx);
    }

    public void send(String eventName) {
        // Sends the event with an empty string as its data.
        send(eventName, "");
    }

    public void send(String eventName, Object data) {
        // Each send gets a new id. For example, the third call produces "android_cb_3".
        uniqueId += 1;
        String callbackId = "android_cb_" + uniqueId;
        String jsonStr = new JsonUtilsObj().add("data", data).add("status", "true").add("eventName", eventName).add("callbackId", callbackId).build().toString();
        // loadUrl has to run on the UI thread. Posting the call lets send be used from the bridge
        // thread and from payment callbacks.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The page's JSBridge._handleMessageFromNative receives the JSON text as a single
                // string argument.
                final String url = "javascript: JSBridge._handleMessageFromNative('" + jsonStr + "');";
                KLog.log("url", url);
                webView.loadUrl(url);
            }
        });

    }
}
