/*
 * Lays out a horizontal bar in theme colours: a back button, hidden at first, followed by a
 * single-line title. The back button appears only once setBackButtonImage gives it an icon. A tap
 * on it calls the listener from setActionBarMenuOnItemClick with -1, and does nothing while no
 * listener is set.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/** The bar at the top of a screen: a back button and the title. */
public class ActionBar extends LinearLayout {

    public static class ActionBarMenuOnItemClick {
        /** id is -1 for the back button. */
        public void onItemClick(int id) {
        }
    }

    private final TextView backButton;
    private final TextView titleTextView;
    private ActionBarMenuOnItemClick menuOnItemClick;

    public ActionBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Theme.getColor("actionBarDefault"));
        setMinimumHeight(AndroidUtilities.dp(56));

        backButton = new TextView(context);
        backButton.setText("Back");
        backButton.setTextColor(Theme.getColor("actionBarDefaultTitle"));
        backButton.setGravity(Gravity.CENTER_VERTICAL);
        backButton.setCompoundDrawablePadding(AndroidUtilities.dp(4));
        backButton.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12));
        StateListDrawable background = new StateListDrawable();
        // The drawable has only a pressed state, so the selector colour shows while pressed and no
        // background shows otherwise.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Theme.getColor("actionBarDefaultSelector")));
        backButton.setBackground(background);
        backButton.setVisibility(GONE);
        // The field is read at click time, so a listener set after construction still receives the
        // tap.
        backButton.setOnClickListener(v -> {
            if (menuOnItemClick != null) {
                menuOnItemClick.onItemClick(-1);
            }
        });
        addView(backButton);

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Theme.getColor("actionBarDefaultTitle"));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleTextView.setSingleLine(true);
        titleTextView.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        addView(titleTextView);
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    /**
     * resId goes on the left side; the 0s leave the other sides without a drawable.
     */
    public void setBackButtonImage(int resId) {
        backButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        backButton.setVisibility(VISIBLE);
    }

    /** This bar shows no other title over its own, so there is nothing to allow. */
    public void setAllowOverlayTitle(boolean value) {
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        menuOnItemClick = listener;
    }
}
