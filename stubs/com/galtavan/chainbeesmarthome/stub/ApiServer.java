/*
 * Stand-in for the cloud API the app calls: http://home-api.example:8822/api/... (every endpoint of
 * http/SmartHomeApi), http://update.example:8822/version.json (update check) and
 * http://media.example:8822/... (message pictures). stubs/hosts points the three names at 127.0.0.1.
 *
 * One in-memory HTTP server on 127.0.0.1:8822 (JDK com.sun.net.httpserver), started in-process by the
 * tests and the start command. Every answer is computed from the requests and the state below:
 * - success: HTTP 200 {"code":0,...}; failure: HTTP 200 {"code":1,"message":..}, or HTTP 500 on the
 *   endpoints whose app handlers treat any 200 as success (HARD);
 * - /api/logon/* needs "Authorization: Basic <token>" of an account, else HTTP 401; /api/account/* ignores it;
 * - a 401 or 500 answer's body is the message text alone, which the app shows as it is; only a refused
 *   get_verify for "resetpwd" keeps {"code":1,"message":..}, which its caller reads;
 * - each account keeps one token for good (register and every login return it);
 * - a gateway id is 12 hex digits (its MAC, colons allowed); binding one attaches the gateway and its child
 *   devices (GATEWAY_CHILDREN) to the family, outside any room;
 * - timer week days are stored and returned space-separated ("1 3 5"), the way the app reads them;
 * - verify codes are random, printed on stdout and kept in verifyCodes.
 */
