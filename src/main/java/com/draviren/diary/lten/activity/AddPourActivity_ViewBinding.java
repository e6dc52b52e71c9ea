/*
 * Wires AddPourActivity's seven view fields to the layout ids in its constructor and clears them
 * in unbind. Each lookup is required and type-checked, so a missing id or a view of another class
 * throws at construction, with the field's name in the message.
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

public class AddPourActivity_ViewBinding implements Unbinder {
  private AddPourActivity target;

  public AddPourActivity_ViewBinding(AddPourActivity target) {
    // Uses the decor view as root, covering the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public AddPourActivity_ViewBinding(AddPourActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'et_content'", EditText.class);
    target.et_weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'et_weather'", EditText.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so it can be nulled before the views are cleared; a second call
    // finds null and throws.
    AddPourActivity target = this.target;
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
