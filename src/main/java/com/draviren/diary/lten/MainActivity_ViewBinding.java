/*
 * Connects MainActivity to its layout. It looks up the banner container and the mine button into
 * the activity's fields, and sends taps on ten views, mine included, to the activity's single
 * onClick, which must tell them apart by the view it receives. Each clickable view is also kept
 * here so unbind can detach its listener. Build the binding after the layout is in the window, and
 * unbind it only once.
 */
package com.draviren.diary.lten;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; a second unbind uses that null to detect the repeat.
   */
  private MainActivity target;

  private View mineView;

  private View pourView;

  private View joinView;

  private View countdownView;

  private View spaceView;

  private View img1View;

  private View img2View;

  private View img3View;

  private View img4View;

  private View recordView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // mine is both a bound field and a click source, so it is looked up once as a plain View and
    // then cast instead of being found twice.
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onClick'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", QMUIAlphaImageButton.class);
    mineView = view;
    // The debouncing listener stops a burst of fast taps from each reaching onClick; every view
    // here shares that behaviour and the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are click-only: nothing is stored on the activity, only in this binding,
    // so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.pour, "method 'onClick'");
    pourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join, "method 'onClick'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.countdown, "method 'onClick'");
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.space, "method 'onClick'");
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'onClick'");
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'onClick'");
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "method 'onClick'");
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "method 'onClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.mine = null;

    // Clearing the listeners matters because each anonymous listener captures the activity, so a
    // view that outlives it would otherwise keep it reachable.
    mineView.setOnClickListener(null);
    mineView = null;
    pourView.setOnClickListener(null);
    pourView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    countdownView.setOnClickListener(null);
    countdownView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
