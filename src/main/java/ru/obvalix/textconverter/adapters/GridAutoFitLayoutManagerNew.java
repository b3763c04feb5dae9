package ru.obvalix.textconverter.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

/**
 * Grid whose span count is as many columns of the given width as fit the list, at least one.
 */
public class GridAutoFitLayoutManagerNew extends GridLayoutManager {
    private int columnWidthPx;

    public GridAutoFitLayoutManagerNew(Context context, int columnWidthDp) {
        // One column until the first layout knows the list's width.
        super(context, 1);
        columnWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                columnWidthDp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The width is 0 until the list is measured. The span count is then left as it is.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0 && columnWidthPx > 0) {
            // For example, 1080 px of width with 80 dp columns at density 3 (240 px) gives 4
            // columns.
            setSpanCount(Math.max(1, width / columnWidthPx));
        }
        super.onLayoutChildren(recycler, state);
    }
}
