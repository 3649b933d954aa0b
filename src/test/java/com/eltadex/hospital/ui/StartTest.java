/*
 * Drives the app's start through SplashActivity: privacy consent in a MyViewDialog, a timed
 * countdown that starts the next screen, the three-page guide, and then login or home. Each test
 * reads the intent the app started and opens it itself, so every hop of the route is checked on
 * its own. Values saved through SpUtils (the privacy agreement, the guide mark and a login) decide
 * which branch the splash takes. pushStarted shows whether push delivery has been switched on.
 */
package com.eltadex.hospital.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.eltadex.hospital.AppTestBase;
import com.eltadex.hospital.R;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.view.MyViewDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: privacy consent on the splash, whose countdown then leads to the guide on a first run, then to login or home. */
public class StartTest extends AppTestBase {

    /**
     * Builds a throwaway message and returns what PushAgent's deliver returns for it. The tests
     * expect false before consent and true after it.
     */
    private static boolean pushStarted(SplashActivity splash) {
        UMessage msg = new UMessage();
        msg.title = "通知";
        msg.text = "内容";
        return PushAgent.getInstance(splash).deliver(msg);
    }

    @Test
    public void firstRunAgreesThenShowsTheGuideOnceThenLogin() {
        SplashActivity splash = open(SplashActivity.class);
        // Three seconds is long enough for a countdown to run out. Since nothing is started, the
        // splash is holding while the consent dialog is open.
        idle(3000);
        // the splash waits for consent, and push is not started
        assertNull(nextStarted());
        assertFalse(pushStarted(splash));
        // Clicking tv_next both stores the agreement and enables push. The two assertions that
        // follow check each effect.
        click(MyViewDialog.getMyViewDialog(splash).findViewById(R.id.tv_next));
        assertTrue(SpUtils.getStrBean().isPrivacyAgreement());
        assertTrue(pushStarted(splash));
        // After agreement the splash goes on to the guide, because no guide mark has been saved on
        // this first run.
        Intent guide = waitStarted();
        assertEquals(GuideFragmntActivity.class.getName(), guide.getComponent().getClassName());

        GuideFragmntActivity activity = open(GuideFragmntActivity.class, guide).get();
        ViewPager pager = view(activity, R.id.guide_viewpager);
        // The guide has three pages, so index 2 is the last page.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        idle(100);
        // the enter button is on the last page only
        View enter = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_view);
        enter.performClick();
        // This saved mark is what makes later starts skip the guide.
        assertEquals("通过", SpUtils.getStr("引导页"));
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // consent is asked once
        splash = open(SplashActivity.class);
        // The agreement is already saved, so no dialog is made. The splash goes straight to login,
        // and the guide is skipped because its mark is saved.
        assertNull(MyViewDialog.getMyViewDialog(splash));
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
    }

    @Test
    public void declineClosesTheSplashAndTheNextStartAsksAgain() {
        SplashActivity splash = open(SplashActivity.class);
        // tv_next2 declines. The splash closes, and no agreement is stored.
        click(MyViewDialog.getMyViewDialog(splash).findViewById(R.id.tv_next2));
        assertTrue(splash.isFinishing());
        assertFalse(SpUtils.getStrBean().isPrivacyAgreement());
        // After declining, letting the countdown time pass starts nothing.
        idle(3000);
        assertNull(nextStarted());

        splash = open(SplashActivity.class);
        // Nothing was stored on decline, so the next start shows the dialog again.
        assertTrue(MyViewDialog.getMyViewDialog(splash).isShowing());
    }

    @Test
    public void loggedInUserGoesHome() {
        // Stores both the agreement and the guide mark, so this start meets neither the dialog nor
        // the guide.
        SpUtils.saveStr(bean -> bean.setPrivacyAgreement(true));
        SpUtils.saveStr("引导页", "通过");
        loggedIn("13800000000");
        // leaving the splash within its first second stops the countdown
        open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).pause().stop().destroy();
        // Two seconds is more than the countdown still had left. Because nothing is started,
        // destroying the splash also cancels its countdown.
        idle(2000);
        assertNull(nextStarted());
        open(SplashActivity.class);
        // A saved login sends the splash to MainActivity.
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
    }
}
