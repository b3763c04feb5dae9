/*
 * Reaches ActivityEditLetter as a premium user through the menu, premium functions and keyboard
 * setup. It edits the letter а twice and checks both the row text and what the keyboard then
 * types. editLetter scrolls to each row so its view holder exists, matches the row by the letter
 * followed by a space, and drives the edit dialog with real taps.
 */
package ru.obvalix.textconverter;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

/**
 * The letter editor, opened from the keyboard setup's letters row.
 */
public class EditLetterTest extends AppTestBase {

    /**
     * Taps the letter's row, types the symbol and presses OK; returns the row's new text.
     */
    static String editLetter(ActivityEditLetter editor, String letter, String symbol) {
        // Lets the first layout finish before the rows are searched.
        idle();
        for (int i = 0; i < editor.rvLetters.getAdapter().getItemCount(); i++) {
            // RecyclerView only makes holders for laid-out rows, so scrolling and idling keeps
            // findViewHolderForAdapterPosition from returning null.
            editor.rvLetters.scrollToPosition(i);
            idle();
            TextView row = editor.rvLetters.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvValue);
            // The trailing space keeps a letter from matching a longer name that starts with it.
            if (row.getText().toString().startsWith(letter + " ")) {
                click(editor.rvLetters.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.llItemSymbol));
                AlertDialog dialog = (AlertDialog) latestDialog();
                EditText field = (EditText) TextConverterTest.findInstance(dialog.getWindow().getDecorView(), EditText.class);
                field.setText(symbol);
                click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
                // The holder is read again after OK because updateLetters notifies the adapter and
                // the row is rebound.
                return ((TextView) editor.rvLetters.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvValue)).getText().toString();
            }
        }
        // Reached only when no row starts with the letter.
        throw new AssertionError("no row for " + letter);
    }

    @Test
    public void aLetterGetsItsOwnSymbolAndAnEmptyOneGivesTheDefaultBack() throws Exception {
        // The premium version lets the premium functions screen open the keyboard setup.
        appPref.setVersionType(context, AppPreferences.VERSION_PREMIUM);
        ActivityPremiumFunction functions = openPremiumFunctions();
        click(functions.llSetKeyboard);
        ActivityKeyBoardSet setup = startNext(functions);
        click(setup.llbtnSetKeyboardLetter);
        ActivityEditLetter editor = startNext(setup);

        assertEquals("а \u2192 @", editLetter(editor, "а", "@"));
        // The keyboard types the custom symbol just saved.
        assertEquals("@", KeyboardSymbolTest.typeWithKeyboard('а'));
        // An empty symbol puts the default back, both in the row and in the keyboard.
        assertEquals("а \u2192 \u03B1", editLetter(editor, "а", ""));
        assertEquals("\u03B1", KeyboardSymbolTest.typeWithKeyboard('а'));
    }
}
