package cn.jiguang.device;

import java.util.List;
import java.util.Map;

/** A reply of the number lookup: its code, headers and body. */
final class HttpResult {
    final int code;
    final Map<String, List<String>> headers;
    final String body;

    HttpResult(int code, Map<String, List<String>> headers, String body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

}
