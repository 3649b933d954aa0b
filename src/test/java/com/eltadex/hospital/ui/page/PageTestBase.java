package com.eltadex.hospital.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltadex.hospital.AppTestBase;
import com.eltadex.hospital.bean.UserInfoBean;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.base.MyEmptyActivity;
import com.eltadex.hospital.ui.MainActivity;

import static org.junit.Assert.assertEquals;

/** The management pages' route: the logged-in admin's home, a click on an entry, the MyEmptyActivity it starts. */
public abstract class PageTestBase extends AppTestBase {

    protected MainActivity home() {
        // 登录存下的用户带着服务器回的用户名
        UserInfoBean user = loggedIn("13800000000");
        user.setUserName("林护士长");
        SpUtils.saveUserInfo(user);
        MainActivity main = open(MainActivity.class);
        idle(500);
        return main;
    }

    /** Clicks the view, then opens the page the app started for it and waits for the page's first answers. */
    protected MyEmptyActivity enter(Activity from, int id, Class<?> page) {
        view(from, id).performClick();
        return follow(page);
    }

    protected MyEmptyActivity follow(Class<?> page) {
        Intent intent = waitStarted();
        assertEquals(page.getName(), intent.getStringExtra("position"));
        MyEmptyActivity a = open(MyEmptyActivity.class, intent).get();
        idle(500);
        return a;
    }

    /** The row at this adapter position, after the list's pending updates, laid out. */
    protected View row(RecyclerView rv, int pos) {
        idle(50);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A user's pause: the title's edit toggle takes one tap a second, in real time (NoDoubleClickL). */
    protected static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
