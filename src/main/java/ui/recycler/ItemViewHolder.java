/*
 * Base holder for the adapter's rows: one constructor inflates R.layout.item_wallpaper into the
 * parent without attaching it, and the other wraps a view built elsewhere.
 */
package ui.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrito.magic.wallpaper.R;

public abstract class ItemViewHolder<M> extends RecyclerView.ViewHolder {

  public ItemViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false));
  }

  public ItemViewHolder(View itemView) {
    super(itemView);
  }

  /**
   * Does nothing by default, and the adapter may pass null.
   */
  public void bind(M model) {
  }
}
