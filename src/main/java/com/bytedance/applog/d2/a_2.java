package com.bytedance.applog.d2;

/**
 * The index is passed as given; implementers decide which values are valid.
 */
public interface a_2 {

    void a(int index);

    void b();
}
