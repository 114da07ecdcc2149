/*
 * Lists the recovery and deletion services, each with full and display labels and, for recovery
 * services, a short name and a counting unit; delete() maps a recoverable media type to its delete
 * service.
 */
package com.melsalio.recovery.bean;

public enum ServiceType {
    WeixinMessage("恢复微信消息", "微信消息", "微信消息", "条"),
    WeixinContact("恢复微信好友", "微信好友", "微信好友", "个"),
    Picture("恢复照片", "恢复照片", "照片", "张"),
    Video("恢复视频", "恢复视频", "视频", "个"),
    Voice("恢复语音", "恢复语音", "语音", "条"),
    Document("恢复文档", "恢复文档", "文档", "个"),
    DeletePVVD("彻底删除", "彻底删除"),
    DeletePicture("照片彻底删除", "删除照片"),
    DeleteVideo("视频彻底删除", "删除视频"),
    DeleteVoice("语音彻底删除", "删除语音"),
    DeleteDocument("文档彻底删除", "删除文档"),
    ;
    private final String fullName;
    private final String displayName;
    private String shortName = null;
    private String unit = null;
    /**
     * Used by the deletion constants, so their shortName and unit stay null and getShortName or
     * getUnit return null for them.
     */
    ServiceType(String fullName, String displayName) {
        this.fullName = fullName;
        this.displayName = displayName;
    }
    ServiceType(String fullName, String displayName, String shortName, String unit) {
        this.fullName = fullName;
        this.displayName = displayName;
        this.shortName = shortName;
        this.unit = unit;
    }
    /**
     * Switches on name(), so renaming a constant breaks the mapping. Only Picture, Video, Voice
     * and Document map; for example, Video.delete() returns DeleteVideo, while
     * WeixinMessage.delete() or DeletePicture.delete() throws IllegalStateException naming the
     * constant.
     */
    public ServiceType delete() {
        switch (name()) {
            case "Picture": return DeletePicture;
            case "Video": return DeleteVideo;
            case "Voice": return DeleteVoice;
            case "Document": return DeleteDocument;
        }
        throw new IllegalStateException("Unexpected value: " + name());
    }
    public String getDisplayName() {
        return displayName;
    }
    public String getFullName() {
        return fullName;
    }
    public String getShortName() {
        return shortName;
    }
    public String getUnit() {
        return unit;
    }
}
