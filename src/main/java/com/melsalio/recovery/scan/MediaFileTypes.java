/*
 * Builds a static map from lower-case extension to type number once, when the class loads, and
 * answers every lookup from it; the two is* helpers only compare the type number of a result.
 */
package com.melsalio.recovery.scan;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The media type of a file by its extension, in any case, as the media scanner tells audio and
 * video files apart; files of other extensions have none.
 */
public class MediaFileTypes {
    public static final int FILE_TYPE_AUDIO = 1;
    public static final int FILE_TYPE_VIDEO = 2;

    /**
     * Written only by the static block below and never changed afterwards.
     */
    private static final Map<String, FileTypeInfo> TYPES = new HashMap<>();

    static {
        for (String ext : new String[]{"mp3", "m4a", "wav", "amr", "awb", "aac", "ogg", "oga", "opus", "flac", "wma", "mid", "midi"}) {
            TYPES.put(ext, new FileTypeInfo(FILE_TYPE_AUDIO));
        }
        for (String ext : new String[]{"mp4", "m4v", "3gp", "3gpp", "3g2", "mkv", "webm", "avi", "mov", "ts", "wmv", "asf", "flv", "mpg", "mpeg"}) {
            TYPES.put(ext, new FileTypeInfo(FILE_TYPE_VIDEO));
        }
    }

    public static class FileTypeInfo {
        public final int type;

        FileTypeInfo(int type) {
            this.type = type;
        }
    }

    /**
     * Null when the name has no extension or one that is neither audio nor video.
     */
    public static FileTypeInfo getFileType(String path) {
        // lastIndexOf picks the final extension, so "clip.old.mp4" gives "mp4"; a dot only in a
        // folder name, as in "a.b/c", yields "b/c", which matches nothing.
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        // Locale.ROOT keeps "MP4" mapping to "mp4" whatever the device language; a trailing dot
        // gives an empty extension and null.
        return TYPES.get(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    public static boolean isAudioFileType(int type) {
        return type == FILE_TYPE_AUDIO;
    }

    public static boolean isVideoFileType(int type) {
        return type == FILE_TYPE_VIDEO;
    }
}
