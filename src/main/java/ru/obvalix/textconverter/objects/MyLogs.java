/*
 * Writes debug text to the Android log at error level under one tag.
 */
package ru.obvalix.textconverter.objects;

import android.util.Log;

public class MyLogs {
    static public void print(String text) {
        Log.e("myLogs", text);
    }

    /**
     * Turns the number into text first, so 5 is logged as "5".
     */
    static public void print(int n) {
        Log.e("myLogs", "" + n);
    }
}
