/*
 * Backend stand-in, confirm order and pay (f_settle_account's PayApiService and the pay calls of CommonApiService):
 * the preview of an order for chosen cart products, its coupons and clinic events (usable / unusable), the patient's
 * price ticket, the clinic's default doctor and doctors, the clinic's patients (search and pages, create, edit, get
 * for edit, an order's patient), the labs' barcode rules, creating the order, and paying one order or several.
 *
 * Products: the app names a lab's product as baseProductId * 10 + brandId (as the cart and OrdersApi do); one order
 * holds the products of one lab. Prices are the lab's catalogue prices; totalCost is their sum, discountPayVip the
 * clinic's member discount (orderSettings.stores[].vipDiscountRate), and a clinic event (special price,
 * discountPaySpec) or one coupon (couponPay, at most its maxCash) comes off on top: thirdPartyPay is what is paid.
 * The preview and the ticket show the price before a coupon or event (the app takes the chosen one off itself).
 * Coupons are the clinic's coupons of the mine area (myCoupons / myCouponGroups): one is usable for an order when it
 * is unused, in its dates, the order reaches its minPay and, if its group names products, the order holds one of
 * them (same test name and lab name); a used coupon gets usedTime and the order's sn.
 *
 * Orders: created in backend.state "orders" in OrdersApi's shape (see there; plus patientId and, while a WeChat Pay
 * or Alipay payment is started and not settled, pendingPayType), with state (OrderState) 0 "waiting for payment",
 * payExpireAt = now + OrdersApi.PAY_MINUTES; the ordered products leave the user's cart (catalogueUsers[phone].cart).
 * Paying moves 0 -> 10 (payType, payTime, autoRefundAt = now + 24 h for the lab to accept). The pay state the app
 * checks follows the order state: 0 -> 0 waiting, 10..60 -> 100 paid, 70 -> 500 cancelled, 80 -> 600, 81 -> 601.
 * Wallet (the clinic's prepaid card, prepaidCards: amount, a pay bill) and monthly account (monthAccounts: usable in
 * state 3 or 4, amount = credit left; state 5 frozen) settle at once. WeChat Pay and Alipay can't settle here: the
 * order stays unpaid until a test calls markPaid (what the pay service would report).
 *
 * State of its own: "patients" [{id, storeId, fullName, phone, sex (0 male, 1 female), birthDate ("yyyy-MM-dd HH:mm:ss"),
 * identity, admissionNo, bedNo, diagnose, complains, medicalHistory, remark, latestTreatTime}] and "orderSettings"
 * {stores: [{storeId, defaultDoctor, doctors, departments, vipDiscountRate}], clinicEvents: [{clinicEventId, storeId,
 * name, beginInDays, endInDays, products: [{baseProductId, brandId, specialPrice}]}]}; the labs' barcode rules are
 * OrdersApi's "brandCodeRegs".
 */
package com.sydatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import static com.sydatra.backend.CatalogueApi.m;
import static com.sydatra.backend.OrdersApi.d;
import static com.sydatra.backend.OrdersApi.i;
import static com.sydatra.backend.OrdersApi.s;

public class OrderPayApi {
    public static final int PAY_WAIT = 0, PAY_SUCCESS = 100, PAY_CANCELLED = 500, PAY_REFUNDING = 600, PAY_REFUNDED = 601;
    private static final String REFUSED = BackendServer.REFUSED;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final String[] PATIENT_FIELDS = {"fullName", "phone", "birthDate", "identity", "admissionNo", "bedNo",
            "diagnose", "complains", "medicalHistory", "remark", "latestTreatTime"};

