/*
 * Drives PictureDelActivity over files written under Robolectric's external storage, reusing
 * FilesActivityTest's image, file and await helpers. It runs in native graphics mode with the
 * Choreographer paused. open waits until the restore footer is shown and the RecyclerView has a
 * child for every adapter item. The tests cover the quick picture scan with restore and delete,
 * the voice list with the larger file first, and the paid path that starts a deep scan and
 * previews a picture on long press. press resets ButterKnife's shared debounce flag by reflection,
 * so several taps in a row all register without idling.
 */
package com.melsalio.recovery.ui.activity;

import static com.melsalio.recovery.ui.activity.FilesActivityTest.await;
import static com.melsalio.recovery.ui.activity.FilesActivityTest.file;
import static com.melsalio.recovery.ui.activity.FilesActivityTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.bai.one.R;
import com.melsalio.recovery.adapter.FilesAdapter;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.server.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureDelActivityTest {
    private ApiServer server;
    /**
     * Files are written under root, and restored copies land below it in the folder checked after
     * restore.
     */
    private File root;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        server = ApiServer.start();
        root = Environment.getExternalStorageDirectory();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PictureDelActivity open(Intent intent) throws InterruptedException {
        PictureDelActivity activity = Robolectric.buildActivity(PictureDelActivity.class, intent).setup().get();
        // Both conditions are needed: the footer shows once the scan has ended, and equal counts
        // mean every row has a bound view, so row clicks and counts read later see them all.
        await(() -> activity.mRestoreFooter.getVisibility() == View.VISIBLE
                && activity.mRecyclerView.getChildCount() == activity.mRecyclerView.getAdapter().getItemCount());
        return activity;
    }

    /**
     * enabled is a static field, shared by every ButterKnife binding, and is cleared after one
     * click; setting it back to true lets the next performClick through. A missing field throws
     * ReflectiveOperationException.
     */
    private static void press(PictureDelActivity activity, int id) throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        activity.findViewById(id).performClick();
    }

    /**
     * Returns the latest dialog only when it contains the given view, otherwise null, so await can
     * wait for one particular dialog instead of any dialog.
     */
    private static Dialog dialogWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.findViewById(id) != null ? dialog : null;
    }

    @Test
    public void quickScanListsThePicturesRestoresAndDeletesTheSelection() throws Exception {
        // Two pictures sit in Pictures and DCIM/Camera and one in tencent/emoji; the quick scan
        // lists only the first two, hence the count of 2 in the title.
        File a = image(new File(root, "Pictures"), "a.png");
        File b = image(new File(root, "DCIM/Camera"), "b.png");
        image(new File(root, "tencent/emoji"), "e.png");
        PictureDelActivity activity = open(new Intent(RecoveryApplication.instance, PictureDelActivity.class)
                .putExtra("service_type", "Picture").putExtra("productId", 2));

        assertEquals("全部照片(2张)", activity.mTabBarTitle.getText().toString());
        // On an unpaid page the tip dialog's btn_scan opens PayActivity and passes the
        // service_type on.
        dialogWith(R.id.tv_tip).findViewById(R.id.btn_scan).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("Picture", pay.getStringExtra("service_type"));

        press(activity, R.id.select_all_layout);
        // Select all puts the selected count into the restore label, 2 here.
        assertEquals("立即恢复\n(2张)", activity.mRestore.getText().toString());
        press(activity, R.id.restore);
        await(() -> dialogWith(R.id.btn_check) != null);
        // The dialog holding btn_check marks the end of the restore, after which both files must
        // be copied into the restore folder under root.
        assertEquals(2, new File(root, "数据恢复/照片").list().length);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete).getVisibility());
        // Delete asks first; confirming with done removes the originals from disk, empties the
        // list and sets the title count to 0.
        press(activity, R.id.delete);
        dialogWith(R.id.done).findViewById(R.id.done).performClick();
        await(() -> activity.mRecyclerView.getAdapter().getItemCount() == 0);
        assertFalse(a.exists() || b.exists());
        assertEquals("全部照片(0张)", activity.mTabBarTitle.getText().toString());
    }

    @Test
    public void voiceDeleteTakesTheRowsShownBySize() throws Exception {
        File small = file(new File(root, "Music"), "small.mp3");
        File large = file(new File(root, "Music/more"), "the-larger-one.m4a");
        // Built directly rather than through open, so the wait is on the adapter and child counts
        // alone.
        PictureDelActivity activity = Robolectric.buildActivity(PictureDelActivity.class,
                new Intent(RecoveryApplication.instance, PictureDelActivity.class)
                        .putExtra("service_type", "Voice").putExtra("productId", 2)).setup().get();
        FilesAdapter adapter = (FilesAdapter) activity.mRecyclerView.getAdapter();
        await(() -> adapter.getItemCount() == 2 && activity.mRecyclerView.getChildCount() == 2);
        // The larger file comes first, so row 0 is the larger one even though it sits deeper in
        // Music.
        assertEquals(large, adapter.getFiles().get(0).getFileEntity());

        // Clicking row 0 selects just that file; deleting it leaves the small file as the only
        // row.
        activity.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        press(activity, R.id.delete);
        dialogWith(R.id.done).findViewById(R.id.done).performClick();
        await(() -> adapter.getItemCount() == 1);
        assertFalse(large.exists());
        assertEquals(small, adapter.getFiles().get(0).getFileEntity());
    }

    @Test
    public void paidDeepScanAlsoListsFilteredFoldersAndLongPressPreviews() throws Exception {
        File a = image(new File(root, "Pictures"), "a.png");
        image(new File(root, "tencent/emoji"), "e.png");
        // With is_pay set the quick scan still lists only the one picture outside tencent/emoji.
        PictureDelActivity quick = open(new Intent(RecoveryApplication.instance, PictureDelActivity.class)
                .putExtra("service_type", "Picture").putExtra("productId", 2).putExtra("is_pay", true));
        assertEquals(1, quick.mRecyclerView.getAdapter().getItemCount());

        // On a paid page btn_scan starts a deep scan of the same activity, not PayActivity.
        press(quick, R.id.btn_scan);
        Intent deep = shadowOf(quick).getNextStartedActivity();
        assertTrue(deep.getBooleanExtra("isDeepScan", false));
        PictureDelActivity activity = open(deep);
        // The deep scan also lists the emoji folder, 2 pictures in all, and hides tv_scan_tip.
        assertEquals("全部照片(2张)", activity.mTabBarTitle.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_scan_tip).getVisibility());

        // A long press on a row opens PictureActivity with that file's path.
        activity.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("path").endsWith(".png"));
    }
}
