package com.obmemex.recoveryphoto.scan;

import java.io.File;
import java.util.Comparator;

/**
 * Orders Files newest first; files whose lastModified is 0, such as missing ones, sort last.
 */
public final class ModifiedTimeComparator
        implements Comparator {

    static final Comparator INSTANCE = new ModifiedTimeComparator();

    private ModifiedTimeComparator() {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        File file1 = (File) obj1;
        File file2 = (File) obj2;
        // If file2 is newer, the result is positive, and thus file1 will be
        // placed *after* file2.
        return (file2.lastModified() > file1.lastModified())
                ? 1
                : ((file2.lastModified() == file1.lastModified())
                ? 0
                : -1);
    }
}
