/*
 * Replaces each character with a string looked up in a letter map, which the constructor loads
 * once from the app database. Characters that are not in the map pass through unchanged.
 * converterText applies this to whole text through the inherited builder, while convertChar
 * applies it to a single character.
 */
package ru.obvalix.textconverter.converter;

import android.content.Context;

import java.util.HashMap;

import ru.obvalix.textconverter.DatabaseHelper;
import ru.obvalix.textconverter.converter.interfaces.Customizable;

public class ConverterSymbol extends BaseConverter implements Customizable {
    private HashMap<String, String> mapSymLetters = new HashMap<>();

    public ConverterSymbol(Context context) {
        initConverter(context);
    }

    private void initConverter(Context context) {
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        // Lookups below use String.valueOf(c), so only single-character keys in this map can ever
        // match.
        mapSymLetters = db.getLetters(db.getReadableDatabase());
    }

    @Override
    protected String converterText(String text) {
        for (char c : text.toCharArray()) {
            String newSymbol = mapSymLetters.get(String.valueOf(c));
            if (newSymbol != null) {
                // Appends to the shared outputSBuilder, which convertText has just cleared.
                outputSBuilder.append(newSymbol);
            } else {
                outputSBuilder.append(c);
            }
        }
        return outputSBuilder.toString();
    }

    @Override
    public String convertChar(char c) {
        if (mapSymLetters.containsKey(String.valueOf(c))) {
            return mapSymLetters.get(String.valueOf(c));
        }
        return String.valueOf(c);
    }
}
