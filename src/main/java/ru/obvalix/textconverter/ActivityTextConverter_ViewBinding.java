/*
 * Connects the views of an ActivityTextConverter layout to the activity's fields and routes their
 * events to it, using ButterKnife's Unbinder contract. The constructor looks up each id under a
 * root view, casts it into the matching target field, keeps the raw view in its own field and
 * attaches a listener. Seven views send debounced clicks to onViewClicked, the input field
 * forwards text changes to onTextChanged, and the output field sends long presses to onLongClick.
 * unbind reverses all of this by nulling the target's fields and detaching every listener, so it
 * must follow the constructor and run only once.
 */
package ru.obvalix.textconverter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityTextConverter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private ActivityTextConverter target;

  /**
   * Raw views are kept only so unbind can detach the listeners attached to them; the target's own
   * fields are nulled separately.
   */
  private View tvBtnTypeTextConvertView;
  private View etEnterTextView;
  /**
   * Held so unbind can remove this exact watcher instance; removing a different instance would
   * leave this one attached.
   */
  private TextWatcher etEnterTextWatcher;
  private View ibBtnDeleteTextView;
  private View ibBtnAddSymbolView;
  private View etOutputTextView;
  private View ibBtnPlayView;
  private View ibBtnCopyView;
  private View llBtnTextShareView;
  private View llBtnParamView;

  @UiThread
  public ActivityTextConverter_ViewBinding(ActivityTextConverter target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTextConverter_ViewBinding(final ActivityTextConverter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. The same find, cast, store and listen sequence repeats for each view
    // below.
    view = Utils.findRequiredView(source, R.id.tvBtnTypeTextConvert, "field 'tvBtnTypeTextConvert' and method 'onViewClicked'");
    target.tvBtnTypeTextConvert = Utils.castView(view, R.id.tvBtnTypeTextConvert, "field 'tvBtnTypeTextConvert'", TextView.class);
    tvBtnTypeTextConvertView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so one tap triggers onViewClicked once. The target tells the buttons apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etEnterText, "field 'etEnterText' and method 'onTextChanged'");
    target.etEnterText = Utils.castView(view, R.id.etEnterText, "field 'etEnterText'", EditText.class);
    etEnterTextView = view;
    etEnterTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only this callback is forwarded; the other two TextWatcher methods are required by the
        // interface and are left empty.
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etEnterTextWatcher);
    view = Utils.findRequiredView(source, R.id.ibBtnDeleteText, "field 'ibBtnDeleteText' and method 'onViewClicked'");
    target.ibBtnDeleteText = Utils.castView(view, R.id.ibBtnDeleteText, "field 'ibBtnDeleteText'", ImageView.class);
    ibBtnDeleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBtnAddSymbol, "field 'ibBtnAddSymbol' and method 'onViewClicked'");
    target.ibBtnAddSymbol = Utils.castView(view, R.id.ibBtnAddSymbol, "field 'ibBtnAddSymbol'", ImageView.class);
    ibBtnAddSymbolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etOutputText, "field 'etOutputText' and method 'onLongClick'");
    target.etOutputText = Utils.castView(view, R.id.etOutputText, "field 'etOutputText'", EditText.class);
    etOutputTextView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The target's boolean decides whether the long press is consumed; false lets the view's
        // default long-press handling run.
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBtnPlay, "field 'ibBtnPlay' and method 'onViewClicked'");
    target.ibBtnPlay = Utils.castView(view, R.id.ibBtnPlay, "field 'ibBtnPlay'", ImageView.class);
    ibBtnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBtnCopy, "field 'ibBtnCopy' and method 'onViewClicked'");
    target.ibBtnCopy = Utils.castView(view, R.id.ibBtnCopy, "field 'ibBtnCopy'", ImageView.class);
    ibBtnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBtnTextShare, "field 'llBtnTextShare' and method 'onViewClicked'");
    target.llBtnTextShare = Utils.castView(view, R.id.llBtnTextShare, "field 'llBtnTextShare'", LinearLayout.class);
    llBtnTextShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBtnParam, "field 'llBtnParam' and method 'onViewClicked'");
    target.llBtnParam = Utils.castView(view, R.id.llBtnParam, "field 'llBtnParam'", LinearLayout.class);
    llBtnParamView = view;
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
    ActivityTextConverter target = this.target;
    // A second call finds target already null and fails here, before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared first so the activity no longer holds the views after unbinding.
    target.tvBtnTypeTextConvert = null;
    target.etEnterText = null;
    target.ibBtnDeleteText = null;
    target.ibBtnAddSymbol = null;
    target.etOutputText = null;
    target.ibBtnPlay = null;
    target.ibBtnCopy = null;
    target.llBtnTextShare = null;
    target.llBtnParam = null;

    tvBtnTypeTextConvertView.setOnClickListener(null);
    tvBtnTypeTextConvertView = null;
    ((TextView) etEnterTextView).removeTextChangedListener(etEnterTextWatcher);
    etEnterTextWatcher = null;
    etEnterTextView = null;
    ibBtnDeleteTextView.setOnClickListener(null);
    ibBtnDeleteTextView = null;
    ibBtnAddSymbolView.setOnClickListener(null);
    ibBtnAddSymbolView = null;
    etOutputTextView.setOnLongClickListener(null);
    etOutputTextView = null;
    ibBtnPlayView.setOnClickListener(null);
    ibBtnPlayView = null;
    ibBtnCopyView.setOnClickListener(null);
    ibBtnCopyView = null;
    llBtnTextShareView.setOnClickListener(null);
    llBtnTextShareView = null;
    llBtnParamView.setOnClickListener(null);
    llBtnParamView = null;
  }
}
