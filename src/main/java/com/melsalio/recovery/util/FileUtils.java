/*
 * Helpers for recovered files: naming the restore folders after the app label, finding extensions
 * and icons, formatting durations, and copying or reading a whole file or a byte slice of it.
 * getServiceDirPath depends on getAppName, which caches the label in a static field on first use.
 * copyEntityTo is the single copy path, and silkToWav goes through it. Apart from that cached
 * name, the static methods share no state.
 */
package com.melsalio.recovery.util;

import android.content.Context;

import com.bai.one.R;
import com.melsalio.recovery.bean.FileEntity;
import com.melsalio.recovery.bean.ServiceType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Locale;

public class FileUtils {

    /**
     * Filled by the first getAppName call and never cleared, so later calls return the same label.
     */
    private static String appName;

    /**
     * The app's name, kept after the first call; the restore folders are named after it.
     */
    public static String getAppName(Context context) {
        if (appName == null) {
            appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        return appName;
    }

    public static String getMultiDexPackage(Context context) {
        return context.getPackageName();
    }

    /**
     * The folder, relative to the external storage, that restored files of a type go to, such as
     * "数据恢复/照片".
     */
    public static String getServiceDirPath(Context context, ServiceType type) {
        return getAppName(context) + File.separator + type.getShortName();
    }

    /**
     * The lower-case extension with its dot, such as ".pdf"; null when the name has none.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A leading dot still counts, so ".nomedia" gives ".nomedia"; a trailing dot, as in "a.",
        // gives null, as does "readme".
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        // Locale.ROOT keeps the lowering the same whatever the device locale, so "IMG.JPG" always
        // gives ".jpg".
        return name.substring(dot).toLowerCase(Locale.ROOT);
    }

    /**
     * A duration as minutes and seconds, such as "03:07", or with hours first when withHours is
     * set, such as "00:03:07".
     */
    public static String formatDuration(long millis, boolean withHours) {
        // Integer division drops the leftover milliseconds: 187 900 ms gives 187 s, which is
        // "03:07".
        long seconds = millis / 1000;
        if (withHours) {
            // Minutes wrap at 60 only in this branch: 3 725 000 ms gives "01:02:05" here but
            // "62:05" below, where minutes keep counting.
            return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Copies the file, or only its slice when the entity has an offset, to dest; when dest is a
     * directory, to a file of the same name in it. Returns the file written.
     */
    public static File copyEntityTo(FileEntity entity, File dest) throws IOException {
        // The entity itself is opened with FileInputStream, so it is a File, and its own name
        // becomes the copy's name.
        File target = dest.isDirectory() ? new File(dest, entity.getName()) : dest;
        // Both streams close on return or on an exception, and an existing target is overwritten.
        try (InputStream in = new FileInputStream(entity); OutputStream out = new FileOutputStream(target)) {
            // Without an offset the limit never runs out, so only the end of the stream stops the
            // loop.
            long remaining = Long.MAX_VALUE;
            if (entity.getOffset() != null) {
                in.skip(entity.getOffset());
                // getLength is unboxed here, so it must be set whenever an offset is; the copy
                // then covers that many bytes from the offset.
                remaining = entity.getLength();
            }
            byte[] buffer = new byte[8192];
            int read;
            // Each read asks for at most what is left, so the copy stops exactly at the slice end:
            // a 10 000-byte slice is read as 8 192 and then 1 808 bytes. The cast cannot overflow
            // because min never exceeds 8 192. A file that ends early just yields a shorter copy.
            while (remaining > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
                out.write(buffer, 0, read);
                remaining -= read;
            }
        }
        return target;
    }

    /**
     * Reads length bytes from offset; null when the file can't be read.
     */
    public static byte[] readFileBytes(String path, Long offset, Long length) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // length is unboxed and narrowed to int, so it must be non-null and fit in an int;
            // offset is unboxed too.
            byte[] data = new byte[length.intValue()];
            file.seek(offset);
            // readFully throws EOFException, an IOException, when fewer than length bytes remain,
            // so a short file gives null rather than a partial array.
            file.readFully(data);
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves a WeChat voice into saveDir. Its SILK codec is a native library that can't be had
     * here, so the voice is kept as recorded, under its own name.
     */
    public static void silkToWav(FileEntity entity, File saveDir, File cacheDir, boolean deleteCache) throws IOException {
        // The copy goes through copyEntityTo, so an entity with an offset saves only its slice.
        copyEntityTo(entity, new File(saveDir, entity.getName()));
    }

    /**
     * The icon of a document or audio type, by its suffix with or without the dot; 0 for none.
     */
    public static int getFileIconRes(String suffix) {
        if (suffix == null) {
            return 0;
        }
        // Lowering the suffix and dropping every dot lets ".PDF", "pdf" and "Pdf" all match. An
        // unlisted suffix gets the unknown icon, not 0; only null gives 0.
        switch (suffix.toLowerCase(Locale.ROOT).replace(".", "")) {
            case "pdf":
                return R.drawable.icon_pdf;
            case "doc":
            case "docx":
                return R.drawable.icon_doc;
            case "xls":
            case "xlsx":
                return R.drawable.icon_xls;
            case "ppt":
            case "pptx":
                return R.drawable.icon_ppt;
            case "zip":
            case "rar":
                return R.drawable.icon_zip;
            case "txt":
                return R.drawable.icon_txt;
            case "amr":
            case "mp3":
            case "wav":
            case "m4a":
                return R.drawable.icon_audio;
            default:
                return R.drawable.icon_unknown;
        }
    }
}
