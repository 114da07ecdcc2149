/*
 * Event carrying a tab index; MainActivity's subscriber passes it straight to selectTab.
 */
package com.melsalio.recovery.Event;

/**
 * Asks the main screen to show one of its tabs; 2 is the orders tab.
 */
public class SelectTab {
    private final int index;

    public SelectTab(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
