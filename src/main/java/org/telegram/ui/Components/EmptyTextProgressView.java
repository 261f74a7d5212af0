/*
 * Shows a centred progress bar at first, with the text hidden. showTextView swaps them, and
 * nothing here brings the bar back. setText only changes the text, which stays hidden until
 * showTextView is called. setShowAtCenter moves the text between the middle and the top centre.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

/** A progress spinner that gives way to a text, such as "no results". */
public class EmptyTextProgressView extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView textView;

    public EmptyTextProgressView(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textView = new TextView(context);
        textView.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        textView.setVisibility(GONE);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void showTextView() {
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
    }

    public void setShowAtCenter(boolean value) {
        ((LayoutParams) textView.getLayoutParams()).gravity = value ? Gravity.CENTER : Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        textView.requestLayout();
    }
}
