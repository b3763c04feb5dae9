/*
 * Renders a list of ItemApp entries as store-style cards and opens the matching store page when
 * one is tapped. getView inflates item_app only when no view is recycled. It caches the child
 * views and applies two asset fonts once in a Holder kept as the view's tag. Every call then fills
 * the cached views from the item at that position. Taps go through openApp, which tries the store
 * app URI first and falls back to the web page.
 */
package ru.obvalix.textconverter.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;

import ru.obvalix.textconverter.R;
import ru.obvalix.textconverter.objects.ItemApp;

public class AdapterApps extends ArrayAdapter<ItemApp> {

    Context context;
    /**
     * The same list passed to the superclass, so getView reads the adapter's own backing data.
     */
    ArrayList<ItemApp> listMenu = new ArrayList<>();

    Typeface tfRobotoMedium;
    Typeface tfRobotoBoldCond;

    Activity activity;

    public AdapterApps(@NonNull Context context, @LayoutRes int resource, @NonNull ArrayList<ItemApp> listMenu, Activity activity) {
        super(context, resource, listMenu);

        this.listMenu = listMenu;
        this.context = context;
        this.activity = activity;

        // Each font is loaded once per adapter instead of once per row.
        tfRobotoMedium = Typeface.createFromAsset(context.getAssets(), "RobotoMedium.ttf");
        tfRobotoBoldCond = Typeface.createFromAsset(context.getAssets(), "RobotoCondBold.ttf");
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Holder h = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children looked up once. Recycled rows reuse the Holder stored in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_app, parent, false);
            h = new Holder();

            h.tvAppName = convertView.findViewById(R.id.tvAppName);
            h.tvAppCost = convertView.findViewById(R.id.tvAppCost);
            h.tvAppDescription = convertView.findViewById(R.id.tvAppDescription);
            h.tvAppRate = convertView.findViewById(R.id.tvAppRate);
            h.ivAppIcon = convertView.findViewById(R.id.ivAppIcon);
            h.llApp = convertView.findViewById(R.id.llApp);
            h.rbAppRate = convertView.findViewById(R.id.rbAppRate);

            // Fonts are set only on new rows, because recycled rows keep the ones already applied.
            h.tvAppName.setTypeface(tfRobotoBoldCond);
            h.tvAppCost.setTypeface(tfRobotoMedium);
            h.tvAppDescription.setTypeface(tfRobotoMedium);
            h.tvAppRate.setTypeface(tfRobotoMedium);

            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }

        // Every field below is rebound on each call, so a recycled row keeps nothing from its
        // previous item.
        final ItemApp itemApp = listMenu.get(position);
        h.tvAppName.setText(itemApp.getNameApp().toUpperCase());
        h.tvAppCost.setText(itemApp.getPrice());
        h.tvAppDescription.setText(itemApp.getDescription());
        // Appending "" turns the numeric rating into text, so setText shows the value rather than
        // looking it up as a resource id; a rating of 4.5 shows "4.5".
        h.tvAppRate.setText(itemApp.getRating() + "");
        h.rbAppRate.setRating(itemApp.getRating());
        h.ivAppIcon.setImageResource(itemApp.getIconId());

        // New apps get a distinct background. The else branch is needed so that a recycled row
        // from a new app loses that highlight.
        h.llApp.setBackgroundResource(itemApp.isNew() ? R.drawable.item_app_bg_new : R.drawable.item_app_bg);

        // A fresh listener is set on each bind, so a tap opens the package of the item now shown,
        // not the one the row first held.
        h.llApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(itemApp.getPackageId());
            }
        });

        return convertView;
    }

    /**
     * The market: scheme opens the store app. If no activity handles it, the
     * ActivityNotFoundException leads to the https page instead.
     */
    private void openApp(String packageId){
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
        }
    }

    private class Holder {
        TextView tvAppName;
        TextView tvAppCost;
        TextView tvAppDescription;
        TextView tvAppRate;
        ImageView ivAppIcon;
        LinearLayout llApp;
        RatingBar rbAppRate;
    }
}
