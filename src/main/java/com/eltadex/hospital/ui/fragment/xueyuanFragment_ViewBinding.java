/*
 * Connects xueyuanFragment to its inflated layout. The constructor looks up three counter
 * TextViews and six clickable views by id, stores them, and routes each click to one of the
 * fragment's handler methods. unbind reverses every step so that neither object keeps references
 * to the other. The constructor runs once after the layout exists, and unbind may be called at
 * most once after it.
 */
package com.eltadex.hospital.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltadex.hospital.R;

public class xueyuanFragment_ViewBinding implements Unbinder {
  private xueyuanFragment target;

  private View llView1;

  private View llView2;

  private View llView3;

  private View llView4;

  private View llView5;

  private View tvQiehuan;

  public xueyuanFragment_ViewBinding(final xueyuanFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, and each view is also kept in its own field
    // so that unbind can detach its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_view1, "method '点击组织架构'");
    llView1 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a fast double tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击组织架构();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view2, "method '点击所在科室'");
    llView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击所在科室();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view3, "method '点击未分配学员'");
    llView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击未分配学员();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view4, "method '点击申请人列表'");
    llView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击申请人列表();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view5, "method '点击邀请学员'");
    llView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击邀请学员();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiehuan, "method '点击切换'");
    tvQiehuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.点击切换();
      }
    });
  }

  @Override
  public void unbind() {
    xueyuanFragment target = this.target;
    // A second unbind fails here instead of reaching the fields below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;

    llView1.setOnClickListener(null);
    llView1 = null;
    llView2.setOnClickListener(null);
    llView2 = null;
    llView3.setOnClickListener(null);
    llView3 = null;
    llView4.setOnClickListener(null);
    llView4 = null;
    llView5.setOnClickListener(null);
    llView5 = null;
    tvQiehuan.setOnClickListener(null);
    tvQiehuan = null;
  }
}