    static void register(BackendServer backend) {
        for (JsonElement e : settings(backend).getAsJsonArray("clinicEvents")) {
            JsonObject event = e.getAsJsonObject();
            if (event.has("beginInDays")) event.addProperty("beginTime", LocalDate.now().plusDays(event.remove("beginInDays").getAsLong()).format(DAY));
            if (event.has("endInDays")) event.addProperty("endTime", LocalDate.now().plusDays(event.remove("endInDays").getAsLong()).format(DAY));
        }

        // ---- confirm order ----

        on(backend, "order/previewOrder/v100", call -> {
            Priced p = price(backend, call, ids(call, "productIds"), call.integer("clinicCouponId", 0), call.integer("clinicEventId", 0));
            JsonObject store = storeSettings(backend, call.user);
            List<Object> doctors = new ArrayList<>();
            for (JsonElement d : store.getAsJsonArray("doctors")) doctors.add(m("doctorName", d.getAsString()));
            List<Object> departments = new ArrayList<>();
            for (JsonElement d : store.getAsJsonArray("departments")) departments.add(m("department", d.getAsString()));
            List<Object> products = new ArrayList<>();
            for (int k = 0; k < p.productIds.size(); k++) {
                JsonObject offer = p.offers.get(k);
                products.add(m("productId", p.productIds.get(k), "productName", s(p.products.get(k), "productName"),
                        "suggestPrice", d(offer, "price"), "reportDuration", s(offer, "reportDuration"), "needApply", i(offer, "needApply")));
            }
            return m("doctor", doctors, "department", departments,
                    "pvBrand", m("brandId", p.brandId, "brandName", CatalogueApi.labName(backend, p.brandId)),
                    "useMainBarCode", codeReg(backend, p.brandId, 1) != null, "bdPrint", 0,
                    "pvDiagOrder", m("totalCost", p.totalCost, "thirdPartyPay", p.beforeCoupon()),
                    "discountsInfo", m("discountPayClinic", 0.0, "discountPaySpec", 0.0, "discountPayTiming", 0.0,
                            "discountPayVip", p.vip, "couponPay", p.coupon),
                    "pvDiagOrderProduct", products, "pvDiagOrderContainer", containers(backend, p));
        });

        on(backend, "coupon/getOrderCouponGroupList/v100", call -> {
            Priced p = price(backend, call, ids(call, "productIds"), 0, 0);
            List<Map<String, Object>> usable = new ArrayList<>();
            List<Map<String, Object>> unusable = new ArrayList<>();
            Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject coupon : unusedCoupons(backend, storeId(call.user))) {
                groups.computeIfAbsent(i(coupon, "groupId"), k -> new ArrayList<>()).add(coupon);
            }
            for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet()) {
                JsonObject group = couponGroup(backend, g.getKey());
                String why = whyNot(backend, group, p);
                List<Integer> ids = new ArrayList<>();
                for (JsonObject c : g.getValue()) ids.add(i(c, "id"));
                Map<String, Object> row = m("clinicCouponId", ids.get(0), "clinicCouponIds", ids, "name", s(group, "name"),
                        "minPay", d(group, "minPay"), "maxCash", d(group, "maxCash"), "beginTime", s(group, "beginTime"),
                        "endTime", s(group, "endTime"), "desc", why, "note", s(group, "note"), "couponProducts", group.get("products"));
                (why == null ? usable : unusable).add(row);
            }
            usable.sort(Comparator.comparing((Map<String, Object> r) -> -(double) r.get("maxCash")));
            List<Map<String, Object>> events = new ArrayList<>();
            for (JsonObject event : events(backend, storeId(call.user))) {
                List<Object> eventProducts = new ArrayList<>();
                for (JsonObject ep : eventProducts(event, p)) {
                    int k = p.productIds.indexOf(i(ep, "baseProductId") * 10 + i(ep, "brandId"));
                    eventProducts.add(m("productBaseName", s(p.products.get(k), "productName"),
                            "originPrice", d(p.offers.get(k), "price"), "specialPrice", d(ep, "specialPrice")));
                }
                if (eventProducts.isEmpty()) continue;
                events.add(m("clinicEventId", i(event, "clinicEventId"), "name", s(event, "name"), "beginTime", s(event, "beginTime"),
                        "endTime", s(event, "endTime"), "eventProducts", eventProducts, "discount", eventDiscount(event, p)));
            }
            events.sort(Comparator.comparing((Map<String, Object> r) -> -((BigDecimal) r.get("discount")).doubleValue()));
            for (Map<String, Object> e : events) e.remove("discount");
            // the better of the best coupon and the best event is chosen for the user
            double bestCoupon = usable.isEmpty() ? -1 : Math.min((double) usable.get(0).get("maxCash"), p.beforeCoupon());
            double bestEvent = events.isEmpty() ? -1 : eventDiscount(event(backend, storeId(call.user),
                    (int) events.get(0).get("clinicEventId")), p).doubleValue();
            return m("autoChooseType", bestEvent > bestCoupon ? 1 : 0, "usable", usable, "unusable", unusable, "usableEvent", events);
        });

        on(backend, "order/getTicketInfoBeforeOrder/v100", call -> {
            Priced p = price(backend, call, ids(call, "productIdList"), 0, 0);
            List<Object> products = new ArrayList<>();
            for (int k = 0; k < p.productIds.size(); k++) {
                products.add(m("productName", s(p.products.get(k), "productName"), "productSuggestPrice", d(p.offers.get(k), "price")));
            }
            List<Object> containers = new ArrayList<>();
            for (Map<String, Object> c : containers(backend, p)) {
                containers.add(m("containerName", c.get("containerName"), "containerAmount", c.get("containerAmount"),
                        "containerUnit", c.get("containerUnit")));
            }
            return m("brandName", CatalogueApi.labName(backend, p.brandId), "totalPrice", p.beforeCoupon(),
                    "productList", products, "containerList", containers);
        });

        on(backend, "setting/getDefaultDoctor", call -> s(storeSettings(backend, call.user), "defaultDoctor"));

        on(backend, "setting/getBrandCodeReg/v100", call -> {
            int codeType = call.integer("codeType", 0);
            if (codeType != 1 && codeType != 2) throw new BackendServer.ApiError(REFUSED, "参数错误");
            String reg = codeReg(backend, call.integer("brandId", 0), codeType);
            // a lab without a rule for this kind of code takes any code
            return reg == null ? ".*" : reg;
        });

        // ---- patients ----

        on(backend, "patient/getPatients/v100", call -> {
            String keyword = call.string("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject patient : patients(backend, storeId(call.user))) {
                if (keyword == null || keyword.trim().isEmpty() || contains(patient, "fullName", keyword.trim())
                        || contains(patient, "phone", keyword.trim())) {
                    found.add(patient);
                }
            }
            // the latest added first
            found.sort(Comparator.comparing((JsonObject x) -> -i(x, "id")));
            int pageNo = Math.max(1, call.integer("pageNo", 1));
            int pageSize = Math.max(1, call.integer("pageSize", 20));
            List<Object> results = new ArrayList<>();
            for (JsonObject patient : found.subList(Math.min(found.size(), (pageNo - 1) * pageSize), Math.min(found.size(), pageNo * pageSize))) {
                results.add(m("id", i(patient, "id"), "fullName", s(patient, "fullName"), "phone", s(patient, "phone"),
                        "sex", i(patient, "sex"), "age", String.valueOf(age(s(patient, "birthDate"))), "birthDate", s(patient, "birthDate"),
                        "diagnose", s(patient, "diagnose"), "medicalHistory", s(patient, "medicalHistory")));
            }
            return m("totalRecord", found.size(), "results", results);
        });

        on(backend, "patient/createPatient/v100", call -> {
            JsonObject patient = new JsonObject();
            int id = 0;
            for (JsonElement e : patientList(backend)) id = Math.max(id, i(e.getAsJsonObject(), "id"));
            patient.addProperty("id", id + 1);
            patient.addProperty("storeId", storeId(call.user));
            fillPatient(patient, call.body);
            patientList(backend).add(patient);
            return id + 1;
        });

        on(backend, "patient/editPatient/v100", call -> {
            JsonObject patient = patient(backend, call, call.integer("id", 0));
            fillPatient(patient, call.body);
            return i(patient, "id");
        });

        on(backend, "patient/getPatientForEdit/v100", call -> {
            JsonObject patient = patient(backend, call, call.integer("id", 0));
            Map<String, Object> out = m("id", i(patient, "id"), "sex", i(patient, "sex"));
            for (String k : PATIENT_FIELDS) out.put(k, s(patient, k));
            return out;
        });

        // an order's patient, as the order shows it; not once the lab works on the sample or the order is closed
        on(backend, "order/editPatientInfo/v100", call -> {
            JsonObject order = null;
            for (JsonObject o : OrdersApi.storeOrders(backend, call)) {
                if (String.valueOf(i(o, "id")).equals(call.string("orderId"))) order = o;
            }
            if (order == null) throw new BackendServer.ApiError(REFUSED, "订单不存在");
            int state = i(order, "state");
            if (state == 31 || state >= 50) throw new BackendServer.ApiError(REFUSED, "当前订单状态不可修改就诊人信息");
            JsonObject info = new JsonObject();
            fillPatient(info, call.body);
            order.addProperty("patientName", s(info, "fullName"));
            order.addProperty("patientSex", i(info, "sex"));
            order.addProperty("birthDate", s(info, "birthDate"));
            order.addProperty("age", age(s(info, "birthDate")));
            order.addProperty("patientPhone", s(info, "phone"));
            for (String k : new String[]{"identity", "admissionNo", "bedNo", "diagnose", "complains", "medicalHistory"}) {
                order.add(k, info.get(k));
            }
            return true;
        });

        // ---- create the order ----

        on(backend, "order/createOrder/v100", call -> {
            int couponId = call.integer("clinicCouponId", 0);
            int eventId = call.integer("clinicEventId", 0);
            if (couponId != 0 && eventId != 0) throw new BackendServer.ApiError(REFUSED, "优惠券与活动不能同时使用");
            Priced p = price(backend, call, ids(call, "productIds"), couponId, eventId);
            JsonObject info = call.body.has("patientInfo") && call.body.get("patientInfo").isJsonObject()
                    ? call.body.getAsJsonObject("patientInfo") : new JsonObject();
            JsonObject patientFields = new JsonObject();
            patientFields.add("fullName", info.get("patientName"));
            patientFields.add("phone", info.get("patientPhone"));
            patientFields.add("birthDate", info.get("patientBirthDate"));
            patientFields.add("sex", info.get("patientSex"));
            patientFields.add("identity", info.get("identity"));
            JsonObject checked = new JsonObject();
            fillPatient(checked, patientFields);
            String doctor = call.require("sendDoctorName", "请输入送检医生");
            int patientId = call.integer("patientId", 0);
            if (patientId != 0) {
                patient(backend, call, patientId);
            } else {
                // no patient of the clinic chosen: the one typed in becomes one
                JsonObject patient = checked.deepCopy();
                int max = 0;
                for (JsonElement e : patientList(backend)) max = Math.max(max, i(e.getAsJsonObject(), "id"));
                patientId = max + 1;
                patient.addProperty("id", patientId);
                patient.addProperty("storeId", storeId(call.user));
                patientList(backend).add(patient);
            }
            // barcodes: the lab's rules, as the app checks them
            String mainBarcode = call.string("mainBarcode");
            if (mainBarcode != null && !mainBarcode.isEmpty() && codeReg(backend, p.brandId, 1) != null
                    && !mainBarcode.matches(codeReg(backend, p.brandId, 1))) {
                throw new BackendServer.ApiError(REFUSED, "主条码与检测机构的条码规则不符");
            }
            JsonObject barcodes = new JsonObject();
            if (call.body.has("containerInfos") && call.body.get("containerInfos").isJsonArray()) {
                for (JsonElement e : call.body.getAsJsonArray("containerInfos")) {
                    JsonObject c = e.getAsJsonObject();
                    String code = c.has("barcode") && !c.get("barcode").isJsonNull() ? c.get("barcode").getAsString() : "";
                    if (code.isEmpty()) continue;
                    String reg = codeReg(backend, p.brandId, 2);
                    if (reg != null && !code.matches(reg)) throw new BackendServer.ApiError(REFUSED, "容器条码与检测机构的条码规则不符");
                    barcodes.addProperty(String.valueOf(i(c, "containerId")), code);
                }
            }

            JsonObject o = new JsonObject();
            int id = 0;
            for (JsonElement e : OrdersApi.orders(backend)) id = Math.max(id, i(e.getAsJsonObject(), "id"));
            id++;
            long now = OrdersApi.now();
            o.addProperty("id", id);
            o.addProperty("sn", "SD" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format(Locale.ROOT, "%06d", id));
            o.addProperty("storeId", storeId(call.user));
            o.addProperty("orderType", 0);
            o.addProperty("state", 0);
            o.add("parentOrderId", JsonNull.INSTANCE);
            o.addProperty("brandId", p.brandId);
            o.addProperty("patientId", patientId);
            o.add("patientName", checked.get("fullName"));
            o.addProperty("patientSex", i(checked, "sex"));
            o.add("birthDate", checked.get("birthDate"));
            o.addProperty("age", age(s(checked, "birthDate")));
            o.add("patientPhone", checked.get("phone"));
            o.add("identity", checked.get("identity"));
            for (String k : new String[]{"admissionNo", "bedNo", "diagnose", "complains", "medicalHistory"}) {
                o.addProperty(k, call.string(k));
            }
            o.addProperty("doctorName", doctor);
            o.addProperty("department", call.string("sendDepartment") == null ? "" : call.string("sendDepartment"));
            o.addProperty("showPatientPhone", call.integer("showPatientPhone", 0) == 1 ? 1 : 0);
            o.addProperty("bdPrint", call.integer("bdPrint", 0) == 1 ? 1 : 0);
            o.addProperty("useMainBarCode", codeReg(backend, p.brandId, 1) != null);
            o.addProperty("mainBarCode", mainBarcode == null ? "" : mainBarcode);
            JsonArray productIds = new JsonArray();
            for (int pid : p.productIds) productIds.add(pid);
            o.add("productIds", productIds);
            o.add("barcodes", barcodes);
            o.addProperty("totalCost", p.totalCost);
            o.addProperty("discountPayClinic", 0.0);
            o.addProperty("discountPaySpec", p.event);
            o.addProperty("discountPayTiming", 0.0);
            o.addProperty("discountPayVip", p.vip);
            o.addProperty("couponPay", p.coupon);
            o.addProperty("thirdPartyPay", p.pay());
            o.addProperty("clinicCouponId", couponId);
            o.addProperty("clinicEventId", eventId);
            o.addProperty("orderTime", OrdersApi.time(now));
            String sampleTime = call.string("sampleTime");
            o.addProperty("sampleTime", sampleTime == null || sampleTime.isEmpty() ? OrdersApi.time(now)
                    : sampleTime.length() == 16 ? sampleTime + ":00" : sampleTime);
            o.addProperty("payExpireAt", now + OrdersApi.PAY_MINUTES * 60L);
            OrdersApi.orders(backend).add(o);
            OrdersApi.expand(backend, o);
            if (couponId != 0) {
                JsonObject coupon = coupon(backend, couponId);
                coupon.addProperty("usedTime", OrdersApi.time(now));
                coupon.addProperty("orderSn", s(o, "sn"));
            }
            // the ordered products leave the cart
            JsonObject cart = CartApi.cart(backend, call);
            JsonArray entries = cart.getAsJsonArray("entries");
            for (int k = entries.size() - 1; k >= 0; k--) {
                JsonObject entry = entries.get(k).getAsJsonObject();
                if (p.productIds.contains(i(entry, "baseProductId") * 10 + i(entry, "brandId"))) entries.remove(k);
            }
            if (entries.isEmpty()) {
                cart.addProperty("brandId", 0);
            } else if (!p.productIds.isEmpty() && i(cart, "brandId") == p.brandId && !hasBrand(entries, p.brandId)) {
                cart.addProperty("brandId", i(entries.get(0).getAsJsonObject(), "brandId"));
            }
            return m("sn", s(o, "sn"), "backOrders", false);
        });

        // ---- pay ----

        on(backend, "orderPay/payInfo/v100", call -> {
            JsonObject o = order(backend, call, call.string("orderSn"));
            double pay = d(o, "thirdPartyPay");
            List<Object> discounts = new ArrayList<>();
            for (String[] k : new String[][]{{"discountPayClinic", "门店优惠"}, {"discountPaySpec", "特价优惠"}, {"discountPayTiming", "限时优惠"},
                    {"discountPayVip", "会员优惠"}, {"couponPay", "优惠券"}}) {
                if (d(o, k[0]) > 0) discounts.add(m("discountDesc", k[1], "discountPay", d(o, k[0])));
            }
            List<Object> products = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("products")) {
                products.add(m("productName", s(e.getAsJsonObject(), "productName"), "suggestPrice", d(e.getAsJsonObject(), "suggestPrice")));
            }
            return m("paySecLeft", secLeft(o), "brandInfo", m("brandName", CatalogueApi.labName(backend, i(o, "brandId"))),
                    "orderInfo", m("orderId", i(o, "id"), "thirdPartyPay", pay, "deliverFee", 0.0, "discountInfos", discounts),
                    "orderProductInfos", products, "walletInfo", walletInfo(backend, call.user, pay),
                    "monthPayInfo", monthPayInfo(backend, call.user, pay));
        });

        on(backend, "paymentUnion/payInfo/v100", call -> {
            List<JsonObject> orders = orders(backend, call);
            BigDecimal total = BigDecimal.ZERO;
            long secLeft = Long.MAX_VALUE;
            int orderState = 0;
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : orders) {
                int state = i(o, "state");
                // 0 all may be paid, 1 one is paid already, 5 one is cancelled
                if (state == 70) orderState = 5;
                else if (state != 0 && orderState == 0) orderState = 1;
                total = total.add(BigDecimal.valueOf(d(o, "thirdPartyPay")));
                secLeft = Math.min(secLeft, secLeft(o));
                List<Object> products = new ArrayList<>();
                for (JsonElement e : o.getAsJsonArray("products")) {
                    products.add(m("productName", s(e.getAsJsonObject(), "productName"), "suggestPrice", d(e.getAsJsonObject(), "suggestPrice")));
                }
                List<Object> discounts = new ArrayList<>();
                for (String[] k : new String[][]{{"discountPaySpec", "特价优惠"}, {"discountPayVip", "会员优惠"}, {"couponPay", "优惠券"}}) {
                    if (d(o, k[0]) > 0) discounts.add(m("discountDesc", k[1], "discountPay", d(o, k[0])));
                }
                rows.add(m("patientInfo", m("name", s(o, "patientName"), "sex", i(o, "patientSex"), "birthDate", s(o, "birthDate")),
                        "brandInfo", m("brandName", CatalogueApi.labName(backend, i(o, "brandId"))), "orderProductInfos", products,
                        "orderInfo", m("thirdPartyPay", d(o, "thirdPartyPay"), "deliverFee", 0.0, "discountInfos", discounts)));
            }
            double pay = money(total);
            return m("unionTotalPay", pay, "paySecLeft", secLeft, "orderState", orderState,
                    "walletInfo", walletInfo(backend, call.user, pay), "monthPayInfo", monthPayInfo(backend, call.user, pay),
                    "orderPaymentInfoUnionDTOS", rows);
        });

        for (String payType : new String[]{"wechat", "aliPay", "wallet", "monthPay"}) {
            on(backend, "orderPay/" + payType + "/v100", call -> pay(backend, call, List.of(order(backend, call, call.string("orderSn"))), payType));
            on(backend, "paymentUnion/" + payType + "/v100", call -> pay(backend, call, orders(backend, call), payType));
        }

        on(backend, "orderPay/checkPayState/v100", call -> {
            JsonObject o = order(backend, call, call.string("sn"));
            return m("sn", s(o, "sn"), "payState", payState(i(o, "state")));
        });

        on(backend, "wallet/getAmount/v100", call -> {
            JsonObject card = byStore(backend.state.getAsJsonArray("prepaidCards"), storeId(call.user));
            return card == null || i(card, "open") != 1 ? 0.0 : d(card, "amount");
        });

        on(backend, "monthpay/apply/getMonthPayStatus/v100", call -> {
            JsonObject account = byStore(backend.state.getAsJsonArray("monthAccounts"), storeId(call.user));
            return m("state", account == null ? 0 : i(account, "state"), "amount", account == null ? null : account.get("amount"));
        });
    }

    /**
     * What WeChat Pay or Alipay would report once the user has paid an order whose payment was started with it: the
     * order becomes paid. Only tests call this; the app has no way to.
     */
    public static void markPaid(BackendServer backend, String orderSn) {
        synchronized (backend.state) {
            for (JsonElement e : OrdersApi.orders(backend)) {
                JsonObject o = e.getAsJsonObject();
                if (!orderSn.equals(s(o, "sn"))) continue;
                if (i(o, "state") != 0 || s(o, "pendingPayType") == null) {
                    throw new IllegalStateException("order " + orderSn + " has no WeChat Pay or Alipay payment waiting");
                }
                paid(o, o.remove("pendingPayType").getAsString());
                return;
            }
            throw new IllegalArgumentException("no order " + orderSn);
        }
    }

    /** The pay state the app checks, from the order state. */
    static int payState(int state) {
        if (state == 0) return PAY_WAIT;
        if (state == 70) return PAY_CANCELLED;
        if (state == 80) return PAY_REFUNDING;
        if (state == 81) return PAY_REFUNDED;
        return PAY_SUCCESS;
    }

    private static Object pay(BackendServer backend, BackendServer.Call call, List<JsonObject> orders, String payType) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            int state = i(o, "state");
            if (state == 70) throw new BackendServer.ApiError(REFUSED, "订单已取消");
            if (state != 0) throw new BackendServer.ApiError(REFUSED, "订单已支付，请勿重复支付");
            total = total.add(BigDecimal.valueOf(d(o, "thirdPartyPay")));
        }
        total = total.setScale(2, RoundingMode.HALF_UP);
        String now = LocalDateTime.now().format(TIME);
        switch (payType) {
            case "wallet": {
                JsonObject card = byStore(backend.state.getAsJsonArray("prepaidCards"), storeId(call.user));
                if (card == null || i(card, "open") != 1) throw new BackendServer.ApiError(REFUSED, "预付卡未开通");
                if (i(card, "forbidden") == 1) throw new BackendServer.ApiError(REFUSED, "预付卡已禁用");
                BigDecimal amount = BigDecimal.valueOf(d(card, "amount"));
                if (amount.compareTo(total) < 0) throw new BackendServer.ApiError(REFUSED, "预付卡余额不足");
                card.addProperty("amount", money(amount.subtract(total)));
                JsonObject bill = new JsonObject();
                bill.addProperty("operation", 1);
                bill.addProperty("billMoney", total.doubleValue());
                bill.addProperty("role", call.user.get("phone").getAsString().equals(s(card, "adminPhone")) ? 1 : 2);
                bill.addProperty("userName", call.user.get("name").getAsString());
                bill.addProperty("billTime", now);
                card.getAsJsonArray("bills").add(bill);
                for (JsonObject o : orders) paid(o, payType);
                return m("payType", payType, "amount", total.doubleValue());
            }
            case "monthPay": {
                JsonObject account = byStore(backend.state.getAsJsonArray("monthAccounts"), storeId(call.user));
                int state = account == null ? 0 : i(account, "state");
                if (state == 5) throw new BackendServer.ApiError(REFUSED, "月结账户已冻结");
                if (state != 3 && state != 4) throw new BackendServer.ApiError(REFUSED, "月结账户不可用");
                BigDecimal credit = BigDecimal.valueOf(d(account, "amount"));
                if (credit.compareTo(total) < 0) throw new BackendServer.ApiError(REFUSED, "月结可用额度不足");
                account.addProperty("amount", money(credit.subtract(total)));
                for (JsonObject o : orders) paid(o, payType);
                return m("payType", payType, "amount", total.doubleValue());
            }
            default: {
                // handed to WeChat Pay / Alipay, which can't settle here: the orders wait for markPaid
                for (JsonObject o : orders) o.addProperty("pendingPayType", payType);
                String sn = s(orders.get(0), "sn");
                String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
                String timestamp = String.valueOf(OrdersApi.now());
                Map<String, Object> paymentInfo;
                if (payType.equals("wechat")) {
                    // The prepayid here is built from the order's sn and the sign is a hex
                    // hashCode of sn, nonce and timestamp. In WeChat Pay, the prepay id comes from
                    // WeChat's own order call, and the sign is computed over the payment
                    // parameters with the merchant's key.
                    paymentInfo = m("appid", "WX_APP_ID_PLACEHOLDER", "partnerid", "1900000000", "prepayid", "wx" + sn,
                            "package", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp,
                            "sign", Integer.toHexString((sn + nonce + timestamp).hashCode()).toUpperCase(Locale.ROOT));
                } else {
                    // The sign in this order string is only the random nonce. In Alipay's app
                    // payment, the order string carries an RSA signature computed over its sorted
                    // parameters.
                    paymentInfo = m("transferInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                            + "&biz_content={\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + total.toPlainString()
                            + "\",\"subject\":\"检验订单\"}&timestamp=" + timestamp + "&sign=" + nonce);
                }
                return m("orderSn", sn, "paymentInfo", paymentInfo);
            }
        }
    }

    private static void paid(JsonObject o, String payType) {
        long now = OrdersApi.now();
        o.addProperty("state", 10);
        o.addProperty("payType", payType);
        o.addProperty("payTime", OrdersApi.time(now));
        o.remove("payExpireAt");
        o.remove("pendingPayType");
        o.addProperty("autoRefundAt", now + 24 * 3600L);
    }

    private static Map<String, Object> walletInfo(BackendServer backend, JsonObject user, double pay) {
        JsonObject card = byStore(backend.state.getAsJsonArray("prepaidCards"), storeId(user));
        boolean open = card != null && i(card, "open") == 1 && i(card, "forbidden") != 1;
        double amount = card == null ? 0 : d(card, "amount");
        boolean admin = card != null && user.get("phone").getAsString().equals(s(card, "adminPhone"));
        boolean view = admin;
        if (card != null) {
            for (JsonElement e : card.getAsJsonArray("privileges")) {
                JsonObject p = e.getAsJsonObject();
                if (s(p, "phone").equals(user.get("phone").getAsString()) && i(p, "viewPrivilege") == 1) view = true;
            }
        }
        return m("enable", open, "viewEnable", open && view, "amount", amount, "amountRich", amount >= pay);
    }

    private static Map<String, Object> monthPayInfo(BackendServer backend, JsonObject user, double pay) {
        JsonObject account = byStore(backend.state.getAsJsonArray("monthAccounts"), storeId(user));
        int state = account == null ? 0 : i(account, "state");
        double amount = account == null ? 0 : d(account, "amount");
        return m("payEnable", state == 3 || state == 4 || state == 5, "frozen", state == 5, "amount", amount,
                "amountRich", amount >= pay, "viewEnable", account != null && i(account, "showMonthPay") == 1);
    }

    // ---- pricing ----

    /** An order's products (one lab), their offers and its price. */
    private static class Priced {
        final List<Integer> productIds = new ArrayList<>();
        final List<JsonObject> products = new ArrayList<>();
        final List<JsonObject> offers = new ArrayList<>();
        int brandId;
        double totalCost, vip, event, coupon;

        double beforeCoupon() {
            return money(BigDecimal.valueOf(totalCost).subtract(BigDecimal.valueOf(vip)));
        }

        double pay() {
            return money(BigDecimal.valueOf(beforeCoupon()).subtract(BigDecimal.valueOf(event)).subtract(BigDecimal.valueOf(coupon))
                    .max(BigDecimal.ZERO));
        }
    }

    private static Priced price(BackendServer backend, BackendServer.Call call, List<Integer> productIds, int couponId, int eventId) {
        if (productIds.isEmpty()) throw new BackendServer.ApiError(REFUSED, "请选择检验项目");
        Priced p = new Priced();
        p.brandId = productIds.get(0) % 10;
        BigDecimal total = BigDecimal.ZERO;
        for (int pid : productIds) {
            if (pid % 10 != p.brandId) throw new BackendServer.ApiError(REFUSED, "一个订单只能包含同一检测机构的项目");
            JsonObject product = CatalogueApi.product(backend, pid / 10);
            JsonObject offer = CatalogueApi.offer(product, p.brandId);
            if (offer == null || i(offer, "state") != 1) {
                throw new BackendServer.ApiError(REFUSED, s(product, "productName") + "暂不可下单");
            }
            if (p.productIds.contains(pid)) continue;
            p.productIds.add(pid);
            p.products.add(product);
            p.offers.add(offer);
            total = total.add(BigDecimal.valueOf(d(offer, "price")));
        }
        p.totalCost = money(total);
        double rate = d(storeSettings(backend, call.user), "vipDiscountRate");
        p.vip = rate > 0 && rate < 1 ? money(total.multiply(BigDecimal.ONE.subtract(BigDecimal.valueOf(rate)))) : 0;
        if (eventId != 0) {
            JsonObject event = event(backend, storeId(call.user), eventId);
            if (event == null || eventProducts(event, p).isEmpty()) throw new BackendServer.ApiError(REFUSED, "该活动不适用于本订单");
            p.event = money(eventDiscount(event, p).min(BigDecimal.valueOf(p.beforeCoupon())));
        }
        if (couponId != 0) {
            JsonObject coupon = coupon(backend, couponId);
            if (coupon == null || i(coupon, "storeId") != storeId(call.user) || used(coupon)) {
                throw new BackendServer.ApiError(REFUSED, "优惠券不可用");
            }
            JsonObject group = couponGroup(backend, i(coupon, "groupId"));
            String why = whyNot(backend, group, p);
            if (why != null) throw new BackendServer.ApiError(REFUSED, "优惠券不可用：" + why);
            p.coupon = Math.min(d(group, "maxCash"), p.beforeCoupon());
        }
        return p;
    }

    /** Why a coupon group does not apply to the order, or null when it does. */
    private static String whyNot(BackendServer backend, JsonObject group, Priced p) {
        String today = LocalDate.now().format(DAY);
        if (s(group, "beginTime").compareTo(today) > 0) return "未到使用时间";
        if (s(group, "endTime").compareTo(today) < 0) return "已过期";
        if (p.beforeCoupon() < d(group, "minPay")) return "订单金额未满" + BigDecimal.valueOf(d(group, "minPay")).stripTrailingZeros().toPlainString() + "元";
        JsonArray products = group.getAsJsonArray("products");
        if (products == null || products.size() == 0) return null;
        String lab = CatalogueApi.labName(backend, p.brandId);
        for (JsonElement e : products) {
            JsonObject cp = e.getAsJsonObject();
            for (JsonObject product : p.products) {
                if (s(product, "productName").equals(s(cp, "productName")) && lab.equals(s(cp, "brandName"))) return null;
            }
        }
        return "不适用于本单项目";
    }

    private static List<JsonObject> eventProducts(JsonObject event, Priced p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : event.getAsJsonArray("products")) {
            JsonObject ep = e.getAsJsonObject();
            if (p.productIds.contains(i(ep, "baseProductId") * 10 + i(ep, "brandId"))) out.add(ep);
        }
        return out;
    }

    private static BigDecimal eventDiscount(JsonObject event, Priced p) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject ep : eventProducts(event, p)) {
            JsonObject offer = p.offers.get(p.productIds.indexOf(i(ep, "baseProductId") * 10 + i(ep, "brandId")));
            sum = sum.add(BigDecimal.valueOf(d(offer, "price")).subtract(BigDecimal.valueOf(d(ep, "specialPrice"))).max(BigDecimal.ZERO));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    /** One row per container kind the products need, with the products that use it. */
    private static List<Map<String, Object>> containers(BackendServer backend, Priced p) {
        Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
        for (int k = 0; k < p.productIds.size(); k++) {
            JsonObject offer = p.offers.get(k);
            for (JsonElement c : offer.getAsJsonArray("containerIds")) {
                JsonObject kind = CatalogueApi.find(CatalogueApi.cat(backend).getAsJsonArray("containers"), c.getAsInt());
                Map<String, Object> row = rows.computeIfAbsent(c.getAsInt(), id -> m("containerId", id,
                        "containerName", kind == null ? "" : s(kind, "containerName"), "containerPic", kind == null ? "" : s(kind, "pic"),
                        "amount", 1, "containerAmount", kind == null ? 0 : i(kind, "amount"), "containerUnit", kind == null ? "" : s(kind, "unit"),
                        "barcode", "", "productList", new ArrayList<>(), "tempRangeList", offer.get("tempRangeList")));
                ((List<Object>) row.get("productList")).add(m("productName", s(p.products.get(k), "productName")));
            }
        }
        return new ArrayList<>(rows.values());
    }

    // ---- state ----

    /** Registers a secured call that runs with the state locked, after OrdersApi's timers have acted. */
    private static void on(BackendServer backend, String path, BackendServer.Handler handler) {
        backend.secured(path, call -> {
            synchronized (backend.state) {
                OrdersApi.expire(backend);
                return handler.handle(call);
            }
        });
    }

    private static List<Integer> ids(BackendServer.Call call, String key) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = call.body.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add((int) x.getAsDouble());
        return out;
    }

    private static JsonObject order(BackendServer backend, BackendServer.Call call, String sn) {
        if (sn != null) {
            for (JsonObject o : OrdersApi.storeOrders(backend, call)) {
                if (sn.equals(s(o, "sn"))) {
                    OrdersApi.expand(backend, o);
                    return o;
                }
            }
        }
        throw new BackendServer.ApiError(REFUSED, "订单不存在");
    }

    private static List<JsonObject> orders(BackendServer backend, BackendServer.Call call) {
        JsonElement sns = call.body.get("orderSns");
        if (sns == null || !sns.isJsonArray() || sns.getAsJsonArray().size() == 0) throw new BackendServer.ApiError(REFUSED, "请选择订单");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement sn : sns.getAsJsonArray()) out.add(order(backend, call, sn.getAsString()));
        return out;
    }

    private static long secLeft(JsonObject o) {
        return i(o, "state") == 0 && o.has("payExpireAt") ? Math.max(0, o.get("payExpireAt").getAsLong() - OrdersApi.now()) : 0;
    }

    private static JsonObject settings(BackendServer backend) {
        return backend.state.getAsJsonObject("orderSettings");
    }

    private static JsonObject storeSettings(BackendServer backend, JsonObject user) {
        JsonObject store = byStore(settings(backend).getAsJsonArray("stores"), storeId(user));
        if (store == null) throw new BackendServer.ApiError(REFUSED, "诊所未开通下单");
        return store;
    }

    private static List<JsonObject> events(BackendServer backend, int storeId) {
        String today = LocalDate.now().format(DAY);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : settings(backend).getAsJsonArray("clinicEvents")) {
            JsonObject event = e.getAsJsonObject();
            if (i(event, "storeId") == storeId && s(event, "beginTime").compareTo(today) <= 0 && s(event, "endTime").compareTo(today) >= 0) {
                out.add(event);
            }
        }
        return out;
    }

    private static JsonObject event(BackendServer backend, int storeId, int eventId) {
        for (JsonObject event : events(backend, storeId)) if (i(event, "clinicEventId") == eventId) return event;
        return null;
    }

    private static List<JsonObject> unusedCoupons(BackendServer backend, int storeId) {
        List<JsonObject> out = new ArrayList<>();
        String today = LocalDate.now().format(DAY);
        for (JsonElement e : backend.state.getAsJsonArray("myCoupons")) {
            JsonObject coupon = e.getAsJsonObject();
            // expired ones are the mine area's "expired" list, not offered here
            if (i(coupon, "storeId") == storeId && !used(coupon)
                    && s(couponGroup(backend, i(coupon, "groupId")), "endTime").compareTo(today) >= 0) {
                out.add(coupon);
            }
        }
        return out;
    }

    private static boolean used(JsonObject coupon) {
        return coupon.has("usedTime") && !coupon.get("usedTime").isJsonNull();
    }

    private static JsonObject coupon(BackendServer backend, int id) {
        return CatalogueApi.find(backend.state.getAsJsonArray("myCoupons"), id);
    }

    private static JsonObject couponGroup(BackendServer backend, int groupId) {
        for (JsonElement e : backend.state.getAsJsonArray("myCouponGroups")) {
            if (i(e.getAsJsonObject(), "groupId") == groupId) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no coupon group " + groupId);
    }

    private static String codeReg(BackendServer backend, int brandId, int codeType) {
        for (JsonElement e : backend.state.getAsJsonArray("brandCodeRegs")) {
            JsonObject r = e.getAsJsonObject();
            if (i(r, "brandId") == brandId && i(r, "codeType") == codeType) return s(r, "reg");
        }
        return null;
    }

    private static JsonArray patientList(BackendServer backend) {
        return backend.state.getAsJsonArray("patients");
    }

    private static List<JsonObject> patients(BackendServer backend, int storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : patientList(backend)) if (i(e.getAsJsonObject(), "storeId") == storeId) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject patient(BackendServer backend, BackendServer.Call call, int id) {
        for (JsonObject patient : patients(backend, storeId(call.user))) if (i(patient, "id") == id) return patient;
        throw new BackendServer.ApiError(REFUSED, "就诊人不存在");
    }

    /** Takes a patient's fields from a request, refusing what a patient can't be (the app shows the message). */
    private static void fillPatient(JsonObject patient, JsonObject body) {
        String name = str(body, "fullName");
        if (name == null || name.trim().isEmpty()) throw new BackendServer.ApiError(REFUSED, "请输入就诊人姓名");
        String phone = str(body, "phone");
        if (phone != null && !phone.trim().isEmpty() && !PHONE.matcher(phone.trim()).matches()) {
            throw new BackendServer.ApiError(REFUSED, "请输入正确的手机号");
        }
        String birth = str(body, "birthDate");
        LocalDateTime born;
        try {
            born = LocalDateTime.parse(birth, TIME);
        } catch (RuntimeException e) {
            throw new BackendServer.ApiError(REFUSED, "请输入就诊人年龄");
        }
        if (born.isAfter(LocalDateTime.now())) throw new BackendServer.ApiError(REFUSED, "出生日期不能晚于今天");
        int sex = body.has("sex") && !body.get("sex").isJsonNull() ? body.get("sex").getAsInt() : -1;
        if (sex != 0 && sex != 1) throw new BackendServer.ApiError(REFUSED, "请选择就诊人性别");
        for (String k : PATIENT_FIELDS) {
            String v = str(body, k);
            patient.addProperty(k, v == null ? "" : v.trim());
        }
        patient.addProperty("sex", sex);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean contains(JsonObject o, String key, String keyword) {
        String v = s(o, key);
        return v != null && v.contains(keyword);
    }

    /** Whole years from the birth date to today; 0 when there is none. */
    private static int age(String birthDate) {
        if (birthDate == null || birthDate.length() < 10) return 0;
        return Math.max(0, Period.between(LocalDate.parse(birthDate.substring(0, 10)), LocalDate.now()).getYears());
    }

    private static boolean hasBrand(JsonArray entries, int brandId) {
        for (JsonElement e : entries) if (i(e.getAsJsonObject(), "brandId") == brandId) return true;
        return false;
    }

    private static int storeId(JsonObject user) {
        if (user.has("currentStoreId")) return user.get("currentStoreId").getAsInt();
        return user.getAsJsonArray("storeIds").get(0).getAsInt();
    }

    private static JsonObject byStore(JsonArray list, int storeId) {
        for (JsonElement e : list) if (i(e.getAsJsonObject(), "storeId") == storeId) return e.getAsJsonObject();
        return null;
    }

    private static double money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
