package ru.obvalix.textconverter.converter;

/**
 * Конвертер «Инверсия»
 * Возвращает инвертированную строку
 */

public class ConverterInvert extends BaseConverter {

    @Override
    protected String converterText(String inputText) {
        // Works on char units, so a surrogate pair would be split and its halves swapped.
        return new StringBuilder(inputText).reverse().toString();
    }

    @Override
    public String convertChar(char inputChar) {
        //Для конвертера инверсии метод бессмысленный
        return null;
    }
}
