/*
 * Record of one scanned file: the store and group it belongs to, its path, and a size that
 * DiskScanner sets to zero.
 */
package com.obmemex.recoveryphoto.scan;

public class ScannedFile {

    final BaseStore baseStore;

    final FileGroup fileGroup;

    public ScannedFile(BaseStore baseStore,FileGroup fileGroup,long size) {
        this.baseStore = baseStore;
        this.fileGroup = fileGroup;
        this.size = size;
    }


    private String path = "";

    private long size = 0;


    public void setPath(String path) { this.path = path; }

}
