/*
 * Fixed list of document categories in tab order, ALL first; getType gives each category's label.
 */
package com.melsalio.recovery.bean;

/**
 * The document tabs; the type is the tab's label.
 */
public enum DocumentEnum {
    ALL("全部"), PDF("PDF"), WORD("Word"), EXCEL("Excel"), PPT("PPT"), ZIP("压缩包"), OTHERS("其他");

    private final String type;

    DocumentEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
