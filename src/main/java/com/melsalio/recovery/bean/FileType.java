/*
 * Four file kinds, each tied to a lowercase key; to() maps a key back to its constant.
 */
package com.melsalio.recovery.bean;

/**
 * 文件类型枚举
 */
public enum FileType {

    /**
     * 语音
     */
    VOICE("voice"),
    /**
     * 视频
     */
    VIDEO("video"),
    /**
     * 照片
     */
    PHOTO("photo"),
    /**
     * 文档文件
     */
    DOCUMENT("document");

    private String type;

    FileType(String type) {
        this.type = type;
    }

    /**
     * Does a linear, exact, case-sensitive match. An unknown key or null returns null, so callers
     * must check the result; for example, to("Video") returns null.
     */
    public static FileType to(String type) {
        for (FileType fileType : values()) {
            if (fileType.type.equals(type)) {
                return fileType;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
