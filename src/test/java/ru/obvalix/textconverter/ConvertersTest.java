/*
 * Runs each converter through FabricConverter by type number (1 brick, 5 flip, 6 transliteration,
 * 7 Morse, 8 combining, 2 symbols), starting from the fresh preferences AppTestBase sets up for
 * each test. Preferences are changed between calls to check that a newly built converter picks
 * them up.
 */
package ru.obvalix.textconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.obvalix.textconverter.converter.ConverterSymbol;
import ru.obvalix.textconverter.converter.FabricConverter;
import ru.obvalix.textconverter.converter.interfaces.Combinable;
import ru.obvalix.textconverter.converter.interfaces.OnPlayListener;
import ru.obvalix.textconverter.converter.interfaces.Playable;

/**
 * The rules of the eight converters, built by FabricConverter as the app builds them.
 */
public class ConvertersTest extends AppTestBase {

    private String convert(int type, String text) {
        // A new FabricConverter on each call, so it reads the preferences as they stand at that
        // moment.
        return new FabricConverter(context, type).convertText(text);
    }

    @Test
    public void brickFollowsCyrillicVowelsOnlyWithTheChosenLetter() {
        // "Да" becomes "Даса". Ю and Я get their syllable in lower case ("Юсю", "Яся"), while Ё
        // and the Latin word stay as they are.
        assertEquals("Даса Hello ЁЮсюЯся", convert(1, "Да Hello ЁЮЯ"));
        appPref.setBrickLetter(context, "к");
        // With "к" stored, the added syllable uses it, so "Кот" becomes "Кокот".
        assertEquals("Кокот", convert(1, "Кот"));
    }

    @Test
    public void flipLosesCaseAndHorizontalReversesTheWholeResult() {
        assertEquals("\u0131q\u2758o\u00bf", convert(5, "ЫЮ?"));
        appPref.setFlipDirectionHorizontal(context, true);
        // Lower-case input gives the first result reversed, which shows the flip drops case and
        // the horizontal setting reverses the whole string.
        assertEquals("\u00bfo\u2758q\u0131", convert(5, "ыю?"));
    }

    @Test
    public void transliterationKeepsCapitalsAndOtherCharacters() {
        // Щ keeps one capital in "Shch", ь is dropped, and the comma, digit and "!" pass through.
        assertEquals("Shchuka, ezh i obieem 5!", convert(6, "Щука, ёж и объём 5!"));
        assertEquals("Tsar Kh", convert(6, "Царь Х"));
        // convertChar applies the same capital rule as the whole-text path.
        assertEquals("Zh", new FabricConverter(context, 6).convertChar('Ж'));
    }

    @Test
    public void morseEndsEachCodeWithASpaceAndKeepsUnknownCharacters() {
        // Every code ends with a space, a word space widens the gap, and the unknown '#' passes
        // through with its own trailing space.
        assertEquals("\u00b7\u00b7\u00b7 ---    # ", convert(7, "so #"));
        assertEquals("--\u00b7\u00b7-- ", convert(7, "!"));
    }

    @Test
    public void morsePlayedAgainBeforeItEndsStopsOnce() {
        // The cast relies on type 7 being Playable.
        Playable morse = (Playable) new FabricConverter(context, 7).getCurrentConverter();
        int[] stops = {0};
        morse.setPlayListener(new OnPlayListener() {
            @Override public void onPlayingStart() { }
            @Override public void onPlayingStop() { stops[0]++; }
        });
        morse.play(context, "-");
        // The second play starts before the first has finished. After 2000 ms of looper time,
        // exactly one stop is reported.
        morse.play(context, "-");
        idleFor(2000);
        assertEquals(1, stops[0]);
    }

    @Test
    public void combiningMarksFollowTheStoredSetAndTheSpaceSetting() {
        // The default set [1] puts one mark after every character, including the space.
        assertEquals("a\u0336 \u0336", convert(8, "a "));
        FabricConverter fabric = new FabricConverter(context, 8);
        Combinable combinable = (Combinable) fabric.getCurrentConverter();
        combinable.addTextFormater(12);
        // The same mark added twice is applied twice.
        combinable.addTextFormater(12);
        assertEquals("b\u0336\u0362\u0362", fabric.convertText("b"));
        // Removing 1 takes away the default mark and leaves mark 12's two copies.
        combinable.removeTextFormater(1);
        assertEquals("b\u0362\u0362", fabric.convertText("b"));
        assertEquals("c\u0362\u0362", fabric.convertChar('c'));
        // Turning off the space setting leaves the space without marks in a newly built converter.
        appPref.setIncludeSpace(context, false);
        assertEquals("b\u0362\u0362 ", convert(8, "b "));
    }

    @Test
    public void unknownTypeFallsBackToSymbolsButKeepsItsNumber() {
        // An unknown number builds the symbol converter, yet getTypeConverter still reports 42.
        FabricConverter fabric = new FabricConverter(context, 42);
        assertTrue(fabric.getCurrentConverter() instanceof ConverterSymbol);
        assertEquals(42, fabric.getTypeConverter());
        // Lower-case and capital а map to different symbols, and Ե, which has no entry, passes
        // through unchanged.
        assertEquals("\u03B1\u20B3 \u0535", convert(2, "аА Ե"));
    }
}
