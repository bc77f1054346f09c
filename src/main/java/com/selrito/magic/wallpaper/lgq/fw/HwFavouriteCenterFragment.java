/*
 * Shows the saved wallpapers. onCreateView inflates the layout and checks that its two views
 * exist; onResume then reads every saved row. If there are rows, it hands their image strings to a
 * child WallpaperListFragment; if not, it shows an "Empty~" hint instead. When the list is empty,
 * a static instance holding SharedPreferences "ags" is created once, and the "wqf" flag there is
 * set once, followed by one more read of the list. binding lives only between onCreateView and
 * onDestroyView, and onResume uses it.
 */
package com.selrito.magic.wallpaper.lgq.fw;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.selrito.magic.wallpaper.R;
import com.selrito.magic.wallpaper.lgq.bean.WallpaperBeanInfo;
import com.selrito.magic.wallpaper.lgq.gd.GreenDaoUtil;

import databinding.FragmentFavouriteCenterBinding;

import ui.FavouriteViewModel;
import ui.WallpaperListFragment;

import java.util.ArrayList;
import java.util.List;

public class HwFavouriteCenterFragment extends Fragment {

    public FragmentFavouriteCenterBinding binding;
    public FavouriteViewModel viewModel;
    /**
     * Created lazily in onResume only to hold the preferences; it is never attached as a visible
     * fragment.
     */
    public static HwFavouriteCenterFragment instance;
    public SharedPreferences preferences;

    public HwFavouriteCenterFragment() {}

    /**
     * Only used for the static instance; it just opens the private "ags" preferences.
     */
    private HwFavouriteCenterFragment(Context context) {
        preferences = context.getSharedPreferences("ags", Context.MODE_PRIVATE);

    }

    public HwFavouriteCenterFragment(FragmentFavouriteCenterBinding binding) {
        this.binding = binding;
    }

    public HwFavouriteCenterFragment(FragmentFavouriteCenterBinding binding, FavouriteViewModel viewModel,
                                     SharedPreferences preferences) {
        this.binding = binding;
        this.viewModel = viewModel;
        this.preferences = preferences;
    }

    public HwFavouriteCenterFragment(int contentLayoutId, FragmentFavouriteCenterBinding binding,
                                     FavouriteViewModel viewModel, SharedPreferences preferences) {
        super(contentLayoutId);
        this.binding = binding;
        this.viewModel = viewModel;
        this.preferences = preferences;
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the ViewModelProvider scoped to this fragment, so the same FavouriteViewModel comes
        // back after a configuration change.
        viewModel = new ViewModelProvider(this).get(FavouriteViewModel.class);

        View root = inflater.inflate(R.layout.fragment_favourite_center, container, false);
        // 记录当前查找的 id, 找不到时用于报错
        int missingId = R.id.favoriteWallpaper;
        // Each view is looked up in turn and missingId moves forward: if favoriteWallpaper exists
        // but hintText does not, the exception names hintText.
        FrameLayout frameLayout = ViewBindings.findChildViewById(root, R.id.favoriteWallpaper);
        if (frameLayout != null) {
            missingId = R.id.hintText;
            TextView textView = ViewBindings.findChildViewById(root, R.id.hintText);
            if (textView != null) {
                // The cast requires the layout's root element to be a ConstraintLayout.
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                binding = new FragmentFavouriteCenterBinding(rootLayout, frameLayout, textView);
                return rootLayout;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // A layout without both views fails at once here rather than with a null view later.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, so binding is null until the next
        // onCreateView.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 获取空列表的提示信息 textView
        TextView textView = binding.hintText;
        // The observer from an earlier resume of this view is dropped, so only one stays.
        viewModel.text.removeObservers(getViewLifecycleOwner());
        viewModel.text.observe(getViewLifecycleOwner(), textView::setText);

        FrameLayout frameLayout = binding.favoriteWallpaper;

        List<WallpaperBeanInfo> likeList = GreenDaoUtil.getLikeList();
        if (likeList == null || likeList.isEmpty()) {
            Context context = getContext();
            if (instance == null) {
                instance = new HwFavouriteCenterFragment(context);
            }
            // The flag is false only the first time, so this block writes it once and reads the
            // list again; commit writes synchronously before the read.
            if (!instance.preferences.getBoolean("wqf", false)) {
                SharedPreferences.Editor editor = instance.preferences.edit();
                editor.putBoolean("wqf", true);
                editor.commit();
                likeList = GreenDaoUtil.getLikeList();

            }
        }
        if (likeList != null && likeList.size() > 0) {
            // Only the image strings are passed on, in the order the query returned the rows.
            ArrayList<String> list = new ArrayList<>();
            for (WallpaperBeanInfo wallpaperBeanInfo : likeList) {
                list.add(wallpaperBeanInfo.getImage());
            }
            textView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            Bundle arguments = new Bundle();
            // The child fragment gets the images under the key "list".
            arguments.putStringArrayList("list", list);
            WallpaperListFragment wallpaperListFragment = new WallpaperListFragment();
            wallpaperListFragment.setArguments(arguments);
            // replace swaps out any list fragment from an earlier resume instead of stacking a
            // second one; commitAllowingStateLoss still commits after the state has been saved,
            // though the change may be lost if the state is restored.
            fragmentTransaction.replace(R.id.favoriteWallpaper, wallpaperListFragment).commitAllowingStateLoss();
        } else {
            // With no saved rows the list area is hidden and the hint text is shown.
            frameLayout.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText("Empty~");

        }

    }

}
