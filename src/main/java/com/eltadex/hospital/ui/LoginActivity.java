/*
 * Phone-number login screen that clears the stored user on entry, checks the typed number,
 * requests a login note for it over MyNetClient and, on success, opens VerificationCodeActivity
 * with the number. A broadcast of type BroadcastUtils.TYPE3 closes this screen. The onClickMima
 * entry leads to ToPhoneActivity instead. Both click methods are wired by
 * LoginActivity_ViewBinding.
 */
package com.eltadex.hospital.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.EditText;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.ActManager;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.AliyunLogUtils;
import com.eltadex.hospital.utils.BroadcastUtils;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.utils.ZzTool;

public class LoginActivity extends BaseActivity {
    EditText evView;
    @Override
    public void initView() {
        // Clearing here means any earlier session is dropped whenever this screen opens.
        SpUtils.clearUser();
        myRegisterReceiver(BroadcastUtils.TYPE3, new BroadcastUtils.OnReceiveListener() {
            @Override
            public void onReceive(Intent intent) {
                ActTo.finish(ctx);
            }
        });
    }

    @Override
    public void initData() {
        setTVTitle("");
        AliyunLogUtils.get().saveEventLog(ctx,"TMPAPPDL-001","TMPAPPDL-001-001");
    }
    @Override
    public @ColorInt
    int getStatusBarColor() {
        return Color.parseColor("#9B908B");
    }
    public void onClickMima(View view) {

        ActTo.go(ctx, ToPhoneActivity.class);
    }
    public void onClick(View view) {
        String phone = evView.getText().toString();
        // Empty is checked before format, so a blank field shows only the first message.
        if (ZzTool.isEmpty(phone)) {
            UIUtils.show("手机号不能为空");
            return;
        }
        if (!ZzTool.isPhone(phone)) {
            UIUtils.show("请输入正确的手机号！");
            return;
        }
        AliyunLogUtils.get().saveEventLog(ctx,"TMPAPPDL-001","TMPAPPDL-001-002");
        MyNetClient.get().getAdminUserLoginNote(phone, new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String body) {
                // The phone number is passed on to the verification screen; nothing is done here
                // on error.
                ActTo.go(ctx, VerificationCodeActivity.class, phone);
            }

            @Override
            public void onReceiveError(String error, int type) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
