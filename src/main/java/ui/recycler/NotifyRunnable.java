/*
 * Refreshes the whole adapter; addItems posts it to the handler's thread.
 */
package ui.recycler;

public final class NotifyRunnable implements Runnable {
    public final BaseRecyclerAdapter adapter;

    public NotifyRunnable(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.notifyDataSetChanged();
    }
}
