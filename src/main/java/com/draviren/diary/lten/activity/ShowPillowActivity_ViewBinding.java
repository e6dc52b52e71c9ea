/*
 * Assigns ShowPillowActivity's four bound fields from required views under a root view and nulls
 * them in unbind. No listeners are attached here, since the activity sets its own in init. A
 * missing id or wrong view type makes the lookup throw.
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

public class ShowPillowActivity_ViewBinding implements Unbinder {
  private ShowPillowActivity target;

  /**
   * The decor view is the lookup root, so setContentView must already have run.
   */
  @UiThread
  public ShowPillowActivity_ViewBinding(ShowPillowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPillowActivity_ViewBinding(ShowPillowActivity target, View source) {
    this.target = target;

    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", QMUIAlphaImageButton.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", QMUIAlphaImageButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first means a second unbind throws instead of repeating the work.
    ShowPillowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.delete = null;
    target.add = null;
    target.back = null;
  }
}
