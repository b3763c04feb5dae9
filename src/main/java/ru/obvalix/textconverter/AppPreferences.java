/*
 * Stores the app's scalar settings in one private SharedPreferences file through a single shared
 * instance. These cover the chosen converter, ad timing, rating prompts, combining-converter
 * choices, premium status and prices, keyboard options, and the privacy and flip flags. Every
 * public accessor goes through four private helpers that read or write an int or a String;
 * booleans are stored as 1 or 0, a list as an underscore-joined string and timestamps as strings.
 * The preferences object and its editor are created lazily on first use and then reused, so the
 * Context passed later matters only for that first call. getVersionType can rewrite the stored
 * version, turning an expired premium week back into the free version.
 */
package ru.obvalix.textconverter;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ru.obvalix.textconverter.converter.ConvertType;
import ru.obvalix.textconverter.keyboard.KeyboardParam;
import ru.obvalix.textconverter.keyboard.KeyboardTheme;

/**
 * Класс для хранения скалярных данных приложения
 */

public class AppPreferences {
    /**
     * Product names accepted by setPricePremium and getPricePremium; any other name maps to no
     * stored key.
     */
    public static final String PREMIUM_2 = "premium_2";
    public static final String PREMIUM_3 = "premium_3";
    public static final String PREMIUM_4 = "premium_4";

    /**
     * 4 * 60 * 1000 = 240000 ms, the minimum gap that isPassedAdsFreeTime requires between
     * interstitials.
     */
    public static final int TIME_BETWEEN_INTERSTITIAL = 4 * 60 * 1000; // 4 min
    /**
     * Values saved under VERSION_TYPE; VERSION_PREMIUM_WEEK is time-limited and is checked against
     * START_FREE_WEEK whenever it is read.
     */
    public static final int VERSION_FREE = 0;
    public static final int VERSION_PREMIUM = 1;
    public static final int VERSION_PREMIUM_WEEK = 2;

    private final static String APP_PREFERENCES = "textdecor_settings";
    private final static String TIME_LAST_SHOW_INTERSTITIAL = "time_last_show_interstitial";
    private final static String CURRENT_CONVERT_TYPE = "current_convert_type";
    private final static String BRICK_LETTER = "brick_letter";
    private final static String IS_RATED_APP = "is_rated_app";
    private final static String COUNTER_FREE_RATE = "counter_free_rate";

    //COMBINING CONVERTER PREFERENCES
    private final static String COMBINING_CONVERTER_SET = "combining_converter_set";
    private final static String COMBINING_IS_INCLUDE_SPACE = "combining_is_include_space";

    //PRICE VERSIONS OF APP
    private final static String PRICE_PREMIUM_1 = "price_premium_1";
    private final static String PRICE_PREMIUM_2 = "price_premium_2";
    private final static String PRICE_PREMIUM_3 = "price_premium_3";
    private final static String PRICE_PREMIUM_4 = "price_premium_4";

    /**
     * Stores one of the VERSION_ int values, not a boolean.
     */
    private final static String VERSION_TYPE = "is_premium";
    private final static String START_FREE_WEEK = "start_free_week";

    /**
     * Number of whole days after the start date during which the premium week still counts; see
     * isPremiumFreeNotOver.
     */
    private final static int COUNT_DAYS_PREMIUM_FREE = 7;

//    KEYBOARD SETTING
    private final static String KEYBOARD_PARAM_LANG = "keyboard_lang";
    private final static String KEYBOARD_PARAM_IS_VIBRATE = "keyboard_param_is_vibrate";
    private final static String KEYBOARD_PARAM_VIBRATE_VALUE = "keyboard_param_count";
    private final static String KEYBOARD_PARAM_OUTPUT_TEXT_CONVERT = "keyboard_output_text_convert";
    private final static String KEYBOARD_PARAM_KEY_VIEW_SYMBOL = "keyboard_key_view_symbol";

    //KEYBOARD THEME
    private final static String KEYBOARD_THEME_SIZE = "keyboard_theme_size";
    private final static String KEYBOARD_THEME_COLOR = "keyboard_theme_color";
    private final static String KEYBOARD_KEY_SIZE = "keyboard_key_size";

    private static final String PRIVACY_POLICE_ACCEPTED = "privacy_police_accepted";
    private static final String FLIP_TEXT_SET_DIRECTION = "flip_text_set_direction";
    /**
     * Day-level format used both to save and to parse START_FREE_WEEK, so the week start is stored
     * without a time of day.
     */
    SimpleDateFormat sdf;
    /**
     * Opened from the first Context that reaches a helper and reused for all later calls.
     */
    private SharedPreferences mSettings;

