/*
 * Connects ActivityMain's fields to the views in its layout and sends clicks on the three menu
 * buttons and the privacy link to onViewClicked, with unbind reversing both. Views that carry a
 * listener are also kept in this object, so unbind can detach the listeners after the activity's
 * fields are cleared.
 */
package ru.obvalix.textconverter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityMain_ViewBinding implements Unbinder {
  private ActivityMain target;

  private View btnOpenAppView;

  private View btnPremiumView;

  private View btnSettingsView;

  private View tvPrivacyPoliceView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  @UiThread
  public ActivityMain_ViewBinding(ActivityMain target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMain_ViewBinding(final ActivityMain target, View source) {
    this.target = target;

    View view;
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tvTitleMain, "field 'tvTitleMain'", TextView.class);
    target.tvIsPremium = Utils.findRequiredViewAsType(source, R.id.tvIsPremium, "field 'tvIsPremium'", TextView.class);
    target.pbAdsLoader = Utils.findRequiredViewAsType(source, R.id.pbAdsLoader, "field 'pbAdsLoader'", ProgressBar.class);
    // All four clickable views share onViewClicked, which tells them apart by view ID.
    view = Utils.findRequiredView(source, R.id.btnOpenApp, "field 'btnOpenApp' and method 'onViewClicked'");
    target.btnOpenApp = Utils.castView(view, R.id.btnOpenApp, "field 'btnOpenApp'", Button.class);
    btnOpenAppView = view;
    // Debounced, so a rapid second tap on any bound view is ignored, which keeps a double tap on
    // the open button from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPremium, "field 'btnPremium' and method 'onViewClicked'");
    target.btnPremium = Utils.castView(view, R.id.btnPremium, "field 'btnPremium'", Button.class);
    btnPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSettings, "field 'btnSettings' and method 'onViewClicked'");
    target.btnSettings = Utils.castView(view, R.id.btnSettings, "field 'btnSettings'", Button.class);
    btnSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButtonBlock = Utils.findRequiredViewAsType(source, R.id.llButtonBlock, "field 'llButtonBlock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolice, "field 'tvPrivacyPolice' and method 'onViewClicked'");
    target.tvPrivacyPolice = Utils.castView(view, R.id.tvPrivacyPolice, "field 'tvPrivacyPolice'", TextView.class);
    tvPrivacyPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three buttons are looked up again, so the list holds the same view objects as
    // btnOpenApp, btnPremium and btnSettings, in that order; because each lookup is required and
    // fails rather than returning null, the list always gets all three.
    target.listMenuBtn = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.btnOpenApp, "field 'listMenuBtn'"), Utils.findRequiredView(source, R.id.btnPremium, "field 'listMenuBtn'"), Utils.findRequiredView(source, R.id.btnSettings, "field 'listMenuBtn'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMain target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMain = null;
    target.tvIsPremium = null;
    target.pbAdsLoader = null;
    target.btnOpenApp = null;
    target.btnPremium = null;
    target.btnSettings = null;
    target.llButtonBlock = null;
    target.tvPrivacyPolice = null;
    target.listMenuBtn = null;

    // Clearing each listener removes the view's reference, through the anonymous class, back to
    // the activity.
    btnOpenAppView.setOnClickListener(null);
    btnOpenAppView = null;
    btnPremiumView.setOnClickListener(null);
    btnPremiumView = null;
    btnSettingsView.setOnClickListener(null);
    btnSettingsView = null;
    tvPrivacyPoliceView.setOnClickListener(null);
    tvPrivacyPoliceView = null;
  }
}
