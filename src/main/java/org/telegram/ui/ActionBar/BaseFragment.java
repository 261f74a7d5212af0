package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.ui.LaunchActivity;

/** A screen shown inside the app's LaunchActivity, above the screens presented before it. */
public class BaseFragment {
    protected Bundle arguments;
    /**
     * Account 0 unless a subclass changes it; it picks the MessagesController cache.
     */
    protected int currentAccount = 0;
    protected ActionBar actionBar;
    protected View fragmentView;
    private LaunchActivity parentActivity;

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    /** A screen that returns false is not shown. */
    public boolean onFragmentCreate() {
        return true;
    }

    /**
     * Subclasses must return a view: attach adds it to a layout, and a ViewGroup rejects a null
     * child.
     */
    public View createView(Context context) {
        return null;
    }

    /** Called by the hosting activity: makes the action bar and the view, the bar above the view. */
    public View attach(LaunchActivity activity) {
        parentActivity = activity;
        // Made before createView, so createView can set the title and back button.
        actionBar = new ActionBar(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(actionBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height 0 with weight 1 fills the space left under the bar.
        layout.addView(createView(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return layout;
    }

    /** Called each time the screen is shown or resumed. */
    public void O0() {
    }

    /** Called when the screen is closed for good. */
    public void I0() {
        // From now on presentFragment returns false and finishFragment does nothing.
        parentActivity = null;
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public boolean presentFragment(BaseFragment fragment) {
        // False when detached, or when the new screen's onFragmentCreate declines.
        return parentActivity != null && parentActivity.presentFragment(fragment);
    }

    public void finishFragment() {
        if (parentActivity != null) {
            parentActivity.closeFragment(this);
        }
    }

    public Dialog showDialog(Dialog dialog) {
        dialog.show();
        return dialog;
    }
}
