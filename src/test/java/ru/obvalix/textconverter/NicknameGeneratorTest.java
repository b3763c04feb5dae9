/*
 * Opens ActivityNicknameGenertor through the premium functions screen in the trial week. Checks
 * that generating maps each letter to one of its listed variants, keeps other characters as typed,
 * and copies the result to the clipboard on a tap.
 */
package ru.obvalix.textconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;

/**
 * The nickname generator, opened from the premium functions in the trial week.
 */
public class NicknameGeneratorTest extends AppTestBase {

    @Test
    public void eachLetterBecomesOneOfItsVariantsAndTheResultIsCopied() throws Exception {
        appPref.setVersionType(context, AppPreferences.VERSION_PREMIUM_WEEK);
        ActivityPremiumFunction functions = openPremiumFunctions();
        click(functions.llNicnameGenerator);
        ActivityNicknameGenertor generator = startNext(functions);

        click(generator.btnGenerateNick);
        // An empty input leaves the result area hidden.
        assertEquals("empty input does nothing", View.GONE, generator.llResultGenerator.getVisibility());

        generator.etEnterNick.setText("Ж1q");
        click(generator.btnGenerateNick);
        assertEquals(View.VISIBLE, generator.llResultGenerator.getVisibility());
        String nick = generator.etResultNick.getText().toString();
        String[] zh = context.getResources().getStringArray(R.array.ru_zh);
        String[] q = context.getResources().getStringArray(R.array.Q);
        // The digit is kept as typed and splits the result: the part before it must be a variant
        // of Ж and the part after it a variant of q. This split only works if no variant contains
        // the digit 1.
        String first = nick.substring(0, nick.indexOf('1'));
        String last = nick.substring(nick.indexOf('1') + 1);
        assertTrue(nick, Arrays.asList(zh).contains(first));
        assertTrue(nick, Arrays.asList(q).contains(last));

        // Tapping the result field copies its text to the system clipboard.
        click(generator.etResultNick);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(nick, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
