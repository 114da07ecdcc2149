package com.bytedance.applog.u1;

import java.util.Map;

/**
 * Every method declares b, so each caller must handle b.
 */
public interface a_2 {

    byte[] a(String url, byte[] body, Map<String, String> headerFields) throws b;

    String b(String url, byte[] body, Map<String, String> headerFields) throws b;

    String c(String url, byte[] body, String contentType) throws b;

    String get(String url, Map<String, String> params) throws b;

}
