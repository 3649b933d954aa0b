package com.eltadex.hospital.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.eltadex.hospital.AppTestBase;
import com.eltadex.hospital.R;
import com.eltadex.hospital.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the splash's countdown leads to the guide on a first run, then to login or home. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunShowsTheGuideOnceThenLogin() {
        open(SplashActivity.class);
        Intent guide = waitStarted();
        assertEquals(GuideFragmntActivity.class.getName(), guide.getComponent().getClassName());

        GuideFragmntActivity activity = open(GuideFragmntActivity.class, guide).get();
        ViewPager pager = view(activity, R.id.guide_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        idle(100);
        // the enter button is on the last page only
        View enter = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_view);
        enter.performClick();
        assertEquals("通过", SpUtils.getStr("引导页"));
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        open(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
    }

    @Test
    public void loggedInUserGoesHome() {
        SpUtils.saveStr("引导页", "通过");
        loggedIn("13800000000");
        open(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
    }
}
