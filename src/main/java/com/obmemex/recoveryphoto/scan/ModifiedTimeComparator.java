package com.obmemex.recoveryphoto.scan;

import java.io.File;
import java.util.Comparator;

/**
 * Orders Files newest first; files whose lastModified is 0, such as missing ones, sort last.
 */
public final class ModifiedTimeComparator
        implements Comparator<File> {

    static final Comparator<File> INSTANCE = new ModifiedTimeComparator();

    private ModifiedTimeComparator() {
    }

    @Override
    public int compare(File file1, File file2) {
        // If file2 is newer, the result is positive, and thus file1 will be
        // placed *after* file2.
        return (file2.lastModified() > file1.lastModified())
                ? 1
                : ((file2.lastModified() == file1.lastModified())
                ? 0
                : -1);
    }
}
