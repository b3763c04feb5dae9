/*
 * Plays a Morse string made of middle dots, dashes and spaces as short and long sounds, timing
 * each step with a Handler. playMorse resets the state and schedules the shared runnable. The
 * runnable plays one symbol per step and reposts itself with a delay chosen by that symbol, until
 * the text ends or stopMorse clears isPlay, and then the listener gets onPlayingStop. The
 * constructor loads the two sound clips from assets into a SoundPool.
 */
package ru.obvalix.textconverter.converter;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;

import java.io.IOException;

import ru.obvalix.textconverter.converter.interfaces.OnPlayListener;

public class MorsePlayer extends OutputTextPlayer {
    private SoundPool soundPool;
    int soundIdDot;
    int soundIdDash;

    char[] messageChar;
    /**
     * Pauses after each step are counted in these units: a dot waits 2, a dash 4 and a space 3,
     * which is 200, 400 and 300 ms.
     */
    private static final int UNIT_TIME = 100; //base interval to calculate timings
    public static final int DOT = 1;
    public static final int DASH = 2;
    /**
     * Index of the next character the runnable will handle; playMorse resets it to 0.
     */
    int currentPosition = 0;
    boolean isPlay;
    Handler handler;

    public MorsePlayer(Context context) {
        // SoundPool.Builder exists from API 21; older devices use the constructor with the music
        // stream and up to 10 streams.
        if (Build.VERSION.SDK_INT >= 21) {
            soundPool = new SoundPool.Builder().
                    setMaxStreams(10).build();
        } else{
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        }
        try {
            // On IOException the sound ids stay 0, so play calls for them produce no sound.
            // SoundPool keeps its own copy of each descriptor, so they are closed once loaded.
            AssetFileDescriptor dot = context.getAssets().openFd("E_morse_code.ogg");
            AssetFileDescriptor dash = context.getAssets().openFd("T_morse_code.ogg");
            soundIdDot = soundPool.load(dot, 1);
            soundIdDash = soundPool.load(dash, 1);
            dot.close();
            dash.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Resets the position and starts after a 500 ms pause; a new Handler is made on the calling
     * thread, and a step still pending from an earlier message is dropped.
     */
    public void playMorse(String text) {
        isPlay = true;

        if (mListener != null) {
            mListener.onPlayingStart();
        }
        currentPosition = 0;
        messageChar = text.toCharArray();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        handler.postDelayed(runnable, 500);
    }

    //It plays with handler
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // For example, "-·" plays a dash, waits 400 ms, plays a dot, waits 200 ms, then
            // reaches this check's else branch and reports onPlayingStop.
            if (messageChar.length > currentPosition && isPlay == true) {
                if (messageChar[currentPosition] == ' ') {
                    currentPosition++;
                    handler.postDelayed(this, UNIT_TIME * 3);
                } else if (messageChar[currentPosition] == '\u00b7') {
                    playLetterMorse(DOT);
                    currentPosition++;
                    handler.postDelayed(this, UNIT_TIME * 2);
                } else if (messageChar[currentPosition] == '-') {
                    playLetterMorse(DASH);
                    currentPosition++;
                    handler.postDelayed(this, UNIT_TIME * 4);
                } else {
                    // Any other character is skipped with no pause.
                    currentPosition++;
                    handler.post(this);
                }
            } else {
                if (mListener != null){
                    mListener.onPlayingStop();
                }
            }
        }
    };

    public void stopMorse() {
        // Only sets a flag, so the step already posted still runs, sees isPlay false and ends
        // playback with onPlayingStop.
        isPlay = false;
    }

    private void playLetterMorse(int numberSong) {
        switch (numberSong) {
            case DOT: soundPool.play(soundIdDot, 1, 1, 0, 0, 1);
                break;
            case DASH: soundPool.play(soundIdDash, 1, 1, 0, 0, 1);
                break;
        }
    }

    @Override
    void setPlayListener(OnPlayListener listener) {
        mListener = listener;
    }

}
