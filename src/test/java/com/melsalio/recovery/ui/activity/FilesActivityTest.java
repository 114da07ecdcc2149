/*
 * Runs FilesActivity, RestoredActivity and PictureActivity under Robolectric against real files in
 * the shadow external storage and a local ApiServer. Each test builds a small tree and opens the
 * scan screen with the extras the home screen sends. It then drives taps, restores, deletes and
 * exports, checking dialogs, toasts, started intents, the files on disk and the reports the server
 * received. The choreographer is paused and work finishes on other threads, so progress happens
 * only through await and explicit looper idles, and Butter Knife's shared click gate is reopened
 * before each press. The image, file and await helpers are also used by the scanner tests.
 */
package com.melsalio.recovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bai.one.R;
import com.melsalio.recovery.Event.PayEvent;
import com.melsalio.recovery.Event.SelectTab;
import com.melsalio.recovery.adapter.FilesAdapter;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.leavetip.LeaveTipLoader;
import com.melsalio.recovery.server.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The file jobs from the scan screen that the home screen opens, on a storage tree made here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilesActivityTest {
    /**
     * A fresh server is started in setUp and stopped in tearDown for each test; the trial reports
     * from restores and deletes land here.
     */
    private ApiServer server;
    private File root;

    @Before
    public void setUp() throws IOException {
        // The restore and loading dialogs spin for ever: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        server = ApiServer.start();
        root = Environment.getExternalStorageDirectory();
        // Before any screen opens, the app's move record gets one behaviour whose path is the home
        // page, matching a screen opened from home.
        UserMovesNewBean.UserMovesBeans home = new UserMovesNewBean.UserMovesBeans();
        home.setPath(new ArrayList<>(Collections.singletonList("首页")));
        UserMovesNewBean moves = new UserMovesNewBean();
        moves.setBehaviors(new ArrayList<>(Collections.singletonList(home)));
        RecoveryApplication.instance.addMovesNew(moves);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    public static File image(File dir, String name) throws IOException {
        dir.mkdirs();
        // A solid 40x30 bitmap saved as PNG is a real, decodable image, and the preview test
        // expects exactly these dimensions.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static File file(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is the name's bytes, so the size equals the name length, and the file is
            // not a decodable image even when it has an image extension.
            out.write(name.getBytes());
        }
        return file;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // This runs up to 800 rounds, each sleeping 10 ms for other threads and advancing the
        // paused main clock by 20 ms, about 8 s of real time. The assert after the loop turns a
        // timeout into a test failure.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the scan screen with the extras HomeFragment passes, and waits for the list. */
    private FilesActivity open(String type, int freeNum, boolean isPay, boolean delete) throws InterruptedException {
        // freeNum sets how many trial items are allowed, is_pay is carried on as the paid state,
        // and id_del switches the screen into delete mode.
        Intent intent = new Intent(RecoveryApplication.instance, FilesActivity.class)
                .putExtra("service_type", type).putExtra("productId", 2)
                .putExtra("freeNum", freeNum).putExtra("is_pay", isPay);
        if (delete) {
            intent.putExtra("id_del", 1);
        }
        FilesActivity activity = Robolectric.buildActivity(FilesActivity.class, intent).setup().get();
        // The wait ends when the footer shows, rows are laid out, and every adapter item has a
        // child view, so later lookups of view holders by position succeed.
        await(() -> activity.mRestoreFooter.getVisibility() == View.VISIBLE && activity.mRecyclerView.getChildCount() > 0
                && activity.mRecyclerView.getChildCount() == adapter(activity).getItemCount());
        PopupWindow progress = shadowOf(RecoveryApplication.instance).getLatestPopupWindow();
        // The scan's progress popup must be closed by the time the results are shown.
        assertFalse(progress != null && progress.isShowing());
        return activity;
    }

    private static FilesAdapter adapter(FilesActivity activity) {
        return (FilesAdapter) activity.mRecyclerView.getAdapter();
    }

    /**
     * A button bound by Butter Knife. Its listeners shut all clicks until a handler made in the
     * first test reopens them, and that handler's queue is gone in later tests: open them here.
     */
    private static void press(View view) throws ReflectiveOperationException {
        // This static field is shared by every Butter Knife listener; setting it back to true lets
        // this one click through.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
    }

    private static void tap(FilesActivity activity, int position) {
        // The paused clock is advanced first so a pending layout pass runs and the view holder at
        // that position exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        activity.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsThePicturesInAGridAndOffersDeepScanByPayment() throws Exception {
        image(new File(root, "Pictures"), "a.png");
        image(new File(root, "DCIM/Camera"), "b.png");
        // This file has a .png name but text content, so it is not counted.
        file(new File(root, "Download"), "notes.png");
        // This picture sits under an app folder and is skipped without a deep scan, so the title
        // counts two pictures.
        image(new File(root, "tencent/emoji"), "e.png");

        FilesActivity activity = open("Picture", 0, false, false);

        assertEquals("全部照片(2张)", activity.mTabBarTitle.getText().toString());
        // Pictures are shown in a grid, four to a row.
        assertEquals(4, ((GridLayoutManager) activity.mRecyclerView.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, activity.mLongPress.getVisibility());
        Dialog tip = ShadowDialog.getLatestDialog();
        // An unpaid user gets a tip offering deep scan with membership; its scan button leads to
        // payment with the productId that was passed in, 2.
        assertTrue(text(tip, R.id.tv_tip).contains("开通会员解锁深度扫描显示全部照片"));
        click(tip, R.id.btn_scan);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("productId", 0));

        // Select-all checks the box and puts the count of two into the restore label. Each row's
        // overlay shows after one more frame.
        press(activity.findViewById(R.id.select_all_layout));
        assertTrue(activity.mSelectAll.isChecked());
        assertEquals("立即恢复\n(2张)", activity.mRestore.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (int i = 0; i < 2; i++) {
            View overlay = activity.mRecyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.view_overlay);
            assertEquals(View.VISIBLE, overlay.getVisibility());
        }

        Field helper = FilesActivity.class.getDeclaredField("leaveTipLoader");
        helper.setAccessible(true);
        LeaveTipLoader tips = (LeaveTipLoader) helper.get(activity);
        // The loader is read by reflection, and the wait lasts until its tip has loaded, so the
        // back press shows the leave dialog with that text.
        await(() -> !tips.getLeaveTip().isEmpty());
        activity.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("您的数据还没有恢复完成，离开后扫描结果将不会保留，确定要离开吗？", text(leave, R.id.desc));
        // Confirming the leave dialog finishes the screen.
        click(leave, R.id.confirm);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stoppingTheScanListsWhatItFoundSoFar() throws Exception {
        image(new File(root, "DCIM"), "a.png");
        // A named pipe holds the scanner at the root's files until it is opened, so the stop comes
        // before the DCIM folder is walked.
        File pipe = new File(root, "pipe");
        // The pipe is made with the system mkfifo command, so the host running the test must have
        // it.
        new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor();
        FilesActivity activity = Robolectric.buildActivity(FilesActivity.class, new Intent()
                .putExtra("service_type", "Picture").putExtra("productId", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        PopupWindow progress = shadowOf(RecoveryApplication.instance).getLatestPopupWindow();
        // The progress popup stays up while the scan is held at the pipe.
        assertTrue(progress.isShowing());

        // Stop on the popup asks for confirmation, and the confirm ends the scan.
        press(progress.getContentView().findViewById(R.id.stop));
        click(ShadowDialog.getLatestDialog(), R.id.confirm);
        new RandomAccessFile(pipe, "rw").close(); // lets the scanner past the pipe; never blocks here
        await(() -> activity.mRestoreFooter.getVisibility() == View.VISIBLE);
        // The extra wait lets any late results from the walk past the pipe show up before the
        // empty-list checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(progress.isShowing());
        // Nothing was found before the stop, so the title counts zero and the list is empty.
        assertEquals("全部照片(0张)", activity.mTabBarTitle.getText().toString());
        assertEquals(0, adapter(activity).getItemCount());
    }

    @Test
    public void restoreCopiesTheSelectionAndExportsAnAllTrialOneToTheAlbum() throws Exception {
        image(new File(root, "Pictures"), "a.png");
        image(new File(root, "Pictures/more"), "b.png");
        // A freeNum of 1 allows one trial restore without payment.
        FilesActivity activity = open("Picture", 1, false, false);
        // Restored pictures are copied into this folder under the storage root.
        File saved = new File(root, "数据恢复/照片");

        tap(activity, 0);
        // The first row's file name is read after the tap; it is the file the restore copies and
        // later exports.
        String first = adapter(activity).getFiles().get(0).getFileEntity().getName();
        press(activity.mRestore);
        // The success dialog is recognised by its check button.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_check) != null);
        assertTrue(new File(saved, first).exists());
        Dialog trial = ShadowDialog.getLatestDialog();
        assertEquals("你有1个照片恢复成功(*^▽^*)", text(trial, R.id.tv_restore_tip));
        // In the trial case the button reads as a confirm, and clicking it exports the restored
        // picture to the album.
        assertEquals("确定", text(trial, R.id.btn_check));
        click(trial, R.id.btn_check);
        // The export lands in the public DCIM folder under the same name.
        await(() -> new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), first).exists());
        ApiServer.Request report = server.last("create_product_trial");
        // The server got a signed trial report counting one item.
        assertTrue(report.signOk);
        assertEquals(1, report.json.get("test_num").getAsInt());
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.desc) != null);
        assertEquals("照片已经导出到手机相册中，请打开相册查看！", text(ShadowDialog.getLatestDialog(), R.id.desc));

        // In the second round, select-all restores both pictures, and this time the check button
        // reads as view rather than confirm.
        press(activity.findViewById(R.id.select_all_layout));
        press(activity.mRestore);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_check) != null
                && "查看".equals(text(ShadowDialog.getLatestDialog(), R.id.btn_check)));
        // The folder holds two files, one per picture name, since the first picture had already
        // been copied under the same name.
        assertEquals(2, saved.list().length);
        click(ShadowDialog.getLatestDialog(), R.id.btn_check);
        Intent restored = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestoredActivity.class.getName(), restored.getComponent().getClassName());
        assertEquals("Picture", restored.getStringExtra("service_type"));
        // isPay carries the opening extra, false here.
        assertFalse(restored.getBooleanExtra("isPay", true));
    }

    @Test
    public void restoredScreenListsByDayAndExportsForPayersOnly() throws Exception {
        File saved = new File(root, "数据恢复/照片");
        image(saved, "new.png");
        // Three days back is 3 * 86,400,000 = 259,200,000 ms, which puts old.png on a different
        // day from new.png.
        image(saved, "old.png").setLastModified(System.currentTimeMillis() - 3 * 86400000L);
        // open() waits for at least one row, so the scan needs something to find.
        image(new File(root, "Pictures"), "a.png");

        press(open("Picture", 0, false, false).restored);
        // The restored button starts its screen from the application context, so the intent is
        // read from the application's shadow.
        Intent locked = shadowOf(RecoveryApplication.instance).getNextStartedActivity();
        RestoredActivity notVip = Robolectric.buildActivity(RestoredActivity.class, locked).setup().get();
        // When unpaid, the restored screen shows the membership prompt instead of the files, and
        // its button goes to payment.
        assertEquals(View.VISIBLE, notVip.mNotVipRl.getVisibility());
        assertEquals("尚未开通会员，开通查看恢复的照片", notVip.mNotVipTipTv.getText().toString());
        notVip.mVipBtn.performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(notVip).getNextStartedActivity().getComponent().getClassName());

        // A paid opening passes isPay true on to the restored screen.
        press(open("Picture", 0, true, false).restored);
        Intent paid = shadowOf(RecoveryApplication.instance).getNextStartedActivity();
        assertTrue(paid.getBooleanExtra("isPay", false));
        RestoredActivity restored = Robolectric.buildActivity(RestoredActivity.class, paid).setup().get();
        FilesAdapter list = (FilesAdapter) restored.mRecyclerView.getAdapter();
        // The list has four rows for two files: the files sit at positions 1 and 3, newest first,
        // and the rows between them group the files by day.
        await(() -> list.getItemCount() == 4 && restored.mRecyclerView.getChildCount() == 4);
        // The screen shows the folder where restored files are kept.
        assertEquals(saved.getAbsolutePath(), restored.save_dir.getText().toString());
        assertEquals("new.png", list.getFiles().get(1).getFileEntity().getName());
        assertEquals("old.png", list.getFiles().get(3).getFileEntity().getName());
        // Selecting position 3 picks old.png as the only file to export.
        restored.mRecyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        press(restored.findViewById(R.id.export_album_layout));
        File exported = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "old.png");
        await(() -> exported.exists() && ShadowDialog.getLatestDialog().findViewById(R.id.desc) != null);
        assertEquals("照片已经导出到手机相册中，请打开相册查看！", text(ShadowDialog.getLatestDialog(), R.id.desc));

        // A folder of the same name in the album: the copy fails, and the screen says so.
        Dialog done = ShadowDialog.getLatestDialog();
        done.dismiss();
        // A directory named new.png inside DCIM makes copying that file fail.
        new File(exported.getParentFile(), "new.png").mkdirs();
        restored.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        press(restored.findViewById(R.id.export_album_layout));
        await(() -> "导出失败".equals(ShadowToast.getTextOfLatestToast()));
        // The earlier done dialog stays closed, so a failure shows only the toast.
        assertFalse(done.isShowing());
    }

    @Test
    public void aTrialExportThatCannotWriteTheAlbumSaysSo() throws Exception {
        image(new File(root, "Pictures"), "a.png");
        FilesActivity activity = open("Picture", 1, false, false);
        // A directory with the picture's name in DCIM keeps the export of a.png from writing.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "a.png").mkdirs();

        tap(activity, 0);
        press(activity.mRestore);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_check) != null);
        click(ShadowDialog.getLatestDialog(), R.id.btn_check);
        await(() -> "导出失败".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog has no desc view, so the export-done dialog never appeared.
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.desc));
    }

    @Test
    public void deleteRemovesTrialRowsForNonPayersAndTheWholeSelectionOncePaid() throws Exception {
        File docs = new File(root, "Documents");
        file(docs, "a.pdf");
        file(docs, "b.docx");
        file(docs, "c.txt");
        // Delete mode with one trial: the restore button is hidden.
        FilesActivity activity = open("Document", 1, false, true);
        assertEquals(View.GONE, activity.mRestore.getVisibility());
        // The files are captured in list order before any delete, so removal and order can be
        // checked afterwards.
        File[] rows = new File[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = adapter(activity).getFiles().get(i).getFileEntity();
        }

        tap(activity, 0);
        tap(activity, 2);
        // A non-payer who selected two rows is told that only trial files can be deleted.
        // Confirming removes just the first row, and the server gets a trial report counting one.
        press(activity.ll_delete);
        assertEquals("当前您为非会员，只能删除试用文件", ShadowToast.getTextOfLatestToast());
        click(ShadowDialog.getLatestDialog(), R.id.done);
        await(() -> !rows[0].exists() && adapter(activity).getItemCount() == 2);
        assertEquals(1, server.last("create_product_trial").json.get("test_num").getAsInt());
        // The remaining rows keep their order.
        assertEquals(rows[1], adapter(activity).getFiles().get(0).getFileEntity());
        assertEquals(rows[2], adapter(activity).getFiles().get(1).getFileEntity());

        tap(activity, 0);
        press(activity.ll_delete);
        // With the trial used up, another delete sends the user to payment with id_del 1.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("id_del", 0));

        // The payment event marks the screen as paid. Row 0 is still selected and tapping row 1
        // adds the other file, so both are deleted.
        EventBus.getDefault().post(new PayEvent());
        tap(activity, 1);
        press(activity.ll_delete);
        click(ShadowDialog.getLatestDialog(), R.id.done);
        await(() -> adapter(activity).getItemCount() == 0);
        assertFalse(rows[1].exists());
        assertFalse(rows[2].exists());

        // A payer goes straight to a deep scan, and the new screen keeps delete mode.
        press(activity.ll_scan);
        Intent deep = shadowOf(activity).getNextStartedActivity();
        assertTrue(deep.getBooleanExtra("isDeepScan", false));
        FilesActivity deepScan = Robolectric.buildActivity(FilesActivity.class, deep).setup().get();
        await(() -> deepScan.mRestoreFooter.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, deepScan.ll_delete.getVisibility());
        // The deep scan screen shows delete instead of restore.
        assertEquals(View.GONE, deepScan.mRestore.getVisibility());
    }

    @Test
    public void longPressOnAPictureOpensItsPreview() throws Exception {
        File photo = image(new File(root, "Pictures"), "a.png");
        FilesActivity activity = open("Picture", 0, false, false);

        // A long press, not a tap, opens the preview with the file's absolute path.
        activity.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(photo.getAbsolutePath(), intent.getStringExtra("path"));
        PictureActivity preview = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        // The preview shows the 40x30 size that image() wrote.
        assertEquals("尺寸：40x30 (照片预览尺寸即恢复后尺寸)", preview.mPictureSize.getText().toString());
        assertEquals(View.VISIBLE, preview.mPictureInfo.getVisibility());
    }

    @Test
    public void theOpenScreenHearsPaymentsAndTheOrdersTab() throws Exception {
        file(new File(root, "Music"), "small.mp3");
        // By file() sizes this name is 18 bytes against 9 for small.mp3, and the list puts the
        // larger file first.
        file(new File(root, "Music"), "the-larger-one.m4a");
        ActivityController<FilesActivity> controller = Robolectric.buildActivity(FilesActivity.class,
                new Intent().putExtra("service_type", "Voice").putExtra("productId", 2).putExtra("is_pay", false));
        FilesActivity activity = controller.setup().get();
        await(() -> adapter(activity).getItemCount() == 2);
        assertEquals("the-larger-one.m4a", adapter(activity).getFiles().get(0).getFileEntity().getName());
        // The screen is registered with the EventBus while it is alive.
        assertTrue(EventBus.getDefault().isRegistered(activity));

        // After a payment event, the scan button opens a deep scan of the same screen instead of
        // payment.
        EventBus.getDefault().post(new PayEvent());
        press(activity.ll_scan);
        Intent deep = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilesActivity.class.getName(), deep.getComponent().getClassName());
        assertTrue(deep.getBooleanExtra("isDeepScan", false));

        // Choosing the orders tab from elsewhere closes this screen.
        EventBus.getDefault().post(new SelectTab(2));
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Destroying the screen unregisters it from the bus.
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void aRestoreThatCannotCopyAFileSaysSoInsteadOfSuccess() throws Exception {
        File gone = image(new File(root, "Pictures"), "a.png");
        FilesActivity activity = open("Picture", 0, true, false);

        tap(activity, 0);
        // The source file is deleted after it was selected, so the copy must fail.
        assertTrue(gone.delete());
        press(activity.mRestore);
        await(() -> "恢复失败".equals(ShadowToast.getTextOfLatestToast()));
        // No success dialog appears, and the failure toast is shown in its place.
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.btn_check));
    }
}
