// Stand-in for Bytedance AppLog's ILogger: the log sink that InitConfig is given.
package com.bytedance.applog;

public interface ILogger {

    void log(String message, Throwable throwable);
}
