/*
 * Takes whatever width it is offered and the height last given to setHeight, in pixels; until
 * setHeight is called, the height is 0.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

/** A blank row of a set height. */
public class EmptyCell extends FrameLayout {
    private int cellHeight;

    public EmptyCell(Context context) {
        super(context);
    }

    public void setHeight(int height) {
        cellHeight = height;
        // Asks for a new measure so that onMeasure picks up the new height.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), cellHeight);
    }
}
