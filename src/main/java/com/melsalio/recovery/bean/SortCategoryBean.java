/*
 * Holds one selectable sort item: a label, an optional type and a selection flag.
 */
package com.melsalio.recovery.bean;

public class SortCategoryBean {
    /**
     * Starts false; the isSelected/setSelected accessor pair exposes it as a bean property named
     * selected.
     */
    private boolean isSelected;
    private String item;
    private String type;

    /**
     * Leaves type null; use the two-argument constructor when a type is needed.
     */
    public SortCategoryBean(String item) {
        this.item = item;
    }

    public SortCategoryBean(String item, String type) {
        this.item = item;
        this.type = type;
    }

    public String getItem() {
        return item;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
