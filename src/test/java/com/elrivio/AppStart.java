package com.elrivio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elrivio.ui.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command (not part of the test suite): starts the app from the manifest's
 * launcher intent on the backend stand-in, saves target/app-start.png and prints the texts shown.
 */
@RunWith(TestBackend.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elrivio");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        final View screen = activity.getWindow().getDecorView();
        // The home lists are filled from the stand-in's replies.
        Screens.await(() -> Screens.texts(screen).size() > 20);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/app-start.png; it shows:");
        for (String text : Screens.texts(screen)) {
            if (!text.trim().isEmpty()) {
                System.out.println("  " + text);
            }
        }
    }
}
