// Stand-in for OkGo 3's com.lzy.okgo.model.HttpHeaders: header names and values in the order they were put.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {

}
