package ru.obvalix.textconverter.converter;

import android.content.Context;

/**
 * Builds the converter for a numeric type and forwards convert calls to it.
 */
public class FabricConverter {
    private Context context;
    /**
     * Default 2 matches the fallback converter in setTypeConverter.
     */
    private int typeConverter = 2;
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
        this.typeConverter =typeConverter ;
        switch (this.typeConverter) {
            case 1: baseConverter = new ConverterBrick(context);
                break;
            case 2: baseConverter = new ConverterSymbol(context);
                break;
            case 3: baseConverter = new ConverterInvert();
                break;
            case 4: baseConverter = new ConverterSecondUp();
                break;
            case 5: baseConverter = new ConverterFlip(context);
                break;
            case 6: baseConverter = new ConverterTransliteration();
                break;
            case 7: baseConverter = new ConverterMorse(context);
                break;
            case 8: baseConverter = new ConverterCombining(context);
                break;

            // Unknown type numbers fall back to ConverterSymbol, but typeConverter keeps the
            // unknown number.
            default: baseConverter = new ConverterSymbol(context);

        }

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
