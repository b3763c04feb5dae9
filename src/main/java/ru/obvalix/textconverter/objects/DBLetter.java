/*
 * Holds one letter name with its default symbol and an optional custom symbol.
 */
package ru.obvalix.textconverter.objects;

public class DBLetter {
    private String name = "";
    private String symbolDefault = "";
    private String symbolCustom = "";

    /**
     * Leaves the custom symbol at its field initializer.
     */
    public DBLetter(String name, String symbolDefault) {
        this.name = name;
        this.symbolDefault = symbolDefault;
    }

    public DBLetter(String name, String symbolDefault, String symbolCustom) {
        this.name = name;
        this.symbolDefault = symbolDefault;
        this.symbolCustom = symbolCustom;
    }

    public String getName() {
        return name;
    }

    public String getSymbolDefault() {
        return symbolDefault;
    }

    public String getSymbolCustom() {
        return symbolCustom;
    }

    /**
     * Returns this so a call can be chained after construction.
     */
    public DBLetter setSymbolCustom(String symbolCustom) {
        this.symbolCustom = symbolCustom;
        return this;
    }
}
