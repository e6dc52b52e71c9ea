/*
 * Connects ShowPourActivity's list and three buttons to the views in its layout, and clears those
 * fields again on unbind.
 */
package com.draviren.diary.lten.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviren.diary.lten.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ShowPourActivity_ViewBinding implements Unbinder {
  private ShowPourActivity target;

  @UiThread
  public ShowPourActivity_ViewBinding(ShowPourActivity target) {
    // Without an explicit source view, the views are looked up in the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPourActivity_ViewBinding(ShowPourActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or it has another type, so the
    // layout must contain all four views.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", QMUIAlphaImageButton.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", QMUIAlphaImageButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPourActivity target = this.target;
    // unbind works only once; target is set to null first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.delete = null;
    target.add = null;
    target.back = null;
  }
}
