/*
 * Drives FileScanner over files written under the Robolectric external storage root and checks
 * which ones it reports for each service type. The scan helper wires in a listener that records
 * each found entity as a string and sets a flag when the scan finishes. It then waits on that flag
 * with the shared await, which fails the test once its rounds run out, and sorts the results. Each
 * test builds its tree first and may call scan several times over that same tree.
 */
package com.melsalio.recovery.scan;

import static com.melsalio.recovery.ui.activity.FilesActivityTest.await;
import static com.melsalio.recovery.ui.activity.FilesActivityTest.file;
import static com.melsalio.recovery.ui.activity.FilesActivityTest.image;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.melsalio.recovery.bean.FileEntity;
import com.melsalio.recovery.bean.ServiceType;
import com.obmemex.recoveryphoto.scan.DiskScannerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Which files each service type takes from the storage tree, and the size a slice must pass.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileScannerTest {
    /**
     * This is the same directory that FilesActivityTest's helpers write into, so the files made
     * there are exactly what the scanner walks.
     */
    private final File root = Environment.getExternalStorageDirectory();

    /** Found files as "path under the root|suffix", with "@offset" for a slice. */
    private List<String> scan(ServiceType type, long minSize, boolean deep) throws InterruptedException {
        // The list is synchronized because entries are added from the listener while this thread
        // later sorts and reads it. Sorting makes the result independent of the order in which the
        // tree is walked.
        List<String> found = Collections.synchronizedList(new ArrayList<>());
        // A one-element array lets the anonymous listener set the flag that await polls below.
        boolean[] finished = {false};
        Application app = RuntimeEnvironment.getApplication();
        FileScanner scanner = new FileScanner(app, new View(app), new FileScanner.ScanListener() {
            @Override
            public void onEntitiesFound(FileEntity... entities) {
                for (FileEntity e : entities) {
                    // Cutting the root length plus one drops the root and its separator. With root
                    // R, R/Music/a.mp3 becomes Music/a.mp3, then |mp3 is appended, and @6 only
                    // when the entity carries an offset.
                    found.add(e.getPath().substring(root.getPath().length() + 1) + "|" + e.getSuffix()
                            + (e.getOffset() == null ? "" : "@" + e.getOffset()));
                }
            }

            @Override
            public void onScanFinished() {
                finished[0] = true;
            }

            @Override
            public void onCountChanged(int count) {
            }
        });
        // Minimum size and type are set before start, which begins the walk from root; deep adds
        // the app folders that are otherwise skipped.
        scanner.setMinSize(minSize);
        scanner.setServiceType(type);
        scanner.start(root, deep);
        // This blocks until onScanFinished sets the flag, idling the main looper between checks.
        await(() -> finished[0]);
        Collections.sort(found);
        return found;
    }

    @Test
    public void voiceAndDocumentsGoByExtension() throws Exception {
        // file() writes the name itself as content, so every file here is only a handful of bytes,
        // far under both minimum sizes. Whole files are still listed, so the minimum does not drop
        // them.
        file(new File(root, "Music"), "a.mp3");
        file(new File(root, "Music"), "b.M4A");
        file(new File(root, "Recorder"), "c.amr");
        file(new File(root, "Documents"), "x.pdf");
        file(new File(root, "Documents"), "y.DOCX");
        file(new File(root, "Documents"), "noext");
        file(new File(root, "Download"), "setup.apk");
        file(new File(root, "tencent/MicroMsg/Download"), "report.apk");
        file(new File(root, "tencent/MicroMsg/Download"), "received");

        // Voice suffixes keep the name's case and carry no dot.
        assertEquals("[Music/a.mp3|mp3, Music/b.M4A|M4A, Recorder/c.amr|amr]", scan(ServiceType.Voice, 50, false).toString());
        // Document suffixes are lower-cased with a leading dot. noext in Documents and setup.apk
        // in Download are left out, while the nested Download folder gives both an extensionless
        // file, with an empty suffix, and an apk.
        assertEquals("[Documents/x.pdf|.pdf, Documents/y.DOCX|.docx, tencent/MicroMsg/Download/received|, tencent/MicroMsg/Download/report.apk|.apk]",
                scan(ServiceType.Document, 1024, false).toString());
    }

    @Test
    public void videosAndPicturesSkipAppFoldersUnlessDeep() throws Exception {
        file(new File(root, "Movies"), "v.mp4");
        file(new File(root, "Movies"), "w.MKV");
        file(new File(root, "Movies"), "notes.txt");
        file(new File(root, "tencent/MicroMsg/hbstoryvideo"), "s.mp4");
        image(new File(root, "DCIM"), "a.png");
        // This file has an image name, but its content is the text fake.png, so it must not be
        // listed; notes.txt among the movies is likewise dropped.
        file(new File(root, "DCIM"), "fake.png");
        image(new File(root, "tencent/emoji"), "e.png");

        // Without deep, the nested app folder is skipped; the deep pass below adds the video under
        // it.
        assertEquals("[Movies/v.mp4|mp4, Movies/w.MKV|MKV]", scan(ServiceType.Video, 50 * 1024, false).toString());
        assertEquals("[Movies/v.mp4|mp4, Movies/w.MKV|MKV, tencent/MicroMsg/hbstoryvideo/s.mp4|mp4]",
                scan(ServiceType.Video, 50 * 1024, true).toString());
        // Even uncompressed, the 40x30 image is 40*30*4 = 4800 bytes, below the 10 KB minimum, yet
        // it is listed as a whole file.
        assertEquals("[DCIM/a.png|png]", scan(ServiceType.Picture, 10 * 1024, false).toString());
        assertEquals("[DCIM/a.png|png, tencent/emoji/e.png|png]", scan(ServiceType.Picture, 10 * 1024, true).toString());
    }

    @Test
    public void theBrandTrashGivesJpegsAndSlicesAboveTheMinimumSize() throws Exception {
        // Sets the device brand that selects the trash folder made below.
        ShadowBuild.setBrand("HUAWEI");
        File trash = new File(root, "Pictures/.Gallery2/recycle");
        trash.mkdirs();
        // File 1001 is seven bytes that open with a JPEG start marker and has no extension.
        try (FileOutputStream out = new FileOutputStream(new File(trash, "1001"))) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 1, 2, 3});
        }
        // File 1002 is 120 bytes: the four-byte signature, two filler bytes, a JPEG start at
        // offset 6 and its end marker at 110 and 111. The slice therefore spans bytes 6 to 111,
        // which is 106 bytes.
        byte[] container = new byte[120];
        byte[] marks = {0x10, (byte) 0x85, 0x24, (byte) 0xbd, 9, 9, (byte) 0xff, (byte) 0xd8, (byte) 0xff};
        System.arraycopy(marks, 0, container, 0, marks.length);
        container[110] = (byte) 0xff;
        container[111] = (byte) 0xd9;
        try (FileOutputStream out = new FileOutputStream(new File(trash, "1002"))) {
            out.write(container);
        }

        // With a 10 KB minimum the 106-byte slice is dropped while the whole 7-byte 1001 stays, so
        // the minimum acts on slices only.
        assertEquals("[Pictures/.Gallery2/recycle/1001|.jpg]", scan(ServiceType.Picture, 10 * 1024, false).toString());
        // Lowering the minimum to 50 lets the 106-byte slice through, reported as .jpg at offset
        // 6.
        assertEquals("[Pictures/.Gallery2/recycle/1001|.jpg, Pictures/.Gallery2/recycle/1002|.jpg@6]",
                scan(ServiceType.Picture, 50, false).toString());
    }

    /** A file with the signature 10 85 24 BD whose JPEG starts at offset 6 and ends at end + 1. */
    private static void container(File file, int length, int end) throws IOException {
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[length];
        byte[] marks = {0x10, (byte) 0x85, 0x24, (byte) 0xbd, 9, 9, (byte) 0xff, (byte) 0xd8, (byte) 0xff};
        System.arraycopy(marks, 0, bytes, 0, marks.length);
        // The slice runs from 6 to end + 1, so its length is end - 4: 106 bytes for (120, 110) and
        // 2496 for (3000, 2500). end + 1 must stay below length; the other bytes stay zero.
        bytes[end] = (byte) 0xff;
        bytes[end + 1] = (byte) 0xd9;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    @Test
    public void slicesPastTheFirstKilobyteAndInFilesWithoutExtensionTrashFilesOnce() throws Exception {
        ShadowBuild.setBrand("HUAWEI");
        // A whole JPEG in the trash is expected once, as a plain .jpg, and not a second time as a
        // slice of itself.
        DiskScannerTest.image("Pictures/.Gallery2/recycle/1003", Bitmap.CompressFormat.JPEG, 8);
        // The end marker sits at 2500, well past the first 1024 bytes, so the search for the end
        // must reach beyond one kilobyte; this 2496-byte slice is listed once, at offset 6.
        container(new File(root, "Pictures/.Gallery2/recycle/1004"), 3000, 2500);
        // This container lies outside the trash and has no extension, and its slice is still
        // found.
        container(new File(root, "Download/blob"), 120, 110);

        assertEquals("[Download/blob|.jpg@6, Pictures/.Gallery2/recycle/1003|.jpg, Pictures/.Gallery2/recycle/1004|.jpg@6]",
                scan(ServiceType.Picture, 50, false).toString());
    }

    @Test
    public void aStoppedScanFinishesOnce() throws Exception {
        file(new File(root, "Music"), "a.mp3");
        int[] finishes = {0};
        Application app = RuntimeEnvironment.getApplication();
        FileScanner scanner = new FileScanner(app, new View(app), new FileScanner.ScanListener() {
            @Override
            public void onEntitiesFound(FileEntity... entities) {
            }

            @Override
            public void onScanFinished() {
                finishes[0]++;
            }

            @Override
            public void onCountChanged(int count) {
            }
        });
        scanner.setServiceType(ServiceType.Voice);
        scanner.start(root, false);
        // onConfirm is called straight after start, so the stop comes while the walk may still be
        // running.
        scanner.onConfirm(null);
        await(() -> finishes[0] > 0);
        // Sleeping and idling again gives a second onScanFinished time to arrive and be counted
        // before the check for exactly one.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(1, finishes[0]);
    }
}
