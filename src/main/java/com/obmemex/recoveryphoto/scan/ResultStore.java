package com.obmemex.recoveryphoto.scan;

import java.util.Arrays;
import java.util.List;

public class ResultStore extends BaseStore {
    // group 0 for all other files, group 1 for HEIC files
    private final List<FileGroup> groups = Arrays.asList(new FileGroup(), new FileGroup());

    @Override
    public List<FileGroup> getGroups() {
        return groups;
    }

    /**
     * DiskScanner calls this once for each file in its second pass; the file joins its group.
     */
    public void insert(ScanSession session, ScannedFile scannedFile) {
        scannedFile.fileGroup.files.add(scannedFile);
    }
}
