/*
 * Runs an input method service that shows a keyboard whose typed characters, and optionally key
 * labels, can be passed through a symbol converter before being committed to the focused editor.
 * onCreateInputView inflates the layout, loads the saved KeyboardParam and its KeyboardTheme,
 * wires the settings panel and the decor symbol grid, then calls setKeyBoard. setKeyBoard picks a
 * layout XML from the current input method, language and theme size, rescales key heights and
 * relabels keys. onKey handles each key press from the KeyboardView: control codes change caps
 * state, layout or language and rebuild the keyboard, while other codes become text on the current
 * InputConnection. Layout and language choices are saved through KeyboardParam.saveParamsToSystem,
 * so they are reloaded the next time the view is built.
 */
package ru.obvalix.textconverter.keyboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Vibrator;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.obvalix.textconverter.ActivityEditLetter;
import ru.obvalix.textconverter.ActivityPremiumFunction;
import ru.obvalix.textconverter.AppPreferences;
import ru.obvalix.textconverter.R;
import ru.obvalix.textconverter.adapters.GridAutoFitLayoutManagerNew;
import ru.obvalix.textconverter.adapters.RecyclerAdapterAddSymbol;
import ru.obvalix.textconverter.converter.BaseConverter;
import ru.obvalix.textconverter.converter.ConvertType;
import ru.obvalix.textconverter.converter.FabricConverter;

