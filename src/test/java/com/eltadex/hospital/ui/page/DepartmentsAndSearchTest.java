/*
 * Walks ZuzhiPage's department tree down to one department's member list, then drives SousuoPage's
 * search box. It checks row text, masked phones, the avatar colour, the empty view, and that the
 * list follows the newest query. Pages are opened through enter and follow, and rows are read
 * after row forces a layout.
 */
package com.eltadex.hospital.ui.page;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyEmptyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Departments tree (ZuzhiPage) and member search (SousuoPage). */
public class DepartmentsAndSearchTest extends PageTestBase {

    /**
     * row lays the list out at 720 px wide and up to 20000 px tall, so every adapter position gets
     * a view holder. The names are then joined with commas.
     */
    private String names(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) s.append(i > 0 ? "," : "").append(text(row(rv, i), R.id.tv_view1));
        return s.toString();
    }

    @Test
    public void treeDrillsDownToADepartmentsMembers() {
        MyEmptyActivity top = enter(home(), R.id.ll_view1, ZuzhiPage.class);
        RecyclerView rv = view(top, R.id.tv_rvire);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("内科,外科,急诊科", names(rv));

        row(rv, 0).performClick();
        MyEmptyActivity level2 = follow(ZuzhiPage.class);
        RecyclerView rv2 = view(level2, R.id.tv_rvire);
        assertEquals("心血管内科,呼吸内科", names(rv2));

        row(rv2, 0).performClick();
        MyEmptyActivity members = follow(SousuoPage.class);
        // The leaf department's id reaches the member page in the "index" extra.
        assertEquals("d11", members.getIntent().getStringExtra("index"));
        RecyclerView list = view(members, R.id.rv_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("李静,王芳", names(list));
    }

    @Test
    public void searchByNameOrPhoneOpensTheDetail() {
        MyEmptyActivity tree = enter(home(), R.id.ll_view1, ZuzhiPage.class);
        MyEmptyActivity search = enter(tree, R.id.ll_viewsousuo, SousuoPage.class);
        RecyclerView rv = view(search, R.id.rv_view);
        EditText box = view(search, R.id.tv_view5);

        box.setText("张");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View row = row(rv, 0);
        assertEquals("张丽", text(row, R.id.tv_view1));
        // Phones show only the first three and last four digits.
        assertEquals("139****0003", text(row, R.id.tv_view2));
        assertEquals("张丽", text(row, R.id.tv_view3));
        // ou03 的末位 3 → 绿色圆
        assertEquals(0xFF3BB346, ((GradientDrawable) row.findViewById(R.id.tv_view3).getBackground()).getColor().getDefaultColor());

        // "1000" (all 8) is answered after "10004": the list keeps what the box reads
        server.late = "listPageOrgDeptUser";
        box.setText("1000");
        box.setText("10004");
        waitFor(() -> "刘洋".equals(text(row(rv, 0), R.id.tv_view1)));
        // The pause and idle give the older query's answer time to arrive. The list must still
        // hold only the single row for 10004.
        pause();
        idle(100);
        assertEquals(1, rv.getAdapter().getItemCount());

        box.setText("无此人");
        // A query with no match leaves one row, the empty view, which has no tv_view1.
        waitFor(() -> row(rv, 0).findViewById(R.id.tv_view1) == null);
        assertEquals("暂无数据", text(row(rv, 0), R.id.textView));

        box.setText("李");
        waitFor(() -> row(rv, 0).findViewById(R.id.tv_view1) != null);
        row(rv, 0).performClick();
        MyEmptyActivity detail = follow(xiangqingPage.class);
        // The first row for "李" is member ou01, passed on as the detail's "index" extra.
        assertEquals("ou01", detail.getIntent().getStringExtra("index"));
    }
}
