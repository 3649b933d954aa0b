/*
 * ButterKnife binding that fills JsActivity's view fields from the layout. It also wires im_guanbi
 * to 关闭 and tv_qiehuan to 点击切换 through debouncing listeners. unbind clears the fields and
 * listeners, and can run only once.
 */
package com.eltadex.hospital.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class JsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, which marks the binding as cleared.
     */
    private JsActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View viewImGuanbi;

    private View viewTvQiehuan;

    public JsActivity_ViewBinding(JsActivity target) {
        // Uses the window's decor view as the root, so it needs the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public JsActivity_ViewBinding(JsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.JSBridgeWebView, "field 'webView'", WebView.class);
        target.pro = Utils.findRequiredViewAsType(source, R.id.js_pro, "field 'pro'", ProgressBar.class);
        target.rlParent = Utils.findRequiredView(source, R.id.js_statusbar_rl_parent, "field 'rlParent'");
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.js_statusbar_img_left, "field 'imgLeft'", ImageView.class);
        // im_guanbi is both a field and a click target, so it is found once and then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.im_guanbi, "field 'imGuanbi' and method '关闭'");
        target.imGuanbi = Utils.castView(view, R.id.im_guanbi, "field 'imGuanbi'", ImageView.class);
        viewImGuanbi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.关闭();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.js_statusbar_tv_title, "field 'tvTitle'", TextView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
        // tv_qiehuan is bound only for its click, and no field is kept on the activity.
        view = Utils.findRequiredView(source, R.id.tv_qiehuan, "method '点击切换'");
        viewTvQiehuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.点击切换();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target has already been
        // nulled.
        JsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields become null, so any use of them after unbind fails.
        target.webView = null;
        target.pro = null;
        target.rlParent = null;
        target.imgLeft = null;
        target.imGuanbi = null;
        target.tvTitle = null;
        target.mFrameLayout = null;

        // The listeners are removed so that the views no longer hold the handlers that call the
        // activity.
        viewImGuanbi.setOnClickListener(null);
        viewImGuanbi = null;
        viewTvQiehuan.setOnClickListener(null);
        viewTvQiehuan = null;
    }
}
