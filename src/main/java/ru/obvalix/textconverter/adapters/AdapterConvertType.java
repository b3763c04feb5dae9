/*
 * Shows conversion types as rows with a title, a description and an optional settings button, and
 * reports taps through one CustomButtonListener. getView inflates item_convert_type only for new
 * rows and caches their child views in a Holder tag. Each bind sets the texts, shows or hides the
 * settings button, and attaches listeners. These listeners pass the row position with CLICK for
 * the row body or SETTINGS for the button.
 */
package ru.obvalix.textconverter.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.obvalix.textconverter.R;
import ru.obvalix.textconverter.converter.ConvertType;

public class AdapterConvertType extends ArrayAdapter<ConvertType> {

    Context context;
    ArrayList<ConvertType> listMenu = new ArrayList<>();

    /**
     * Null until setCustomButtonListner is called; taps before then are dropped.
     */
    CustomButtonListener customListner;

    public interface CustomButtonListener {
        void onButtonClickListner(int position, ButtonType type);
    }

    /**
     * Tells the listener which part of a row was tapped.
     */
    public enum ButtonType{
        SETTINGS,
        CLICK
    }

    public void setCustomButtonListner(CustomButtonListener listener) {
        this.customListner = listener;
    }

    public AdapterConvertType(@NonNull Context context, @LayoutRes int resource, @NonNull ArrayList<ConvertType> listMenu) {
        super(context, resource, listMenu);

        this.listMenu = listMenu;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Holder h = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_convert_type, parent, false);
            h = new Holder();

            h.tvItemTitle = convertView.findViewById(R.id.tvItemTitle);
            h.tvItemDesc = convertView.findViewById(R.id.tvItemDesc);
            h.llBtnSettings = convertView.findViewById(R.id.llBtnSettings);
            h.llItemConvertType = convertView.findViewById(R.id.llItemConvertType);

            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }

        final ConvertType itemConvert = listMenu.get(position);

        h.tvItemTitle.setText(itemConvert.getTitle());
        h.tvItemDesc.setText(itemConvert.getDescription());
        // GONE rather than INVISIBLE, so rows without settings reserve no space for the button;
        // both branches are needed to reset recycled rows.
        h.llBtnSettings.setVisibility(itemConvert.isSettings() ? View.VISIBLE : View.GONE);

        // Listeners are replaced on each bind because they capture position; otherwise a recycled
        // row would report the position it showed before.
        h.llItemConvertType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after the rows are
                // shown still gets clicks.
                if (customListner != null) {
                    customListner.onButtonClickListner(position, ButtonType.CLICK);
                }
            }
        });

        h.llBtnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customListner != null) {
                    customListner.onButtonClickListner(position, ButtonType.SETTINGS);
                }
            }
        });

        return convertView;
    }

    private class Holder {
        TextView tvItemTitle;
        TextView tvItemDesc;

        LinearLayout llBtnSettings;

        LinearLayout llItemConvertType;
    }
}
