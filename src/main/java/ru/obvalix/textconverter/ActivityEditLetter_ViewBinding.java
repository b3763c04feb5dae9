/*
 * Binds ActivityEditLetter's rvLetters field to the view with that id in the given view tree.
 * unbind clears both the field and the stored target.
 */
package ru.obvalix.textconverter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Links the letter editor's list to its layout view.
 */
public class ActivityEditLetter_ViewBinding implements Unbinder {
  private ActivityEditLetter target;

  @UiThread
  public ActivityEditLetter_ViewBinding(ActivityEditLetter target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityEditLetter_ViewBinding(ActivityEditLetter target, View source) {
    this.target = target;

    // The lookup is required, so a missing view or a view of another type fails here with the
    // field's name, not later with a null.
    target.rvLetters = Utils.findRequiredViewAsType(source, R.id.rvLetters, "field 'rvLetters'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityEditLetter target = this.target;
    // A null target marks bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLetters = null;
  }
}
