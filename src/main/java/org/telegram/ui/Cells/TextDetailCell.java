/*
 * Stacks a small grey label over a larger dark value in a vertical layout with padding on all
 * sides. setTextAndValue fills both texts and decides whether onDraw draws a divider. The divider
 * runs along the bottom edge, starting at the left padding.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** A row with a label over a value, and an optional line under it. */
public class TextDetailCell extends LinearLayout {
    private final TextView textView;
    private final TextView valueTextView;
    private final Paint dividerPaint = new Paint();
    private boolean needDivider;

    public TextDetailCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // LinearLayout skips onDraw by default; without this the divider would never be drawn.
        setWillNotDraw(false);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(21), AndroidUtilities.dp(10));
        dividerPaint.setColor(Theme.getColor("divider"));

        textView = new TextView(context);
        textView.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        addView(textView);

        valueTextView = new TextView(context);
        valueTextView.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        valueTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(valueTextView);
        // Starts single-line, so a long value is cut with an ellipsis at its end.
        setMultilineDetail(false);
    }

    public void setTextAndValue(String text, String value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        needDivider = divider;
        // needDivider is read only in onDraw, so the view must be redrawn to show or hide the
        // line.
        invalidate();
    }

    /** true lets the value wrap over many lines; false keeps it to one, cut with an ellipsis. */
    public void setMultilineDetail(boolean value) {
        valueTextView.setMaxLines(value ? Integer.MAX_VALUE : 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // Drawn at y = height - 1 so the one-pixel line falls inside the view's bounds.
            canvas.drawLine(getPaddingLeft(), getHeight() - 1, getWidth(), getHeight() - 1, dividerPaint);
        }
    }
}
