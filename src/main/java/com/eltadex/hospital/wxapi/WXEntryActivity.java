/*
 * Receives the WeChat SDK's login-authorization callback. onCreate builds an IWXAPI for the app ID
 * and passes the launching intent to it, with this activity as the handler, so the SDK calls back
 * onResp. When a SendAuth response succeeds, onResp broadcasts the returned code under the action
 * currently held in MyApp.loginAction. When the user cancels, it shows a toast instead.
 * onNewIntent and onResume only log, and onReq is empty.
 */
package com.eltadex.hospital.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltadex.hospital.app.MyApp;
import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.BroadcastUtils;
import com.eltadex.hospital.utils.KLog;
import com.eltadex.hospital.utils.UIUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/*
 * 微信登录回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    private Context ctx;


    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the SDK's signature-check flag, passed here as false.
        api = WXAPIFactory.createWXAPI(this, URLConstant.WEICHAT_APPID, false);
        KLog.log("onCreate","WXEntryActivity");
        // handleIntent reads the launching intent and dispatches to onReq or onResp on this
        // handler; without this call onResp never runs.
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.log("onNewIntent","");
    }


    @Override
    protected void onResume() {
        super.onResume();
        KLog.log("onResume","");
    }


    @Override
    public void onReq(BaseReq req) {


    }

    @Override
    public void onResp(BaseResp resp) {
        resp.getType();
        // ctx is assigned here rather than in onCreate, so it is only non-null once a response has
        // arrived; the broadcast and the finish call below both depend on it.
        this.ctx = this;

        KLog.log("resp.errCode",resp.errCode,resp.getType());
        // Only ERR_OK and ERR_USER_CANCEL have cases; any other code, such as a denied
        // authorization, passes through the switch with no action and still reaches the finish
        // call.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:

                // 登录授权的返回
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    //拿到了微信返回的code,广播出去
                    String code = ((SendAuth.Resp) resp).code;
                    // The broadcast sends MyApp.loginAction as read at the moment the response
                    // arrives, together with the code.
                    KLog.log("微信页面返回code",code,"MyApp.loginAction",MyApp.loginAction);
                    BroadcastUtils.send(ctx, MyApp.loginAction,code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                UIUtils.show("取消操作");
                break;
        }

        // Reached for every response code, so this activity is always handed to ActTo.finish once
        // a callback has been handled.
        ActTo.finish(ctx);
    }


}
