/*
 * Stand-in for the dry-cleaning company's server, which cannot be had. It answers every path the
 * app's JSONActivity posts to (/api/<REQUEST name>, form body, SystemAPI values as HTTP headers)
 * with the JSON keys core/UserAPI and core/SystemAPI read, from state kept in memory. What the SMS
 * gateway and the shop do (texting codes, invoice lines, messages to a customer, the current app
 * version, a payment) are public methods, also reachable from the console of main. Static texts,
 * FAQ, hours, discount codes and the price list come from data.json beside this file.
 */
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    private static final int PAGE_SIZE = 10;
    private static final String UNKNOWN_USER = "کاربر پیدا نشد";
    private static final String UNKNOWN_ORDER = "سفارش پیدا نشد";
    private static final String WRONG_CODE = "کد وارد شده اشتباه است";
    private static final String BAD_MOAREF = "کد معرف نامعتبر است";
    // DayOfWeek.getValue() - 1: Monday first
    private static final String[] WEEKDAYS = {"دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه", "یکشنبه"};

    private final HttpServer http;
    private final String base;
    private final JSONObject data;
    private final Random random = new Random();
    private String version;
    private int lastId;
    private final Map<String, User> users = new LinkedHashMap<>(); // by mobile
    private final Map<String, String> codes = new HashMap<>(); // mobile -> code texted and not yet used
    private final Set<String> verified = new HashSet<>(); // mobiles verified by code that have no account yet
    private final Map<String, Order> orders = new LinkedHashMap<>(); // by id, oldest first
    private final Map<String, List<JSONObject>> messages = new HashMap<>(); // by user id, newest first
    private final Map<String, List<JSONObject>> support = new HashMap<>();

    private static class User {
        String id, mobile, name, email, password, moarefi, fcmToken;
        boolean activated;
        final List<JSONObject> addresses = new ArrayList<>();
    }

    private static class Order {
        String id, userId, rahgiry, date1, hour1, date2, hour2, address1, address2, takhfifCode, dateSabt, timeSabt;
        int percent;
        boolean paid;
        final List<JSONObject> lines = new ArrayList<>();
    }

    /** Binds 127.0.0.1:port (0 picks a free port; the app uses 8080) and starts serving. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        JSONObject products = data.optJSONObject("Products");
        for (String tab : new String[]{"1", "2", "3"}) {
            JSONArray list = products.optJSONArray(tab);
            for (int i = 0; i < list.length(); i++)
                set(list.optJSONObject(i), "ImageUrl", base + "/img/" + list.optJSONObject(i).optString("ID") + ".png");
        }
        reset();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void reset() {
        users.clear();
        codes.clear();
        verified.clear();
        orders.clear();
        messages.clear();
        support.clear();
        lastId = 0;
        version = data.optString("Version");
    }

    /** The code last texted to this mobile and not yet used, or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** The shop adds a line to an order's invoice; false for an unknown order. */
    public synchronized boolean addInvoiceLine(String orderId, String title, String category, long price, int count) {
        Order r = orders.get(orderId);
        if (r == null)
            return false;
        r.lines.add(o("Radif", r.lines.size() + 1, "Title", title, "Category", category, "Price", price,
                "Count", count, "TotalPrice", price * count));
        return true;
    }

    /** The shop sends a message to a customer; false for an unknown user. */
    public synchronized boolean postMessage(String userId, String text) {
        if (byId(userId) == null)
            return false;
        messages.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, o("ID", id(), "Date", now(), "Description", text));
        return true;
    }

    /** The push token last registered for a user, or null. */
    public synchronized String fcmToken(String userId) {
        User u = byId(userId);
        return u == null ? null : u.fcmToken;
    }

    public synchronized void setVersion(String version) {
        this.version = version;
    }

    /** What the payment page does: an invoiced order becomes paid; false otherwise. */
    public synchronized boolean markPaid(String orderId) {
        Order r = orders.get(orderId);
        if (r == null || r.lines.isEmpty())
            return false;
        r.paid = true;
        return true;
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        int status = 200;
        byte[] body;
        try {
            if (path.startsWith("/img/")) {
                type = "image/png";
                body = png(path);
            } else if (path.startsWith("/pay/")) {
                type = "text/html; charset=utf-8";
                body = ("<html><body dir=\"rtl\">" + (markPaid(path.substring(5)) ? "پرداخت با موفقیت انجام شد"
                        : "پرداخت ممکن نیست") + "</body></html>").getBytes(UTF_8);
            } else {
                JSONObject answer = path.startsWith("/api/") ? answer(path.substring(5), form(ex), ex.getRequestHeaders()) : null;
                if (answer == null) {
                    status = 404;
                    answer = err("مسیر نامعتبر");
                }
                body = answer.toString().getBytes(UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = err("خطای سرور").toString().getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static JSONObject form(HttpExchange ex) throws IOException {
        JSONObject form = new JSONObject();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0)
                set(form, URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return form;
    }

    private synchronized JSONObject answer(String name, JSONObject p, Headers h) throws JSONException {
        JSONObject d = new JSONObject(p.optString("Data", "{}"));
        User u;
        String mobile;
        switch (name) {
            case "Register":
                mobile = d.optString("Mobile");
                if (d.optString("Name").isEmpty() || mobile.isEmpty() || d.optString("Password").length() < 6)
                    return user(null, mobile, true, "نام، شماره موبایل و رمز عبور (حداقل ۶ حرف) لازم است");
                if (users.containsKey(mobile))
                    return user(null, mobile, true, "این شماره موبایل قبلا ثبت شده است");
                if (!referrerOk(d.optString("MoarefCode")))
                    return user(null, mobile, true, BAD_MOAREF);
                u = newUser(mobile, d.optString("Name"), d.optString("Email"));
                u.password = d.optString("Password");
                return user(u, mobile, false, u.name);
            case "UpdateInfo":
                u = byId(p.optString("ID"));
                if (u == null || d.optString("Name").isEmpty())
                    return err(u == null ? UNKNOWN_USER : "نام نمی تواند خالی باشد");
                u.name = d.optString("Name");
                u.email = d.optString("Email");
                return user(u, "", false, u.name);
            case "Login":
                u = users.get(d.optString("UserName"));
                if (u == null || u.password == null || !u.password.equals(d.optString("Password")))
                    return user(null, d.optString("UserName"), true, "نام کاربری یا رمز عبور اشتباه است");
                return user(u, "", false, u.name);
            case "LoginNew1":
                mobile = p.optString("Mobile");
                if (!mobile.matches("09\\d{9}"))
                    return user(null, mobile, true, "شماره موبایل نامعتبر است");
                text(mobile);
                return user(users.get(mobile), mobile, false, "کد تایید به شماره " + mobile + " ارسال شد");
            case "ValidateNew1":
                mobile = p.optString("Mobile");
                if (!useCode(mobile, p.optString("Code")))
                    return user(null, mobile, true, WRONG_CODE);
                u = users.get(mobile);
                if (u == null) {
                    verified.add(mobile);
                    return user(null, mobile, false, "");
                }
                u.activated = true;
                return user(u, "", false, u.name);
            case "RegisterNew1":
                mobile = p.optString("Mobile");
                if (!verified.contains(mobile) || p.optString("Name").isEmpty())
                    return user(null, mobile, true, verified.contains(mobile) ? "نام نمی تواند خالی باشد" : "ابتدا شماره موبایل را تایید کنید");
                if (!referrerOk(p.optString("Moaref")))
                    return user(null, mobile, true, BAD_MOAREF);
                verified.remove(mobile);
                u = newUser(mobile, p.optString("Name"), p.optString("Email"));
                u.activated = true;
                return user(u, "", false, u.name);
            case "CheckActivationRequest":
                u = byId(p.optString("UserID"));
                if (u == null || !useCode(u.mobile, p.optString("Code")))
                    return user(null, "", true, u == null ? UNKNOWN_USER : WRONG_CODE);
                u.activated = true;
                return user(u, "", false, u.name);
            case "SendActivationRequest":
                u = byId(p.optString("UserID"));
                if (u == null)
                    return user(null, "", true, UNKNOWN_USER);
                text(u.mobile);
                return user(u, "", false, "کد فعال سازی به شماره " + u.mobile + " ارسال شد");
            case "ForgotPassword1":
                u = users.get(p.optString("Mobile"));
                if (u == null)
                    return o("Error", true, "Message", "کاربری با این شماره موبایل پیدا نشد", "ID", "0");
                text(u.mobile);
                return o("Error", false, "Message", "کد بازیابی به شماره " + u.mobile + " ارسال شد", "ID", u.id);
            case "ForgotPassword2": {
                u = byId(p.optString("UserID"));
                String wrong = u == null ? UNKNOWN_USER : p.optString("Password").length() < 6 ? "رمز عبور باید حداقل ۶ حرف باشد"
                        : !useCode(u.mobile, p.optString("Code")) ? WRONG_CODE : null;
                if (wrong != null)
                    return o("Error", true, "Message", wrong, "ID", p.optString("UserID"));
                u.password = p.optString("Password");
                u.activated = true;
                return o("Error", false, "Message", "رمز عبور با موفقیت تغییر کرد", "ID", u.id);
            }
            case "SetUserAddress": {
                u = byId(d.optString("ID"));
                if (u == null || d.optString("AddressName").isEmpty() || d.optString("Address").isEmpty())
                    return o("Error", true, "ID", "0", "Message", u == null ? UNKNOWN_USER : "نام و متن آدرس نمی تواند خالی باشد");
                JSONObject a = find(u.addresses, "AddressID", d.optString("AddressID"));
                if (a == null)
                    u.addresses.add(a = o("AddressID", id()));
                if (d.optBoolean("isPrimary"))
                    for (JSONObject x : u.addresses)
                        set(x, "IsPrimary", false);
                set(a, "AddressName", d.optString("AddressName"), "Address", d.optString("Address"),
                        "Lat", d.optString("Lat"), "Lon", d.optString("Lon"), "IsPrimary", d.optBoolean("isPrimary"));
                ensurePrimary(u.addresses);
                return o("Error", false, "ID", a.optString("AddressID"), "Message", "آدرس با موفقیت ثبت شد");
            }
            case "GetUserAddress":
                u = byId(p.optString("ID"));
                return o("Data", new JSONArray(u == null ? List.of() : u.addresses));
            case "DeleteUserAddress": {
                u = byId(p.optString("ID"));
                JSONObject a = u == null ? null : find(u.addresses, "AddressID", p.optString("AddressID"));
                if (a == null)
                    return err("آدرس پیدا نشد");
                u.addresses.remove(a);
                ensurePrimary(u.addresses);
                return o("Error", false, "Message", "آدرس حذف شد");
            }
            case "GetDate1":
                return o("Data", days(LocalDate.now().plusDays(1)));
            case "GetDate2": {
                LocalDate day = date(p.optString("Date1"));
                return o("Data", day == null ? new JSONArray() : days(day.plusDays(2)));
            }
            case "GetHour1":
            case "GetHour2":
                return o("Data", hours(date(p.optString(name.equals("GetHour1") ? "Date1" : "Date2"))));
            case "SetOrder": {
                u = byId(d.optString("UserID"));
                if (u == null)
                    return err(UNKNOWN_USER);
                JSONObject a1 = find(u.addresses, "AddressID", d.optString("AddressID1"));
                JSONObject a2 = find(u.addresses, "AddressID", d.optString("AddressID2"));
                LocalDate d1 = date(d.optString("Date1")), d2 = date(d.optString("Date2"));
                if (a1 == null || a2 == null || d1 == null || d2 == null || d.optString("Hour1").isEmpty() || d.optString("Hour2").isEmpty())
                    return err("اطلاعات سفارش کامل نیست");
                String code = d.optString("CodeTakhfif");
                JSONObject discounts = data.optJSONObject("Discounts");
                if (!code.isEmpty() && !discounts.has(code))
                    return err("کد تخفیف معتبر نیست");
                Order r = new Order();
                r.id = id();
                r.userId = u.id;
                r.rahgiry = String.valueOf(100000 + random.nextInt(900000));
                r.date1 = dayName(d1);
                r.hour1 = d.optString("Hour1");
                r.date2 = dayName(d2);
                r.hour2 = d.optString("Hour2");
                r.address1 = a1.optString("Address");
                r.address2 = a2.optString("Address");
                r.takhfifCode = code;
                r.percent = discounts.optInt(code);
                r.dateSabt = jalali(LocalDate.now());
                r.timeSabt = LocalTime.now().withNano(0).withSecond(0).toString();
                orders.put(r.id, r);
                System.out.println("order " + r.id + " of user " + u.id + ", tracking code " + r.rahgiry);
                return o("Error", false, "ID", r.id, "Message", r.rahgiry);
            }
            case "GetAllOrder": {
                List<JSONObject> list = new ArrayList<>();
                for (Order r : orders.values())
                    if (r.userId.equals(p.optString("UserID")))
                        list.add(0, json(r));
                return o("Data", page(list, p));
            }
            case "GetOrderDetails": {
                Order r = orders.get(p.optString("OrderID"));
                return r == null ? o("Error", true, "Message", UNKNOWN_ORDER, "Data", new JSONArray())
                        : o("Error", false, "Data", new JSONArray().put(json(r)));
            }
            case "GetFactorDetails": {
                Order r = orders.get(p.optString("OrderID"));
                boolean bad = r == null || !r.userId.equals(p.optString("UserID"));
                if (bad)
                    r = new Order();
                long[] t = totals(r);
                return o("Error", bad, "Message", bad ? UNKNOWN_ORDER : "", "Data", new JSONArray(r.lines),
                        "Footer", new JSONArray().put(o("FactorPrice", t[0], "TakhfifPrice", t[1], "TotalPrice", t[2])));
            }
            case "DeleteOrder": {
                Order r = orders.get(p.optString("OrderID"));
                if (r == null || !r.userId.equals(p.optString("ID")))
                    return err(UNKNOWN_ORDER);
                if (!r.lines.isEmpty())
                    return err("سفارشی که فاکتور دارد قابل حذف نیست");
                orders.remove(r.id);
                return o("Error", false, "Message", "سفارش حذف شد");
            }
            case "SendSupportMessage": {
                u = byId(d.optString("UserID"));
                if (u == null || d.optString("Title").isEmpty() || d.optString("Content").isEmpty())
                    return err(u == null ? UNKNOWN_USER : "عنوان و متن پیام نمی تواند خالی باشد");
                JSONObject m = o("ID", id(), "Date", now(), "Type", d.optString("Type"), "Title", d.optString("Title"),
                        "Description", d.optString("Content"));
                support.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, m);
                System.out.println("support message " + m.optString("ID") + " from user " + u.id + ": " + d.optString("Title"));
                return o("Error", false, "ID", m.optString("ID"), "Message", "");
            }
            case "GetAllMessage":
                return o("Data", page(messages.getOrDefault(p.optString("UserID"), List.of()), p));
            case "GetAllSupportMessage":
                return o("Data", page(support.getOrDefault(p.optString("UserID"), List.of()), p));
            case "RegisterFcmToken":
                u = byId(p.optString("UserID"));
                if (u == null)
                    return err(UNKNOWN_USER);
                u.fcmToken = p.optString("Token");
                return o("Error", false, "Message", "");
            case "About":
            case "Laws":
            case "Help":
                return o("Error", false, "Message", data.optString(name));
            case "FAQ":
                return o("Data", data.optJSONArray("FAQ"));
            case "GetProduct": {
                JSONArray list = data.optJSONObject("Products").optJSONArray(header(h, "ID"));
                return o("Data", list != null ? list : new JSONArray());
            }
            case "Version":
                return o("Error", false, "Message", header(h, "Version").equals(version) ? "" : "نسخه جدید " + version + " در دسترس است",
                        "Email", data.optString("Email"));
            default:
                return null;
        }
    }

    /** The answer shape of the sign-in calls; Message holds the user's name where the app stores it. */
    private JSONObject user(User u, String mobile, boolean error, String message) {
        return o("Error", error, "Message", message, "ID", u == null ? "0" : u.id, "Mobile", u == null ? mobile : u.mobile,
                "MoarefiCode", u == null ? "" : u.moarefi, "FriendLink", u == null ? "" : data.optString("AppLink") + "?ref=" + u.moarefi,
                "Email", u == null ? "" : u.email, "Activated", u != null && u.activated);
    }

    private User newUser(String mobile, String name, String email) {
        User u = new User();
        u.id = id();
        u.mobile = mobile;
        u.name = name;
        u.email = email;
        u.moarefi = "DC" + u.id;
        users.put(mobile, u);
        System.out.println("user " + u.id + " " + mobile);
        return u;
    }

    private User byId(String id) {
        for (User u : users.values())
            if (u.id.equals(id))
                return u;
        return null;
    }

    private boolean referrerOk(String code) {
        for (User u : users.values())
            if (u.moarefi.equals(code))
                return true;
        return code.isEmpty();
    }

    private void text(String mobile) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": code " + code);
    }

    private boolean useCode(String mobile, String code) {
        boolean ok = code.equals(codes.get(mobile));
        if (ok)
            codes.remove(mobile);
        return ok;
    }

    private JSONObject json(Order r) {
        long[] t = totals(r);
        boolean factor = !r.lines.isEmpty(), payable = factor && !r.paid;
        return o("ID", r.id, "DateSabt", r.dateSabt, "TimeSabt", r.timeSabt, "Date1", r.date1, "Hour1", r.hour1,
                "Date2", r.date2, "Hour2", r.hour2, "RahgiryCode", r.rahgiry,
                "Status", r.paid ? "پرداخت شده" : factor ? "در انتظار پرداخت" : "ثبت شده",
                "FactorPrice", t[2] + " تومان", "Address1", r.address1, "Address2", r.address2, "CodeTakhfif", r.takhfifCode,
                "HasFactor", factor, "PaymentStatus", payable, "PaymentUrl", payable ? base + "/pay/" + r.id : "",
                "PaymentText", r.paid ? "پرداخت شده" : factor ? "پرداخت آنلاین " + t[2] + " تومان" : "فاکتور هنوز صادر نشده است");
    }

    /** Invoice sum, discount and amount to pay. */
    private static long[] totals(Order r) {
        long sum = 0;
        for (JSONObject line : r.lines)
            sum += line.optLong("TotalPrice");
        long off = sum * r.percent / 100;
        return new long[]{sum, off, sum - off};
    }

    /** Pages are numbered from 0 (the app's first request), PAGE_SIZE items each; past the end is empty. */
    private static JSONArray page(List<JSONObject> list, JSONObject p) {
        int from = Math.min(Math.max(0, p.optInt("Page")) * PAGE_SIZE, list.size());
        return new JSONArray(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }

    private static JSONObject find(List<JSONObject> list, String key, Object value) {
        for (JSONObject x : list)
            if (value.equals(x.opt(key)))
                return x;
        return null;
    }

    private static void ensurePrimary(List<JSONObject> addresses) {
        if (!addresses.isEmpty() && find(addresses, "IsPrimary", true) == null)
            set(addresses.get(0), "IsPrimary", true);
    }

    /** Seven days from the given one, Fridays left out. */
    private static JSONArray days(LocalDate from) {
        JSONArray out = new JSONArray();
        for (LocalDate x = from; out.length() < 7; x = x.plusDays(1))
            if (x.getDayOfWeek() != DayOfWeek.FRIDAY)
                out.put(o("ID", x.toString(), "Name", dayName(x)));
        return out;
    }

    /** Hours offered on a day: all from data.json, only the first two on Thursdays. */
    private JSONArray hours(LocalDate day) {
        JSONArray all = data.optJSONArray("Hours"), out = new JSONArray();
        int n = day == null ? 0 : day.getDayOfWeek() == DayOfWeek.THURSDAY ? 2 : all.length();
        for (int i = 0; i < n; i++)
            out.put(o("Name", all.optString(i)));
        return out;
    }

    private static LocalDate date(String iso) {
        try {
            return LocalDate.parse(iso);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String dayName(LocalDate day) {
        return WEEKDAYS[day.getDayOfWeek().getValue() - 1] + " " + jalali(day);
    }

    /** Gregorian to Solar Hijri, e.g. 2024-03-20 -> 1403/01/01. */
    private static String jalali(LocalDate day) {
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = day.getYear(), gm = day.getMonthValue(), gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + day.getDayOfMonth() + monthStart[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format("%d/%02d/%02d", jy, jm, jd);
    }

    private static String now() {
        return jalali(LocalDate.now()) + " " + LocalTime.now().withNano(0).withSecond(0);
    }

    private String id() {
        return String.valueOf(++lastId);
    }

    private static String header(Headers h, String name) {
        String value = h.getFirst(name);
        return value == null ? "" : value;
    }

    private static JSONObject err(String message) {
        return o("Error", true, "Message", message);
    }

    private static JSONObject o(Object... keysAndValues) {
        return set(new JSONObject(), keysAndValues);
    }

    private static JSONObject set(JSONObject target, Object... keysAndValues) {
        try {
            for (int i = 0; i < keysAndValues.length; i += 2)
                target.put((String) keysAndValues[i], keysAndValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return target;
    }

    /** A one-colour picture for the price list's ImageUrl. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++)
            image.setRGB(i % 64, i / 64, path.hashCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Starts on 8080 (or args[0]) and reads shop/SMS commands from stdin. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("serving " + server.base + "/api/  commands: code <mobile> | invoice <orderId> <title> <price> <count>"
                + " | message <userId> <text> | version <v> | pay <orderId> | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "code": System.out.println(server.lastCode(w[1])); break;
                    case "invoice":
                        String[] v = line.trim().split("\\s+");
                        System.out.println(server.addInvoiceLine(v[1], v[2], "", Long.parseLong(v[3]), Integer.parseInt(v[4])));
                        break;
                    case "message": System.out.println(server.postMessage(w[1], w[2])); break;
                    case "version": server.setVersion(w[1]); break;
                    case "pay": System.out.println(server.markPaid(w[1])); break;
                    default: System.out.println("?");
                }
            } catch (RuntimeException e) {
                System.out.println("? " + e);
            }
        }
        server.stop();
    }
}
