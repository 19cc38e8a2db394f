/*
 * Backend stand-in, orders area (f_order's OrderApiService): the order list tabs (by list type and keyword, paged),
 * an order's detail, its patient price ticket and its edits (doctor, department, main and container barcodes against the lab's rule, show
 * phone, print switch), cancelling, refund applications (whole order or chosen products) and cancelling them, refund
 * records, add-on orders (unpaid count and list, an order's add-on orders, creating one), reports (detail, pulling
 * the lab's issued reports, the report PDF) and retake orders. Unpaid orders expire by their timer (0 -> 70), paid
 * orders the lab has not accepted are refunded by theirs (10 -> 81); both are swept before every call.
 *
 * State: backend.state "orders" (shared with the confirm-and-pay area, which creates and pays orders) and
 * "brandCodeRegs" ([{brandId, codeType 1 main barcode / 2 container code, reg}], the labs' barcode rules).
 * An order in "orders":
 *   id (int), sn, storeId (the clinic), orderType (0 normal, 1 add-on of parentOrderId, 2 retake / remaining batch of
 *   parentOrderId, 3 POCT), state (OrderState: 0 10 20 30 31 40 41 50 51 52 60 70 80 81), parentOrderId (int|null),
 *   brandId (the lab), auditRemark (add-on orders),
 *   patientName, patientSex (0 male, 1 female), age, birthDate, patientPhone, identity, admissionNo, bedNo, diagnose,
 *   complains, medicalHistory, doctorName, department, showPatientPhone (0/1), bdPrint (0/1), useMainBarCode, mainBarCode,
 *   productIds: the lab's products, each baseProductId * 10 + brandId (as the cart names them),
 *   products: [{id (order-product relation), productId, productName, suggestPrice, thirdPartyPay, refundState
 *     (0 normal, 1 refund applied, 2 refunded, 4 application withdrawn)}],
 *   containers: [{id (string), containerId, barcode, productNames}],
 *   totalCost, discountPayClinic, discountPaySpec, discountPayTiming, discountPayVip, couponPay, thirdPartyPay (paid),
 *   orderTime, payTime, sampleTime ("yyyy-MM-dd HH:mm:ss"), payExpireAt / autoRefundAt (epoch seconds, while 0 / 10),
 *   logistics: [{desc1, desc2, name, phone, time}],
 *   labReports: [{reportNo, reportTime, productIds}] issued by the lab; reports: the ones pulled into the app,
 *   refunds: [{refundSn, refundReason, cdatetime, refundRemark, refundThirdPay, productRelationIds, state
 *     (RefundOrderState: 0 waiting, 1 done, 2 failed, 3 refused, 4 refunding, 5 cancelled)}], stateBeforeRefund.
 * An order written with productIds but without products (e.g. a new one) gets products, containers and prices from the
 * catalogue the first time it is read. Seed times are relative (orderMinutesAgo, payMinutesAgo, payExpireInMinutes,
 * autoRefundInMinutes, minutesAgo) and become times when the stand-in starts; seed barcodes are keyed by container id.
 */
package com.sydatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import static com.sydatra.backend.CatalogueApi.m;

public class OrdersApi {
    public static final int PAY_MINUTES = 30;
    /** The list tabs (dr3_order_indicator_type) and the order states each shows; -1 shows all. */
    static final Map<Integer, Set<Integer>> LIST_STATES = new LinkedHashMap<>();
    /** States in which a paid normal order is cancelled as a whole (with a refund). */
    static final Set<Integer> CANCEL_PAID = new TreeSet<>(Arrays.asList(10, 20, 41));
    /** States in which a paid add-on order is cancelled as a whole. */
    static final Set<Integer> CANCEL_ADD_ON = new TreeSet<>(Arrays.asList(30, 40, 41));
    /** States in which chosen products may be refunded. */
    static final Set<Integer> REFUND_PRODUCTS = new TreeSet<>(Arrays.asList(30, 40, 50, 51));
    /** States that offer "continue adding" (an add-on order). */
    static final Set<Integer> ADD_ON_FROM = new TreeSet<>(Arrays.asList(30, 40, 50, 51, 52, 60));
    /** States in which the report print / show phone switches are locked. */
    static final Set<Integer> REPORT_LOCKED = new TreeSet<>(Arrays.asList(31, 50, 51, 52, 60));

