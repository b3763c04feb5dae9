/*
 * Alternates letter case: converterText upper-cases characters at even indexes and lower-cases odd
 * ones, so "hello" gives "HeLlO", and spaces and other non-letters still count toward the index.
 * convertChar instead keeps its own toggle in lastIsUpperCase, which starts false and persists
 * across calls, so its first result is upper case.
 */
package ru.obvalix.textconverter.converter;

/**
 * Конвертер «Каждая вторая буква — большая»
 * Делает большой каждую вторую букву
 */

public class ConverterSecondUp extends BaseConverter {
    private boolean lastIsUpperCase = false;

    @Override
    protected String converterText(String inputString) {
        char[] chars = inputString.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
                outputSBuilder.append (String.valueOf (chars[i]).toUpperCase ());
            } else {
                outputSBuilder.append (String.valueOf (chars[i]).toLowerCase ());
            }
        }
        return outputSBuilder.toString();
    }

    public String convertChar(char inputChar) {
        String result = lastIsUpperCase ? String.valueOf (inputChar).toLowerCase () : String.valueOf (inputChar).toUpperCase ();
        lastIsUpperCase = !lastIsUpperCase;
        return result;
    }
}
