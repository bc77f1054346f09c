/*
 * Lays out a RecyclerView as header views, then items, then footer views, with positions counted
 * in that order. A header or footer's hashCode serves as its view type, and items use 0.
 * onCreateViewHolder finds the extra view whose hash matches, gives it a full-span view, and
 * otherwise falls back to an ItemAdapter.ItemHolder. addItems appends under the lock and posts a
 * NotifyRunnable that refreshes the whole list. When a click listener is set, each bound item row
 * gets an ItemClickListener carrying its item-relative position.
 */
package ui.recycler;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapter.ItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    public Context context;

    /**
     * Each entry's hashCode is its view type, so two extra views with equal hashes both get the
     * view built by whichever is found first.
     */
    public final ArrayList<ExtraView> headerViews = new ArrayList<>();
    public final ArrayList<ExtraView> footerViews = new ArrayList<>();

    public List<T> items;

    public OnItemClickListener listener;
    /**
     * Held only around the append in addItems.
     */
    public final Object lock = new Object();
    /**
     * Always true, so every call to addItems posts a refresh, even when nothing was added.
     */
    public final boolean notifyOnChange = true;

    public BaseRecyclerAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    /**
     * A null or empty list adds nothing but still triggers the refresh.
     */
    public final void addItems(List items) {
        if (items != null && items.size() != 0) {
            synchronized (this.lock) {
                this.items.addAll(items);
            }
        }

        // new Handler() binds to the calling thread's looper and throws on a thread without one,
        // so addItems must run on a looper thread; the refresh runs after the current message.
        if (notifyOnChange) {
            (new Handler()).post(new NotifyRunnable(this));
        }

    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so an id changes whenever rows shift.
        return position;
    }

    @Deprecated
    @Override
    public final int getItemViewType(int position) {
        // Example with 2 headers, 5 items and 1 footer: positions 0 and 1 are headers, 2 to 6 are
        // items of type 0, and position 7 gives footerPos 7 - 2 - 5 = 0, the first footer.
        if (this.headerViews.size() != 0) {
            if (position < this.headerViews.size()) {
                return this.headerViews.get(position).hashCode();
            }
        }

        if (this.footerViews.size() != 0) {
            int footerPos = position - this.headerViews.size() - this.items.size();
            if (footerPos >= 0) {
                return this.footerViews.get(footerPos).hashCode();
            }
        }

        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // This raw-position id stays on header and footer rows; for item rows it is overwritten
        // below with the item-relative position.
        itemHolder.itemView.setId(position);
        int itemPos;
        if (headerViews.size() != 0) {
            if (position < headerViews.size()) {
                headerViews.get(position).bindView();
                return;
            }
        }

        // At this point itemPos is the footer index; for item rows it is recomputed below as
        // position minus header count.
        itemPos = position - headerViews.size() - items.size();
        if (footerViews.size() != 0) {
            if (itemPos >= 0) {
                footerViews.get(itemPos).bindView();
                return;
            }
        }

        itemHolder.itemView.setId(position - headerViews.size());
        itemPos = position - headerViews.size();
        if (listener != null) {
            // Uses getAdapterPosition rather than the bound position, minus the header count; with
            // 2 headers and adapter position 4, the listener gets item 2.
            position = itemHolder.getAdapterPosition() - headerViews.size();
            itemHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        }

        T item = null;
        // positions outside the item list bind null
        try {
            item = this.items.get(itemPos);
        } catch (Exception e) {
        }

        // bind receives null when the lookup failed, so ItemViewHolder subclasses must accept a
        // null model.
        itemHolder.bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers are searched before footers, and the first view whose hash equals viewType wins.
        Iterator<ExtraView> iterator = this.headerViews.iterator();

        View view;
        ExtraView extraView;
        // look for a header, then a footer, whose hash is the view type
        search:
        while (true) {
            if (!iterator.hasNext()) {
                iterator = this.footerViews.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        view = null;
                        break search;
                    }

                    extraView = iterator.next();
                    if (extraView.hashCode() == viewType) {
                        view = extraView.createView();
                        // Full span makes the footer cover every column of a
                        // StaggeredGridLayoutManager. The params copy the created view's own
                        // layout params, so createView must return a view that already has them.
                        StaggeredGridLayoutManager.LayoutParams footerParams = new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams());
                        footerParams.setFullSpan(true);
                        view.setLayoutParams(footerParams);
                        break search;
                    }
                }
            }

            extraView = iterator.next();
            if (extraView.hashCode() == viewType) {
                view = extraView.createView();
                // Same full-span setup for a header, so headers also stretch across all columns.
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams());
                params.setFullSpan(true);
                view.setLayoutParams(params);
                break;
            }
        }

        ItemViewHolder viewHolder;
        if (view != null) {
            // The tag marks rows built from extra views.
            view.setTag("extraView");

            viewHolder = new ExtraViewHolder(view);
        } else {
            // No matching extra view, which includes view type 0 for items, falls back to an
            // ItemAdapter.ItemHolder built with parent.
            viewHolder = new ItemAdapter.ItemHolder(parent);
        }

        return viewHolder;
    }

    @Deprecated
    @Override
    public final int getItemCount() {
        // Header, item and footer counts summed; the position arithmetic in getItemViewType and
        // onBindViewHolder relies on this same order.
        return this.items.size() + this.headerViews.size() + this.footerViews.size();
    }

    /**
     * createView is called when a holder is created for the view type, and bindView is called each
     * time its position is bound.
     */
    public interface ExtraView {
        public View createView();

        public void bindView();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class ExtraViewHolder extends ItemViewHolder {
        public ExtraViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
