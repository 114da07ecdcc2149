/*
 * Empty type; ResultStore.insert accepts it as a parameter, and DiskScanner passes null.
 */
package com.obmemex.recoveryphoto.scan;

public class ScanSession {
}
