/*
 * Backend stand-in: the user's own groups (templates) and what building them needs, add-on order search and the
 * apply form (f_test_order). Reads the catalogue and the per-user state kept by CatalogueApi
 * ("catalogue", "catalogueUsers": a user's templates are {id, templateName, remark, productIds}) and the orders
 * kept by OrdersApi ("orders": an order's lab is its brandId; lab product ids are baseProductId * 10 + brandId).
 * Own data: "applyForms" (by lab product id: the form's title, its pages and its fields), written as template
 * images (/files/apply-<id>-<page>.png) and a blank form PDF (/files/apply-<id>.pdf, through FilesApi's documents).
 */
package com.sydatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.sydatra.backend.CatalogueApi.m;
import static com.sydatra.backend.CatalogueApi.str;

public class GroupsApi {
    public static final int NAME_MAX = 20;
    public static final int REMARK_MAX = 30;

    static void register(BackendServer backend) {
        backend.secured("template/getTemplateById/v100", call -> {
            int id = call.integer("id", 0);
            JsonObject g = CatalogueApi.find(templates(backend, call), id);
            if (g == null) g = CatalogueApi.find(CatalogueApi.cat(backend).getAsJsonArray("recommendedGroups"), id);
            if (g == null) throw new BackendServer.ApiError(BackendServer.REFUSED, "组合不存在");
            List<Object> details = new ArrayList<>();
            for (JsonElement pid : g.getAsJsonArray("productIds")) details.add(projectRow(backend, CatalogueApi.product(backend, pid.getAsInt())));
            return m("id", id, "templateName", str(g, "templateName"), "remark", str(g, "remark"), "detailList", details);
        });
        // the user's other groups that hold exactly the same tests
        backend.secured("template/checkHasSameTemplate/v100", call -> {
            Set<Integer> ids = productIds(backend, call);
            int self = call.integer("templateId", 0);
            List<Object> out = new ArrayList<>();
            for (JsonElement e : templates(backend, call)) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("id").getAsInt() == self || !ids.equals(idsOf(g))) continue;
                List<String> names = new ArrayList<>();
                for (int pid : idsOf(g)) names.add(str(CatalogueApi.product(backend, pid), "productName"));
                out.add(m("id", g.get("id").getAsInt(), "templateName", str(g, "templateName"), "remark", str(g, "remark"), "baseProductNameList", names));
            }
            return out;
        });
        backend.secured("template/addTemplate/v100", call -> {
            JsonArray mine = templates(backend, call);
            String name = checkedName(call, mine, 0);
            String remark = checkedRemark(call);
            Set<Integer> ids = productIds(backend, call);
            JsonObject g = new JsonObject();
            g.addProperty("id", nextId(backend));
            g.addProperty("templateName", name);
            g.addProperty("remark", remark);
            JsonArray list = new JsonArray();
            ids.forEach(list::add);
            g.add("productIds", list);
            mine.add(g);
            return new BackendServer.Reply("组合创建成功", g.get("id").getAsInt());
        });
        backend.secured("template/editTemplate/v100", call -> {
            JsonArray mine = templates(backend, call);
            JsonObject g = own(mine, call.integer("id", 0));
            String name = checkedName(call, mine, g.get("id").getAsInt());
            String remark = checkedRemark(call);
            Set<Integer> ids = productIds(backend, call);
            g.addProperty("templateName", name);
            g.addProperty("remark", remark);
            JsonArray list = new JsonArray();
            ids.forEach(list::add);
            g.add("productIds", list);
            return new BackendServer.Reply("组合修改成功", null);
        });
        backend.secured("template/deleteTemplate/v100", call -> {
            JsonArray mine = templates(backend, call);
            mine.remove(own(mine, call.integer("id", 0)));
            return new BackendServer.Reply("组合已删除", null);
        });

        // the project picker: tests by name (all of them for an empty keyword), paged
        backend.secured("product/searchBaseProductForTemplate/v100", call -> {
            String keyword = call.string("keyword") == null ? "" : call.string("keyword").trim().toLowerCase();
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : CatalogueApi.products(backend)) {
                if (str(p, "productName").toLowerCase().contains(keyword)) rows.add(projectRow(backend, p));
            }
            return CatalogueApi.pageResult(rows, call);
        });

        // add-on order: the tests the order's lab offers now, by name, paged
        backend.secured("addOrder/searchAddPage/v100", call -> {
            JsonObject order = order(backend, call);
            int brandId = OrdersApi.i(order, "brandId");
            String keyword = call.string("keyword") == null ? "" : call.string("keyword").trim().toLowerCase();
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : CatalogueApi.products(backend)) {
                JsonObject offer = CatalogueApi.offer(p, brandId);
                if (offer == null || offer.get("state").getAsInt() != 1 || !str(p, "productName").toLowerCase().contains(keyword)) continue;
                int id = p.get("id").getAsInt();
                rows.add(m("productId", id * 10 + brandId, "baseProductId", id, "baseProductName", str(p, "productName"),
                        "price", offer.get("price").getAsDouble(), "attentions", p.get("attentions"), "description", str(p, "description"),
                        "needApply", offer.get("needApply").getAsInt(), "reportDuration", str(offer, "reportDuration"),
                        "sexLimit", p.get("sexLimit").getAsInt()));
            }
            return CatalogueApi.pageResult(rows, call);
        });
        // the chosen tests (newProductIds, lab product ids) that measure a test item another chosen test
        // measures too, as base product ids; oldProductIds, the choice before the change, decides nothing
        backend.secured("addOrder/repeatBaseProductCheck/v100", call -> {
            List<Integer> chosen = intList(call.body.get("newProductIds"));
            Set<Integer> out = new LinkedHashSet<>();
            for (int a : chosen) {
                for (int b : chosen) {
                    if (a == b) continue;
                    Set<Integer> items = items(backend, a);
                    items.retainAll(items(backend, b));
                    if (!items.isEmpty()) out.add(a / 10);
                }
            }
            return new ArrayList<>(out);
        });

        // apply form: template images and the blank form
        backend.secured("product/getApplyInfoDetail/v100", call -> {
            int id = call.integer("id", 0);
            JsonObject offer = CatalogueApi.offer(CatalogueApi.product(backend, id / 10), id % 10);
            if (offer == null) throw new BackendServer.ApiError(BackendServer.REFUSED, "项目不存在");
            JsonObject form = forms(backend).getAsJsonObject(String.valueOf(id));
            List<String> images = new ArrayList<>();
            String blank = "";
            if (offer.get("needApply").getAsInt() == 1 && form != null) {
                for (int page = 1; page <= form.get("pages").getAsInt(); page++) images.add(backend.baseUrl() + "files/apply-" + id + "-" + page + ".png");
                blank = backend.baseUrl() + "files/" + document(backend, id, form);
            }
            return m("id", id, "applyFormTplUrls", images, "blankApplyFormUrl", blank);
        });
        backend.file("png", name -> {
            if (!name.startsWith("apply-")) return null;
            String[] parts = name.substring(6, name.length() - 4).split("-");
            JsonObject form = forms(backend).getAsJsonObject(parts[0]);
            int page = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            if (form == null || page < 1 || page > form.get("pages").getAsInt()) return null;
            return png(form, page);
        });
    }

    // ---------------------------------------------------------------- groups

    static JsonArray templates(BackendServer backend, BackendServer.Call call) {
        return CatalogueApi.user(backend, call).getAsJsonArray("templates");
    }

    private static JsonObject own(JsonArray mine, int id) {
        JsonObject g = CatalogueApi.find(mine, id);
        if (g == null) throw new BackendServer.ApiError(BackendServer.REFUSED, "组合不存在");
        return g;
    }

    /** The name, required, at most NAME_MAX, not the name of another of the user's groups. */
    private static String checkedName(BackendServer.Call call, JsonArray mine, int self) {
        String name = call.require("templateName", "请输入组合名称").trim();
        if (name.length() > NAME_MAX) throw new BackendServer.ApiError(BackendServer.REFUSED, "组合名称不能超过" + NAME_MAX + "个字");
        for (JsonElement e : mine) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsInt() != self && str(g, "templateName").equals(name)) {
                throw new BackendServer.ApiError(BackendServer.REFUSED, "组合名称已存在");
            }
        }
        return name;
    }

    private static String checkedRemark(BackendServer.Call call) {
        String remark = call.string("remark") == null ? "" : call.string("remark").trim();
        if (remark.length() > REMARK_MAX) throw new BackendServer.ApiError(BackendServer.REFUSED, "备注不能超过" + REMARK_MAX + "个字");
        return remark;
    }

    /** baseProductIdList, each a test of the catalogue; at least one. */
    private static Set<Integer> productIds(BackendServer backend, BackendServer.Call call) {
        Set<Integer> ids = new LinkedHashSet<>(intList(call.body.get("baseProductIdList")));
        if (ids.isEmpty()) throw new BackendServer.ApiError(BackendServer.REFUSED, "请添加检验项目");
        for (int id : ids) CatalogueApi.product(backend, id);
        return ids;
    }

    private static Set<Integer> idsOf(JsonObject g) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : g.getAsJsonArray("productIds")) ids.add(e.getAsInt());
        return ids;
    }

    /** A new id for a user's group, above every group id of every user and the recommended ones. */
    private static synchronized int nextId(BackendServer backend) {
        int max = 0;
        for (Map.Entry<String, JsonElement> u : backend.state.getAsJsonObject("catalogueUsers").entrySet()) {
            for (JsonElement g : u.getValue().getAsJsonObject().getAsJsonArray("templates")) max = Math.max(max, g.getAsJsonObject().get("id").getAsInt());
        }
        for (JsonElement g : CatalogueApi.cat(backend).getAsJsonArray("recommendedGroups")) max = Math.max(max, g.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    /** A test as the group screens show it (AddProjectData.ResultsData / EditGroupData.DetailListData). */
    private static Map<String, Object> projectRow(BackendServer backend, JsonObject p) {
        List<Object> prices = new ArrayList<>();
        for (JsonObject o : CatalogueApi.offers(p)) {
            prices.add(m("brandName", CatalogueApi.labName(backend, o.get("brandId").getAsInt()), "suggestPrice", o.get("price").getAsDouble()));
        }
        return m("baseProductId", p.get("id").getAsInt(), "productName", str(p, "productName"), "description", str(p, "description"),
                "attentions", p.get("attentions"), "sexLimit", p.get("sexLimit").getAsInt(), "priceList", prices);
    }

    // ---------------------------------------------------------------- add-on orders

    private static JsonObject order(BackendServer backend, BackendServer.Call call) {
        String id = call.string("orderId");
        for (JsonObject o : OrdersApi.storeOrders(backend, call)) {
            if (id != null && String.valueOf(OrdersApi.i(o, "id")).equals(id.trim())) return o;
        }
        throw new BackendServer.ApiError(BackendServer.REFUSED, "订单不存在");
    }

    /** The test items a lab product (baseProductId * 10 + brandId) measures. */
    private static Set<Integer> items(BackendServer backend, int labProductId) {
        JsonObject offer = CatalogueApi.offer(CatalogueApi.product(backend, labProductId / 10), labProductId % 10);
        Set<Integer> out = new LinkedHashSet<>();
        if (offer != null) for (JsonElement e : offer.getAsJsonArray("itemIds")) out.add(e.getAsInt());
        return out;
    }

    private static List<Integer> intList(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    // ---------------------------------------------------------------- apply forms

    private static JsonObject forms(BackendServer backend) {
        return backend.state.getAsJsonObject("applyForms");
    }

    /** Puts the blank form among FilesApi's documents (once) and gives its file name. */
    private static synchronized String document(BackendServer backend, int id, JsonObject form) {
        String name = "apply-" + id + ".pdf";
        JsonArray documents = backend.state.getAsJsonArray("documents");
        for (JsonElement d : documents) if (d.getAsJsonObject().get("name").getAsString().equals(name)) return name;
        JsonObject doc = new JsonObject();
        doc.addProperty("name", name);
        doc.addProperty("title", str(form, "title"));
        JsonArray lines = new JsonArray();
        for (JsonElement f : form.getAsJsonArray("fields")) lines.add(f.getAsString() + ": ______________________");
        doc.add("lines", lines);
        documents.add(doc);
        return name;
    }

    /** One page of the form's template: a white sheet with a ruled line per field. */
    private static byte[] png(JsonObject form, int page) {
        int fields = form.getAsJsonArray("fields").size();
        BufferedImage image = new BufferedImage(300, 60 + fields * 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.drawString(str(form, "title") + " (" + page + ")", 10, 25);
        for (int i = 0; i < fields; i++) {
            g.drawString(form.getAsJsonArray("fields").get(i).getAsString(), 10, 60 + i * 30);
            g.drawLine(120, 62 + i * 30, 290, 62 + i * 30);
        }
        g.dispose();
        return pngBytes(image);
    }

    /** The image as a PNG file's bytes. */
    static byte[] pngBytes(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
