/*
 * Appends Unicode combining marks after characters to draw strikes, lines and similar decorations
 * over text. The chosen marks come from a list of setting ids loaded from AppPreferences in the
 * constructor. converterText and convertChar append the mark for every id, in list order, after
 * each character, and skip spaces when isIncludedSpace is false. addTextFormater,
 * removeTextFormater and setIncludedSpace change this in-memory state and write it straight back
 * to preferences through the stored Context.
 */
package ru.obvalix.textconverter.converter;

import android.content.Context;

import java.util.ArrayList;

import ru.obvalix.textconverter.AppPreferences;
import ru.obvalix.textconverter.converter.interfaces.Combinable;
import ru.obvalix.textconverter.converter.interfaces.Customizable;

/**
 * Вставка символов текстового форматирования Unicode
 */

public class ConverterCombining extends BaseConverter implements Combinable, Customizable {
    public static final int STRIKE_THROUGH = 1; //Зачеркнутый

    /**
     * Setting ids 1 to 12 are keys for getUnicodeSymbol; each needs a matching case there, or it
     * adds nothing to the text.
     */
    public static final int ROUND_DECOR = 2;
    public static final int SHORT_SOLIDUS = 3;
    public static final int LOW_LINE = 4;
    public static final int DOUBLE_UP_MACRON = 5;
    public static final int DOUBLE_DOWN_MACRON = 6;
    public static final int DOUBLE_LOW_LINE_DOWN = 7;
    public static final int DOUBLE_LOW_LINE_UP = 8;
    public static final int EQUAL_LINE_UP = 9;          // equal line above
    public static final int LOW_LINE_UP = 10;           // overline
    public static final int ROUND_DECOR2 = 11;
    public static final int RIGHT_ARROW = 12;           // right arrow above

    private AppPreferences appPref = AppPreferences.getInstance();
    /**
     * Order matters: marks are appended in list order, and an id listed twice appends its mark
     * twice after each character.
     */
    private ArrayList<Integer> listSettings;
    private boolean isIncludedSpace = true; //Добавлять ли символы Unicode к пробелу

    private Context context;

    public ConverterCombining(Context context) {
        this.context = context;
        listSettings = new ArrayList<>();
        listSettings.addAll (appPref.getCombiningConverterSet(context));
        isIncludedSpace = appPref.isIncludeSpace(context);
    }

    @Override
    protected String converterText(String inputText) {
        for (char c : inputText.toCharArray()) {
            outputSBuilder.append (c);
            if (c != ' ' || isIncludedSpace) {
                for (int i = 0; i < listSettings.size (); i++) {
                    outputSBuilder.append (getUnicodeSymbol(listSettings.get (i)));
                }
            }
        }
        return outputSBuilder.toString();
    }

    /**
     * Возвращает код символа Юникод для добавления в текст
     * @param setting индентификатор настройки
     * @return символ
     */
    private String getUnicodeSymbol(Integer setting){
        switch(setting){
            case STRIKE_THROUGH: return  "\u0336"; // символ для зачеркивания текста
            case ROUND_DECOR: return "\u0488";
            case SHORT_SOLIDUS: return "\u0337";
            case LOW_LINE: return "\u0332"; // подчеркивание текста
            case DOUBLE_UP_MACRON : return "\u035e";
            case DOUBLE_DOWN_MACRON : return "\u035f";
            case DOUBLE_LOW_LINE_DOWN : return "\u0333";
            case DOUBLE_LOW_LINE_UP : return "\u033f";
            case EQUAL_LINE_UP: return  "\u034c";        // equal line above
            case LOW_LINE_UP: return "\u0305";           // overline
            case ROUND_DECOR2: return "\u0489";
            case RIGHT_ARROW: return "\u0362";
            // An unknown id yields an empty string, so an id from preferences with no case adds
            // nothing to the output.
            default: return "";
        }
    }

    @Override
    public String convertChar(char inputChar) {
            // The shared buffer is cleared first, so the result holds this character alone.
            outputSBuilder.setLength(0);
            outputSBuilder.append (inputChar);
            if (inputChar != ' ' || isIncludedSpace) {
                for (int i = 0; i < listSettings.size (); i++) {
                    outputSBuilder.append (getUnicodeSymbol(listSettings.get (i)));
                }
            }
        return outputSBuilder.toString();
    }


    @Override
    public void addTextFormater(Integer setting) {
        listSettings.add(setting);
        saveCombinedSet();
    }

    @Override
    public void removeTextFormater(Integer setting) {
        // Because setting is an Integer, this calls List.remove(Object) and drops the first equal
        // element, not the element at that index. An id that is not in the list leaves it
        // unchanged, but the list is still saved.
        listSettings.remove(setting);
        saveCombinedSet();
    }

    private void saveCombinedSet(){
        appPref.saveCombiningConverterSet(context, listSettings);
    }

    public void setIncludedSpace(boolean includedSpace) {
        isIncludedSpace = includedSpace;
        appPref.setIncludeSpace(context, isIncludedSpace);
    }
}
