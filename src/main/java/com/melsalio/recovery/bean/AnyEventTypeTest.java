package com.melsalio.recovery.bean;

/**
 * mMsg is set once in the constructor and has no setter.
 */
public class AnyEventTypeTest {

    private String mMsg;

    public AnyEventTypeTest(String msg){
        mMsg = msg;
    }

    public String getMsg(){
        return mMsg;
    }
}
