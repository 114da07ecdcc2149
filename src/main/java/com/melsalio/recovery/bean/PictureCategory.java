/*
 * Enumerates picture categories, each with a numeric code and a Chinese display label, and maps
 * codes back to constants through valueOf(int).
 */
package com.melsalio.recovery.bean;

public enum PictureCategory {
    Cache(0, "缓存"),
    Album(1, "相册"),
    Weixin(2, "微信"),
    QQ(4, "QQ"),
    AUDIO(5, "录音"),
    DINGDING(6, "钉钉"),
    FEISHU(7, "飞书"),
    Other(8, "其他图片");

    private Integer value = null;
    private String string = null;
    PictureCategory(int value, String string) {
        this.value = value;
        this.string = string;
    }
    public String string() {
        return string;
    }
    public Integer value() {
        return value;
    }
    /**
     * Overloads the built-in valueOf(String). The codes skip 3, so 3 and any unknown code such as
     * 9 return null rather than throwing; for example, valueOf(4) gives QQ while valueOf(3) gives
     * null. A new constant needs a matching case here.
     */
    public static PictureCategory valueOf(int value) {
        switch (value) {
            case 0: return Cache;
            case 1: return Album;
            case 2: return Weixin;
            case 4: return QQ;
            case 5: return AUDIO;
            case 6: return DINGDING;
            case 7: return FEISHU;
            case 8: return Other;
            default: return null;
        }
    }
}
