/*
 * Opens YaoqingPage from the members tab and checks the link and title it shares. It then checks
 * the QR page: its two captions, the QR bitmap loaded into the image, saving that image once
 * permission is granted, and sharing a bitmap drawn from the layout.
 */
package com.eltadex.hospital.ui.page;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.eltadex.hospital.R;
import com.eltadex.hospital.base.MyEmptyActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Invite (YaoqingPage) and the QR page (erWeimaPage). */
public class InviteTest extends PageTestBase {

    @Test
    public void inviteSharesTheLinkAndTheQrPage() {
        MyEmptyActivity invite = enter(home(), R.id.ll_view5, YaoqingPage.class);
        // Cleared so that the wait below sees only this page's share, not one left over from
        // earlier.
        ShareAction.last = null;
        view(invite, R.id.ll_view1).performClick();
        waitFor(() -> ShareAction.last != null);
        UMWeb web = (UMWeb) ShareAction.last.media;
        assertEquals("https://m.nurse.example.com/bjyy/invite?orgId=org01&shareUserId=a01&shareSource=wechatFriend", web.url);
        assertEquals("林护士长邀请你加入滨江市第一人民医院", web.title);

        MyEmptyActivity qr = enter(invite, R.id.ll_view2, erWeimaPage.class);
        waitFor(() -> text(qr, R.id.tv_name1).length() > 0 && text(qr, R.id.tv_name2).length() > 0);
        assertEquals("林护士长 邀请你加入", text(qr, R.id.tv_name1));
        assertEquals("滨江市第一人民医院", text(qr, R.id.tv_name2));
        // Glide 从服务器取来二维码图，换下占位色
        ImageView im = view(qr, R.id.im_view);
        waitFor(() -> im.getDrawable() instanceof BitmapDrawable);

        shadowOf(qr.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Images are counted before the save, so the save must add exactly one.
        int stored = storedImages();
        view(qr, R.id.tv_view1).performClick();
        assertEquals("保存成功", toast());
        assertEquals(stored + 1, storedImages());
        idle(100);
        view(qr, R.id.tv_view2).performClick();
        // The shared bitmap is as wide as ll_view1, which shows the image is drawn from that view.
        assertEquals(view(qr, R.id.ll_view1).getWidth(), ((UMImage) ShareAction.last.media).bitmap.getWidth());
    }
}