public class KeyboardSymbol extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * Shared preferences holder; onCreateInputView and onWindowShown read the version type through
     * it, and initAction loads KeyboardParam from it.
     */
    private AppPreferences appPref = AppPreferences.getInstance();
    /**
     * Application context, assigned in onCreateInputView; it stays null until the first input view
     * is created, so anything using it must run after that.
     */
    private Context context;

    /**
     * Root of the inflated layout; rebuilt on every onCreateInputView call and handed to
     * setInputView by onStartInputView.
     */
    private View mainView;
    private KeyboardView keyboardView;
    private View llKeyboardSetView;
    private CheckBox chbKeybordOutputType, chbKeybordKeyView;
    private ImageView btnHideKeyboardSet, ivBtnSetSymbol;
    private LinearLayout llSymbols, llPremiumInfo;
    private RecyclerView rvListAddSymbol;
    private Button btnToPremiumSet;

    /**
     * Replaced by a freshly parsed BaseKeyboard on every setKeyBoard call, so label changes made
     * by updateKeyboardKeyView never carry over from one rebuild to the next.
     */
    private BaseKeyboard keyboard;
    private KeyboardParam keyboardParam;
    private KeyboardTheme keyboardTheme;
    private Vibrator vb;
    /**
     * Editor attributes from the latest onStartInputView; the KEYCODE_DONE branch of onKey reads
     * its imeOptions to choose the editor action.
     */
    private EditorInfo currentEditorInfo;

    /**
     * Коды смены языка и раскладок
     */
    public static final int KEY_CHANGE_LANG = -10;
    public static final int KEY_SYMBOL = -11;
    public static final int KEY_LETTER = -12;
    public static final int KEY_SIGNS = -13;
    public static final int KEY_SYMBOL_MORE = -14;

    /**
     * Код вызова настроек клавиатуры
     */
    public static final int KEY_SET = -6;

    /**
     * Состояния регистра букв
     */
    private final static int CAPS_OFF = 0;
    /**
     * One-shot caps: onKey drops back to CAPS_OFF after the next character is committed.
     */
    private final static int CAPS_ON = 1;
    /**
     * Locked caps stays on until shift is pressed again.
     */
    private final static int CAPS_ON_LOCK = 2;

    /**
     * Иконки для кнопки CAPS
     */
    private Drawable caps_off, caps_on, caps_on_lock;

    /**
     * Текущее состояние кнопки CAPS
     */
    private int capsState = CAPS_OFF;

    /**
     * Tracks whether the settings panel is open; toggled by KEY_SET and cleared by the hide
     * button, so the next KEY_SET opens the panel again.
     */
    private boolean isOpenMenuSet = false;

    /**
     * Recreated in each setKeyBoard call; used both to relabel keys and to convert committed text.
     */
    private BaseConverter baseConverter;

    /**
     * Zero makes the premium info panel replace the keyboard; any other value shows the keyboard.
     */
    private int appVersionType = 0;

    /**
     * Set only after the first onCreateInputView, so onWindowShown never touches view fields that
     * are still null.
     */
    private boolean isLoad = false;

    @Override
    public void onWindowShown() {
        // The version type is re-read each time the window appears, so a changed value takes
        // effect without a new input view; the non-zero branch also rebuilds the keyboard through
        // setKeyBoard.
        if (isLoad) {
            appVersionType = appPref.getVersionType(context);
            if (appVersionType == 0) {
                llPremiumInfo.setVisibility(View.VISIBLE);
                llSymbols.setVisibility(View.GONE);
                llKeyboardSetView.setVisibility(View.GONE);
                keyboardView.setVisibility(View.GONE);
            } else {
                keyboardView.setVisibility(View.VISIBLE);
                llPremiumInfo.setVisibility(View.GONE);
                setKeyBoard();
            }
        }
        super.onWindowShown();
    }

    @Override
    public View onCreateInputView() {
        // Order matters: initViews must run before initAction, which loads keyboardParam and
        // keyboardTheme, and both must precede setKeyBoard, which reads those fields and the
        // views.
        context = getApplicationContext();
        appVersionType = appPref.getVersionType(context);
        initViews();
        initAction();
        //короткий вибрацию:
        vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        setKeyBoard();
        isLoad = true;

        return mainView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        currentEditorInfo = info;

        // Each input start builds a new view through onCreateInputView, so settings and theme are
        // reloaded from preferences, while capsState, a plain field, keeps its value across
        // starts.
        setInputView(onCreateInputView());
    }

    private void setKeyBoard() {
        // Hidden first because getKeyboardXML shows llSymbols again only for the signs layout;
        // without this the symbol grid would stay visible after switching away from signs.
        llSymbols.setVisibility(View.GONE);
        int xmlKeyboard = getKeyboardXML();

        keyboard = new BaseKeyboard(this, xmlKeyboard);
        adjustKeyboardKeyHeight(keyboard, keyboardTheme.getKeySize());
        keyboardView.setKeyboard(keyboard);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setBackgroundColor(keyboardTheme.getKeyboardBgColor());
        keyboardView.setOnKeyboardActionListener(this);
        // Created before updateKeyboardKeyView, which uses baseConverter to build symbol labels.
        baseConverter = new FabricConverter(getApplicationContext(), ConvertType.SYMBOL).getCurrentConverter();

        updateKeyboardKeyView();
        updateKeyboardStyleSettings();
    }

    private void updateKeyboardStyleSettings() {
        llKeyboardSetView.setBackgroundColor(keyboardTheme.getKeyboardBgColor());

        chbKeybordOutputType.setTextColor(keyboardTheme.getKeyLabelColor());
        chbKeybordKeyView.setTextColor(keyboardTheme.getKeyLabelColor());
        ivBtnSetSymbol.setColorFilter(keyboardTheme.getKeyLabelColor());
        btnHideKeyboardSet.setColorFilter(keyboardTheme.getKeyLabelColor());
    }

    /**
     * Gives every key the same height, taken from the theme in dp, and restacks rows with the
     * keyboard's vertical gap. Each key's row index comes from its original y and the keyboard's
     * default key height and gap: with height 100 and gap 10, a key at y 220 gives (220 + 10) /
     * 110 = 2. The division assumes rows of the default height.
     */
    private void adjustKeyboardKeyHeight(BaseKeyboard keyboard, int keySizeDp) {

        int keySizePx = convertDpToPx(keySizeDp);
        int smallKeyHeight = keyboard.getKeyHeight();
        int verticalGap = keyboard.getVerticalGap();

        int totalSmallRow = 0;

        for (Keyboard.Key key : keyboard.getKeys()) {
            key.height = keySizePx;

            int smallRowNumber = (key.y + verticalGap) / (smallKeyHeight + verticalGap);

            // With keySizePx = 120 and gap 10, row 2 moves to 2 * 120 + 2 * 10 = 260.
            key.y = smallRowNumber * keySizePx + smallRowNumber * verticalGap;

            // The highest row index seen, plus one, becomes the row count.
            totalSmallRow = Math.max(totalSmallRow, smallRowNumber + 1);
        }

        // Total height is rows times key height plus one gap between each pair of rows: 3 rows of
        // 120 px with gap 10 give 360 + 20 = 380.
        keyboard.setHeight(keySizePx * totalSmallRow + (totalSmallRow - 1) * verticalGap);
    }

    /**
     * Converts dp to pixels using the display density, dropping the fraction through the int cast.
     */
    private int convertDpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Starts from the standard Russian layout, which is returned for any combination the switches
     * do not match, including an unknown language or theme size and SYMBOLS_MORE with the standard
     * size.
     */
    private int getKeyboardXML() {
        int keyboard = R.xml.keyboard_standard_ru;

        switch (keyboardParam.getKeyboardCurrentInputMethod()) {
            case KeyboardParam.INPUT_METHOD_LETTERS:
                switch (keyboardParam.getLanguage()) {
                    case KeyboardParam.LANG_RU:
                        switch (keyboardParam.getKeyboardThemeSize()) {
                            case KeyboardTheme.THEME_SIZE_STANDARD:
                                keyboard = R.xml.keyboard_standard_ru;
                                break;
                            case KeyboardTheme.THEME_SIZE_COMPACT:
                                keyboard = R.xml.keyboard_compact_ru;
                                break;
                        }
                        break;
                    case KeyboardParam.LANG_EN:
                        switch (keyboardParam.getKeyboardThemeSize()) {
                            case KeyboardTheme.THEME_SIZE_STANDARD:
                                keyboard = R.xml.keyboard_standard_en;
                                break;
                            case KeyboardTheme.THEME_SIZE_COMPACT:
                                keyboard = R.xml.keyboard_compact_en;
                                break;
                        }
                        break;
                }
                break;
            case KeyboardParam.INPUT_METHOD_SYMBOLS:
                switch (keyboardParam.getKeyboardThemeSize()) {
                    case KeyboardTheme.THEME_SIZE_STANDARD:
                        keyboard = R.xml.keyboard_standard_sym;
                        break;
                    case KeyboardTheme.THEME_SIZE_COMPACT:
                        keyboard = R.xml.keyboard_compact_sym;
                        break;
                }
                break;
            case KeyboardParam.INPUT_METHOD_SYMBOLS_MORE:
                switch (keyboardParam.getKeyboardThemeSize()) {
                    case KeyboardTheme.THEME_SIZE_COMPACT:
                        keyboard = R.xml.keyboard_compact_sym_more;
                        break;
                }
                break;
            case KeyboardParam.INPUT_METHOD_SIGNS:
                // Side effect: the signs layout also hides the settings panel and shows the decor
                // symbol grid, relying on setKeyBoard having hidden the grid just before this
                // call.
                llKeyboardSetView.setVisibility(View.GONE);
                llSymbols.setVisibility(View.VISIBLE);
                keyboard = R.xml.keyboard_signs;
                break;
        }

        return keyboard;
    }

    /**
     * Walks the keys of the current keyboard: the shift key gets the icon for capsState, and each
     * single-character label whose first code is above 32 is recased, or, when symbol key view is
     * on, replaced by the converter's output for the recased letter. A null converter result keeps
     * the label from the XML. codes[0] is read for every key, so each key needs at least one code.
     */
    private void updateKeyboardKeyView() {
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                switch (capsState) {
                    case CAPS_OFF:
                        key.icon = caps_off;
                        break;
                    case CAPS_ON:
                        key.icon = caps_on;
                        break;
                    case CAPS_ON_LOCK:
                        key.icon = caps_on_lock;
                        break;
                }
            }


            if (key.label != null) {
                CharSequence keyLabel = key.label;
                if (keyLabel != null && keyLabel.length() == 1 && key.codes[0] > 32) {
                    if (keyboardParam.isSymbolKeyView()) {
                        String symbClear = isCaps() ?
                                keyLabel.toString().toUpperCase() :
                                keyLabel.toString().toLowerCase();

                        String symbHandler = baseConverter.convertText(symbClear);
                        if (symbHandler != null) {
                            key.label = symbHandler;
                        }
                    } else {
                        key.label = isCaps() ?
                                keyLabel.toString().toUpperCase() :
                                keyLabel.toString().toLowerCase();
                    }
                }
            }
        }
    }

    /**
     * True for both one-shot and locked caps.
     */
    private boolean isCaps() {
        return capsState == CAPS_ON || capsState == CAPS_ON_LOCK;
    }

    /**
     * Loads KeyboardParam and its theme, syncs the two settings checkboxes, loads the caps icons
     * and attaches all listeners; it must run after initViews because every view field is used
     * here.
     */
    private void initAction() {
        //Параметры клавиатуры
        keyboardParam = appPref.getKeyboardParam(context);
        keyboardTheme = keyboardParam.getKeyboardTheme();
        chbKeybordOutputType.setChecked(keyboardParam.isConvertOutputText());
        // Key view can be checked only while output conversion is on, and its checkbox is disabled
        // otherwise.
        chbKeybordKeyView.setChecked(keyboardParam.isConvertOutputText() && keyboardParam.isSymbolKeyView());
        chbKeybordKeyView.setEnabled(keyboardParam.isConvertOutputText());

        //иконки для кнопки CAPS:
        caps_off = getResources().getDrawable(R.drawable.caps_off);
        caps_on = getResources().getDrawable(R.drawable.caps_on);
        caps_on_lock = getResources().getDrawable(R.drawable.caps_on_lock);
        // Toggling key view saves the flag and rebuilds the keyboard, so the labels switch at
        // once.
        chbKeybordKeyView.setOnCheckedChangeListener((compoundButton, b) -> {
            keyboardParam.setIsSymbolKeyView(b);
            keyboardParam.saveParamsToSystem();
            setKeyBoard();
        });

        // Output type only saves its flag; unchecking it also unchecks key view, and because
        // setChecked fires that box's listener when the state changes, key view is saved as off
        // and the keyboard is rebuilt.
        chbKeybordOutputType.setOnCheckedChangeListener((compoundButton, b) -> {
            keyboardParam.setIsConvertOutputText(b);
            keyboardParam.saveParamsToSystem();
            if (!b) {
                chbKeybordKeyView.setEnabled(false);
                chbKeybordKeyView.setChecked(false);
            } else {
                chbKeybordKeyView.setEnabled(true);
            }
        });

        btnHideKeyboardSet.setOnClickListener(view -> {
            llKeyboardSetView.setVisibility(View.GONE);
            isOpenMenuSet = false;

        });

        rvListAddSymbol.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvListAddSymbol.setLayoutManager(layoutManager);

        String[] addSymbolsArray = getResources().getStringArray(R.array.decor_symbols);


        RecyclerAdapterAddSymbol recyclerAdapterSetKeyboardSymbol = new RecyclerAdapterAddSymbol(addSymbolsArray);

        recyclerAdapterSetKeyboardSymbol.setCustomButtonListener(new RecyclerAdapterAddSymbol.CustomButtonListener() {
            @Override
            public void onButtonClickListener(int position) {
                InputConnection ic = getCurrentInputConnection();
                if (ic != null) {
                    // position indexes the same array given to the adapter, so each tapped grid
                    // cell commits its own decor symbol, unconverted, with the cursor placed after
                    // it.
                    ic.commitText(addSymbolsArray[position], 1);
                }
            }
        });

        // grid layout for symbols
        GridAutoFitLayoutManagerNew layoutManagerGrid = new GridAutoFitLayoutManagerNew(context, 50);
        //add between item decoration
        int spacingInPixels = 2;
        // Each item gets 2 px on every side, so neighbouring items sit 4 px apart.
        rvListAddSymbol.addItemDecoration(new ItemOffsetDecoration(spacingInPixels));

        rvListAddSymbol.setLayoutManager(layoutManagerGrid);

        rvListAddSymbol.setAdapter(recyclerAdapterSetKeyboardSymbol);

        btnToPremiumSet.setOnClickListener(view -> toSetPremium());

        // Applies the same visibility rules as the zero branch of onWindowShown at creation time;
        // the later setKeyBoard call does not change keyboardView or llPremiumInfo visibility.
        if (appVersionType == 0) {
            llPremiumInfo.setVisibility(View.VISIBLE);
            llSymbols.setVisibility(View.GONE);
            llKeyboardSetView.setVisibility(View.GONE);
            keyboardView.setVisibility(View.GONE);
        }

        ivBtnSetSymbol.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), ActivityEditLetter.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
            // context rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
    }

    private void toSetPremium() {
        Intent intent = new Intent(getApplicationContext(), ActivityPremiumFunction.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * inflates the keyboard layout and finds its views
     */
    private void initViews() {
        // Inflated without a parent; onCreateInputView returns it and onStartInputView attaches it
        // through setInputView.
        mainView = getLayoutInflater().inflate(R.layout.keyboard_view_new, null);
        keyboardView = mainView.findViewById(R.id.keyboardView);
        llKeyboardSetView = mainView.findViewById(R.id.llKeyboardSetView);
        chbKeybordOutputType = mainView.findViewById(R.id.chbKeybordOutputType);
        chbKeybordKeyView = mainView.findViewById(R.id.chbKeybordKeyView);
        btnHideKeyboardSet = mainView.findViewById(R.id.btnHideKeyboardSet);

        llSymbols = mainView.findViewById(R.id.llSymbols);
        llPremiumInfo = mainView.findViewById(R.id.llPremiumInfo);
        rvListAddSymbol = mainView.findViewById(R.id.rvListAddSymbol);
        btnToPremiumSet = mainView.findViewById(R.id.btnToPremiumSet);
        ivBtnSetSymbol = mainView.findViewById(R.id.ivBtnSetSymbol);
    }

    /**
     * The remaining listener callbacks stay empty; all key handling happens in onKey.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    /**
     * Does nothing when there is no input connection. Control codes change state and rebuild the
     * keyboard; every other code is committed as text, after which one-shot caps is cleared and
     * the optional vibration runs.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();

        if (ic != null) {

            switch (primaryCode) {

                case Keyboard.KEYCODE_SHIFT:

                    // Shift cycles OFF to ON to ON_LOCK and back to OFF; the rebuild refreshes the
                    // shift icon and the label case.
                    switch (capsState) {
                        case CAPS_OFF:
                            capsState = CAPS_ON;
                            break;
                        case CAPS_ON:
                            capsState = CAPS_ON_LOCK;
                            break;
                        case CAPS_ON_LOCK:
                            capsState = CAPS_OFF;
                            break;
                    }
                    setKeyBoard();
                    break;
                case Keyboard.KEYCODE_DELETE:

                    // With no selection one character before the cursor is deleted; with a
                    // selection, committing empty text replaces the selected text.
                    if(TextUtils.isEmpty(ic.getSelectedText(0))){
                        ic.deleteSurroundingText(1,0);
                    }else{
                        ic.commitText("",1);
                    }

                    break;
                case KEY_CHANGE_LANG:

                    // Toggles between the two languages and saves the choice; any other stored
                    // language value is left unchanged and no rebuild happens.
                    switch (keyboardParam.getLanguage()) {
                        case KeyboardParam.LANG_RU:
                            keyboardParam.setLanguage(KeyboardParam.LANG_EN);
                            keyboardParam.saveParamsToSystem();
                            setKeyBoard();
                            break;
                        case KeyboardParam.LANG_EN:
                            keyboardParam.setLanguage(KeyboardParam.LANG_RU);
                            keyboardParam.saveParamsToSystem();
                            setKeyBoard();
                            break;
                    }
                    break;
                case KEY_SET:
                    llKeyboardSetView.setVisibility(isOpenMenuSet ? View.GONE : View.VISIBLE);
                    isOpenMenuSet = !isOpenMenuSet;

                    break;
                case Keyboard.KEYCODE_DONE:

                    // Masking with IME_FLAG_NO_ENTER_ACTION as well means an editor that sets this
                    // flag never matches the action cases and gets a plain Enter key event;
                    // IME_ACTION_DONE and unspecified actions also fall through to Enter.
                    switch (currentEditorInfo.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                        case EditorInfo.IME_ACTION_NEXT:
                            ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                            break;
                        case EditorInfo.IME_ACTION_GO:
                            ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                            break;
                        case EditorInfo.IME_ACTION_SEND:
                            ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                            break;
                        case EditorInfo.IME_ACTION_SEARCH:
                            ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                            break;
                        default:
                            sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER);
                            break;
                    }
                    break;
                case KEY_LETTER:

                    // Each layout key saves the chosen input method, so getKeyboardXML, called
                    // from setKeyBoard, picks the matching XML now and on later view rebuilds.
                    keyboardParam.setKeyboardCurrentInputMethod(KeyboardParam.INPUT_METHOD_LETTERS);
                    keyboardParam.saveParamsToSystem();
                    setKeyBoard();
                    break;
                case KEY_SYMBOL:

                    keyboardParam.setKeyboardCurrentInputMethod(KeyboardParam.INPUT_METHOD_SYMBOLS);
                    keyboardParam.saveParamsToSystem();
                    setKeyBoard();
                    break;
                case KEY_SYMBOL_MORE:

                    keyboardParam.setKeyboardCurrentInputMethod(KeyboardParam.INPUT_METHOD_SYMBOLS_MORE);
                    keyboardParam.saveParamsToSystem();
                    setKeyBoard();
                    break;
                case KEY_SIGNS:

                    keyboardParam.setKeyboardCurrentInputMethod(KeyboardParam.INPUT_METHOD_SIGNS);
                    keyboardParam.saveParamsToSystem();
                    setKeyBoard();
                    break;

                default:

                    // Character.toChars also handles code points above the Basic Multilingual
                    // Plane, yielding a two-char surrogate pair.
                    String codeChar = String.valueOf(Character.toChars(primaryCode));

                    // Only letter codes get the caps state applied before conversion; other codes
                    // are converted or committed exactly as received.
                    if (isLetterCode(primaryCode)) {
                        if (keyboardParam.isConvertOutputText()) {

                            String editText = baseConverter.convertText(isCaps() ?
                                    codeChar.toUpperCase() : codeChar.toLowerCase());

                            ic.commitText(editText, 1);
                        } else {
                            ic.commitText(isCaps() ? codeChar.toUpperCase() :
                                    codeChar.toLowerCase(), 1);
                        }
                    } else {
                        if (keyboardParam.isConvertOutputText()) {
                            String editText = baseConverter.convertText(codeChar);

                            ic.commitText(editText, 1);
                        } else {
                            ic.commitText(codeChar, 1);
                        }
                    }

                    // One-shot caps ends after one character while locked caps is kept; the
                    // rebuild restores lowercase labels.
                    if (capsState == CAPS_ON) {
                        capsState = CAPS_OFF;
                        setKeyBoard();
                    }

                    // Vibration runs only for character keys, not for control keys; the saved
                    // value is passed to Vibrator.vibrate as the duration in milliseconds.
                    if (keyboardParam.isVibrationClick()) {
                        vb.vibrate(keyboardParam.getVibrationValue());
                    }
            }
        }
    }

    /**
     * Accepts code points 1072 to 1103 and 97 to 122, both inclusive; only these codes get upper
     * or lower case applied in onKey.
     */
    private boolean isLetterCode(int primaryCode) {
        return (primaryCode >= 1072 && primaryCode <= 1103) ||
                primaryCode >= 97 && primaryCode <= 122;
    }

    /**
     * Applies the same offset to all four sides of every item; the second constructor reads the
     * offset in pixels from a dimension resource.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }
}
