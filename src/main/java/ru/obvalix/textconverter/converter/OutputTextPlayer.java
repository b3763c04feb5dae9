package ru.obvalix.textconverter.converter;

import ru.obvalix.textconverter.converter.interfaces.OnPlayListener;

//base class for player output text
public abstract class OutputTextPlayer {
    /**
     * Set by subclasses; null means no start or stop callbacks.
     */
    OnPlayListener mListener;

    abstract void setPlayListener(OnPlayListener listener);
}
