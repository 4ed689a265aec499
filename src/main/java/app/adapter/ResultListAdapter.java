/*
 * Shows one shared mixed list: each ScanResult entry becomes a result row and every other entry
 * becomes a header row, so the entry's type alone picks the layout. Taps and delete-button clicks
 * go through dispatch, which reads the holder's current position and hands the ScanResult to
 * itemListener. Swipes go through SwipeCallback, which also calls dispatch. The list is held by
 * reference, so the changes the listener makes to it are what the adapter shows after a notify
 * call.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotra.qrcodereader.R;

import java.util.ArrayList;

import app.result.HeaderItem;
import app.result.ScanResult;

/**
 * Rows of scan results, with section headers between them. A tap on a result opens it through
 * itemListener; a sideways swipe, or its delete button while selectionMode is on, asks
 * itemListener to delete it. The adapter shows items as they are; the listener changes the list
 * and notifies.
 */
public final class ResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemListener {
        void onItemClick(ScanResult result, int position);

        void onItemDelete(ScanResult result, int position);
    }

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_RESULT = 1;

    public final Context context;
    /**
     * The caller's own list; every position lookup in this adapter reads it.
     */
    public final ArrayList<Object> items;
    /**
     * Must be set before the first tap or swipe on a result row, because dispatch calls it with no
     * null check.
     */
    public ItemListener itemListener;
    /** Delete mode: every result row shows its delete button. */
    public boolean selectionMode = false;

    /**
     * One helper per adapter; it is attached and detached together with the RecyclerView below.
     */
    private final ItemTouchHelper touchHelper = new ItemTouchHelper(new SwipeCallback());

    public ResultListAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a ScanResult, a HeaderItem or a plain string alike, counts as a
        // header.
        return items.get(position) instanceof ScanResult ? TYPE_RESULT : TYPE_HEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view type, not the entry, picks the layout, so getItemViewType and this check must
        // stay in step.
        if (viewType == TYPE_RESULT) {
            return new ResultHolder(inflater.inflate(R.layout.item_result_list, parent, false));
        }
        return new HeaderHolder(inflater.inflate(R.layout.item_result_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).title.setText(item instanceof HeaderItem ? ((HeaderItem) item).title : String.valueOf(item));
            return;
        }
        ResultHolder row = (ResultHolder) holder;
        ScanResult result = (ScanResult) item;
        row.result.setText(result.displayValue);
        row.note.setText(result.noteValue);
        row.date.setText(result.date);
        // The delete button follows selectionMode only when a row is bound, so after the flag
        // changes the rows update only once they are rebound, for example by notifyDataSetChanged.
        row.delete.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Attaching here ties swipe handling to whichever RecyclerView shows this adapter.
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Passing null detaches the helper, so it can be attached to another RecyclerView later.
        touchHelper.attachToRecyclerView(null);
    }

    /** Hands the result at the holder's current position to the listener. */
    private void dispatch(RecyclerView.ViewHolder holder, boolean delete) {
        // The position is read at event time instead of being kept from bind time, because inserts
        // or removals since the bind would make a stored index stale.
        int position = holder.getAdapterPosition();
        // NO_POSITION or a header at that position makes the event a no-op, so a tap on a row
        // being removed does nothing.
        if (position == RecyclerView.NO_POSITION || !(items.get(position) instanceof ScanResult)) {
            return;
        }
        ScanResult result = (ScanResult) items.get(position);
        if (delete) {
            // Position is passed along with the result, so the listener can remove the entry and
            // notify by index.
            itemListener.onItemDelete(result, position);
        } else {
            itemListener.onItemClick(result, position);
        }
    }

    public final class ResultHolder extends RecyclerView.ViewHolder {
        public final TextView result;
        public final TextView note;
        public final TextView date;
        public final View delete;

        public ResultHolder(View view) {
            super(view);
            result = view.findViewById(R.id.txt_result);
            note = view.findViewById(R.id.txt_note);
            date = view.findViewById(R.id.txt_date);
            delete = view.findViewById(R.id.btn_delete);
            // Listeners are set once per holder and find their item through dispatch, so a
            // recycled holder needs no new listeners.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatch(ResultHolder.this, false);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatch(ResultHolder.this, true);
                }
            });
        }
    }

    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public HeaderHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_header);
        }
    }

    /** Result rows swipe away to either side; headers stay. */
    public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {

        public SwipeCallback() {
            // No drag directions and swipes both ways; getSwipeDirs narrows this for each row.
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
            // Returning 0 for header holders turns swiping off for them.
            return holder instanceof ResultHolder ? super.getSwipeDirs(recyclerView, holder) : 0;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder,
                              @NonNull RecyclerView.ViewHolder target) {
            // Returning false refuses any move; no drag flags are set anyway.
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            // Position and size are read before dispatch so that the listener's effect can be
            // measured afterwards.
            int position = holder.getAdapterPosition();
            int count = items.size();
            dispatch(holder, true);
            // A row the listener kept is put back in place.
            if (position != RecyclerView.NO_POSITION && items.size() == count) {
                // Example: 5 entries and row 2 swiped. If the listener removes it, the size drops
                // to 4 and nothing is redrawn here. If it keeps the row, the size stays 5 and
                // notifyItemChanged(2) rebinds it so it comes back from its swiped-out state.
                notifyItemChanged(position);
            }
        }
    }
}
