package ru.obvalix.textconverter.converter;

import android.content.Context;

import ru.obvalix.textconverter.AppPreferences;
import ru.obvalix.textconverter.converter.interfaces.Customizable;

/**
 * Конвертер «Зеркальное отображение»
 */

public class ConverterFlip extends BaseConverter implements Customizable {
    /**
     * Turns text upside down by mapping each character to a look-alike rotated glyph.
     * converterText maps every character through flipChar. When AppPreferences reports the
     * horizontal direction, it then reverses the whole buffer so the result also reads right to
     * left. The preference is read through the stored Context on each conversion, so a change
     * applies to the next call. convertChar maps a single character and never reverses.
     */
    private AppPreferences appPref = AppPreferences.getInstance();

    /**
     * The context is kept so the direction preference can be read at conversion time rather than
     * once at construction.
     */
    private Context context;

    public ConverterFlip(Context context){
        this.context = context;
    }

    @Override
    protected String converterText(String inputText) {
        for(char c: inputText.toCharArray()){
            outputSBuilder.append(flipChar(c));
        }

        // Reversal runs on the mapped output, so it also reorders characters inside mappings. With
        // horizontal on, "ab" becomes "q" followed by the turned a, and a letter mapped to two
        // characters has them swapped.
        if(appPref.isFlipDirectionHorizontal(context)){
            return outputSBuilder.reverse().toString();
        } else {
            return outputSBuilder.toString();
        }

    }

    @Override
    public String convertChar(char inputChar) {
        return flipChar(inputChar);
    }


    private static String flipChar(char input) {
        // Upper- and lower-case forms share one case and return the same string, so the output
        // carries no case. Several distinct letters also map to one glyph, for example two cases
        // each return "m", so the result cannot be turned back reliably.
        switch (input) {
            case ',':return "\u2e32"; //	turned comma;
            case '!': return "\u00a1"; //	inverted exclamation mark;
            case '?': return "\u00bf"; //	turned question mark;

            case '\u0410': case '\u0430': return "\u0250";//	turned a;
            case '\u0411': case '\u0431': return "g";
            case '\u0412': case '\u0432': return "\u029a";
            case '\u0413': case '\u0433': return "\u0279"; //	turned r;
            case '\u0414': case '\u0434': return "6";
            case '\u0415': case '\u0435': return "\u01dd"; //	E flipped;
            case '\u0401': case '\u0451': return "\u01dd"; //	E flipped;
            case '\u0416': case '\u0436': return "\u0436";
            case '\u0417': case '\u0437': return "\u03b5"; //	epsilon;
            case '\u0418': case '\u0438': return "\u0438";
            case '\u0419': case '\u0439': return "\u0146"; //	n with cedilla;
            case '\u041a': case '\u043a': return "\u029e"; //	K turned;
            case '\u041b': case '\u043b': return "v";
            case '\u041c': case '\u043c': return "w";
            case '\u041d': case '\u043d': return "\u043d";
            case '\u041e': case '\u043e': return "\u043e";
            case '\u041f': case '\u043f': return "u";
            case '\u0420': case '\u0440': return "d";
            case '\u0421': case '\u0441': return "\u0254";
            case '\u0422': case '\u0442': return "\u026f";
            case '\u0423': case '\u0443': return "\u028e"; //	Y flipped;
            case '\u0424': case '\u0444': return "\u0444";
            case '\u0425': case '\u0445': return "\u0445";
            case '\u0426': case '\u0446': return "\u00f1"; //	n (with tilde);
            case '\u0427': case '\u0447': return "\u04ba";
            case '\u0428': case '\u0448': return "m"; //	m flipped;
            case '\u0429': case '\u0449': return "m"; //	m flipped;
            case '\u042a': case '\u044a': return "q"; //	q rotated;
            // This case and one below return two characters, so the output can be longer than the
            // input.
            case '\u042b': case '\u044b': return "\u0131q"; //	dotless i, q rotated;
            case '\u042c': case '\u044c': return "q"; //	q rotated;
            case '\u042d': case '\u044d': return "\u0454";
            case '\u042e': case '\u044e': return "\u2758o"; //	vertical line, lowercase o;
            case '\u042f': case '\u044f': return "\u0281"; //	inverted small capital r;

            case 'A': case 'a': return "\u0250"; //	turned a;
            case 'B': case 'b': return "q";
            case 'C': case 'c': return "\u0254";
            case 'D': case 'd': return "p";
            case 'E': case 'e': return "\u01dd";
            case 'F': case 'f': return "\u025f";
            case 'G': case 'g': return "\u0183";
            case 'H': case 'h': return "\u0265";
            case 'I': case 'i': return "\u0131";
            case 'J': case 'j': return "\u027e"; //	j turned;
            case 'K': case 'k': return "\u029e"; //	K turned;
            case 'L': case 'l': return "|";
            case 'M': case 'm': return "\u026f";
            case 'N': case 'n': return "u";
            case 'O': case 'o': return "o";
            case 'P': case 'p': return "d";
            case 'Q': case 'q': return "b";
            case 'R': case 'r': return "\u0279"; //	turned r;
            case 'S': case 's': return "s";
            case 'T': case 't': return "\u0287";
            case 'U': case 'u': return "n";
            case 'V': case 'v': return "\u028c";
            case 'W': case 'w': return "\u028d"; //	w flipped;
            case 'X': case 'x': return "x";
            case 'Y': case 'y': return "\u028e"; //	Y flipped;
            case 'Z': case 'z': return "z";
            // Any character not listed, such as digits, spaces or other punctuation, is returned
            // unchanged as a one-character string.
            default: return input+"";
        }
    }
}
