/*
 * Fills ImageActivity's list, banner container and back button from the views with matching ids
 * under a root view, and clears the same three fields on unbind.
 */
package com.draviren.diary.lten.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviren.diary.lten.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  /**
   * The activity window's decor view is used as the search root.
   */
  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.bannerView = null;
    target.back = null;
  }
}
