package ru.obvalix.textconverter.converter.interfaces;

/**
 * Implemented by converters whose mapping can be customized.
 */
public interface Customizable {
    //it's marker interface for enable converter customization
}
