/*
 * Backend stand-in, main-screen area (doctor's AppApiService, f_main's calls in MainApiService, the mine tab's logout):
 * the app version check and the published versions' apks, pulling the clinic's issued reports, home banners and
 * notices, the report center (clinic accounts, the report list by doctor / report state / keyword, paged),
 * sample-collection bookings (list, book, cancel, the last one) and logging out. Store info, top products, prepaid /
 * monthly-account info and new-alert ids are served by MineApi and CatalogueApi.
 *
 * State (data.json): "appVersions" [{appType, deviceType, versionCode, versionName, forceUpdate, url, content}] (the
 * newest per app and device is offered to a build below its versionCode); "banners" [{storeId (0 = every clinic),
 * imgUrl, linkUrl, sort}]; "notices" [{storeId, content, daysAgo}]; "appointOrders" [{id, storeId, phone, appointTime,
 * state (0 booked, 1 finished, 2 cancelled)}]. Reports are the orders' (OrdersApi): reportState 0 none pulled, 1 some,
 * 2 all.
 */
package com.sydatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.sydatra.backend.CatalogueApi.m;
import static com.sydatra.backend.OrdersApi.i;
import static com.sydatra.backend.OrdersApi.s;

public class MainApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String REFUSED = BackendServer.REFUSED;

    static void register(BackendServer backend) {
        backend.secured("appVersion/checkVersion/v100", call -> {
            int appType = call.integer("appType", 2);
            int deviceType = call.integer("deviceType", 1);
            // The app names its build in a header (HeadInterceptor); a client that names none is offered the newest.
            String build = call.header("build");
            int current = build == null || build.isEmpty() ? 0 : Integer.parseInt(build.trim());
            JsonObject newest = null;
            for (JsonElement e : backend.state.getAsJsonArray("appVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (i(v, "appType") != appType || i(v, "deviceType") != deviceType) continue;
                if (newest == null || i(v, "versionCode") > i(newest, "versionCode")) newest = v;
            }
            boolean latest = newest == null || i(newest, "versionCode") <= current;
            return m("appType", appType, "deviceType", deviceType, "currentIsLatest", latest,
                    "forceUpdate", !latest && newest.get("forceUpdate").getAsBoolean(),
                    "latestVersion", newest == null ? null : s(newest, "versionName"),
                    "content", newest == null ? null : s(newest, "content"),
                    "upgradeUrl", newest == null ? null : backend.baseUrl() + s(newest, "url"));
        });

        // a published version's apk: a zip that names its version
        backend.file("apk", name -> {
            for (JsonElement e : backend.state.getAsJsonArray("appVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (!("files/" + name).equals(s(v, "url"))) continue;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    // Unlike a real Android package, this archive holds only a version.properties
                    // entry, with no manifest or dex code, so an Android device cannot install
                    // what this stub serves.
                    zip.putNextEntry(new ZipEntry("version.properties"));
                    zip.write(("versionName=" + s(v, "versionName") + "\nversionCode=" + i(v, "versionCode") + "\n").getBytes(StandardCharsets.UTF_8));
                } catch (IOException ex) {
                    throw new UncheckedIOException(ex);
                }
                return bytes.toByteArray();
            }
            return null;
        });

        backend.secured("orderReport/pullReportByClinicId/v100", call -> {
            synchronized (backend.state) {
                int pulled = 0;
                for (JsonObject o : OrdersApi.storeOrders(backend, call)) {
                    OrdersApi.expand(backend, o);
                    JsonArray reports = o.getAsJsonArray("reports");
                    for (JsonElement e : o.getAsJsonArray("labReports")) {
                        JsonObject r = e.getAsJsonObject();
                        boolean have = false;
                        for (JsonElement x : reports) if (i(x.getAsJsonObject(), "reportNo") == i(r, "reportNo")) have = true;
                        if (have) continue;
                        reports.add(r.deepCopy());
                        OrdersApi.document(backend, o, r);
                        pulled++;
                    }
                    int state = i(o, "state");
                    int reportState = OrdersApi.reportState(o);
                    if (reportState > 0 && (state == 50 || state == 51)) o.addProperty("state", reportState == 2 ? 52 : 51);
                }
                return new BackendServer.Reply(pulled > 0 ? "已同步" + pulled + "份报告" : "暂无新报告", pulled);
            }
        });

        backend.secured("index/getIndexBannersNew/v100", call -> {
            int storeId = storeId(call.user);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : backend.state.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (i(b, "storeId") == 0 || i(b, "storeId") == storeId) rows.add(b);
            }
            rows.sort(Comparator.comparingInt(b -> i(b, "sort")));
            List<Object> out = new ArrayList<>();
            for (JsonObject b : rows) {
                String img = s(b, "imgUrl");
                out.add(m("imgUrl", img.startsWith("http") ? img : backend.baseUrl() + img, "linkUrl", s(b, "linkUrl")));
            }
            return out;
        });

        // a banner's picture: one solid colour per banner name
        backend.file("png", name -> {
            if (!name.startsWith("banner-")) return null;
            BufferedImage image = new BufferedImage(360, 150, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f)));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.dispose();
            return GroupsApi.pngBytes(image);
        });

        backend.secured("index/getMsgNotifyListNew/v100", call -> {
            int storeId = storeId(call.user);
            int limit = Math.max(0, call.integer("limit", 5));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : backend.state.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (i(n, "storeId") == 0 || i(n, "storeId") == storeId) rows.add(n);
            }
            rows.sort(Comparator.comparingInt(n -> i(n, "daysAgo")));
            List<Object> out = new ArrayList<>();
            for (int k = 0; k < Math.min(limit, rows.size()); k++) {
                JsonObject n = rows.get(k);
                out.add(m("id", i(n, "id"), "content", s(n, "content")));
            }
            return out;
        });

        // ---- report center ----
        backend.secured("account/listAccount/v100", call -> {
            int storeId = storeId(call.user);
            List<Object> out = new ArrayList<>();
            for (JsonElement e : backend.state.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                boolean here = false;
                for (JsonElement id : u.getAsJsonArray("storeIds")) if (id.getAsInt() == storeId) here = true;
                if (here) out.add(m("userId", i(u, "id"), "userName", s(u, "name"), "phone", s(u, "phone")));
            }
            return out;
        });

        backend.secured("report/getReportList/v100", call -> {
            synchronized (backend.state) {
                int doctorId = call.integer("doctorId", -1);
                int reportState = call.integer("reportState", -1);
                String keyword = call.string("keyword");
                int pageNo = Math.max(1, call.integer("pageNo", 1));
                int pageSize = Math.max(1, call.integer("pageSize", 20));
                String doctorName = null;
                if (doctorId != -1) {
                    for (JsonElement e : backend.state.getAsJsonArray("users")) {
                        if (i(e.getAsJsonObject(), "id") == doctorId) doctorName = s(e.getAsJsonObject(), "name");
                    }
                    if (doctorName == null) throw new BackendServer.ApiError(REFUSED, "医生不存在");
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : OrdersApi.storeOrders(backend, call)) {
                    // Orders the lab has started on (paid and accepted, not cancelled or refunded) have reports to wait for.
                    int state = i(o, "state");
                    if (state < 30 || state >= 70) continue;
                    OrdersApi.expand(backend, o);
                    if (doctorName != null && !doctorName.equals(s(o, "doctorName"))) continue;
                    if (reportState != -1 && OrdersApi.reportState(o) != reportState) continue;
                    if (keyword != null && !keyword.trim().isEmpty()) {
                        String k = keyword.trim();
                        String name = s(o, "patientName"), phone = s(o, "patientPhone");
                        if (!(name != null && name.contains(k)) && !(phone != null && phone.contains(k))) continue;
                    }
                    rows.add(o);
                }
                rows.sort(Comparator.comparing((JsonObject o) -> s(o, "orderTime")).reversed());
                List<Object> page = new ArrayList<>();
                for (int k = (pageNo - 1) * pageSize; k < Math.min(rows.size(), pageNo * pageSize); k++) {
                    page.add(reportRow(backend, rows.get(k)));
                }
                return m("total", rows.size(), "pageNo", pageNo, "pageSize", pageSize, "results", page);
            }
        });

        // ---- sample-collection bookings ----
        backend.secured("appointOrder/getAppointOrderList/v100", call -> {
            int pageNo = Math.max(1, call.integer("pageNo", 1));
            int pageSize = Math.max(1, call.integer("pageSize", 20));
            synchronized (backend.state) {
                List<JsonObject> rows = appointments(backend, call);
                List<Object> page = new ArrayList<>();
                for (int k = (pageNo - 1) * pageSize; k < Math.min(rows.size(), pageNo * pageSize); k++) page.add(appointRow(rows.get(k)));
                return m("total", rows.size(), "pageNo", pageNo, "pageSize", pageSize, "results", page);
            }
        });

        backend.secured("appointOrder/lastAppoint/v100", call -> {
            synchronized (backend.state) {
                List<JsonObject> rows = appointments(backend, call);
                return rows.isEmpty() ? null : appointRow(rows.get(0));
            }
        });

        backend.secured("appointOrder/addAppointOrder/v100", call -> {
            String text = call.require("appointTime", "请选择取样时间");
            LocalDateTime time;
            try {
                time = LocalDateTime.parse(text.trim(), TIME);
            } catch (DateTimeParseException e) {
                throw new BackendServer.ApiError(REFUSED, "取样时间格式不正确");
            }
            if (time.isBefore(LocalDateTime.now())) throw new BackendServer.ApiError(REFUSED, "取样时间不能早于当前时间");
            synchronized (backend.state) {
                int storeId = storeId(call.user);
                String minute = time.format(MINUTE);
                for (JsonObject a : appointments(backend, call)) {
                    if (i(a, "state") == 0 && s(a, "appointTime").startsWith(minute)) {
                        throw new BackendServer.ApiError(REFUSED, "该时间已预约");
                    }
                }
                JsonArray all = backend.state.getAsJsonArray("appointOrders");
                int id = 1;
                for (JsonElement e : all) id = Math.max(id, i(e.getAsJsonObject(), "id") + 1);
                JsonObject a = new JsonObject();
                a.addProperty("id", id);
                a.addProperty("storeId", storeId);
                a.addProperty("phone", s(call.user, "phone"));
                a.addProperty("appointTime", time.format(TIME));
                a.addProperty("state", 0);
                all.add(a);
                return new BackendServer.Reply("预约成功", m("id", id));
            }
        });

        backend.secured("appointOrder/cancelAppointOrder/v100", call -> {
            int id = call.integer("id", 0);
            synchronized (backend.state) {
                for (JsonObject a : appointments(backend, call)) {
                    if (i(a, "id") != id) continue;
                    if (i(a, "state") != 0) throw new BackendServer.ApiError(REFUSED, "该预约不可取消");
                    a.addProperty("state", 2);
                    return new BackendServer.Reply("已取消预约", null);
                }
                throw new BackendServer.ApiError(REFUSED, "预约不存在");
            }
        });

        // ---- session ----
        backend.secured("auth/logout/v100", call -> {
            backend.tokens.remove(call.string("token"));
            return new BackendServer.Reply("已退出登录", null);
        });
    }

    private static int storeId(JsonObject user) {
        if (user.has("currentStoreId")) return user.get("currentStoreId").getAsInt();
        return user.getAsJsonArray("storeIds").get(0).getAsInt();
    }

    /** The clinic's bookings, newest appointment first; a booking whose time has passed counts as finished. */
    private static List<JsonObject> appointments(BackendServer backend, BackendServer.Call call) {
        int storeId = storeId(call.user);
        String now = LocalDateTime.now().format(TIME);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : backend.state.getAsJsonArray("appointOrders")) {
            JsonObject a = e.getAsJsonObject();
            if (i(a, "storeId") != storeId) continue;
            if (!a.has("appointTime")) a.addProperty("appointTime", LocalDateTime.now().plusDays(i(a, "inDays"))
                    .withHour(i(a, "hour")).withMinute(0).withSecond(0).format(TIME));
            if (i(a, "state") == 0 && s(a, "appointTime").compareTo(now) < 0) a.addProperty("state", 1);
            rows.add(a);
        }
        rows.sort(Comparator.comparing((JsonObject a) -> s(a, "appointTime")).reversed());
        return rows;
    }

    private static Map<String, Object> appointRow(JsonObject a) {
        return m("id", i(a, "id"), "appointTime", s(a, "appointTime"), "state", i(a, "state"));
    }

    private static Map<String, Object> reportRow(BackendServer backend, JsonObject o) {
        String doctorPhone = null;
        for (JsonElement e : backend.state.getAsJsonArray("users")) {
            if (String.valueOf(s(o, "doctorName")).equals(s(e.getAsJsonObject(), "name"))) doctorPhone = s(e.getAsJsonObject(), "phone");
        }
        List<String> items = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("products")) items.add(s(e.getAsJsonObject(), "productName"));
        String birth = s(o, "birthDate");
        if (birth == null || birth.isEmpty()) birth = LocalDateTime.now().minusYears(i(o, "age")).format(TIME);
        return m("id", i(o, "id"), "patientName", s(o, "patientName"), "patientSex", i(o, "patientSex"), "birthDate", birth,
                "reportState", OrdersApi.reportState(o), "orderType", i(o, "orderType"), "items", items,
                "orderTime", s(o, "orderTime"), "doctorName", s(o, "doctorName"), "doctorPhone", doctorPhone);
    }
}
