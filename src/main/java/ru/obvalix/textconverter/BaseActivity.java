/*
 * Sets up the app's activities in a common way: it applies the subclass's layout, hides the action
 * bar, reads the version type, loads three fonts from assets and binds views with ButterKnife,
 * then hands off to the subclass through onCreated.
 */
package ru.obvalix.textconverter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Базовый класс активити приложения.
 */

public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    public AppPreferences appPref = AppPreferences.getInstance();
    private int versionType = AppPreferences.VERSION_FREE;
    public Typeface typefaceCapture;
    public Typeface typeFaceNewYear;
    public Typeface typefaceFreakomix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind below so that the bound ids exist in the view
        // hierarchy.
        setContentView(setLayoutActivity());
        context = getApplicationContext();
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // context must already be set here because the preference reads use it.
        versionType = appPref.getVersionType(context);

        typefaceCapture = Typeface.createFromAsset(getAssets(), "capture.otf");
        typefaceFreakomix = Typeface.createFromAsset(getAssets(), "Freakomix.ttf");
        typeFaceNewYear = Typeface.createFromAsset(getAssets(), "FrostBitten.ttf");
        ButterKnife.bind(this);
        // Called last so subclasses see the bound views, the fonts and the version type.
        onCreated();
    }

    /*
    Эта функция используется для того, чтобы правильно
    установить activity layout в классе-потомке
     */
    abstract int setLayoutActivity();

    abstract void onCreated();

    public int getVersionType() {
        // Reads the stored version again on every call, which also lets AppPreferences downgrade
        // an expired premium week.
        this.versionType = appPref.getVersionType(context);
        return versionType;
    }
}
