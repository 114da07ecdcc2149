/*
 * Calling onStub always throws a NullPointerException, because it throws null.
 */
package com.mivitix.tools.base.ui;

public class UiStub {

    public void onStub() {
        throw null;
    }
}
