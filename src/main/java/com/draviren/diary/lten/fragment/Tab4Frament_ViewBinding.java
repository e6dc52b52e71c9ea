/*
 * ButterKnife binding for Tab4Frament. It assigns the top bar, the countdown TextView and the
 * start/stop Button from the inflated view to the fragment's fields. unbind nulls them and clears
 * its fragment reference, and a repeated unbind throws IllegalStateException.
 */
package com.draviren.diary.lten.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draviren.diary.lten.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Frament_ViewBinding implements Unbinder {
  private Tab4Frament target;

  public Tab4Frament_ViewBinding(Tab4Frament target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.tomatoView = Utils.findRequiredViewAsType(source, R.id.tomatoView, "field 'tomatoView'", TextView.class);
    // The layout's cancel id binds to btnCancel, the button whose label switches between the start
    // and give-up states.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    Tab4Frament target = this.target;
    // A null target means the bindings were already cleared, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tomatoView = null;
    target.btnCancel = null;
  }
}
