/*
 * Assigns the seven view fields of CountDateActivity from a view tree and sets them back to null
 * on unbind, so the activity keeps no view references afterwards. Each lookup is required and
 * typed. If an id is absent or belongs to a different view class, binding fails with an exception
 * that names the field.
 */
package com.draviren.diary.lten.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviren.diary.lten.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CountDateActivity_ViewBinding implements Unbinder {
  private CountDateActivity target;

  public CountDateActivity_ViewBinding(CountDateActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CountDateActivity_ViewBinding(CountDateActivity target, View source) {
    this.target = target;

    // Some field names differ from their ids: topBar comes from topbar and mRecyclerView from
    // main_recycler_view, so renaming one side means updating the other.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.banner_view2, "field 'bannerView2'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CountDateActivity target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mRecyclerView = null;
    target.title = null;
    target.day = null;
    target.date = null;
    target.bannerView2 = null;
    target.bannerView = null;
  }
}
