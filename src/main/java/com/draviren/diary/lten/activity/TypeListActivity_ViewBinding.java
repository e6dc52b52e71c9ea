/*
 * Assigns TypeListActivity's list, top bar and two banner containers from its layout, and sets
 * those fields back to null on unbind.
 */
package com.draviren.diary.lten.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviren.diary.lten.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TypeListActivity_ViewBinding implements Unbinder {
  private TypeListActivity target;

  @UiThread
  public TypeListActivity_ViewBinding(TypeListActivity target) {
    // Without an explicit source view, the views are looked up in the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeListActivity_ViewBinding(TypeListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so all four views must
    // exist in the layout.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.banner_view2, "field 'bannerView2'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeListActivity target = this.target;
    // unbind may run only once; clearing target first makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.topBar = null;
    target.bannerView2 = null;
    target.bannerView = null;
  }
}
