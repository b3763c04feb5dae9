package ru.obvalix.textconverter.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * Keyboard whose key height, gap and total height are open to KeyboardSymbol, which resizes the
 * keys after loading the layout.
 */
public class BaseKeyboard extends Keyboard {
    private int height;

    public BaseKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
        // The height of the loaded layout is kept here, so getHeight returns it until setHeight
        // changes it.
        height = super.getHeight();
    }

    @Override
    public int getKeyHeight() {
        // Made public here; the base method is protected.
        return super.getKeyHeight();
    }

    @Override
    public int getVerticalGap() {
        return super.getVerticalGap();
    }

    /**
     * KeyboardView measures itself with getHeight, so this sets the height it takes.
     */
    public void setHeight(int height) {
        // Only the reported height changes; the keys keep their own size.
        this.height = height;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
