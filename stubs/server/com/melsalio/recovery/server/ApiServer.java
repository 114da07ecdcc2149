/*
 * Each request runs through handle, which lower-cases header names and keeps only their first
 * value, merges the form body with the query string (query keys win), strips whitespace from
 * request_data, Base64-decodes it, and parses it leniently into a JSON object. That object is
 * empty when any of these steps fails. Under the server's lock, handle records the Request, then
 * answers with the APK or cashier page by name, or else with the JSON from answer. A null from
 * answer becomes a 404 envelope with status 0, and a RuntimeException becomes a 500 carrying its
 * text. All in-memory state is read and changed only under that same lock.
 */
package com.melsalio.recovery.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend and the two outside pay gateways, for tests and AppRun: a small
 * HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers by the last path segment.
 * <pre>
 * ApiServer server = ApiServer.start(); // free port; sets the system property api.base to it
 * ...                                   // the app's requests now reach this server
 * server.markPaid(orderNo);             // the only way an order becomes paid (status 2)
 * server.requests() / server.last("product_leave_tip")  // what arrived, decoded (Request)
 * server.orders(), devices(), trials(), feedback()       // the in-memory state
 * server.stop();                        // also clears api.base
 * </pre>
 * App endpoints answer {"status":2,"message":"success","result":...}. Static content comes from the
 * data files beside this class: webset.json (texts per act_type), app_info.json (app version),
 * products.json (products with specs, the leave tip), pay_settings.json, recovery.apk (update
 * download). Tests may change appInfo and paySettings. Orders stay unpaid unless markPaid is called.
 */
public class ApiServer {

    /** One request as the server saw it: request_data decoded, and whether its sign checks out. */
    public static final class Request {
        public final String endpoint;
        public final Map<String, String> headers;
        public final Map<String, String> form;
        public final String data;
        public final JsonObject json;
        public final boolean signOk;

        Request(String endpoint, Map<String, String> headers, Map<String, String> form, String data, JsonObject json) {
            this.endpoint = endpoint;
            this.headers = headers;
            this.form = form;
            this.data = data;
            this.json = json;
            this.signOk = data != null && md5("clientid=" + headers.get("clientid") + "&request_data=" + data
                    + "&source=" + headers.get("source") + "&timestamp=" + headers.get("timestamp")
                    + "&version=" + headers.get("version")).equals(headers.get("sign"));
        }
    }

    public final JsonObject appInfo = load("app_info.json").getAsJsonObject();
    public final JsonArray paySettings = load("pay_settings.json").getAsJsonArray();
    private final JsonObject webset = load("webset.json").getAsJsonObject();
    private final JsonObject catalogue = load("products.json").getAsJsonObject();

    private final List<Request> requests = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, Integer> trials = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();

    private final HttpServer server;
    private final String base;

