/*
 * Receives the WeChat SDK's payment callback. onCreate builds an IWXAPI for the app ID, stores
 * this instance in a static field and passes the launching intent to the SDK so it calls onResp.
 * For every response, whatever its code, onResp broadcasts BroadcastUtils.TYPE5 with the error
 * code as text and then hands the activity to ActTo.finish.
 */
package com.eltadex.hospital.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.BroadcastUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Assigned in onCreate, so it holds the most recently created instance; nothing in this class
     * clears it.
     */
    public static WXPayEntryActivity wxPayEntryActivity;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, URLConstant.WEICHAT_APPID, false);
        KLog.log("onCreate", JsonUtils.Bean2Str(getIntent()));
        wxPayEntryActivity = this;
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        KLog.log("onResume","");
    }


    @Override
    public void onResp(BaseResp resp) {
        KLog.log("resp.errCode",resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
        }
        // The error code is sent as a string, e.g. ERR_OK (0) becomes "0" and ERR_USER_CANCEL (-2)
        // becomes "-2", so receivers must parse it to tell the outcomes apart.
        BroadcastUtils.send(this,BroadcastUtils.TYPE5,resp.errCode+"");
        ActTo.finish(this);
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.log("onNewIntent","");
    }

    @Override
    public void onReq(BaseReq req) {

    }

}
