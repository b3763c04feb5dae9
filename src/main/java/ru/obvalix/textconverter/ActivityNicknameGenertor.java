/*
 * Turns typed text into a decorated nickname by replacing each character with a random entry from
 * a string-array resource chosen for that letter, and lets the user copy the result. A click on
 * the generate button reaches onViewClicked, which passes non-empty input to generateNick.
 * generateNick asks randomGenerateChar for each character, which finds an array name through
 * getIdByLetter and resolves it in the resource table, then generateNick shows the result row.
 * onCreated must run before any generation because it fills res, which randomGenerateChar needs
 * for the lookup.
 */
package ru.obvalix.textconverter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Random;

public class ActivityNicknameGenertor extends BaseActivity {

    @BindView(R.id.btnGenerateNick)
    Button btnGenerateNick;
    @BindView(R.id.etEnterNick)
    EditText etEnterNick;
    @BindView(R.id.etResultNick)
    TextView etResultNick;
    @BindView(R.id.llResultGenerator)
    LinearLayout llResultGenerator;

    /**
     * Last text read from the input field when generate was pressed; overwritten on each click.
     */
    private String enterField = "";
    /**
     * Set in onCreated and used by randomGenerateChar to turn an array name into a resource id.
     */
    private Resources res;

    @Override
    int setLayoutActivity() {
        return R.layout.activity_generate_nickname;
    }

    @Override
    void onCreated() {
        res = getResources();
        // Tapping the result copies its current text to the clipboard as plain text labelled
        // "Text", then confirms with a short toast centred on screen.
        etResultNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Text", etResultNick.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast toast = Toast.makeText(context,getString(R.string.text_is_copied), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });

    }

    /**
     * Builds the nickname one char at a time, so the output has one replaced or unchanged piece
     * per input char. Example: "Ab1" gives a random entry of array A, a random entry of array B,
     * then "1" unchanged because the digit has no mapping. The result row is made visible here, on
     * the first generation.
     */
    private void generateNick(String strToGenerator) {
        char[] arrToGenerate = strToGenerator.toCharArray();
        StringBuilder strBlResult = new StringBuilder();

        for (int i = 0; i < arrToGenerate.length; i++) {
            strBlResult.append(randomGenerateChar(""+arrToGenerate[i]));
        }
        llResultGenerator.setVisibility(View.VISIBLE);
        etResultNick.setText(strBlResult);
    }

    // Picks a random variant from the string-array resource for the letter; falls back to the letter itself
    private String randomGenerateChar(String letter) {
        try {
            // A name with no matching array gives id 0, and getStringArray then throws; an
            // unmapped character's null name fails as well, and an empty array makes nextInt(0)
            // throw. All of these land in the catch, so such characters pass through unchanged.
            int resId = res.getIdentifier(getIdByLetter(letter), "array", getPackageName());

            String[] arrLetter = getResources().getStringArray(resId);

            // Picks an index from 0 to length minus one, each equally likely.
            return arrLetter[new Random().nextInt(arrLetter.length)];
        } catch (Exception e) {
            return letter;
        }
    }

    // Maps a letter to the name of its string-array resource
    private String getIdByLetter(String letter) {
        // Lowercasing first means "Б" and "б" share ru_b, and "A" and "a" share A. Russian letters
        // map to ru_-prefixed names and Latin letters to their capital, and each name must match a
        // string-array resource or randomGenerateChar keeps the letter.
        switch (letter.toLowerCase()) {
            case "а":
                return "ru_a";
            case "a":
                return "A";
            case "б":
                return "ru_b";
            case "b":
                return "B";
            case "в":
                return "ru_v";
            case "v":
                return "V";
            case "г":
                return "ru_g";
            case "g":
                return "G";
            case "д":
                return "ru_d";
            case "d":
                return "D";
            case "е":
                return "ru_e";
            case "e":
                return "E";
            case "ё":
                return "ru_jo";
            case "ж":
                return "ru_zh";
            case "x":
                return "X";
            case "з":
                return "ru_z";
            case "z":
                return "Z";
            case "и":
                return "ru_i";
            case "i":
                return "I";
            case "й":
                return "ru_j";
            case "j":
                return "J";
            case "к":
                return "ru_k";
            case "k":
                return "K";
            case "q":
                return "Q";
            case "л":
                return "ru_l";
            case "l":
                return "L";
            case "м":
                return "ru_m";
            case "m":
                return "M";
            case "н":
                return "ru_n";
            case "n":
                return "N";
            case "о":
                return "ru_o";
            case "o":
                return "O";
            case "п":
                return "ru_p";
            case "p":
                return "P";
            case "р":
                return "ru_r";
            case "r":
                return "R";
            case "с":
                return "ru_s";
            case "s":
                return "S";
            case "т":
                return "ru_t";
            case "t":
                return "T";
            case "у":
                return "ru_u";
            case "u":
                return "U";
            case "ф":
                return "ru_f";
            case "f":
                return "F";
            case "х":
                return "ru_h";
            case "h":
                return "H";
            case "ц":
                return "ru_c";
            case "c":
                return "C";
            case "ч":
                return "ru_ch";
            case "ш":
                return "ru_sch";
            case "w":
                return "W";
            case "щ":
                return "ru_shch";
            case "ъ":
                return "ru_hs";
            case "ы":
                return "ru_y";
            case "y":
                return "Y";
            case "ь":
                return "ru_ls";
            case "э":
                return "ru_ee";
            case "ю":
                return "ru_yu";
            case "я":
                return "ru_ya";
        }
        // Digits, spaces, punctuation and any other unlisted character reach here; the null name
        // makes randomGenerateChar return the character as is.
        return null;
    }

    @OnClick(R.id.btnGenerateNick)
    public void onViewClicked() {
        // Stored even when empty, but generation runs only for at least one character, so an empty
        // field leaves any earlier result on screen.
        enterField = etEnterNick.getText().toString();

        if (etEnterNick.length()>0) generateNick(enterField);

    }
}
