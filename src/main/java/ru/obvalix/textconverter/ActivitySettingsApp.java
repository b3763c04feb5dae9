/*
 * Runs the settings screen: rows for premium, sharing and problem reports, plus a list of other
 * apps built from ItemApp constants and shown through AdapterApps. The set of apps depends on the
 * device language. ButterKnife routes row clicks to onViewClicked, which opens
 * ActivityPremiumPage, a share chooser or a problem dialog. Each button in that dialog closes it
 * and starts an email whose body begins with the device model, the device name and the SDK level,
 * followed by a fixed description.
 */
package ru.obvalix.textconverter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Locale;

import ru.obvalix.textconverter.adapters.AdapterApps;
import ru.obvalix.textconverter.objects.ItemApp;

public class ActivitySettingsApp extends BaseActivity {
    @BindView(R.id.llSetPremium) LinearLayout llSetPremium;
    @BindView(R.id.llSetShare) LinearLayout llSetShare;
    @BindView(R.id.llSetSendError) LinearLayout llSetSendError;
    @BindView(R.id.lvApps) ListView lvApps;

    /**
     * Assigned in sendError before the dialog is shown, so the button lambdas that dismiss it
     * always find it set.
     */
    private Dialog dialogProblems;

    @Override int setLayoutActivity() { return R.layout.activity_settings; }

    @Override
    void onCreated() {
        // premium entry is hidden once the premium version is active
        llSetPremium.setVisibility(getVersionType() == 1 ? View.GONE : View.VISIBLE);

        ArrayList<ItemApp> appList = new ArrayList<>();
        // A language code such as "uk"; it is lowercased below before the comparison.
        String lang = Locale.getDefault().getLanguage();

        appList.add(new ItemApp(context, ItemApp.LIVECAM_WALLPAPER));
        appList.add(new ItemApp(context, ItemApp.FLASH_ON_CALL));
        appList.add(new ItemApp(context, ItemApp.BATTERY_BAR));
        // this app is listed only for these device languages
        if(lang.toLowerCase().equals("ru") || lang.toLowerCase().equals("ab") || lang.toLowerCase().equals("be") ||
           lang.toLowerCase().equals("kk") || lang.toLowerCase().equals("ky") || lang.toLowerCase().equals("tg") ||
           lang.toLowerCase().equals("uk") || lang.toLowerCase().equals("uz")){
            appList.add(new ItemApp(context, ItemApp.TWO_PIC_ONE_WORD));
        }
        appList.add(new ItemApp(context, ItemApp.ONE_PIC_MANY_WORD));
        appList.add(new ItemApp(context, ItemApp.GEOREMINDER));

        // The activity itself is passed in as the adapter's last argument.
        AdapterApps adapterApps = new AdapterApps(context, R.layout.item_app, appList, this);
        lvApps.setAdapter(adapterApps);
    }

    /**
     * Sends the share message and the store address as plain text through a chooser. Any
     * exception, such as no app being able to handle it, is ignored.
     */
    private void shareApp(){
        try{
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = getString(R.string.share_app_msg) + "\n";
            shareBody += "https://play.google.com/store/apps/details?id=ru.obvalix.textconverter";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.select_method_send)));
        } catch(Exception e) {
        }
    }

    private void sendError(){
        // The view is inflated with no parent because the dialog supplies its own container.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_problems, null);
        Button btnProblemSymbolNotShow = dialogView.findViewById(R.id.btnProblemSymbolNotShow);
        Button btnProblemNewSymbol = dialogView.findViewById(R.id.btnProblemNewSymbol);
        Button btnOtherProblem = dialogView.findViewById(R.id.btnOtherProblem);

        // Each button closes the dialog before starting the email, so the dialog does not stay
        // open behind the chooser.
        btnProblemSymbolNotShow.setOnClickListener(v -> {
            dialogProblems.dismiss();
            sendProblem(getString(R.string.extra_not_showed_symbol), getString(R.string.desc_not_showed_symbol));
        });

        btnProblemNewSymbol.setOnClickListener(v -> {
            dialogProblems.dismiss();
            sendProblem(getString(R.string.extra_new_symbol), getString(R.string.desc_new_symbol));
        });

        btnOtherProblem.setOnClickListener(v -> {
            dialogProblems.dismiss();
            sendProblem(getString(R.string.extra_other_problem), getString(R.string.desc_other_problem));
        });


        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(dialogView);
        // The dialog is created after the listeners are attached, and the field is set before show
        // so the lambdas can dismiss it.
        dialogProblems = builder.create();
        dialogProblems.show();
    }

    /**
     * Builds an email whose subject is extra and whose body is the device line, then desc, then
     * two newlines.
     */
    private void sendProblem(String extra, String desc){
        Toast.makeText(context, getString(R.string.select_mail_client), Toast.LENGTH_SHORT).show();

        String msgFormat = getString(R.string.msg_device_info);
        // Build.VERSION.SDK is the API level as a string, filled into the format together with the
        // model and device names.
        String infoDevice = String.format(msgFormat, Build.MODEL, Build.DEVICE, Build.VERSION.SDK) + "\n";
        String message = infoDevice + desc + "\n\n";

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        // The type "message/rfc822" limits the chooser to apps that handle email.
        intent.setType("message/rfc822");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, extra);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, message);

        try { startActivity(Intent.createChooser(intent, getString(R.string.select_mail_client))); }
        catch (ActivityNotFoundException e) { Toast.makeText(this, R.string.not_found_mail_client, Toast.LENGTH_SHORT).show(); }
    }

    @OnClick({R.id.llSetPremium, R.id.llSetShare, R.id.llSetSendError})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSetPremium:
                // This row is visible only while the version type is not 1.
                startActivity(new Intent(this, ActivityPremiumPage.class));
                break;

            case R.id.llSetShare: shareApp();
                break;

            case R.id.llSetSendError: sendError();
                break;
        }
    }
}
