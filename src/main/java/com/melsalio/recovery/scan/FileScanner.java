/*
 * Walks external storage on a worker thread to find recoverable audio, document, picture or video
 * files, reporting each hit through ScanListener while a popup shows progress. start posts the
 * popup to anchorView's thread and hands startScan to a one-shot thread. startScan seeds the
 * shared directory queue, starts a 100 ms timer, and runs one scan method on a pool, chosen by the
 * ServiceType code in typeIds. Each scan method polls pendingDirs breadth-first and tests files by
 * decoding, signature bytes, media type or extension. Picture and video scans first sweep a
 * brand-specific trash folder and record those paths in trashFiles so the full walk skips them.
 * Stopping sets flags the loops check, and message 3 on the handler tears down the timer and pool,
 * closes the dialogs and calls onScanFinished once.
 */
package com.melsalio.recovery.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.melsalio.recovery.bean.FileEntity;
import com.melsalio.recovery.bean.ServiceType;
import com.melsalio.recovery.util.FileUtils;
import com.melsalio.recovery.util.SystemInfoUtils;
import com.melsalio.recovery.view.ScanExitDialog;
import com.melsalio.recovery.view.ScanProgressPopup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Listens to both dialogs it creates: the progress popup's stop button opens the exit dialog, and
 * confirming there ends the scan.
 */
