package com.melsalio.recovery.util;

/**
 * The headers every server request carries besides "sign": the fixed keys of the signed string
 * (clientid, source, version) and the time in seconds.
 */
public class ReportInfo {

    public static e.h.a.j.a_2 buildCommonParams() {
        e.h.a.j.a_2 headers = new e.h.a.j.a_2();
        headers.l("clientid", "12345");
        headers.l("source", "1");
        headers.l("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        headers.l("version", "v156789");
        return headers;
    }

    public static e.h.a.j.a_2 getHeaders() {
        return buildCommonParams();
    }

    /**
     * Appended to pkg_name inside its quoted value; nothing extra is reported.
     */
    public static String buildExtraJson() {
        return "";
    }
}
