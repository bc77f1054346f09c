/*
 * Fills the whole content view with the favourites fragment.
 */
package com.selrito.magic.wallpaper;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.selrito.magic.wallpaper.lgq.fw.HwFavouriteCenterFragment;

/**
 * The launcher activity: shows the favourites screen.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After a recreation the fragment manager restores the
        // earlier fragment, and replacing it would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new HwFavouriteCenterFragment())
                    .commit();
        }
    }
}
