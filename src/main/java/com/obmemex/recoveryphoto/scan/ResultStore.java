package com.obmemex.recoveryphoto.scan;

import java.util.List;

public class ResultStore extends BaseStore {
    @Override
    public List<FileGroup> getGroups() {
        return null;
    }

    /**
     * DiskScanner calls this once for each file in its second pass.
     */
    public void insert(ScanSession session, ScannedFile scannedFile) {
        throw new NullPointerException();

    }
}
