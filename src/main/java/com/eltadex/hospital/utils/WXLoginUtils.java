/*
 * Starts WeChat login and payment through MyApp.wxApi, and Alipay payment through PayTask,
 * reporting outcomes to caller callbacks. WeChat results come back as broadcasts, so each WeChat
 * method registers a BroadcastUtils receiver and reads its title extra. The Alipay result is the
 * return value of pay, run on a worker thread. Both payment methods cast ctx to BaseActivity and
 * deliver 0 or 1 to the callback after a 300 ms myPostDelayed.
 */
package com.eltadex.hospital.utils;

import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.eltadex.hospital.app.MyApp;
import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.bean.BeanpayResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXLoginUtils {

    public static void wxLogin(Context ctx, MyOnClick.title mll) {
        // The action combines TYPE4 with the caller's class name and is kept in MyApp.loginAction, so
        // the receiver below listens on an action tied to this screen.
        MyApp.loginAction = BroadcastUtils.TYPE4 + ctx.getClass().getName();

        // The receiver is registered before sendReq so it is in place when the result arrives; the
        // title extra goes to mll as is, possibly null.
        BroadcastUtils.register(ctx, MyApp.loginAction, true, new BroadcastUtils.OnReceiveListener() {

            @Override
            public void onReceive(Intent intent) {
                String title = intent.getStringExtra("title");
                mll.OnClick(title);
            }
        });
        // If the client is missing, no request is sent and mll is not called from here.
        if (isWXAppInstalledAndSupported(ctx)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            MyApp.wxApi.sendReq(req);
            KLog.log("微信授权发送");
        } else {
            UIUtils.show(ctx, "用户没有安装微信");
        }
    }

    /**
     * 开启微信支付，
     * 将订单数据交付给微信端完成支付，
     * 结果通过广播回调
     */
    public static void sendWxPay(final Context ctx, BeanpayResult.PayOrderWeChatAppBean arr, final MyOnClick.position mll) {

        PayReq request = new PayReq();

        request.appId = arr.getAppId();
        request.timeStamp = arr.getTimeStamp();
        request.nonceStr = arr.getNonceStr();
        request.packageValue = arr.getPackageValue();
        request.sign = arr.getPaySign();
        request.prepayId = arr.getPrepayId();
        request.partnerId = arr.getPartnerId();

        MyApp.wxApi.sendReq(request);
        // ctx must be a BaseActivity, or this cast throws.
        final BaseActivity ctx1 = (BaseActivity) ctx;
        BroadcastUtils.register(ctx, "com.lhss.mw.myapplication.utils.TYPE5", true, new BroadcastUtils.OnReceiveListener() {
            @Override
            public void onReceive(Intent intent) {
                //延迟300毫秒后回调结果
                ctx1.myPostDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Traced: title "0" gives 0, any other non-empty title such as "-2" gives
                        // 1, and a missing or empty title also gives 0.
                        String title = intent.getStringExtra("title");
                        KLog.log("title", title);
                        if (ZzTool.isNoEmpty(title)) {
                            if ("0".equals(title)) {
                                mll.OnClick(0);
                            } else {
                                mll.OnClick(1);
                            }
                        } else {
                            mll.OnClick(0);
                        }

                    }
                }, 300);
            }
        });
    }

    /**
     * 判断是否安装了微信客户端
     */
    private static boolean isWXAppInstalledAndSupported(Context ctx) {
        // A separate IWXAPI is created just for this check; the registerApp result is only logged,
        // so the return value reflects installation alone.
        IWXAPI api = WXAPIFactory.createWXAPI(ctx, null);
        boolean s = api.registerApp(URLConstant.WEICHAT_APPID);
        KLog.log("微信授权", s);
        return api.isWXAppInstalled();
    }

    /**
     * 启动支付宝支付
     */
    public static void getZfbPay(final Context ctx, final String s, final String id, final String price, final String type, final MyOnClick.position mll) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                BaseActivity mActivity = (BaseActivity) ctx;
                PayTask alipay = new PayTask(mActivity);
                String result = alipay.pay(s, true);
                // A null result becomes empty so contains below cannot throw, and such a result
                // maps to 1; only a result containing resultStatus={9000} maps to 0.
                if (result == null) {
                    result = "";
                }
                KLog.log("result,pay", result);
                final String finalResult = result;
                mActivity.myPostDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finalResult.contains("resultStatus={9000}")) {
                            mll.OnClick(0);
                        } else {
                            mll.OnClick(1);
                        }
                    }
                }, 300);

            }

        };


        // pay blocks until the payment flow ends, so it runs on a new thread instead of the
        // caller's.
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

}
