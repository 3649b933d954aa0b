/*
 * Lets the user finish a phone login by typing an SMS code. initView shows the number and wires
 * the code input so that a completed entry is sent with the phone number to adminUserLoginNote. It
 * also starts a 60-second resend countdown and listens for the TYPE3 broadcast. A successful login
 * stores the returned user, sends TYPE3 and closes the screen, while the resend button restarts
 * the countdown and asks getAdminUserLoginNote for a new code. The bound view fields must be set
 * before initView runs, and onDestroy stops the countdown.
 */
package com.eltadex.hospital.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.bean.UserInfoBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.AliyunLogUtils;
import com.eltadex.hospital.utils.BroadcastUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.UIUtils;
import com.eltadex.hospital.view.VerificationCodeInput;

public class VerificationCodeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    VerificationCodeInput verificationCodeInput;
    TextView btCode;
    TextView tvPhone;

    @Override
    public void initData() {

    }

    private String phone;

    @Override
    public void initView() {
        setTVTitle("");
        // phone is read once here and reused by the login request and by every resend, so it must
        // be set before either listener can fire.
        phone = ActTo.title(ctx);
        tvPhone.setText("已发送至手机" + phone);
        UIUtils.show("验证码已发送，请注意查收");
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {//输入完成监听回调
                AliyunLogUtils.get().saveEventLog(VerificationCodeActivity.this.ctx, "TMPAPPDL-001", "TMPAPPDL-001-003");
                MyNetClient.get().adminUserLoginNote(phone, content, new MyCallBack(VerificationCodeActivity.this.ctx) {
                    @Override
                    public void onReceiveData(String result) {
                        // The response is parsed and saved as login data before TYPE3 is
                        // broadcast, so receivers reacting to the broadcast can already read the
                        // stored user.
                        UserInfoBean ubean = JsonUtils.bean(result, UserInfoBean.class);
                        SpUtils.saveLoginData(VerificationCodeActivity.this.ctx, ubean);
                        BroadcastUtils.send(VerificationCodeActivity.this.ctx, BroadcastUtils.TYPE3);
                        VerificationCodeActivity.this.finish();
                    }

                    @Override
                    public void onReceiveError(String error, int errCode) {

                    }
                });
            }
        });

        sendCodeView();

        // Any TYPE3 broadcast finishes this activity through ActTo.finish, including the one this
        // screen sends after its own successful login.
        BroadcastUtils.register(ctx, BroadcastUtils.TYPE3, new BroadcastUtils.OnReceiveListener() {
            @Override
            public void onReceive(Intent intent) {
                ActTo.finish(VerificationCodeActivity.this.ctx);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard request is posted to the input's queue, so it runs after onResume returns,
        // once the work already queued on the main thread is done.
        verificationCodeInput.post(new Runnable() {
            @Override
            public void run() {
                verificationCodeInput.openKeyboard();
            }
        });

    }

    private CountDownTimer timeCountUtil;

    private void sendCodeView() {
        //开启倒计时
        timeCountUtil = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btCode.setEnabled(false);
                btCode.setTextColor(Color.parseColor("#FE8900"));
                // Shows whole seconds left, rounded down: with 45300 ms remaining the label shows
                // 45.
                String msg = "重新发送(" + (millisUntilFinished / 1000) + "s)";
                btCode.setText(msg);
            }

            @Override
            public void onFinish() {
                // The button becomes clickable again only when the full countdown has ended.
                btCode.setEnabled(true);
                btCode.setText("重新获取验证码");
                btCode.setTextColor(Color.parseColor("#04498D"));
            }
        }.start();
        btCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks reach here only while the button is enabled, which is after a countdown
                // has finished. start() then begins a fresh 60-second countdown, whose ticks
                // disable the button again.
                timeCountUtil.start();
                //重新获取验证码
                AliyunLogUtils.get().saveEventLog(VerificationCodeActivity.this.ctx, "TMPAPPDL-001", "TMPAPPDL-001-004");
                MyNetClient.get().getAdminUserLoginNote(phone, new MyCallBack(VerificationCodeActivity.this.ctx) {
                    @Override
                    public void onReceiveData(String result) {

                    }

                    @Override
                    public void onReceiveError(String error, int errCode) {

                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCountUtil != null) {
            // Cancelling stops pending ticks, so the timer no longer updates btCode after the
            // activity is destroyed.
            timeCountUtil.cancel();
        }
    }


    private void verificationCode(String code) {


    }


}
