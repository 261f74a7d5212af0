/*
 * Keeps a stack of screens paired index for index with the children of one FrameLayout. Presenting
 * appends to both and hides the previous top's view; closing removes both at the same index. The
 * top screen gets O0 when shown, on resume, and when a close uncovers it. Back closes the top
 * screen, or the activity itself once the stack is empty.
 */
package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;

/** The app's activity: hosts its screens as a stack, only the top one shown. */
public class LaunchActivity extends Activity {
    private final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the theme applies to the window.
        setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!fragmentsStack.isEmpty()) {
            fragmentsStack.get(fragmentsStack.size() - 1).O0();
        }
    }

    @Override
    public void onBackPressed() {
        if (fragmentsStack.isEmpty()) {
            super.onBackPressed();
        } else {
            closeFragment(fragmentsStack.get(fragmentsStack.size() - 1));
        }
    }

    public boolean presentFragment(BaseFragment fragment) {
        // A screen that refuses creation is neither stacked nor given a view.
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        if (!fragmentsStack.isEmpty()) {
            // Index size - 1 is the current top's view, because views and stack entries share
            // indices.
            container.getChildAt(fragmentsStack.size() - 1).setVisibility(View.GONE);
        }
        fragmentsStack.add(fragment);
        container.addView(fragment.attach(this));
        fragment.O0();
        return true;
    }

    /** Closes a screen for good; when it was the top one, the one below shows again. */
    public void closeFragment(BaseFragment fragment) {
        int index = fragmentsStack.indexOf(fragment);
        if (index < 0) {
            return;
        }
        fragmentsStack.remove(index);
        container.removeViewAt(index);
        fragment.I0();
        // Runs only when the closed screen was the top one (its index now equals the new size) and
        // a screen remains below. Closing index 2 of 3 leaves size 2 and shows index 1; closing
        // index 0 of 3 changes nothing visible.
        if (index == fragmentsStack.size() && index > 0) {
            container.getChildAt(index - 1).setVisibility(View.VISIBLE);
            fragmentsStack.get(index - 1).O0();
        }
    }
}
