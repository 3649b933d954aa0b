/*
 * Checks the three tabs of MainActivity after an admin login: the members tab's counters and the
 * six entries it opens, the statistics tab's figures, and the me tab's copy, share, image-save and
 * server-switch actions. A tab is found by looking for a view id among the ViewPager's children,
 * so the tab must exist as a child before it is asked for. Where a tab gets its data from a second
 * answer, the test reads a private fragment field through reflection and waits until it is set
 * before clicking.
 */
package com.eltadex.hospital.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyEmptyActivity;
import com.eltadex.hospital.ui.MainActivity;
import com.eltadex.hospital.ui.page.PageTestBase;
import com.eltadex.hospital.ui.page.YaoqingPage;
import com.eltadex.hospital.ui.page.ZuzhiPage;
import com.eltadex.hospital.ui.page.qiehuanPage;
import com.eltadex.hospital.ui.page.shenqingrenPage;
import com.eltadex.hospital.ui.page.weifenpeiPage;
import com.eltadex.hospital.utils.SpUtils;
import com.eltadex.hospital.view.MyViewDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tabs: members (counters, entries), statistics, me. */
public class HomeTabsTest extends PageTestBase {

    /** The tab page holding the view with this id. */
    private static View tab(MainActivity main, int id) {
        // Returns the first pager child whose subtree holds the id. A tab that has not been
        // created as a child makes this throw, which is why tabs are selected with a click first.
        ViewGroup pager = view(main, R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(id) != null) return pager.getChildAt(i);
        }
        throw new AssertionError("no tab with " + id);
    }

    /**
     * getDeclaredField looks only at the owner's own class, so inherited fields are not found.
     * Reflection errors are turned into assertion failures.
     */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void membersTabCountsAndOpensItsPages() {
        MainActivity main = home();
        View members = tab(main, R.id.tv_num1);
        // Waiting until the second counter has text means the answer has been shown before any
        // counter is read.
        waitFor(() -> text(members, R.id.tv_num2).length() > 0);
        assertEquals("2", text(members, R.id.tv_num1));
        assertEquals("4", text(members, R.id.tv_num2));
        // With these figures the third counter is hidden rather than shown.
        assertEquals(View.GONE, members.findViewById(R.id.tv_num3).getVisibility());

        // The two arrays run in parallel: the id at index i must start the page class at the same
        // index. ll_view2 and ll_view5 both lead to YaoqingPage.
        int[] ids = {R.id.ll_view1, R.id.ll_view2, R.id.ll_view3, R.id.ll_view4, R.id.ll_view5, R.id.tv_qiehuan};
        Class<?>[] pages = {ZuzhiPage.class, YaoqingPage.class, weifenpeiPage.class, shenqingrenPage.class, YaoqingPage.class, qiehuanPage.class};
        for (int i = 0; i < ids.length; i++) {
            members.findViewById(ids[i]).performClick();
            // follow checks that the intent's "position" extra names the page. The pager field
            // then holds the page object that MyEmptyActivity built from it.
            MyEmptyActivity page = follow(pages[i]);
            assertEquals(pages[i], page.pager.getClass());
        }
    }

    @Test
    public void statisticsTabShowsTheServersFigures() {
        MainActivity main = home();
        // rb_view2 selects the statistics tab. tv_view13 is only found inside that tab.
        view(main, R.id.rb_view2).performClick();
        View stats = tab(main, R.id.tv_view13);
        // The last figure ends in "%" only once the answer has been shown, so all twelve values
        // are read after this point.
        waitFor(() -> text(stats, R.id.tv_view12).endsWith("%"));
        // Each figure pairs by index with the id below it. For example, tv_view7 must read
        // 13:20:00 and tv_view12 must read 75.0%.
        String[] figures = {"8", "22", "5", "60", "29", "31", "13:20:00", "1:40:00", "44.4", "5", "5", "75.0%"};
        int[] ids = {R.id.tv_view1, R.id.tv_view2, R.id.tv_view3, R.id.tv_view4, R.id.tv_view5, R.id.tv_view6,
                R.id.tv_view7, R.id.tv_view8, R.id.tv_view9, R.id.tv_view10, R.id.tv_view11, R.id.tv_view12};
        for (int i = 0; i < ids.length; i++) assertEquals(figures[i], text(stats, ids[i]));
        // The note must carry a date and then an hour whose last digit is even (0, 2, 4, 6 or 8),
        // followed by :00:00, so only even hours pass.
        assertTrue(text(stats, R.id.tv_view13).matches("（下次数据更新时间\\d{4}-\\d\\d-\\d\\d  \\d*[02468]:00:00）"));
    }

    @Test
    public void meTabCopyAndShareWaitForTheirAnswers() {
        MainActivity main;
        synchronized (server) { // the server answers nothing meanwhile
            main = home();
            view(main, R.id.rb_view3).performClick();
            View me = tab(main, R.id.tv_qiehj);
            // The three entries are clicked while the server is held, so none of them has its
            // answer yet when clicked.
            for (int id : new int[]{R.id.ll_view1, R.id.ll_view2, R.id.ll_view3}) click(me.findViewById(id));
        }
        // An empty clipboard shows that the copy waits for its answer instead of copying missing
        // data.
        assertFalse(((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void meTabCopiesSharesAndSwitchesServer() {
        MainActivity main = home();
        view(main, R.id.rb_view3).performClick();
        View me = tab(main, R.id.tv_qiehj);
        waitFor(() -> text(me, R.id.tv_name).length() > 0);
        assertEquals("林护士长", text(me, R.id.tv_name));
        // the links come with the org's details, a second answer
        Object page = ((List<?>) field(main, "mFragmentList")).get(2);
        // Index 2 of mFragmentList is the me tab's fragment. A non-null sBean shows that the
        // organisation details have arrived, which the links below need.
        waitFor(() -> field(page, "sBean") != null);

        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy replaces the primary clip. ll_view1 and ll_view3 copy different links.
        me.findViewById(R.id.ll_view1).performClick();
        assertEquals("https://bjyy.admin.nurse.example.com", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        idle(100);
        me.findViewById(R.id.ll_view3).performClick();
        assertEquals("https://m.nurse.example.com/bjyy", clip.getPrimaryClip().getItemAt(0).getText().toString());
        idle(100);

        me.findViewById(R.id.ll_view2).performClick();
        // ShareAction.last holds the latest share. Its web media carries a link that includes the
        // package name, and a title that includes the user's name.
        UMWeb web = (UMWeb) ShareAction.last.media;
        assertEquals("https://sj.qq.com/myapp/detail.htm?apkName=" + main.getPackageName() + "&info=C4CC9BC076CD6E37ED4C3B3B462CE091&shareSource=wechatFriend", web.url);
        assertEquals("林护士长邀请你下载使用", web.title);
        idle(100);

        // 两个分享图片弹窗：没有存储权限时不保存（先去申请），有权限时保存；分享把画出的图交给分享
        me.findViewById(R.id.ll_view7).performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_view1).performClick();
        assertEquals("复制成功", toast());
        assertNotNull(shadowOf(main).getLastRequestedPermission());
        idle(100);
        // Granting both storage permissions to the application lets the saves below go through.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int id : new int[]{R.id.ll_view7, R.id.ll_view8}) {
            me.findViewById(id).performClick();
            idle(100);
            Dialog d = ShadowDialog.getLatestDialog();
            // Images are counted before and after, so each save must add exactly one.
            int stored = storedImages();
            d.findViewById(R.id.tv_view1).performClick();
            assertEquals("保存成功", toast());
            assertEquals(stored + 1, storedImages());
            // A successful save also closes the dialog.
            assertFalse(d.isShowing());
            idle(100);
            me.findViewById(id).performClick();
            idle(100);
            // The reopened dialog's tv_view2 shares, and the shared media must carry a bitmap.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_view2).performClick();
            assertNotNull(((UMImage) ShareAction.last.media).bitmap);
            idle(100);
        }

        // The first five checks each run before a tap, so the dialog must be absent after taps one
        // to four. The check that follows the loop expects it to exist after the fifth tap.
        for (int i = 0; i < 5; i++) {
            assertNull(MyViewDialog.getMyViewDialog(main));
            me.findViewById(R.id.tv_qiehj).performClick();
            idle(100);
        }
        View dialog = MyViewDialog.getMyViewDialog(main);
        // tv_view3 picks the server that is stored as "2" under "服务器类型".
        dialog.findViewById(R.id.tv_view3).performClick();
        assertEquals("2", SpUtils.getStr("服务器类型"));
    }
}
