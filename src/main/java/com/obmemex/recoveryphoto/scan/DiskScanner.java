/*
 * Walks each storage volume twice, recursively. The first pass only gathers up to 100 paths that
 * look like thumbnail caches. The second pass posts each decodable image path over EventBus and
 * records each file not in that cache list as a ScannedFile in a ResultStore. Both passes share
 * lastProgressTime and sleep between files, so scanStorage blocks for a long time and callers
 * should run it off the main thread.
 */
package com.obmemex.recoveryphoto.scan;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DiskScanner {
    private ResultStore store = new ResultStore();
    private final List<ScannedFile> results = new ArrayList<ScannedFile>();
    private static void log(String msg) {
        DiskLog.log(msg);

    }


    /**
     * Resets the throttle clock, then finishes pass 1 over every volume before pass 2 starts,
     * because pass 2 needs the complete cache list to skip those files. Any exception ends the
     * scan silently.
     */
    public void scanStorage(Context context) {
        lastProgressTime = System.currentTimeMillis();

        try{
            List<String> volumes = getStorageVolumes(context);
            for(final String volume : volumes){
                log("DiskDiggerApplication>>> Volume detected: " + volume);
            }

            // scan in 2 passes: pass 1 only collects thumbnail cache paths
            ArrayList<String> thumbDBs = new ArrayList<String>();
            log("DiskDiggerApplication>>> Starting pass 1");
            for(String volume : volumes){

                log("str:" + volume);
                File dir = new File(volume);
                // Each volume root starts at level 0, and the depth limit counts from here.
                scanDirectory(dir, 0, thumbDBs, true);

            }
            log("DiskDiggerApplication>>> Thumb DBs found: " + thumbDBs.size());
            log("DiskDiggerApplication>>> Starting pass 2");

            for(String volume: volumes){
                log("str2:" + volume);
                File dir = new File(volume);
                scanDirectory(dir, 0, thumbDBs, false);

            }
        }catch(Exception e){

        }
    }

    /**
     * Time of the last extra throttle pause, shared across recursion and both passes.
     */
    private long lastProgressTime;
    private void scanDirectory(File dir, int level, List<String> thumbDBs, boolean justForThumbs){
        final int MAX_PROCESSING_TIME = 500; // extra pause at most every 0.5 seconds
        final int MIN_SKIPPING_TIME = 10; // pause of 10 milliseconds
        // Levels 0 through 12 are listed; a call at level 13 returns at once.
        final int MAX_RECURSION = 12;

        if(level > MAX_RECURSION) // prevent going too deep
            return;

        try{
            File[] files = dir.listFiles();
            if (files != null) {
                // Sorts newest first by last-modified time, so recent files in each directory are
                // seen and posted first.
                Arrays.sort(files, ModifiedTimeComparator.INSTANCE);
                for (File file : files) {
                    // pause between files to give the rest of the system time to work
                    log("扫描中:" + file.getAbsolutePath());
                    // Every file costs at least 10 ms; for example, 10,000 files take over 100
                    // seconds.
                    Thread.sleep(MIN_SKIPPING_TIME);


                    // pause once more every 0.5 seconds
                    if (System.currentTimeMillis() - lastProgressTime > MAX_PROCESSING_TIME) {
                        // Once more than 500 ms have passed since the last extra pause, the clock
                        // restarts and the thread sleeps another 10 ms.
                        lastProgressTime = System.currentTimeMillis();
                        Thread.sleep(MIN_SKIPPING_TIME);
                    }


                    if (!file.isDirectory()) {
                        final String absPath = file.getAbsolutePath();
                        // Locale.ROOT keeps lowercase suffix matching independent of the device
                        // language.
                        final String lowerCase = absPath.toLowerCase(Locale.ROOT);

                        // Pass 2 posts each decodable file from its own new thread after 300 ms;
                        // the posted string is the path as the file system spells it.
                        if(!justForThumbs && isImageFile(absPath)){
                            // The bounds decode runs on the scanning thread. Only the delay and
                            // the post run on the new thread, so posts may arrive out of scan
                            // order.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(300);
                                        org.greenrobot.eventbus.EventBus.getDefault().post(absPath);
                                    }catch ( InterruptedException e){
                                        e.printStackTrace();
                                    }
                                }
                            }).start();

                        }

                        if (!justForThumbs) {
                            // contains is a linear search over at most 100 entries.
                            if (thumbDBs.contains(absPath))
                                continue; // skip this if it's a thumb db and we're extracting file information


                            if (lowerCase.endsWith(".jpg") || lowerCase.endsWith(".jpeg"))
                                log("lowerCase--》:" + lowerCase);
                            else if (!lowerCase.endsWith(".heic"))
                                hasMediaExtension(lowerCase);

                            // group 1 for HEIC files, group 0 for all others
                            ScannedFile scannedFile = new ScannedFile(store, store.getGroups().get(lowerCase.endsWith(".heic") ? 1 : 0), 0);
                            scannedFile.setPath(absPath);

                            // insert into the store
                            store.insert(null, scannedFile);

                        } else {
                            // remember thumbnail cache paths, at most 100 of them
                            if ((lowerCase.contains(".thumb") || lowerCase.contains("imgcache") || lowerCase.contains("gallery3d")) && thumbDBs.size() < 100)
                                thumbDBs.add(absPath);
                        }
                    } else if (!isExcludedDirectory(file)) {
                        // only scan this directory deeper if it wasn't excluded
                        this.scanDirectory(file, level + 1, thumbDBs, justForThumbs);
                    }

                }
            }
        }catch(Exception e){
            // Any failure, including an interrupted sleep, abandons the rest of this directory,
            // but the caller's loop carries on with its siblings.
            e.printStackTrace();
        }
    }

    /**
     * Suffixes checked by hasMediaExtension; ".m4v" appears twice, which does not change any
     * result.
     */
    private final ArrayList<String> mediaExtensions = new ArrayList<String>() {{
        add(".png");
        add(".tif");
        add(".tiff");
        add(".3gp");
        add(".mp3");
        add(".wma");
        add(".mp4");
        add(".m4v");
        add(".mov");
        add(".avi");
        add(".wav");
        add(".flv");
        add(".f4v");
        add(".m4v");
        add(".ogg");
        add(".ogv");
        add(".mkv");
        add(".zip");
    }};

    /**
     * Returns true on the first suffix match; the caller passes a path that is already lowercase.
     */
    private boolean hasMediaExtension(String file){
        for(String str : mediaExtensions){
            if(file.endsWith(str))
                return true;
        }
        return false;
    }

    /**
     * Drops a directory and its whole subtree when its lowercase path contains both "com.google"
     * and "maps".
     */
    private boolean isExcludedDirectory(File dir){
        String absPath = dir.getAbsolutePath().toLowerCase(Locale.ROOT);
        // skip Google Maps directories
        if(absPath.contains("com.google") && absPath.contains("maps"))
            return true;

        return false;
    }


    /**
     * Reads mount paths by calling StorageManager.getVolumePaths through reflection. Any
     * reflection failure leaves the list empty, so the primary external storage directory is used
     * instead.
     */
    public static List<String> getStorageVolumes(Context context) {

        final ArrayList<String> volumes = new ArrayList<String>();
        final StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            final Method getVolumePaths = sm.getClass().getMethod("getVolumePaths");

            final String[] paths = (String[]) getVolumePaths.invoke(sm);
            if (paths != null && paths.length > 0) {
                for (final String path : paths) {
                    volumes.add(path);
                }
            }
        } catch (Exception e) {

        }

        if(volumes.size() == 0 && Environment.getExternalStorageDirectory() != null)
            volumes.add(Environment.getExternalStorageDirectory().getAbsolutePath());


        return volumes;
    }

    /**
     * Parses the header of every candidate file, so any format BitmapFactory can read counts as an
     * image.
     */
    public static boolean isImageFile(String path) {
        // decode only the bounds; a width of -1 means the file could not be decoded as an image
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth != -1;
    }
}
