/*
 * Sends taps and long presses on each attached row to the listeners, but only for rows that the
 * adapter marks enabled through SelectionAdapter. An observer on the current adapter re-checks
 * emptiness. While the adapter has no items, the empty view shows and the list is hidden.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that reports taps and long presses on enabled rows and shows a view while empty. */
public class RecyclerListView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public abstract static class SelectionAdapter extends Adapter<ViewHolder> {
        public abstract boolean isEnabled(ViewHolder holder);
    }

    public static class Holder extends ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private View emptyView;
    /**
     * Only onChanged is overridden, so the check runs on a full data-set change; the item-range
     * callbacks keep their default empty bodies.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }
    };

    public RecyclerListView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setEmptyView(View view) {
        emptyView = view;
        checkIfEmpty();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters from the old adapter first, so it no longer drives this list's empty view.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        // Listeners are set on each attach, so a recycled view gets fresh ones. The position is
        // read at tap time, not at bind time, so it matches the row the view shows now.
        child.setOnClickListener(view -> {
            if (onItemClickListener != null && isEnabled(view)) {
                onItemClickListener.onItemClick(view, getChildAdapterPosition(view));
            }
        });
        // The long press counts as handled only when a listener exists, the row is enabled and the
        // listener returns true; a false result leaves the press unconsumed.
        child.setOnLongClickListener(view -> onItemLongClickListener != null && isEnabled(view)
                && onItemLongClickListener.onItemLongClick(view, getChildAdapterPosition(view)));
    }

    private boolean isEnabled(View child) {
        ViewHolder holder = getChildViewHolder(child);
        // NO_POSITION covers a row being removed or not yet laid out, so taps on it are ignored. A
        // plain Adapter, not a SelectionAdapter, leaves every row disabled.
        return holder.getAdapterPosition() != NO_POSITION && getAdapter() instanceof SelectionAdapter
                && ((SelectionAdapter) getAdapter()).isEnabled(holder);
    }

    private void checkIfEmpty() {
        // Does nothing until both the empty view and an adapter are set; each of those setters
        // calls this again.
        if (emptyView == null || getAdapter() == null) {
            return;
        }
        boolean empty = getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the list's space in the layout.
        setVisibility(empty ? INVISIBLE : VISIBLE);
    }
}
