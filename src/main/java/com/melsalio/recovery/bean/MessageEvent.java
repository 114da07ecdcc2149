/*
 * Immutable text payload for events; receivers read it back with getMsg.
 */
package com.melsalio.recovery.bean;

/**
 * An event that carries one message text. mMsg is set once in the constructor and has no setter.
 */
public class MessageEvent {

    private String mMsg;

    public MessageEvent(String msg){
        mMsg = msg;
    }

    public String getMsg(){
        return mMsg;
    }
}
