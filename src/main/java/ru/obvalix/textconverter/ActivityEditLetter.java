/*
 * Shows each letter from the database as "name → custom symbol" in an auto-fit grid, and a tap
 * opens a dialog that rewrites that letter's symbol. onCreated wires the adapter's tap listener
 * and the grid, then updateLetters fills the list. The dialog's OK writes through DatabaseHelper
 * and calls updateLetters again, so the adapter's rows and the letters field are rebuilt from the
 * same read.
 */
package ru.obvalix.textconverter;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;

import java.util.ArrayList;

import ru.obvalix.textconverter.adapters.GridAutoFitLayoutManagerNew;
import ru.obvalix.textconverter.adapters.RecyclerAdapterAddSymbol;
import ru.obvalix.textconverter.objects.DBLetter;

/**
 * Letter editor of the symbol converter: lists every letter with the symbol now in force; a tap
 * edits that letter's own symbol, and an empty one puts the default back.
 */
public class ActivityEditLetter extends BaseActivity {

    @BindView(R.id.rvLetters)
    RecyclerView rvLetters;

    private DatabaseHelper db;
    private ArrayList<DBLetter> letters;
    private RecyclerAdapterAddSymbol adapterLetters;

    @Override
    int setLayoutActivity() {
        return R.layout.activity_edit_letter;
    }

    @Override
    void onCreated() {
        db = DatabaseHelper.getInstance(context);
        // The adapter starts with no items and is filled by updateLetters.
        adapterLetters = new RecyclerAdapterAddSymbol(new String[0]);
        adapterLetters.setCustomButtonListener(this::openDialogEditLetter);
        // Columns are 80 dp wide, and the layout manager fits as many as the list's width allows.
        rvLetters.setLayoutManager(new GridAutoFitLayoutManagerNew(context, 80));
        rvLetters.setAdapter(adapterLetters);
        updateLetters();
    }

    private void updateLetters() {
        // Kept in a field because openDialogEditLetter looks up the tapped position here, so its
        // order must match the items array built below.
        letters = db.getArrayLetters(db.getReadableDatabase());
        String[] items = new String[letters.size()];
        for (int i = 0; i < items.length; i++) {
            // A row reads like "а → @". EditLetterTest finds a row by the letter followed by a
            // space.
            items[i] = letters.get(i).getName() + " \u2192 " + letters.get(i).getSymbolCustom();
        }
        adapterLetters.setItems(items);
        adapterLetters.notifyDataSetChanged();
    }

    private void openDialogEditLetter(int position) {
        final DBLetter letter = letters.get(position);
        final EditText etSymbol = new EditText(this);
        etSymbol.setText(letter.getSymbolCustom());
        new AlertDialog.Builder(this)
                .setTitle(letter.getName())
                .setView(etSymbol)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The letter is updated by name with the text as typed. The list is then
                    // reloaded so the row shows what getSymbolCustom now returns.
                    db.updateLetterSymbol(db.getWritableDatabase(), letter.getName(), etSymbol.getText().toString());
                    updateLetters();
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }
}
