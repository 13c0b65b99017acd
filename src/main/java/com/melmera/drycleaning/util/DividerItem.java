/*
 * Separates RecyclerView rows with a horizontal line. getItemOffsets reserves a strip of height
 * pixels below each row, and onDraw paints that strip across the list's padded width.
 */
package com.melmera.drycleaning.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws a thin grey line under each row. */
public class DividerItem extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * About one density-independent pixel, converted to whole pixels and never below 1. For
     * example, density 2.75 rounds to 3 px, and density 0.4 rounds to 0 and is raised to 1.
     */
    private final int height;

    public DividerItem(Context context) {
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        // An opaque colour in ARGB form, with the top byte FF meaning fully opaque.
        paint.setColor(0xFFDDDDDD);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is reserved below every item, including the last one, so each line has room and
        // never overlaps the next row's content.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently attached are visited, which are the rows on screen. Each
        // line starts at the row's bottom edge and spans from the left padding to the width minus
        // the right padding.
        for (int i = 0; i < parent.getChildCount(); i++) {
            int top = parent.getChildAt(i).getBottom();
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }
}
