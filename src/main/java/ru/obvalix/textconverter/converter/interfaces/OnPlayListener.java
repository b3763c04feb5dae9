/*
 * Callbacks fired when playback of output text starts and when it stops.
 */
package ru.obvalix.textconverter.converter.interfaces;

public interface OnPlayListener {
    void onPlayingStart();
    void onPlayingStop();
}
