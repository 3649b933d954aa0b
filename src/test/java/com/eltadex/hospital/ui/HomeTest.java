/*
 * Drives MainActivity and its role page against the API server through AppTestBase. Each test
 * saves a logged-in admin, or a token the server never issued, then opens screens with
 * Robolectric, clicks, and lets the main looper run until it sees started intents, toasts and
 * counters. A started activity is only recorded, not run, so each test reads the next started
 * intent and opens that screen itself, in the order the app starts them. The preference key
 * "学员身份管理控制" carries the role between screens, and the tests check that it is cleared on logout.
 */
package com.eltadex.hospital.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.eltadex.hospital.AppTestBase;
import com.eltadex.hospital.R;
import com.eltadex.hospital.app.URLConstant;
import com.eltadex.hospital.base.MyEmptyActivity;
import com.eltadex.hospital.bean.UserInfoBean;
import com.eltadex.hospital.net.MyCallBack;
import com.eltadex.hospital.net.MyNetClient;
import com.eltadex.hospital.ui.page.qiehuanPage;
import com.eltadex.hospital.ui.webview.JsActivity;
import com.eltadex.hospital.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: tabs, reload on resume, role switch, logout, and a token the server no longer knows. */
public class HomeTest extends AppTestBase {

    /**
     * The tab buttons rb_view1, rb_view2 and rb_view3 map to pager pages 0, 1 and 2. tv_num1 is
     * filled from a server reply, so the test clears it and then pauses and resumes the
     * controller, which shows the count is fetched again on resume and not only on create.
     */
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
        // The reset server answers 2 for this counter; waitFor keeps idling until the reply has
        // been posted back to the main looper.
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
        // The role page arrives as a MyEmptyActivity intent whose "position" extra names the page
        // class, qiehuanPage.
        Intent roles = waitStarted();
        assertEquals(qiehuanPage.class.getName(), roles.getStringExtra("position"));

        // Each freshly opened copy shows the mark of the role last chosen: im_view1 at first,
        // im_view2 after ll_view2.
        Activity page = open(MyEmptyActivity.class, roles).get();
        assertShown(page, R.id.im_view1);
        click(view(page, R.id.ll_view2));
        Intent home = waitStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // With CLEAR_TOP the existing home becomes the top of the task instead of another copy
        // being stacked on it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        page = open(MyEmptyActivity.class, roles).get();
        assertShown(page, R.id.im_view2);
        click(view(page, R.id.ll_view1));
        Intent web = waitStarted();
        assertEquals(JsActivity.class.getName(), web.getComponent().getClassName());
        // For the seeded user the web screen gets an empty url, and choosing ll_view1 leaves the
        // role key empty.
        assertEquals("", web.getStringExtra("url"));
        assertEquals("", SpUtils.getStr("学员身份管理控制"));

        // With no saved user, choosing ll_view2 goes to login instead of home and leaves the role
        // unchanged, so a new page still shows im_view1.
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
        // The logout confirmation is the latest dialog. Its sure_btn clears the saved user and the
        // role key, starts login and finishes home.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertFalse(SpUtils.getCurrentUser().isLogin());
        assertEquals("", SpUtils.getStr("学员身份管理控制"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFailedRequestOrAnUnreadableAnswerReachesTheCallersError() throws Exception {
        // Every failure path must call onReceiveError with MyCallBack.ERROR once and never
        // onReceiveData. The three paths are a body that is not the server's JSON, a refused
        // connection, and no active network.
        LoginActivity a = open(LoginActivity.class);
        // A CopyOnWriteArrayList lets callbacks delivered off the test thread add results while
        // waitFor reads the list on the test thread.
        List<String> results = new CopyOnWriteArrayList<>();
        MyCallBack callBack = new MyCallBack(a) {
            @Override
            public void onReceiveData(String data) {
                results.add("data");
            }

            @Override
            public void onReceiveError(String error, int code) {
                results.add("error " + code);
            }
        };
        // an image, not the server's JSON; then an address where nothing listens
        MyNetClient.get().getDownLoad(URLConstant.BASE_JKHH_URL + "/qr/a01.png", callBack);
        waitFor(() -> results.size() == 1);
        // Binding to port 0 picks a free port. Closing it at once leaves a local port where
        // nothing listens, so the request fails quickly instead of waiting.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        MyNetClient.get().getDownLoad("http://127.0.0.1:" + closed.getLocalPort() + "/", callBack);
        waitFor(() -> results.size() == 2);
        // and with no network at all
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MyNetClient.get().currentAdminInfo(callBack);
        waitFor(() -> results.size() == 3);
        // The expected list is, for example, [error E, error E, error E] for ERROR = E, so no path
        // reached onReceiveData.
        assertEquals(Collections.nCopies(3, "error " + MyCallBack.ERROR), results);
    }

    @Test
    public void unknownTokenAsksToLogInAgain() {
        // Marks the guide as passed so MainActivity is reached directly. It then swaps the issued
        // token for one the server does not know, and sets the role key so the test can see it
        // cleared.
        SpUtils.saveStr("引导页", "通过");
        UserInfoBean user = loggedIn("13800000000");
        user.setToken("bogus");
        SpUtils.saveUserInfo(user);
        SpUtils.saveStr("学员身份管理控制", "学员身份管理控制");
        MainActivity main = open(MainActivity.class);
        // The first request is refused. The app sends the user to login, toasts "请重新登录", clears
        // the user and the role, and finishes home.
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
        waitFor(() -> "请重新登录".equals(toast()));
        assertFalse(SpUtils.getCurrentUser().isLogin());
        assertEquals("", SpUtils.getStr("学员身份管理控制"));
        assertTrue(main.isFinishing());
    }

    /**
     * A role page marks the current role by making one of its two image views visible.
     */
    private static void assertShown(Activity page, int mark) {
        assertEquals(View.VISIBLE, view(page, mark).getVisibility());
    }
}
