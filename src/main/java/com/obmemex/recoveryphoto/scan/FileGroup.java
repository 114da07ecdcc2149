package com.obmemex.recoveryphoto.scan;

import java.util.ArrayList;
import java.util.List;

/**
 * Element of BaseStore.getGroups; DiskScanner picks one per file by extension. Holds the files
 * inserted into it.
 */
public class FileGroup {
    final List<ScannedFile> files = new ArrayList<ScannedFile>();
}
