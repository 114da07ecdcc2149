/*
 * Fixed set of file source categories, each with a display label. setDoc changes that label for
 * every user of the constant, since enum constants are shared singletons.
 */
package com.melsalio.recovery.bean;

public enum FileEnum {
    ALL("全部"),CACHE("缓存"),WEIXIN("微信"),QQ("QQ"),SHORT_VIDEO("短视频"),AUDIO("录音"),DINGDING("钉钉"),
    FEISHU("飞书"),
    OTHERS("其他");

    private String doc;
    FileEnum(String str){
        this.doc = str;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }
}
