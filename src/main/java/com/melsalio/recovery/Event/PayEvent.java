package com.melsalio.recovery.Event;

/**
 * Has no fields, so instances differ only by identity and type.
 */
public class PayEvent {
}
