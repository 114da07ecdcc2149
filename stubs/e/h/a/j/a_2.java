// Stand-in for OkGo 3's com.lzy.okgo.model.HttpHeaders (obfuscated as e.h.a.j.a_2): header names
// and values in the order they were put.
package e.h.a.j;

import java.util.LinkedHashMap;

public class a_2 extends LinkedHashMap<String, String> {

    /** put(String, String) */
    public void l(String key, String value) {
        put(key, value);
    }
}
