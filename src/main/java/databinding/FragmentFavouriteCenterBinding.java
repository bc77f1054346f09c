/*
 * Holds direct references to the favourites layout's root and its two parts: the frame that takes
 * the wallpaper list, and the hint text. The tests expect the hint visible and the frame gone when
 * there are no favourites.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of fragment_favourite_center.
 */
public final class FragmentFavouriteCenterBinding {

    public final ConstraintLayout rootView;
    public final FrameLayout favoriteWallpaper;
    public final TextView hintText;

    public FragmentFavouriteCenterBinding(ConstraintLayout rootView, FrameLayout favoriteWallpaper,
                                          TextView hintText) {
        this.rootView = rootView;
        this.favoriteWallpaper = favoriteWallpaper;
        this.hintText = hintText;
    }
}
