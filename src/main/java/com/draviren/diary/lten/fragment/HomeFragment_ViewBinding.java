/*
 * ButterKnife binding for HomeFragment. The constructor looks up the top bar, the RecyclerView and
 * three header TextViews by id in the inflated view and assigns them to the fragment's fields.
 * unbind nulls those fields and drops the fragment reference, so a second unbind throws
 * IllegalStateException.
 */
package com.draviren.diary.lten.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviren.diary.lten.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is absent or of another
    // type, so the layout must contain all five ids.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran; the binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a failure while nulling still leaves the
    // binding marked as unbound.
    this.target = null;

    target.topBar = null;
    target.mRecyclerView = null;
    target.title = null;
    target.day = null;
    target.date = null;
  }
}
