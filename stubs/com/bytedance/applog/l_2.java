// Stand-in for Bytedance AppLog's InitConfig (com.bytedance.applog.InitConfig), called here l_2:
// the application id, channel and logger that AppLog (a_2) is started with. The reporting
// switches (Z, U, V, W) have nothing to switch in the stand-in.
package com.bytedance.applog;

public class l_2 {

    final String aid;
    final String channel;
    ILogger logger;

    public l_2(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void Z(int uriConfig) {
    }

    public void X(ILogger logger) {
        this.logger = logger;
    }

    public void U(boolean on) {
    }

    public void V(boolean on) {
    }

    public void W(boolean on) {
    }
}
