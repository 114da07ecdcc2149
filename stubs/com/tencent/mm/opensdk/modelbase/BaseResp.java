// Stand-in for the WeChat OpenSDK's BaseResp (com.tencent.mm.opensdk.modelbase): the WeChat app's
// answer to a request; errCode 0 is success, -2 cancelled by the user.
package com.tencent.mm.opensdk.modelbase;

/**
 * Only errCode here; the OpenSDK's BaseResp also holds errStr, transaction and openId.
 */
public abstract class BaseResp {

    public int errCode;
}
