package ru.obvalix.textconverter.converter.interfaces;

/**
 * Implemented by converters that support combining mode.
 */
public interface Combinable {
    //it's marker interface for enable converter combining mode
}
