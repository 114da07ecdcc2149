// Stand-in for Bytedance AppLog's RangersHttpException, called here com.bytedance.applog.u1.b:
// the failure that the network client interface u1.a_2 declares.
package com.bytedance.applog.u1;

public class b extends Exception {
}
