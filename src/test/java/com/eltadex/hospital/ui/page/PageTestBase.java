package com.eltadex.hospital.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltadex.hospital.AppTestBase;
import com.eltadex.hospital.base.MyBasePage;
import com.eltadex.hospital.base.MyEmptyActivity;
import com.eltadex.hospital.ui.MainActivity;

import static org.junit.Assert.assertEquals;

/** The management pages' route: the logged-in admin's home, a click on an entry, the MyEmptyActivity it starts. */
public abstract class PageTestBase extends AppTestBase {

    protected MainActivity home() {
        loggedIn("13800000000");
        MainActivity main = open(MainActivity.class);
        idle(500);
        return main;
    }

    /** Clicks the view, then opens the page the app started for it and waits for the page's first answers. */
    protected MyEmptyActivity enter(Activity from, int id, Class<? extends MyBasePage> page) {
        view(from, id).performClick();
        return follow(page);
    }

    protected MyEmptyActivity follow(Class<? extends MyBasePage> page) {
        Intent intent = waitStarted();
        assertEquals(page.getName(), intent.getStringExtra("position"));
        MyEmptyActivity a = open(MyEmptyActivity.class, intent).get();
        idle(500);
        return a;
    }

    @SuppressWarnings("unchecked")
    protected static <P extends MyBasePage> P page(MyEmptyActivity a) {
        return (P) a.pager;
    }

    /** The row at this adapter position, laid out. */
    protected static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
