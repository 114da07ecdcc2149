/*
 * Host-side pair of calls, so a fragment that holds one need not know which dialog is used.
 */
package com.melsalio.recovery.callback;

/**
 * Lets a fragment show and hide its host's loading dialog around a load.
 */
public interface LoadingCallback {
    void showLoading();

    void dismissLoading();
}
