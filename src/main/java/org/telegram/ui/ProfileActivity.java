/*
 * Looks up the user and the chat named by the arguments in the account's cache, and refuses to
 * open when neither is cached. The view shows the user when there is one, else the chat. The title
 * is the name, and the body is an @username line when one exists, followed by the id. The back
 * button closes the screen.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.messenger.geram.an.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/** The profile of a cached user (user_id) or chat (chat_id): its name, @username and id. */
public class ProfileActivity extends BaseFragment {
    private TLRPC.User user;
    private TLRPC.Chat chat;

    public ProfileActivity(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        // A missing key reads as 0, which finds only an entry stored under id 0; otherwise that
        // side stays null.
        user = MessagesController.getInstance(currentAccount).getUser(arguments.getInt("user_id", 0));
        chat = MessagesController.getInstance(currentAccount).getChat(arguments.getInt("chat_id", 0));
        return user != null || chat != null;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(user != null ? UserObject.getUserName(user) : chat.b);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the id ActionBar sends for its back button.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        String username = user != null ? user.d : chat.v;
        TextView textView = new TextView(context);
        // User 2 with username bob gives @bob, then 2 on the next line; with no username, only the
        // id shows.
        textView.setText((username != null ? "@" + username + "\n" : "") + (user != null ? user.a : chat.a));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        textView.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        textView.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(16), AndroidUtilities.dp(21), AndroidUtilities.dp(16));
        fragmentView = textView;
        return fragmentView;
    }
}
