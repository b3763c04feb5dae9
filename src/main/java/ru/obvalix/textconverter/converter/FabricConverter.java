/*
 * Holds one active converter, chosen by an integer type, and forwards text and single-character
 * conversions to it. The constructor selects a converter at once, so convertText and convertChar
 * always have a target. A later call to setTypeConverter replaces it with a fresh instance, and
 * any previous one is dropped.
 */
package ru.obvalix.textconverter.converter;

import android.content.Context;

public class FabricConverter {
    private Context context;
    /**
     * The default matches the fallback converter in setTypeConverter.
     */
    private int typeConverter = ConvertType.SYMBOL;
    private BaseConverter baseConverter;

    public FabricConverter(Context c, int typeConverter) {
        context = c;
        setTypeConverter(typeConverter);
    }

    public int getTypeConverter() {
        return typeConverter;
    }

    //numbers should corresponds the fabric
    public BaseConverter setTypeConverter(int typeConverter) {
        // The requested value is kept even when the switch falls to default, so getTypeConverter
        // can report a type that has no converter of its own.
        this.typeConverter =typeConverter ;
        switch (this.typeConverter) {
            case ConvertType.BRICK: baseConverter = new ConverterBrick(context);
                break;
            case ConvertType.SYMBOL: baseConverter = new ConverterSymbol(context);
                break;
            case ConvertType.INVERT: baseConverter = new ConverterInvert();
                break;
            case ConvertType.SECOND_UPPER: baseConverter = new ConverterSecondUp();
                break;
            case ConvertType.FLIP_TEXT: baseConverter = new ConverterFlip(context);
                break;
            case ConvertType.TRANSLITERATION: baseConverter = new ConverterTransliteration();
                break;
            case ConvertType.MORSE: baseConverter = new ConverterMorse(context);
                break;
            case ConvertType.COMBINING: baseConverter = new ConverterCombining(context);
                break;

            // Any unrecognised type, such as a value outside the ConvertType constants, yields a
            // symbol converter.
            default: baseConverter = new ConverterSymbol(context);

        }

        // The same instance is also what getCurrentConverter returns until the next call.
        return baseConverter;
    }

    public String convertText(String inputText) {
        return baseConverter.convertText(inputText);
    }

    public String convertChar(char inputChar) {
        return baseConverter.convertChar(inputChar);
    }

    public BaseConverter getCurrentConverter() {
        return baseConverter;
    }
}
