/*
 * Forwards a row click to the adapter's listener, with the item position captured when the row was
 * bound.
 */
package ui.recycler;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseRecyclerAdapter adapter;
    public final int position;

    public ItemClickListener(BaseRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Reads adapter.listener at click time, so it must still be non-null when the click
        // happens.
        this.adapter.listener.onItemClick(this.position);
    }
}
