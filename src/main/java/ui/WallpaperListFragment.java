/*
 * Builds its view in code: a RecyclerView with a vertical two-column staggered grid. The
 * ItemAdapter is filled from the "list" string array argument before it is attached.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapter.ItemAdapter;

/**
 * Shows the image urls of its "list" argument in a two-column staggered grid.
 */
public class WallpaperListFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        // A staggered grid lets images of different heights pack into the two columns without
        // lining up in rows.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ItemAdapter adapter = new ItemAdapter(inflater.getContext());
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing "list" key passes null to addItems.
        adapter.addItems(requireArguments().getStringArrayList("list"));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
