/*
 * Transliterates Cyrillic into Latin one character at a time. latinOf maps a lower-case Russian
 * letter to its Latin string, and transliterateChar lowers the input, looks it up and restores a
 * leading capital. converterText appends each character's result to the outputSBuilder inherited
 * from BaseConverter. convertChar applies the same rule to a single character.
 */
package ru.obvalix.textconverter.converter;

/**
 * Конвертер «Транслитерация»
 * Пишет русские буквы латиницей по таблице ICAO Doc 9303 (загранпаспорта РФ с 2014 года)
 */

public class ConverterTransliteration extends BaseConverter {

    @Override
    protected String converterText(String inputText) {
        // Each char is looked up alone, with no context, so ё and е both give "e".
        for (char c : inputText.toCharArray()) {
            outputSBuilder.append(transliterateChar(c));
        }
        return outputSBuilder.toString();
    }

    @Override
    public String convertChar(char inputChar) {
        return transliterateChar(inputChar);
    }

    /**
     * A capital keeps only its first Latin letter capital (Щ gives "Shch"); characters without an
     * entry pass through unchanged.
     */
    private static String transliterateChar(char input) {
        // Looking up the lower case lets both cases share one table: 'Ж' becomes 'ж', then "zh",
        // then "Zh".
        String latin = latinOf(Character.toLowerCase(input));
        // No entry means digits, punctuation, spaces and non-Russian letters pass through, so "5!"
        // stays "5!".
        if (latin == null) {
            return String.valueOf(input);
        }
        // The isEmpty check matters for a capital soft sign, whose mapping is "" and has no first
        // character to upper-case. "Царь" gives "Tsar".
        if (Character.isUpperCase(input) && !latin.isEmpty()) {
            return Character.toUpperCase(latin.charAt(0)) + latin.substring(1);
        }
        return latin;
    }

    private static String latinOf(char lower) {
        switch (lower) {
            case '\u0430': return "a";
            case '\u0431': return "b";
            case '\u0432': return "v";
            case '\u0433': return "g";
            case '\u0434': return "d";
            case '\u0435': return "e";
            case '\u0451': return "e";
            case '\u0436': return "zh";
            case '\u0437': return "z";
            case '\u0438': return "i";
            case '\u0439': return "i";
            case '\u043a': return "k";
            case '\u043b': return "l";
            case '\u043c': return "m";
            case '\u043d': return "n";
            case '\u043e': return "o";
            case '\u043f': return "p";
            case '\u0440': return "r";
            case '\u0441': return "s";
            case '\u0442': return "t";
            case '\u0443': return "u";
            case '\u0444': return "f";
            case '\u0445': return "kh";
            case '\u0446': return "ts";
            case '\u0447': return "ch";
            case '\u0448': return "sh";
            case '\u0449': return "shch";
            // The hard sign gives "ie", so "объём" becomes "obieem".
            case '\u044a': return "ie";
            case '\u044b': return "y";
            // The soft sign has no letter in this table and is left out.
            case '\u044c': return "";
            case '\u044d': return "e";
            case '\u044e': return "iu";
            case '\u044f': return "ia";
            // null, not an empty string, is what tells transliterateChar to keep the character as
            // it is.
            default: return null;
        }
    }
}
