/*
 * Holds the keyboard's settings in memory: language, current input mode, whether output text is
 * converted, whether the symbol key view is drawn, click vibration and its strength, plus the
 * theme. Fields start with defaults and change only through the setters. saveParamsToSystem hands
 * the whole object to AppPreferences for storage. The theme has no default, so it must be set
 * before getKeyboardTheme or getKeyboardThemeSize is relied on.
 */
package ru.obvalix.textconverter.keyboard;

import android.content.Context;

import ru.obvalix.textconverter.AppPreferences;

//this class store and get current keyboard params
public class KeyboardParam {
    /**
     * Language ids stored in language; the default is LANG_RU.
     */
    public static final int LANG_RU = 1;
    public static final int LANG_EN = 2;

    /**
     * Input mode ids stored in keyboardCurrentInputMethod; they are plain ints, so the setter
     * accepts any value.
     */
    public static final int INPUT_METHOD_LETTERS = 1;
    public static final int INPUT_METHOD_SYMBOLS = 2;
    public static final int INPUT_METHOD_SYMBOLS_MORE = 3;
    public static final int INPUT_METHOD_SIGNS = 4;

    private Context context;
    private KeyboardTheme keyboardTheme;
    private AppPreferences appPref = AppPreferences.getInstance();
    private int language = LANG_RU;
    private int keyboardCurrentInputMethod = INPUT_METHOD_LETTERS;
    private boolean isConvertOutputText = true;
    private boolean isSymbolKeyView = false;
    private boolean isVibrationClick = true;
    /**
     * Vibration strength, default 15; it is passed through unchanged, with no range check here.
     */
    private int vibrationValue = 15;

    public KeyboardParam(Context context) {
        this.context = context;
    }

    public KeyboardTheme getKeyboardTheme() {
        return keyboardTheme;
    }

    public void setKeyboardTheme(KeyboardTheme keyboardTheme) {
        this.keyboardTheme = keyboardTheme;
    }

    public int getKeyboardThemeSize() {
        return keyboardTheme.getThemeSize();
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getKeyboardCurrentInputMethod() {
        return keyboardCurrentInputMethod;
    }

    public void setKeyboardCurrentInputMethod(int keyboardCurrentInputMethod) {
        this.keyboardCurrentInputMethod = keyboardCurrentInputMethod;
    }

    public boolean isConvertOutputText() {
        return isConvertOutputText;
    }

    public void setIsConvertOutputText(boolean isConvertOutputText) {
        this.isConvertOutputText = isConvertOutputText;
    }

    public boolean isSymbolKeyView() { return isSymbolKeyView; }

    //true if draw symbol key view
    public void setIsSymbolKeyView(boolean symbolKeyView) {
        isSymbolKeyView = symbolKeyView;
    }

    public boolean isVibrationClick() {
        return isVibrationClick;
    }

    public void setVibrationClick(boolean vibrationClick) {
        isVibrationClick = vibrationClick;
    }

    public int getVibrationValue() {
        return vibrationValue;
    }

    public void setVibrationValue(int vibrationValue) {
        this.vibrationValue = vibrationValue;
    }

    //write down to preferences
    public void saveParamsToSystem() {
        // Nothing is persisted until this is called; the setters change only this object.
        appPref.saveKeyboardParam(context, this);
    }
}
