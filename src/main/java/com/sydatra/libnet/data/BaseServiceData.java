/*
 * Data holder for a parsed response with two helpers: isPerfectRight compares code with the
 * success constant, and toString writes the three fields back out as a JSON object.
 */
package com.sydatra.libnet.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Every server response, as MyGsonConverterFactory reads it: the body's "code", "message" and
 * "data". A body that could not be read leaves all three null.
 */
public class BaseServiceData {

    /**
     * The one code the server sends when a call succeeded.
     */
    private static final String SUCCESS_CODE = "20000";

    private String code;
    /**
     * Holds the body's "message" value; toString writes it back under that key.
     */
    private String msg;
    private JsonElement data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    /**
     * True only when the server answered with the success code.
     */
    public boolean isPerfectRight() {
        // Called on the constant, so a null code gives false instead of throwing.
        return SUCCESS_CODE.equals(code);
    }

    /**
     * The response again as JSON, with the server's key names.
     */
    @Override
    public String toString() {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", msg);
        json.add("data", data);
        return json.toString();
    }
}
