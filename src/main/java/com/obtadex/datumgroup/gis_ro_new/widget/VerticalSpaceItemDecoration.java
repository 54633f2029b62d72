/*
 * RecyclerView decoration that adds a fixed pixel gap under each item except the last. The size
 * comes from a dimension resource, or directly in pixels for subclasses in this package.
 */
package com.obtadex.datumgroup.gis_ro_new.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given dimension of space below every item of a vertical list except the last.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public VerticalSpaceItemDecoration(Resources resources, @DimenRes int spaceRes) {
        this(resources.getDimensionPixelSize(spaceRes));
    }

    VerticalSpaceItemDecoration(int spacePx) {
        this.space = spacePx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // NO_POSITION covers views that are being removed or not yet bound. The last item, at
        // position itemCount - 1, gets no gap: with 5 items, positions 0 to 3 get space and 4 gets
        // none.
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