    /**
     * A single editor is kept and reused; each setter puts one value and calls apply, which saves
     * asynchronously.
     */
    private SharedPreferences.Editor editor;
    /**
     * Created eagerly when the class loads; the private constructor keeps every caller on this one
     * instance.
     */
    static private AppPreferences instance = new AppPreferences();

    static public AppPreferences getInstance() {
        return instance;
    }

    private AppPreferences() {
        sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    }

    /**
     * Returns defaultValue when the key has never been written.
     */
    private int getSettings(Context context, String nameSettings, int defaultValue) {
        if (mSettings == null)
            mSettings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        return mSettings.getInt(nameSettings, defaultValue);
    }

    private String getStringSettings(Context context, String nameSettings, String defaultValue) {
        if (mSettings == null)
            mSettings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        return mSettings.getString(nameSettings, defaultValue);
    }

    private void setSettings(Context context, String nameSettings, int value) {
        if (mSettings == null)
            mSettings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        if (editor == null)
            editor = mSettings.edit();
        editor.putInt(nameSettings, value);
        editor.apply();
    }

    private void setSettings(Context context, String nameSettings, String value) {
        if (mSettings == null)
            mSettings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        if (editor == null)
            editor = mSettings.edit();
        editor.putString(nameSettings, value);
        editor.apply();
    }

    public int getCurrentConvertType(Context context) {
        return getSettings(context, CURRENT_CONVERT_TYPE, ConvertType.SYMBOL);
    }

    public void setCurrentConvertType(Context context, int convertID) {
        setSettings(context, CURRENT_CONVERT_TYPE, convertID);
    }

    public String getBrickLetter(Context context) {
        // Default letter used when none has been saved.
        return getStringSettings(context, BRICK_LETTER, "\u0441");
    }

    public void setBrickLetter(Context context, String letter) {
        setSettings(context, BRICK_LETTER, letter);
    }

    public boolean isPassedAdsFreeTime(Context context) {
        long currentTime = System.currentTimeMillis();
        // The timestamp is kept as a String of milliseconds, written by setInterstitialShowNow.
        String timeString = getStringSettings(context, TIME_LAST_SHOW_INTERSTITIAL, null);
        // If no ad has ever been shown, lastTime stays 0, the gap is huge and the method returns
        // true. For example, a last show at 1000000 and a current time of 1200000 give a gap of
        // 200000 ms, which is under 240000, so the method returns false.
        long lastTime = timeString != null ? Long.valueOf(timeString) : 0;
        return (currentTime - lastTime) > TIME_BETWEEN_INTERSTITIAL;
    }

    public void setInterstitialShowNow(Context context) {
        setSettings(context, TIME_LAST_SHOW_INTERSTITIAL, "" + System.currentTimeMillis());
    }

    public void upCounterToLeaveRate(Context context) {
        int count = getCounterToLeaveRate(context);
        // Pre-increment stores one more than the value read; with no entry yet, the first call
        // stores 1.
        setSettings(context, COUNTER_FREE_RATE, ++count);
    }

    public int getCounterToLeaveRate(Context context) {
        return getSettings(context, COUNTER_FREE_RATE, 0);
    }

    public boolean isRatedApp(Context context) {
        return getSettings(context, IS_RATED_APP, 0) == 1;
    }

    public void setIsRatedApp(Context context) {
        setSettings(context, IS_RATED_APP, 1);
    }

    /**
     * Joins the ids with underscores: [3, 5, 7] becomes 3_5_7, and an empty list becomes an empty
     * string.
     */
    public void saveCombiningConverterSet(Context context, ArrayList<Integer> nums) {
        StringBuilder set = new StringBuilder();
        // The loop stops one short of the end so the last id gets no trailing separator; that id
        // is appended below only when the list is non-empty.
        for (int i = 0; i < nums.size() - 1; i++)
            set.append(nums.get(i) + "_");
        if (nums.size() > 0)
            set.append(nums.get(nums.size() - 1));
        setSettings(context, COMBINING_CONVERTER_SET, set.toString());
    }

