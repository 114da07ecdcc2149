/*
 * Drives RecoveryPictureActivity under Robolectric with native graphics. Images written by
 * DiskScannerTest.image are found by the activity's scan. The grid is laid out so its item views
 * can be clicked, the checked rows are sent to PayActivity, and a long press opens
 * PhotoViewActivity, whose watermark overlay is drawn into a bitmap and checked. The scan runs off
 * the main thread, so the test polls `paths` before it touches the grid.
 */
package com.melsalio.recovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bai.one.R;
import com.melsalio.recovery.view.WatermarkHelper;
import com.obmemex.recoveryphoto.scan.DiskScannerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecoveryPictureActivityTest {

    /**
     * Measures and lays out the RecyclerView at 1080x1920 so its view holders exist. Without this,
     * findViewHolderForAdapterPosition returns null. It then returns that row's ivLogo view, the
     * target for clicks and touches.
     */
    private View logo(RecoveryPictureActivity activity, int position) {
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivLogo);
    }

    @Test
    public void gridShowsScannedPicturesOverFiveKilobytesSendsCheckedOnesToPayAndPreviewsWatermarked() throws Exception {
        // Two images are written at 64 and one at 8. The 8 one is the image expected to stay out
        // of the list, which is why the title count below is two and not three.
        File photo = DiskScannerTest.image("DCIM/Camera/IMG_0001.jpg", Bitmap.CompressFormat.JPEG, 64);
        File shot = DiskScannerTest.image("Pictures/Screenshots/shot.png", Bitmap.CompressFormat.PNG, 64);
        DiskScannerTest.image("Pictures/icon.png", Bitmap.CompressFormat.PNG, 8);
        // The productId extra should reach the pay screen unchanged; the test checks for 5 on the
        // pay intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecoveryPictureActivity.class)
                .putExtra("productId", 5);
        RecoveryPictureActivity activity = Robolectric.buildActivity(RecoveryPictureActivity.class, intent).setup().get();

        // Polls up to 300 times at 20 ms each, about 6 s, until two paths are listed. It idles the
        // main looper on every pass so results posted by the scan are delivered.
        for (int i = 0; i < 300 && activity.paths.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Waits and idles once more after the count reaches two. Any further result, such as the
        // small icon, would have shown up by then, so the title assertion really excludes it.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("全部照片(2)", activity.tvPictureTitle.getText().toString());
        assertTrue(activity.paths.contains(photo.getPath()) && activity.paths.contains(shot.getPath()));

        // Select-all checks every row, then the click on row 0 unchecks it. That leaves only
        // paths.get(1), which is exactly the single-entry picList asserted below.
        activity.cbSelectAll.setChecked(true);
        logo(activity, 0).performClick();
        activity.tvRecovery.performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(5, pay.getIntExtra("productId", 0));
        assertEquals(Collections.singletonList(activity.paths.get(1)), pay.getStringArrayListExtra("picList"));

        // A held touch: the long press opens the preview and is not taken for a tap on release.
        View held = logo(activity, 1);
        // A long press: the down event, then one second of fake time so the long-press callback
        // runs, then the up event at down + 1000 ms.
        long down = SystemClock.uptimeMillis();
        held.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        held.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 stays checked, which shows the release after the long press did not toggle it the
        // way a tap would.
        assertTrue(activity.adapter.checkedMap.get(1));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(activity.paths.get(1), view.getStringExtra("path"));
        PhotoViewActivity preview = Robolectric.buildActivity(PhotoViewActivity.class, view).setup().get();
        // The preview decodes the full image; its width is the 64 it was written with.
        assertEquals(64, ((BitmapDrawable) preview.photo_view.getDrawable()).getBitmap().getWidth());
        ViewGroup content = preview.findViewById(android.R.id.content);
        // The watermark overlay is the last child of the content view. Its background is drawn
        // into a blank 400x400 bitmap, and the result must differ from an untouched bitmap.
        Drawable watermark = content.getChildAt(content.getChildCount() - 1).getBackground();
        watermark.setBounds(0, 0, 400, 400);
        Bitmap drawn = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        watermark.draw(new Canvas(drawn));
        assertFalse(drawn.sameAs(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));

        // An empty mark draws nothing, and the drawing ends.
        WatermarkHelper.getInstance().showWatermark(preview, "");
        Drawable empty = content.getChildAt(content.getChildCount() - 1).getBackground();
        empty.setBounds(0, 0, 400, 400);
        // The draw runs on a daemon thread with a 5 s join. A draw that never ends then fails the
        // isAlive assertion instead of hanging the run, and the thread cannot keep the JVM alive.
        Thread draw = new Thread(() -> empty.draw(new Canvas(drawn)));
        draw.setDaemon(true);
        draw.start();
        draw.join(5000);
        assertFalse(draw.isAlive());
    }
}
