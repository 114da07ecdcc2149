// Stand-in for Bytedance AppLog's InitConfig (com.bytedance.applog.InitConfig): the
// application id, channel and logger that AppLog is started with. The reporting
// switches (Z, U, V, W) have nothing to switch in the stand-in.
package com.bytedance.applog;

public class InitConfig {

    final String aid;
    final String channel;
    ILogger logger;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    /**
     * The URI config is ignored, so no report endpoint is chosen as AppLog would.
     */
    public void setUriConfig(int uriConfig) {
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void U(boolean on) {
    }

    public void V(boolean on) {
    }

    public void W(boolean on) {
    }
}
