/*
 * Binds the seven view fields of a LogActivity to views found by resource id under one root view,
 * and clears them again on unbind. The constructor does every lookup at once. unbind may be called
 * only once, and after it the binding keeps no reference to the activity.
 */
package com.draviren.diary.lten.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviren.diary.lten.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LogActivity_ViewBinding implements Unbinder {
  private LogActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public LogActivity_ViewBinding(LogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogActivity_ViewBinding(LogActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'et_content'", EditText.class);
    target.et_weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'et_weather'", EditText.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LogActivity target = this.target;
    // A second unbind throws because the first one nulled target. Nulling the activity's fields
    // afterwards drops its references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.et_title = null;
    target.et_content = null;
    target.et_weather = null;
    target.add = null;
    target.img = null;
    target.bannerView = null;
  }
}
