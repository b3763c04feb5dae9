/*
 * Connects ActivityNicknameGenertor to its layout. The constructor finds the four views under a
 * root view, casts them and stores them in the activity's fields, and routes clicks on the
 * generate button to onViewClicked through a debouncing listener. unbind undoes this once,
 * clearing the fields and the listener.
 */
package ru.obvalix.textconverter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityNicknameGenertor_ViewBinding implements Unbinder {
  private ActivityNicknameGenertor target;

  private View btnGenerateNickView;

  @UiThread
  public ActivityNicknameGenertor_ViewBinding(ActivityNicknameGenertor target) {
    // Uses the window's decor view as root, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNicknameGenertor_ViewBinding(final ActivityNicknameGenertor target, View source) {
    this.target = target;

    View view;
    target.etEnterNick = Utils.findRequiredViewAsType(source, R.id.etEnterNick, "field 'etEnterNick'", EditText.class);
    target.etResultNick = Utils.findRequiredViewAsType(source, R.id.etResultNick, "field 'etResultNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnGenerateNick, "field 'btnGenerateNick' and method 'onViewClicked'");
    target.btnGenerateNick = Utils.castView(view, R.id.btnGenerateNick, "field 'btnGenerateNick'", Button.class);
    // Kept here as well as in the activity so that unbind can still remove its listener after
    // nulling the activity's field.
    btnGenerateNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llResultGenerator = Utils.findRequiredViewAsType(source, R.id.llResultGenerator, "field 'llResultGenerator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNicknameGenertor target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of running the
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEnterNick = null;
    target.etResultNick = null;
    target.btnGenerateNick = null;
    target.llResultGenerator = null;

    btnGenerateNickView.setOnClickListener(null);
    btnGenerateNickView = null;
  }
}
