/*
 * Wires ActivityKeyBoardSet to its layout and later undoes the wiring. The constructor looks up
 * seven views by id and stores them in the activity's fields. Five of them also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and this object keeps those five
 * views. unbind clears the activity fields and detaches the listeners, and it may run only once
 * per instance.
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

public class ActivityKeyBoardSet_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes this field the guard against a second unbind.
     */
    private ActivityKeyBoardSet target;

    /**
     * Only clickable views are kept, because unbind needs them to remove listeners; llPresetView
     * and llKeyboardSetView have no listener and are not stored.
     */
    private View btnEnableKeyboardView;
    private View llbtnSelectKeyboardView;
    private View llbtnSetKeyboardLetterView;
    private View llbtnSendKeyboardProblemView;
    private View llbtnSetKeyboardStyleView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * before this runs, or the required lookups throw.
     */
    @UiThread
    public ActivityKeyBoardSet_ViewBinding(ActivityKeyBoardSet target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityKeyBoardSet_ViewBinding(final ActivityKeyBoardSet target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent; the text names the
        // field and the method so the error points to the binding that failed.
        view = Utils.findRequiredView(source, R.id.btnEnableKeyboard, "field 'btnEnableKeyboard' and method 'onViewClicked'");
        // castView checks that the found view really is a Button and throws with the description
        // if it is not.
        target.btnEnableKeyboard = Utils.castView(view, R.id.btnEnableKeyboard, "field 'btnEnableKeyboard'", Button.class);
        btnEnableKeyboardView = view;
        // The debouncing listener drops a click that arrives right after another one, so a double
        // tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looks up and casts in one step; no listener is attached, so no reference is kept for
        // unbind.
        target.llPresetView = Utils.findRequiredViewAsType(source, R.id.llPresetView, "field 'llPresetView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llbtnSelectKeyboard, "field 'llbtnSelectKeyboard' and method 'onViewClicked'");
        target.llbtnSelectKeyboard = Utils.castView(view, R.id.llbtnSelectKeyboard, "field 'llbtnSelectKeyboard'", LinearLayout.class);
        llbtnSelectKeyboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llbtnSetKeyboardLetter, "field 'llbtnSetKeyboardLetter' and method 'onViewClicked'");
        target.llbtnSetKeyboardLetter = Utils.castView(view, R.id.llbtnSetKeyboardLetter, "field 'llbtnSetKeyboardLetter'", LinearLayout.class);
        llbtnSetKeyboardLetterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llbtnSendKeyboardProblem, "field 'llbtnSendKeyboardProblem' and method 'onViewClicked'");
        target.llbtnSendKeyboardProblem = Utils.castView(view, R.id.llbtnSendKeyboardProblem, "field 'llbtnSendKeyboardProblem'", LinearLayout.class);
        llbtnSendKeyboardProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llbtnSetKeyboardStyle, "field 'llbtnSetKeyboardStyle' and method 'onViewClicked'");
        target.llbtnSetKeyboardStyle = Utils.castView(view, R.id.llbtnSetKeyboardStyle, "field 'llbtnSetKeyboardStyle'", LinearLayout.class);
        llbtnSetKeyboardStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llKeyboardSetView = Utils.findRequiredViewAsType(source, R.id.llKeyboardSetView, "field 'llKeyboardSetView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityKeyBoardSet target = this.target;
        // A second unbind throws instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target field is cleared first, so even if a later step fails, this instance counts
        // as unbound.
        this.target = null;

        target.btnEnableKeyboard = null;
        target.llPresetView = null;
        target.llbtnSelectKeyboard = null;
        target.llbtnSetKeyboardLetter = null;
        target.llbtnSendKeyboardProblem = null;
        target.llbtnSetKeyboardStyle = null;
        target.llKeyboardSetView = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable after unbind.
        btnEnableKeyboardView.setOnClickListener(null);
        btnEnableKeyboardView = null;
        llbtnSelectKeyboardView.setOnClickListener(null);
        llbtnSelectKeyboardView = null;
        llbtnSetKeyboardLetterView.setOnClickListener(null);
        llbtnSetKeyboardLetterView = null;
        llbtnSendKeyboardProblemView.setOnClickListener(null);
        llbtnSendKeyboardProblemView = null;
        llbtnSetKeyboardStyleView.setOnClickListener(null);
        llbtnSetKeyboardStyleView = null;
    }
}