public class FileScanner implements ScanProgressPopup.StopListener, ScanExitDialog.ExitListener {
    /**
     * Formats each found file's lastModified as year-month-day and hours:minutes:seconds in the
     * default time zone for the entry's date field.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;
    private View anchorView;
    /**
     * Incremented on the scan thread by addEntity and addEntities, and read by message 2 for the
     * popup text and onCountChanged.
     */
    private int fileCount = 0;
    /**
     * Set by onConfirm and release; each scan loop checks it only before polling the next
     * directory, so by itself it lets the current directory's listing finish.
     */
    private volatile boolean stopped = false;
    /**
     * Breadth-first work queue shared by every scan method: directories are polled from the head
     * and subdirectories offered at the tail. Picture and video scans clear it, so anything queued
     * before them is dropped.
     */
    private ConcurrentLinkedQueue<File> pendingDirs = new ConcurrentLinkedQueue<>();
    private ScanListener listener;
    private ExecutorService executor;
    private ScanProgressPopup progressDialog;
    private Timer scanTimer;
    private ScanExitDialog tipDialog;
    private TimerTask timerTask;
    private ServiceType serviceType;
    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the FileScanner; every message touches the dialogs, so that thread has to be the one that
     * owns them. Message 1 sets the maximum, 2 advances simulated progress, 3 finishes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Sent once at the end of startScan, after the scan task has been submitted.
                    progressDialog.setMax(maxProgress);
                    break;
                case 2:
                    // Progress is simulated rather than measured: it moves a shrinking step toward
                    // maxProgress and is held below it until message 3 closes the popup.
                    if (progress < maxProgress - 1) {
                        // While progress is below maxProgress the int division progress /
                        // maxProgress gives 0, so the step is half a percent of the remaining gap.
                        // From 0 with max 10000 the step is 50, then 49 at 50; once the gap is
                        // under 200 the cast yields 0 and the next line raises it to 1.
                        int increment=(int) (0.005f * (maxProgress - progress) * (1 - (progress / maxProgress)));
                        progress += increment<1?1:increment;
                        // With the guard above, progress stops at maxProgress - 1, 9999 by
                        // default, and never reaches the maximum while scanning.
                        if (progress >= maxProgress) {
                            progress = maxProgress - 1;
                        }
                    }
                    progressDialog.setProgress(progress);
                    // Reports the running fileCount with the type's unit and short name, so
                    // serviceType must be set before the timer starts ticking.
                    progressDialog.setDescription("已扫描到" + fileCount + serviceType.getUnit() + serviceType.getShortName());
                    listener.onCountChanged(fileCount);
                    break;
                // Message 3 can arrive more than once, from onConfirm and again when the scan task
                // returns. The dismissals are guarded by isShowing, and onScanFinished runs only
                // the first time.
                case 3:
                    // Cancels the timer so no further ticks are posted, and sets interrupted so a
                    // scan task that is still running returns at its next file.
                    stopTimerAndExecutor();
                    if (tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (listener!=null && !finished){
                        finished = true;
                        Log.e("ttt","completed---");
                        listener.onScanFinished();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Minimum byte size for a JPEG carved from a signed container in scanEmbeddedJpegs; only sizes
     * strictly greater than it are kept. It does not affect whole-file results.
     */
    private long minSize = 0;
    /**
     * Upper bound of the simulated progress; message 1 passes it to the popup and message 2 steps
     * toward it.
     */
    private int maxProgress = 10000;
    private int progress = 0;
    /**
     * Set by stopTimerAndExecutor; the scan loops check it before every file and return at once.
     * start also reads it so a scan that has already finished shows no popup.
     */
    private volatile boolean interrupted = false;
    /**
     * Keeps onScanFinished to one call; neither this nor interrupted is reset anywhere in the
     * class, so each instance completes one scan.
     */
    private boolean finished = false;

    /**
     * When true, the path exclusion lists in scanPictures and scanVideos are skipped; start sets
     * it from its argument.
     */
    boolean noFilter=false;
    private Lock lock = new ReentrantLock();
    private List<String> exts = new ArrayList<String>();
    // Files the brand trash pass took; the walk of the whole storage skips them.
    private Set<String> trashFiles = new HashSet<>();

    /**
     * Creates both dialogs up front and registers itself as their listener; nothing is shown until
     * start posts showProgressDialog.
     */
    public FileScanner(Context context, View anchorView, ScanListener listener) {
        this.context = context;
        this.anchorView = anchorView;
        this.listener = listener;
        progressDialog = new ScanProgressPopup(this.context);
        progressDialog.setListener(this);
        tipDialog = new ScanExitDialog(this.context);
        tipDialog.setListener(this);
    }

    /**
     * A brand without an entry leaves trashDir empty. Any previously queued directories are dropped
     * first.
     */
    private void queueBrandTrashDirs(boolean pictures) {
        pendingDirs.clear();
        String root = Environment.getExternalStorageDirectory().getPath();
        String trashDir="";
        // Build.BRAND is lowercased so the match ignores case; each case names a gallery or
        // recycle folder under the storage root, and three of the brands share the same folder.
        switch (Build.BRAND.toLowerCase()){
            case "huawei":
                trashDir=root+"/Pictures/.Gallery2";
                break;
            case "honor":
                trashDir=root+"/Pictures/.Gallery2";
                break;
            case "xiaomi":
                trashDir=root+"/Android/data/com.miui.gallery";
                break;
            case "oppo":
                trashDir=root+"/Android/data/com.coloros.gallery3d";
                break;
            case "vivo":
                trashDir=root+"/.vivoRecycleBin";
                break;
            case "samsung":
                break;
            case "nova":
                trashDir=root+"/Pictures/.Gallery2";
                break;
        }
        // The trash folder is the only seed, and scanQueue runs on the calling thread, so the
        // whole trash tree is swept and trashFiles filled before the caller's full walk begins.
        pendingDirs.offer(new File(trashDir));
        scanQueue(pictures);
    }

    /**
     * Ticks every 100 ms after a 100 ms delay on the Timer's own thread; it only posts message 2,
     * so the progress update itself runs on the handler's thread.
     */
    private void startTimer() {
        scanTimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {

                    handler.sendEmptyMessage(2);
                }
            }
        };
        scanTimer.schedule(timerTask, 100, 100);
    }

