/*
 * Contract for objects that play a message, can stop, and report playback.
 */
package ru.obvalix.textconverter.converter.interfaces;

import android.content.Context;

public interface Playable {
    void play(Context context, String message);
    void setPlayListener(OnPlayListener onPlayListener);
    void stop();

}
