package com.eltadex.hospital;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.eltadex.hospital.bean.UserInfoBean;
import com.eltadex.hospital.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against the stand-in API server (at -Djkhh.url, default 127.0.0.1:18089), reset to its seed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(port());
        server.reset();
    }

    /** Runs what the test's last clicks posted (ButterKnife re-enables its shared click guard by a post). */
    @After
    public void finishPosts() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int port() {
        return URI.create(System.getProperty("jkhh.url", "http://127.0.0.1:18089")).getPort();
    }

    /** Saves the admin with this phone as the logged-in user, with a token the server knows, as a login does. */
    protected UserInfoBean loggedIn(String phone) {
        UserInfoBean user = new UserInfoBean();
        user.setToken(server.login(phone));
        user.setOrgId("org01");
        user.setUserTel(phone);
        user.setLogin(true);
        SpUtils.saveUserInfo(user);
        return user;
    }

    protected <T extends Activity> ActivityController<T> open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup();
    }

    protected <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c)).get();
    }

    /** Lets time pass on the main looper (and real time for the server's answers) until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) return;
            idle(50);
        }
        fail("condition not reached");
    }

    protected void idle(long ms) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The activity the app started last, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected Intent waitStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Images in the media store, where the app's "保存图片" puts them. */
    protected static int storedImages() {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks, then lets the main looper run (ButterKnife's debouncing re-enables clicks from it). */
    protected void click(View v) {
        v.performClick();
        idle(0);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static <V extends View> V view(Activity a, int id) {
        return a.findViewById(id);
    }
}
