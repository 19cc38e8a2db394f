/*
 * Backend stand-in: the test catalogue (f_test_order). Categories and their tests, each test offered by
 * labs (brands) at their own prices, with its containers and test items; diseases with their symptoms and
 * tests; recommended groups and the user's own groups; hot recommendations; the lab list; search of tests
 * and diseases (filter by lab, sort by price, pages); favourites (toggle, list). Seeded from data.json
 * ("catalogue"); each user's favourites, groups and cart live in "catalogueUsers" (by phone).
 */
package com.sydatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CatalogueApi {
    /** A refusal the app shows nothing for (an empty search keyword). */
    public static final String REFUSED_QUIET = "40001";
    public static final String FAVOR_ON = "收藏成功";
    public static final String FAVOR_OFF = "已取消收藏";

    static void register(BackendServer backend) {
        CartApi.register(backend);
        backend.secured("product/getRelatedCategory/v100", call -> {
            int parentId = call.integer("id", -1);
            List<Object> out = new ArrayList<>();
            for (JsonElement e : cat(backend).getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("parentId").getAsInt() == parentId) out.add(m("id", c.get("id").getAsInt(), "categoryName", str(c, "categoryName")));
            }
            return out;
        });
        backend.secured("product/topSalesProducts/v100", call -> {
            List<JsonObject> all = products(backend);
            all.sort(Comparator.comparingInt((JsonObject p) -> -p.get("sales").getAsInt()));
            List<Object> out = new ArrayList<>();
            for (JsonObject p : all.subList(0, Math.min(call.integer("limit", 5), all.size()))) {
                out.add(m("id", p.get("id").getAsInt(), "productName", str(p, "productName")));
            }
            return out;
        });
        backend.secured("product/getBaseProductCategoryPage/v100", call -> {
            int parentId = call.integer("parentId", -1);
            JsonObject us = user(backend, call);
            List<JsonObject> seconds = new ArrayList<>();
            for (JsonElement e : cat(backend).getAsJsonArray("categories")) {
                if (e.getAsJsonObject().get("parentId").getAsInt() == parentId) seconds.add(e.getAsJsonObject());
            }
            List<Object> out = new ArrayList<>();
            for (JsonObject c : page(seconds, call)) {
                List<Object> list = new ArrayList<>();
                for (JsonObject p : products(backend)) {
                    if (p.get("categoryId").getAsInt() == c.get("id").getAsInt()) list.add(productCard(backend, p, us));
                }
                out.add(m("categoryId", c.get("id").getAsInt(), "categoryName", str(c, "categoryName"), "productList", list));
            }
            return out;
        });
        backend.secured("product/getProductDetail/v100", call -> productDetail(backend, product(backend, call.integer("id", 0)), user(backend, call)));
        backend.secured("product/getContainerDetail/v100", call -> byId(cat(backend).getAsJsonArray("containers"), call.integer("id", 0), "no such container"));
        backend.secured("product/getItemDetail/v100", call -> byId(cat(backend).getAsJsonArray("items"), call.integer("id", 0), "no such test item"));

        backend.secured("favorite/getFavoriteList/v100", call -> {
            JsonObject us = user(backend, call);
            JsonArray fav = us.getAsJsonArray("favorites");
            List<Object> cards = new ArrayList<>();
            for (int i = fav.size() - 1; i >= 0; i--) cards.add(productCard(backend, product(backend, fav.get(i).getAsInt()), us));
            return pageResult(cards, call);
        });
        // the three favourite calls are one toggle: a test not among the favourites is added, else removed
        backend.secured("favorite/andOrCancelBaseProductFavorite/v100", call -> {
            String msg = toggleFavorite(backend, call);
            return new BackendServer.Reply(msg, msg);
        });
        backend.secured("favorite/setFavorite/v100", call -> new BackendServer.Reply(toggleFavorite(backend, call), null));
        backend.secured("favorite/addFavorite/v100", call -> new BackendServer.Reply(toggleFavorite(backend, call), null));

        backend.secured("template/getRecTemplate/v100", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : cat(backend).getAsJsonArray("recommendedGroups")) {
                if (groupMatches(backend, e.getAsJsonObject(), call.string("keyword"))) rows.add(groupRow(backend, e.getAsJsonObject()));
            }
            return pageResult(rows, call);
        });
        backend.secured("template/getMyTemplate/v100", call -> {
            List<Object> rows = new ArrayList<>();
            JsonArray mine = user(backend, call).getAsJsonArray("templates");
            for (int i = mine.size() - 1; i >= 0; i--) {
                if (groupMatches(backend, mine.get(i).getAsJsonObject(), call.string("keyword"))) rows.add(groupRow(backend, mine.get(i).getAsJsonObject()));
            }
            return pageResult(rows, call);
        });
        backend.secured("template/getCombinationDetail/v100", call -> {
            int id = call.integer("id", 0);
            JsonObject g = find(cat(backend).getAsJsonArray("recommendedGroups"), id);
            if (g == null) g = find(user(backend, call).getAsJsonArray("templates"), id);
            if (g == null) throw new BackendServer.ApiError(REFUSED_QUIET, "组合不存在");
            return groupDetail(backend, g);
        });

        backend.secured("disease/getDiseaseDetail/v100", call -> {
            JsonObject d = find(cat(backend).getAsJsonArray("diseases"), call.integer("id", 0));
            if (d == null) throw new BackendServer.ApiError(REFUSED_QUIET, "疾病不存在");
            return diseaseDetail(backend, d);
        });

        backend.secured("search/getLabList/v100", call -> cat(backend).getAsJsonArray("labs"));
        backend.secured("search/getRecommendDataNew/v100", call -> {
            List<Object> adverts = new ArrayList<>();
            for (JsonElement e : cat(backend).getAsJsonArray("adverts")) {
                JsonObject a = e.getAsJsonObject();
                int type = a.get("type").getAsInt(), id = a.get("id").getAsInt();
                if (type == 1) {
                    JsonObject p = product(backend, id);
                    adverts.add(m("id", id, "name", str(p, "productName"), "type", 1, "brandNames", brandNames(backend, productBrands(p))));
                } else {
                    JsonObject g = find(cat(backend).getAsJsonArray("recommendedGroups"), id);
                    adverts.add(m("id", id, "name", str(g, "templateName"), "type", 2, "brandNames", brandNames(backend, groupBrands(backend, g))));
                }
            }
            List<JsonObject> all = products(backend);
            all.sort(Comparator.comparingInt((JsonObject p) -> -p.get("sales").getAsInt()));
            List<Object> top = new ArrayList<>();
            for (JsonObject p : all.subList(0, Math.min(3, all.size()))) {
                top.add(m("id", p.get("id").getAsInt(), "name", str(p, "productName"), "type", 1, "brandNames", brandNames(backend, productBrands(p))));
            }
            return m("advertList", adverts, "topSellerList", top);
        });
        backend.secured("search/getTestProject/v100", call -> {
            String keyword = keyword(call);
            int brandId = call.integer("brandId", -1);
            JsonObject us = user(backend, call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject p : products(backend)) {
                List<Integer> brands = productBrands(p);
                if (!str(p, "productName").toLowerCase().contains(keyword) || (brandId != -1 && !brands.contains(brandId))) continue;
                List<Double> prices = new ArrayList<>();
                for (JsonObject o : offers(p)) prices.add(o.get("price").getAsDouble());
                String sex = String.valueOf(p.get("sexLimit").getAsInt());
                rows.add(m("id", p.get("id").getAsInt(), "name", str(p, "productName"), "description", str(p, "description"), "productType", 1,
                        "cartFlag", CartApi.inCart(us, p.get("id").getAsInt()) ? 1 : 0, "favorite", isFavorite(us, p.get("id").getAsInt()) ? 1 : 0,
                        "attentions", p.get("attentions"), "sexLimit", sex, "minPrice", min(prices), "maxPrice", max(prices),
                        "brandNames", brandNames(backend, brands), "brandIds", brands, "brandList", brandList(backend, brands), "sales", p.get("sales").getAsInt()));
            }
            for (JsonElement e : cat(backend).getAsJsonArray("recommendedGroups")) {
                JsonObject g = e.getAsJsonObject();
                List<Integer> brands = groupBrands(backend, g);
                if (!groupMatches(backend, g, keyword) || (brandId != -1 && !brands.contains(brandId))) continue;
                List<Double> prices = groupPrices(backend, g, brands);
                boolean all = true;
                for (JsonElement id : g.getAsJsonArray("productIds")) all &= CartApi.inCart(us, id.getAsInt());
                rows.add(m("id", g.get("id").getAsInt(), "name", str(g, "templateName"), "description", str(g, "introduction"), "productType", 2,
                        "cartFlag", all ? 1 : 0, "favorite", 0, "attentions", new JsonArray(), "sexLimit", "0", "minPrice", min(prices), "maxPrice", max(prices),
                        "brandNames", brandNames(backend, brands), "brandIds", brands, "brandList", brandList(backend, brands),
                        "detailList", groupDetailList(backend, g), "sales", 0));
            }
            sortByPrice(rows, call.integer("priceOrder", -1));
            return pageResult(new ArrayList<>(rows), call);
        });
        backend.secured("search/getDisease/v100", call -> {
            String keyword = keyword(call);
            int brandId = call.integer("brandId", -1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : cat(backend).getAsJsonArray("diseases")) {
                JsonObject d = e.getAsJsonObject();
                StringBuilder text = new StringBuilder(str(d, "diseaseName") + " " + str(d, "diseaseAlias"));
                List<String> symptoms = new ArrayList<>();
                for (JsonElement s : d.getAsJsonArray("symptoms")) symptoms.add(s.getAsString());
                text.append(' ').append(String.join(" ", symptoms));
                boolean labHasOne = brandId == -1;
                double price = 0;
                List<Object> tests = new ArrayList<>();
                for (JsonElement id : d.getAsJsonArray("productIds")) {
                    JsonObject p = product(backend, id.getAsInt());
                    labHasOne |= productBrands(p).contains(brandId);
                    List<Double> prices = new ArrayList<>();
                    for (JsonObject o : offers(p)) prices.add(o.get("price").getAsDouble());
                    price += min(prices);
                    tests.add(m("id", id.getAsInt(), "baseProductName", str(p, "productName")));
                }
                if (!text.toString().toLowerCase().contains(keyword) || !labHasOne) continue;
                rows.add(m("id", d.get("id").getAsInt(), "diseaseName", str(d, "diseaseName"), "diseaseDescribe", str(d, "diseaseDescribe"),
                        "symptomsNameList", String.join("、", symptoms), "baseProductList", tests, "minPrice", price, "sales", 0));
            }
            sortByPrice(rows, call.integer("priceOrder", -1));
            return pageResult(new ArrayList<>(rows), call);
        });

        // the group's detail page (a web page the app opens)
        backend.file("html", name -> {
            if (!name.startsWith("group-")) return null;
            JsonObject g = find(cat(backend).getAsJsonArray("recommendedGroups"), Integer.parseInt(name.substring(6, name.indexOf('.'))));
            if (g == null) return null;
            StringBuilder html = new StringBuilder("<html><body><h1>" + str(g, "templateName") + "</h1><p>" + str(g, "introduction") + "</p><ul>");
            for (JsonElement id : g.getAsJsonArray("productIds")) html.append("<li>").append(str(product(backend, id.getAsInt()), "productName")).append("</li>");
            return html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        });
    }

    // ---------------------------------------------------------------- state

    static JsonObject cat(BackendServer backend) {
        return backend.state.getAsJsonObject("catalogue");
    }

    /** The catalogue state of the user a call belongs to (favourites, own groups, cart), made on first use. */
    public static synchronized JsonObject userState(BackendServer backend, String phone) {
        JsonObject users = backend.state.getAsJsonObject("catalogueUsers");
        if (!users.has(phone)) {
            JsonObject u = new JsonObject();
            u.add("favorites", new JsonArray());
            u.add("templates", new JsonArray());
            JsonObject cart = new JsonObject();
            cart.addProperty("brandId", 0);
            cart.add("entries", new JsonArray());
            u.add("cart", cart);
            users.add(phone, u);
        }
        return users.getAsJsonObject(phone);
    }

    static JsonObject user(BackendServer backend, BackendServer.Call call) {
        return userState(backend, call.user.get("phone").getAsString());
    }

    static List<JsonObject> products(BackendServer backend) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat(backend).getAsJsonArray("products")) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject product(BackendServer backend, int id) {
        JsonObject p = find(cat(backend).getAsJsonArray("products"), id);
        if (p == null) throw new BackendServer.ApiError(REFUSED_QUIET, "项目不存在");
        return p;
    }

    static List<JsonObject> offers(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("offers")) out.add(e.getAsJsonObject());
        return out;
    }

    /** The lab's offer of a test, or null when that lab does not offer it. */
    static JsonObject offer(JsonObject p, int brandId) {
        for (JsonObject o : offers(p)) if (o.get("brandId").getAsInt() == brandId) return o;
        return null;
    }

    static List<Integer> productBrands(JsonObject p) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject o : offers(p)) out.add(o.get("brandId").getAsInt());
        return out;
    }

    /** The labs that offer every test of a group (or disease package). */
    static List<Integer> groupBrands(BackendServer backend, JsonObject g) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement lab : cat(backend).getAsJsonArray("labs")) {
            int brandId = lab.getAsJsonObject().get("id").getAsInt();
            boolean all = true;
            for (JsonElement id : g.getAsJsonArray("productIds")) all &= offer(product(backend, id.getAsInt()), brandId) != null;
            if (all) out.add(brandId);
        }
        return out;
    }

    static List<Double> groupPrices(BackendServer backend, JsonObject g, List<Integer> brands) {
        List<Double> out = new ArrayList<>();
        for (int brandId : brands) {
            double sum = 0;
            for (JsonElement id : g.getAsJsonArray("productIds")) sum += offer(product(backend, id.getAsInt()), brandId).get("price").getAsDouble();
            out.add(sum);
        }
        return out;
    }

    static String labName(BackendServer backend, int brandId) {
        JsonObject lab = find(cat(backend).getAsJsonArray("labs"), brandId);
        return lab == null ? "" : str(lab, "brandName");
    }

    static boolean isFavorite(JsonObject us, int productId) {
        return us.getAsJsonArray("favorites").contains(new JsonPrimitive(productId));
    }

    private static String toggleFavorite(BackendServer backend, BackendServer.Call call) {
        int id = call.integer("productId", 0);
        product(backend, id);
        JsonArray fav = user(backend, call).getAsJsonArray("favorites");
        if (fav.remove(new JsonPrimitive(id))) return FAVOR_OFF;
        fav.add(id);
        return FAVOR_ON;
    }

    // ---------------------------------------------------------------- answers

    /** A test's card in the category lists and the favourites (CommodityData.ProductListData). */
    static Map<String, Object> productCard(BackendServer backend, JsonObject p, JsonObject us) {
        List<Integer> brands = productBrands(p);
        List<Double> prices = new ArrayList<>();
        for (JsonObject o : offers(p)) prices.add(o.get("price").getAsDouble());
        int categoryId = p.get("categoryId").getAsInt();
        JsonObject c = find(cat(backend).getAsJsonArray("categories"), categoryId);
        int id = p.get("id").getAsInt();
        return m("id", id, "productName", str(p, "productName"), "description", str(p, "description"), "favorite", isFavorite(us, id) ? 1 : 0,
                "attentions", p.get("attentions"), "sexLimit", p.get("sexLimit").getAsInt(), "minPrice", min(prices), "maxPrice", max(prices),
                "brandIdList", brands, "brandList", brandNames(backend, brands), "cartFlag", CartApi.inCart(us, id) ? 1 : 0,
                "categoryId", categoryId, "categoryName", c == null ? "" : str(c, "categoryName"));
    }

    static Map<String, Object> productDetail(BackendServer backend, JsonObject p, JsonObject us) {
        JsonObject cat = cat(backend);
        List<Object> labs = new ArrayList<>();
        for (JsonObject o : offers(p)) {
            List<Object> containers = new ArrayList<>();
            for (JsonElement id : o.getAsJsonArray("containerIds")) {
                JsonObject c = find(cat.getAsJsonArray("containers"), id.getAsInt());
                containers.add(m("id", id.getAsInt(), "pic", str(c, "pic"), "containerName", str(c, "containerName"), "step", str(c, "step")));
            }
            List<Object> items = new ArrayList<>();
            for (JsonElement id : o.getAsJsonArray("itemIds")) {
                items.add(m("id", id.getAsInt(), "itemName", str(find(cat.getAsJsonArray("items"), id.getAsInt()), "itemName")));
            }
            int brandId = o.get("brandId").getAsInt();
            labs.add(m("id", p.get("id").getAsInt() * 10 + brandId, "brandId", brandId, "brandName", labName(backend, brandId),
                    "suggestPrice", o.get("price").getAsDouble(), "specialPriceActive", o.get("specialPriceActive").getAsInt(), "state", o.get("state").getAsInt(),
                    "promotionWord", str(o, "promotionWord"), "promotionImgUrls", new JsonArray(), "reportDuration", str(o, "reportDuration"),
                    "needApply", o.get("needApply").getAsInt(), "tempRangeList", o.get("tempRangeList"), "containerList", containers,
                    "attention", str(p, "attention"), "itemList", items, "reportSample", str(o, "reportSample")));
        }
        int id = p.get("id").getAsInt();
        return m("id", id, "productName", str(p, "productName"), "description", str(p, "description"), "sexLimit", p.get("sexLimit").getAsInt(),
                "fitPeople", str(p, "fitPeople"), "significance", str(p, "significance"), "favorite", isFavorite(us, id) ? 1 : 0,
                "cartFlag", CartApi.inCart(us, id) ? 1 : 0, "brandId", productBrands(p).get(0), "attentions", p.get("attentions"), "productList", labs);
    }

    /** A group's row in the group lists (RecommendGroupCommodityData.ResultsData). */
    static Map<String, Object> groupRow(BackendServer backend, JsonObject g) {
        List<Integer> brands = groupBrands(backend, g);
        List<Double> prices = groupPrices(backend, g, brands);
        return m("id", g.get("id").getAsInt(), "templateName", str(g, "templateName"), "remark", str(g, "remark"),
                "minPrice", prices.isEmpty() ? 0 : min(prices), "maxPrice", prices.isEmpty() ? 0 : max(prices),
                "active", g.has("active") ? g.get("active").getAsInt() : 0, "cartState", 0,
                "detailList", groupDetailList(backend, g), "brandList", brandList(backend, brands));
    }

    static List<Object> groupDetailList(BackendServer backend, JsonObject g) {
        List<Object> out = new ArrayList<>();
        for (JsonElement id : g.getAsJsonArray("productIds")) out.add(m("baseProductId", id.getAsInt(), "productName", str(product(backend, id.getAsInt()), "productName")));
        return out;
    }

    static Map<String, Object> groupDetail(BackendServer backend, JsonObject g) {
        List<Object> details = new ArrayList<>();
        for (JsonElement id : g.getAsJsonArray("productIds")) {
            JsonObject p = product(backend, id.getAsInt());
            List<Object> prices = new ArrayList<>();
            for (JsonObject o : offers(p)) prices.add(m("brandName", labName(backend, o.get("brandId").getAsInt()), "suggestPrice", o.get("price").getAsDouble()));
            details.add(m("baseProductId", id.getAsInt(), "productName", str(p, "productName"), "description", str(p, "description"),
                    "attentions", p.get("attentions"), "sexLimit", p.get("sexLimit").getAsInt(), "priceList", prices));
        }
        String url = str(g, "detailIntroUrl");
        if (!url.isEmpty() && !url.startsWith("http")) url = backend.baseUrl() + url;
        return m("id", g.get("id").getAsInt(), "templateName", str(g, "templateName"), "relateDisease", str(g, "relateDisease"),
                "introduction", str(g, "introduction"), "remark", str(g, "remark"), "detailIntroUrl", url, "videoIntroUrl", str(g, "videoIntroUrl"),
                "active", g.has("active") ? g.get("active").getAsInt() : 0, "brandList", brandList(backend, groupBrands(backend, g)), "detailList", details);
    }

    static Map<String, Object> diseaseDetail(BackendServer backend, JsonObject d) {
        List<Object> tests = new ArrayList<>();
        Map<Integer, Double> labTotals = new LinkedHashMap<>();
        for (JsonElement lab : cat(backend).getAsJsonArray("labs")) labTotals.put(lab.getAsJsonObject().get("id").getAsInt(), 0.0);
        Map<Integer, Boolean> offersAny = new LinkedHashMap<>();
        for (JsonElement id : d.getAsJsonArray("productIds")) {
            JsonObject p = product(backend, id.getAsInt());
            List<Object> prices = new ArrayList<>();
            for (JsonObject o : offers(p)) {
                int brandId = o.get("brandId").getAsInt();
                prices.add(m("brandId", brandId, "brandName", labName(backend, brandId), "suggestPrice", o.get("price").getAsDouble()));
                labTotals.put(brandId, labTotals.get(brandId) + o.get("price").getAsDouble());
                offersAny.put(brandId, true);
            }
            tests.add(m("id", id.getAsInt(), "baseProductName", str(p, "productName"), "description", str(p, "description"),
                    "attentions", p.get("attentions"), "sexLimit", p.get("sexLimit").getAsInt(), "prices", prices));
        }
        List<Object> allBrands = new ArrayList<>();
        for (Map.Entry<Integer, Double> e : labTotals.entrySet()) {
            if (offersAny.containsKey(e.getKey())) {
                allBrands.add(m("brandId", e.getKey(), "brandName", labName(backend, e.getKey()), "state", 1, "totalSuggestPrice", e.getValue()));
            }
        }
        List<Object> symptoms = new ArrayList<>(), img = new ArrayList<>(), drugs = new ArrayList<>();
        d.getAsJsonArray("symptoms").forEach(s -> symptoms.add(m("name", s.getAsString())));
        d.getAsJsonArray("imgExamine").forEach(s -> img.add(m("name", s.getAsString())));
        d.getAsJsonArray("drugs").forEach(s -> drugs.add(m("name", s.getAsString())));
        return m("id", d.get("id").getAsInt(), "diseaseName", str(d, "diseaseName"), "diseaseAlias", str(d, "diseaseAlias"),
                "diseaseDescribe", str(d, "diseaseDescribe"), "otherExamine", str(d, "otherExamine"), "treatment", str(d, "treatment"),
                "symptomsList", symptoms, "imgExamineList", img, "drugList", drugs,
                "product", m("allBrands", allBrands, "baseProducts", tests, "brands", brandList(backend, groupBrands(backend, d))));
    }

    static List<Object> brandList(BackendServer backend, List<Integer> brands) {
        List<Object> out = new ArrayList<>();
        for (int b : brands) out.add(m("brandId", b, "brandName", labName(backend, b)));
        return out;
    }

    static List<String> brandNames(BackendServer backend, List<Integer> brands) {
        List<String> out = new ArrayList<>();
        for (int b : brands) out.add(labName(backend, b));
        return out;
    }

    private static boolean groupMatches(BackendServer backend, JsonObject g, String keyword) {
        if (keyword == null || keyword.isEmpty()) return true;
        keyword = keyword.toLowerCase();
        if (str(g, "templateName").toLowerCase().contains(keyword)) return true;
        for (JsonElement id : g.getAsJsonArray("productIds")) {
            if (str(product(backend, id.getAsInt()), "productName").toLowerCase().contains(keyword)) return true;
        }
        return false;
    }

    /** The search keyword (productName); an empty one is refused. */
    private static String keyword(BackendServer.Call call) {
        String k = call.string("productName");
        if (k == null || k.trim().isEmpty()) throw new BackendServer.ApiError(REFUSED_QUIET, "请输入搜索内容");
        return k.trim().toLowerCase();
    }

    /** priceOrder 1 = cheapest first, 2 = dearest first, anything else = best sellers first (the seed order). */
    private static void sortByPrice(List<Map<String, Object>> rows, int priceOrder) {
        Comparator<Map<String, Object>> byPrice = Comparator.comparingDouble(r -> ((Number) r.get("minPrice")).doubleValue());
        if (priceOrder == 1) rows.sort(byPrice);
        else if (priceOrder == 2) rows.sort(byPrice.reversed());
        else rows.sort(Comparator.comparingInt(r -> -((Number) r.get("sales")).intValue()));
        for (Map<String, Object> r : rows) r.remove("sales");
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> pageResult(List<Object> rows, BackendServer.Call call) {
        return m("pageNo", call.integer("pageNo", 1), "pageSize", call.integer("pageSize", 20), "totalRecord", rows.size(), "results", page(rows, call));
    }

    static <T> List<T> page(List<T> rows, BackendServer.Call call) {
        int pageNo = Math.max(1, call.integer("pageNo", 1)), pageSize = Math.max(1, call.integer("pageSize", 20));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    static JsonObject find(JsonArray list, int id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject byId(JsonArray list, int id, String missing) {
        JsonObject o = find(list, id);
        if (o == null) throw new BackendServer.ApiError(REFUSED_QUIET, missing);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double min(List<Double> l) {
        return l.stream().mapToDouble(Double::doubleValue).min().orElse(0);
    }

    static double max(List<Double> l) {
        return l.stream().mapToDouble(Double::doubleValue).max().orElse(0);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