    public ArrayList<Integer> getCombiningConverterSet(Context context) {
        ArrayList<Integer> ids = new ArrayList<>();
        // Defaults to 1 when nothing has been saved, which gives the one-element list [1]; a saved
        // empty string returns an empty list instead.
        String nums = getStringSettings(context, COMBINING_CONVERTER_SET, "1");
        if (nums.equals("")) return ids;
        String[] splitStr = nums.split("_");
        for (String idStr : splitStr)
            ids.add(Integer.parseInt(idStr));
        return ids;
    }

    public boolean isIncludeSpace(Context context) {
        return getSettings(context, COMBINING_IS_INCLUDE_SPACE, 1) == 1;
    }

    public void setIncludeSpace(Context context, boolean isInclude) {
        setSettings(context, COMBINING_IS_INCLUDE_SPACE, isInclude ? 1 : 0);
    }

    public void setPricePremium(Context context, String premium, String price) {
        // Stays empty for any name other than the three PREMIUM_ constants, in which case nothing
        // is saved.
        String constPrice = "";
        switch (premium) {
            case PREMIUM_2:
                constPrice = PRICE_PREMIUM_2;
                break;
            case PREMIUM_3:
                constPrice = PRICE_PREMIUM_3;
                break;
            case PREMIUM_4:
                constPrice = PRICE_PREMIUM_4;
                break;
        }
        if (!constPrice.equals(""))
            setSettings(context, constPrice, price);
    }

    public String getPricePremium(Context context, String premium) {
        String constPrice = "";
        switch (premium) {
            case PREMIUM_2:
                constPrice = PRICE_PREMIUM_2;
                break;
            case PREMIUM_3:
                constPrice = PRICE_PREMIUM_3;
                break;
            case PREMIUM_4:
                constPrice = PRICE_PREMIUM_4;
                break;
        }
        if (!constPrice.equals(""))
            return getStringSettings(context, constPrice, "");
        else return "";
    }

    public int getVersionType(Context context) {
        int VERSION = getSettings(context, VERSION_TYPE, VERSION_FREE);
        // For a premium week, the start date decides the result: if the week is still valid it is
        // returned, and if it has expired VERSION_FREE is stored so later reads skip this check.
        if (VERSION == VERSION_PREMIUM_WEEK)
            if (isPremiumFreeNotOver(context))
                return VERSION;
            else {
                setVersionType(context, VERSION_FREE);
                return VERSION_FREE;
            }
        else return VERSION;
    }

    public void setVersionType(Context context, int versionType) {
        setSettings(context, VERSION_TYPE, versionType);
        // Only a premium week records today's date as its start, so setting it again restarts the
        // week.
        if (versionType == VERSION_PREMIUM_WEEK) {
            Date now = new Date();
            setSettings(context, START_FREE_WEEK, sdf.format(now));
        }
    }

