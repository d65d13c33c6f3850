// Stand-in for androidx RecyclerView: a small view of our own over android.widget.LinearLayout.
// It adds one item view per adapter position; there is no recycling, scrolling or animation.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the layout manager's orientation; items are laid out as the LinearLayout's children. */
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layout).orientation);
        }
    }

    /** Nothing is animated here. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.attached = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached = this;
        }
        populate();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    private void populate() {
        removeAllViews();
        if (adapter != null) {
            addItems(adapter);
        }
    }

    private <VH extends ViewHolder> void addItems(Adapter<VH> items) {
        for (int position = 0; position < items.getItemCount(); position++) {
            // Every item is created with viewType 0 here; the androidx RecyclerView asks the
            // adapter's getItemViewType for each position.
            VH holder = items.onCreateViewHolder(this, 0);
            items.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /**
         * Only one RecyclerView at a time is told of data changes here, whereas androidx registers
         * an observer for each RecyclerView the adapter is set on.
         */
        private RecyclerView attached;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** The attached RecyclerView re-creates and re-binds all its item views. */
        public final void notifyDataSetChanged() {
            if (attached != null) {
                // Rebuilds all item views at once, inside the call; androidx only requests a new
                // layout and binds the items later.
                attached.populate();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }
}
