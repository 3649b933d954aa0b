package com.eltadex.hospital.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.eltadex.hospital.AppTestBase;
import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyEmptyActivity;
import com.eltadex.hospital.bean.UserInfoBean;
import com.eltadex.hospital.ui.page.qiehuanPage;
import com.eltadex.hospital.ui.webview.JsActivity;
import com.eltadex.hospital.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Home: tabs, reload on resume, role switch, logout, and a token the server no longer knows. */
public class HomeTest extends AppTestBase {

    @Test
    public void tabsSwitchPagesAndTheFirstReloadsOnResume() {
        loggedIn("13800000000");
        ActivityController<MainActivity> c = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity main = c.get();
        ViewPager pager = view(main, R.id.viewpager);
        click(view(main, R.id.rb_view3));
        assertEquals(2, pager.getCurrentItem());
        click(view(main, R.id.rb_view2));
        assertEquals(1, pager.getCurrentItem());
        click(view(main, R.id.rb_view1));
        assertEquals(0, pager.getCurrentItem());

        TextView unallocated = view(main, R.id.tv_num1);
        waitFor(() -> "2".equals(unallocated.getText().toString()));
        unallocated.setText("");
        c.pause().resume();
        waitFor(() -> "2".equals(unallocated.getText().toString()));
    }

    @Test
    public void roleSwitchOpensTheStudentServiceOrManagement() {
        loggedIn("13800000000");
        MainActivity main = open(MainActivity.class);
        click(view(main, R.id.tv_qiehuan));
        Intent roles = waitStarted();
        assertEquals(qiehuanPage.class.getName(), roles.getStringExtra("position"));

        Activity page = open(MyEmptyActivity.class, roles).get();
        assertShown(page, R.id.im_view1);
        click(view(page, R.id.ll_view2));
        Intent home = waitStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        page = open(MyEmptyActivity.class, roles).get();
        assertShown(page, R.id.im_view2);
        click(view(page, R.id.ll_view1));
        Intent web = waitStarted();
        assertEquals(JsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("", web.getStringExtra("url"));
        assertEquals("", SpUtils.getStr("学员身份管理控制"));

        SpUtils.clearUser();
        page = open(MyEmptyActivity.class, roles).get();
        click(view(page, R.id.ll_view2));
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertShown(open(MyEmptyActivity.class, roles).get(), R.id.im_view1);
    }

    @Test
    public void logoutFromTheMeTabClearsTheUserAndRole() {
        loggedIn("13800000000");
        SpUtils.saveStr("学员身份管理控制", "学员身份管理控制");
        MainActivity main = open(MainActivity.class);
        click(view(main, R.id.rb_view3));
        click(view(main, R.id.tv_tuiachu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertFalse(SpUtils.getCurrentUser().isLogin());
        assertEquals("", SpUtils.getStr("学员身份管理控制"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void unknownTokenAsksToLogInAgain() {
        SpUtils.saveStr("引导页", "通过");
        UserInfoBean user = loggedIn("13800000000");
        user.setToken("bogus");
        SpUtils.saveUserInfo(user);
        SpUtils.saveStr("学员身份管理控制", "学员身份管理控制");
        MainActivity main = open(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
        waitFor(() -> "请重新登录".equals(toast()));
        assertFalse(SpUtils.getCurrentUser().isLogin());
        assertEquals("", SpUtils.getStr("学员身份管理控制"));
        assertTrue(main.isFinishing());
    }

    private static void assertShown(Activity page, int mark) {
        assertEquals(View.VISIBLE, view(page, mark).getVisibility());
    }
}
