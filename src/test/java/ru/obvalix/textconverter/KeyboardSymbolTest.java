/*
 * Drives the KeyboardSymbol input method under Robolectric in the same steps the system uses.
 * showKeyboard creates the service and binds it to an EditText through a recording
 * InputConnection, then shows its window. Each test then feeds key codes through type and reads
 * the field's text, the current key list or which panels are visible. Version and theme settings
 * are written through appPref before showKeyboard, because the service reads them when it builds
 * its view. sentKeys collects every key event the service sends to the field, across all keyboards
 * shown by one instance.
 */
package ru.obvalix.textconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.CheckBox;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.obvalix.textconverter.keyboard.KeyboardParam;
import ru.obvalix.textconverter.keyboard.KeyboardSymbol;

/**
 * The keyboard, created and shown as the system does, typing into a text field.
 */
public class KeyboardSymbolTest extends AppTestBase {
    private KeyboardSymbol service;
    private EditText field;
    private View root;
    private final List<String> sentKeys = new ArrayList<>();

    private void showKeyboard(int imeOptions) throws Exception {
        service = Robolectric.buildService(KeyboardSymbol.class).create().get();
        service.onCreateInputView();
        field = new EditText(context);
        EditorInfo info = new EditorInfo();
        // The override records each key event as "action:keyCode" before passing it on to the
        // field's own connection.
        InputConnection connection = new InputConnectionWrapper(field.onCreateInputConnection(info), true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                sentKeys.add(event.getAction() + ":" + event.getKeyCode());
                return super.sendKeyEvent(event);
            }
        };
        // Set after onCreateInputConnection, because the EditText fills in the EditorInfo,
        // imeOptions included, from its own settings and would overwrite an earlier value.
        info.imeOptions = imeOptions;
        // doStartInput is not public on InputMethodService, so reflection attaches the connection
        // and EditorInfo as the framework does; the final false marks a fresh start, not a
        // restart.
        Method doStartInput = InputMethodService.class.getDeclaredMethod(
                "doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, connection, info, false);
        service.onStartInputView(info, false);
        service.onWindowShown();
        root = (View) service.getWindow().getWindow().getDecorView().findViewById(R.id.keyboardView).getParent();
    }

    /**
     * What the keyboard types for these keys in the premium version.
     */
    static String typeWithKeyboard(int... codes) throws Exception {
        // A fresh instance lets other tests call this helper, so the inherited context field is
        // set by hand before the keyboard is shown.
        KeyboardSymbolTest keyboard = new KeyboardSymbolTest();
        keyboard.context = RuntimeEnvironment.getApplication();
        keyboard.showKeyboard(EditorInfo.IME_NULL);
        keyboard.type(codes);
        return keyboard.text();
    }

    private void type(int... codes) {
        for (int code : codes) service.onKey(code, new int[]{code});
    }

    private List<Keyboard.Key> keys() {
        return ((android.inputmethodservice.KeyboardView) root.findViewById(R.id.keyboardView)).getKeyboard().getKeys();
    }

    private String text() {
        return field.getText().toString();
    }

    @Test
    public void freeVersionShowsOnlyThePremiumInfo() throws Exception {
        // With no version stored, the keys are hidden and the premium info shows instead; its
        // button opens ActivityPremiumFunction.
        showKeyboard(EditorInfo.IME_NULL);
        assertEquals(View.VISIBLE, root.findViewById(R.id.llPremiumInfo).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.keyboardView).getVisibility());
        root.findViewById(R.id.btnToPremiumSet).performClick();
        assertEquals(ActivityPremiumFunction.class.getName(),
                shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lettersComeOutThroughTheSymbolConverterWithShiftsThreeStates() throws Exception {
        appPref.setVersionType(context, AppPreferences.VERSION_PREMIUM);
        showKeyboard(EditorInfo.IME_NULL);
        assertEquals(View.VISIBLE, root.findViewById(R.id.keyboardView).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llPremiumInfo).getVisibility());
        // The letter comes out converted, while the digit passes through as typed.
        type('а', '1');
        assertEquals("\u03B11", text());
        // One -1 changes only the next letter: the first 'а' gives the second glyph, and the one
        // after it is back to the first.
        type(-1, 'а', 'а');
        assertEquals("\u03B11\u20B3\u03B1", text());
        // Two -1 in a row keep the change for both letters, and a third -1 ends it, so the last
        // letter is back to the first glyph.
        type(-1, -1, 'а', 'а', -1, 'а');
        assertEquals("\u03B11\u20B3\u03B1\u20B3\u20B3\u03B1", text());
        assertEquals(15L, shadowOf(
                (android.os.Vibrator) context.getSystemService(android.content.Context.VIBRATOR_SERVICE)).getMilliseconds());

        // -5 with no selection removes the character before the cursor; with characters 0 to 2
        // selected it removes the whole selection instead.
        type(-5);
        assertEquals("\u03B11\u20B3\u03B1\u20B3\u20B3", text());
        field.setSelection(0, 2);
        type(-5);
        assertEquals("\u20B3\u03B1\u20B3\u20B3", text());
    }

