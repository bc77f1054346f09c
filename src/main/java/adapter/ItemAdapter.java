/*
 * Feeds image url strings from BaseRecyclerAdapter into ItemHolder rows. Each holder looks up its
 * ImageView once, when it is built, and on every bind asks Glide to load that row's url into it.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selrito.magic.wallpaper.R;

import ui.recycler.BaseRecyclerAdapter;
import ui.recycler.ItemViewHolder;

/**
 * The wallpaper list: one image per url.
 */
public class ItemAdapter extends BaseRecyclerAdapter<String> {

    public ItemAdapter(Context context) {
        super(context);
    }

    public static class ItemHolder extends ItemViewHolder<String> {

        public final ImageView image;

        public ItemHolder(ViewGroup parent) {
            super(parent);
            image = itemView.findViewById(R.id.image);
        }

        @Override
        public void bind(String url) {
            // Glide is scoped to the image view, so a holder that is recycled and bound again
            // starts a new load into the same view.
            Glide.with(image).load(url).into(image);
        }
    }
}
