/*
 * Tests WeChat and Alipay payment and WeChat login. fromWeChat imitates WeChat's reply: it writes
 * a response into a Bundle, sends it through the SDK's MMessageActV2 channel to the named entry
 * activity, then opens that activity from the started intent. Results are checked either as a
 * payResult event loaded into the page or as codes handed to WXLoginUtils callbacks. One test
 * wraps MyApp.wxApi in a reflection Proxy that records each request given to sendReq while passing
 * every call on to the real object.
 */
package com.eltadex.hospital.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.eltadex.hospital.AppTestBase;
import com.eltadex.hospital.R;
import com.eltadex.hospital.app.MyApp;
import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.bean.BeanpayResult;
import com.eltadex.hospital.ui.LoginActivity;
import com.eltadex.hospital.ui.webview.JsActivity;
import com.eltadex.hospital.ui.webview.WebViewTest;
import com.eltadex.hospital.utils.WXLoginUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat's callbacks (login code, pay result) and the web page's course purchase. */
public class WeChatEntryTest extends AppTestBase {

    /** Starts an entry activity as WeChat does: the response through the SDK's message channel, with WeChat's token. */
    private <T extends Activity> T fromWeChat(Class<T> entry, BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        // The appid in the content is the app's own WEICHAT_APPID.
        args.content = "weixin://sendresp?appid=" + URLConstant.WEICHAT_APPID;
        args.bundle = new Bundle();
        // toBundle writes the response's fields, such as errCode, into the bundle that is sent.
        resp.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // The token extra is added to the started intent before the activity is created from it.
        Intent intent = nextStarted().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return open(entry, intent).get();
    }

    private static PayResp payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    private static String pageUrl(JsActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.JSBridgeWebView)).getLastLoadedUrl();
    }

    @Test
    public void weChatPayResultReachesThePage() throws Exception {
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI sdk = MyApp.wxApi;
        MyApp.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            // Method.invoke accepts the null args array that Proxy passes for methods with no
            // parameters.
            return m.invoke(sdk, args);
        });
        JsActivity a = open(JsActivity.class);
        // payType "2" selects WeChat, with the order under payOrderWeChatApp.
        WebViewTest.request(a, "goBuyCourse", "{\"payType\":\"2\",\"payData\":{\"payOrderWeChatApp\":{\"appId\":\"wxapp1\",\"partnerId\":\"1900001\","
                + "\"prepayId\":\"wx_prepay_7\",\"nonceStr\":\"n0nce\",\"timeStamp\":\"1700000000\",\"packageValue\":\"Sign=WXPay\",\"paySign\":\"s1gn\"}}}");
        // The first recorded request holds the order's fields; paySign ends up in sign.
        PayReq req = (PayReq) sent.get(0);
        assertEquals("wxapp1 1900001 wx_prepay_7 n0nce 1700000000 Sign=WXPay s1gn", String.join(" ",
                req.appId, req.partnerId, req.prepayId, req.nonceStr, req.timeStamp, req.packageValue, req.sign));

        // With ERR_OK, the entry activity finishes itself.
        WXPayEntryActivity entry = fromWeChat(WXPayEntryActivity.class, payResult(BaseResp.ErrCode.ERR_OK));
        assertTrue(entry.isFinishing());
        // The idle lets the delayed hand-off of the result to the page run before the URL is
        // checked.
        idle(400);
        assertTrue(pageUrl(a), pageUrl(a).contains("\"eventName\":\"payResult\""));
    }

    @Test
    public void alipayAnswersUnpaidAndThePageIsTold() throws Exception {
        JsActivity a = open(JsActivity.class);
        // payType "1" selects Alipay, with the order under payOrderAliApp.
        WebViewTest.request(a, "goBuyCourse", "{\"payType\":\"1\",\"payData\":{\"payOrderAliApp\":{\"body\":\"app_id=2021&biz_content=x\",\"orderNo\":\"NO1\",\"orderId\":\"9\"}}}");
        // waitFor polls until the page has been sent the payResult event.
        waitFor(() -> pageUrl(a).contains("\"eventName\":\"payResult\""));
    }

    @Test
    public void payResultCodes() {
        JsActivity a = open(JsActivity.class);
        List<Integer> codes = new ArrayList<>();
        BeanpayResult.PayOrderWeChatAppBean order = new BeanpayResult.PayOrderWeChatAppBean();
        // An empty order is enough here; the callback only collects result codes.
        WXLoginUtils.sendWxPay(a, order, codes::add);
        // Per the assertion below, this cancel reaches the callback as 1 and the later ERR_OK as
        // 0.
        fromWeChat(WXPayEntryActivity.class, payResult(BaseResp.ErrCode.ERR_USER_CANCEL));
        idle(400);
        WXLoginUtils.sendWxPay(a, order, codes::add);
        fromWeChat(WXPayEntryActivity.class, payResult(BaseResp.ErrCode.ERR_OK));
        idle(400);
        // each request hears one result: a later one does not reach a finished request
        fromWeChat(WXPayEntryActivity.class, payResult(BaseResp.ErrCode.ERR_COMM));
        idle(400);
        assertEquals("[1, 0]", codes.toString());
        // The Alipay answer in this test is also reported as 1.
        WXLoginUtils.getZfbPay(a, "body", "NO1", "9", "", codes::add);
        waitFor(() -> codes.size() == 3);
        assertEquals(1, (int) codes.get(2));
    }

    @Test
    public void weChatLoginCodeIsBroadcastCancelShowsToast() {
        LoginActivity login = open(LoginActivity.class);
        String[] code = new String[1];
        // Without WeChat installed, wxLogin only shows a toast and does not call back.
        WXLoginUtils.wxLogin(login, c -> code[0] = c);
        assertEquals("用户没有安装微信", toast());

        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // On cancel, the entry activity finishes and shows a toast, and the login callback never
        // runs.
        assertTrue(fromWeChat(WXEntryActivity.class, cancel).isFinishing());
        assertEquals("取消操作", toast());
        assertNull(code[0]);

        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        // On ERR_OK, the code reaches the callback after the looper idles.
        ok.code = "wx_code_0815";
        assertTrue(fromWeChat(WXEntryActivity.class, ok).isFinishing());
        idle(10);
        assertEquals("wx_code_0815", code[0]);
    }
}
