/*
 * Records one visit to an activity: the names of the current, previous and next activities, the
 * enter and leave times as strings, and the click events that happened there. Each ClickEvent can
 * hold a list of further UserMovesBean entries, so visits nest into a tree. expire() derives
 * expire_time from the two time strings through TimeUtils.diffMillis, so both must be set before
 * it is called.
 */
package com.melsalio.recovery.bean;

import com.melsalio.recovery.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserMovesBean {

    /**
     * Starts as an empty ArrayList, so getList returns a list that can be added to directly;
     * setList replaces it, including with null.
     */
    List<ClickEvent> list = new ArrayList<>();

    public static class ClickEvent{
        String clickName;
        String nextActivityName;
        /**
         * Child visits reached from this click, which form the nested structure; null until
         * setListItem runs.
         */
        List<UserMovesBean> listItem;

        public String getClickName() {
            return clickName;
        }

        public List<UserMovesBean> getListItem() {
            return listItem;
        }

        public String getNextActivityName() {
            return nextActivityName;
        }

        public void setClickName(String clickName) {
            this.clickName = clickName;
        }

        public void setListItem(List<UserMovesBean> listItem) {
            this.listItem = listItem;
        }

        public void setNextActivityName(String nextActivityName) {
            this.nextActivityName = nextActivityName;
        }
    }

    String nextActivityName;
    String activityName;
    /**
     * Raw Map types give no compile-time checking of keys or values, so readers must cast the
     * entries themselves.
     */
    Map activityMap;
    Map operation;
    String lastOneActivityName;
    String  enter_time;
    /**
     * Primitive long, 0 until expire() or setExpire_time runs.
     */
    long    expire_time;
    String lastPage;
    String left_time;

    /**
     * Passes enter_time first and left_time second; the stored value is whatever diffMillis
     * returns, and how unset or unparsable strings are handled is decided there, not here.
     */
    public void expire(){
        setExpire_time(TimeUtils.diffMillis(enter_time,left_time));
    }

    public Map getActivityMap() {
        return activityMap;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getEnter_time() {
        return enter_time;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public String getLastOneActivityName() {
        return lastOneActivityName;
    }

    public String getLastPage() {
        return lastPage;
    }

    public String getLeft_time() {
        return left_time;
    }

    public List<ClickEvent> getList() {
        return list;
    }

    public String getNextActivityName() {
        return nextActivityName;
    }

    public Map getOperation() {
        return operation;
    }

    public void setActivityMap(Map activityMap) {
        this.activityMap = activityMap;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setEnter_time(String enter_time) {
        this.enter_time = enter_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setLastOneActivityName(String lastOneActivityName) {
        this.lastOneActivityName = lastOneActivityName;
    }

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public void setLeft_time(String left_time) {
        this.left_time = left_time;
    }

    public void setList(List<ClickEvent> list) {
        this.list = list;
    }

    public void setNextActivityName(String nextActivityName) {
        this.nextActivityName = nextActivityName;
    }

    public void setOperation(Map operation) {
        this.operation = operation;
    }
}