    static {
        LIST_STATES.put(0, new TreeSet<>(Arrays.asList(0)));
        LIST_STATES.put(1, new TreeSet<>(Arrays.asList(10)));
        LIST_STATES.put(2, new TreeSet<>(Arrays.asList(20, 30, 31, 40, 41, 50, 51)));
        LIST_STATES.put(3, new TreeSet<>(Arrays.asList(52, 60)));
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String REFUSED = BackendServer.REFUSED;

    static void register(BackendServer backend) {
        synchronized (backend.state) {
            for (JsonElement e : orders(backend)) {
                JsonObject o = e.getAsJsonObject();
                fromSeed(o);
                if (o.has("reports")) for (JsonElement r : o.getAsJsonArray("reports")) document(backend, o, r.getAsJsonObject());
            }
        }
        on(backend, "order/getOrderList/v100", call -> {
            int type = call.integer("state", -1);
            String keyword = call.string("keyword");
            int pageNo = Math.max(1, call.integer("pageNo", 1));
            int pageSize = Math.max(1, call.integer("pageSize", 20));
            Set<Integer> states = LIST_STATES.get(type);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : storeOrders(backend, call)) {
                if (i(o, "orderType") == 1) continue;
                if (states != null && !states.contains(i(o, "state"))) continue;
                if (keyword != null && !keyword.trim().isEmpty() && !matches(o, keyword.trim())) continue;
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> s(o, "orderTime")).reversed());
            List<Object> page = new ArrayList<>();
            for (int k = (pageNo - 1) * pageSize; k < Math.min(rows.size(), pageNo * pageSize); k++) page.add(listRow(rows.get(k)));
            return m("totalRecord", rows.size(), "results", page);
        });
        on(backend, "order/getOrderDetail/v100", call -> detail(backend, byId(backend, call, call.string("orderId"))));
        on(backend, "order/cancelOrder/v100", call -> {
            JsonObject o = byId(backend, call, call.string("orderId"));
            if (i(o, "state") != 0) throw new BackendServer.ApiError(REFUSED, "订单已支付，请申请退款");
            cancelUnpaid(o);
            return new BackendServer.Reply("订单已取消", null);
        });
        on(backend, "order/updateShowPatientPhone/v100", call -> {
            JsonObject o = byId(backend, call, call.string("orderId"));
            if (i(o, "orderType") == 1 || REPORT_LOCKED.contains(i(o, "state")) || closed(o)) {
                throw new BackendServer.ApiError(REFUSED, "当前订单状态不可修改");
            }
            o.addProperty("showPatientPhone", flag(call, "show"));
            return true;
        });
        on(backend, "order/updateBdPrintSwitch/v100", call -> {
            JsonObject o = byId(backend, call, call.string("orderId"));
            if (i(o, "orderType") == 1 || closed(o)) throw new BackendServer.ApiError(REFUSED, "当前订单状态不可修改");
            o.addProperty("bdPrint", flag(call, "print"));
            return true;
        });
        on(backend, "order/editMainBarcode/v100", call -> {
            JsonObject o = bySn(backend, call, call.string("sn"));
            String code = call.require("mainBarcode", "请输入主条码").trim();
            barcodeEditable(o);
            if (!o.get("useMainBarCode").getAsBoolean()) throw new BackendServer.ApiError(REFUSED, "该实验室不使用主条码");
            checkBarcode(backend, o, 1, code, null);
            o.addProperty("mainBarCode", code);
            return true;
        });
        on(backend, "order/editContainerBarcode/v100", call -> {
            String id = call.require("id", "样品不存在");
            String code = call.require("barcode", "请输入样品编码").trim();
            for (JsonObject o : storeOrders(backend, call)) {
                for (JsonElement c : o.getAsJsonArray("containers")) {
                    JsonObject container = c.getAsJsonObject();
                    if (!s(container, "id").equals(id)) continue;
                    barcodeEditable(o);
                    checkBarcode(backend, o, 2, code, container);
                    container.addProperty("barcode", code);
                    return true;
                }
            }
            throw new BackendServer.ApiError(REFUSED, "样品不存在");
        });
        on(backend, "order/editDepartment/v100", call -> {
            JsonObject o = byId(backend, call, call.string("orderId"));
            if (i(o, "state") != 0) throw new BackendServer.ApiError(REFUSED, "订单已支付，不可修改送检科室");
            o.addProperty("department", call.require("department", "请输入送检科室").trim());
            return true;
        });
        on(backend, "order/editDoctorName/v100", call -> {
            JsonObject o = byId(backend, call, call.string("orderId"));
            if (i(o, "state") != 0) throw new BackendServer.ApiError(REFUSED, "订单已支付，不可修改送检医生");
            o.addProperty("doctorName", call.require("doctorName", "请输入送检医生").trim());
            return true;
        });
        on(backend, "order/getTicketInfo/v100", call -> {
            // the patient's price ticket of an order: its lab, products at list price, sample containers
            JsonObject o = bySn(backend, call, call.string("sn"));
            JsonObject cat = CatalogueApi.cat(backend);
            List<Object> products = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("products")) {
                products.add(m("productName", s(e.getAsJsonObject(), "productName"), "productSuggestPrice", d(e.getAsJsonObject(), "suggestPrice")));
            }
            List<Object> containers = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("containers")) {
                JsonObject kind = CatalogueApi.find(cat.getAsJsonArray("containers"), i(e.getAsJsonObject(), "containerId"));
                if (kind != null) containers.add(m("containerName", s(kind, "containerName"), "containerAmount", i(kind, "amount"), "containerUnit", s(kind, "unit")));
            }
            return m("brandName", CatalogueApi.labName(backend, i(o, "brandId")), "totalPrice", d(o, "totalCost"),
                    "productList", products, "containerList", containers);
        });
        on(backend, "order/getRetakeOrderListById/v100", call -> {
            int parentId = call.integer("orderId", 0);
            int pageNo = Math.max(1, call.integer("pageNo", 1));
            int pageSize = Math.max(1, call.integer("pageSize", 20));
            byId(backend, call, String.valueOf(parentId));
            List<JsonObject> rows = children(backend, parentId, 2);
            rows.sort(Comparator.comparing((JsonObject o) -> s(o, "orderTime")).reversed());
            List<Object> page = new ArrayList<>();
            for (int k = (pageNo - 1) * pageSize; k < Math.min(rows.size(), pageNo * pageSize); k++) {
                JsonObject o = rows.get(k);
                List<String> names = new ArrayList<>();
                for (JsonElement p : o.getAsJsonArray("products")) names.add(s(p.getAsJsonObject(), "productName"));
                page.add(m("id", String.valueOf(i(o, "id")), "sn", s(o, "sn"), "patientName", s(o, "patientName"),
                        "patientSex", i(o, "patientSex"), "patientAge", i(o, "age"), "state", i(o, "state"),
                        "baseProductNameList", names, "orderTime", s(o, "orderTime"), "thirdPartyPay", money(d(o, "thirdPartyPay"))));
            }
            return m("totalRecord", rows.size(), "results", page);
        });

        // add-on orders
        on(backend, "addOrder/haveUnpaidAddOrder/v100", call -> {
            int count = 0;
            for (JsonObject o : storeOrders(backend, call)) if (i(o, "orderType") == 1 && i(o, "state") == 0) count++;
            return count;
        });
        on(backend, "addOrder/getWaitPayAddOrderList/v100", call -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject o : storeOrders(backend, call)) if (i(o, "orderType") == 1 && i(o, "state") == 0) out.add(addOnRow(o));
            return out;
        });
        on(backend, "addOrder/getAddOrderListById/v100", call -> {
            JsonObject parent = byId(backend, call, call.string("id"));
            List<Object> out = new ArrayList<>();
            for (JsonObject o : children(backend, i(parent, "id"), 1)) out.add(addOnRow(o));
            return out;
        });
        on(backend, "addOrder/createAddOrder/v100", call -> {
            JsonObject parent = bySn(backend, call, call.string("parentOrderSn"));
            int type = i(parent, "orderType");
            if (type == 1 || type == 2 || !ADD_ON_FROM.contains(i(parent, "state"))) {
                throw new BackendServer.ApiError(REFUSED, "该订单当前不可加单");
            }
            JsonArray ids = call.body.has("productIds") && call.body.get("productIds").isJsonArray()
                    ? call.body.getAsJsonArray("productIds") : new JsonArray();
            if (ids.size() == 0) throw new BackendServer.ApiError(REFUSED, "请选择加测项目");
            int brandId = i(parent, "brandId");
            JsonArray productIds = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : ids) {
                int pid = e.getAsInt();
                if (pid % 10 != brandId) throw new BackendServer.ApiError(REFUSED, "加测项目须为原订单实验室的项目");
                JsonObject offer = CatalogueApi.offer(CatalogueApi.product(backend, pid / 10), brandId);
                if (offer == null || offer.get("state").getAsInt() != 1) throw new BackendServer.ApiError(REFUSED, "该实验室暂不提供所选项目");
                if (productIds.contains(e)) continue;
                productIds.add(pid);
                total = total.add(BigDecimal.valueOf(offer.get("price").getAsDouble()));
            }
            JsonObject o = new JsonObject();
            int id = nextId(backend);
            o.addProperty("id", id);
            o.addProperty("sn", nextSn(backend));
            o.addProperty("storeId", i(parent, "storeId"));
            o.addProperty("orderType", 1);
            o.addProperty("state", 0);
            o.addProperty("parentOrderId", i(parent, "id"));
            o.addProperty("brandId", brandId);
            o.addProperty("auditRemark", "");
            for (String k : new String[]{"patientName", "patientSex", "age", "birthDate", "patientPhone", "identity", "admissionNo",
                    "bedNo", "diagnose", "complains", "medicalHistory", "doctorName", "department"}) {
                o.add(k, parent.get(k) == null ? JsonNull.INSTANCE : parent.get(k));
            }
            o.addProperty("showPatientPhone", i(parent, "showPatientPhone"));
            o.addProperty("bdPrint", i(parent, "bdPrint"));
            o.addProperty("useMainBarCode", false);
            o.addProperty("mainBarCode", "");
            o.add("productIds", productIds);
            // priced as the preview prices it: the lab's prices less the clinic's member discount
            o.addProperty("discountPayVip", vipDiscount(backend, i(parent, "storeId"), total));
            long now = now();
            o.addProperty("orderTime", time(now));
            o.addProperty("payExpireAt", now + PAY_MINUTES * 60L);
            o.add("logistics", new JsonArray());
            o.add("labReports", new JsonArray());
            o.add("reports", new JsonArray());
            o.add("refunds", new JsonArray());
            orders(backend).add(o);
            expand(backend, o);
            return m("id", String.valueOf(id), "sn", s(o, "sn"));
        });

        // refunds
        on(backend, "orderRefund/getRefundProducts/v100", call -> {
            JsonObject o = bySn(backend, call, call.string("sn"));
            List<Object> out = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                int rs = i(p, "refundState");
                if (rs == 1 || rs == 2) continue;
                out.add(productRow(p));
            }
            return out;
        });
        on(backend, "orderRefund/refundOrder/v100", call -> {
            JsonObject o = bySn(backend, call, call.string("sn"));
            String reason = call.require("refundReason", "请填写原因").trim();
            JsonElement idsElement = call.body.get("ids");
            int state = i(o, "state");
            if (idsElement == null || idsElement.isJsonNull()) {
                if (state == 0) {
                    cancelUnpaid(o);
                    return true;
                }
                boolean addOn = i(o, "orderType") == 1;
                if (!(addOn ? CANCEL_ADD_ON : CANCEL_PAID).contains(state)) {
                    throw new BackendServer.ApiError(REFUSED, "当前订单状态不可取消");
                }
                List<JsonObject> products = new ArrayList<>();
                for (JsonElement e : o.getAsJsonArray("products")) {
                    int rs = i(e.getAsJsonObject(), "refundState");
                    if (rs != 1 && rs != 2) products.add(e.getAsJsonObject());
                }
                apply(o, products, reason);
                return true;
            }
            if (!REFUND_PRODUCTS.contains(state) || i(o, "orderType") == 1) {
                throw new BackendServer.ApiError(REFUSED, "当前订单状态不可申请退款");
            }
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement e : idsElement.getAsJsonArray()) {
                JsonObject p = relation(o, e.isJsonNull() ? -1 : e.getAsInt());
                if (p == null) throw new BackendServer.ApiError(REFUSED, "退款项目不属于该订单");
                int rs = i(p, "refundState");
                if (rs == 1 || rs == 2) throw new BackendServer.ApiError(REFUSED, s(p, "productName") + "已申请退款");
                if (!products.contains(p)) products.add(p);
            }
            if (products.isEmpty()) throw new BackendServer.ApiError(REFUSED, "请选择退款项目");
            apply(o, products, reason);
            return true;
        });
        on(backend, "orderRefund/cancelRefundOrder/v100", call -> {
            String refundSn = call.require("refundSn", "退款单不存在");
            for (JsonObject o : storeOrders(backend, call)) {
                for (JsonElement e : o.getAsJsonArray("refunds")) {
                    JsonObject r = e.getAsJsonObject();
                    if (!s(r, "refundSn").equals(refundSn)) continue;
                    if (i(r, "state") != 0) throw new BackendServer.ApiError(REFUSED, "退款已在处理中，不可取消");
                    r.addProperty("state", 5);
                    for (JsonElement id : r.getAsJsonArray("productRelationIds")) {
                        JsonObject p = relation(o, id.getAsInt());
                        if (p != null && i(p, "refundState") == 1) p.addProperty("refundState", 4);
                    }
                    if (i(o, "state") == 80 && o.has("stateBeforeRefund") && !o.get("stateBeforeRefund").isJsonNull()) {
                        o.addProperty("state", i(o, "stateBeforeRefund"));
                        o.add("stateBeforeRefund", JsonNull.INSTANCE);
                    }
                    return true;
                }
            }
            throw new BackendServer.ApiError(REFUSED, "退款单不存在");
        });
        on(backend, "orderRefund/getRefundListForOrder/v100", call -> {
            JsonObject o = bySn(backend, call, call.string("sn"));
            List<Object> out = new ArrayList<>();
            JsonArray refunds = o.getAsJsonArray("refunds");
            for (int k = refunds.size() - 1; k >= 0; k--) {
                JsonObject r = refunds.get(k).getAsJsonObject();
                List<Object> products = new ArrayList<>();
                for (JsonElement id : r.getAsJsonArray("productRelationIds")) {
                    JsonObject p = relation(o, id.getAsInt());
                    if (p != null) products.add(productRow(p));
                }
                out.add(m("refundSn", s(r, "refundSn"), "refundReason", s(r, "refundReason"), "cdatetime", s(r, "cdatetime"),
                        "refundRemark", s(r, "refundRemark"), "refundThirdPay", money(d(r, "refundThirdPay")),
                        "refundProductList", products, "state", i(r, "state")));
            }
            return out;
        });

        // reports
        on(backend, "orderReport/getReportDetail/v100", call -> {
            JsonObject o = byId(backend, call, call.string("orderId"));
            List<Object> products = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("products")) products.add(m("productName", s(e.getAsJsonObject(), "productName")));
            List<Object> reports = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("reports")) {
                JsonObject r = e.getAsJsonObject();
                reports.add(m("reportTime", s(r, "reportTime"), "pdf", backend.baseUrl() + "files/" + reportFile(o, r)));
            }
            return m("patientName", s(o, "patientName"), "doctorName", s(o, "doctorName"), "sex", i(o, "patientSex"),
                    "age", i(o, "age"), "patientPhone", s(o, "patientPhone"), "reportState", reportState(o),
                    "reportProductList", products, "reportList", reports);
        });
        on(backend, "orderReport/pullReport/v100", call -> {
            JsonObject o = byId(backend, call, call.string("orderId"));
            int pulled = 0;
            JsonArray reports = o.getAsJsonArray("reports");
            for (JsonElement e : o.getAsJsonArray("labReports")) {
                JsonObject r = e.getAsJsonObject();
                boolean have = false;
                for (JsonElement x : reports) if (i(x.getAsJsonObject(), "reportNo") == i(r, "reportNo")) have = true;
                if (have) continue;
                reports.add(r.deepCopy());
                document(backend, o, r);
                pulled++;
            }
            int state = i(o, "state");
            int reportState = reportState(o);
            if (reportState > 0 && (state == 50 || state == 51)) o.addProperty("state", reportState == 2 ? 52 : 51);
            return new BackendServer.Reply(pulled > 0 ? "已拉取" + pulled + "份报告" : "暂无新报告", pulled);
        });
    }

    /** Registers a secured call that first lets the timers act. */
    private static void on(BackendServer backend, String path, BackendServer.Handler handler) {
        backend.secured(path, call -> {
            synchronized (backend.state) {
                expire(backend);
                return handler.handle(call);
            }
        });
    }

    // ---- timers ----

    /** Unpaid orders past their deadline are cancelled; paid orders the lab has not accepted in time are refunded. */
    static void expire(BackendServer backend) {
        long now = now();
        for (JsonElement e : orders(backend)) {
            JsonObject o = e.getAsJsonObject();
            expand(backend, o);
            int state = i(o, "state");
            if (state == 0 && o.has("payExpireAt") && !o.get("payExpireAt").isJsonNull() && o.get("payExpireAt").getAsLong() <= now) {
                cancelUnpaid(o);
            } else if (state == 10 && o.has("autoRefundAt") && !o.get("autoRefundAt").isJsonNull() && o.get("autoRefundAt").getAsLong() <= now) {
                List<JsonObject> products = new ArrayList<>();
                for (JsonElement p : o.getAsJsonArray("products")) products.add(p.getAsJsonObject());
                JsonObject refund = refund(o, products, "实验室超时未接单，自动退款");
                refund.addProperty("state", 1);
                for (JsonObject p : products) p.addProperty("refundState", 2);
                o.addProperty("state", 81);
                o.remove("autoRefundAt");
            }
        }
    }

    private static void cancelUnpaid(JsonObject o) {
        o.addProperty("state", 70);
        o.remove("payExpireAt");
    }

    // ---- refunds ----

    /** A refund application for the products: they become "applied"; the whole order goes to 80 when none is left. */
    private static void apply(JsonObject o, List<JsonObject> products, String reason) {
        refund(o, products, reason);
        for (JsonObject p : products) p.addProperty("refundState", 1);
        boolean left = false;
        for (JsonElement e : o.getAsJsonArray("products")) {
            int rs = i(e.getAsJsonObject(), "refundState");
            if (rs != 1 && rs != 2) left = true;
        }
        if (!left) {
            o.addProperty("stateBeforeRefund", i(o, "state"));
            o.addProperty("state", 80);
            o.remove("autoRefundAt");
        }
    }

    private static JsonObject refund(JsonObject o, List<JsonObject> products, String reason) {
        JsonArray refunds = o.getAsJsonArray("refunds");
        JsonObject r = new JsonObject();
        r.addProperty("refundSn", "TK" + s(o, "sn") + String.format(Locale.ROOT, "%02d", refunds.size() + 1));
        r.addProperty("refundReason", reason);
        r.addProperty("cdatetime", time(now()));
        r.addProperty("refundRemark", "");
        BigDecimal sum = BigDecimal.ZERO;
        JsonArray ids = new JsonArray();
        for (JsonObject p : products) {
            ids.add(i(p, "id"));
            sum = sum.add(BigDecimal.valueOf(d(p, "thirdPartyPay")));
        }
        r.addProperty("refundThirdPay", sum.setScale(2, RoundingMode.HALF_UP).doubleValue());
        r.add("productRelationIds", ids);
        r.addProperty("state", 0);
        refunds.add(r);
        return r;
    }

    // ---- barcodes ----

    private static void barcodeEditable(JsonObject o) {
        int state = i(o, "state");
        if (state != 0 && state != 10) throw new BackendServer.ApiError(REFUSED, "实验室已接单，条码不可修改");
    }

    /** The code must follow the lab's rule for its kind and be used by no other sample or order of the lab. */
    private static void checkBarcode(BackendServer backend, JsonObject order, int codeType, String code, JsonObject self) {
        String reg = null;
        JsonArray rules = backend.state.getAsJsonArray("brandCodeRegs");
        if (rules != null) {
            for (JsonElement e : rules) {
                JsonObject r = e.getAsJsonObject();
                if (i(r, "brandId") == i(order, "brandId") && i(r, "codeType") == codeType) reg = s(r, "reg");
            }
        }
        if (reg != null && !Pattern.matches(reg, code)) {
            throw new BackendServer.ApiError(REFUSED, (codeType == 1 ? "主条码" : "样品编码") + "不符合" + CatalogueApi.labName(backend, i(order, "brandId")) + "的编码规则");
        }
        for (JsonElement e : orders(backend)) {
            JsonObject o = e.getAsJsonObject();
            if (i(o, "brandId") != i(order, "brandId")) continue;
            if (o != order && code.equals(s(o, "mainBarCode"))) throw new BackendServer.ApiError(REFUSED, "条码已被其他订单使用");
            for (JsonElement c : o.getAsJsonArray("containers")) {
                if (c.getAsJsonObject() != self && code.equals(s(c.getAsJsonObject(), "barcode"))) {
                    throw new BackendServer.ApiError(REFUSED, "条码已被其他样品使用");
                }
            }
        }
    }

    // ---- reports ----

    /** 0 no report pulled, 1 some products reported, 2 all. */
    static int reportState(JsonObject o) {
        Set<Integer> reported = new TreeSet<>();
        for (JsonElement e : o.getAsJsonArray("reports")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("productIds")) reported.add(id.getAsInt());
        }
        if (reported.isEmpty()) return 0;
        for (JsonElement e : o.getAsJsonArray("products")) {
            if (i(e.getAsJsonObject(), "refundState") == 2) continue;
            if (!reported.contains(i(e.getAsJsonObject(), "productId"))) return 1;
        }
        return 2;
    }

    private static String reportFile(JsonObject o, JsonObject r) {
        return "report-" + s(o, "sn") + "-" + i(r, "reportNo") + ".pdf";
    }

    /** The report's PDF, served by FilesApi from "documents". */
    static void document(BackendServer backend, JsonObject o, JsonObject r) {
        JsonArray docs = backend.state.getAsJsonArray("documents");
        String name = reportFile(o, r);
        for (JsonElement e : docs) if (name.equals(s(e.getAsJsonObject(), "name"))) return;
        JsonArray lines = new JsonArray();
        lines.add("Order " + s(o, "sn") + ", report " + i(r, "reportNo"));
        lines.add("Issued " + s(r, "reportTime") + " by lab " + i(o, "brandId"));
        for (JsonElement id : r.getAsJsonArray("productIds")) lines.add("Test " + id.getAsInt() + ": reported");
        JsonObject doc = new JsonObject();
        doc.addProperty("name", name);
        doc.addProperty("title", "Laboratory report");
        doc.add("lines", lines);
        docs.add(doc);
    }

    // ---- answers ----

    private static Map<String, Object> listRow(JsonObject o) {
        List<Object> products = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("products")) products.add(m("productName", s(e.getAsJsonObject(), "productName")));
        return m("id", String.valueOf(i(o, "id")), "sn", s(o, "sn"), "totalCost", d(o, "thirdPartyPay"),
                "patientName", s(o, "patientName"), "patientSex", i(o, "patientSex"), "age", i(o, "age"),
                "orderTime", s(o, "orderTime"), "orderType", i(o, "orderType"), "state", i(o, "state"), "orderProducts", products);
    }

    private static Map<String, Object> addOnRow(JsonObject o) {
        List<Object> products = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("products")) products.add(m("productName", s(e.getAsJsonObject(), "productName")));
        return m("id", String.valueOf(i(o, "id")), "sn", s(o, "sn"), "orderTime", s(o, "orderTime"),
                "thirdPartyPay", d(o, "thirdPartyPay"), "auditRemark", s(o, "auditRemark") == null ? "" : s(o, "auditRemark"),
                "state", i(o, "state"), "productNameList", products);
    }

    private static Map<String, Object> productRow(JsonObject p) {
        return m("id", i(p, "id"), "productId", i(p, "productId"), "productName", s(p, "productName"),
                "suggestPrice", d(p, "suggestPrice"), "thirdPartyPay", d(p, "thirdPartyPay"), "refundState", i(p, "refundState"));
    }

    private static Map<String, Object> detail(BackendServer backend, JsonObject o) {
        int id = i(o, "id");
        List<JsonObject> retakes = children(backend, id, 2);
        retakes.sort(Comparator.comparing((JsonObject x) -> s(x, "orderTime")));
        JsonObject assistant = null;
        for (JsonElement e : backend.state.getAsJsonArray("storeAssistants")) {
            if (i(e.getAsJsonObject(), "storeId") == i(o, "storeId")) assistant = e.getAsJsonObject();
        }
        JsonObject cat = CatalogueApi.cat(backend);
        List<Object> containers = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("containers")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject kind = CatalogueApi.find(cat.getAsJsonArray("containers"), i(c, "containerId"));
            Set<Integer> temps = new TreeSet<>();
            for (JsonElement p : o.getAsJsonArray("products")) {
                JsonObject offer = offerOf(backend, o, p.getAsJsonObject());
                if (offer == null || !offer.getAsJsonArray("containerIds").contains(c.get("containerId"))) continue;
                for (JsonElement t : offer.getAsJsonArray("tempRangeList")) temps.add(t.getAsInt());
            }
            containers.add(m("id", s(c, "id"), "barcode", s(c, "barcode"), "containerPic", kind == null ? "" : s(kind, "pic"),
                    "containerName", kind == null ? "" : s(kind, "containerName"), "amount", 1,
                    "containerAmount", kind == null ? "" : String.valueOf(i(kind, "amount")), "containerUnit", kind == null ? "" : s(kind, "unit"),
                    "productNames", s(c, "productNames"), "tempRangeList", new ArrayList<>(temps)));
        }
        List<Object> productOut = new ArrayList<>();
        List<Object> bill = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject offer = offerOf(backend, o, p);
            productOut.add(m("productName", s(p, "productName"), "reportDuration", offer == null ? "" : s(offer, "reportDuration"),
                    "needApply", offer == null ? 0 : i(offer, "needApply"), "productId", i(p, "productId")));
            bill.add(productRow(p));
        }
        List<Object> logistics = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("logistics")) {
            JsonObject l = e.getAsJsonObject();
            logistics.add(m("logisticsStateDesc1", s(l, "desc1"), "logisticsStateDesc2", s(l, "desc2"), "name", s(l, "name"),
                    "phone", s(l, "phone"), "time", s(l, "time")));
        }
        long now = now();
        int state = i(o, "state");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", String.valueOf(id));
        out.put("sn", s(o, "sn"));
        out.put("state", state);
        out.put("orderType", i(o, "orderType"));
        out.put("parentOrderId", o.has("parentOrderId") && !o.get("parentOrderId").isJsonNull() ? String.valueOf(i(o, "parentOrderId")) : null);
        out.put("retakeOrderNum", retakes.size());
        out.put("retakeOrderId", retakes.isEmpty() ? null : String.valueOf(i(retakes.get(0), "id")));
        out.put("haveAddOrder", children(backend, id, 1).size());
        out.put("haveRefund", o.getAsJsonArray("refunds").size() > 0);
        out.put("showPatientPhone", i(o, "showPatientPhone"));
        out.put("bdPrint", i(o, "bdPrint"));
        out.put("assistantOut", m("name", assistant == null ? "" : s(assistant, "assistantName"), "phone", assistant == null ? "" : s(assistant, "assistantPhone")));
        for (String k : new String[]{"patientName", "birthDate", "patientPhone", "identity", "admissionNo", "bedNo", "diagnose",
                "complains", "medicalHistory", "doctorName", "sampleTime", "orderTime", "payTime"}) {
            out.put(k, s(o, k));
        }
        out.put("department", s(o, "department") == null ? "" : s(o, "department"));
        out.put("patientSex", i(o, "patientSex"));
        out.put("age", i(o, "age"));
        out.put("brandId", i(o, "brandId"));
        out.put("brandName", CatalogueApi.labName(backend, i(o, "brandId")));
        out.put("useMainBarCode", o.get("useMainBarCode").getAsBoolean());
        out.put("mainBarCode", s(o, "mainBarCode"));
        out.put("logisticsStateLogList", logistics);
        out.put("paySecLeft", state == 0 && o.has("payExpireAt") ? Math.max(0, o.get("payExpireAt").getAsLong() - now) : 0);
        out.put("autoRefundLeftSecond", state == 10 && o.has("autoRefundAt") ? Math.max(0, o.get("autoRefundAt").getAsLong() - now) : 0);
        out.put("containerOutList", containers);
        out.put("productOutList", productOut);
        out.put("discountOut", m("discountPayClinic", d(o, "discountPayClinic"), "discountPaySpec", d(o, "discountPaySpec"),
                "discountPayTiming", d(o, "discountPayTiming"), "discountPayVip", d(o, "discountPayVip"), "couponPay", d(o, "couponPay"),
                "thirdPartyPay", d(o, "thirdPartyPay")));
        out.put("orderBillOut", m("totalCost", d(o, "totalCost"), "orderBillItemOutList", bill));
        return out;
    }

    // ---- orders ----

    static JsonArray orders(BackendServer backend) {
        JsonArray orders = backend.state.getAsJsonArray("orders");
        if (orders == null) {
            orders = new JsonArray();
            backend.state.add("orders", orders);
        }
        return orders;
    }

    /** The orders of the clinic the caller works in (the chosen one, else the first). */
    static List<JsonObject> storeOrders(BackendServer backend, BackendServer.Call call) {
        int storeId = call.user.has("currentStoreId") ? call.user.get("currentStoreId").getAsInt()
                : call.user.getAsJsonArray("storeIds").get(0).getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : orders(backend)) if (i(e.getAsJsonObject(), "storeId") == storeId) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject byId(BackendServer backend, BackendServer.Call call, String id) {
        if (id != null) {
            for (JsonObject o : storeOrders(backend, call)) if (String.valueOf(i(o, "id")).equals(id.trim())) return o;
        }
        throw new BackendServer.ApiError(REFUSED, "订单不存在");
    }

    private static JsonObject bySn(BackendServer backend, BackendServer.Call call, String sn) {
        if (sn != null) {
            for (JsonObject o : storeOrders(backend, call)) if (sn.equals(s(o, "sn"))) return o;
        }
        throw new BackendServer.ApiError(REFUSED, "订单不存在");
    }

    private static List<JsonObject> children(BackendServer backend, int parentId, int orderType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : orders(backend)) {
            JsonObject o = e.getAsJsonObject();
            if (i(o, "orderType") == orderType && o.has("parentOrderId") && !o.get("parentOrderId").isJsonNull()
                    && o.get("parentOrderId").getAsInt() == parentId) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject relation(JsonObject o, int id) {
        for (JsonElement e : o.getAsJsonArray("products")) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject offerOf(BackendServer backend, JsonObject o, JsonObject p) {
        int pid = i(p, "productId");
        return CatalogueApi.offer(CatalogueApi.product(backend, pid / 10), pid % 10);
    }

    private static boolean matches(JsonObject o, String keyword) {
        for (String k : new String[]{"patientName", "patientPhone", "sn"}) {
            String v = s(o, k);
            if (v != null && v.contains(keyword)) return true;
        }
        return false;
    }

    private static boolean closed(JsonObject o) {
        int state = i(o, "state");
        return state == 70 || state == 80 || state == 81;
    }

    private static int flag(BackendServer.Call call, String key) {
        int v = call.integer(key, -1);
        if (v != 0 && v != 1) throw new BackendServer.ApiError(REFUSED, "参数错误");
        return v;
    }

    /**
     * Fills what an order's productIds imply and the order lacks: its products (names and the lab's prices, the paid
     * amount shared out by price), containers (one per container kind, with the products that use it) and totals.
     */
    static void expand(BackendServer backend, JsonObject o) {
        if (o.has("products")) return;
        int brandId = i(o, "brandId");
        JsonArray products = new JsonArray();
        Map<Integer, List<String>> byContainer = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        int n = 0;
        for (JsonElement e : o.getAsJsonArray("productIds")) {
            int pid = e.getAsInt();
            JsonObject product = CatalogueApi.product(backend, pid / 10);
            JsonObject offer = CatalogueApi.offer(product, pid % 10);
            if (offer == null) offer = CatalogueApi.offer(product, brandId);
            JsonObject p = new JsonObject();
            p.addProperty("id", i(o, "id") * 100 + (++n));
            p.addProperty("productId", pid);
            p.addProperty("productName", s(product, "productName"));
            double price = i(o, "orderType") == 2 ? 0 : offer.get("price").getAsDouble();
            p.addProperty("suggestPrice", price);
            p.addProperty("refundState", 0);
            products.add(p);
            total = total.add(BigDecimal.valueOf(price));
            for (JsonElement c : offer.getAsJsonArray("containerIds")) {
                byContainer.computeIfAbsent(c.getAsInt(), k -> new ArrayList<>()).add(s(product, "productName"));
            }
        }
        if (!o.has("totalCost")) o.addProperty("totalCost", total.setScale(2, RoundingMode.HALF_UP).doubleValue());
        for (String k : new String[]{"discountPayClinic", "discountPaySpec", "discountPayTiming", "discountPayVip", "couponPay"}) {
            if (!o.has(k)) o.addProperty(k, 0.0);
        }
        if (!o.has("thirdPartyPay")) {
            BigDecimal pay = BigDecimal.valueOf(d(o, "totalCost"));
            for (String k : new String[]{"discountPayClinic", "discountPaySpec", "discountPayTiming", "discountPayVip", "couponPay"}) {
                pay = pay.subtract(BigDecimal.valueOf(d(o, k)));
            }
            o.addProperty("thirdPartyPay", pay.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).doubleValue());
        }
        // the paid amount shared out by list price; the last product takes the rounding rest
        BigDecimal paid = BigDecimal.valueOf(d(o, "thirdPartyPay"));
        BigDecimal left = paid;
        for (int k = 0; k < products.size(); k++) {
            JsonObject p = products.get(k).getAsJsonObject();
            BigDecimal share = k == products.size() - 1 || total.signum() == 0 ? left
                    : paid.multiply(BigDecimal.valueOf(d(p, "suggestPrice"))).divide(total, 2, RoundingMode.HALF_UP);
            if (k == products.size() - 1 && total.signum() == 0) share = BigDecimal.ZERO;
            p.addProperty("thirdPartyPay", share.setScale(2, RoundingMode.HALF_UP).doubleValue());
            left = left.subtract(share);
        }
        o.add("products", products);
        JsonObject seedCodes = o.has("barcodes") ? o.getAsJsonObject("barcodes") : new JsonObject();
        JsonArray containers = new JsonArray();
        int c = 0;
        for (Map.Entry<Integer, List<String>> entry : byContainer.entrySet()) {
            JsonObject container = new JsonObject();
            container.addProperty("id", String.valueOf(i(o, "id") * 100 + 50 + (++c)));
            container.addProperty("containerId", entry.getKey());
            String code = seedCodes.has(String.valueOf(entry.getKey())) ? seedCodes.get(String.valueOf(entry.getKey())).getAsString() : "";
            container.addProperty("barcode", code);
            container.addProperty("productNames", String.join("、", entry.getValue()));
            containers.add(container);
        }
        o.add("containers", containers);
        o.remove("barcodes");
        for (String k : new String[]{"logistics", "labReports", "reports", "refunds"}) if (!o.has(k)) o.add(k, new JsonArray());
        if (!o.has("useMainBarCode")) o.addProperty("useMainBarCode", false);
        if (!o.has("mainBarCode")) o.addProperty("mainBarCode", "");
        if (!o.has("showPatientPhone")) o.addProperty("showPatientPhone", 1);
        if (!o.has("bdPrint")) o.addProperty("bdPrint", 0);
    }

    /** Turns a seed order's relative times into times. */
    private static void fromSeed(JsonObject o) {
        long now = now();
        if (o.has("orderMinutesAgo")) o.addProperty("orderTime", time(now - o.remove("orderMinutesAgo").getAsLong() * 60));
        if (o.has("payMinutesAgo")) {
            long paid = now - o.remove("payMinutesAgo").getAsLong() * 60;
            o.addProperty("payTime", time(paid));
            o.addProperty("sampleTime", time(paid + 10 * 60));
        }
        if (o.has("payExpireInMinutes")) o.addProperty("payExpireAt", now + o.remove("payExpireInMinutes").getAsLong() * 60);
        if (o.has("autoRefundInMinutes")) o.addProperty("autoRefundAt", now + o.remove("autoRefundInMinutes").getAsLong() * 60);
        for (String list : new String[]{"logistics", "labReports", "reports", "refunds"}) {
            if (!o.has(list)) continue;
            for (JsonElement e : o.getAsJsonArray(list)) {
                JsonObject x = e.getAsJsonObject();
                if (!x.has("minutesAgo")) continue;
                String t = time(now - x.remove("minutesAgo").getAsLong() * 60);
                x.addProperty(list.equals("logistics") ? "time" : list.equals("refunds") ? "cdatetime" : "reportTime", t);
            }
        }
    }

    /** The clinic's member discount on a total (orderSettings.stores[].vipDiscountRate, the pay area's setting). */
    private static double vipDiscount(BackendServer backend, int storeId, BigDecimal total) {
        JsonObject settings = backend.state.getAsJsonObject("orderSettings");
        if (settings == null) return 0;
        for (JsonElement e : settings.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (i(store, "storeId") != storeId) continue;
            double rate = d(store, "vipDiscountRate");
            if (rate > 0 && rate < 1) {
                return total.multiply(BigDecimal.ONE.subtract(BigDecimal.valueOf(rate))).setScale(2, RoundingMode.HALF_UP).doubleValue();
            }
        }
        return 0;
    }

    private static int nextId(BackendServer backend) {
        int max = 0;
        for (JsonElement e : orders(backend)) max = Math.max(max, i(e.getAsJsonObject(), "id"));
        return max + 1;
    }

    private static String nextSn(BackendServer backend) {
        String day = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        return "SD" + day + String.format(Locale.ROOT, "%06d", nextId(backend));
    }

    // ---- values ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long epochSecond) {
        return LocalDateTime.ofEpochSecond(epochSecond, 0, ZoneId.systemDefault().getRules().getOffset(java.time.Instant.ofEpochSecond(epochSecond))).format(TIME);
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
