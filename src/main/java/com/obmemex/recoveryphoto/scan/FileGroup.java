package com.obmemex.recoveryphoto.scan;

/**
 * Element of BaseStore.getGroups; DiskScanner picks one per file by extension.
 */
public class FileGroup {
}