    @Test
    public void layoutsFollowLanguageSizeAndTheSymbolKeys() throws Exception {
        appPref.setVersionType(context, AppPreferences.VERSION_PREMIUM);
        showKeyboard(EditorInfo.IME_NULL);
        // At the default size the first row holds digits, and key 10, which opens the next row,
        // holds a Russian letter.
        assertEquals("1", keys().get(0).label.toString());
        assertEquals("й", keys().get(10).label.toString());
        // -10 switches the letters to English and saves LANG_EN in the stored keyboard parameters;
        // -11 then brings up a symbol layout.
        type(-10);
        assertEquals("q", keys().get(10).label.toString());
        assertEquals(KeyboardParam.LANG_EN, appPref.getKeyboardParam(context).getLanguage());
        type(-11);
        assertEquals("@", keys().get(10).label.toString());
        // -13 opens the symbol panel and leaves a keyboard of only 4 keys under it.
        type(-13);
        assertEquals(View.VISIBLE, root.findViewById(R.id.llSymbols).getVisibility());
        assertEquals(4, keys().size());
        RecyclerView panel = root.findViewById(R.id.rvListAddSymbol);
        // The adapter is driven directly: a holder for view type 0 is bound to position 1, and
        // clicking it types entry 1 of decor_symbols.
        RecyclerView.ViewHolder symbol = panel.getAdapter().createViewHolder(panel, 0);
        panel.getAdapter().bindViewHolder(symbol, 1);
        symbol.itemView.findViewById(R.id.llItemSymbol).performClick();
        assertEquals(context.getResources().getStringArray(R.array.decor_symbols)[1], text());
        // -12 closes the panel and returns to the letter layout in the language chosen before it,
        // English here.
        type(-12);
        assertEquals(View.GONE, root.findViewById(R.id.llSymbols).getVisibility());
        assertEquals("q", keys().get(10).label.toString());

        // After theme size 2 is saved, a newly shown keyboard starts with letters, not digits.
        KeyboardParam param = appPref.getKeyboardParam(context);
        param.getKeyboardTheme().setThemeSize(2);
        param.saveParamsToSystem();
        showKeyboard(EditorInfo.IME_NULL);
        assertEquals("q", keys().get(0).label.toString());
        // At this size -11 then -14 reach a layout starting with "~", and a second -11 reaches one
        // starting with "1". -12 then -10 return to letters and switch back to Russian.
        type(-11, -14);
        assertEquals("~", keys().get(0).label.toString());
        type(-11);
        assertEquals("1", keys().get(0).label.toString());
        type(-12, -10);
        assertEquals("й", keys().get(0).label.toString());
    }

    @Test
    public void keysTakeTheChosenHeightRowByRow() throws Exception {
        appPref.setVersionType(context, AppPreferences.VERSION_PREMIUM);
        KeyboardParam param = appPref.getKeyboardParam(context);
        // The height is taken in dp. At density 1, keyPx is 55 and gapPx is 2, so row 2 starts at
        // 57 and row 5 at 228. The keyboard is 5 × 55 + 4 × 2 = 283 px high, with no gap after the
        // last row.
        param.getKeyboardTheme().setKeySize(55);
        param.saveParamsToSystem();
        showKeyboard(EditorInfo.IME_NULL);
        float density = context.getResources().getDisplayMetrics().density;
        int keyPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, context.getResources().getDisplayMetrics());
        int gapPx = Math.round(2 * density);
        List<Keyboard.Key> keys = keys();
        assertEquals(0, keys.get(0).y);
        assertEquals(keyPx, keys.get(0).height);
        assertEquals(keyPx + gapPx, keys.get(10).y);
        assertEquals(4 * (keyPx + gapPx), keys.get(keys.size() - 1).y);
        Keyboard keyboard = ((android.inputmethodservice.KeyboardView) root.findViewById(R.id.keyboardView)).getKeyboard();
        assertEquals(5 * keyPx + 4 * gapPx, keyboard.getHeight());
    }

    @Test
    public void settingsPanelAndItsCheckBoxes() throws Exception {
        appPref.setVersionType(context, AppPreferences.VERSION_PREMIUM);
        showKeyboard(EditorInfo.IME_NULL);
        View panel = root.findViewById(R.id.llKeyboardSetView);
        type(-6);
        assertEquals(View.VISIBLE, panel.getVisibility());
        CheckBox keyView = root.findViewById(R.id.chbKeybordKeyView);
        // Checking this box relabels key 19 with a converted glyph.
        keyView.setChecked(true);
        assertEquals("\u0293", keys().get(19).label.toString());
        CheckBox output = root.findViewById(R.id.chbKeybordOutputType);
        // Turning converted output off also unchecks and disables the key view box, makes letters
        // come out unchanged and saves isConvertOutputText as false.
        output.setChecked(false);
        assertFalse(keyView.isChecked() || keyView.isEnabled());
        type('а');
        assertEquals("а", text());
        assertFalse(appPref.getKeyboardParam(context).isConvertOutputText());
        root.findViewById(R.id.ivBtnSetSymbol).performClick();
        assertEquals(ActivityEditLetter.class.getName(),
                shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.btnHideKeyboardSet).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void doneSendsTheEditorsActionOrEnter() throws Exception {
        appPref.setVersionType(context, AppPreferences.VERSION_PREMIUM);
        int[] action = {-1};
        // With IME_ACTION_SEARCH and no flags, -4 runs the field's editor action with that id.
        showKeyboard(EditorInfo.IME_ACTION_SEARCH);
        field.setOnEditorActionListener((v, actionId, event) -> {
            action[0] = actionId;
            return true;
        });
        type(-4);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);

        // IME_FLAG_NO_ENTER_ACTION turns -4 into an Enter press, one down and one up event. The
        // first keyboard sent no key events, so the shared list holds just these two.
        showKeyboard(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        type(-4);
        assertEquals(Arrays.asList(KeyEvent.ACTION_DOWN + ":" + KeyEvent.KEYCODE_ENTER,
                KeyEvent.ACTION_UP + ":" + KeyEvent.KEYCODE_ENTER), sentKeys);
    }
}
