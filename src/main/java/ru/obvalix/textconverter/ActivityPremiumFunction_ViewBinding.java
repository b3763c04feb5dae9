/*
 * Connects ActivityPremiumFunction to its layout. The constructor looks up four required views
 * under a root, casts each one to its field's type and stores it. Each view gets a debouncing
 * click listener that passes the clicked view to the single onViewClicked(View), where the view id
 * picks the action. unbind clears the fields and listeners once and throws if it is called again.
 */
package ru.obvalix.textconverter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityPremiumFunction_ViewBinding implements Unbinder {
  private ActivityPremiumFunction target;

  /**
   * These four fields keep the clicked views so that unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View llSetKeyboardView;

  private View llNicnameGeneratorView;

  private View btnDialogToPremiumView;

  private View btnTryForFreeView;

  @UiThread
  public ActivityPremiumFunction_ViewBinding(ActivityPremiumFunction target) {
    // Roots the lookups at the window's decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPremiumFunction_ViewBinding(final ActivityPremiumFunction target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // LinearLayout, so the layout and the field types must agree.
    view = Utils.findRequiredView(source, R.id.llSetKeyboard, "field 'llSetKeyboard' and method 'onViewClicked'");
    target.llSetKeyboard = Utils.castView(view, R.id.llSetKeyboard, "field 'llSetKeyboard'", LinearLayout.class);
    llSetKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the view itself so onViewClicked can switch on its id; all four listeners call
        // the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNicnameGenerator, "field 'llNicnameGenerator' and method 'onViewClicked'");
    target.llNicnameGenerator = Utils.castView(view, R.id.llNicnameGenerator, "field 'llNicnameGenerator'", LinearLayout.class);
    llNicnameGeneratorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDialogToPremium, "field 'btnDialogToPremium' and method 'onViewClicked'");
    target.btnDialogToPremium = Utils.castView(view, R.id.btnDialogToPremium, "field 'btnDialogToPremium'", Button.class);
    btnDialogToPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTryForFree, "field 'btnTryForFree' and method 'onViewClicked'");
    target.btnTryForFree = Utils.castView(view, R.id.btnTryForFree, "field 'btnTryForFree'", Button.class);
    btnTryForFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPremiumFunction target = this.target;
    // Clearing target right after this check is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSetKeyboard = null;
    target.llNicnameGenerator = null;
    target.btnDialogToPremium = null;
    target.btnTryForFree = null;

    // Removing each listener drops the reference to the target that the anonymous listener
    // captured.
    llSetKeyboardView.setOnClickListener(null);
    llSetKeyboardView = null;
    llNicnameGeneratorView.setOnClickListener(null);
    llNicnameGeneratorView = null;
    btnDialogToPremiumView.setOnClickListener(null);
    btnDialogToPremiumView = null;
    btnTryForFreeView.setOnClickListener(null);
    btnTryForFreeView = null;
  }
}
