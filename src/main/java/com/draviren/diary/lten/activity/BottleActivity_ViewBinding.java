/*
 * Assigns the nine BindView fields of BottleActivity from a view tree and sets them all back to
 * null on unbind. Every lookup is required. The source tree must hold each id with a matching view
 * type, and the first missing or mistyped view stops binding with an exception that names its
 * field.
 */
package com.draviren.diary.lten.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviren.diary.lten.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class BottleActivity_ViewBinding implements Unbinder {
  private BottleActivity target;

  public BottleActivity_ViewBinding(BottleActivity target) {
    // The decor view holds the activity's content only after setContentView, so this constructor
    // depends on that order.
    this(target, target.getWindow().getDecorView());
  }

  public BottleActivity_ViewBinding(BottleActivity target, View source) {
    // target is the only state this class holds; it is kept so unbind can reach the same activity.
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.salve = Utils.findRequiredViewAsType(source, R.id.salve, "field 'salve'", QMUIAlphaImageButton.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.banner_view2, "field 'bannerView2'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", FrameLayout.class);
    target.bgv = Utils.findRequiredViewAsType(source, R.id.bgv, "field 'bgv'", ImageView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BottleActivity target = this.target;
    // This guards against unbinding twice: the first call sets target to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared so the activity keeps no view references after unbind.
    target.back = null;
    target.title = null;
    target.author = null;
    target.img = null;
    target.salve = null;
    target.bannerView2 = null;
    target.bannerView = null;
    target.bgv = null;
    target.cl = null;
  }
}
