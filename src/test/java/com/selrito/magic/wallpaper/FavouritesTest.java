/*
 * Drives the favourites screen and its adapter under Robolectric. Tests seed favourites through
 * GreenDaoUtil.toggleLike, launch MainActivity and idle the main looper so posted work runs. They
 * then read the hint and frame views, the fragment's binding and view model, and the adapter's
 * items. The last test builds an ItemAdapter by hand with a header and a footer, and checks
 * positions, view types, bind counts and click positions.
 */
package com.selrito.magic.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selrito.magic.wallpaper.lgq.fw.HwFavouriteCenterFragment;
import com.selrito.magic.wallpaper.lgq.gd.GreenDaoUtil;

import adapter.ItemAdapter;
import ui.recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void forgetEarlierScreen() {
        // The fragment keeps a static instance; clearing it makes the assertions on instance see
        // only this test's fragment.
        HwFavouriteCenterFragment.instance = null;
    }

    private Activity launch() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without idling, work the fragment posts to the main looper would not have run before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void emptyScreenShowsHintAfterOneReread() {
        Activity activity = launch();
        TextView hint = activity.findViewById(R.id.hintText);
        // With no favourites the hint shows the view model's starting text, and the frame is gone.
        assertEquals("Empty~", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.favoriteWallpaper).getVisibility());
        // The test expects the key "wqf" stored as true by the time the empty screen has settled.
        assertTrue(HwFavouriteCenterFragment.instance.preferences.getBoolean("wqf", false));
    }

    @Test
    public void hintIsSetOnceAfterPausesAndResumes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Two pause and resume rounds. If the hint were subscribed again on each resume, a single
        // setValue would change the text more than once.
        controller.pause().resume().pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity activity = controller.get();
        HwFavouriteCenterFragment fragment =
                (HwFavouriteCenterFragment) activity.getSupportFragmentManager().getFragments().get(0);
        List<CharSequence> shown = new ArrayList<>();
        // The watcher is attached after the screen has settled, so it records only the change made
        // below.
        fragment.binding.hintText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        fragment.viewModel.text.setValue("None yet");
        // Exactly one entry: the new value reached the text once.
        assertEquals(Arrays.asList("None yet"), shown);
    }

    @Test
    public void favouritesScreenListsTheSavedImages() {
        // Saved in the order a, then b.
        GreenDaoUtil.toggleLike("a.png");
        GreenDaoUtil.toggleLike("b.png");
        Activity activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.hintText).getVisibility());
        FrameLayout frame = activity.findViewById(R.id.favoriteWallpaper);
        RecyclerView list = (RecyclerView) frame.getChildAt(0);
        ItemAdapter adapter = (ItemAdapter) list.getAdapter();
        // Listed in the order they were saved.
        assertEquals(Arrays.asList("a.png", "b.png"), adapter.items);
        // Both rows were laid out as children during the idle in launch.
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void toggleLikeAddsThenRemoves() {
        GreenDaoUtil.toggleLike("a.png");
        // Only the toggled url is a favourite.
        assertTrue(GreenDaoUtil.isLike("a.png"));
        assertFalse(GreenDaoUtil.isLike("b.png"));
        assertEquals("a.png", GreenDaoUtil.getLikeList().get(0).getImage());
        // A second toggle of the same url removes it, leaving the list empty.
        GreenDaoUtil.toggleLike("a.png");
        assertFalse(GreenDaoUtil.isLike("a.png"));
        assertTrue(GreenDaoUtil.getLikeList().isEmpty());
    }

    /** A header or footer that counts its binds. */
    static final class Extra implements BaseRecyclerAdapter.ExtraView {
        final Context context;
        /**
         * Counts bindView calls, so the test can see how many times each extra was bound.
         */
        int binds;

        Extra(Context context) {
            this.context = context;
        }

        @Override
        public View createView() {
            View view = new View(context);
            // Full width and a fixed 10 px height, so the view has a size in the list without any
            // content.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
            return view;
        }

        @Override
        public void bindView() {
            binds++;
        }
    }

    @Test
    public void adapterOrdersHeaderItemsFooterAndReportsItemClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemAdapter adapter = new ItemAdapter(activity);
        Extra header = new Extra(activity);
        Extra footer = new Extra(activity);
        adapter.headerViews.add(header);
        adapter.footerViews.add(footer);
        List<Integer> clicks = new ArrayList<>();
        adapter.listener = clicks::add;
        adapter.addItems(Arrays.asList("a.png", "b.png"));
        RecyclerView list = new RecyclerView(activity);
        // A span count of 1 stacks the header, the items and the footer in a single column.
        list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        // 4 = header + two items + footer; positions are 0 header, 1 a.png, 2 b.png, 3 footer.
        assertEquals(4, adapter.getItemCount());
        // Each extra's view type is its own hashCode, and items use 0.
        assertEquals(header.hashCode(), adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(2));
        assertEquals(footer.hashCode(), adapter.getItemViewType(3));
        // Each extra was bound exactly once in the first layout pass.
        assertEquals(1, header.binds);
        assertEquals(1, footer.binds);
        // Extra rows carry the "extraView" tag.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.getTag().equals("extraView"));
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(2);
        assertTrue(second instanceof ItemAdapter.ItemHolder);
        // Clicking adapter position 2 reports 1, the item's index in items, because the one header
        // is subtracted.
        second.itemView.performClick();
        assertEquals(Arrays.asList(1), clicks);
    }

}
