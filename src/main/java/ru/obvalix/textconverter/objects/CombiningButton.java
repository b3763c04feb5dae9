/*
 * Wraps a Button as an on/off toggle: the constructor paints the starting state, and each tap
 * flips the state, repaints the button and reports the new state to the listener. A selected
 * button gets the select background with white text, a cleared one the plain background with black
 * text.
 */
package ru.obvalix.textconverter.objects;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import ru.obvalix.textconverter.R;

public class CombiningButton {
    private Button button;
    private boolean isSelected = false;
    private OnClickListener onClickListener;

    public CombiningButton(Button button, boolean isSelected, OnClickListener onClickListener) {
        this.button = button;
        this.isSelected = isSelected;
        this.onClickListener = onClickListener;
        this.button.setBackgroundResource(isSelected ? R.drawable.bg_combining_btn_select : R.drawable.bg_combining_btn);
        this.button.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(click());
            }
        });

    }

    /**
     * Example: a button built unselected turns selected on its first tap and this returns true; a
     * second tap returns false.
     */
    public boolean click() {
        isSelected = !isSelected;
        button.setBackgroundResource(isSelected ? R.drawable.bg_combining_btn_select : R.drawable.bg_combining_btn);
        button.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
        return isSelected;
    }

    public interface OnClickListener {
        void onClick(boolean isSelected);
    }
}
