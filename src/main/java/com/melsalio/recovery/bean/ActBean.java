/*
 * Gson target for get_webset: the text is read through getInfo, which is null when the response
 * has no info object.
 */
package com.melsalio.recovery.bean;

/**
 * The result of get_webset: the text of one act_type, under info.
 */
public class ActBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
