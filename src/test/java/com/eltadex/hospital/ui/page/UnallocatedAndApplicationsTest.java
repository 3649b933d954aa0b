/*
 * Covers weifenpeiPage and shenqingrenPage: listing, opening a member, swipe-to-delete, and the
 * edit mode that tv_right toggles. In edit mode a bottom bar selects, selects all, deletes in a
 * batch, or approves and rejects in a batch. Swipes are simulated by dispatching raw touch events.
 * pause() puts real-time gaps between taps that follow each other closely.
 */
package com.eltadex.hospital.ui.page;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyEmptyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Unallocated members (weifenpeiPage) and join applications (shenqingrenPage). */
public class UnallocatedAndApplicationsTest extends PageTestBase {

    /**
     * Sends a down, two moves and an up at x 600, 560, 450 and 400, all at y 50 and 20 ms apart.
     * In total the finger moves 200 px to the left.
     */
    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        float[] xs = {600, 560, 450, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], 50, 0));
    }

    @Test
    public void unallocatedMembersSwipeAndBatchDelete() {
        MyEmptyActivity a = enter(home(), R.id.ll_view3, weifenpeiPage.class);
        RecyclerView rv = view(a, R.id.layout_recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("孙悦", text(row(rv, 0), R.id.tv_view1));
        assertEquals("139****0008", text(row(rv, 1), R.id.tv_view2));
        assertTrue(text(a, R.id.tv_wei).startsWith("共有2名学员还未分配科室"));

        // Outside edit mode a row click opens the member, whose id ou07 is the "index" extra.
        row(rv, 0).findViewById(R.id.ll_viewswipe).performClick();
        assertEquals("ou07", waitStarted().getStringExtra("index"));

        // 左滑露出删除键，点它删掉这一个
        View swipe = row(rv, 1).findViewById(R.id.ll_viewswipe);
        swipeLeft(swipe);
        // A negative translation means the row's content has moved left to reveal the delete key.
        assertTrue(swipe.getTranslationX() < 0);
        row(rv, 1).findViewById(R.id.tv_shanchu).performClick();
        // The header count drops from 2 to 1 once the deletion has been answered.
        waitFor(() -> text(a, R.id.tv_wei).startsWith("共有1名"));
        assertEquals(1, rv.getAdapter().getItemCount());

        // 编辑：点行选中/取消，全选，确认后批量删除，退出编辑
        View bar = view(a, R.id.ll_view);
        view(a, R.id.tv_right).performClick();
        assertEquals("取消", text(a, R.id.tv_right));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // In edit mode a row click toggles the row's selection instead of opening the member.
        row(rv, 0).findViewById(R.id.ll_viewswipe).performClick();
        assertTrue(row(rv, 0).findViewById(R.id.im_view).isSelected());
        row(rv, 0).findViewById(R.id.ll_viewswipe).performClick();
        assertFalse(row(rv, 0).findViewById(R.id.im_view).isSelected());
        // tv_quanxian selects every row.
        bar.findViewById(R.id.tv_quanxian).performClick();
        assertTrue(row(rv, 0).findViewById(R.id.im_view).isSelected());
        bar.findViewById(R.id.tv_shanchu).performClick();
        // Waits a second before confirming on the dialog's sure_btn.
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        // With every member deleted, the count reads 0, the empty view shows, and edit mode closes
        // by itself.
        waitFor(() -> text(a, R.id.tv_wei).startsWith("共有0名"));
        assertEquals("暂无数据", text(row(rv, 0), R.id.textView));
        assertEquals("编辑", text(a, R.id.tv_right));
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void applicationsApproveAndRejectOneOrMany() {
        MyEmptyActivity a = enter(home(), R.id.ll_view4, shenqingrenPage.class);
        RecyclerView rv = view(a, R.id.layout_recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals("0003", text(row(rv, 2), R.id.tv_view1));
        assertEquals("137****0003", text(row(rv, 2), R.id.tv_view2));
        assertEquals("由 何主任 审核拒绝", text(row(rv, 4), R.id.tv_viewshenh));
        // Row 4 has already been rejected, so its approve button is hidden.
        assertEquals(View.GONE, row(rv, 4).findViewById(R.id.tv_tongguo).getVisibility());

        // tv_juj rejects one application. The row then names the current user as the reviewer.
        row(rv, 0).findViewById(R.id.tv_juj).performClick();
        waitFor(() -> row(rv, 0).findViewById(R.id.tv_viewshenh).isShown());
        assertEquals("由 林护士长 审核拒绝", text(row(rv, 0), R.id.tv_viewshenh));
        row(rv, 1).findViewById(R.id.tv_tongguo).performClick();
        waitFor(() -> "由 林护士长 审核通过".equals(text(row(rv, 1), R.id.tv_viewshenh)));

        // 编辑：待审核行可选，批量通过一个、批量拒绝一个，各自退出编辑；编辑外点行不选中，上拉加载后选中的仍送出
        row(rv, 3).performClick();
        View bar = view(a, R.id.ll_view);
        SmartRefreshLayout refresh = view(a, R.id.refresh_widget);
        // The arrays pair by index: on the first pass row 2 is approved with tv_view2, and on the
        // second pass row 3 is rejected with tv_view1.
        String[] results = {"审核通过", "审核拒绝"};
        int[] buttons = {R.id.tv_view2, R.id.tv_view1};
        for (int i = 0; i < 2; i++) {
            int pos = 2 + i;
            pause();
            view(a, R.id.tv_right).performClick();
            assertEquals(View.VISIBLE, bar.getVisibility());
            // In edit mode the per-row reject button is hidden, even on pending rows.
            assertEquals(View.GONE, row(rv, pos).findViewById(R.id.tv_juj).getVisibility());
            row(rv, pos).performClick();
            assertTrue(row(rv, pos).findViewById(R.id.im_view).isSelected());
            // Loads more while a row is selected. The selection must survive the load and still be
            // sent.
            assertTrue(refresh.autoLoadMore());
            waitFor(() -> "None".equals(refresh.getState().toString()));
            pause();
            bar.findViewById(buttons[i]).performClick();
            // The batch result lands on the selected row, and edit mode closes after each batch.
            waitFor(() -> ("由 林护士长 " + results[pos - 2]).equals(text(row(rv, pos), R.id.tv_viewshenh)));
            assertEquals("编辑", text(a, R.id.tv_right));
            assertEquals(View.GONE, bar.getVisibility());
        }
    }
}