package com.galtavan.chainbeesmarthome.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class ApiServer {

    public static final int PORT = 8822;
    private static final String HOLDER = "ApiServer-" + PORT;
    private static final List<String> HARD = Arrays.asList("account/login", "account/register",
            "account/get_verify", "account/reset_pwd", "logon/account/opinion", "logon/family/remove",
            "logon/device/control");
    /** Children of every gateway: model, name, then the names of ports 101, 102, ... */
    public static final String[][] GATEWAY_CHILDREN = {
            {"0E0001000000000A", "Single switch", "Light"},
            {"0E0001000000000B", "Double switch", "Light", "Fan"},
            {"0E0001000000000C", "Triple switch", "Light 1", "Light 2", "Light 3"},
            {"0E00010000000008", "Curtain", "Motor"}};
    public static final String GATEWAY_MODEL = "0E00010000000002";

    // The in-memory model, public for tests to read (ids are strings; message ids are ints).
    public static final Map<String, JSONObject> accounts = new LinkedHashMap<>();   // id, mobile, password, username, token
    public static final Map<String, String> verifyCodes = new HashMap<>();          // "mobile/use" -> code
    public static final Map<String, JSONObject> families = new LinkedHashMap<>();   // id, name, creator_id, create_time
    public static final List<JSONObject> members = new ArrayList<>();               // family_id, account_id, role
    public static final Map<String, JSONObject> rooms = new LinkedHashMap<>();      // id, family_id, name, creator_id, create_time
    public static final Map<String, JSONObject> devices = new LinkedHashMap<>();    // id, family_id, room_id, model, name, is_online, device_number, gateway_id, ports
    public static final Map<String, JSONObject> scenes = new LinkedHashMap<>();     // id, family_id, name, icon_url, create_time, rapid_scene, exe_on_off
    public static final List<JSONObject> clauses = new ArrayList<>();               // id, scene_id, clause_type, device_info_id, port_number, port_value (in order)
    public static final Map<String, JSONObject> labels = new LinkedHashMap<>();     // id, family_id, scene_id, scene_label_type, stat, device_info_id, port_number, port_value, cron
    public static final List<JSONObject> messages = new ArrayList<>();              // platform: id, content, create_time, pic_link, owner (account id or null)
    public static final List<JSONObject> alerts = new ArrayList<>();                // device alerts: id, content, create_time, owner (family id)
    public static final List<JSONObject> feedback = new ArrayList<>();              // account, content, time
    public static final JSONObject version = new JSONObject();                      // version.json

    private static final Random RANDOM = new Random();
    private static int seq;
    private static HttpServer server;
    private static Thread holder;

    /** Failure answer: code and message; the HTTP status follows from the endpoint. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static {
        reset();
    }

    /** Starts the server once; a copy of this class in another Robolectric sandbox is asked to let the port go. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals(HOLDER)) {
                t.interrupt();
                try {
                    t.join(5000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        try {
            // listens where the hosts file points the API's name (stubs/hosts: 127.0.0.1)
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("home-api.example"), PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("ApiServer: cannot listen on home-api.example:" + PORT, e);
        }
        server.createContext("/", ApiServer::handle);
        server.start();
        holder = new Thread(() -> {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                stop();
            }
        }, HOLDER);
        holder.setDaemon(true);
        holder.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            if (holder != Thread.currentThread()) {
                holder.interrupt();
            }
        }
    }

    /** Empties the model and sets version.json back to 1.0 (code 1). */
    public static synchronized void reset() {
        for (Map<?, ?> m : Arrays.asList(accounts, verifyCodes, families, rooms, devices, scenes, labels)) {
            m.clear();
        }
        for (List<?> l : Arrays.asList(members, clauses, messages, alerts, feedback)) {
            l.clear();
        }
        seq = 0;
        setVersion("1.0", 1);
    }

    public static synchronized void setVersion(String name, int code) {
        version.put("versionName", name);
        version.put("versionCode", code);
        version.put("path", "http://update.example:8822/app-" + name + ".apk");
        version.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        version.put("content", "Version " + name);
    }

    /** Creates an account (password as the app encodes it) with its token; register does the same. */
    public static synchronized JSONObject addAccount(String mobile, String password) {
        JSONObject a = obj("id", id("u"), "mobile", mobile, "password", password, "username", mobile,
                "token", "tk-" + UUID.randomUUID());
        accounts.put(a.getString("id"), a);
        addMessage(1, a.getString("id"), "Welcome to your smart home, " + mobile);
        return a;
    }

    public static JSONObject account(String mobile) {
        for (JSONObject a : accounts.values()) {
            if (a.getString("mobile").equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    /** Type 1: platform message for an account (null: everyone); type 2: device alert of a family. */
    public static synchronized JSONObject addMessage(int type, String owner, String content) {
        List<JSONObject> list = type == 1 ? messages : alerts;
        int id = messages.size() + alerts.size() + 1;
        JSONObject m = obj("id", id, "content", content, "create_time", now(), "owner", owner);
        if (type == 1) {
            m.put("pic_link", "/msg/" + id + ".png");
        }
        list.add(m);
        return m;
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        Object body;
        try {
            if (path.equals("/version.json")) {
                body = version;
            } else if (path.endsWith(".png")) {
                body = png(path);
            } else if (!path.startsWith("/api/")) {
                body = null;
            } else {
                path = path.substring(5);
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JSONObject q = text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text);
                JSONObject me = null;
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                for (JSONObject a : accounts.values()) {
                    if (auth != null && auth.equals("Basic " + a.getString("token"))) {
                        me = a;
                    }
                }
                if (path.startsWith("logon/") && me == null) {
                    status = 401;
                    body = "not logged in";
                } else {
                    try {
                        body = api(path, q, me);
                    } catch (Fail f) {
                        status = HARD.contains(path) ? 500 : 200;
                        body = obj("code", f.code, "message", f.getMessage());
                        if (status == 500 && !"resetpwd".equals(q.getString("use"))) {
                            body = f.getMessage();
                        }
                    }
                }
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e);
        }
        if (body == null) {
            status = 404;
            body = obj("code", 1, "message", "Not found: " + path);
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (body instanceof String ? (String) body : JSON.toJSONString(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "image/png"
                : body instanceof String ? "text/plain; charset=UTF-8" : "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static JSONObject api(String path, JSONObject q, JSONObject me) {
        JSONObject r = obj("code", 0, "message", "ok");
        JSONArray rows = new JSONArray();
        switch (path) {
            // account
            case "account/login": {
                JSONObject a = account(q.getString("mobile"));
                if (a == null || !a.getString("password").equals(q.getString("password"))) {
                    throw new Fail(1, "Wrong phone number or password");
                }
                r.put("token", a.get("token"));
                break;
            }
            case "account/register": {
                String mobile = need(q, "mobile");
                if (account(mobile) != null) {
                    throw new Fail(1, "Phone already registered");
                }
                checkCode(mobile, "register", q.getString("verify"));
                r.put("token", addAccount(mobile, need(q, "password")).get("token"));
                break;
            }
            case "account/get_verify": {
                String mobile = need(q, "mobile");
                String use = need(q, "use");
                if (use.equals("register") == (account(mobile) != null)) {
                    throw new Fail(1, use.equals("register") ? "Phone already registered" : "Unknown phone number");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                verifyCodes.put(mobile + "/" + use, code);
                System.out.println("ApiServer: verify code for " + mobile + " (" + use + "): " + code);
                r.put("message", "sent");
                break;
            }
            case "account/reset_pwd": {
                JSONObject a = account(q.getString("mobile"));
                if (a == null) {
                    throw new Fail(1, "Unknown phone number");
                }
                checkCode(a.getString("mobile"), "resetpwd", q.getString("verify"));
                a.put("password", need(q, "new_pwd"));
                break;
            }
            // logged-in account
            case "logon/account/pwd":
                if (!me.getString("password").equals(q.getString("before_pwd"))) {
                    throw new Fail(1, "Old password is wrong");
                }
                me.put("password", need(q, "new_pwd"));
                break;
            case "logon/account/opinion":
                feedback.add(obj("account", me.get("mobile"), "content", need(q, "content"), "time", now()));
                r.put("message", "thanks");
                break;
            case "logon/account/get_messages": {
                boolean alert = "2".equals(q.getString("msg_type"));
                long start = Long.parseLong(q.getString("start_msg_id") == null ? "-1" : q.getString("start_msg_id"));
                int size = Integer.parseInt(q.getString("size") == null ? "10" : q.getString("size"));
                List<JSONObject> list = alert ? alerts : messages;
                for (int i = list.size() - 1; i >= 0 && rows.size() < size; i--) {   // newest first
                    JSONObject m = copy(list.get(i));
                    String owner = (String) m.remove("owner");
                    boolean mine = alert ? role(owner, me) != null : owner == null || owner.equals(me.getString("id"));
                    if (mine && (start < 0 || m.getIntValue("id") < start)) {
                        rows.add(m);
                    }
                }
                r.put(alert ? "device_alert_list" : "message_list", rows);
                break;
            }
            case "logon/account/family_id": {
                String fid = family(me, q.getString("family_id"));
                for (JSONObject m : members) {
                    if (m.getString("family_id").equals(fid)) {
                        JSONObject a = accounts.get(m.getString("account_id"));
                        rows.add(obj("id", a.get("id"), "mobile", a.get("mobile"), "role", m.get("role"), "username", a.get("username")));
                    }
                }
                r.put("accounts", rows);
                break;
            }
            // families
            case "logon/family/find_list":
                for (JSONObject f : families.values()) {
                    if (role(f.getString("id"), me) != null) {
                        rows.add(f);
                    }
                }
                r.put("families", rows);
                break;
            case "logon/family": {
                JSONObject f = obj("id", id("f"), "name", need(q, "name"), "creator_id", me.get("id"), "create_time", now());
                families.put(f.getString("id"), f);
                members.add(obj("family_id", f.get("id"), "account_id", me.get("id"), "role", "CREATOR"));
                r.put("family_id", f.get("id"));
                break;
            }
            case "logon/family/find_one": {
                String fid = family(me, q.getString("id"));
                r.put("family", families.get(fid));
                r.put("devices", devicesOf(fid, null, true));
                break;
            }
            case "logon/family/edit":
                families.get(family(me, q.getString("family_id"))).put("name", need(q, "name"));
                break;
            case "logon/family/remove": {
                String fid = family(me, q.getString("id"));
                if ("CREATOR".equals(role(fid, me))) {
                    families.remove(fid);
                } else {
                    members.remove(member(fid, me.getString("id")));
                }
                break;
            }
            case "logon/family/add_account": {
                String fid = manage(me, q.getString("family_id"));
                JSONObject a = account(q.getString("mobile"));
                if (a == null) {
                    throw new Fail(1, "This phone number is not registered");
                }
                if (role(fid, a) != null) {
                    throw new Fail(1, "Already a member of this family");
                }
                members.add(obj("family_id", fid, "account_id", a.get("id"), "role", need(q, "role")));
                break;
            }
            case "logon/family/edit_account":
                member(manage(me, q.getString("family_id")), q.getString("account_id")).put("role", need(q, "role"));
                break;
            case "logon/family/remove_account":
                members.remove(member(manage(me, q.getString("family_id")), q.getString("account_id")));
                break;
            // rooms
            case "logon/room/find_list": {
                String fid = family(me, q.getString("family_id"));
                for (JSONObject room : rooms.values()) {
                    if (room.getString("family_id").equals(fid)) {
                        rows.add(copy(room).fluentPut("devices", devicesOf(fid, room.getString("id"), false)));
                    }
                }
                r.put("rooms", rows);
                r.put("devices", devicesOf(fid, null, false));
                break;
            }
            case "logon/room": {
                JSONObject room = obj("id", id("r"), "family_id", family(me, q.getString("family_id")), "name", need(q, "name"),
                        "creator_id", me.get("id"), "create_time", now());
                rooms.put(room.getString("id"), room);
                r.put("room_id", room.get("id"));
                break;
            }
            case "logon/room/edit":
                room(me, q).put("name", need(q, "name"));
                break;
            case "logon/room/remove":
                rooms.remove(room(me, q).getString("id"));
                break;
            // devices
            case "logon/device/family/binding_device": {
                String fid = family(me, q.getString("family_id"));
                String number = need(q, "device_number").replace(":", "").toUpperCase();
                if (!number.matches("[0-9A-F]{12}")) {
                    throw new Fail(1, "Invalid gateway id");
                }
                for (JSONObject d : devices.values()) {
                    if (number.equals(d.getString("device_number"))) {
                        throw new Fail(2, "Gateway already bound");
                    }
                }
                String gid = addDevice(fid, GATEWAY_MODEL, "Gateway", number).getString("id");
                for (String[] t : GATEWAY_CHILDREN) {
                    JSONObject d = addDevice(fid, t[0], t[1], number + "-" + t[0].substring(14)).fluentPut("gateway_id", gid);
                    for (int i = 2; i < t.length; i++) {
                        d.getJSONArray("ports").add(obj("port_number", 99 + i, "name", t[i], "port_value", "0"));
                    }
                }
                break;
            }
            case "logon/device/add_device": {
                JSONObject d = addDevice(family(me, q.getString("family_id")), need(q, "device_model"), q.getString("device_name"),
                        need(q, "device_number"));
                d.getJSONArray("ports").addAll(Arrays.asList(obj("port_number", 101, "name", "company", "port_value", q.getString("company_id")),
                        obj("port_number", 102, "name", "number", "port_value", q.getString("device_number")),
                        obj("port_number", 103, "name", "linkage", "port_value", q.getString("linkage_info"))));
                r.put("device_id", d.get("id"));
                break;
            }
            case "logon/device/family/unbinding_device":
                devices.remove(owned(devices, q.getString("device_id"), me, "device").getString("id"));
                break;
            case "logon/device/edit_device":
                owned(devices, q.getString("device_id"), me, "device").put("name", need(q, "name"));
                break;
            case "logon/device/room/binding_device": {
                JSONObject room = room(me, q);
                JSONObject d = owned(devices, q.getString("device_id"), me, "device");
                if (!room.getString("family_id").equals(d.getString("family_id"))) {
                    throw new Fail(1, "The room is in another family");
                }
                d.put("room_id", room.get("id"));
                break;
            }
            case "logon/device/find_one":
                r.putAll(deviceList(owned(devices, q.getString("id"), me, "device")));
                break;
            case "logon/device/control": {
                JSONObject d = owned(devices, q.getString("device_id"), me, "device");
                if (!"1".equals(d.getString("is_online"))) {
                    throw new Fail(1, "Device offline");
                }
                JSONObject p = port(d, q.getString("port_number"));
                p.put("port_value", q.getString("port_value"));
                addMessage(2, d.getString("family_id"), d.getString("name") + ": " + p.getString("name") + " set to " + p.get("port_value"));
                break;
            }
            // scenes
            case "logon/scene/find_list":
            case "logon/scene/find_list_all": {
                String fid = family(me, q.getString("family_id"));
                for (JSONObject s : scenes.values()) {
                    if (s.getString("family_id").equals(fid) && (path.endsWith("_all") || "1".equals(s.getString("rapid_scene")))) {
                        rows.add(sceneRow(s));
                    }
                }
                r.put("scenes", rows);
                break;
            }
            case "logon/scene": {
                JSONObject s = obj("id", id("s"), "family_id", family(me, q.getString("family_id")), "name", need(q, "name"),
                        "icon_url", q.getString("icon_url"), "create_time", now(), "rapid_scene", "0", "exe_on_off", "1");
                scenes.put(s.getString("id"), s);
                r.put("scene_id", s.get("id"));
                break;
            }
            case "logon/scene/edit":
            case "logon/scene/updateRapidScene":
            case "logon/scene/updateExeOnOff": {
                JSONObject s = owned(scenes, q.getString("scene_id"), me, "scene");
                for (String k : new String[]{"name", "icon_url", "rapid_scene", "exe_on_off"}) {
                    if (q.getString(k) != null) {
                        s.put(k, q.getString(k));
                    }
                }
                break;
            }
            case "logon/scene/remove":
                scenes.remove(owned(scenes, q.getString("scene_id"), me, "scene").getString("id"));
                break;
            case "logon/scene/find_one": {
                JSONObject s = sceneRow(owned(scenes, q.getString("scene_id"), me, "scene"));
                for (JSONObject c : clauses) {
                    if (c.getString("scene_id").equals(s.getString("id"))) {
                        rows.add(withDevice(c));
                    }
                }
                r.put("scene", s.fluentPut("clauses", rows));
                break;
            }
            case "logon/scene/execute": {
                String sid = owned(scenes, q.getString("scene_id"), me, "scene").getString("id");
                for (JSONObject c : clauses) {
                    if (c.getString("scene_id").equals(sid)) {
                        port(devices.get(c.getString("device_info_id")), c.getString("port_number")).put("port_value", c.get("port_value"));
                    }
                }
                break;
            }
            // scene clauses
            case "logon/scene_clause": {
                JSONObject c = obj("id", id("c"), "scene_id", owned(scenes, q.getString("scene_id"), me, "scene").get("id"),
                        "clause_type", q.getString("clause_type"),
                        "device_info_id", owned(devices, q.getString("device_info_id"), me, "device").get("id"),
                        "port_number", q.getString("port_number"), "port_value", q.getString("port_value"));
                int at = clauses.size();
                for (int i = 0; i < clauses.size(); i++) {
                    if (clauses.get(i).getString("id").equals(q.getString("after_scene_clause_id"))) {
                        at = i + 1;
                    }
                }
                clauses.add(at, c);
                r.put("scene_clause_id", c.get("id"));
                break;
            }
            case "logon/scene_clause/edit": {
                JSONObject c = clause(me, q.getString("scene_clause_id"));
                if (q.getString("device_info_id") != null) {
                    owned(devices, q.getString("device_info_id"), me, "device");
                }
                for (String k : new String[]{"clause_type", "device_info_id", "port_number", "port_value"}) {
                    if (q.getString(k) != null) {
                        c.put(k, q.getString(k));
                    }
                }
                break;
            }
            case "logon/scene_clause/remove":
                clauses.remove(clause(me, q.getString("scene_clause_id")));
                break;
            // scene labels
            case "logon/scene_label/findLabel": {
                String sid = owned(scenes, q.getString("scene_id"), me, "scene").getString("id");
                JSONArray timers = new JSONArray();
                for (JSONObject l : labels.values()) {
                    if (l.getString("scene_id").equals(sid)) {
                        ("2".equals(l.getString("scene_label_type")) ? rows : timers).add(withDevice(l));
                    }
                }
                r.put("devices", rows);
                r.put("timers", timers);
                break;
            }
            case "logon/scene_label/addLabel": {
                JSONObject s = owned(scenes, q.getString("scene_id"), me, "scene");
                JSONObject l = obj("id", id("l"), "family_id", s.get("family_id"), "scene_id", s.get("id"),
                        "scene_label_type", need(q, "label_type"), "stat", "ENABLE");
                setLabel(me, l, q.getJSONObject("label_data"));
                labels.put(l.getString("id"), l);
                r.put("label_id", l.get("id"));
                break;
            }
            case "logon/scene_label/editLabel": {
                JSONObject l = owned(labels, q.getString("label_id"), me, "label");
                if (q.getString("label_type") != null) {
                    l.put("scene_label_type", q.getString("label_type"));
                }
                setLabel(me, l, q.getJSONObject("label_data"));
                break;
            }
            case "logon/scene_label/deleteLabel":
                labels.remove(owned(labels, q.getString("label_id"), me, "label").getString("id"));
                break;
            case "logon/scene_label/update_lable_stat":
                owned(labels, q.getString("scene_label_id"), me, "label").put("stat", need(q, "stat"));
                break;
            default:
                return null;   // answered 404
        }
        prune();
        return r;
    }

    /** Drops what hangs on removed families, rooms, gateways, scenes and devices. */
    private static void prune() {
        members.removeIf(m -> !families.containsKey(m.getString("family_id")));
        rooms.values().removeIf(x -> !families.containsKey(x.getString("family_id")));
        scenes.values().removeIf(x -> !families.containsKey(x.getString("family_id")));
        devices.values().removeIf(x -> !families.containsKey(x.getString("family_id"))
                || x.getString("gateway_id") != null && !devices.containsKey(x.getString("gateway_id")));
        for (JSONObject d : devices.values()) {
            if (!rooms.containsKey(d.getString("room_id"))) {
                d.remove("room_id");
            }
        }
        clauses.removeIf(c -> !scenes.containsKey(c.getString("scene_id")) || !devices.containsKey(c.getString("device_info_id")));
        labels.values().removeIf(l -> !scenes.containsKey(l.getString("scene_id"))
                || l.getString("device_info_id") != null && !devices.containsKey(l.getString("device_info_id")));
    }

    private static void setLabel(JSONObject me, JSONObject l, JSONObject data) {
        if (data == null) {
            throw new Fail(1, "Missing label_data");
        }
        if (data.getString("stat") != null) {
            l.put("stat", data.getString("stat"));
        }
        JSONObject content = data.containsKey("label_content") ? data.getJSONObject("label_content") : data;
        if (content.getString("device_id") != null) {
            l.put("device_info_id", owned(devices, content.getString("device_id"), me, "device").get("id"));
            l.put("port_number", content.getString("port_number"));
            l.put("port_value", content.getString("port_value"));
        }
        if (data.getString("exe_time") != null) {
            String week = data.getString("week") == null ? "" : data.getString("week").replace(',', ' ').trim().replaceAll(" +", " ");
            l.put("cron", obj("exe_time", data.getString("exe_time"), "week", week, "repeat", data.getString("repeat")));
        }
    }

    private static JSONObject addDevice(String fid, String model, String name, String number) {
        JSONObject d = obj("id", id("d"), "family_id", fid, "model", model, "name", name, "is_online", "1",
                "device_number", number, "ports", new JSONArray());
        devices.put(d.getString("id"), d);
        return d;
    }

    /** A device as the app's DeviceList reads it. */
    private static JSONObject deviceList(JSONObject d) {
        return obj("device", obj("id", d.get("id"), "name", d.get("name"), "model", d.get("model"), "is_online", d.get("is_online")),
                "ports", d.get("ports"), "room_id", d.get("room_id"));
    }

    private static JSONArray devicesOf(String fid, String roomId, boolean anyRoom) {
        JSONArray list = new JSONArray();
        for (JSONObject d : devices.values()) {
            if (d.getString("family_id").equals(fid) && (anyRoom || String.valueOf(roomId).equals(String.valueOf(d.get("room_id"))))) {
                list.add(deviceList(d));
            }
        }
        return list;
    }

    private static JSONObject sceneRow(JSONObject s) {
        String link = "0";
        String timers = "0";
        for (JSONObject l : labels.values()) {
            if (l.getString("scene_id").equals(s.getString("id"))) {
                if ("2".equals(l.getString("scene_label_type"))) {
                    link = "1";
                } else {
                    timers = "1";
                }
            }
        }
        return copy(s).fluentPut("link", link).fluentPut("timers", timers);
    }

    /** A clause or label row with its device's model and name. */
    private static JSONObject withDevice(JSONObject row) {
        JSONObject d = devices.get(row.getString("device_info_id"));
        return d == null ? row : copy(row).fluentPut("model", d.get("model")).fluentPut("name", d.get("name"));
    }

    private static JSONObject port(JSONObject d, String number) {
        for (Object p : d.getJSONArray("ports")) {
            if (String.valueOf(((JSONObject) p).get("port_number")).equals(number)) {
                return (JSONObject) p;
            }
        }
        throw new Fail(1, "No such port: " + number);
    }

    /** Role of an account in a family, or null. */
    private static String role(String fid, JSONObject account) {
        for (JSONObject m : members) {
            if (m.getString("family_id").equals(fid) && m.getString("account_id").equals(account.getString("id"))) {
                return m.getString("role");
            }
        }
        return null;
    }

    private static String family(JSONObject me, String fid) {
        if (fid == null || !families.containsKey(fid) || role(fid, me) == null) {
            throw new Fail(1, "No such family");
        }
        return fid;
    }

    /** A family the caller may manage members of (creator or manager). */
    private static String manage(JSONObject me, String fid) {
        if ("USER".equals(role(family(me, fid), me))) {
            throw new Fail(1, "Only the creator or a manager can do this");
        }
        return fid;
    }

    private static JSONObject member(String fid, String accountId) {
        for (JSONObject m : members) {
            if (m.getString("family_id").equals(fid) && m.getString("account_id").equals(accountId)) {
                return m;
            }
        }
        throw new Fail(1, "Not a member of this family");
    }

    private static JSONObject room(JSONObject me, JSONObject q) {
        JSONObject room = rooms.get(q.getString("room_id"));
        if (room == null || !room.getString("family_id").equals(family(me, q.getString("family_id")))) {
            throw new Fail(1, "No such room");
        }
        return room;
    }

    /** A device, scene or label of a family the caller belongs to. */
    private static JSONObject owned(Map<String, JSONObject> map, String id, JSONObject me, String what) {
        JSONObject x = id == null ? null : map.get(id);
        if (x == null || role(x.getString("family_id"), me) == null) {
            throw new Fail(1, "No such " + what);
        }
        return x;
    }

    private static JSONObject clause(JSONObject me, String id) {
        for (JSONObject c : clauses) {
            if (c.getString("id").equals(id)) {
                owned(scenes, c.getString("scene_id"), me, "scene");
                return c;
            }
        }
        throw new Fail(1, "No such clause");
    }

    private static void checkCode(String mobile, String use, String code) {
        if (code == null || !code.equals(verifyCodes.get(mobile + "/" + use))) {
            throw new Fail(1, "Wrong verify code");
        }
        verifyCodes.remove(mobile + "/" + use);
    }

    private static String need(JSONObject q, String key) {
        String v = q.getString(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(1, "Missing " + key);
        }
        return v;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.put((String) kv[i], kv[i + 1]);
            }
        }
        return o;
    }

    private static JSONObject copy(JSONObject o) {
        return new JSONObject(new LinkedHashMap<>(o));
    }

    private static String id(String prefix) {
        return prefix + (++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A 32x32 PNG of one colour picked from the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 32 * 32; i++) {
            image.setRGB(i % 32, i / 32, path.hashCode() & 0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
