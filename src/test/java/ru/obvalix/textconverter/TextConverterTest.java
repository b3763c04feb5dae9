/*
 * Drives the converter screen through Robolectric the way a user would, by clicking real views and
 * checking the output field, dialogs, clipboard, intents and preferences. Each test opens the
 * screen from the menu, picks a conversion type through the type dialog, types text into the input
 * field and reads the result back at once. The type list is walked by number, so the tests depend
 * on those constants being consecutive and starting at BRICK. The chosen type and the combining
 * settings outlive the screen, so later tests can see them.
 */
package ru.obvalix.textconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.obvalix.textconverter.converter.ConvertType;

/**
 * The converter screen, opened from the menu's first button.
 */
public class TextConverterTest extends AppTestBase {

    /**
     * Goes through the menu rather than building the screen directly, so the screen starts from
     * the intent the menu really sends. The controller is returned, not just the activity, so a
     * test can later pause, stop and restart it.
     */
    private ActivityController<ActivityTextConverter> openConverter() throws Exception {
        ActivityMain menu = startMenu();
        click(menu.btnOpenApp);
        return Robolectric.buildActivity(ActivityTextConverter.class, nextStarted(menu)).setup();
    }

    /**
     * Row views are built straight from the dialog's adapter at position type - 1, because type
     * numbers start at 1. The settings flag picks which part of the row to click: the row's
     * settings button or the row itself. The final idle lets work posted by the click run before
     * the test checks anything.
     */
    private static void chooseType(ActivityTextConverter screen, int type, boolean settings) {
        click(screen.tvBtnTypeTextConvert);
        ListView list = ((AlertDialog) latestDialog()).getListView();
        View row = list.getAdapter().getView(type - 1, null, list);
        row.findViewById(settings ? R.id.llBtnSettings : R.id.llItemConvertType).performClick();
        idle();
    }

    /**
     * The output is read right after setText, so this only works while conversion runs
     * synchronously from the input's text change.
     */
    private static String convert(ActivityTextConverter screen, String text) {
        screen.etEnterText.setText(text);
        return screen.etOutputText.getText().toString();
    }

    @Test
    public void eachTypeDecoratesTheTypedTextAndTheChoiceIsKept() throws Exception {
        ActivityTextConverter screen = openConverter().get();
        assertEquals(new ConvertType(context, ConvertType.SYMBOL).getTitle(), screen.tvBtnTypeTextConvert.getText().toString());
        // One row per type, at index type - 1. Column 0 is the output for the Cyrillic phrase and
        // column 1 the output for "Hello". A null in column 0 skips the Cyrillic check for that
        // type.
        String[][] expected = {
                {"Присивесет, мисир", "Hello"},
                {"\u0548\u0569\u0E19\u03B2\u04BF\u03C4, \u1320\u0E19\u0569", "\u210B\u212F\u2113\u2113\u0665"},
                {"рим ,тевирП", "olleH"},
                {"ПрИвЕт, МиР", "HeLlO"},
                {"udи\u029a\u01dd\u026f\u2e32 wиd", "\u0265\u01dd||o"},
                {"Privet, mir", "Hello"},
                {"\u00b7--\u00b7 \u00b7-\u00b7 \u00b7\u00b7 \u00b7-- \u00b7 - \u00b7-\u00b7-\u00b7-    -- \u00b7\u00b7 \u00b7-\u00b7 ",
                        "\u00b7\u00b7\u00b7\u00b7 \u00b7 \u00b7-\u00b7\u00b7 \u00b7-\u00b7\u00b7 --- "},
                {null, "H\u0336e\u0336l\u0336l\u0336o\u0336"},
        };
        // Needs exactly as many types from BRICK to COMBINING as the table has rows, which is
        // eight here.
        for (int type = ConvertType.BRICK; type <= ConvertType.COMBINING; type++) {
            chooseType(screen, type, false);
            assertEquals(new ConvertType(context, type).getTitle(), screen.tvBtnTypeTextConvert.getText().toString());
            if (expected[type - 1][0] != null) assertEquals(expected[type - 1][0], convert(screen, "Привет, мир"));
            assertEquals(expected[type - 1][1], convert(screen, "Hello"));
            // The play button is visible only for Morse.
            assertEquals(type == ConvertType.MORSE, screen.ibBtnPlay.isShown());
            boolean customizable = type == ConvertType.BRICK || type == ConvertType.SYMBOL
                    || type == ConvertType.FLIP_TEXT || type == ConvertType.COMBINING;
            // The parameter button shows for the four customizable types and is GONE for every
            // other type.
            assertEquals(customizable ? View.VISIBLE : View.GONE, screen.llBtnParam.getVisibility());
        }

        // Built without an intent, so the title can only come from the stored choice. The loop's
        // last choice was COMBINING.
        ActivityTextConverter again = Robolectric.buildActivity(ActivityTextConverter.class).setup().get();
        assertEquals(new ConvertType(context, ConvertType.COMBINING).getTitle(), again.tvBtnTypeTextConvert.getText().toString());
    }

