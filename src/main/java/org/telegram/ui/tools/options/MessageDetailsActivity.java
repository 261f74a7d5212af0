/*
 * Shows the details of one message as a list of label and value rows, and lets the user copy those
 * values or open related profiles. setMessage must be called before onFragmentCreate, which reads
 * the arguments and the message, looks up cached users and chats, and gives each optional row an
 * adapter position or -1. The adapter binds rows by comparing each position with those indices and
 * records a copyable value per position in copiedValues. A tap either shows a dialog of parts to
 * copy or copies the recorded value. A long tap toggles multiline text or opens a profile.
 */
package org.telegram.ui.tools.options;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.messenger.geram.an.R;

import java.io.File;
import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.EmptyCell;
import org.telegram.ui.Cells.TextDetailCell;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.ProfileActivity;

/**
 * The row index fields below are assigned once in onFragmentCreate and then only read by the
 * adapter and the listeners, so the row layout stays fixed for the fragment's lifetime.
 */
public class MessageDetailsActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    /**
     * Values stored by adapter position as rows are bound, read back by tap position to decide
     * what a plain tap copies.
     */
    private SparseArray<String> copiedValues;
    /**
     * Set through setMessage and dereferenced in onFragmentCreate without a null check, so it must
     * be assigned before the fragment is created.
     */
    private MessageObject message;
    private int chatId;
    private TLRPC.Chat chat;
    private boolean isChannel;
    private boolean isMegagroup;
    private TLRPC.User fromUser;
    private TLRPC.User viaBotUser;
    /**
     * A non-null viaUsername decides whether the via row exists. viaUserId stays 0 when the name
     * comes from the message itself rather than a cached user, which hides the id line and routes
     * taps to a plain copy.
     */
    private String viaUsername;
    private long viaUserId;
    private boolean isBot;
    private int userId;

    private RecyclerListView listView;
    private MessageAdapter adapter;
    private EmptyTextProgressView emptyView;
    /**
     * Each row field holds an adapter position, or -1 for a row that is absent. -1 never equals a
     * real position, so comparisons against an absent row always fail.
     */
    private int spacerRow;
    private int rowCount;
    private int idRow;
    private int chatRow;
    private int fromRow;
    private int botRow;
    private int dateRow;
    private int editedRow;
    private int forwardRow;
    private int replyRow;
    private int viaRow;
    private int textRow;
    /**
     * Shared by the text and caption rows, and flipped by a long tap on either of them.
     */
    private boolean multilineDetail = false;
    /**
     * Starts at -1 here because onFragmentCreate assigns it only when a caption exists, unlike the
     * other optional rows, which set -1 explicitly.
     */
    private int captionRow = -1;
    private int nameRow;
    private int documentRow;

    public MessageDetailsActivity(Bundle args) {
        super(args);
        viaUsername = null;
        viaUserId = 0;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("WrongConstant")
    private void copyText(String text) {
        if (text.equals(LocaleController.getString("No", R.string.No)) || text.equals(LocaleController.getString("Yes", R.string.Yes))) {
            return;
        }
        try {
            // Below API 11 only the older text ClipboardManager is available; newer versions set a
            // plain-text ClipData as the primary clip.
            if(Build.VERSION.SDK_INT < 11) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) ApplicationLoader.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ApplicationLoader.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("label", text);
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(getParentActivity(), LocaleController.formatString("Copied", R.string.Copied, text), Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {}
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // When several ids are passed, chat_id wins over user_id, which wins over enc_id. Only the
        // chat lookup keeps its result.
        userId = arguments.getInt("user_id", 0);
        chatId = arguments.getInt("chat_id", 0);
        int encId = arguments.getInt("enc_id", 0);

        if (chatId != 0) {
            chat = MessagesController.getInstance(currentAccount).getChat(chatId);
            isChannel = ChatObject.isChannel(chat);
            // isChannel and isMegagroup together pick the label of the chat row: the channel label
            // is used only for a channel that is not a megagroup.
            isMegagroup = chat.o;
        } else if (userId != 0) {
            MessagesController.getInstance(currentAccount).getUser(userId);
        } else if (encId != 0) {
            MessagesController.getInstance(currentAccount).getEncryptedChat(encId);
        }

        // If the sender is not cached, fromUser stays null and isBot stays false, so the bot row
        // is left out.
        fromUser = MessagesController.getInstance(currentAccount).getUser(message.messageOwner.b.b);
        if (fromUser != null) {
            isBot = fromUser.n;
        }

        // A nonzero bot id on the message takes precedence over the name string. If that id is set
        // but the user is not cached or has an empty username, viaUsername stays null even when
        // the message carries a name string.
        if (message.messageOwner.B != 0) {
            viaBotUser = MessagesController.getInstance(currentAccount).getUser(message.messageOwner.B);
            if (viaBotUser != null && viaBotUser.d != null && viaBotUser.d.length() > 0) {
                viaUsername = viaBotUser.d;
                viaUserId = viaBotUser.a;
            }
        } else if (message.messageOwner.o != null && message.messageOwner.o.length() > 0) {
            viaUsername = message.messageOwner.o;
        }

        // Positions are handed out in a fixed order. Example: a message with a caption, a chat id,
        // and no bot, edit, forward, reply, via or document gives spacer 0, text 1, caption 2, id
        // 3, chat 4, from 5, date 6, and rowCount 7.
        rowCount = 0;
        spacerRow = rowCount++;
        textRow = rowCount++;

        if (message.caption != null) {
            captionRow = rowCount++;
        }

        idRow = rowCount++;

        if (chatId != 0) {
            chatRow = rowCount++;
        } else {
            chatRow = -1;
        }

        fromRow = rowCount++;

        if (isBot) {
            botRow = rowCount++;
        } else {
            botRow = -1;
        }

        dateRow = rowCount++;

        if (message.messageOwner.t != 0) {
            editedRow = rowCount++;
        } else {
            editedRow = -1;
        }

        if (message.isForwarded()) {
            forwardRow = rowCount++;
        } else {
            forwardRow = -1;
        }

        if (message.isReply()) {
            replyRow = rowCount++;
        } else {
            replyRow = -1;
        }

        if (viaUsername != null) {
            viaRow = rowCount++;
        } else {
            viaRow = -1;
        }

        // The name row needs a non-empty document name, while the document row needs only a
        // document, so a document without a name gets just the document row.
        if (message.getDocumentName() != null && !message.getDocumentName().isEmpty()) {
            nameRow = rowCount++;
        } else {
            nameRow = -1;
        }

        // The count ends here. It is always at least five, because the spacer, text, id, from and
        // date rows are added unconditionally.
        if (message.getDocument() != null) {
            documentRow = rowCount++;
        } else {
            documentRow = -1;
        }
        return true;
    }

    @Override
    public void I0() {
        super.I0();
    }

    @SuppressLint("WrongConstant")
    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("MessageDetails", R.string.MessageDetails));
        // The menu listener only handles closing the fragment.
        actionBar.setActionBarMenuOnItemClick(new MenuItemListener());

        adapter = new MessageAdapter(context);

        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;

        emptyView = new EmptyTextProgressView(context);
        emptyView.setText(LocaleController.getString("NoResult", R.string.NoResult));
        emptyView.showTextView();
        emptyView.setShowAtCenter(true);
        // The empty view is added first, so the list is drawn above it. The list shows the empty
        // view only when the adapter reports no rows.
        frameLayout.addView(emptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        listView = new RecyclerListView(context);
        listView.setEmptyView(emptyView);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // A short tap copies a value; a long tap toggles the layout or navigates to a profile.
        listView.setOnItemClickListener(new ItemClickListener());
        listView.setOnItemLongClickListener(new ItemLongClickListener());
        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {

    }

    @Override
    public void O0() {
        super.O0();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Must be called before onFragmentCreate. The fragment keeps this reference and does not copy
     * it.
     */
    public void setMessage(MessageObject message) {
        this.message = message;
    }

    private class MessageAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        public MessageAdapter(Context context) {
            this.context = context;
            // The shared map of copied values starts empty when the adapter is created.
            copiedValues = new SparseArray<>();
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            return position == textRow || position == captionRow ||
                    position == chatRow || position == fromRow || position == idRow || position == dateRow ||
                    position == editedRow || position == replyRow || position == forwardRow || position == botRow
                    || position == viaRow || position == nameRow || position == documentRow;
        }

        @Override
        public int getItemCount() {
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == spacerRow) {
                return 0;
            }
            return 6;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 0: {
                    if (position == spacerRow) {
                        ((EmptyCell) holder.itemView).setHeight(AndroidUtilities.dp(6));
                    }
                    break;
                }
                case 6: {
                    TextDetailCell textDetailCell = (TextDetailCell) holder.itemView;
                    if (position == textRow) {
                        String value = message.messageText.toString();
                        // The text and caption rows read the shared multiline flag, so both switch
                        // layout together the next time they are bound.
                        textDetailCell.setMultilineDetail(multilineDetail);
                        textDetailCell.setTextAndValue(LocaleController.getString("Message", R.string.Message), value, true);
                        copiedValues.put(position, value);
                    } else if (position == captionRow) {
                        String value = message.caption.toString();
                        textDetailCell.setMultilineDetail(multilineDetail);
                        textDetailCell.setTextAndValue(LocaleController.getString("Caption", R.string.Caption), value, true);
                        copiedValues.put(position, value);
                    } else if (position == chatRow) {
                        // The display joins three parts with newlines, adding the @ line only when
                        // a username is present. Only the first part is stored for copying; the
                        // full set is offered by the tap dialog instead.
                        String formatted = chat.b + (chat.v != null ? "\n@" + chat.v : "") + "\n" + chat.a;
                        textDetailCell.setMultilineDetail(true);
                        textDetailCell.setTextAndValue(!isMegagroup && isChannel ? LocaleController.getString("EventLogFilterChannelInfo", R.string.EventLogFilterChannelInfo) : LocaleController.getString("EventLogFilterGroupInfo", R.string.EventLogFilterGroupInfo), formatted, true);
                        copiedValues.put(position, chat.b);
                    } else if (position == idRow) {
                        String value = message.getId() + "";
                        textDetailCell.setTextAndValue("Id", value, true);
                        copiedValues.put(position, value);
                    } else if (position == dateRow) {
                        // The timestamp is cast to long before being multiplied by 1000 to get
                        // milliseconds. Example: 1,700,000,000 × 1000 is 1.7e12, which would
                        // overflow an int.
                        String value = LocaleController.getInstance().formatterMsgDetails.format(((long) message.messageOwner.d) * 1000);
                        textDetailCell.setTextAndValue(LocaleController.getString("Date", R.string.Date), value, true);
                        copiedValues.put(position, value);
                    } else if (position == fromRow) {
                        // Without a cached sender, the message's own name string is used with its
                        // newlines removed, and "Unknown" stays when that string is null as well.
                        String from = LocaleController.getString("Unknown", R.string.Unknown);
                        if (fromUser != null) {
                            from = UserObject.getUserName(fromUser) + (fromUser.d != null ? "\n@" + fromUser.d : "") + "\n" + fromUser.a;
                        } else {
                            String name = message.messageOwner.D != null ? message.messageOwner.D.replace("\n", "") : null;
                            if (name != null) {
                                from = name;
                            }
                        }
                        textDetailCell.setMultilineDetail(true);
                        textDetailCell.setTextAndValue(LocaleController.getString("From", R.string.From), from, true);
                        copiedValues.put(position, from);
                    } else if (position == editedRow) {
                        String value;
                        if(message.messageOwner.t == 0) {
                            value = LocaleController.getString("No", R.string.No);
                        } else {
                            value = LocaleController.getInstance().formatterMsgDetails.format(((long) message.messageOwner.t) * 1000);
                        }

                        String key = LocaleController.getString("Edited", R.string.Edited);
                        // The first character of the localized label is uppercased, so a label
                        // that begins in lowercase reads like the other titles.
                        key = key.substring(0, 1).toUpperCase() + key.substring(1);
                        textDetailCell.setTextAndValue(key, value, true);
                        copiedValues.put(position, value);
                    } else if (position == forwardRow) {
                        String forwardedMessage = LocaleController.getString("No", R.string.No);
                        if (message.isForwarded()) {
                            String from = message.getForwardedName();
                            String username = null;
                            // originId stays 0 when the origin chat or user is not cached, so the
                            // row then shows 0 as the id line.
                            int originId = 0;
                            // Forward origin: a nonzero chat id is tried first, then a user id. If
                            // the origin has neither, the row shows it like an uncached origin.
                            if (message.messageOwner.A != null) {
                                if (message.messageOwner.A.b.a != 0) {
                                    TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(message.messageOwner.A.b.a);
                                    if (chat != null) {
                                        if (chat.v != null) {
                                            username = chat.v;
                                        }
                                        originId = chat.a;
                                    }
                                } else if (message.messageOwner.A.b.b != 0) {
                                    TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(message.messageOwner.A.b.b);
                                    if (user != null) {
                                        if (user.d != null) {
                                            username = user.d;
                                        }
                                        originId = user.a;
                                    }
                                }
                                textDetailCell.setMultilineDetail(true);
                                // Example: a forward from a cached chat with a username gives
                                // "From" plus a space and the forwarded name, then "@" and the
                                // username on a new line, then the chat id on a third line.
                                forwardedMessage = LocaleController.getString("From", R.string.From) + " " + from + (username != null ? "\n@" + username : "") + "\n" + originId;
                            }
                        }
                        textDetailCell.setTextAndValue(LocaleController.getString("ForwardedMessage", R.string.ForwardedMessage), forwardedMessage, true);
                        copiedValues.put(position, forwardedMessage);
                    } else if (position == replyRow) {
                        String reply = LocaleController.getString("No", R.string.No);
                        if (message.isReply()) {
                            // The replied-to message's sender is looked up by user id, and the
                            // row stays "No" unless that user is cached.
                            TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(message.replyMessageObject.messageOwner.b.b);
                            if (user != null) {
                                textDetailCell.setMultilineDetail(true);
                                // Built like the from row: the name, an optional @username line,
                                // and the numeric id.
                                reply = UserObject.getUserName(user) + (user.d != null ? "\n@" + user.d : "") + "\n" + user.a;
                            }
                        }
                        textDetailCell.setTextAndValue(LocaleController.getString("IsReply", R.string.IsReply), reply, true);
                        copiedValues.put(position, reply);
                    } else if (position == botRow) {
                        String value;
                        if(isBot) {
                            value = LocaleController.getString("Yes", R.string.Yes);
                        } else {
                            value = LocaleController.getString("No", R.string.No);
                        }
                        textDetailCell.setTextAndValue(LocaleController.getString("Bot", R.string.Bot), value, true);
                        copiedValues.put(position, value);
                    } else if (position == viaRow) {
                        // With a cached bot the value is its name, the @username and the id.
                        // Otherwise it is the @username alone, since viaUserId is 0 in that case.
                        // A row with viaBotUser set always has a username, because
                        // onFragmentCreate only sets viaUsername from a non-empty one.
                        String value = viaBotUser != null ? UserObject.getUserName(viaBotUser) + "\n@" + viaUsername + (viaUserId != 0 ? "\n" + viaUserId : "") : "@" + viaUsername + (viaUserId != 0 ? "\n" + viaUserId : "");
                        textDetailCell.setMultilineDetail(true);
                        textDetailCell.setTextAndValue("Via", value, true);
                        copiedValues.put(position, value);
                    } else if (position == nameRow) {
                        String value = "";
                        if (message.getDocumentName() != null) {
                            value = message.getDocumentName();
                        }
                        textDetailCell.setMultilineDetail(true);
                        textDetailCell.setTextAndValue(LocaleController.getString("PaymentCheckoutName", R.string.PaymentCheckoutName), value, true);
                        copiedValues.put(position, value);
                    } else if (position == documentRow) {
                        String value = "";
                        if (message.getDocument() != null) {
                            value = FileLoader.getAttachFileName(message.getDocument());
                        }
                        // The row displays the local file path, or null when there is none, but
                        // the stored copy value is the attach file name, so a plain tap copies
                        // something other than what is shown.
                        File file = FileLoader.getPathToMessage(message.messageOwner);
                        textDetailCell.setMultilineDetail(true);
                        textDetailCell.setTextAndValue(LocaleController.getString("AttachDocument", R.string.AttachDocument), file != null ? file.getAbsolutePath() : null, true);
                        copiedValues.put(position, value);
                    }
                    break;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view starts null and is set only for the two types from getItemViewType.
            View view = null;
            switch (viewType) {
                case 0:
                    view = new EmptyCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 6:
                    view = new TextDetailCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
            }
            // Width matches the list and height wraps the content, so multiline values grow the
            // row.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }
    }

    class ItemLongClickListener implements RecyclerListView.OnItemLongClickListener {
        /**
         * Text and caption toggle the shared multiline flag but refresh only the pressed row, so
         * the other row keeps its old layout until it is bound again. Other rows collect a user or
         * a chat to open. The via row opens by username instead and sets neither. Returns true in
         * every case, so the long press is always consumed.
         */
        @Override
        public boolean onItemLongClick(View view, int position) {
            TLRPC.User user = null;
            TLRPC.Chat chat = null;
            if (position == textRow) {
                multilineDetail = !multilineDetail;
                adapter.notifyItemChanged(textRow);
            } else if (position == captionRow) {
                multilineDetail = !multilineDetail;
                adapter.notifyItemChanged(captionRow);
            } else if(position == fromRow) {
                if(fromUser != null) {
                    user = fromUser;
                }
            } else if(position == chatRow) {
                if(MessageDetailsActivity.this.chat != null) {
                    chat = MessageDetailsActivity.this.chat;
                }
            } else if(position == forwardRow) {
                // The forward origin is resolved the same way as when binding: a nonzero chat id
                // first, then a user id. Nothing opens if the lookup finds nothing cached.
                if (message.messageOwner.A != null) {
                    if (message.messageOwner.A.b.a != 0) {
                        chat = MessagesController.getInstance(currentAccount).getChat(message.messageOwner.A.b.a);
                    } else if (message.messageOwner.A.b.b != 0) {
                        user = MessagesController.getInstance(currentAccount).getUser(message.messageOwner.A.b.b);
                    }
                }
            } else if(position == replyRow) {
                if (message.replyMessageObject != null) {
                    user = MessagesController.getInstance(currentAccount).getUser(message.replyMessageObject.messageOwner.b.b);
                }
            } else if(position == viaRow) {
                if(viaUsername != null) {
                    MessagesController.getInstance(currentAccount).openByUserName(viaUsername, MessageDetailsActivity.this, 0);
                }
            }
            // Each branch sets at most one of user and chat, so the profile gets either user_id or
            // chat_id.
            if (user != null || chat != null) {
                Bundle args = new Bundle();
                if (user != null) {
                    args.putInt("user_id", user.a);
                }
                if (chat != null) {
                    args.putInt("chat_id", chat.a);
                }
                presentFragment(new ProfileActivity(args));
            }
            return true;
        }
    }

    class ItemClickListener implements RecyclerListView.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            if (getParentActivity() == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
            ArrayList<CharSequence> items = new ArrayList<>();
            boolean copy = false;

            // With fromUser null this condition fails and control reaches the final else, which
            // copies the stored name or "Unknown".
            if (position == fromRow && fromUser != null) {
                items.add(UserObject.getUserName(fromUser));
                if (fromUser.d != null) {
                    items.add("@" + fromUser.d);
                }
                items.add(fromUser.a + "");
                copy = true;
            } else if (position == chatRow && chat != null) {
                items.add(chat.b);
                if (chat.v != null) {
                    items.add("@" + chat.v);
                }
                items.add(chat.a + "");
                copy = true;
            } else if(position == forwardRow) {
                // The forwarded name is always offered first. The @username and id follow only
                // when the origin chat or user is cached.
                if(message.isForwarded()) {
                    copy = true;
                    items.add(message.getForwardedName());
                    if (message.messageOwner.A != null) {
                        if (message.messageOwner.A.b.a != 0) {
                            TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(message.messageOwner.A.b.a);
                            if (chat != null) {
                                if (chat.v != null) {
                                    items.add("@" + chat.v);
                                }
                                items.add(chat.a + "");
                            }
                        } else if (message.messageOwner.A.b.b != 0) {
                            TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(message.messageOwner.A.b.b);
                            if (user != null) {
                                if (user.d != null) {
                                    items.add("@" + user.d);
                                }
                                items.add(user.a + "");
                            }
                        }
                    }
                }
            } else if(position == replyRow) {
                if(message.isReply()) {
                    TLRPC.User user = MessagesController.getInstance(currentAccount).getUser(message.replyMessageObject.messageOwner.b.b);
                    if (user != null) {
                        copy = true;
                        items.add(UserObject.getUserName(user));
                        if (user.d != null) {
                            items.add("@" + user.d);
                        }
                        items.add(user.a + "");
                    }
                }
            } else if(position == viaRow && viaUserId != 0) {
                copy = true;
                items.add(UserObject.getUserName(viaBotUser));
                items.add("@" + viaUsername);
                items.add(viaUserId + "");
            } else {
                // Copies the value recorded by onBindViewHolder for this position. Yes and No are
                // filtered out inside copyText.
                copyText(copiedValues.get(position));
            }

            if (copy) {
                // The dialog index maps straight back into items, since the list is not changed
                // after the dialog is built.
                builder.setItems(items.toArray(new CharSequence[items.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        copyText(items.get(which).toString());
                    }
                });
                showDialog(builder.create());
            }
        }
    }

    class MenuItemListener extends ActionBar.ActionBarMenuOnItemClick {
        @Override
        public void onItemClick(int id) {
            // Only id -1 is handled, and it closes the fragment; any other id is ignored.
            if (id == -1) {
                finishFragment();
            }
        }
    }
}
