/*
 * Backend stand-in, mine area (f_mine's MineApiService and the recharge calls of CommonApiService): the clinic's
 * coupons by state, paged and grouped; coupon alerts; the clinic's hospital prepaid card (SMS code, opening it,
 * info, the user's privileges, this month's bills, history bills by month, recharge orders and records); the
 * current clinic's info and its monthly account.
 * State: prepaidCards (one per clinic: walletId, open, active, forbidden, amount, adminPhone, privileges of other
 * users, bills, rechargeOrders), myCouponGroups + myCoupons (per clinic), couponAlerts (per user), storeAssistants
 * and monthAccounts (per clinic). Seed times are relative (monthsAgo, day, time; beginInDays, endInDays) and become
 * dates when the stand-in starts. The clinic is the user's currentStoreId (set when a clinic is chosen at login),
 * else the user's first clinic.
 * WeChat Pay and Alipay can't settle here: a recharge stays unpaid (state 0) until a test calls markRechargePaid.
 */
package com.sydatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MineApi {
    /** phone -> the code sent last for opening the prepaid card, until it is used */
    public static final Map<String, String> openCodes = new ConcurrentHashMap<>();
    public static final int RECHARGE_UNPAID = 0;
    public static final int RECHARGE_PAID = 200;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final SecureRandom random = new SecureRandom();
    private static final AtomicInteger orderSeq = new AtomicInteger(1);

    static void register(BackendServer backend) {
        datesFromSeed(backend.state);

        // coupons: couponState 0 unused, 1 used, 2 expired; one row per coupon group with its count in that state
        backend.secured("coupon/getMyCouponGroupList/v100", call -> {
            int couponState = call.integer("couponState", 0);
            int storeId = storeId(call.user);
            String today = LocalDate.now().format(DAY);
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (JsonElement e : backend.state.getAsJsonArray("myCoupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (coupon.get("storeId").getAsInt() != storeId) continue;
                JsonObject group = couponGroup(backend, coupon.get("groupId").getAsInt());
                if (couponState(coupon, group, today) != couponState) continue;
                counts.merge(group.get("groupId").getAsInt(), 1, Integer::sum);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Integer, Integer> count : counts.entrySet()) {
                JsonObject group = couponGroup(backend, count.getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("groupId", count.getKey());
                row.put("name", group.get("name").getAsString());
                row.put("minPay", group.get("minPay").getAsInt());
                row.put("maxCash", group.get("maxCash").getAsInt());
                row.put("beginTime", group.get("beginTime").getAsString());
                row.put("endTime", group.get("endTime").getAsString());
                row.put("note", group.has("note") ? group.get("note").getAsString() : null);
                row.put("couponProducts", group.getAsJsonArray("products"));
                row.put("clinicCouponGroupCount", count.getValue());
                rows.add(row);
            }
            // the ones ending soonest first
            rows.sort(Comparator.comparing(r -> (String) r.get("endTime")));
            return page(rows, call);
        });

        // alertType -1: every kind; the ids of the user's unread alerts
        backend.secured("alert/haveNewAlert/v100", call -> {
            int alertType = call.integer("alertType", -1);
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : backend.state.getAsJsonArray("couponAlerts")) {
                JsonObject alert = e.getAsJsonObject();
                if (!alert.get("phone").getAsString().equals(phone(call.user)) || alert.get("read").getAsBoolean()) continue;
                if (alertType != -1 && alert.get("alertType").getAsInt() != alertType) continue;
                ids.add(alert.get("id").getAsInt());
            }
            return ids;
        });

        // the listed alerts become read; with no ids, all of the user's alerts
        backend.secured("alert/updateAlertState/v100", call -> {
            List<Integer> ids = new ArrayList<>();
            if (call.body.has("ids") && call.body.get("ids").isJsonArray()) {
                call.body.getAsJsonArray("ids").forEach(id -> ids.add(id.getAsInt()));
            }
            int updated = 0;
            for (JsonElement e : backend.state.getAsJsonArray("couponAlerts")) {
                JsonObject alert = e.getAsJsonObject();
                if (!alert.get("phone").getAsString().equals(phone(call.user))) continue;
                if (!call.body.has("ids") || ids.contains(alert.get("id").getAsInt())) {
                    alert.addProperty("read", true);
                    updated++;
                }
            }
            return updated > 0;
        });

        backend.open("wallet/getSmsCode/v100", call -> {
            String phone = call.require("phone", "请输入手机号");
            if (backend.user(phone) == null) throw new BackendServer.ApiError(BackendServer.REFUSED, "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            openCodes.put(phone, code);
            System.out.println("[backend] SMS to " + phone + ": your prepaid card code is " + code);
            return new BackendServer.Reply("验证码已发送", null);
        });

        // the opener becomes the card's administrator
        backend.secured("wallet/openPrepaidCard/v100", call -> {
            String phone = call.require("phone", "请输入手机号");
            String code = call.require("openSmsCode", "请输入验证码");
            if (!phone.equals(phone(call.user))) throw new BackendServer.ApiError(BackendServer.REFUSED, "请使用本人手机号开通");
            if (!code.equals(openCodes.get(phone))) throw new BackendServer.ApiError(BackendServer.REFUSED, "验证码错误");
            JsonObject card = card(backend, call.user);
            if (card == null || card.get("active").getAsInt() != 1) {
                throw new BackendServer.ApiError(BackendServer.REFUSED, "该诊所暂不支持预付卡");
            }
            if (card.get("open").getAsInt() == 1) throw new BackendServer.ApiError(BackendServer.REFUSED, "预付卡已开通");
            openCodes.remove(phone);
            card.addProperty("open", 1);
            card.addProperty("adminPhone", phone);
            return true;
        });

        backend.secured("wallet/getPrepaidCardInfo/v100", call -> {
            JsonObject card = card(backend, call.user);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("open", card == null ? 0 : card.get("open").getAsInt());
            info.put("active", card == null ? 0 : card.get("active").getAsInt());
            info.put("forbidden", card == null ? 0 : card.get("forbidden").getAsInt());
            info.put("amount", card == null ? null : card.get("amount").getAsDouble());
            info.put("walletId", card == null ? null : card.get("walletId").getAsInt());
            return info;
        });

        backend.secured("wallet/getPersonalPrivilege/v100", call -> {
            JsonObject card = openCard(backend, call.user);
            boolean admin = isAdmin(card, call.user);
            JsonObject granted = privileges(card, call.user);
            Map<String, Object> privilege = new LinkedHashMap<>();
            privilege.put("admin", admin ? 1 : 0);
            privilege.put("rechargePrivilege", admin ? 1 : granted.get("rechargePrivilege").getAsInt());
            privilege.put("viewPrivilege", admin ? 1 : granted.get("viewPrivilege").getAsInt());
            JsonObject adminUser = backend.user(card.get("adminPhone").getAsString());
            privilege.put("adminName", adminUser == null ? null : adminUser.get("name").getAsString());
            return privilege;
        });

        // bills of this month, newest first
        backend.secured("wallet/getCrtMonthBillList/v100", call -> {
            String monthStart = LocalDate.now().withDayOfMonth(1).format(DAY);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject bill : bills(openCard(backend, call.user))) {
                if (bill.get("billTime").getAsString().compareTo(monthStart) >= 0) rows.add(bill(bill));
            }
            return page(rows, call);
        });

        // bills before this month, newest first; the first bill of each month carries showDate (the month header)
        backend.secured("wallet/getHistoryBillList/v100", call -> {
            String monthStart = LocalDate.now().withDayOfMonth(1).format(DAY);
            List<Map<String, Object>> rows = new ArrayList<>();
            String month = null;
            for (JsonObject bill : bills(openCard(backend, call.user))) {
                String time = bill.get("billTime").getAsString();
                if (time.compareTo(monthStart) >= 0) continue;
                Map<String, Object> row = bill(bill);
                row.put("showDate", !time.substring(0, 7).equals(month));
                month = time.substring(0, 7);
                rows.add(row);
            }
            return page(rows, call);
        });

        // paid recharges, newest first
        backend.secured("wallet/getRechargeRecordList/v100", call -> {
            JsonObject card = card(backend, call.user);
            List<JsonObject> paid = new ArrayList<>();
            if (card != null) {
                for (JsonElement e : card.getAsJsonArray("rechargeOrders")) {
                    if (e.getAsJsonObject().get("state").getAsInt() == RECHARGE_PAID) paid.add(e.getAsJsonObject());
                }
            }
            paid.sort(Comparator.comparing((JsonObject o) -> o.get("payTime").getAsString()).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject order : paid) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("walletOrderSn", order.get("walletOrderSn").getAsString());
                row.put("orderTime", order.get("payTime").getAsString());
                row.put("thirdPartyPay", order.get("amount").getAsDouble());
                row.put("role", order.get("role").getAsInt());
                row.put("userName", order.get("userName").getAsString());
                rows.add(row);
            }
            return page(rows, call);
        });

        // recharge orders, paid through WeChat (createAndWxPay) or Alipay (createAndAliPay)
        backend.secured("wallet/createAndWxPay/v100", call -> createRecharge(backend, call, "wechat"));
        backend.secured("wallet/createAndAliPay/v100", call -> createRecharge(backend, call, "aliPay"));

        backend.secured("wallet/checkRechargeState/v100", call -> {
            JsonObject order = rechargeOrder(backend, call.require("sn", "缺少充值单号"));
            if (order == null) throw new BackendServer.ApiError(BackendServer.REFUSED, "充值单不存在");
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("walletOrderSn", order.get("walletOrderSn").getAsString());
            state.put("state", order.get("state").getAsInt());
            return state;
        });

        backend.secured("store/getCurrentStoreInfo/v100", call -> {
            int storeId = storeId(call.user);
            JsonObject store = null;
            for (JsonElement s : backend.state.getAsJsonArray("stores")) {
                if (s.getAsJsonObject().get("id").getAsInt() == storeId) store = s.getAsJsonObject();
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("myName", call.user.get("name").getAsString());
            info.put("myPhone", phone(call.user));
            info.put("fullName", store == null ? null : store.get("name").getAsString());
            info.put("address", store == null || !store.has("address") ? null : store.get("address").getAsString());
            JsonObject assistant = byStore(backend.state.getAsJsonArray("storeAssistants"), storeId);
            info.put("assistantName", assistant == null ? null : assistant.get("assistantName").getAsString());
            info.put("assistantPhone", assistant == null ? null : assistant.get("assistantPhone").getAsString());
            info.put("myStoreCount", call.user.getAsJsonArray("storeIds").size());
            info.put("userId", call.user.get("id").getAsInt());
            info.put("storeId", storeId);
            return info;
        });

        backend.secured("monthpay/getMonthAccountInfo/v100", call -> {
            JsonObject account = byStore(backend.state.getAsJsonArray("monthAccounts"), storeId(call.user));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("state", account == null ? 0 : account.get("state").getAsInt());
            info.put("amount", account == null || account.get("amount").isJsonNull() ? null : account.get("amount").getAsDouble());
            info.put("showMonthPay", account == null ? 0 : account.get("showMonthPay").getAsInt());
            return info;
        });
    }

    /**
     * What WeChat Pay or Alipay would report to the server once the user has paid: the recharge order becomes paid,
     * its amount goes onto the card's balance, and it shows as a recharge bill and a recharge record.
     * Only tests call this; the app has no way to.
     */
    public static synchronized void markRechargePaid(BackendServer backend, String walletOrderSn) {
        JsonObject order = rechargeOrder(backend, walletOrderSn);
        if (order == null) throw new IllegalArgumentException("no recharge order " + walletOrderSn);
        if (order.get("state").getAsInt() == RECHARGE_PAID) return;
        String now = LocalDateTime.now().format(TIME);
        order.addProperty("state", RECHARGE_PAID);
        order.addProperty("payTime", now);
        JsonObject card = null;
        for (JsonElement e : backend.state.getAsJsonArray("prepaidCards")) {
            if (e.getAsJsonObject().get("walletId").getAsInt() == order.get("walletId").getAsInt()) card = e.getAsJsonObject();
        }
        BigDecimal amount = BigDecimal.valueOf(order.get("amount").getAsDouble());
        card.addProperty("amount", BigDecimal.valueOf(card.get("amount").getAsDouble()).add(amount)
                .setScale(2, RoundingMode.HALF_UP).doubleValue());
        JsonObject bill = new JsonObject();
        bill.addProperty("operation", 0);
        bill.addProperty("billMoney", amount.doubleValue());
        bill.addProperty("role", order.get("role").getAsInt());
        bill.addProperty("userName", order.get("userName").getAsString());
        bill.addProperty("billTime", now);
        card.getAsJsonArray("bills").add(bill);
    }

    /** The recharge orders of a user's clinic card, newest last (tests find the one they started). */
    public static List<JsonObject> rechargeOrders(BackendServer backend, String phone) {
        List<JsonObject> orders = new ArrayList<>();
        JsonObject card = card(backend, backend.user(phone));
        if (card != null) card.getAsJsonArray("rechargeOrders").forEach(e -> orders.add(e.getAsJsonObject()));
        return orders;
    }

    private static Object createRecharge(BackendServer backend, BackendServer.Call call, String payType) {
        JsonObject card = openCard(backend, call.user);
        if (card.get("forbidden").getAsInt() == 1) throw new BackendServer.ApiError(BackendServer.REFUSED, "预付卡已禁用");
        if (call.integer("walletId", -1) != card.get("walletId").getAsInt()) {
            throw new BackendServer.ApiError(BackendServer.REFUSED, "钱包不存在");
        }
        if (!isAdmin(card, call.user) && privileges(card, call.user).get("rechargePrivilege").getAsInt() != 1) {
            throw new BackendServer.ApiError(BackendServer.REFUSED, "没有充值权限");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.require("amount", "请输入充值金额"));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(BackendServer.REFUSED, "充值金额有误");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) throw new BackendServer.ApiError(BackendServer.REFUSED, "充值金额有误");
        String sn = "R" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", orderSeq.getAndIncrement());
        JsonObject order = new JsonObject();
        order.addProperty("walletOrderSn", sn);
        order.addProperty("walletId", card.get("walletId").getAsInt());
        order.addProperty("amount", amount.doubleValue());
        order.addProperty("payType", payType);
        order.addProperty("state", RECHARGE_UNPAID);
        order.addProperty("createTime", LocalDateTime.now().format(TIME));
        order.addProperty("role", isAdmin(card, call.user) ? 1 : 2);
        order.addProperty("userName", call.user.get("name").getAsString());
        order.addProperty("phone", phone(call.user));
        card.getAsJsonArray("rechargeOrders").add(order);

        // what the pay SDK gets: made up here, it can't settle anywhere
        String nonce = Long.toHexString(random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> paymentInfo = new LinkedHashMap<>();
        if (payType.equals("wechat")) {
            paymentInfo.put("appid", "WX_APP_ID_PLACEHOLDER");
            paymentInfo.put("partnerid", "1900000000");
            paymentInfo.put("prepayid", "wx" + sn);
            paymentInfo.put("package", "Sign=WXPay");
            paymentInfo.put("noncestr", nonce);
            paymentInfo.put("timestamp", timestamp);
            // This sign is an uppercase hex of Java's String.hashCode over the sn, nonce and
            // timestamp, not a signature made with a merchant key as WeChat Pay requires, so the
            // WeChat client would reject the request this stub returns.
            paymentInfo.put("sign", Integer.toHexString((sn + nonce + timestamp).hashCode()).toUpperCase());
        } else {
            // The real Alipay order string carries an RSA signature and URL-encoded values, while
            // this stub puts the random nonce in place of sign and leaves biz_content unencoded,
            // so the Alipay SDK would not accept it.
            paymentInfo.put("transferInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + amount.toPlainString()
                    + "\",\"subject\":\"预付卡充值\"}&timestamp=" + timestamp + "&sign=" + nonce);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("walletOrderSn", sn);
        data.put("paymentInfo", paymentInfo);
        return data;
    }

    private static int couponState(JsonObject coupon, JsonObject group, String today) {
        if (coupon.has("usedTime") && !coupon.get("usedTime").isJsonNull()) return 1;
        if (group.get("endTime").getAsString().compareTo(today) < 0) return 2;
        return 0;
    }

    private static JsonObject couponGroup(BackendServer backend, int groupId) {
        for (JsonElement e : backend.state.getAsJsonArray("myCouponGroups")) {
            if (e.getAsJsonObject().get("groupId").getAsInt() == groupId) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no coupon group " + groupId);
    }

    private static JsonObject rechargeOrder(BackendServer backend, String walletOrderSn) {
        for (JsonElement c : backend.state.getAsJsonArray("prepaidCards")) {
            for (JsonElement o : c.getAsJsonObject().getAsJsonArray("rechargeOrders")) {
                if (o.getAsJsonObject().get("walletOrderSn").getAsString().equals(walletOrderSn)) return o.getAsJsonObject();
            }
        }
        return null;
    }

    private static String phone(JsonObject user) {
        return user.get("phone").getAsString();
    }

    private static int storeId(JsonObject user) {
        if (user.has("currentStoreId")) return user.get("currentStoreId").getAsInt();
        return user.getAsJsonArray("storeIds").get(0).getAsInt();
    }

    private static JsonObject byStore(JsonArray list, int storeId) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("storeId").getAsInt() == storeId) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject card(BackendServer backend, JsonObject user) {
        return byStore(backend.state.getAsJsonArray("prepaidCards"), storeId(user));
    }

    private static JsonObject openCard(BackendServer backend, JsonObject user) {
        JsonObject card = card(backend, user);
        if (card == null || card.get("open").getAsInt() != 1) throw new BackendServer.ApiError(BackendServer.REFUSED, "预付卡未开通");
        return card;
    }

    private static boolean isAdmin(JsonObject card, JsonObject user) {
        return card.has("adminPhone") && !card.get("adminPhone").isJsonNull()
                && card.get("adminPhone").getAsString().equals(phone(user));
    }

    /** What the administrator granted this user; nothing when not listed. */
    private static JsonObject privileges(JsonObject card, JsonObject user) {
        for (JsonElement e : card.getAsJsonArray("privileges")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone(user))) return e.getAsJsonObject();
        }
        JsonObject none = new JsonObject();
        none.addProperty("rechargePrivilege", 0);
        none.addProperty("viewPrivilege", 0);
        return none;
    }

    private static List<JsonObject> bills(JsonObject card) {
        List<JsonObject> bills = new ArrayList<>();
        card.getAsJsonArray("bills").forEach(e -> bills.add(e.getAsJsonObject()));
        bills.sort(Comparator.comparing((JsonObject b) -> b.get("billTime").getAsString()).reversed());
        return bills;
    }

    private static Map<String, Object> bill(JsonObject bill) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("operation", bill.get("operation").getAsInt());
        row.put("billMoney", bill.get("billMoney").getAsDouble());
        row.put("role", bill.get("role").getAsInt());
        row.put("userName", bill.get("userName").getAsString());
        row.put("billTime", bill.get("billTime").getAsString());
        return row;
    }

    private static Map<String, Object> page(List<?> rows, BackendServer.Call call) {
        int pageNo = Math.max(1, call.integer("pageNo", 1));
        int pageSize = Math.max(1, call.integer("pageSize", 20));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalRecord", rows.size());
        page.put("results", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        return page;
    }

    /** Seed times are relative to today: bills and paid recharges (monthsAgo, day, time), coupon groups (begin/endInDays). */
    private static void datesFromSeed(JsonObject state) {
        LocalDate today = LocalDate.now();
        for (JsonElement c : state.getAsJsonArray("prepaidCards")) {
            for (JsonElement b : c.getAsJsonObject().getAsJsonArray("bills")) {
                JsonObject bill = b.getAsJsonObject();
                if (bill.has("monthsAgo")) bill.addProperty("billTime", seedTime(today, bill));
            }
            for (JsonElement o : c.getAsJsonObject().getAsJsonArray("rechargeOrders")) {
                JsonObject order = o.getAsJsonObject();
                if (order.has("monthsAgo")) order.addProperty("payTime", seedTime(today, order));
            }
        }
        for (JsonElement g : state.getAsJsonArray("myCouponGroups")) {
            JsonObject group = g.getAsJsonObject();
            group.addProperty("beginTime", today.plusDays(group.get("beginInDays").getAsInt()).format(DAY));
            group.addProperty("endTime", today.plusDays(group.get("endInDays").getAsInt()).format(DAY));
        }
    }

    /** This month's seeds never lie in the future: their day is at most today. */
    private static String seedTime(LocalDate today, JsonObject seed) {
        LocalDate month = today.minusMonths(seed.get("monthsAgo").getAsInt());
        int day = Math.min(seed.get("day").getAsInt(), seed.get("monthsAgo").getAsInt() == 0 ? today.getDayOfMonth() : month.lengthOfMonth());
        return month.withDayOfMonth(day).format(DAY) + " " + seed.get("time").getAsString();
    }
}
