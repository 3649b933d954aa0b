/*
 * Walks both login paths against the API server. The SMS path goes from LoginActivity's phone
 * field to VerificationCodeActivity, where the code the server logged for the phone is typed one
 * digit per box. The password path goes through ToPhoneActivity. askCode and assertHome chain the
 * screens by reading each started intent and opening it by hand. assertHome checks the saved user
 * and that MainActivity's counter loads with the new token. Refusals are checked through the
 * latest toast and through the absence of any started activity.
 */
package com.eltadex.hospital.ui;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltadex.hospital.AppTestBase;
import com.eltadex.hospital.R;
import com.eltadex.hospital.bean.UserInfoBean;
import com.eltadex.hospital.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** SMS and password login: from the login screen to home, and the checks and server refusals on the way. */
public class LoginTest extends AppTestBase {
    /**
     * The SMS admin the reset server knows; assertHome expects it to log in as "林护士长".
     */
    private static final String PHONE = "13800000000";

    @Test
    public void smsCodeLogsInAndClosesTheLoginScreens() {
        ActivityController<LoginActivity> login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ActivityController<VerificationCodeActivity> code = askCode(login.get(), PHONE);
        assertEquals("已发送至手机" + PHONE, text(code.get(), R.id.verfication_tv_phone));

        // lastCode reads the code the server logged for this phone, so the test needs no real SMS.
        type(code.get(), server.lastCode(PHONE));
        assertHome("林护士长");
        // Both login screens finish after success; destroying them runs their onDestroy, which the
        // controllers would not reach otherwise.
        waitFor(() -> login.get().isFinishing() && code.get().isFinishing());
        code.destroy();  // BroadcastUtils' receiver is unregistered from the Context it was registered on
        login.destroy();
    }

    @Test
    public void smsLoginRefusesBadPhonesAndWrongCodesAndWaitsBeforeResend() {
        LoginActivity login = open(LoginActivity.class);
        // With the phone field empty the first check fires; ten digits later pass that check but
        // fail the format check, and neither refusal starts a screen.
        click(view(login, R.id.login_bt_phone));
        assertEquals("手机号不能为空", toast());
        ((EditText) view(login, R.id.ev_view)).setText("1380000000");
        click(view(login, R.id.login_bt_phone));
        assertEquals("请输入正确的手机号！", toast());
        assertNull(nextStarted());

        VerificationCodeActivity code = askCode(login, PHONE).get();
        String sent = server.lastCode(PHONE);
        // Builds a wrong code of the same length by changing only the first digit, for example
        // 4821 to 0821 and 0821 to 1821, so it can never match the sent code.
        type(code, (sent.startsWith("0") ? "1" : "0") + sent.substring(1));
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(code.isFinishing());
        assertFalse(SpUtils.getCurrentUser().isLogin());

        TextView resend = view(code, R.id.verification_code_bt);
        // Resend stays disabled after 58 s of looper time and is enabled after 60 s, which puts
        // the countdown's end between the two.
        idle(58000);
        assertFalse(resend.isEnabled());
        idle(2000);
        assertTrue(resend.isEnabled());
        click(resend);
        assertFalse(resend.isEnabled());
        // A second request makes the server log a new code, so lastCode moves off the first one.
        waitFor(() -> !sent.equals(server.lastCode(PHONE)));
    }

    @Test
    public void passwordLoginGoesHome() {
        // login_yinsi leads to the password screen, ToPhoneActivity.
        click(view(open(LoginActivity.class), R.id.login_yinsi));
        Intent next = waitStarted();
        assertEquals(ToPhoneActivity.class.getName(), next.getComponent().getClassName());
        ToPhoneActivity a = open(ToPhoneActivity.class, next).get();
        ((EditText) view(a, R.id.to_phone_et_phone)).setText("13800000001");
        ((EditText) view(a, R.id.to_phone_et_password)).setText("hosp2024");
        // 13800000001 with hosp2024 is the password admin the server knows, expected as "何主任".
        click(view(a, R.id.to_phone_bt_login));
        assertHome("何主任");
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordLoginChecksFieldsTogglesTheEyeAndRemembersThePhone() {
        ActivityController<ToPhoneActivity> c = open(ToPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), ToPhoneActivity.class));
        ToPhoneActivity a = c.get();
        EditText phone = view(a, R.id.to_phone_et_phone), password = view(a, R.id.to_phone_et_password);
        View login = view(a, R.id.to_phone_bt_login);
        // The field checks run in order (empty phone, bad format, empty password), and each stops
        // at its failure with a toast.
        click(login);
        assertEquals("手机号码不能为空", toast());
        phone.setText("1380000000");
        click(login);
        assertEquals("手机号码格式不对", toast());
        phone.setText("13800000001");
        click(login);
        assertEquals("密码不能为空", toast());

        // The hidden input type is captured before the toggle, so the second tap of im_yan is
        // checked against what the field really had, not a fixed constant.
        int hidden = password.getInputType();
        click(view(a, R.id.im_yan));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(view(a, R.id.im_yan));
        assertEquals(hidden, password.getInputType());

        // The server refuses the wrong password: the toast appears, the screen stays, and nothing
        // is started.
        password.setText("123456");
        click(login);
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(a.isFinishing());
        assertNull(nextStarted());

        // The phone typed before the failed login is saved and filled into the next
        // ToPhoneActivity.
        c.pause().stop().destroy();
        assertEquals("13800000001", text(open(ToPhoneActivity.class), R.id.to_phone_et_phone));
    }

    /**
     * Types the phone, taps the SMS button, checks that VerificationCodeActivity was started, and
     * opens it.
     */
    private ActivityController<VerificationCodeActivity> askCode(LoginActivity login, String phone) {
        ((EditText) view(login, R.id.ev_view)).setText(phone);
        click(view(login, R.id.login_bt_phone));
        Intent next = waitStarted();
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        return open(VerificationCodeActivity.class, next);
    }

    /** Home opens with the server's user saved: its token is accepted (the counters load) and its orgId kept. */
    private void assertHome(String name) {
        Intent home = waitStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        UserInfoBean user = SpUtils.getCurrentUser();
        assertTrue(user.isLogin());
        assertEquals("org01", user.getOrgId());
        assertEquals(name, user.getUserName());
        MainActivity main = open(MainActivity.class, home).get();
        // tv_num1 reads 2 only after a request made with the saved token has been answered.
        waitFor(() -> "2".equals(text(main, R.id.tv_num1)));
    }

    /**
     * Fills the container's child boxes in order, one character each, so the code must be no
     * longer than the number of boxes.
     */
    private void type(VerificationCodeActivity a, String code) {
        ViewGroup boxes = view(a, R.id.verification_codeEditView);
        for (int i = 0; i < code.length(); i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
    }

}
