/*
 * Binds weifenpeiPage's own views after the base ListPage_ViewBinding: llLine, llView and the
 * TextView tvWei. It also routes clicks on tv_quanxian to 点击全选 and clicks on tv_shanchu to 点击删除.
 * The clickable views are kept in fields so unbind can detach their listeners. unbind clears the
 * page's fields and listeners, then the base bindings, and throws if it is run a second time.
 */
package com.eltadex.hospital.ui.page;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;
import com.eltadex.nurse.base.ListPage_ViewBinding;

public class weifenpeiPage_ViewBinding extends ListPage_ViewBinding {
  private weifenpeiPage target;

  private View tvQuanxian;

  private View tvShanchu;

  public weifenpeiPage_ViewBinding(final weifenpeiPage target, View source) {
    super(target, source);

    this.target = target;

    target.llLine = Utils.findRequiredView(source, R.id.ll_line, "field 'llLine'");
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    // findRequiredViewAsType also checks that the view is a TextView and throws if it is not.
    target.tvWei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tvWei'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_quanxian, "method '点击全选'");
    tvQuanxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击全选();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shanchu, "method '点击删除'");
    tvShanchu = view;
    // A quick repeat tap is dropped by the debouncing listener, so one tap opens one confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击删除();
      }
    });
  }

  @Override
  public void unbind() {
    weifenpeiPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLine = null;
    target.llView = null;
    target.tvWei = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released page.
    tvQuanxian.setOnClickListener(null);
    tvQuanxian = null;
    tvShanchu.setOnClickListener(null);
    tvShanchu = null;

    super.unbind();
  }
}
