package ru.obvalix.textconverter.converter;

/**
 * Базовый класс конвертера
 */

public abstract class BaseConverter {
    /**
     * Shared by every call: convertText clears it, and converterText implementations append to it
     * and return its contents, so one instance must not convert two texts at once.
     */
    public StringBuilder outputSBuilder; //Буффер строки

    public BaseConverter() {
        outputSBuilder = new StringBuilder();
    }

    /**
     * Конвертирует текст
     * @param inputText строка символов
     * @return сконвертированная строка
     */
    public String convertText(String inputText){
        // A null input gives an empty string and leaves the buffer untouched.
        if (inputText == null){
            return "";
        }
        // Without this reset, text from the previous conversion would be prepended to the new
        // result.
        outputSBuilder.setLength(0); //Очищаем буфер строки
        return converterText(inputText); //Возвращаем результат работы конвертера;
    }

    /**
     * Абстрактный метод для конвертирования текста. Полученное значение записывает в буффер результата
     * @param inputText строка для конвертирования
     * @return сконвертированная строка
     */
    protected abstract String converterText(String inputText);

    /**
     * Конвентирует символ и возвращает его
     * @param inputChar символ
     * @return сконвертированный символ
     */
    public abstract String convertChar(char inputChar);
}
