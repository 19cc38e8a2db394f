/*
 * Backend stand-in, login area (f_login's LogInApiServices): the system config the login page asks for,
 * SMS codes (logged here in place of a text message), login by code or password, and the choice of clinic.
 * State: users (phone, password as MD5 hex, storeIds, currentStoreId once a clinic is chosen), stores
 * (name, address, state 1 opened / 0 not) and sysConfig (item -> value; file links relative to the server).
 */
package com.sydatra.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoginApi {
    /** phone -> the SMS code issued last, until it is used */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    static void register(BackendServer backend) {
        backend.open("common/getSysConfigByItems", call -> {
            JsonObject config = backend.state.getAsJsonObject("sysConfig");
            Map<String, String> items = new LinkedHashMap<>();
            for (String item : call.require("configItems", "no config items").split(",")) {
                JsonElement value = config.get(item.trim());
                if (value == null) continue;
                String v = value.getAsString();
                items.put(item.trim(), v.startsWith("files/") ? backend.baseUrl() + v : v);
            }
            return items;
        });

        backend.open("auth/sendSmsCode", call -> {
            String phone = call.require("phone", "请输入手机号");
            known(backend, phone);
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(phone, code);
            System.out.println("[backend] SMS to " + phone + ": your login code is " + code);
            return new BackendServer.Reply("验证码已发送", null);
        });

        backend.open("auth/login/v100", call -> {
            String phone = call.require("phone", "请输入手机号");
            JsonObject user = known(backend, phone);
            String secret = call.require("secret", "请输入验证码或密码");
            int type = call.integer("type", 0);
            if (type == 0) {
                if (!secret.equals(codes.get(phone))) throw new BackendServer.ApiError(BackendServer.REFUSED, "验证码错误");
                codes.remove(phone);
            } else if (type == 1) {
                if (!secret.equals(user.get("password").getAsString())) {
                    throw new BackendServer.ApiError(BackendServer.REFUSED, "密码错误");
                }
            } else {
                throw new BackendServer.ApiError(BackendServer.REFUSED, "不支持的登录方式");
            }
            List<Integer> storeIds = storeIds(user);
            if (storeIds.isEmpty()) throw new BackendServer.ApiError(BackendServer.REFUSED, "该账号未关联门店");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", backend.issueToken(phone));
            data.put("userId", user.get("id").getAsInt());
            // One clinic: logged in to it at once. Several: the doctor chooses one (loginAs).
            if (storeIds.size() == 1) {
                user.addProperty("currentStoreId", storeIds.get(0));
                data.put("loginState", 0);
                data.put("storeId", storeIds.get(0));
            } else {
                data.put("loginState", 1);
                data.put("storeId", null);
            }
            return data;
        });

        backend.secured("auth/getStoresForLogin/v100", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : storeIds(call.user)) {
                JsonObject store = store(backend, id);
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("storeId", id);
                s.put("fullName", store.get("name").getAsString());
                s.put("address", store.get("address").getAsString());
                s.put("state", store.get("state").getAsInt());
                list.add(s);
            }
            return list;
        });

        backend.secured("auth/loginAs/v100", call -> {
            int storeId = call.integer("selectedStoreId", -1);
            if (!storeIds(call.user).contains(storeId)) throw new BackendServer.ApiError(BackendServer.REFUSED, "无权登录该门店");
            call.user.addProperty("currentStoreId", storeId);
            return new BackendServer.Reply("已切换到" + store(backend, storeId).get("name").getAsString(), null);
        });
    }

    private static JsonObject known(BackendServer backend, String phone) {
        JsonObject user = backend.user(phone);
        if (user == null) throw new BackendServer.ApiError(BackendServer.REFUSED, "该手机号未注册");
        return user;
    }

    private static List<Integer> storeIds(JsonObject user) {
        List<Integer> ids = new ArrayList<>();
        user.getAsJsonArray("storeIds").forEach(e -> ids.add(e.getAsInt()));
        return ids;
    }

    private static JsonObject store(BackendServer backend, int id) {
        for (JsonElement s : backend.state.getAsJsonArray("stores")) {
            if (s.getAsJsonObject().get("id").getAsInt() == id) return s.getAsJsonObject();
        }
        throw new BackendServer.ApiError(BackendServer.REFUSED, "门店不存在");
    }
}
