/*
 * Fills a spinner with key size options, showing a text label for each integer size constant from
 * KeyboardTheme. The closed spinner and its drop-down list both go through initView. initView
 * reuses a recycled view or inflates item_custom_spinner, then sets the label for the item at that
 * position.
 */
package ru.obvalix.textconverter.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import ru.obvalix.textconverter.R;
import ru.obvalix.textconverter.keyboard.KeyboardTheme;

public class AdapterKeysSizes extends ArrayAdapter<Integer> {

    public AdapterKeysSizes(@NonNull Context context, ArrayList<Integer> listSettingsKey) {
        // Resource 0 is passed because both view methods inflate their own layout instead of the
        // superclass's.
        super(context, 0, listSettingsKey);
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The drop-down uses the same layout, so the options look like the selected item.
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent){
        View v = convertView;

        if(v == null){
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_custom_spinner,parent,false);
        }

        // The label view is looked up on every call, since no holder is cached.
        TextView tvTitle  = v.findViewById(R.id.tvSpinnerTitle);
        Integer selectedItem = getItem(position);

        // A null item, or a size not matched below, leaves whatever text the recycled view or the
        // layout already had.
        if(selectedItem != null){

            // key sizes map to their label strings
            switch (selectedItem){
                case KeyboardTheme.KEY_SIZE_VERY_SMALL:
                    tvTitle.setText(R.string.key_size_very_small);
                    break;
                case KeyboardTheme.KEY_SIZE_SMALL:
                    tvTitle.setText(R.string.key_size_small);
                    break;
                case KeyboardTheme.KEY_SIZE_MEDIUM:
                    tvTitle.setText(R.string.key_size_medium);
                    break;
                case KeyboardTheme.KEY_SIZE_BIG:
                    tvTitle.setText(R.string.key_size_big);
                    break;
                case KeyboardTheme.KEY_SIZE_VERY_BIG:
                    tvTitle.setText(R.string.key_size_very_big);
                    break;
            }
        }

        return v;
    }
}