    /**
     * executor.shutdown accepts no new tasks but does not stop the running scan; setting
     * interrupted is what makes the loop return. Repeated calls find timerTask and scanTimer
     * already null and skip those steps.
     */
    private void stopTimerAndExecutor() {
        if (executor != null)
            executor.shutdown();
        interrupted = true;
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
    }
    /**
     * Both helpers run on the scan thread, so onEntitiesFound is called off the handler's thread;
     * fileCount grows by one per entity reported.
     */
    private void addEntity(FileEntity entity){
        fileCount++;
        listener.onEntitiesFound(entity);
    }
    /**
     * An empty list passes an empty array to the listener and leaves fileCount unchanged.
     */
    private void addEntities(List<FileEntity> entities){
        fileCount += entities.size();
        listener.onEntitiesFound(entities.toArray(new FileEntity[0]));
    }
    /**
     * Returns a one-entry list for a file that begins with the JPEG start marker, a list of carved
     * images for a file that begins with the 4-byte soi signature, and null for anything else.
     * Callers treat null as no match and any list, even an empty one, as a match. Exceptions are
     * logged and the list gathered so far is returned.
     */
    private List<FileEntity> scanEmbeddedJpegs(File file){
        List<FileEntity> entities = new ArrayList<>();
        // 文件签名及JPEG文件的标志
        byte[] soi = new byte[]{0x10, (byte) 0x85, 0x24, (byte) 0xbd};
        byte[] jpegStart = new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff};
        byte[] eoi = new byte[]{(byte) 0xff, (byte) 0xd9};

