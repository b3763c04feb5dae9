/*
 * Connects ActivitySettingsApp to its layout for ButterKnife. The constructor finds the three
 * clickable rows and the app list, casts them and stores them in the activity. Each row gets a
 * debouncing listener that forwards to onViewClicked. unbind reverses all of this and throws if it
 * is called a second time.
 */
package ru.obvalix.textconverter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivitySettingsApp_ViewBinding implements Unbinder {
  private ActivitySettingsApp target;

  /**
   * Kept only so that unbind can remove the click listener from the llSetPremium row; the next two
   * fields do the same for the share and error rows.
   */
  private View view2131230875;

  private View view2131230877;

  private View view2131230876;

  @UiThread
  public ActivitySettingsApp_ViewBinding(ActivitySettingsApp target) {
    // Searches the activity's whole view tree by starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySettingsApp_ViewBinding(final ActivitySettingsApp target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llSetPremium, "field 'llSetPremium' and method 'onViewClicked'");
    target.llSetPremium = Utils.castView(view, R.id.llSetPremium, "field 'llSetPremium'", LinearLayout.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetShare, "field 'llSetShare' and method 'onViewClicked'");
    target.llSetShare = Utils.castView(view, R.id.llSetShare, "field 'llSetShare'", LinearLayout.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetSendError, "field 'llSetSendError' and method 'onViewClicked'");
    target.llSetSendError = Utils.castView(view, R.id.llSetSendError, "field 'llSetSendError'", LinearLayout.class);
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click binding, so only its field is set.
    target.lvApps = Utils.findRequiredViewAsType(source, R.id.lvApps, "field 'lvApps'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySettingsApp target = this.target;
    // The first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSetPremium = null;
    target.llSetShare = null;
    target.llSetSendError = null;
    target.lvApps = null;

    // Detaching the listeners removes the references that their anonymous classes hold to the
    // activity.
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
  }
}
