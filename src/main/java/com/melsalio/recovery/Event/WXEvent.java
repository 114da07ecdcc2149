/*
 * Immutable payload posted by WXPayEntryActivity; success is fixed when the event is built, from
 * errCode being 0, so receivers need not parse code.
 */
package com.melsalio.recovery.Event;

/**
 * The result of a WeChat payment: the SDK's error code as text (0 is success).
 */
public class WXEvent {
    private final String code;
    private final boolean success;

    public WXEvent(String code, boolean success) {
        this.code = code;
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }
}