    private ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
    }

    public static ApiServer start() throws IOException {
        ApiServer apiServer = new ApiServer();
        apiServer.server.start();
        System.setProperty("api.base", apiServer.base);
        return apiServer;
    }

    public void stop() {
        System.clearProperty("api.base");
        server.stop(0);
    }

    public String baseUrl() {
        return base;
    }

    public synchronized void markPaid(String orderNo) {
        JsonObject order = orderByNo(orderNo);
        order.addProperty("order_status", 2);
        order.addProperty("pay_time", now());
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to the endpoint, or null. */
    public synchronized Request last(String endpoint) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).endpoint.equals(endpoint)) {
                return requests.get(i);
            }
        }
        return null;
    }

    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized Map<String, JsonObject> devices() {
        return new LinkedHashMap<>(devices);
    }

    /** Trial files used, keyed "device_id/product_id". */
    public synchronized Map<String, Integer> trials() {
        return new LinkedHashMap<>(trials);
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form.putAll(parseForm(query));
        }
        String data = null;
        try {
            String packed = form.get("request_data").replaceAll("\\s", "");
            data = new String(Base64.getMimeDecoder().decode(packed), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            // no request_data, or not Base64: the endpoint answers from its defaults
        }
        JsonObject json = parseLenient(data);
        byte[] answer;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (this) {
            requests.add(new Request(endpoint, headers, form, data, json));
            if (endpoint.equals("recovery.apk")) {
                answer = readAll(ApiServer.class.getResourceAsStream("recovery.apk"));
                type = "application/vnd.android.package-archive";
            } else if (endpoint.equals("cashier.html")) {
                // Nothing on this cashier page pays, unlike a pay service's real cashier: it only
                // shows the order number as waiting, and the order stays at status 1 until
                // markPaid.
                answer = ("<html><body><p>订单 " + form.get("order_no") + " 待支付</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                JsonElement reply;
                try {
                    reply = answer(endpoint, json, form);
                    if (reply == null) {
                        status = 404;
                        reply = envelope(0, "not found", null);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    reply = envelope(0, e.toString(), null);
                }
                answer = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private JsonElement answer(String endpoint, JsonObject in, Map<String, String> form) {
        String deviceId = str(in, "device_id");
        JsonObject result = new JsonObject();
        switch (endpoint) {
            case "get_webset": {
                JsonObject info = new JsonObject();
                info.addProperty("act_type", str(in, "act_type"));
                info.addProperty("content", webset.has(str(in, "act_type")) ? webset.get(str(in, "act_type")).getAsString() : "");
                result.add("info", info);
                return ok(result);
            }
            case "app_info":
                JsonObject version = appInfo.deepCopy();
                version.addProperty("download_url", base + "/download/recovery.apk");
                return ok(version);
            case "get_user_info": {
                JsonObject device = device(deviceId);
                for (String key : new String[]{"imei", "imei2", "oaid", "mac", "ipv6", "device_model", "pkg_name", "pkg_version", "promote_vid"}) {
                    device.addProperty(key, str(in, key));
                }
                result.add("info", device.deepCopy());
                return ok(result);
            }
            case "update_user_info":
                JsonObject user = device(deviceId);
                user.addProperty("mobile", str(in, "user_phone"));
                user.addProperty("qq", str(in, "user_qq"));
                return ok(result);
            case "product_list": {
                JsonArray list = new JsonArray();
                for (JsonElement element : products()) {
                    JsonObject product = element.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"product_id", "product_code", "product_name", "product_img"}) {
                        item.add(key, product.get(key));
                    }
                    int used = trials.getOrDefault(deviceId + "/" + product.get("product_id").getAsInt(), 0);
                    item.addProperty("test_num", Math.max(0, product.get("test_num").getAsInt() - used));
                    list.add(item);
                }
                result.add("data_list", list);
                return ok(result);
            }
            case "product_detail": {
                JsonObject product = product(num(in, "product_id"));
                JsonObject info = new JsonObject();
                info.addProperty("content", "");
                info.addProperty("content_tip", "");
                if (product != null) {
                    info = product.getAsJsonObject("info").deepCopy();
                    for (String key : new String[]{"product_id", "product_code", "product_name", "product_img"}) {
                        info.add(key, product.get(key));
                    }
                }
                result.add("info", info);
                result.add("spec_list", product != null ? product.get("spec_list") : new JsonArray());
                result.add("buy_user_list", new JsonArray());
                return ok(result);
            }
            case "product_leave_tip":
                result.add("leave_tip", catalogue.get("leave_tip"));
                return ok(result);
            case "create_product_trial": {
                String key = deviceId + "/" + num(in, "product_id");
                trials.put(key, trials.getOrDefault(key, 0) + num(in, "test_num"));
                result.addProperty("product_id", num(in, "product_id"));
                result.addProperty("test_num", trials.get(key));
                return ok(result);
            }
            case "product_vip_order_check": {
                JsonObject paid = null;
                for (JsonObject order : orders) {
                    if (order.get("device_id").getAsString().equals(deviceId)
                            && order.get("product_id").getAsInt() == num(in, "product_id")
                            && order.get("order_status").getAsInt() == 2) {
                        paid = order;
                    }
                }
                result.addProperty("hasValidVipOrder", paid != null);
                result.addProperty("order_id", paid != null ? paid.get("order_id").getAsInt() : 0);
                result.addProperty("order_no", paid != null ? paid.get("order_no").getAsString() : "");
                // The contacts the device left through update_user_info; its second one is QQ.
                JsonObject contact = devices.getOrDefault(deviceId, new JsonObject());
                result.addProperty("mobile", str(contact, "mobile"));
                result.addProperty("wechat", str(contact, "qq"));
                return ok(result);
            }
            case "order_list": {
                List<JsonObject> mine = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).get("device_id").getAsString().equals(deviceId)) {
                        mine.add(orders.get(i));
                    }
                }
                int page = Math.max(1, num(in, "page_num"));
                int perPage = num(in, "per_page") > 0 ? num(in, "per_page") : 10;
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) {
                    list.add(mine.get(i).deepCopy());
                }
                JsonObject pages = new JsonObject();
                pages.addProperty("current_page", page);
                pages.addProperty("total_num", mine.size());
                pages.addProperty("total_page", (mine.size() + perPage - 1) / perPage);
                result.add("data_list", list);
                result.add("page_mes", pages);
                return ok(result);
            }
            case "order_detail": {
                JsonObject order = null;
                for (JsonObject candidate : orders) {
                    if (candidate.get("order_id").getAsInt() == num(in, "order_id")) {
                        order = candidate;
                    }
                }
                if (order == null) {
                    return envelope(0, "订单不存在", null);
                }
                result.add("info", order.deepCopy());
                return ok(result);
            }
            case "pay_settings":
                return ok(paySettings.deepCopy());
            case "create_order":
                return createOrder(deviceId, num(in, "product_spec_id"), num(in, "pay_type"));
            case "order_pay_act_code":
                for (JsonObject order : orders) {
                    if (order.get("order_id").getAsInt() == num(in, "order_id")) {
                        order.getAsJsonArray("pay_codes").add(str(in, "pay_act_code"));
                    }
                }
                return ok(result);
            case "check_order": {
                JsonObject order = orderByNo(str(in, "order_no"));
                JsonObject info = new JsonObject();
                info.addProperty("order_no", str(in, "order_no"));
                info.addProperty("order_status", order != null ? order.get("order_status").getAsInt() : 1);
                info.add("order_money", order != null ? order.get("order_money") : new JsonPrimitive("0"));
                result.add("info", info);
                return ok(result);
            }
            case "user_message": {
                JsonObject message = in.deepCopy();
                message.addProperty("time", now());
                feedback.add(message);
                return ok(result);
            }
            case "put.htm":
                result.addProperty("success", true);
                return result;
            case "do.html": {
                result.addProperty("errcode", 0);
                result.addProperty("errmsg", "success");
                result.addProperty("url", base + "/payment/cashier.html?order_no=" + form.get("trade_order_id"));
                return result;
            }
            case "mapi.php": {
                result.addProperty("code", 1);
                result.addProperty("trade_no", form.get("out_trade_no"));
                result.addProperty("payurl", encode("weixin://wxpay/bizpayurl?pr=" + form.get("out_trade_no")));
                return result;
            }
            default:
                return null;
        }
    }

    /** A new unpaid order for the spec, with the pay_pre its pay_type's channel reads. */
    private JsonElement createOrder(String deviceId, int specId, int payType) {
        JsonObject product = null;
        JsonObject spec = null;
        for (JsonElement element : products()) {
            for (JsonElement specElement : element.getAsJsonObject().getAsJsonArray("spec_list")) {
                if (specElement.getAsJsonObject().get("spec_id").getAsInt() == specId) {
                    product = element.getAsJsonObject();
                    spec = specElement.getAsJsonObject();
                }
            }
        }
        if (spec == null) {
            return envelope(0, "规格不存在", null);
        }
        int orderId = orders.size() + 1;
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", orderId);
        String money = spec.get("spec_price_buy").getAsString();
        String name = product.get("product_name").getAsString() + "-" + spec.get("spec_name").getAsString();
        JsonObject device = devices.get(deviceId);
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("order_id", orderId);
        order.addProperty("order_no", orderNo);
        order.addProperty("device_id", deviceId);
        order.addProperty("user_id", device != null && device.has("user_id") ? device.get("user_id").getAsInt() : 0);
        order.add("product_id", product.get("product_id"));
        order.add("product_name", product.get("product_name"));
        order.add("product_img", product.get("product_img"));
        order.addProperty("product_spec_id", specId);
        order.add("product_spec_name", spec.get("spec_name"));
        order.addProperty("pay_type", payType);
        order.addProperty("order_name", name);
        order.addProperty("order_money", money);
        order.addProperty("order_status", 1);
        order.addProperty("create_time", now());
        order.add("pay_codes", new JsonArray());
        orders.add(order);

        JsonObject info = new JsonObject();
        info.addProperty("order_id", orderId);
        info.addProperty("order_no", orderNo);
        info.addProperty("order_money", money);
        info.addProperty("order_name", name);
        JsonObject pre = new JsonObject();
        JsonElement payPre = pre;
        String notifyUrl = base + "/payment/notify";
        long seconds = System.currentTimeMillis() / 1000;
        // In every case the sign or hash is only the MD5 of the order number. The pay services
        // instead sign the parameters with a merchant key, so anything that checks a real
        // signature rejects these.
        switch (payType) {
            case 1:
                payPre = new JsonPrimitive("out_trade_no=" + orderNo + "&total_amount=" + money + "&subject=" + name);
                break;
            case 2:
                pre.addProperty("appid", "wx0000000000000000");
                pre.addProperty("mch_id", "1000000000");
                pre.addProperty("prepay_id", "wx" + orderNo);
                pre.addProperty("nonce_str", orderNo);
                pre.addProperty("timestamp", String.valueOf(seconds));
                pre.addProperty("sign", md5(orderNo));
                break;
            case 3:
                pre.addProperty("appid", "201906000000");
                pre.addProperty("version", "1.1");
                pre.addProperty("trade_order_id", orderNo);
                pre.addProperty("total_fee", money);
                pre.addProperty("title", name);
                pre.addProperty("time", seconds);
                pre.addProperty("notify_url", notifyUrl);
                pre.addProperty("nonce_str", orderNo);
                pre.addProperty("hash", md5(orderNo));
                pre.addProperty("wap_url", base);
                pre.addProperty("wap_name", "数据恢复");
                pre.addProperty("type", "WAP");
                break;
            case 4:
                JsonObject gogo = new JsonObject();
                gogo.addProperty("date", System.currentTimeMillis());
                gogo.addProperty("orderId", orderNo);
                gogo.addProperty("payId", orderNo);
                gogo.addProperty("payType", 1);
                gogo.addProperty("payUrl", "weixin://wxpay/bizpayurl?pr=" + orderNo);
                gogo.addProperty("price", money);
                gogo.addProperty("reallyPrice", money);
                gogo.addProperty("timeOut", 5);
                pre.addProperty("data", gogo.toString());
                break;
            case 5:
                pre.addProperty("url", encode("weixin://wxpay/bizpayurl?pr=" + orderNo));
                pre.addProperty("src", "");
                pre.addProperty("price", money);
                pre.addProperty("order_id", orderNo);
                pre.addProperty("timeout", 300);
                break;
            case 6:
                pre.addProperty("pid", 1001);
                pre.addProperty("type", "wxpay");
                pre.addProperty("out_trade_no", orderNo);
                pre.addProperty("notify_url", notifyUrl);
                pre.addProperty("name", name);
                pre.addProperty("money", money);
                pre.addProperty("clientip", "127.0.0.1");
                pre.addProperty("param", "");
                pre.addProperty("sign", md5(orderNo));
                pre.addProperty("device", "mobile");
                pre.addProperty("sign_type", "MD5");
                break;
            default:
                JsonObject expend = new JsonObject();
                expend.addProperty("pay_info", encode("https://qr.alipay.com/" + orderNo));
                pre.add("expend", expend);
                pre.addProperty("order_no", orderNo);
                break;
        }
        JsonObject result = new JsonObject();
        result.add("order_info", info);
        result.add("pay_pre", payPre);
        return ok(result);
    }

    private JsonObject device(String deviceId) {
        return devices.computeIfAbsent(deviceId, id -> {
            JsonObject device = new JsonObject();
            device.addProperty("user_id", devices.size() + 1);
            device.addProperty("device_id", id);
            return device;
        });
    }

    private JsonArray products() {
        return catalogue.getAsJsonArray("products");
    }

    private JsonObject product(int productId) {
        for (JsonElement element : products()) {
            if (element.getAsJsonObject().get("product_id").getAsInt() == productId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject orderByNo(String orderNo) {
        for (JsonObject order : orders) {
            if (order.get("order_no").getAsString().equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject ok(JsonElement result) {
        return envelope(2, "success", result);
    }

    private static JsonObject envelope(int status, String message, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        if (result != null) {
            reply.add("result", result);
        }
        return reply;
    }

    /** The app writes its JSON by hand: numbers may be quoted, codes unquoted, null as "null". */
    private static JsonObject parseLenient(String data) {
        try {
            JsonElement element = JsonParser.parseString(data == null ? "{}" : data);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject in, String key) {
        JsonElement value = in.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static int num(JsonObject in, String key) {
        try {
            return Integer.parseInt(str(in, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement load(String name) {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
