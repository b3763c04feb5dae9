/*
 * Lists symbol strings in a RecyclerView and reports which position was tapped through an optional
 * listener. Each row is an item_symbol layout held by a MenuItemViewHolder. Binding sets the row's
 * text and replaces its click listener, and setItems swaps the backing array.
 */
package ru.obvalix.textconverter.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.obvalix.textconverter.R;

public class RecyclerAdapterAddSymbol extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null, because getItemCount reads its length.
     */
    private String[] mViewItems;

    private CustomButtonListener customListener;

    public interface CustomButtonListener {
        void onButtonClickListener(int position);
    }

    public void setCustomButtonListener(CustomButtonListener listener) {
        this.customListener = listener;
    }

    public RecyclerAdapterAddSymbol(String[] items){
        mViewItems = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symbol, parent, false);

        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        MenuItemViewHolder menuHolder = (MenuItemViewHolder)holder;
        // The position indexes straight into the array, so it has to be below the array's length.
        String itemValue = mViewItems[position];

        menuHolder.tvValue.setText(itemValue);

        // The listener is replaced on each bind, so a recycled holder reports the position it now
        // shows.
        menuHolder.llItemSymbol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customListener != null) {
                    customListener.onButtonClickListener(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mViewItems.length;
    }

    /**
     * Only replaces the array; no notify call is made here, so the caller has to tell the
     * RecyclerView to refresh.
     */
    public void setItems(String[] items) {
        mViewItems = items;
    }

    /**
     * Looks up the text and container views once per holder, so binding needs no findViewById.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvValue;
        LinearLayout llItemSymbol;

        public MenuItemViewHolder(View itemView) {
            super(itemView);

            tvValue = itemView.findViewById(R.id.tvValue);
            llItemSymbol = itemView.findViewById(R.id.llItemSymbol);
        }
    }
}
