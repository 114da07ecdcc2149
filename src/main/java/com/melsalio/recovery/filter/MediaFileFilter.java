/*
 * Stateless, so the shared INSTANCE serves every caller; directories are skipped, and so are files
 * the system reports as hidden, such as dot-files.
 */
package com.melsalio.recovery.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the restored files of a folder: plain files that are not hidden.
 */
public class MediaFileFilter implements FileFilter {
    public static final MediaFileFilter INSTANCE = new MediaFileFilter();

    @Override
    public boolean accept(File file) {
        return file.isFile() && !file.isHidden();
    }
}
