package ru.obvalix.textconverter.converter.interfaces;

/**
 * Implemented by converters that support combining mode: the marks added to each character are
 * chosen by their setting ids.
 */
public interface Combinable {
    void addTextFormater(Integer setting);
    void removeTextFormater(Integer setting);
}