    @Test
    public void settingsOfBrickFlipAndCombiningChangeTheOutputAtOnce() throws Exception {
        ActivityTextConverter screen = openConverter().get();
        chooseType(screen, ConvertType.BRICK, false);
        convert(screen, "Да");
        click(screen.llBtnParam);
        ((AlertDialog) latestDialog()).findViewById(R.id.tvBtnModeK).performClick();
        // The new mode changes the output as soon as the dialog button is clicked, without
        // retyping.
        assertEquals("Дака", screen.etOutputText.getText().toString());

        // The row's own settings button opens the flip settings without choosing flip.
        chooseType(screen, ConvertType.FLIP_TEXT, false);
        convert(screen, "ab");
        chooseType(screen, ConvertType.FLIP_TEXT, true);
        ((CheckBox) ((AlertDialog) latestDialog()).findViewById(R.id.chbFlipDirection)).setChecked(true);
        // Ticking the direction box alone rewrites the existing output.
        assertEquals("q\u0250", screen.etOutputText.getText().toString());

        chooseType(screen, ConvertType.COMBINING, false);
        convert(screen, "a b");
        click(screen.llBtnParam);
        AlertDialog combining = (AlertDialog) latestDialog();
        click(combining.findViewById(R.id.btnStrikeTrough));
        click(combining.findViewById(R.id.btnLowLine));
        // Only the mark from the second button appears, so a newer choice replaces the earlier
        // one. While spaces are included, the space carries the mark too.
        assertEquals("a\u0332 \u0332b\u0332", screen.etOutputText.getText().toString());
        ((CheckBox) combining.findViewById(R.id.chbIncludeSpace)).setChecked(false);
        // Unticking the space option removes the mark from the space right away.
        assertEquals("a\u0332 b\u0332", screen.etOutputText.getText().toString());
        // The combining choice is also stored in preferences.
        assertEquals("4", appPref.getCombiningConverterSet(context).get(0).toString());
    }

    @Test
    public void copyShareAddSymbolAndDelete() throws Exception {
        ActivityTextConverter screen = openConverter().get();
        // No type is chosen here, so this uses the default type checked at the start of the first
        // test.
        String output = convert(screen, "а!");
        assertEquals("\u03B1!", output);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        click(screen.ibBtnCopy);
        assertEquals(output, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context.getString(R.string.text_is_copied), ShadowToast.getTextOfLatestToast());
        // Clearing the clipboard proves that the long click copies again and that the old clip is
        // not simply left over.
        clipboard.setText("");
        assertTrue(screen.etOutputText.performLongClick());
        assertEquals(output, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(screen.llBtnTextShare);
        // Sharing wraps a plain-text send intent inside a chooser, so the text is unwrapped from
        // EXTRA_INTENT.
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(output, share.getStringExtra(Intent.EXTRA_TEXT));

        // The caret is put between the two characters, so the picked symbol must be inserted there
        // and not appended.
        screen.etEnterText.setSelection(1);
        click(screen.ibBtnAddSymbol);
        AlertDialog symbols = (AlertDialog) latestDialog();
        // The symbol list is found by its class, by walking the dialog's view tree.
        RecyclerView list = (RecyclerView) findInstance(symbols.getWindow().getDecorView(), RecyclerView.class);
        String first = context.getResources().getStringArray(R.array.decor_symbols)[0];
        click(list.getChildAt(0).findViewById(R.id.llItemSymbol));
        assertEquals("а" + first + "!", screen.etEnterText.getText().toString());
        assertTrue(!symbols.isShowing());

        click(screen.ibBtnDeleteText);
        assertEquals("", screen.etEnterText.getText().toString());
        assertEquals("", screen.etOutputText.getText().toString());
    }

    @Test
    public void morsePlaysAndStops() throws Exception {
        ActivityTextConverter screen = openConverter().get();
        chooseType(screen, ConvertType.MORSE, false);
        convert(screen, "sos");
        // The first click starts playback and switches the button to the stop icon.
        click(screen.ibBtnPlay);
        assertEquals(R.drawable.ic_stop, shadowOf(screen.ibBtnPlay.getDrawable()).getCreatedFromResId());
        click(screen.ibBtnPlay);
        // Advances the main looper by a second so that delayed work can finish and restore the
        // play icon.
        idleFor(1000);
        assertEquals(R.drawable.ic_play, shadowOf(screen.ibBtnPlay.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void symbolLettersEditedInTheLetterEditorShowOnReturn() throws Exception {
        ActivityController<ActivityTextConverter> controller = openConverter();
        ActivityTextConverter screen = controller.get();
        convert(screen, "да");
        click(screen.llBtnParam);
        // The default type's parameter button opens a letter editor activity instead of a dialog.
        ActivityEditLetter editor = startNext(screen);
        // The converter is paused and stopped while the editor is in front, as a real switch
        // between activities would do.
        controller.pause().stop();
        EditLetterTest.editLetter(editor, "а", "@");
        controller.restart().resume();
        // After restart and resume the output is rebuilt with the edited letter, so the letter
        // edited to "@" shows at once.
        assertEquals("\u210A@", screen.etOutputText.getText().toString());
    }

    /**
     * A depth-first search that returns the first view in pre-order which is an instance of the
     * type, or null if no view matches. It is package-private and static, so other tests in the
     * package can use it.
     */
    static View findInstance(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findInstance(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
