// Stand-in for Bytedance AppLog's RangersHttpException: the failure that the network client
// interface INetworkClient declares.
package com.bytedance.applog.network;

public class RangersHttpException extends Exception {
}
