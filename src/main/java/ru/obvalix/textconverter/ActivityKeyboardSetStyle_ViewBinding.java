/*
 * Binds the keyboard style screen's views from a root view into the fields of an
 * ActivityKeyboardSetStyle and wires its clicks, and unbind undoes both. The constructor looks up
 * each required view by ID and casts it to the field's type. For the size and style options it
 * also attaches a debouncing listener that passes the clicked view to the activity's
 * onClickThemeSize or onClickThemeStyle. Views that get a listener are also kept in this object's
 * own fields, so unbind can detach the listeners after it clears the activity's fields. unbind may
 * run once per binding; a second call throws.
 */
package ru.obvalix.textconverter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityKeyboardSetStyle_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and nulled by unbind, which uses that null as
   * its sign that the bindings were already cleared.
   */
  private ActivityKeyboardSetStyle target;

  /**
   * Each of these View fields holds a view that was given a click listener, so unbind can still
   * reach it after the activity's typed field is nulled and can reset its listener; views bound
   * without a listener have no such field here.
   */
  private View rbSizeStandardView;

  private View ivBtnStandardView;

  private View tvBtnStandardInfoView;

  private View rbSizeCompactView;

  private View ivBtnCompactView;

  private View tvBtnCompactInfoView;

  private View rbStyleDarkView;

  private View ivStyleDarkView;

  private View rbStyleBrandedView;

  private View ivStyleBrandedView;

  private View rbStyleLightView;

  private View ivStyleLightView;

  private View rbStyleRedView;

  private View ivStyleRedView;

  /**
   * Binds against the activity's window decor view, so IDs are searched across the whole window,
   * and the layout must already be set or the required lookups fail.
   */
  @UiThread
  public ActivityKeyboardSetStyle_ViewBinding(ActivityKeyboardSetStyle target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields in a fixed order. A lookup fails when an ID is missing under source
   * or the view is not of the expected class, and the quoted description, naming the field and any
   * handler method, goes into that failure's message.
   */
  @UiThread
  public ActivityKeyboardSetStyle_ViewBinding(final ActivityKeyboardSetStyle target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a cast field and a listener: it is found once,
    // cast into the activity's field, stored in the matching field here, then given its listener.
    View view;
    target.tvTitleKeyHeight = Utils.findRequiredViewAsType(source, R.id.tvTitleKeyHeight, "field 'tvTitleKeyHeight'", TextView.class);
    target.spKeyHeightType = Utils.findRequiredViewAsType(source, R.id.spKeyHeightType, "field 'spKeyHeightType'", Spinner.class);
    target.chbKeyboardVibrated = Utils.findRequiredViewAsType(source, R.id.chbKeyboardVibrated, "field 'chbKeyboardVibrated'", CheckBox.class);
    // The radio button, preview image and info label of the standard size all go to
    // onClickThemeSize with the clicked view, so that method must tell the three apart by the view
    // it receives; the compact group below does the same.
    view = Utils.findRequiredView(source, R.id.rbSizeStandard, "field 'rbSizeStandard' and method 'onClickThemeSize'");
    target.rbSizeStandard = Utils.castView(view, R.id.rbSizeStandard, "field 'rbSizeStandard'", RadioButton.class);
    rbSizeStandardView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable it posts after this one, so a rapid double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeSize(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtnStandard, "field 'ivBtnStandard' and method 'onClickThemeSize'");
    target.ivBtnStandard = Utils.castView(view, R.id.ivBtnStandard, "field 'ivBtnStandard'", ImageView.class);
    ivBtnStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeSize(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtnStandardInfo, "field 'tvBtnStandardInfo' and method 'onClickThemeSize'");
    target.tvBtnStandardInfo = Utils.castView(view, R.id.tvBtnStandardInfo, "field 'tvBtnStandardInfo'", TextView.class);
    tvBtnStandardInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeSize(p0);
      }
    });
    // The standard and compact containers are bound as plain fields without a listener, so only
    // their inner radio, image and label views react to clicks.
    target.llSizeStandard = Utils.findRequiredViewAsType(source, R.id.llSizeStandard, "field 'llSizeStandard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rbSizeCompact, "field 'rbSizeCompact' and method 'onClickThemeSize'");
    target.rbSizeCompact = Utils.castView(view, R.id.rbSizeCompact, "field 'rbSizeCompact'", RadioButton.class);
    rbSizeCompactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeSize(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtnCompact, "field 'ivBtnCompact' and method 'onClickThemeSize'");
    target.ivBtnCompact = Utils.castView(view, R.id.ivBtnCompact, "field 'ivBtnCompact'", ImageView.class);
    ivBtnCompactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeSize(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtnCompactInfo, "field 'tvBtnCompactInfo' and method 'onClickThemeSize'");
    target.tvBtnCompactInfo = Utils.castView(view, R.id.tvBtnCompactInfo, "field 'tvBtnCompactInfo'", TextView.class);
    tvBtnCompactInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeSize(p0);
      }
    });
    target.llSizeCompact = Utils.findRequiredViewAsType(source, R.id.llSizeCompact, "field 'llSizeCompact'", LinearLayout.class);
    // Each of the four styles, dark, branded, light and red, binds a radio button and an image,
    // and both forward the clicked view to onClickThemeStyle rather than to the size handler.
    view = Utils.findRequiredView(source, R.id.rbStyleDark, "field 'rbStyleDark' and method 'onClickThemeStyle'");
    target.rbStyleDark = Utils.castView(view, R.id.rbStyleDark, "field 'rbStyleDark'", RadioButton.class);
    rbStyleDarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStyleDark, "field 'ivStyleDark' and method 'onClickThemeStyle'");
    target.ivStyleDark = Utils.castView(view, R.id.ivStyleDark, "field 'ivStyleDark'", ImageView.class);
    ivStyleDarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbStyleBranded, "field 'rbStyleBranded' and method 'onClickThemeStyle'");
    target.rbStyleBranded = Utils.castView(view, R.id.rbStyleBranded, "field 'rbStyleBranded'", RadioButton.class);
    rbStyleBrandedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStyleBranded, "field 'ivStyleBranded' and method 'onClickThemeStyle'");
    target.ivStyleBranded = Utils.castView(view, R.id.ivStyleBranded, "field 'ivStyleBranded'", ImageView.class);
    ivStyleBrandedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbStyleLight, "field 'rbStyleLight' and method 'onClickThemeStyle'");
    target.rbStyleLight = Utils.castView(view, R.id.rbStyleLight, "field 'rbStyleLight'", RadioButton.class);
    rbStyleLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStyleLight, "field 'ivStyleLight' and method 'onClickThemeStyle'");
    target.ivStyleLight = Utils.castView(view, R.id.ivStyleLight, "field 'ivStyleLight'", ImageView.class);
    ivStyleLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbStyleRed, "field 'rbStyleRed' and method 'onClickThemeStyle'");
    target.rbStyleRed = Utils.castView(view, R.id.rbStyleRed, "field 'rbStyleRed'", RadioButton.class);
    rbStyleRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStyleRed, "field 'ivStyleRed' and method 'onClickThemeStyle'");
    target.ivStyleRed = Utils.castView(view, R.id.ivStyleRed, "field 'ivStyleRed'", ImageView.class);
    ivStyleRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThemeStyle(p0);
      }
    });
    // Bound last and without a listener, so only the activity's own code reads or changes it.
    target.tvVibrateValue = Utils.findRequiredViewAsType(source, R.id.tvVibrateValue, "field 'tvVibrateValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled so the lines below can still clear the
    // activity's fields; the null check makes a second unbind throw instead of failing on the
    // already-nulled View fields.
    ActivityKeyboardSetStyle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even while the activity
    // object stays reachable; activity code that touches these fields after unbind sees null.
    target.tvTitleKeyHeight = null;
    target.spKeyHeightType = null;
    target.chbKeyboardVibrated = null;
    target.rbSizeStandard = null;
    target.ivBtnStandard = null;
    target.tvBtnStandardInfo = null;
    target.llSizeStandard = null;
    target.rbSizeCompact = null;
    target.ivBtnCompact = null;
    target.tvBtnCompactInfo = null;
    target.llSizeCompact = null;
    target.rbStyleDark = null;
    target.ivStyleDark = null;
    target.rbStyleBranded = null;
    target.ivStyleBranded = null;
    target.rbStyleLight = null;
    target.ivStyleLight = null;
    target.rbStyleRed = null;
    target.ivStyleRed = null;
    target.tvVibrateValue = null;

    // Each listener is an anonymous class that holds the activity, so clearing it removes the
    // view's path back to the activity before this binding drops its own reference.
    rbSizeStandardView.setOnClickListener(null);
    rbSizeStandardView = null;
    ivBtnStandardView.setOnClickListener(null);
    ivBtnStandardView = null;
    tvBtnStandardInfoView.setOnClickListener(null);
    tvBtnStandardInfoView = null;
    rbSizeCompactView.setOnClickListener(null);
    rbSizeCompactView = null;
    ivBtnCompactView.setOnClickListener(null);
    ivBtnCompactView = null;
    tvBtnCompactInfoView.setOnClickListener(null);
    tvBtnCompactInfoView = null;
    rbStyleDarkView.setOnClickListener(null);
    rbStyleDarkView = null;
    ivStyleDarkView.setOnClickListener(null);
    ivStyleDarkView = null;
    rbStyleBrandedView.setOnClickListener(null);
    rbStyleBrandedView = null;
    ivStyleBrandedView.setOnClickListener(null);
    ivStyleBrandedView = null;
    rbStyleLightView.setOnClickListener(null);
    rbStyleLightView = null;
    ivStyleLightView.setOnClickListener(null);
    ivStyleLightView = null;
    rbStyleRedView.setOnClickListener(null);
    rbStyleRedView = null;
    ivStyleRedView.setOnClickListener(null);
    ivStyleRedView = null;
  }
}
