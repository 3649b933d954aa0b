/*
 * Signs a user in with a phone number and password. initView sets up the password visibility
 * toggle and a broadcast that closes the screen, onClick checks the input and calls loginPassword,
 * and the network callback stores the returned user record and opens MainActivity. onPause and
 * onResume pass the last valid phone number through SpUtils, so the field is filled again when the
 * user comes back.
 */
package com.eltadex.hospital.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.eltadex.hospital.R;
import com.eltadex.hospital.base.BaseActivity;
import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.bean.SpStringBean;
import com.eltadex.hospital.bean.UserInfoBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.utils.ActTo;
import com.eltadex.hospital.utils.BroadcastUtils;
import com.eltadex.hospital.utils.CheckUtils;
import com.eltadex.hospital.utils.JsonUtils;
import com.eltadex.hospital.utils.KeyBoardUtils;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.utils.ZzTool;

public class ToPhoneActivity extends BaseActivity {

    @BindView(R.id.to_phone_et_phone)
    EditText  etPhone;
    @BindView(R.id.to_phone_et_password)
    EditText  etPassword;
    @BindView(R.id.im_yan)
    ImageView imYan;


    @Override
    public int getLayoutId() {
        return R.layout.activity_to_phone;
    }

    @Override
    public void initView() {
        imYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.showOrHide(etPassword, imYan);
            }
        });
        //设置输入框密码
        Typeface typeface = Typeface.SANS_SERIF;
        etPassword.setTypeface(typeface);


        // Any TYPE3 broadcast closes this screen, so another screen can dismiss it without holding
        // a reference to it.
        myRegisterReceiver(BroadcastUtils.TYPE3, new BroadcastUtils.OnReceiveListener() {
            @Override
            public void onReceive(Intent intent) {
                ActTo.finish(ctx);
            }
        });
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.to_phone_bt_login, R.id.to_phone_tv_message_login, R.id.to_phone_tv_forget_password, R.id.login_to_phone_img_back})
    public void onClick(View view) {
        // The back arrow and the verification-code link both only finish this screen, which
        // returns to the screen beneath it on the back stack.
        switch (view.getId()) {
            case R.id.login_to_phone_img_back:
                ActTo.finish(ctx);
                break;
            case R.id.to_phone_bt_login:                        //登录
                String phone = etPhone.getText().toString().trim();
                // Three checks are added in order (empty phone, malformed phone, empty password),
                // each paired with its message, and the callback given to build calls
                // loginPassword. Both inputs are trimmed first, so a phone typed as "  " is
                // checked as "".
                new CheckUtils<>().add(ZzTool.isEmpty(phone), "手机号码不能为空")
                        .add(!ZzTool.isPhone(phone), "手机号码格式不对")
                        .add(TextUtils.isEmpty(etPassword.getText().toString().trim()), "密码不能为空")
                        .build(new MyOnClick.position() {
                            @Override
                            public void OnClick(int position) {
                                loginPassword();
                            }
                        });
                break;
            case R.id.to_phone_tv_message_login://验证码登录
                ActTo.finish(ctx);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the phone number saved by onPause, but fills the field only when the saved
        // value passes ZzTool.isPhone.
        String logInWithPhone = SpUtils.getStrBean().getLogInWithPhone();
        if (ZzTool.isPhone(logInWithPhone)) {
            etPhone.setText(logInWithPhone);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a number that passes ZzTool.isPhone is saved, so a half-typed number never replaces
        // the last good one.
        String phone = etPhone.getText().toString().trim();
        if (ZzTool.isPhone(phone)) {
            SpUtils.saveStr(new SpUtils.sp() {
                @Override
                public void bean(SpStringBean bean) {
                    bean.setLogInWithPhone(phone);
                }
            });
        }
    }

    /**
     * 账号密码登录
     */
    private void loginPassword() {
        JsonObject postdata = new JsonObject();

        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        postdata.addProperty("phone", phone);
        postdata.addProperty("password", password);

        // adminUserLogin takes the password before the phone. The anonymous callback captures
        // these trimmed locals, so edits made to the fields while the request runs do not change
        // what is stored on success.
        MyNetClient.get().adminUserLogin(password, phone, new MyCallBack(ctx) {
            @Override
            public void onReceiveData(String result) {
                // On success the server JSON becomes a UserInfoBean, which is marked as logged in,
                // given the phone and password that were sent, and saved before MainActivity
                // starts. Finishing afterwards keeps Back from returning to this screen.
                UserInfoBean userInfoBean = JsonUtils.bean(result, UserInfoBean.class);
                userInfoBean.setLogin(true);
                userInfoBean.setPhone(phone);
                userInfoBean.setPassword(password);
                SpUtils.saveUserInfo(userInfoBean);

                ActTo.go(ctx, MainActivity.class);
                ActTo.finish(ctx);
            }

            @Override
            public void onReceiveError(String error, int errCode) {
            }
        });
    }
}
