/*
 * Draws the keyboard keys itself, using the theme from the saved keyboard parameters. Keys with a
 * non-negative first code get a themed background and label, icons are centred and tinted, and
 * three special keys get their labels in the overlay colour. drawText centres each label
 * horizontally. It centres labels vertically using one text height, measured on the first label
 * drawn.
 */
package ru.obvalix.textconverter.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import ru.obvalix.textconverter.AppPreferences;

//It the class for view custom keyboard
public class CustomKeyboardView extends KeyboardView {
    private AppPreferences appPref = AppPreferences.getInstance();
    private KeyboardParam keyboardParam;
    private KeyboardTheme keyboardTheme;
    /**
     * -1 means not yet measured; once set, the height of the first measured label is reused for
     * every label.
     */
    int boundHeight = -1;
    private Paint paint;
    private Rect bounds;

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyboardParam = appPref.getKeyboardParam(context);
        keyboardTheme = keyboardParam.getKeyboardTheme();
        bounds = new Rect();
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (final Keyboard.Key key : getKeyboard().getKeys()) {
            // Keys whose first code is negative get no background or regular label here.
            if (key.codes[0] >= 0) {
                // Draw key background
                GradientDrawable d = keyboardTheme.getKeyBgDrawable();
                d.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                d.draw(canvas);
                //Draw label key
                drawText(canvas, key, keyboardTheme.getKeyLabelColor());
            }

            if (key.icon != null) {
                // Centres the icon in the key: for a key width of 100, an icon width of 40 and
                // key.x 10, this gives x 40.
                int drawableX = (key.width - key.icon.getIntrinsicWidth()) / 2 + key.x;
                int drawableY = (key.height - key.icon.getIntrinsicHeight()) / 2 + key.y;
                key.icon.setBounds(drawableX, drawableY, key.icon.getIntrinsicWidth() + drawableX, key.icon.getIntrinsicHeight() + drawableY);
                // MULTIPLY tints the icon by the overlay colour.
                key.icon.setColorFilter(keyboardTheme.getSpecialKeyColorOverlay(), PorterDuff.Mode.MULTIPLY);
                key.icon.draw(canvas);
            }

            //draw label of special key
            if (key.codes[0] == KeyboardSymbol.KEY_SYMBOL) {
                drawText(canvas, key, keyboardTheme.getSpecialKeyColorOverlay());
            }
            if (key.codes[0] == KeyboardSymbol.KEY_SYMBOL_MORE) {
                drawText(canvas, key, keyboardTheme.getSpecialKeyColorOverlay());
            }
            if (key.codes[0] == KeyboardSymbol.KEY_LETTER) {
                drawText(canvas, key, keyboardTheme.getSpecialKeyColorOverlay());
            }
        }
    }

    private void drawText(Canvas canvas, Keyboard.Key key, int color) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(color);
        // Text size is in pixels, so it stays the same regardless of screen density.
        paint.setTextSize(58);

        if (key.label != null) {
            //calculate and save text bound
            if (boundHeight == -1) {
                paint.getTextBounds(key.label.toString(), 0, (key.label.toString()).length(), bounds);
                boundHeight = bounds.height();
            }

            // The baseline sits half the text height below the key centre so the glyphs look
            // vertically centred; for key.y 0, height 120 and boundHeight 40, the baseline is 80.
            canvas.drawText(key.label.toString(),
                    key.x + (key.width / 2),
                    (key.y + key.height / 2) + boundHeight / 2, paint);
        }
    }
}
