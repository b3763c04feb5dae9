/*
 * Starts the app and then the keyboard under Robolectric to show what they display; neither test
 * asserts anything. Each one prints the text of its visible views, lays out the root 480 px wide
 * and draws it to a PNG under target. Native graphics mode makes that drawing produce real pixels.
 * Unlike the other test classes, it does not extend AppTestBase and writes no preferences of its
 * own.
 */
package ru.obvalix.textconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ru.obvalix.textconverter.keyboard.KeyboardSymbol;

/**
 * The app's start on this host, Robolectric, which does the system's part and no more:
 * {@code app} starts the application and the launcher activity, {@code keyboard} the input method.
 * Each prints what it shows and writes a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void app() throws IOException {
        Activity activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // On a first start the privacy dialog is up; its positive button accepts it so that the
        // menu can follow.
        if (privacy != null && privacy.isShowing()) {
            System.out.println("Privacy dialog shown; the user accepts it.");
            ((AlertDialog) privacy).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Three seconds on the main looper let the menu's wait for the ad run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        writePicture(root, "app.png");
    }

    @Test
    public void keyboard() throws Exception {
        // Uses the same start-up steps as KeyboardSymbolTest.showKeyboard, but the field's
        // connection is passed directly and the service itself is the field's context.
        KeyboardSymbol service = Robolectric.buildService(KeyboardSymbol.class).create().get();
        service.onCreateInputView();
        EditText field = new EditText(service);
        EditorInfo info = new EditorInfo();
        Method doStartInput = android.inputmethodservice.InputMethodService.class.getDeclaredMethod(
                "doStartInput", android.view.inputmethod.InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, field.onCreateInputConnection(info), info, false);
        service.onStartInputView(info, false);
        service.onWindowShown();
        KeyboardView keyboardView = service.getWindow().getWindow().getDecorView().findViewById(R.id.keyboardView);
        View root = (View) keyboardView.getParent();
        StringBuilder labels = new StringBuilder("Keys:");
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            // A key with no label is printed as its first code in brackets.
            labels.append(' ').append(key.label != null ? key.label : "[" + key.codes[0] + "]");
        }
        System.out.println(labels);
        printTexts(root);
        writePicture(root, "keyboard.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped along with all its children, so hidden panels
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void writePicture(View root, String name) throws IOException {
        int width = 480;
        int height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, width, root.getMeasuredHeight());
        // createBitmap throws on a zero height, so an empty root still gets a bitmap 1 px high.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        // Opening the stream throws if the target directory does not exist. PNG is lossless, so
        // quality 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
