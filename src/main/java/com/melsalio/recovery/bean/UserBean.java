/*
 * Gson model of get_user_info; UserStore parses the saved JSON back into it.
 */
package com.melsalio.recovery.bean;

/**
 * The result of get_user_info: {"info":{...}}, the device's record as the server keeps it.
 */
public class UserBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * Boxed, so a missing user_id stays null rather than 0; absent imei2 or oaid stay null as
         * well.
         */
        private Integer user_id;
        private String imei;
        private String imei2;
        private String oaid;

        public Integer getUser_id() {
            return user_id;
        }

        public String getImei() {
            return imei;
        }

        public String getImei2() {
            return imei2;
        }

        public String getOaid() {
            return oaid;
        }
    }
}
