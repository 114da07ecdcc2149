package com.melsalio.recovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.obmemex.recoveryphoto.scan.DiskScannerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoViewActivityTest {

    @Test
    public void showsThePhotoUnderTheWatermark() throws Exception {
        File photo = DiskScannerTest.image("DCIM/Camera/IMG_0003.jpg", Bitmap.CompressFormat.JPEG, 64);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("path", photo.getPath());
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();

        assertEquals(64, ((BitmapDrawable) activity.photo_view.getDrawable()).getBitmap().getWidth());
        ViewGroup content = activity.findViewById(android.R.id.content);
        View watermark = content.getChildAt(content.getChildCount() - 1);
        watermark.getBackground().setBounds(0, 0, 400, 400);
        Bitmap drawn = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        watermark.getBackground().draw(new Canvas(drawn));
        int inked = 0;
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                if (drawn.getPixel(x, y) != 0) inked++;
            }
        }
        assertNotEquals(0, inked);
    }
}