    private boolean isPremiumFreeNotOver(Context context) {
        Date now = new Date();
        try {
            // If no start date was saved, today's date is used, so the week counts as just
            // started.
            Date dateOfPremiumFree = sdf.parse(getStringSettings(context, START_FREE_WEEK, sdf.format(now)));
            // A start date in the future, such as after the device clock moves back, ends the
            // premium week.
            if (dateOfPremiumFree.after(now))
                return false;
            long different = now.getTime() - dateOfPremiumFree.getTime();
            // Integer division counts whole elapsed days, and the start is parsed as midnight of
            // its day. For a week started on day 1, noon on day 8 gives 7.5 days, which becomes 7
            // and still returns true; noon on day 9 gives 8 and returns false.
            int daysBeforeFinish = (int) (different / (24 * 60 * 60 * 1000));
            return daysBeforeFinish <= COUNT_DAYS_PREMIUM_FREE;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public KeyboardParam getKeyboardParam(Context context) {
        // Builds a fresh object from the stored values on each call; changes made to it are not
        // saved until saveKeyboardParam runs.
        KeyboardParam keyboardParam = new KeyboardParam(context);
        keyboardParam.setLanguage(getKeyboardLang(context));
        keyboardParam.setIsConvertOutputText(isConvertOutputText(context));
        keyboardParam.setIsSymbolKeyView(isSymbolKeyView(context));
        keyboardParam.setVibrationValue(getValueVibrate(context));
        keyboardParam.setVibrationClick(isClickVibrate(context));
        KeyboardTheme keyboardTheme = new KeyboardTheme(getThemeSize(context), getThemeColor(context));
        keyboardTheme.setKeySize(getKeySize(context));
        keyboardParam.setKeyboardTheme(keyboardTheme);
        return keyboardParam;
    }

    public void saveKeyboardParam(Context context, KeyboardParam keyboardParam) {
        // A null input writes nothing.
        if (keyboardParam == null) return;
        setConvertOutputText(context, keyboardParam.isConvertOutputText());
        setSymbolKeyView(context, keyboardParam.isSymbolKeyView());
        setKeyboardLang(context, keyboardParam.getLanguage());

        setValueVibrate(context, keyboardParam.getVibrationValue());
        setClickVibrate(context, keyboardParam.isVibrationClick());

        KeyboardTheme keyboardTheme = keyboardParam.getKeyboardTheme();
        // Without a theme, the param values above are saved but the stored theme settings stay as
        // they were.
        if (keyboardTheme == null) return;
        setThemeColor(context, keyboardTheme.getThemeColor());
        setThemeSize(context, keyboardTheme.getThemeSize());
        setKeySize(context, keyboardTheme.getKeySize());
    }

    private int getKeyboardLang(Context context) {
        return getSettings(context, KEYBOARD_PARAM_LANG, KeyboardParam.LANG_RU);
    }

    private void setKeyboardLang(Context context, int lang) {
        setSettings(context, KEYBOARD_PARAM_LANG, lang);
    }

    private boolean isConvertOutputText(Context context) {
        return getSettings(context, KEYBOARD_PARAM_OUTPUT_TEXT_CONVERT, 1) == 1;
    }

    private void setConvertOutputText(Context context, boolean isOutputTextConvert) {
        setSettings(context, KEYBOARD_PARAM_OUTPUT_TEXT_CONVERT, isOutputTextConvert ? 1 : 0);
    }

    private boolean isSymbolKeyView(Context context) {
        return getSettings(context, KEYBOARD_PARAM_KEY_VIEW_SYMBOL, 0) == 1;
    }

    private void setSymbolKeyView(Context context, boolean isSymbolKeyView) {
        setSettings(context, KEYBOARD_PARAM_KEY_VIEW_SYMBOL, isSymbolKeyView ? 1 : 0);
    }

    private boolean isClickVibrate(Context context) {
        return getSettings(context, KEYBOARD_PARAM_IS_VIBRATE, 1) == 1;
    }

    private void setClickVibrate(Context context, boolean isVibrateClick) {
        setSettings(context, KEYBOARD_PARAM_IS_VIBRATE, isVibrateClick ? 1 : 0);
    }

    private int getValueVibrate(Context context) {
        // 15 is the vibration value used when none has been saved.
        return getSettings(context, KEYBOARD_PARAM_VIBRATE_VALUE, 15);
    }

    private void setValueVibrate(Context context, int value) {
        setSettings(context, KEYBOARD_PARAM_VIBRATE_VALUE, value);
    }

    private int getThemeSize(Context context) {
        return getSettings(context, KEYBOARD_THEME_SIZE, KeyboardTheme.THEME_SIZE_STANDARD);
    }

    private void setThemeSize(Context context, int size) {
        setSettings(context, KEYBOARD_THEME_SIZE, size);
    }

    private int getThemeColor(Context context) {
        return getSettings(context, KEYBOARD_THEME_COLOR, KeyboardTheme.THEME_COLOR_LIGHT);
    }

    private void setThemeColor(Context context, int color) {
        setSettings(context, KEYBOARD_THEME_COLOR, color);
    }

    private int getKeySize(Context context) {
        return getSettings(context, KEYBOARD_KEY_SIZE, KeyboardTheme.KEY_SIZE_MEDIUM);
    }

    private void setKeySize(Context context, int keySize) {
        setSettings(context, KEYBOARD_KEY_SIZE, keySize);
    }

    public boolean isPrivacyPoliceAccepted(Context context) {
        return getSettings(context, PRIVACY_POLICE_ACCEPTED, 0) == 1;
    }

    public void setPrivacyPoliceAccepted(Context context, boolean isAccepted) {
        setSettings(context, PRIVACY_POLICE_ACCEPTED, isAccepted ? 1 : 0);
    }

    public boolean isFlipDirectionHorizontal(Context context) {
        return getSettings(context, FLIP_TEXT_SET_DIRECTION, 0) == 1;
    }

    public void setFlipDirectionHorizontal(Context context, boolean horizontally) {
        setSettings(context, FLIP_TEXT_SET_DIRECTION, horizontally ? 1 : 0);
    }
}
