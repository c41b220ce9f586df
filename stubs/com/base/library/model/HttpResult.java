// Stand-in for the base library's HttpResult (com.base.library.model), written from its callers in this app.
package com.base.library.model;

/**
 * Every backend answer: {"code": 200, "msg": "...", "data": ...}. The callers check the code
 * themselves (200 OK, 204 nothing, anything else shows msg).
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
