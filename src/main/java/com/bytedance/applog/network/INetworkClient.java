/*
 * Abstraction over the HTTP transport: callers pass a full url, a raw body and either headers or a
 * content type, and get the response back as bytes from postStream or as text.
 */
package com.bytedance.applog.network;

import java.util.Map;

/**
 * Every method declares RangersHttpException, so each caller must handle it.
 */
public interface INetworkClient {

    byte[] postStream(String url, byte[] body, Map<String, String> headerFields) throws RangersHttpException;

    String post(String url, byte[] body, Map<String, String> headerFields) throws RangersHttpException;

    String post(String url, byte[] body, String contentType) throws RangersHttpException;

    String get(String url, Map<String, String> params) throws RangersHttpException;

}
