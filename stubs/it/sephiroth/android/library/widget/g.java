// Stand-in for HListView (obfuscated it.sephiroth.android.library.widget.g): a small horizontal list of our own
// over android.widget.LinearLayout; one child per adapter position, no recycling or scrolling.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

public class g<T extends Adapter> extends LinearLayout {
    private T adapter;
    private c_2 listener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    /** OnItemClickListener */
    public interface c_2 {
        void a(g<?> parent, View view, int position, long id);
    }

    public g(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(T adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    public T getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(c_2 listener) {
        this.listener = listener;
    }

    private void populate() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(position, null, this);
            child.setOnClickListener(v -> {
                if (listener != null) {
                    listener.a(this, v, position, adapter.getItemId(position));
                }
            });
            addView(child);
        }
    }
}
