/*
 * Keeps a single SQLite table of letters, each with a default symbol and an optional user-set
 * custom symbol, and serves it to the rest of the app. getInstance hands out one shared helper
 * bound to the application context. onCreate builds the table and seeds it from SymbolLetter's
 * default list when the database file is first created. Both readers resolve each letter's symbol
 * by preferring a non-empty custom value over the default, and updateLetterSymbol writes only the
 * custom column, so the defaults stay available to fall back on.
 */
package ru.obvalix.textconverter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.HashMap;

import ru.obvalix.textconverter.objects.DBLetter;
import ru.obvalix.textconverter.objects.SymbolLetter;

public class DatabaseHelper extends SQLiteOpenHelper implements BaseColumns {

    /**
     * Shared helper returned by getInstance; it stays null until the first call.
     */
    private static DatabaseHelper mInstance = null;

    private static final String TABLE_LETTER_SYMBOL = "table_letter_symbol";
    private static final String COLUMN_LETTER_NAME = "letter_name";
    private static final String COLUMN_LETTER_SYMBOL_DEFAULT = "letter_default";
    private static final String COLUMN_LETTER_SYMBOL_CUSTOM = "letter_custom";

    /**
     * The custom column gets no value on insert, so freshly seeded rows read back as NULL there
     * until a user sets one.
     */
    private static final String CREATE_TABLE_LETTER_SYMBOL =
            "create table " + TABLE_LETTER_SYMBOL + " (" + _ID + " integer primary key autoincrement, " +
                    COLUMN_LETTER_NAME + " text, " +
                    COLUMN_LETTER_SYMBOL_DEFAULT + " text, " +
                    COLUMN_LETTER_SYMBOL_CUSTOM + " text);";

    private static final String DROP_TABLE_LETTER_SYMBOL = "DROP TABLE IF EXISTS " + TABLE_LETTER_SYMBOL + ";";

    private Context context;

    public static DatabaseHelper getInstance(Context ctx) {

        if (mInstance == null) {
            // The application context is used so the cached helper does not keep whichever
            // Activity or Service first asked for it; the database name and version 1 are fixed
            // here.
            mInstance = new DatabaseHelper(ctx.getApplicationContext(), "textdecor.obvalix.db", null, 1);
        }
        return mInstance;
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_LETTER_SYMBOL);
        // SQLiteOpenHelper calls onCreate once per new database, so the seed rows are inserted
        // only when the file is first created.
        addLettersToTable(db, "letter_sym.json");
    }

    /**
     * Inserts one row per entry of SymbolLetter.getDefaultLettersSymbol with only the name and
     * default symbol. Duplicate names in that list become duplicate rows, because the name column
     * is not unique.
     */
    private void addLettersToTable(SQLiteDatabase db, String file){
        ArrayList<DBLetter> listLetters = SymbolLetter.getDefaultLettersSymbol();

        for(int i=0; i < listLetters.size(); i++){
            ContentValues cv =  new ContentValues();
            cv.put(COLUMN_LETTER_NAME, listLetters.get(i).getName());
            cv.put(COLUMN_LETTER_SYMBOL_DEFAULT, listLetters.get(i).getSymbolDefault());

            db.insert(TABLE_LETTER_SYMBOL, null, cv);
        }

    }

    /**
     * Builds a name-to-symbol map for lookups. For example, the row ("a", "x", NULL) maps "a" to
     * "x", and the row ("a", "x", "y") maps "a" to "y". If two rows share a name, the row read
     * later wins. A row with no default and no custom value maps to null.
     */
    public HashMap<String, String> getLetters(SQLiteDatabase db){
        HashMap<String, String> mapLetters = new HashMap<>();
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_LETTER_SYMBOL, null);

        if (c != null) {
            while (c.moveToNext()) {
                String letterName = c.getString(c.getColumnIndex(COLUMN_LETTER_NAME));
                String letterDefault = c.getString(c.getColumnIndex(COLUMN_LETTER_SYMBOL_DEFAULT));
                String letterCustom = c.getString(c.getColumnIndex(COLUMN_LETTER_SYMBOL_CUSTOM));

                String symbol = letterDefault;
                // A custom value counts only when it is non-null and non-empty, so an empty string
                // means the default is used.
                if(letterCustom != null && !letterCustom.equals("")) symbol = letterCustom;

                mapLetters.put(letterName, symbol);
            }
            c.close();
        }
        return mapLetters;
    }

    /**
     * Uses the same resolution as getLetters, but keeps every row, duplicates included, in cursor
     * order. Each row becomes a DBLetter holding the name, the raw default and the resolved
     * symbol.
     */
    public ArrayList<DBLetter> getArrayLetters(SQLiteDatabase db){
        ArrayList<DBLetter> arrLetters = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_LETTER_SYMBOL, null);

        if (c != null) {
            while (c.moveToNext()) {
                String letterName = c.getString(c.getColumnIndex(COLUMN_LETTER_NAME));
                String letterDefault = c.getString(c.getColumnIndex(COLUMN_LETTER_SYMBOL_DEFAULT));
                String letterCustom = c.getString(c.getColumnIndex(COLUMN_LETTER_SYMBOL_CUSTOM));

                String symbol = letterDefault;
                if(letterCustom != null && !letterCustom.equals("")) symbol = letterCustom;
                // Unlike getLetters, a row with neither value yields "" rather than null here.
                if(symbol == null) symbol = "";

                arrLetters.add(new DBLetter(letterName, letterDefault, symbol));
            }
            c.close();
        }
        return arrLetters;
    }

    /**
     * Sets the custom symbol on every row whose name matches; the name is passed as a bound
     * argument. Writing "" or null makes both readers fall back to the default again.
     */
    public void updateLetterSymbol(SQLiteDatabase db, String letterName, String symbol){
        ContentValues cv =  new ContentValues();
        cv.put(COLUMN_LETTER_SYMBOL_CUSTOM, symbol);
        db.update(TABLE_LETTER_SYMBOL, cv, COLUMN_LETTER_NAME + "=?", new String[]{letterName});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
