/*
 * Backend stand-in: one cart per user (GpShoppingCartUtil). The cart holds tests, each under a lab (brand);
 * one lab at a time is the cart's current lab, the one checked out. Adding puts tests under the lab the app
 * names (a test that lab doesn't offer stays in as invalid); switching lab says so; deleting keeps exactly the
 * ids the app sends; the list groups the tests by lab with each group's total, marking invalid tests and
 * tests that share test items (repeated); the repeated pairs are listed too.
 */
package com.sydatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.sydatra.backend.CatalogueApi.m;
import static com.sydatra.backend.CatalogueApi.str;

public class CartApi {
    /** The app shows its own hint (dr5_shopping_cart_tips2) for exactly this message. */
    public static final String CART_FULL = "购物车已满";

    static void register(BackendServer backend) {
        backend.secured("shoppingCart/list/v100", call -> list(backend, cart(backend, call)));
        backend.secured("shoppingCart/add/v100", call -> {
            JsonObject cart = cart(backend, call);
            JsonArray entries = cart.getAsJsonArray("entries");
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : call.body.getAsJsonArray("baseProductIdList")) ids.add((int) e.getAsDouble());
            if (ids.isEmpty()) throw new BackendServer.ApiError(CatalogueApi.REFUSED_QUIET, "请选择项目");
            int brandId = call.integer("nowBrandId", 0);
            if (brandId == 0) brandId = CatalogueApi.productBrands(CatalogueApi.product(backend, ids.get(0))).get(0);
            int added = 0;
            for (int id : ids) if (!inCart(entries, id, brandId)) added++;
            int limit = CatalogueApi.cat(backend).get("cartLimit").getAsInt();
            if (entries.size() + added > limit) throw new BackendServer.ApiError(CatalogueApi.REFUSED_QUIET, CART_FULL);
            for (int id : ids) {
                CatalogueApi.product(backend, id);
                // a test is in the cart once: adding it under another lab moves it there
                remove(entries, id);
                JsonObject entry = new JsonObject();
                entry.addProperty("baseProductId", id);
                entry.addProperty("brandId", brandId);
                entries.add(entry);
            }
            if (cart.get("brandId").getAsInt() == 0 || !hasBrand(entries, cart.get("brandId").getAsInt())) cart.addProperty("brandId", brandId);
            return new BackendServer.Reply(ids.size() == 1 ? "已加入购物车" : "已将" + ids.size() + "个项目加入购物车", null);
        });
        backend.secured("shoppingCart/changeBrandId/v100", call -> {
            int brandId = call.integer("id", 0);
            if (CatalogueApi.find(CatalogueApi.cat(backend).getAsJsonArray("labs"), brandId) == null) {
                throw new BackendServer.ApiError(CatalogueApi.REFUSED_QUIET, "实验室不存在");
            }
            cart(backend, call).addProperty("brandId", brandId);
            return new BackendServer.Reply("购物车已切换为" + CatalogueApi.labName(backend, brandId), null);
        });
        backend.secured("shoppingCart/deleteList/v100", call -> {
            JsonObject cart = cart(backend, call);
            Set<Integer> keep = new HashSet<>();
            for (JsonElement e : call.body.getAsJsonArray("baseProductIdList")) keep.add(Integer.parseInt(e.getAsString().trim()));
            JsonArray entries = cart.getAsJsonArray("entries");
            for (int i = entries.size() - 1; i >= 0; i--) {
                if (!keep.contains(entries.get(i).getAsJsonObject().get("baseProductId").getAsInt())) entries.remove(i);
            }
            if (entries.isEmpty()) cart.addProperty("brandId", 0);
            else if (!hasBrand(entries, cart.get("brandId").getAsInt())) cart.addProperty("brandId", entries.get(0).getAsJsonObject().get("brandId").getAsInt());
            return null;
        });
        backend.secured("shoppingCart/checkShoppingCart/v100", call -> {
            JsonObject cart = cart(backend, call);
            List<JsonObject> group = new ArrayList<>();
            for (JsonElement e : cart.getAsJsonArray("entries")) {
                JsonObject entry = e.getAsJsonObject();
                if (entry.get("brandId").getAsInt() == cart.get("brandId").getAsInt() && offer(backend, entry) != null) group.add(entry);
            }
            List<Object> pairs = new ArrayList<>();
            for (int i = 0; i < group.size(); i++) {
                for (int j = i + 1; j < group.size(); j++) {
                    List<Object> shared = new ArrayList<>();
                    for (int itemId : sharedItems(offer(backend, group.get(i)), offer(backend, group.get(j)))) {
                        JsonObject item = CatalogueApi.find(CatalogueApi.cat(backend).getAsJsonArray("items"), itemId);
                        shared.add(m("itemId", itemId, "itemName", str(item, "itemName")));
                    }
                    if (!shared.isEmpty()) {
                        pairs.add(m("baseProductName1", name(backend, group.get(i)), "baseProductName2", name(backend, group.get(j)), "itemList", shared));
                    }
                }
            }
            return pairs;
        });
    }

    /** The cart of the user a call belongs to: {"brandId": current lab or 0, "entries": [{baseProductId, brandId}]}. */
    static JsonObject cart(BackendServer backend, BackendServer.Call call) {
        return CatalogueApi.user(backend, call).getAsJsonObject("cart");
    }

    static boolean inCart(JsonObject userState, int baseProductId) {
        for (JsonElement e : userState.getAsJsonObject("cart").getAsJsonArray("entries")) {
            if (e.getAsJsonObject().get("baseProductId").getAsInt() == baseProductId) return true;
        }
        return false;
    }

    static Map<String, Object> list(BackendServer backend, JsonObject cart) {
        Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement e : cart.getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject();
            groups.computeIfAbsent(entry.get("brandId").getAsInt(), k -> new ArrayList<>()).add(entry);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet()) {
            double total = 0;
            List<Object> rows = new ArrayList<>();
            for (JsonObject entry : g.getValue()) {
                JsonObject p = CatalogueApi.product(backend, entry.get("baseProductId").getAsInt());
                JsonObject o = offer(backend, entry);
                boolean invalid = o == null || o.get("state").getAsInt() == 0;
                boolean repeated = false;
                if (!invalid) {
                    for (JsonObject other : g.getValue()) {
                        JsonObject oo = offer(backend, other);
                        if (other != entry && oo != null && !sharedItems(o, oo).isEmpty()) repeated = true;
                    }
                    total += o.get("price").getAsDouble();
                }
                int id = p.get("id").getAsInt();
                rows.add(m("baseProductId", id, "productId", id * 10 + g.getKey(), "brandId", g.getKey(),
                        "productState", invalid ? 1 : repeated ? 2 : 0, "repetitiveItem", !invalid && repeated ? 1 : 0,
                        "baseProductName", str(p, "productName"), "suggestPrice", o == null ? 0 : o.get("price").getAsDouble(),
                        "reportDuration", o == null ? "" : str(o, "reportDuration"), "sexLimit", p.get("sexLimit").getAsInt(),
                        "needApply", o == null ? 0 : o.get("needApply").getAsInt(), "attentionNameList", p.get("attentions")));
            }
            out.add(m("brandId", g.getKey(), "brandName", CatalogueApi.labName(backend, g.getKey()), "totalPrice", Math.round(total * 100) / 100.0, "list", rows));
        }
        int brandId = groups.containsKey(cart.get("brandId").getAsInt()) ? cart.get("brandId").getAsInt() : groups.isEmpty() ? 0 : groups.keySet().iterator().next();
        return m("shoppingCartBrandId", brandId, "appCartList", out);
    }

    private static JsonObject offer(BackendServer backend, JsonObject entry) {
        return CatalogueApi.offer(CatalogueApi.product(backend, entry.get("baseProductId").getAsInt()), entry.get("brandId").getAsInt());
    }

    private static String name(BackendServer backend, JsonObject entry) {
        return str(CatalogueApi.product(backend, entry.get("baseProductId").getAsInt()), "productName");
    }

    private static List<Integer> sharedItems(JsonObject a, JsonObject b) {
        Set<Integer> items = new HashSet<>();
        for (JsonElement e : a.getAsJsonArray("itemIds")) items.add(e.getAsInt());
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("itemIds")) if (items.contains(e.getAsInt())) out.add(e.getAsInt());
        return out;
    }

    private static boolean inCart(JsonArray entries, int id, int brandId) {
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("baseProductId").getAsInt() == id && o.get("brandId").getAsInt() == brandId) return true;
        }
        return false;
    }

    private static boolean hasBrand(JsonArray entries, int brandId) {
        for (JsonElement e : entries) if (e.getAsJsonObject().get("brandId").getAsInt() == brandId) return true;
        return false;
    }

    private static void remove(JsonArray entries, int id) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).getAsJsonObject().get("baseProductId").getAsInt() == id) entries.remove(i);
        }
    }
}
