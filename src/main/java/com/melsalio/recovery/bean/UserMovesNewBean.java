/*
 * Holds one device's page-visit record for a package: a device id, a package name and a list of
 * behaviors. Each behavior is one page visit, with its enter and leave time strings, the visited
 * path list and the click events seen on that page. Callers fill a behavior through its setters
 * and then call expire, which turns the two time strings into a stay length through
 * TimeUtils.diffMillis. expire_time stays 0 until expire is called.
 */
package com.melsalio.recovery.bean;

import com.melsalio.recovery.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class UserMovesNewBean {
   String  device_id;
   String   pkg_name;
   List<UserMovesBeans> behaviors;

    public List<UserMovesBeans> getBehaviors() {
        return behaviors;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public void setBehaviors(List<UserMovesBeans> behaviors) {
        this.behaviors = behaviors;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    //   行为
     public static class UserMovesBeans {
       /**
        * enter_time and left_time are kept as strings, and expire reads both, so both must be set
        * before it is called.
        */
       String  enter_time,current_page,left_time ;   //enter_time 进入页面时间   current_page当前页面  left_time 离开页面时间   expire_time 停留时间
        long expire_time;
        List<String> path;

        /**
         * Overwrites expire_time on each call, so changing either time afterwards needs another
         * call to keep the stored stay length current.
         */
        public void expire (){
            setExpire_time(TimeUtils.diffMillis(enter_time,left_time));
        }

        public String getCurrent_page() {
            return current_page;
        }

        public String getEnter_time() {
            return enter_time;
        }

        public long getExpire_time() {
            return expire_time;
        }

        public String getLeft_time() {
            return left_time;
        }

        public List<ClickEvent> getList() {
            return list;
        }

        /**
         * Starts as an empty list, so getList returns null only after setList(null); path has no
         * such default and stays null until setPath is called.
         */
        List<ClickEvent> list=new ArrayList<>();

        //    点击事件
        public static class ClickEvent{
            String clickName  ;

            public String getClickName() {
                return clickName;
            }

            public void setClickName(String clickName) {
                this.clickName = clickName;
            }
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setEnter_time(String enter_time) {
            this.enter_time = enter_time;
        }

        public void setExpire_time(long expire_time) {
            this.expire_time = expire_time;
        }

        public void setLeft_time(String left_time) {
            this.left_time = left_time;
        }

        public void setList(List<ClickEvent> list) {
            this.list = list;
        }

        public void setPath(List<String> path) {
            this.path = path;
        }

        public List<String> getPath() {
            return path;
        }
    }

}