        byte[] fileSignature = new byte[4]; // 用于存储文件开头的四个字节
        byte[] buffer = new byte[1024];
        // 在缓冲区中查找JPEG文件的标志
        try {
            FileInputStream fis = new FileInputStream(file);
                try {
                    // One read of up to 4 bytes; an empty file reads -1 and a file under 3 bytes
                    // fails both checks, so both return null.
                    int read = fis.read(fileSignature, 0, 4);
                    // 检查文件开头是否是jpg文件
                    if (read >= 3) {
                        try {
                            byte[] jpegSignature = new byte[]{fileSignature[0], fileSignature[1], fileSignature[2]};
                            if (Arrays.equals(jpegSignature, jpegStart)) {
                                // The whole file is recorded, sized by file.length(), with no
                                // offset, and the search below is skipped.
                                entities.add(new FileEntity(file.getAbsolutePath(), SystemInfoUtils.formatBytes(file.length()),".jpg"));
                                return entities;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // 检查文件开头的签名，符合时在随后的数据中查找内嵌的jpg
                    if (read >= 4 && Arrays.equals(fileSignature, soi)) {
                        // A stop leaves the list empty but not null, so the caller still counts
                        // this file as matched.
                        if (!stopped) {
                            // The rest of the file after the 4-byte signature is read at once and
                            // searched.
                            buffer = new byte[(int) (file.length() - 4)];
                            read = fis.read(buffer, 0, buffer.length);
                            if (read > -1) {
                                // 在文件中的偏移量，包含开头的四个字节
                                long start = -1;
                                // start holds the file offset of the current image's first marker
                                // byte, or -1 while looking for one, so the loop alternates
                                // between finding a start marker and the end marker after it.
                                for (int i = 0; i < read; i++) {
                                    if (start != -1) {
                                        // The end search begins at i, and i is not moved to the
                                        // found index, so after a 0xff that is not followed by the
                                        // second end byte the next pass searches again from i + 1.
                                        int index = indexOfByte(buffer, i, read, eoi[0]);

                                        if (index >= 0) {
                                            if (read - index > 1) {
                                                index++;
                                                if (buffer[index] == eoi[1]) {
                                                    // index now points at the second end-marker byte,
                                                    // file offset index + 4. With start 14 and that byte
                                                    // at index 109, size = 114 - 14 = 100.
                                                    long size = index + 5 - start;
                                                    try {
                                                        if (size > minSize) {
                                                            // The entity stores the container path plus the
                                                            // image's byte offset and length, so the result is a
                                                            // slice of the file rather than a file of its own.
                                                            entities.add(new FileEntity(file.getAbsolutePath(), start, size, SystemInfoUtils.formatBytes(size),".jpg"));
                                                        }
                                                        // Resetting start returns the loop to searching for
                                                        // the next start marker; an image at or below
                                                        // minSize is dropped but still resets it.
                                                        start = -1;
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            } else {
                                                byte last = buffer[index];
                                            }
                                        } else {
                                            // No end marker is left in the buffer.
                                            break;
                                        }
                                    } else {

                                        // Searches from i for the first marker byte; only a full
                                        // three-byte match with room for it in the buffer sets
                                        // start.
                                        int index = indexOfByte(buffer, i, read, jpegStart[0]);
                                        if (index >= 0) {
                                            if (read - index > 2) {
                                                if (buffer[index + 1] == jpegStart[1] && buffer[index + 2] == jpegStart[2]) {
                                                    // Buffer index plus 4 gives the file offset, because
                                                    // the buffer begins after the 4-byte signature: a
                                                    // marker at buffer index 10 sets start to 14.
                                                    start = index + 4;
                                                }
                                            } else {
                                                if (read - index > 1) {
                                                    byte[] jpegPrefix = new byte[]{buffer[index], buffer[index + 1]};

                                                    if (jpegPrefix[0] == jpegStart[0] && jpegPrefix[1] == jpegStart[1]) {
                                                        // 缓冲区末尾被截断的标志不再继续处理
                                                    }
                                                }

                                                if (read - index == 1) {
                                                    byte[] jpegPrefixOne = new byte[]{buffer[index]};
                                                    if (jpegPrefixOne[0] == jpegStart[0]) {
                                                        // 缓冲区末尾被截断的标志不再继续处理
                                                    }
                                                }

                                            }
                                            // After the loop's i++ the next start search begins
                                            // one byte past this 0xff, whether or not it began a
                                            // full marker.
                                            i = index;
                                        } else {
                                            // No start marker is left in the buffer.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        // A file matching neither signature returns null, which the callers read
                        // as not an image container.
                        return null;
                    }

                    return entities;
                }
                catch (FileNotFoundException e) {
                    e.printStackTrace();
                }catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally closes the stream on every path out of the inner try, including
                    // the early returns.
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                        }
                    }
                }
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return entities;
    }
    /**
     * Returns null unless the METADATA_KEY_HAS_VIDEO value is "yes". The size field receives the
     * formatted value of METADATA_KEY_DURATION.
     */
    private FileEntity filterVideo(FileEntity entity){
        try {
            // The retriever reads metadata from the path; the inner finally releases it on the
            // early null return as well.
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                retr.setDataSource(entity.getAbsolutePath());

                if(!"yes".equals(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))){ // not video, skip
                    return null;
                }
                // A missing or non-numeric duration makes Long.valueOf throw, and the catch turns
                // that into null, dropping the file.
                entity.setSize(FileUtils.formatDuration(Long.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)),false));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    retr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return  null;
        }
        return entity;
    }
    /**
     * Returns null for a file that fails matchesServiceType, otherwise its extension.
     */
    private String getDocumentType(File file) {
        //过滤文件
        if(!matchesServiceType(file)){
            return  null;
        }

        // Only a file in WeChat's download folder passes without an extension: it gets an empty one.
        String extension = FileUtils.getFileExtension(file);
        return extension == null ? "" : extension;
    }
    /**
     * inJustDecodeBounds decodes only the header, so no pixel memory is allocated; BitmapFactory
     * sets outWidth to -1 when it cannot decode the file, which is what marks it as not an image.
     */
    public static boolean isValidImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth != -1;
    }
    /**
     * Switch codes for matchesServiceType and startScan, indexed by ordinal; a constant not
     * assigned below keeps 0.
     */
    private int[] typeIds;

    {
        // An instance initializer runs as part of the constructor before its body, so typeIds is
        // filled before any scan can read it.
        typeIds = new int[ServiceType.values().length];
        typeIds[ServiceType.Voice.ordinal()] = 1;
        typeIds[ServiceType.Document.ordinal()] = 2;
        typeIds[ServiceType.Picture.ordinal()] = 3;
        typeIds[ServiceType.Video.ordinal()] = 4;
    }


    /**
     * 检查扩展名与类型是否匹配
     */
    private boolean matchesServiceType(File file) {
        // The path is lowercased only for the folder test in case 2; the extension is compared
        // exactly as FileUtils returns it.
        String path = file.getAbsolutePath().toLowerCase();
        String extension = FileUtils.getFileExtension(file);

        // Only codes 1 and 2 have rules; pictures and videos are tested by other methods, so their
        // codes fall to default and fail.
        switch (typeIds[serviceType.ordinal()]) {
            case 1:
                if (extension == null) {
                    return false;
                }
                // Wrapping the extension in bars makes the lookup whole-token: ".mp3" becomes
                // "|.mp3|" and matches, while ".mp" becomes "|.mp|" and does not.
                if (!"|.amr|.mp3|.wav|.m4a|".contains("|" + extension + "|")) {
                    return false;
                }

                break;
            case 2:
                // This folder check comes before the extension test, so every file under that
                // folder passes whatever its extension.
                if (path.contains("micromsg/download")){
                    return true;
                }
                if (extension == null) {
                    return false;
                }
                if (!("|.doc|" +
                        ".docx|" +
                        ".xls|" +
                        ".xlsx|" +
                        ".ppt|" +
                        ".pptx|" +
                        ".pdf|" +
                        ".rar|" +
                        ".pages|" +
                        ".numbers|" +
                        ".txt|" +
                        ".zip|")
                        .contains("|" + extension + "|")) {
                    return false;
                }

                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Sweeps the trash tree seeded by queueBrandTrashDirs. With pictures true a file counts when
     * scanEmbeddedJpegs returns a list; otherwise when getVideoExtension finds the box signature.
     * A directory whose listFiles is null, such as an unreadable one, is skipped.
     */
    private void scanQueue(boolean pictures) {
        while (!stopped) {
            File dir = pendingDirs.poll();
            if (dir == null) {
                break;
            }
            File[] files = dir.listFiles();
            if (files == null) {
                continue;
            }

            for (File file : files) {
                // interrupted ends the whole sweep in the middle of a directory, while stopped
                // ends it only between directories.
                if (interrupted) {
                    Log.e("fileScanner", "delete file isInterrupt:" + interrupted);
                    return;
                }
                if (file.isDirectory()) {
                    pendingDirs.offer(file);
                    continue;
                }
                if (pictures){
                    List<FileEntity> entities= scanEmbeddedJpegs(file);
                    if (entities!=null){
                        addEntities(entities);
                        // Recorded even when the list is empty, so the full picture walk skips the
                        // file later.
                        trashFiles.add(file.getAbsolutePath());
                    }
                }else{
                    String ext = getVideoExtension(file);
                    if (ext!=null){
                        addEntity(new FileEntity(file.getAbsolutePath(),ext));
                        trashFiles.add(file.getAbsolutePath());
                    }
                }
            }
        }
    }
    /**
     * Runs on the pool thread. Clearing the queue after the trash sweep discards the start
     * directory queued by startScan, and the walk restarts at the storage root.
     */
    public void scanPictures() {
        queueBrandTrashDirs(true);

        // count starts at 1 for the root and gains one per queued directory; it is only logged.
        int count=1;

        Log.e("ttt", "count = " + count);
        pendingDirs.clear();

        pendingDirs.offer(Environment.getExternalStorageDirectory());
        while (!stopped) {

            File dir = pendingDirs.poll();
            if (dir == null) {
                break;
            }
            File[] files = dir.listFiles();
            if (files == null) {
                continue;
            }

            for (File file : files) {
                if (interrupted) {
                    Log.e("fileScanner", "isInterrupt:" + interrupted);
                    return;
                }

                if (file.isDirectory()) {
                    count++;
                    pendingDirs.offer(file);
                } else if (!trashFiles.contains(file.getAbsolutePath())) {
                    // Text after the last dot, without the dot: "/a/b.png" gives "png"; a name
                    // with no dot has lastIndexOf -1, so the whole path is kept.
                    String ext = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1);

                    // Any file BitmapFactory can decode is reported as a whole-file image unless a
                    // fragment below excludes it.
                    if (isValidImage(file.getAbsolutePath())) {
                        try {

                            if (!noFilter){
                                // A path containing any of these fragments is skipped by continue;
                                // matching is case-sensitive on the whole absolute path, so a
                                // fragment can hit a folder or a file name.
                                if(file.getAbsolutePath().contains("youxi.game")
                                        || file.getAbsolutePath().contains(".pendant")
                                        || file.getAbsolutePath().contains("Huawei/Themes")
                                        || file.getAbsolutePath().contains(".apollo")
                                        || file.getAbsolutePath().contains("zan_icon")
                                        || file.getAbsolutePath().contains("/poke")
                                        || file.getAbsolutePath().contains("com.autonavi.minimap")
                                        || file.getAbsolutePath().contains(".TbsReaderTempcom.tencent.mmtools")
                                        || file.getAbsolutePath().contains("Gameicon")
                                        || file.getAbsolutePath().contains("head_drop_operaion")
                                        || file.getAbsolutePath().contains("/ae/aiscene")
                                        || file.getAbsolutePath().contains("/ptv_template_usable_doodle")
                                        || file.getAbsolutePath().contains("/pddata")
                                        || file.getAbsolutePath().contains("/com.afa.recovery")
                                        || file.getAbsolutePath().contains("/com.netease.cloudmusic")
                                        || file.getAbsolutePath().contains("/rocket_single_click_new")
                                        || file.getAbsolutePath().contains("/babyQIconRes")
                                        || file.getAbsolutePath().contains("/.nearby")
                                        || file.getAbsolutePath().contains("/qcircle/file/download")
                                        || file.getAbsolutePath().contains("/com.cmri.universalapp")
                                        || file.getAbsolutePath().contains("/TopShow/liveugc")
                                        || file.getAbsolutePath().contains("/com.baidu.input_huawei")
                                        || file.getAbsolutePath().contains("/com.ss.android.ugc.aweme")
                                        || file.getAbsolutePath().contains("/files/emojiFiles")
                                        || file.getAbsolutePath().contains("/Tencent/MobileQQ/.card")
                                        || file.getAbsolutePath().contains("/MobileQQ/.vaspoke")
                                        || file.getAbsolutePath().contains("/MobileQQ/new_ptv_template/new_ptv_template_usable")
                                        || file.getAbsolutePath().contains("/MobileQQ/qav")
                                        || file.getAbsolutePath().contains("/MobileQQ/.readInjoy")
                                        || file.getAbsolutePath().contains("/MobileQQ/.emotionsm")
                                        || file.getAbsolutePath().contains("/b96e0810aea6955c79882d11c908d2a2/bizimg")
                                        || file.getAbsolutePath().contains("/emoji")
                                        || file.getAbsolutePath().contains("/zplan")
                                        || file.getAbsolutePath().contains("/DoutuRes")
                                        || file.getAbsolutePath().contains("/material_usable_v2")
                                        || file.getAbsolutePath().contains("/.guild")
                                        || file.getAbsolutePath().contains("/.zip")
                                        || file.getAbsolutePath().contains(".jpg_hevc")
                                        || file.getAbsolutePath().contains(".json")
                                        || file.getAbsolutePath().contains("/wxanewfiles")
                                        || file.getAbsolutePath().contains("/.profilecard")
                                        || file.getAbsolutePath().contains("/surprise")
                                ) {
                                    continue;
                                }

                            }

                            // Each entry carries the formatted size, the formatted modification
                            // time and the dotless ext.
                            addEntity(new FileEntity(file.getAbsolutePath(), SystemInfoUtils.formatBytes(file.length()), dateFormat
                                    .format(new Date(file.lastModified())), ext));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The embedded-JPEG search runs only for undecodable files without an
                        // extension.
                        if (TextUtils.isEmpty(FileUtils.getFileExtension(file))) {
                            List<FileEntity> entities = scanEmbeddedJpegs(file);
                            if (entities != null) {
                                addEntities(entities);
                            }
                        }
                    }
                }
            }
        }

        Log.e("fileScanner", "count:" + count);
    }



    /**
     * Same order as scanPictures: the trash sweep first, then a fresh walk from the storage root
     * that skips paths recorded in trashFiles.
     */
    public void scanVideos() {
        queueBrandTrashDirs(false);

        pendingDirs.clear();
        pendingDirs.offer(Environment.getExternalStorageDirectory());
        while (!stopped) {
            File dir = pendingDirs.poll();
            if (dir == null) {
                break;
            }
            File[] files = dir.listFiles();
            if (files == null) {
                continue;
            }

            for (File file : files) {
                if (interrupted) {
                    return;
                }
                if (file.isDirectory()) {
                    pendingDirs.offer(file);
                } else if (!trashFiles.contains(file.getAbsolutePath())) {

                    String ext = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1);
                    // MediaFileTypes classifies the path; a recognised type that is not video is
                    // dropped without further checks.
                    MediaFileTypes.FileTypeInfo info = MediaFileTypes.getFileType(file.getAbsolutePath());
                    if (info != null) {
                        boolean isVideo = MediaFileTypes.isVideoFileType(info.type);
                        if (isVideo) {
                            try {
                                if (!noFilter){
                                    if (file.getAbsolutePath().contains("/MicroMsg/hbstoryvideo")
                                            || file.getAbsolutePath().contains("/Huawei/Themes")
                                    ) {
                                        continue;
                                    }

                                }

                                addEntity(new FileEntity(file.getAbsolutePath(), SystemInfoUtils.formatBytes(file.length()), dateFormat
                                        .format(new Date(file.lastModified())), ext));

                            } catch (java.lang.Exception e) {
                            }
                        }
                    } else {
                        // Files MediaFileTypes does not recognise get the signature check, then
                        // filterVideo confirms a video track and puts the duration in the size
                        // field.
                        String extension=getVideoExtension(file);
                        if (extension!=null){
                            FileEntity entity=filterVideo(new FileEntity(file.getAbsolutePath(),extension));
                            if (entity!=null){
                                addEntity(entity);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the picture and video scans, this walks only from the directory startScan queued,
     * ignores trashFiles, and decides each file by MediaFileTypes alone.
     */
    public void scanAudios() {

        while (!stopped) {
            File dir = pendingDirs.poll();
            if (dir == null) {
                break;
            }
            File[] files = dir.listFiles();
            if (files == null) {
                continue;
            }

            for (File file : files) {
                if (interrupted) {
                    return;
                }
                // The path test here and inside the match below only logs; it does not change what
                // is reported.
                if (file.getAbsolutePath().toLowerCase().contains("0/miui/s")){
                    Log.e("ttt",file.getAbsolutePath());
                }
                if (file.isDirectory()) {

                    pendingDirs.offer(file);
                } else {

                    MediaFileTypes.FileTypeInfo info = MediaFileTypes.getFileType(file.getAbsolutePath());
                    if (info != null) {
                        boolean isAudio = MediaFileTypes.isAudioFileType(info.type);
                        String ext = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1);
                        Log.e("后缀名",""+ext);
                        // An audio type is reported unless the text after the last dot is exactly
                        // "zip".
                        if (isAudio&&!ext.equals("zip")){
                            try {
                                if (file.getAbsolutePath().toLowerCase().contains("0/miui/s")){
                                    Log.e("ttt","---------"+file.getAbsolutePath());
                                }
                                addEntity(new FileEntity(file.getAbsolutePath(), SystemInfoUtils.formatBytes(file.length()), dateFormat
                                        .format(new Date(file.lastModified())), ext));

                            } catch (java.lang.Exception e) {

                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * Read only by scanEmbeddedJpegs during the scan, so it must be set before start to take
     * effect.
     */
    public void setMinSize(long minSize) {
        this.minSize = minSize;
    }

    /**
     * Must be set before start: startScan indexes typeIds by serviceType.ordinal(), and every
     * progress tick reads its unit and short name.
     */
    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * 开始扫描
     *
     * @param startDir 起始目录
     */
    public void start(final File startDir, boolean noFilter) {
        this.noFilter=noFilter;
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                if (!interrupted) {
                    showProgressDialog();
                }
            }
        });

        // startScan runs off the calling thread. Showing the dialog is posted to anchorView's
        // thread; a scan that has already finished (message 3 sets interrupted) shows none.
        ExecutorService starter = Executors.newSingleThreadExecutor();
        starter.execute(new Runnable() {
            @Override
            public void run() {
                startScan(startDir);
            }
        });
        // shutdown lets the queued startScan run to completion and then ends this thread.
        starter.shutdown();
    }

    /**
     * For Picture and Video the scan methods clear the queue and start at the external storage, so
     * startDir is used only for Audio and Document. A type mapped to 0 starts no task, so no
     * message 3 is sent.
     */
    public void startScan(File startDir) {

        FileUtils.getAppName(context);
        FileUtils.getMultiDexPackage(context);
        // Offered before the timer and pool start, so the scan task finds it on its first poll.
        pendingDirs.offer(startDir);
        startTimer();
        // The pool is sized to the processor count, but only one scan task is submitted to it.
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        switch (typeIds[serviceType.ordinal()]) {

            case 1:
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        scanAudios();
                        handler.sendEmptyMessage(3);
                    }
                });
                break;
            case 2:
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        scanDocuments();
                        handler.sendEmptyMessage(3);
                    }
                });
                break;
            case 3:
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        scanPictures();
                        handler.sendEmptyMessage(3);
                    }
                });
                break;
            case 4:
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        scanVideos();
                        handler.sendEmptyMessage(3);
                    }
                });
                break;

        }

        // Message 2 steps toward maxProgress directly, so the tick values do not depend on this
        // arriving first.
        handler.sendEmptyMessage(1);
    }

    /**
     * Stop asks for confirmation first; the scan keeps running while the exit dialog is open.
     */
    @Override
    public void onStopClick(View view) {
        tipDialog.show();
    }
    /**
     * stopped halts the loops at the next directory and stopTimerAndExecutor sets interrupted for
     * the next file; message 3 later calls stopTimerAndExecutor again, and its null checks skip
     * the timer steps.
     */
    @Override
    public void onConfirm(View v) {
        stopped = true;
        Log.i("fileScanner", "onScanExitClick");
        sendFinishMessage();
        stopTimerAndExecutor();

    }
    /**
     * Only posts message 3; when handled it sets interrupted through stopTimerAndExecutor,
     * dismisses the dialogs and calls onScanFinished if not already called.
     */
    public void sendFinishMessage() {
        handler.sendEmptyMessage(3);
    }
    /**
     * Linear search of buffer from start up to, but not including, end; returns -1 when src is
     * absent.
     */
    public int indexOfByte(byte[] buffer, int start, int end, byte src) {
        for (int i = start; i < end; i++)
            if (buffer[i] == src)
                return i;

        return -1;
    }

    /**
     * Returns ".mp4" when file bytes 4 to 7 spell ftyp, the box type found there in ISO base media
     * files, and null otherwise or on any I/O error. The read must return all 8 bytes, though only
     * the first 4 are compared.
     */
    public String getVideoExtension(File file) {
        byte[] ftyp = new byte[]{0x66, 0x74, 0x79, 0x70}; // "ftyp"
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[8];
            try {
                fis.skip(4); // Skip to offset 4
                int read = fis.read(buffer, 0, 8); // Read 8 bytes
                if (read >= 8) {
                    if (buffer[0] == ftyp[0] && buffer[1] == ftyp[1] && buffer[2] == ftyp[2] && buffer[3] == ftyp[3]) {
                        // Video file has a valid ftyp signature
                        return ".mp4";
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }

        return null;
    }

    /**
     * Shows nothing when context is not an Activity or the Activity is finishing, so the scan can
     * run without a popup.
     */
    public void showProgressDialog() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                progressDialog.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * Stops like onConfirm but posts no message 3 itself and dismisses both dialogs directly; a
     * scan task that returns afterwards still posts message 3, which can then call onScanFinished.
     */
    public void release() {
        stopped=true;
        stopTimerAndExecutor();
        if (tipDialog != null) {
            tipDialog.dismiss();
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    /**
     * Walks from startDir only; getDocumentType decides each file, and files are not checked
     * against trashFiles.
     */
    public void scanDocuments() {
        while (!stopped) {
            File dir = pendingDirs.poll();
            if (dir == null) {
                break;
            }
            File[] files = dir.listFiles();
            if (files == null) {
                continue;
            }

            for (File file : files) {
                if (interrupted) {
                    return;
                }
                if (file.isDirectory()) {
                    pendingDirs.offer(file);
                } else {
                    //过滤文件
                    String ext=getDocumentType(file);
                    if (ext!=null){
                        addEntity(new FileEntity(file.getAbsolutePath(), SystemInfoUtils.formatBytes(file.length()), dateFormat
                                .format(new Date(file.lastModified())), ext));
                    }
                }
            }
        }
    }

    /**
     * 扫描过程监听器
     */
    public interface ScanListener {
        /**
         * Called on the scan thread, with one entity from addEntity or a batch from addEntities.
         */
        void onEntitiesFound(FileEntity... entities);

        /**
         * Called from message 3 on the handler's thread, at most once per scanner.
         */
        void onScanFinished();

        /**
         * Called on every 100 ms tick with the total so far, whether or not it changed.
         */
        void onCountChanged(int count);
    }
}
