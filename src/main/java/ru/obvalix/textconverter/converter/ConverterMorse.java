package ru.obvalix.textconverter.converter;

import android.content.Context;

import ru.obvalix.textconverter.converter.interfaces.OnPlayListener;
import ru.obvalix.textconverter.converter.interfaces.Playable;

/**
 * Конвертер «Азбука Морзе»
 * Конвертирует текст в азбуку Морзе
 */

public class ConverterMorse extends BaseConverter implements Playable {
    /**
     * Created once per converter and shared by play, stop and setPlayListener.
     */
    private MorsePlayer morsePlayer;

    public ConverterMorse(Context context) {
        morsePlayer = new MorsePlayer(context);
    }


    @Override
    protected String converterText(String inputText) {
        for (char c : inputText.toCharArray()) {
            // Each code gets one trailing space, so letters within a word are one space apart and
            // the output always ends with a space. Example: "a b" becomes the code for a, four
            // spaces, the code for b and one trailing space.
            outputSBuilder.append(convertCharToMorse (c)).append (" ");
        }
        return outputSBuilder.toString();
    }

    /**
     * Конвентирует символ в азбуку Морзе
     * @param inputChar конвертируемый символ
     * @return символ азбуки морзе
     */
    public String convertChar(char inputChar) {
        return convertCharToMorse(inputChar);
    }

    private static String convertCharToMorse(char character) {
        switch (character) {
            // A space becomes two spaces rather than a code; with the separator added in
            // converterText on each side, that makes the four-space gap between words.
            case ' ': return "  ";
            case '!': return "--\u00b7\u00b7--";
            case '\"': return "\u00b7-\u00b7\u00b7-\u00b7";
            case '\'': return "\u00b7----\u00b7";
            case '?': return "\u00b7\u00b7--\u00b7\u00b7";
            // Both brackets share one code, as do the apostrophe and the backtick, so these pairs
            // cannot be told apart in the output.
            case '(':
            case ')':
                return "-\u00b7--\u00b7-";
            case ',': return "\u00b7-\u00b7-\u00b7-";
            case '.': return "\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7";
            case ';': return "-\u00b7-\u00b7-\u00b7";
            case ':': return "---\u00b7\u00b7\u00b7";
            case '@': return "\u00b7--\u00b7-\u00b7";
            case '`': return "\u00b7----\u00b7";
            case '-': return "-\u00b7\u00b7\u00b7\u00b7-";
            case '0': return "-----";
            case '1': return "\u00b7----";
            case '2': return "\u00b7\u00b7---";
            case '3': return "\u00b7\u00b7\u00b7--";
            case '4': return "\u00b7\u00b7\u00b7\u00b7-";
            case '5': return "\u00b7\u00b7\u00b7\u00b7\u00b7";
            case '6': return "-\u00b7\u00b7\u00b7\u00b7";
            case '7': return "--\u00b7\u00b7\u00b7";
            case '8': return "---\u00b7\u00b7";
            case '9': return "----\u00b7";
            case '/': return "-\u00b7\u00b7-\u00b7";

            case '\u0410': case '\u0430': return "\u00b7-";
            case '\u0411': case '\u0431': return "-\u00b7\u00b7\u00b7";
            case '\u0412': case '\u0432': return "\u00b7--";
            case '\u0413': case '\u0433': return "--\u00b7";
            case '\u0414': case '\u0434': return "-\u00b7\u00b7";
            case '\u0415': case '\u0435': return "\u00b7";
            case '\u0401': case '\u0451': return "\u00b7";
            case '\u0416': case '\u0436': return "\u00b7\u00b7\u00b7-";
            case '\u0417': case '\u0437': return "--\u00b7\u00b7";
            case '\u0418': case '\u0438': return "\u00b7\u00b7";
            case '\u0419': case '\u0439': return "\u00b7---";
            case '\u041a': case '\u043a': return "-\u00b7-";
            case '\u041b': case '\u043b': return "\u00b7-\u00b7\u00b7";
            case '\u041c': case '\u043c': return "--";
            case '\u041d': case '\u043d': return "-\u00b7";
            case '\u041e': case '\u043e': return "---";
            case '\u041f': case '\u043f': return "\u00b7--\u00b7";
            case '\u0420': case '\u0440': return "\u00b7-\u00b7";
            case '\u0421': case '\u0441': return "\u00b7\u00b7\u00b7";
            case '\u0422': case '\u0442': return "-";
            case '\u0423': case '\u0443': return "\u00b7\u00b7-";
            case '\u0424': case '\u0444': return "\u00b7\u00b7-\u00b7";
            case '\u0425': case '\u0445': return "\u00b7\u00b7\u00b7\u00b7";
            case '\u0426': case '\u0446': return "-\u00b7-\u00b7";
            case '\u0427': case '\u0447': return "---\u00b7";
            case '\u0428': case '\u0448': return "----";
            case '\u0429': case '\u0449': return "--\u00b7-";
            case '\u042a': case '\u044a': return "--\u00b7--";
            case '\u042b': case '\u044b': return "-\u00b7--";
            case '\u042c': case '\u044c': return "-\u00b7\u00b7-";
            case '\u042d': case '\u044d': return "\u00b7\u00b7-\u00b7\u00b7";
            case '\u042e': case '\u044e': return "\u00b7\u00b7--";
            case '\u042f': case '\u044f': return "\u00b7-\u00b7-";

            case 'A': case 'a': return "\u00b7-";
            case 'B': case 'b': return "-\u00b7\u00b7\u00b7";
            case 'C': case 'c': return "-\u00b7-\u00b7";
            case 'D': case 'd': return "-\u00b7\u00b7";
            case 'E': case 'e': return "\u00b7";
            case 'F': case 'f': return "\u00b7\u00b7-\u00b7";
            case 'G': case 'g': return "--\u00b7";
            case 'H': case 'h': return "\u00b7\u00b7\u00b7\u00b7";
            case 'I': case 'i': return "\u00b7\u00b7";
            case 'J': case 'j': return "\u00b7---";
            case 'K': case 'k': return "-\u00b7-";
            case 'L': case 'l': return "\u00b7-\u00b7\u00b7";
            case 'M': case 'm': return "--";
            case 'N': case 'n': return "-\u00b7";
            case 'O': case 'o': return "---";
            case 'P': case 'p': return "\u00b7--\u00b7";
            case 'Q': case 'q': return "--\u00b7-";
            case 'R': case 'r': return "\u00b7-\u00b7";
            case 'S': case 's': return "\u00b7\u00b7\u00b7";
            case 'T': case 't': return "-";
            case 'U': case 'u': return "\u00b7\u00b7-";
            case 'V': case 'v': return "\u00b7\u00b7\u00b7-";
            case 'W': case 'w': return "\u00b7--";
            case 'X': case 'x': return "-\u00b7\u00b7-";
            case 'Y': case 'y': return "-\u00b7--";
            case 'Z': case 'z': return "--\u00b7\u00b7";
        }
        // Characters with no case, such as other symbols or letters outside both alphabets, are
        // returned unchanged, so they appear as they are between the codes.
        return "" + character;
    }

    @Override
    public void play(Context context, String morseString) {
        // The context argument is not used here; playback goes through the player built in the
        // constructor with its own Context.
        morsePlayer.playMorse(morseString);
    }

    @Override
    public void stop() {
        if(morsePlayer != null){
            morsePlayer.stopMorse();
        }
    }

    @Override
    public void setPlayListener(OnPlayListener onPlayListener) {
        morsePlayer.setPlayListener(onPlayListener);
    }
}
