/*
 * Holds a keyboard theme's size type, color scheme and key size, and derives the colors and key
 * background drawable from the color scheme. setThemeColor is the only method that changes the
 * derived values: for each of the four known schemes it sets the keyboard background color, key
 * label color, special key overlay color and a new rounded key background. KeyboardSymbol reads
 * the background color, label color and key size, treating the key size as dp. Theme size and key
 * size are stored as given, with no range check.
 */
package ru.obvalix.textconverter.keyboard;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class KeyboardTheme {
    /**
     * Основные темы
     */
    public static final int THEME_COLOR_LIGHT = 1;
    public static final int THEME_COLOR_DARK = 2;
    public static final int THEME_COLOR_BRANDED = 3;
    public static final int THEME_COLOR_RED = 4;

    /**
     * Типы темы
     */
    public static final int THEME_SIZE_STANDARD = 1;
    public static final int THEME_SIZE_COMPACT = 2;

    /**
     * Размеры кнопок
     */
    public static final int KEY_SIZE_VERY_SMALL = 35;
    public static final int KEY_SIZE_SMALL = 40;
    public static final int KEY_SIZE_MEDIUM = 45;
    public static final int KEY_SIZE_BIG = 50;
    public static final int KEY_SIZE_VERY_BIG = 55;

    /**
     * Основные цвета для клавиатуры
     */
    private static final int COLOR_LIGHT_BG_KEYBOARD = Color.parseColor("#e4e7e9");
    private static final int COLOR_DARK_BG_KEYBOARD = Color.parseColor("#1c1f28");
    private static final int COLOR_BRANDED_BG_KEYBOARD = Color.parseColor("#241b53");
    private static final int COLOR_RED_BG_KEYBOARD = Color.parseColor("#c13b2f");

    /**
     * Цвета для подписи кнопок
     */
    private static final int COLOR_KEY_LABEL_BLACK = Color.parseColor("#000000");
    private static final int COLOR_KEY_LABEL_WHITE = Color.parseColor("#ffffff");

    /**
     * Цвета закраски для специальных клавиш
     */
    private static final int COLOR_SPECIAL_KEY_BG_BLACK = Color.parseColor("#000000");
    private static final int COLOR_SPECIAL_KEY_BG_WHITE = Color.parseColor("#ffffff");


    /**
     * Initial values match the light scheme, so the derived colors are already set before
     * setThemeColor first runs.
     */
    private int themeSize = THEME_SIZE_STANDARD;
    private int themeColor = THEME_COLOR_LIGHT;
    private int keyboardBgColor = COLOR_LIGHT_BG_KEYBOARD;
    private int keyLabelColor = COLOR_KEY_LABEL_BLACK;
    private int keySpecialColorOverlay = COLOR_SPECIAL_KEY_BG_BLACK;
    /**
     * Key height in dp; the KEY_SIZE constants are the preset values, and the default is
     * KEY_SIZE_SMALL.
     */
    private int keySize = KEY_SIZE_SMALL;

    private GradientDrawable keyBgDrawable;

    public KeyboardTheme() {
        setThemeSize(THEME_SIZE_STANDARD);
        setThemeColor(THEME_COLOR_LIGHT);
    }

    /**
     * Arguments come in the order size type, then color scheme.
     */
    public KeyboardTheme(int ThemeSize, int themeColor) {
        setThemeSize(ThemeSize);
        setThemeColor(themeColor);
    }


    public void setThemeSize(int themeSize) {
        this.themeSize = themeSize;
    }

    /**
     * An unknown scheme id is stored but leaves the previous colors and drawable in place, so
     * getThemeColor can then disagree with the colors returned by the other getters.
     */
    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;

        switch (this.themeColor) {
            case THEME_COLOR_LIGHT:
                keyBgDrawable = generateKeyBackgroundDrawable("#eceff1");
                keyboardBgColor = COLOR_LIGHT_BG_KEYBOARD;
                keyLabelColor = COLOR_KEY_LABEL_BLACK;
                keySpecialColorOverlay = COLOR_SPECIAL_KEY_BG_BLACK;
                break;
            case THEME_COLOR_DARK:
                keyBgDrawable = generateKeyBackgroundDrawable("#3a3a42");
                keyboardBgColor = COLOR_DARK_BG_KEYBOARD;
                keyLabelColor = COLOR_KEY_LABEL_WHITE;
                keySpecialColorOverlay = COLOR_SPECIAL_KEY_BG_WHITE;
                break;
            case THEME_COLOR_BRANDED:
                keyBgDrawable = generateKeyBackgroundDrawable("#393164");
                keyboardBgColor = COLOR_BRANDED_BG_KEYBOARD;
                keyLabelColor = COLOR_KEY_LABEL_WHITE;
                keySpecialColorOverlay = COLOR_SPECIAL_KEY_BG_WHITE;
                break;
            case THEME_COLOR_RED:
                keyBgDrawable = generateKeyBackgroundDrawable("#db4336");
                keyboardBgColor = COLOR_RED_BG_KEYBOARD;
                keyLabelColor = COLOR_KEY_LABEL_WHITE;
                keySpecialColorOverlay = COLOR_SPECIAL_KEY_BG_WHITE;
                break;
        }
    }

    /**
     * Builds a new rectangle on each call, so every scheme change yields a separate drawable;
     * stroke width and corner radius are in pixels, and the stroke color has zero alpha.
     */
    private GradientDrawable generateKeyBackgroundDrawable(String keyColor) {
        GradientDrawable keyBg = new GradientDrawable();
        keyBg.setShape(GradientDrawable.RECTANGLE);
        keyBg.setStroke(10, Color.parseColor("#00FFFFFF"));
        keyBg.setColor(Color.parseColor(keyColor));
        keyBg.setCornerRadius(10);

        return keyBg;
    }

    public int getKeyboardBgColor() {
        return keyboardBgColor;
    }

    public GradientDrawable getKeyBgDrawable() {
        return keyBgDrawable;
    }

    public int getKeyLabelColor() {
        return keyLabelColor;
    }

    public int getThemeSize() {
        return themeSize;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public int getSpecialKeyColorOverlay() {
        return keySpecialColorOverlay;
    }

    public int getKeySize() {
        return keySize;
    }

    /**
     * Any int is accepted; KeyboardSymbol later converts it from dp to pixels for the key height.
     */
    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }
}
