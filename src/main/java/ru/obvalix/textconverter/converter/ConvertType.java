/*
 * Describes one conversion mode by its numeric id. The constructor turns the id into a localized
 * title and description through an Android Context, and marks whether choosing the mode opens a
 * settings screen. The getters then expose these values, and nothing changes after construction.
 * An id outside the constants 1 to 8 is still stored but matches no case, so title and description
 * stay null and isSettings stays false.
 */
package ru.obvalix.textconverter.converter;

import android.content.Context;

import ru.obvalix.textconverter.R;

/**
 * Класс «Тип конвертирования» - содержит константы и информацию по типам конвертирования
 */

public class ConvertType {

    /**
     * Ids run from 1 to 8 with no gaps, and the constructor's switch has one case per constant, so
     * a new constant needs its own case there or its title and description stay null.
     */
    public static final int BRICK = 1; //Кирпичики
    public static final int SYMBOL = 2; //Символы
    public static final int INVERT = 3; //Инверсия
    public static final int SECOND_UPPER = 4; //Каждая вторая буква - большая
    public static final int FLIP_TEXT = 5; //Отобразить текст
    public static final int TRANSLITERATION = 6; //Транслитерация
    public static final int MORSE = 7; //Азбука Морзе
    public static final int COMBINING = 8; //Вставка символов текстового форматирования

    private int id;
    private String title;
    private String description;
    private boolean isSettings = false; //При нажатии на кнопку с таким типом - переходим в окно настроек

    /**
     * Создает тип конвертирования
     * @param context контекст
     * @param id индентификатор типа
     */
    public ConvertType(Context context, int id) {
        // The id is stored before the switch, so getId returns whatever was passed in, even when
        // no case below matches.
        this.id = id;
        switch (id) {
            case BRICK:
                title = context.getString (R.string.ctype_title_brick);
                description = context.getString (R.string.ctype_desc_brick);
                // Only BRICK, SYMBOL and FLIP_TEXT set isSettings; every other case keeps the
                // false default.
                isSettings = true;
                break;

            case SYMBOL:
                title = context.getString (R.string.ctype_title_symbol);
                description = context.getString (R.string.ctype_desc_symbol);
                isSettings = true;
                break;

            case INVERT:
                title = context.getString (R.string.ctype_title_invert);
                description = context.getString (R.string.ctype_desc_invert);
                break;

            case SECOND_UPPER:
                title = context.getString (R.string.ctype_title_second_up);
                description = context.getString (R.string.ctype_desc_second_up);
                break;

            case FLIP_TEXT:
                title = context.getString (R.string.ctype_title_flip);
                description = context.getString (R.string.ctype_desc_flip);
                isSettings = true;
                break;

            case TRANSLITERATION:
                title = context.getString (R.string.ctype_title_transliter);
                description = context.getString (R.string.ctype_desc_trnsliter);
                break;

            case MORSE:
                title = context.getString (R.string.ctype_title_morse);
                // MORSE reads its description from the morse_code resource rather than from a
                // ctype_desc_ key, unlike the other cases.
                description = context.getString (R.string.morse_code);
                break;

            case COMBINING:
                title = context.getString (R.string.ctype_title_combinig);
                description = context.getString (R.string.ctype_desc_combining);
                break;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public boolean isSettings() {
        return isSettings;
    }
}
