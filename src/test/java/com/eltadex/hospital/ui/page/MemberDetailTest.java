/*
 * Reaches xiangqingPage by searching for a member by name. It then checks the detail fields, the
 * three record lists and their paging through SmartRefreshLayout, the empty view, and removing a
 * member. Load-more and refresh are driven with autoLoadMore and autoRefresh. The end of a list
 * shows as the state returning to None and autoLoadMore returning false.
 */
package com.eltadex.hospital.ui.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyEmptyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member detail (xiangqingPage): its fields, its three paged record lists, removing the member. */
public class MemberDetailTest extends PageTestBase {

    /**
     * Set by detailOf and kept, so the removal test can return to the same search list after the
     * detail closes.
     */
    private MyEmptyActivity search;

    /** home → 组织架构 → 搜索 → the member's row → detail. */
    private MyEmptyActivity detailOf(String name) {
        // The search must narrow to exactly one real row, one with tv_view1 and not the empty
        // view, before the row is clicked. The name therefore has to match a single member.
        search = enter(enter(home(), R.id.ll_view1, ZuzhiPage.class), R.id.ll_viewsousuo, SousuoPage.class);
        RecyclerView rv = view(search, R.id.rv_view);
        ((EditText) view(search, R.id.tv_view5)).setText(name);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && row(rv, 0).findViewById(R.id.tv_view1) != null);
        row(rv, 0).performClick();
        MyEmptyActivity detail = follow(xiangqingPage.class);
        // Returns only after the detail has filled tv_name1.
        waitFor(() -> text(detail, R.id.tv_name1).length() > 0);
        return detail;
    }

    /**
     * Compares icons by the resource id the drawable was created from, as read through
     * Robolectric's shadow.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.im_view)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheMemberAndPagesItsRecords() {
        MyEmptyActivity detail = detailOf("李静");
        assertEquals("李静", text(detail, R.id.tv_name));
        assertEquals("139****0001", text(detail, R.id.tv_view1));
        assertEquals("心血管内科", text(detail, R.id.tv_view2));
        assertEquals("主管护师", text(detail, R.id.tv_view3));
        assertEquals("带教老师,静疗专科", text(detail, R.id.tv_view4));

        // 课程记录：22 门，每页 20，加载更多到 hasNextPage 为 false 为止
        MyEmptyActivity courses = enter(detail, R.id.ll_view7, kechengjlPage.class);
        RecyclerView rv = view(courses, R.id.layout_recyclerView);
        SmartRefreshLayout refresh = view(courses, R.id.refresh_widget);
        // The first page holds 20 of the 22 courses.
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals("基础护理技术操作规范", text(row(rv, 0), R.id.tv_view1));
        assertEquals("失效日期：2025-01-01 23:59:59", text(row(rv, 0), R.id.tv_view5));
        assertEquals(R.drawable.icon_shouxiao2, icon(row(rv, 0)));
        // A true result means a load started. It brings the last two courses, making 22.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rv.getAdapter().getItemCount() == 22);
        assertEquals(R.drawable.icon_shouxiao1, icon(row(rv, 21)));
        // After the last page the state is back to None, and a further autoLoadMore returns false.
        assertEquals("None", refresh.getState().toString());
        assertFalse(refresh.autoLoadMore());
        // A refresh goes back to the first 20 and turns load-more on again, so 22 can be reached
        // again.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> rv.getAdapter().getItemCount() == 20 && "None".equals(refresh.getState().toString()));
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rv.getAdapter().getItemCount() == 22);

        // 学习记录
        MyEmptyActivity studies = enter(detail, R.id.ll_view8, kechengjlPage2.class);
        RecyclerView rv2 = view(studies, R.id.layout_recyclerView);
        waitFor(() -> rv2.getAdapter().getItemCount() == 3);
        assertEquals("学习 总进度100%", text(row(rv2, 0), R.id.tv_view2));
        assertTrue(text(studies, R.id.tv_time).startsWith("（下次数据 更新时间 "));

        // 考试记录：92 分及格，56 分不及格
        MyEmptyActivity exams = enter(detail, R.id.ll_view9, kechengjlPage3.class);
        RecyclerView rv3 = view(exams, R.id.layout_recyclerView);
        waitFor(() -> rv3.getAdapter().getItemCount() == 3);
        assertEquals("答题时长：38分20秒", text(row(rv3, 0), R.id.tv_view5));
        // Pass and fail are told apart by resource id: icon_jige1 on the first row and icon_jige2
        // on the third.
        assertEquals(R.drawable.icon_jige1, icon(row(rv3, 0)));
        assertEquals(R.drawable.icon_jige2, icon(row(rv3, 2)));
        // 只有一页：上拉再要一页，空页关上加载更多，列表不变
        SmartRefreshLayout refresh3 = view(exams, R.id.refresh_widget);
        assertTrue(refresh3.autoLoadMore());
        waitFor(() -> "None".equals(refresh3.getState().toString()));
        assertEquals(3, rv3.getAdapter().getItemCount());
        assertFalse(refresh3.autoLoadMore());
    }

    @Test
    public void recordsOfAMemberWithoutAnyShowTheEmptyView() {
        // 孙悦 has no course records, so the list holds only the empty-view row.
        MyEmptyActivity courses = enter(detailOf("孙悦"), R.id.ll_view7, kechengjlPage.class);
        RecyclerView rv = view(courses, R.id.layout_recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("暂无数据", text(row(rv, 0), R.id.textView));
    }

    @Test
    public void removeMemberRemovesItOnTheServerAndClosesThePage() {
        MyEmptyActivity detail = detailOf("王芳");
        view(detail, R.id.tv_yichu).performClick();
        // The detail finishes once the removal has been answered.
        waitFor(detail::isFinishing);

        // 列表里还有她：再点开，详情答"学员不存在"，点课程记录什么也不开
        RecyclerView rv = view(search, R.id.rv_view);
        // Two real-time pauses, over two seconds in all, come before the stale row is clicked
        // again.
        pause();
        pause();
        row(rv, 0).performClick();
        click(view(follow(xiangqingPage.class), R.id.ll_view7));
        // Nothing is started from the courses entry of a member who no longer exists.
        assertNull(nextStarted());

        ((EditText) view(search, R.id.tv_view5)).setText("王芳");
        waitFor(() -> row(rv, 0).findViewById(R.id.textView) != null);
    }
}
