/*
 * Connects ActivityPremiumPage to its layout for ButterKnife. The constructor finds each annotated
 * view in the source view, casts it to the field's type and stores it in the activity. For the
 * five clickable views it also attaches a debouncing listener that forwards to onViewClicked.
 * Those five views are kept here so that unbind can detach their listeners; unbind clears every
 * field and may run only once.
 */
package ru.obvalix.textconverter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityPremiumPage_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind can be detected.
   */
  private ActivityPremiumPage target;

  /**
   * Kept only so that unbind can remove the click listener from the ivDonateAds view; the next
   * four fields do the same for the other clickable views.
   */
  private View view2131230845;

  private View view2131230846;

  private View view2131230847;

  private View view2131230771;

  private View view2131230971;

  @UiThread
  public ActivityPremiumPage_ViewBinding(ActivityPremiumPage target) {
    // Searches the activity's whole view tree by starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPremiumPage_ViewBinding(final ActivityPremiumPage target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails with an exception whose message uses the quoted
    // field description.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescriptionPremium = Utils.findRequiredViewAsType(source, R.id.tvDescriptionPremium, "field 'tvDescriptionPremium'", TextView.class);
    target.tvDescriptionSelectCost = Utils.findRequiredViewAsType(source, R.id.tvDescriptionSelectCost, "field 'tvDescriptionSelectCost'", TextView.class);
    // For clickable views the lookup and the cast are done separately, so the untyped View can
    // also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ivDonateAds, "field 'ivDonateAds' and method 'onViewClicked'");
    target.ivDonateAds = Utils.castView(view, R.id.ivDonateAds, "field 'ivDonateAds'", ImageView.class);
    view2131230845 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDonateCoffee, "field 'ivDonateCoffee' and method 'onViewClicked'");
    target.ivDonateCoffee = Utils.castView(view, R.id.ivDonateCoffee, "field 'ivDonateCoffee'", ImageView.class);
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tvPrice3, "field 'tvPrice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivDonateFastFood, "field 'ivDonateFastFood' and method 'onViewClicked'");
    target.ivDonateFastFood = Utils.castView(view, R.id.ivDonateFastFood, "field 'ivDonateFastFood'", ImageView.class);
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice4 = Utils.findRequiredViewAsType(source, R.id.tvPrice4, "field 'tvPrice4'", TextView.class);
    target.sbDonate = Utils.findRequiredViewAsType(source, R.id.sbDonate, "field 'sbDonate'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btnPayPremium, "field 'btnPayPremium' and method 'onViewClicked'");
    target.btnPayPremium = Utils.castView(view, R.id.btnPayPremium, "field 'btnPayPremium'", Button.class);
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckPurchase, "field 'tvCheckPurchase' and method 'onViewClicked'");
    target.tvCheckPurchase = Utils.castView(view, R.id.tvCheckPurchase, "field 'tvCheckPurchase'", TextView.class);
    view2131230971 = view;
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
    ActivityPremiumPage target = this.target;
    // The first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed even if the activity object outlives its layout.
    target.tvTitle = null;
    target.tvDescriptionPremium = null;
    target.tvDescriptionSelectCost = null;
    target.ivDonateAds = null;
    target.tvPrice2 = null;
    target.ivDonateCoffee = null;
    target.tvPrice3 = null;
    target.ivDonateFastFood = null;
    target.tvPrice4 = null;
    target.sbDonate = null;
    target.btnPayPremium = null;
    target.tvCheckPurchase = null;

    // Detaching the listeners removes the references that their anonymous classes hold to the
    // activity.
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
  }
}
