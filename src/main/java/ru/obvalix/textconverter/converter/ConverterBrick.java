/*
 * Inserts a configurable letter after Cyrillic vowels: converterText copies every character and,
 * after each vowel, appends the preference letter followed by that vowel in lower case. The letter
 * is read from AppPreferences once, in the constructor.
 */
package ru.obvalix.textconverter.converter;

import android.content.Context;

import ru.obvalix.textconverter.AppPreferences;
import ru.obvalix.textconverter.converter.interfaces.Customizable;

/**
 * Конвертер «Кирпичики»
 */

public class ConverterBrick extends BaseConverter implements Customizable {
    private String brickLetter; //добавляемая в кирпичики буква

    public ConverterBrick(Context context) {
        // The letter is read only here, so a preference change takes effect only in a converter
        // built afterwards.
        brickLetter = AppPreferences.getInstance().getBrickLetter(context);
    }

    @Override
    protected String converterText(String inputText) {
        for (char c : inputText.toCharArray()) {
            outputSBuilder.append(c);
            if (isVowel(c)) {
                // Example with brickLetter "x": input "Да" gives "Даxа". An upper-case vowel is
                // copied as it is, then repeated in lower case after the letter; characters
                // isVowel rejects, Latin included, pass through unchanged.
                outputSBuilder.append(brickLetter).append(String.valueOf(c).toLowerCase());
            }
        }
        return outputSBuilder.toString();
    }

    /**
     * Конвертирует букву
     * @param inputChar символ для конвертирования
     * @return строка с кирпичиком
     */
    public String convertChar(char inputChar) {
        // Returns only the inserted part, the brick letter plus the lower-cased char, without the
        // char itself and without checking isVowel.
        return brickLetter + String.valueOf (inputChar).toLowerCase ();
    }

    /**
     * Проверяет букву на гласную (только кириллица)
     * @param c проверяемая буква
     * @return true, если гласная
     */
    private static boolean isVowel(char c){
        switch (c){
            case '\u0430': case '\u0410': return true;
            case '\u0435': case '\u0415': return true;
            case '\u0438': case '\u0418': return true;
            case '\u043e': case '\u041e': return true;
            case '\u0443': case '\u0423': return true;
            case '\u044b': case '\u042b': return true;
            case '\u044d': case '\u042d': return true;
            case '\u044e': case '\u042e': return true;
            case '\u044f': case '\u042f': return true;
            default: return false;
        }
    }
}
