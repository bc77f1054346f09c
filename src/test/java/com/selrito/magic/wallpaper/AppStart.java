/*
 * Seeds favourites the same way FavouritesTest does, and finds the launcher class through the
 * package manager's launch intent instead of naming it. After the looper idles it reads the screen
 * by the rule the tests check: a visible hint means no favourites, otherwise the frame's first
 * child is the RecyclerView holding the ItemAdapter. NATIVE graphics mode lets the decor view be
 * drawn into a real bitmap.
 */
package com.selrito.magic.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrito.magic.wallpaper.lgq.gd.GreenDaoUtil;

import adapter.ItemAdapter;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on Robolectric, its host here (not a test: see README): marks the urls of
 * -Durls=a,b as favourites, launches the manifest's launcher activity, prints what the screen
 * shows and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The default "" splits into one empty entry, which is skipped, as are empty entries in
        // "a,,b". Each call toggles, so "a,a" leaves a not marked.
        for (String url : System.getProperty("urls", "").split(",")) {
            if (!url.isEmpty()) {
                GreenDaoUtil.toggleLike(url);
            }
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The component's class name is loaded by reflection, so whichever activity the manifest
        // marks as launcher is started.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume; idling the main looper then
        // runs the posted work, so the views show their settled state.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView hint = activity.findViewById(R.id.hintText);
        FrameLayout frame = activity.findViewById(R.id.favoriteWallpaper);
        if (hint.getVisibility() == View.VISIBLE) {
            System.out.println("Screen: " + hint.getText());
        } else {
            // Safe to cast only because the hint is hidden, which the tests pair with the frame
            // holding the list.
            ItemAdapter adapter = (ItemAdapter) ((RecyclerView) frame.getChildAt(0)).getAdapter();
            System.out.println("Screen: " + adapter.getItemCount() + " favourites " + adapter.items);
        }

        View screen = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 480 by 800 before drawing; without
        // this it would draw at no size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist; try-with-resources closes
        // the stream even when compress throws.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: target/screen.png");
    }
}
