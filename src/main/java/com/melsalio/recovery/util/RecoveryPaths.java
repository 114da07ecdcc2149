/*
 * Builds the path of one unpacked backup under a fixed folder at the top of external storage.
 */
package com.melsalio.recovery.util;

import android.os.Environment;

import java.io.File;

public class RecoveryPaths {

    /**
     * The folder a backup is unpacked into: ffrecovery/<yyyyMMddHHmmss> on the storage, where
     * WeixinBackupsActivity lists the unpacked ones.
     */
    public static File getRecoveryDir(String folder) {
        // Nothing is created on disk here; the caller makes the directory when it needs it.
        return new File(Environment.getExternalStorageDirectory(), "ffrecovery/" + folder);
    }
}
