/*
 * Connects eight views in MeFragment's layout to its click handlers by id, and removes those
 * listeners on unbind. Each view is found with findRequiredView, which throws if the id is absent,
 * and is kept in a field so unbind can detach its listener. Every listener is a
 * DebouncingOnClickListener, and only the tv_qiehj handler passes the clicked view on. The sole
 * constructor needs the caller to supply the source view.
 */
package com.eltadex.hospital.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * These fields keep each wired view only so that unbind can clear its listener.
   */
  private View tvQiehjView;

  private View llView1;

  private View llView2;

  private View llView3;

  private View tvTuiachuView;

  private View tvQiehuanView;

  private View llView7;

  private View llView8;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    View view;
    tvQiehjView = Utils.findRequiredView(source, R.id.tv_qiehj, "method '点击切换服务器'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted reset
    // runs. Taps in quick succession therefore count once, including for 点击切换服务器's counter.
    tvQiehjView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击切换服务器(p0);
      }
    });
    // The shared local is reused for each lookup, and its value is copied into a field before the
    // listener is set, because unbind needs it later.
    view = Utils.findRequiredView(source, R.id.ll_view1, "method '点击复制管理后台'");
    llView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击复制管理后台();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view2, "method '点击分享app'");
    llView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击分享app();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view3, "method '点击复制网页版'");
    llView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击复制网页版();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuiachu, "method '点击Tuichu'");
    tvTuiachuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击Tuichu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiehuan, "method '点击切换'");
    tvQiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击切换();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view7, "method '分享图片1'");
    llView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.分享图片1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view8, "method '分享图片2'");
    llView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.分享图片2();
      }
    });
  }

  @Override
  public void unbind() {
    // Checked first, so a second call throws before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The listeners capture the constructor's target parameter, not this field, so nulling the
    // field alone would not stop them from calling the page; detaching each listener below does.
    target = null;

    // Removing each listener drops the view's reference to the listener and through it to the
    // page, and the field is then nulled.
    tvQiehjView.setOnClickListener(null);
    tvQiehjView = null;
    llView1.setOnClickListener(null);
    llView1 = null;
    llView2.setOnClickListener(null);
    llView2 = null;
    llView3.setOnClickListener(null);
    llView3 = null;
    tvTuiachuView.setOnClickListener(null);
    tvTuiachuView = null;
    tvQiehuanView.setOnClickListener(null);
    tvQiehuanView = null;
    llView7.setOnClickListener(null);
    llView7 = null;
    llView8.setOnClickListener(null);
    llView8 = null;
  }
}
