/*
 * Robolectric test of DiskScanner against files written to external storage: a JPEG, a PNG, a PNG
 * under a maps app's cache folder, and a text file named .jpg. It checks isImageFile directly. It
 * then registers itself on the default EventBus, runs scanStorage and gathers every String path
 * posted within 600 ms. Exactly the JPEG and the PNG must arrive, each once. posted is guarded by
 * its own lock because paths may be posted from the scanner's threads.
 */
package com.obmemex.recoveryphoto.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.List;

/**
 * Native graphics mode makes setPixel and compress produce real encoded images that a decoder can
 * read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiskScannerTest {

    /** Writes a noisy picture, so that it compresses to about side * side * 2 bytes. */
    public static File image(String relativePath, Bitmap.CompressFormat format, int side) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        // The fixed seed makes the picture, and so the file size, the same on every run.
        Random random = new Random(7);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                // Forces an opaque alpha over a random 24-bit colour.
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // At quality 100 the noise barely compresses, which gives the size the javadoc states.
        bitmap.compress(format, 100, bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.toByteArray());
        }
        return file;
    }

    /**
     * Filled by onPath and read by the test only under a lock on itself.
     */
    final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onPath(String path) {
        synchronized (posted) {
            posted.add(path);
        }
    }

    @Test
    public void postsEachDecodableImageOnceSkippingMapsFolders() throws Exception {
        File jpeg = image("DCIM/Camera/IMG_0001.JPG", Bitmap.CompressFormat.JPEG, 64);
        File png = image("DCIM/Camera/shot.png", Bitmap.CompressFormat.PNG, 64);
        File maps = image("Android/data/com.google.android.apps.maps/cache/tile.png", Bitmap.CompressFormat.PNG, 64);
        // Has an image extension but no image data, so the extension alone is shown to be not
        // enough.
        File text = new File(Environment.getExternalStorageDirectory(), "Download/notes.jpg");
        text.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        assertTrue(DiskScanner.isImageFile(png.getPath()));
        assertFalse(DiskScanner.isImageFile(text.getPath()));

        // Registered only for the scan and unregistered afterwards, so later tests don't deliver
        // to this instance.
        EventBus.getDefault().register(this);
        new DiskScanner().scanStorage(RuntimeEnvironment.getApplication());
        // A fixed wait: paths posted after 600 ms are not counted.
        Thread.sleep(600);
        EventBus.getDefault().unregister(this);

        synchronized (posted) {
            // Two paths rule out both duplicates and the rejected files.
            assertEquals(2, posted.size());
            assertTrue(posted.contains(jpeg.getAbsolutePath()));
            assertTrue(posted.contains(png.getAbsolutePath()));
            assertFalse(posted.contains(maps.getAbsolutePath()));
        }
    }
}
