/*
 * Assigns ShowNoteActivity's four bound fields from required views under a root view and nulls
 * them in unbind. It attaches no listeners, because the activity wires its own in init. A missing
 * id or wrong view type makes the lookup throw.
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

public class ShowNoteActivity_ViewBinding implements Unbinder {
  private ShowNoteActivity target;

  /**
   * The decor view is the root, so the content view must be set before this runs.
   */
  @UiThread
  public ShowNoteActivity_ViewBinding(ShowNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowNoteActivity_ViewBinding(ShowNoteActivity target, View source) {
    this.target = target;

    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", QMUIAlphaImageButton.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", QMUIAlphaImageButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are nulled, so a second call reaches the exception.
    ShowNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.add = null;
    target.delete = null;
    target.back = null;
  }
}
