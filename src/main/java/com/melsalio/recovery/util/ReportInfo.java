/*
 * Builds a fresh set of common request headers on each call, and getHeaders simply returns
 * buildCommonParams. Only the timestamp differs between calls.
 */
package com.melsalio.recovery.util;

import com.lzy.okgo.model.HttpHeaders;

/**
 * The headers every server request carries besides "sign": the fixed keys of the signed string
 * (clientid, source, version) and the time in seconds.
 */
public class ReportInfo {

    public static HttpHeaders buildCommonParams() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("clientid", "12345");
        headers.put("source", "1");
        // Integer division gives whole seconds, so headers built within the same second are
        // identical.
        headers.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        headers.put("version", "v156789");
        return headers;
    }

    public static HttpHeaders getHeaders() {
        return buildCommonParams();
    }

    /**
     * Appended to pkg_name inside its quoted value; nothing extra is reported.
     */
    public static String buildExtraJson() {
        return "";
    }
}
