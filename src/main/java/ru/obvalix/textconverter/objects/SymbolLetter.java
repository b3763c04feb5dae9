/*
 * Supplies the built-in table that maps input characters to the symbols used in their place.
 * getDefaultLettersSymbol builds a new list on each call, in the order Cyrillic letters, Latin
 * letters, digits, then punctuation, with upper and lower case of each letter next to each other.
 * Every entry gets only a name and a default symbol, so its custom symbol starts at the DBLetter
 * initializer. getAllSymbols returns a separate one-element list.
 */
package ru.obvalix.textconverter.objects;

import java.util.ArrayList;

public class SymbolLetter {
    /**
     * Because each call returns a fresh list, callers may change or attach custom symbols to it
     * without affecting later calls.
     */
    static public ArrayList<DBLetter> getDefaultLettersSymbol() {
        ArrayList<DBLetter> letters = new ArrayList<>();

        // All 33 Cyrillic letters appear, upper case first, then lower case.
        letters.add(new DBLetter("А","\u20B3"));
        letters.add(new DBLetter("а","\u03B1"));
        letters.add(new DBLetter("Б","\u0402"));
        letters.add(new DBLetter("б","\u099A"));
        letters.add(new DBLetter("В","\u00DF"));
        letters.add(new DBLetter("в","\u03B2"));
        letters.add(new DBLetter("Г","\u2131"));
        letters.add(new DBLetter("г","\u250D"));
        letters.add(new DBLetter("Д","\u0394"));
        letters.add(new DBLetter("д","\u210A"));

        // Е and Ё share one symbol, and so do е and ё, so the output cannot tell these letters
        // apart.
        letters.add(new DBLetter("Е","\u096C"));
        letters.add(new DBLetter("е","\u04BF"));
        letters.add(new DBLetter("Ё","\u096C"));
        letters.add(new DBLetter("ё","\u04BF"));
        letters.add(new DBLetter("Ж","\u0496"));
        letters.add(new DBLetter("ж","\u0497"));
        letters.add(new DBLetter("З","\u0545"));
        letters.add(new DBLetter("з","\u0293"));
        letters.add(new DBLetter("И","\u1EF0"));
        letters.add(new DBLetter("и","\u0E19"));

        letters.add(new DBLetter("Й","\u016C"));
        letters.add(new DBLetter("й","\u04E5"));
        // Several Cyrillic letters share a default symbol with a Latin letter, such as к and k, М
        // and M, О and O, Р and P, and Х and X, so mapping a symbol back to one name is ambiguous.
        letters.add(new DBLetter("К","\u04C3"));
        letters.add(new DBLetter("к","\u049D"));
        letters.add(new DBLetter("Л","\u1208"));
        letters.add(new DBLetter("л","\u1209"));
        letters.add(new DBLetter("М","\u722A"));
        letters.add(new DBLetter("м","\u1320"));
        letters.add(new DBLetter("Н","\u0126"));
        letters.add(new DBLetter("н","\u12D9"));

        letters.add(new DBLetter("О","\u0398"));
        letters.add(new DBLetter("о","\u2134"));
        letters.add(new DBLetter("П","\u0548"));
        letters.add(new DBLetter("п","\u0917"));
        letters.add(new DBLetter("Р","\u5C38"));
        letters.add(new DBLetter("р","\u0569"));
        letters.add(new DBLetter("С","\u212D"));
        letters.add(new DBLetter("с","\u03C2"));
        letters.add(new DBLetter("Т","\u0166"));
        letters.add(new DBLetter("т","\u03C4"));

        letters.add(new DBLetter("У","\uFFE5"));
        letters.add(new DBLetter("у","\u10E7"));
        letters.add(new DBLetter("Ф","\u10F6"));
        letters.add(new DBLetter("ф","\u1247"));
        letters.add(new DBLetter("Х","\u2718"));
        letters.add(new DBLetter("х","\u2717"));
        letters.add(new DBLetter("Ц","\u0531"));
        letters.add(new DBLetter("ц","\u0173"));
        letters.add(new DBLetter("Ч","\u10A1"));
        letters.add(new DBLetter("ч","\u053F"));

        // Ъ and Ь in upper case share one symbol, while their lower-case forms differ.
        letters.add(new DBLetter("Ш","\u0428"));
        letters.add(new DBLetter("ш","\u03C9"));
        letters.add(new DBLetter("Щ","\u0CAD"));
        letters.add(new DBLetter("щ","\u057A"));
        letters.add(new DBLetter("Ъ","\u0462"));
        letters.add(new DBLetter("ъ","\u0463"));
        letters.add(new DBLetter("Ы","\u04F8"));
        letters.add(new DBLetter("ы","\u04F9"));
        letters.add(new DBLetter("Ь","\u0462"));
        letters.add(new DBLetter("ь","\u09EE"));

        letters.add(new DBLetter("Э","\u30E8"));
        letters.add(new DBLetter("э","\u220B"));
        // These two entries are two characters long, so replacing one letter here makes the text
        // one character longer.
        letters.add(new DBLetter("Ю","\u2758o"));
        letters.add(new DBLetter("ю","\u2758o"));
        // Я and я map to themselves and come out unchanged.
        letters.add(new DBLetter("Я","Я"));
        letters.add(new DBLetter("я","я"));

        // All 26 Latin letters follow in both cases; G and z map to themselves.
        letters.add(new DBLetter("A","\u0104"));
        letters.add(new DBLetter("a","@"));
        letters.add(new DBLetter("B","\u0E3F"));
        letters.add(new DBLetter("b","\u10EE"));
        letters.add(new DBLetter("C","\u2102"));
        letters.add(new DBLetter("c","\u2282"));
        letters.add(new DBLetter("D","\u0110"));
        letters.add(new DBLetter("d","\u20AB"));
        letters.add(new DBLetter("E","\u096C"));
        letters.add(new DBLetter("e","\u212F"));

        letters.add(new DBLetter("F","\u2131"));
        letters.add(new DBLetter("f","\u0192"));
        letters.add(new DBLetter("G","G"));
        letters.add(new DBLetter("g","\u210A"));
        letters.add(new DBLetter("H","\u210B"));
        letters.add(new DBLetter("h","\u12D9"));
        letters.add(new DBLetter("I","\u2110"));
        letters.add(new DBLetter("i","\u03AF"));
        letters.add(new DBLetter("J","\u10DF"));
        letters.add(new DBLetter("j","\u0135"));

        letters.add(new DBLetter("K","\u049C"));
        letters.add(new DBLetter("k","\u049D"));
        letters.add(new DBLetter("L","\u2112"));
        letters.add(new DBLetter("l","\u2113"));
        letters.add(new DBLetter("M","\u722A"));
        letters.add(new DBLetter("m","\u1320"));
        letters.add(new DBLetter("N","\u20A6"));
        letters.add(new DBLetter("n","\u014B"));
        letters.add(new DBLetter("O","\u0398"));
        letters.add(new DBLetter("o","\u0665"));

        letters.add(new DBLetter("P","\u5C38"));
        letters.add(new DBLetter("p","\u0569"));
        letters.add(new DBLetter("Q","\u211A"));
        letters.add(new DBLetter("q","\u10F9"));
        letters.add(new DBLetter("R","\u211C"));
        letters.add(new DBLetter("r","\u10E9"));
        letters.add(new DBLetter("S","$"));
        letters.add(new DBLetter("s","\u0C15"));
        letters.add(new DBLetter("T","\u5E72"));
        letters.add(new DBLetter("t","\u0167"));

        letters.add(new DBLetter("U","\u1EEC"));
        letters.add(new DBLetter("u","\u1EF1"));
        letters.add(new DBLetter("V","\u2714"));
        letters.add(new DBLetter("v","\u1E7D"));
        letters.add(new DBLetter("W","\u0E2C"));
        letters.add(new DBLetter("w","\u0E1E"));
        letters.add(new DBLetter("X","\u2718"));
        letters.add(new DBLetter("x","\u00D7"));
        letters.add(new DBLetter("Y","\u10B8"));
        letters.add(new DBLetter("y","\u0263"));

        letters.add(new DBLetter("Z","\u4E59"));
        letters.add(new DBLetter("z","z"));

        // Digits and the punctuation after them map to themselves, so they are listed yet come out
        // unchanged.
        letters.add(new DBLetter("0","0"));
        letters.add(new DBLetter("1","1"));
        letters.add(new DBLetter("2","2"));
        letters.add(new DBLetter("3","3"));
        letters.add(new DBLetter("4","4"));
        letters.add(new DBLetter("5","5"));
        letters.add(new DBLetter("6","6"));
        letters.add(new DBLetter("7","7"));
        letters.add(new DBLetter("8","8"));
        letters.add(new DBLetter("9","9"));

        letters.add(new DBLetter("!","!"));
        letters.add(new DBLetter("?","?"));
        letters.add(new DBLetter(":",":"));
        letters.add(new DBLetter("-","-"));
        letters.add(new DBLetter(".","."));

        return letters;
    }

    /**
     * Returns a new list with exactly one entry on every call.
     */
    static public ArrayList<String> getAllSymbols() {
        ArrayList<String> symbols = new ArrayList<>();
        symbols.add("");

        return symbols;
    }
}
