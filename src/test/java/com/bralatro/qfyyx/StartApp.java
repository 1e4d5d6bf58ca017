/*
 * Walks the app from its launcher activity through each activity it starts on its own, saving a
 * picture and the visible texts of each one. start builds the launcher activity, then loops
 * through a wait, shot and followStartedActivity until that returns null. shot lays out and draws
 * the decor view on a 1080×1920 white bitmap through draw, then draws each showing dialog over a
 * dim layer, and writes NAME.png and NAME.txt.
 */
package com.bralatro.qfyyx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start (README): opens the launcher activity that the manifest names, runs the main looper,
 * and for each activity reached on its own writes target/start/NAME.png (what the screen shows, its dialogs
 * drawn over it) and NAME.txt (the visible texts). Run with: mvn -B -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The launcher's class is loaded by reflection; if it is not an Activity, asSubclass
        // throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/start");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        while (activity != null) {
            // The condition is never true, so this wait lasts as long as waitFor allows, giving
            // the screen time to load before it is captured.
            waitFor(() -> false);
            shot(activity, dir);
            activity = followStartedActivity();
        }
    }

    private static void shot(Activity activity, File dir) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = 1080, h = 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The activity's texts are copied into a mutable list so that each dialog's texts can be
        // appended after them.
        List<String> texts = new ArrayList<>(visibleTexts(root));
        draw(root, canvas, w, h, 0, true);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View d = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            // Dialogs are laid out at nine tenths of the width and centred: 1080*9/10 = 972 wide,
            // with a left offset of (1080-972)/2 = 54.
            draw(d, canvas, w * 9 / 10, h, (w - w * 9 / 10) / 2, false);
            texts.addAll(visibleTexts(d));
        }
        String name = activity.getClass().getSimpleName();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, name + ".txt").toPath(), String.join("\n", texts).getBytes(StandardCharsets.UTF_8));
        System.out.println("== " + name + " -> " + new File(dir, name + ".png").getAbsolutePath());
        for (String t : texts) System.out.println("   " + t);
    }

    /** Lays the view out at the given width (a dialog at its own height, centred) and draws it. */
    private static void draw(View v, Canvas canvas, int width, int height, int left, boolean fullScreen) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, fullScreen ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        int mh = v.getMeasuredHeight();
        v.layout(0, 0, width, mh);
        // A view measured at the full 1920 gets top 0; a dialog 600 high gets top (1920-600)/2 =
        // 660, which centres it vertically.
        int top = mh < height ? (height - mh) / 2 : 0;
        canvas.save();
        canvas.translate(left, top);
        v.draw(canvas);
        canvas.restore();
        // Idling the main looper runs work posted during layout and drawing before the next view
        // is handled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
