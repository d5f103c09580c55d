// Stand-in for the app's HTTP API server, which can't be had here: a small in-memory replacement
// (JDK HttpServer + Gson) on 127.0.0.1 that answers every endpoint of the app's JmaApiService from
// its own state. Not part of the app.
package es.norvenor.stub.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Error codes (as the app's JMACallback maps them): 101 wrong email or password, 102 email already
 * registered, 103 unknown email, 1000 other app installation (idApp), 1001 missing/wrong/old token,
 * 1002 wrong current password, 1003 remote unknown or not allowed, 1005 invalid request,
 * 2001 remote already registered, 3001 item not found or unknown licence code, 3002 licence code
 * already used, 3004 nothing to delete, 4001 user not registered, 4002 licence/invitation not found,
 * 4003 no free licences.
 */
public class ApiServer {
    static final String API = "/app.php/api/";
    static final long IDAPP_PERIOD = 30L * 24 * 3600; // seconds between two changes of installation
    static final Gson GSON = new Gson();

    static class Account {
        int id;
        String email, password, country, type, customization, phoneNumber, token, idApp, fcmToken, license = "0";
        long idAppChanged;
        int passwordResets;
        JsonObject device;
        final Map<Integer, Object[]> slots = new TreeMap<>(); // quadrant -> {mac, remoteButton}
        final List<JsonObject> copies = new ArrayList<>(), memories = new ArrayList<>(), frames = new ArrayList<>();
    }

    static class Admin {
        int id, totalUses;
        long lastUse;
        Account account;
        String ID;
    }

    static class Remote {
        String mac, name, receiverId, lastButton;
        int type, numLicenses, numInvitations, opens;
        final List<Admin> admins = new ArrayList<>();
    }

    static class Lic {
        int id, totalUses;
        long lastUse;
        Remote remote;
        Admin inviter;
        Account invitee;
        String email, phoneNumber, dateInit, dateEnd, timeInit, timeEnd, weekdays;
        boolean accepted;
    }

    static class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, String code) {
            this.status = status;
            JsonObject e = new JsonObject();
            e.addProperty("code", code);
            JsonArray errors = new JsonArray();
            errors.add(e);
            body = obj("status", "ERROR");
            body.add("errors", errors);
        }
    }

    /** One request: method, path segments after app.php/api/, {param} values, body and headers. */
    static class Req {
        final HttpExchange ex;
        final String method;
        final String[] seg;
        final List<String> args = new ArrayList<>();
        final JsonObject body;

        Req(HttpExchange ex, String route, String body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.seg = route.split("/");
            this.body = body.trim().isEmpty() ? new JsonObject() : GSON.fromJson(body, JsonObject.class);
        }

        boolean is(String method, String pattern) {
            String[] p = pattern.split("/");
            if (!this.method.equals(method) || p.length != seg.length) return false;
            args.clear();
            for (int i = 0; i < p.length; i++) {
                if (p[i].startsWith("{")) args.add(decode(seg[i]));
                else if (!p[i].equals(seg[i])) return false;
            }
            return true;
        }

        String h(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String s(String name) {
            return str(body, name);
        }

        int i(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        }
    }

    private final HttpServer http;
    private int seq = 1;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Remote> remotes = new LinkedHashMap<>();
    final List<Lic> licences = new ArrayList<>();
    final Map<String, int[]> licenceCodes = new LinkedHashMap<>(); // code -> {numLicenses, used}
    final List<JsonObject> countries = new ArrayList<>();
    final LinkedHashMap<String, String> prefixes = new LinkedHashMap<>();
    final Map<String, JsonArray> firmware = new LinkedHashMap<>(); // "MBT/users", "MBT/pro", "SLIM"
    final Map<String, byte[]> files = new LinkedHashMap<>(); // firmware zips served under their filename

    private ApiServer(HttpServer http) {
        this.http = http;
        String[][] c = {{"ES", "Spain", "+34"}, {"PT", "Portugal", "+351"}, {"FR", "France", "+33"},
                {"GB", "United Kingdom", "+44"}, {"US", "United States", "+1"}};
        for (String[] x : c) {
            countries.add(obj("code", x[0], "name", x[1]));
            prefixes.put(x[1] + " (" + x[2] + ")", x[2]);
        }
        firmware.put("MBT/users", versions(obj("version", 44, "description", "Faster pairing", "filename", "firmware/MBT_44.zip")));
        firmware.put("MBT/pro", versions(obj("version", 44, "description", "Faster pairing", "filename", "firmware/MBT_44.zip")));
        firmware.put("SLIM", versions(obj("version", 12, "description", "Battery life", "filename", "firmware/SLIM_12.zip")));
        for (JsonArray a : firmware.values()) for (JsonElement v : a) files.put(str(v.getAsJsonObject(), "filename"), firmwareZip(v.getAsJsonObject().get("version").getAsInt()));
        addLicenceCode("NVLC5A7K2M9Q4W8E1R6T3Y0U", 5);
        addLicenceCode("NVLC0P9O8I7U6Y5T4R3E2W1Q", 10);
    }

    /** Method and path of every request received, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Seconds the time that api/ip gives is off from this computer's clock (0 = right). */
    public volatile long clockOffset;

    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The push token (installation id) the account's app last sent. */
    public synchronized String fcmToken(String email) {
        return account(email).fcmToken;
    }

    /** A firmware package as the DFU library reads it: manifest.json, a word-aligned application image and init packet. */
    static byte[] firmwareZip(int version) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out);
            String[][] entries = {{"manifest.json", "{\"manifest\":{\"application\":{\"bin_file\":\"app.bin\",\"dat_file\":\"app.dat\"}}}"},
                    {"app.bin", String.format("%-16s", "firmware " + version)}, {"app.dat", "init " + version}};
            for (String[] e : entries) {
                zip.putNextEntry(new java.util.zip.ZipEntry(e[0]));
                zip.write(e[1].getBytes(StandardCharsets.UTF_8));
            }
            zip.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds a 24-character licence code worth numLicenses seats. */
    public synchronized void addLicenceCode(String code, int numLicenses) {
        licenceCodes.put(code, new int[]{numLicenses, 0});
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("API stand-in on http://127.0.0.1:" + s.getPort() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            String path = ex.getRequestURI().getRawPath();
            requests.add(ex.getRequestMethod() + " " + path);
            byte[] file = ex.getRequestMethod().equals("GET") ? files.get(path.substring(1)) : null;
            if (file != null) {
                ex.getResponseHeaders().set("Content-Type", "application/zip");
                ex.sendResponseHeaders(200, file.length);
                ex.getResponseBody().write(file);
                ex.close();
                return;
            }
            String body = read(ex.getRequestBody());
            synchronized (this) {
                if (path.equals("/api/ip") && ex.getRequestMethod().equals("GET")) {
                    out = obj("unixtime", now() + clockOffset);
                } else if (!path.startsWith(API)) {
                    throw new Fail(404, "404");
                } else {
                    Object content = route(new Req(ex, path.substring(API.length()), body));
                    JsonObject o = obj("status", "OK");
                    if (content != null) o.add("content", GSON.toJsonTree(content));
                    out = o;
                }
            }
        } catch (Fail f) {
            status = f.status;
            out = f.body;
        } catch (RuntimeException e) {
            status = 400;
            out = new Fail(400, "1005").body;
        }
        byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private Object route(Req r) {
        // No authentication
        if (r.is("POST", "login")) {
            Account a = account(r.s("email"));
            if (a == null || !a.password.equals(r.s("psswd"))) throw new Fail(401, "101");
            a.token = UUID.randomUUID().toString().replace("-", "");
            return obj("id", a.id, "email", a.email, "country", a.country, "token", a.token,
                    "phoneNumber", a.phoneNumber, "numLicense", a.license);
        }
        if (r.is("POST", "register")) {
            if (empty(r.s("email")) || empty(r.s("psswd")) || empty(r.s("country"))) throw new Fail(400, "1005");
            if (account(r.s("email")) != null) throw new Fail(409, "102");
            Account a = new Account();
            a.id = seq++;
            a.email = r.s("email");
            a.password = r.s("psswd");
            a.country = r.s("country");
            a.type = r.s("type");
            a.customization = r.s("customization");
            a.phoneNumber = nz(r.s("phoneNumber"));
            accounts.add(a);
            return obj("id", a.id, "email", a.email);
        }
        if (r.is("POST", "recoverpsswd")) {
            Account a = account(r.s("email"));
            if (a == null) throw new Fail(404, "103");
            a.passwordResets++; // nothing can be mailed from here
            return null;
        }
        if (r.is("GET", "countries")) return countries;
        if (r.is("GET", "phonePrefixes")) return prefixes;

        if (r.is("POST", "users/idApp")) {
            Account a = auth(r, false);
            String idApp = r.s("idApp");
            if (a.idApp != null && !a.idApp.equals(idApp)) {
                if (now() < a.idAppChanged + IDAPP_PERIOD) throw idAppFail(a);
                a.idAppChanged = now();
            }
            a.idApp = idApp;
            return null;
        }

        Account a = auth(r, true);
        // Account
        if (r.is("GET", "users")) {
            return obj("id", a.id, "email", a.email, "country", a.country, "phoneNumber", a.phoneNumber,
                    "type", a.type, "customization", a.customization, "license", a.license);
        }
        if (r.is("POST", "profile")) {
            if (!a.password.equals(r.s("oldpsswd"))) throw new Fail(400, "1002");
            if (empty(r.s("newpsswd")) || empty(r.s("country"))) throw new Fail(400, "1005");
            a.password = r.s("newpsswd");
            a.country = r.s("country");
            a.customization = r.s("customization");
            a.phoneNumber = nz(r.s("phoneNumber"));
            a.token = UUID.randomUUID().toString().replace("-", "");
            return obj("id", a.id, "email", a.email, "country", a.country, "token", a.token,
                    "phoneNumber", a.phoneNumber, "license", a.license);
        }
        if (r.is("POST", "users/phoneNumber")) {
            a.phoneNumber = nz(r.s("phoneNumber"));
            return null;
        }
        if (r.is("POST", "users/fcmToken")) {
            a.fcmToken = r.s("fcmToken");
            return null;
        }
        if (r.is("POST", "user/device")) {
            a.device = r.body;
            return null;
        }
        if (r.is("POST", "users/registered")) {
            boolean found = false;
            for (Account x : accounts) found |= (r.s("email") != null && x.email.equalsIgnoreCase(r.s("email")))
                    || (r.s("phoneNumber") != null && x.phoneNumber != null && phone(r.s("phoneNumber")).equals(phone(x.phoneNumber)));
            if (!found) throw new Fail(404, "4001");
            return obj("registered", true);
        }
        if (r.is("DELETE", "account")) {
            for (Remote rm : new ArrayList<>(remotes.values()))
                for (Admin ad : new ArrayList<>(rm.admins)) if (ad.account == a) dropAdmin(ad, rm);
            for (Lic l : new ArrayList<>(licences)) if (l.invitee == a) dropLicence(l);
            accounts.remove(a);
            return null;
        }

        // Remotes
        if (r.is("GET", "v2/remotes")) {
            List<JsonObject> list = new ArrayList<>();
            for (Remote rm : remotes.values())
                for (Admin ad : rm.admins) if (ad.account == a) list.add(remoteJson(rm, ad, ad.id, true, null));
            for (Lic l : licences) if (l.accepted && l.invitee == a) list.add(remoteJson(l.remote, l.inviter, l.id, false, l));
            return list;
        }
        if (r.is("POST", "admin")) {
            String mac = mac(r.s("mac"));
            if (empty(mac) || empty(r.s("ID"))) throw new Fail(400, "1005");
            Remote rm = remotes.get(mac);
            if (rm == null) {
                rm = new Remote();
                rm.mac = mac;
                rm.numLicenses = r.i("numLicenses");
                rm.numInvitations = r.i("numInvitations");
                rm.type = r.i("type");
                remotes.put(mac, rm);
            }
            rm.name = r.s("name");
            Admin ad = adminOf(rm, a);
            if (ad == null) {
                ad = new Admin();
                ad.id = seq++;
                ad.account = a;
                rm.admins.add(ad);
            }
            ad.ID = r.s("ID");
            return null;
        }
        if (r.is("PATCH", "admin")) {
            requireAdmin(r.s("mac"), a).name = r.s("name");
            return null;
        }
        if (r.is("DELETE", "admin")) {
            Remote rm = requireAdmin(r.s("mac"), a);
            Admin ad = adminOf(rm, a);
            if (r.s("ID") != null && !r.s("ID").equalsIgnoreCase(ad.ID)) throw new Fail(403, "1003");
            dropAdmin(ad, rm);
            return null;
        }
        if (r.is("DELETE", "remote")) {
            Remote rm = remotes.get(mac(r.s("mac")));
            if (rm == null) throw new Fail(404, "3004");
            if (adminOf(rm, a) == null) throw new Fail(403, "1003");
            dropRemote(rm);
            return null;
        }
        if (r.is("POST", "remotes/renew")) {
            Remote rm = requireAdmin(r.s("oldRemote"), a);
            String newMac = mac(r.s("newRemote"));
            if (empty(newMac)) throw new Fail(400, "1005");
            if (remotes.containsKey(newMac) && remotes.get(newMac) != rm) throw new Fail(409, "2001");
            for (Account x : accounts)
                for (Object[] slot : x.slots.values()) if (rm.mac.equals(slot[0])) slot[0] = newMac;
            remotes.remove(rm.mac);
            rm.mac = newMac;
            remotes.put(newMac, rm);
            return null;
        }
        if (r.is("POST", "receiver/{mac}/id")) {
            requireAdmin(r.args.get(0), a).receiverId = r.s("id");
            return null;
        }
        if (r.is("GET", "remotes/{mac}/users")) {
            Remote rm = requireAdmin(r.args.get(0), a);
            List<JsonObject> users = new ArrayList<>();
            for (Admin ad : rm.admins)
                users.add(userJson(ad.account.email, ad.account, "1", ad.id, ad.totalUses, ad.lastUse, new JsonArray()));
            Map<String, JsonObject> invitees = new LinkedHashMap<>();
            for (Lic l : licences) {
                if (l.remote != rm) continue;
                String key = l.invitee != null ? "a" + l.invitee.id : l.email != null ? "e" + l.email.toLowerCase() : "p" + phone(l.phoneNumber);
                JsonObject u = invitees.get(key);
                if (u == null) {
                    u = userJson(l.invitee != null ? l.invitee.email : l.email, l.invitee, "0", l.id, 0, 0, new JsonArray());
                    if (l.invitee == null && l.phoneNumber != null) u.addProperty("phoneNumber", l.phoneNumber);
                    invitees.put(key, u);
                }
                u.addProperty("totalUses", u.get("totalUses").getAsInt() + l.totalUses);
                u.addProperty("lastUse", Math.max(u.get("lastUse").getAsLong(), l.lastUse));
                u.getAsJsonArray("licenses").add(licenseJson(l));
            }
            users.addAll(invitees.values());
            return users;
        }
        if (r.is("POST", "open")) {
            Remote rm = remotes.get(mac(r.s("mac")));
            String lid = r.s("licenseId");
            Admin ad = null;
            Lic lic = null;
            if (rm != null) {
                for (Admin x : rm.admins) if (x.account == a && (lid == null || lid.equals(String.valueOf(x.id)))) ad = x;
                for (Lic x : licences)
                    if (ad == null && x.remote == rm && x.accepted && x.invitee == a && (lid == null || lid.equals(String.valueOf(x.id)))) lic = x;
            }
            if (ad == null && lic == null) throw new Fail(403, "1003");
            if (r.s("rcvId") != null && !r.s("rcvId").equals(rm.receiverId)) throw new Fail(403, "1003");
            if (ad != null) {
                ad.totalUses++;
                ad.lastUse = now();
            } else {
                lic.totalUses++;
                lic.lastUse = now();
            }
            rm.opens++;
            rm.lastButton = r.s("button");
            return null;
        }

        // Licences: invitations of users to remotes, and licence codes that add seats
        if (r.is("POST", "license") || r.is("POST", "remote/permission")) {
            Remote rm = requireAdmin(r.s("mac"), a);
            if (empty(r.s("email")) && empty(r.s("phoneNumber"))) throw new Fail(400, "1005");
            if (rm.numInvitations >= rm.numLicenses) throw new Fail(409, "4003");
            Lic l = new Lic();
            l.id = seq++;
            l.remote = rm;
            l.inviter = adminOf(rm, a);
            l.email = nz(r.s("email"));
            l.phoneNumber = nz(r.s("phoneNumber"));
            l.dateInit = nz(r.s("dateInit"));
            l.dateEnd = nz(r.s("dateEnd"));
            l.timeInit = nz(r.s("timeInit"));
            l.timeEnd = nz(r.s("timeEnd"));
            l.weekdays = nz(r.s("weekdays"));
            licences.add(l);
            rm.numInvitations++;
            return obj("licenseId", String.valueOf(l.id));
        }
        if (r.is("GET", "license/pending")) {
            List<JsonObject> list = new ArrayList<>();
            for (Lic l : licences) if (!l.accepted && invited(l, a)) list.add(licenseJson(l));
            return list;
        }
        if (r.is("POST", "license/{licenseId}/accept") || r.is("POST", "license/{licenseId}/reject")) {
            Lic l = licence(r.args.get(0));
            if (l == null || l.accepted || !invited(l, a)) throw new Fail(404, "4002");
            if (r.seg[2].equals("reject")) {
                dropLicence(l);
            } else {
                l.accepted = true;
                l.invitee = a;
            }
            return null;
        }
        if (r.is("DELETE", "license/{licenseId}")) {
            Lic l = licence(r.args.get(0));
            if (l == null || adminOf(l.remote, a) == null) throw new Fail(404, "4002");
            dropLicence(l);
            return null;
        }
        if (r.is("DELETE", "license")) {
            Remote rm = remotes.get(mac(r.s("mac")));
            int n = 0;
            for (Lic l : new ArrayList<>(licences)) if (l.remote == rm && l.invitee == a) { dropLicence(l); n++; }
            if (n == 0) throw new Fail(404, "4002");
            return null;
        }
        if (r.is("DELETE", "remote/licenses")) {
            Remote rm = requireAdmin(r.s("mac"), a);
            int n = 0;
            for (Lic l : new ArrayList<>(licences)) if (l.remote == rm) { dropLicence(l); n++; }
            if (n == 0) throw new Fail(404, "3004");
            return null;
        }
        if (r.is("GET", "checkLicense/{licenseNumber}")) {
            return obj("numLicenses", licenceCode(r.args.get(0))[0]);
        }
        if (r.is("POST", "updateLicense/{licenseNumber}")) {
            int[] code = licenceCode(r.args.get(0));
            Remote rm = requireAdmin(r.s("mac"), a);
            code[1] = 1;
            rm.numLicenses += code[0];
            return null;
        }

        // Firmware
        if (r.is("GET", "lastFirmwareVersion/{lang}/{app_type}")) return firmwareJson("MBT/" + r.args.get(1));
        if (r.is("GET", "lastFirmwareVersionSlim/{lang}")) return firmwareJson("SLIM");

        // Button layout: quadrant -> remote button
        if (r.is("GET", "openButtons")) {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Integer, Object[]> e : a.slots.entrySet())
                list.add(obj("mac", e.getValue()[0], "position", e.getKey(), "remoteButton", e.getValue()[1]));
            return list;
        }
        if (r.is("POST", "openButtons")) {
            int position = r.i("position"), button = r.i("remoteButton");
            if (position < 1 || position > 4) throw new Fail(400, "1005");
            if (empty(r.s("mac")) || button == 0) {
                a.slots.remove(position);
                return null;
            }
            String mac = mac(r.s("mac"));
            if (!hasAccess(a, mac)) throw new Fail(403, "1003");
            for (Map.Entry<Integer, Object[]> e : new ArrayList<>(a.slots.entrySet()))
                if (mac.equals(e.getValue()[0]) && button == (Integer) e.getValue()[1]) a.slots.remove(e.getKey());
            a.slots.put(position, new Object[]{mac, button});
            return null;
        }

        // Copies, memories and decryption petitions of the user
        if (r.is("GET", "copies")) return a.copies;
        if (r.is("POST", "copies")) {
            if (r.s("name") == null) throw new Fail(400, "1005");
            return obj("id", store(a.copies, r.body));
        }
        if (r.is("DELETE", "copies")) {
            a.copies.remove(find(a.copies, r.i("id")));
            return null;
        }
        if (r.is("GET", "memories")) return a.memories;
        if (r.is("POST", "memories")) {
            if (!r.body.has("remotes")) r.body.add("remotes", new JsonArray());
            return obj("id", store(a.memories, r.body));
        }
        if (r.is("PUT", "memories/position")) {
            JsonObject m = find(a.memories, r.i("id"));
            m.add("remotes", r.body.has("remotes") ? r.body.get("remotes") : new JsonArray());
            return obj("id", m.get("id"));
        }
        if (r.is("DELETE", "memories")) {
            a.memories.remove(find(a.memories, r.i("id")));
            return null;
        }
        if (r.is("POST", "decryptFrames")) {
            if (empty(r.s("type")) || !r.body.has("buttons")) throw new Fail(400, "1005");
            String number = String.valueOf(seq++);
            String date = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
            for (JsonElement e : r.body.getAsJsonArray("buttons")) {
                JsonObject b = e.getAsJsonObject();
                a.frames.add(obj("originalFrame", str(b, "frame1") + str(b, "frame2") + str(b, "frame3") + str(b, "frame4"),
                        "button", str(b, "id"), "serialFix", nz(r.s("serialFix")), "personalization", nz(r.s("personalization")),
                        "petitionName", r.s("petitionName"), "petitionNumber", number, "type", r.s("type"), "date", date));
            }
            return obj("petitionNumber", number);
        }
        if (r.is("GET", "allDecryptedFrames")) return a.frames;
        if (r.is("GET", "decryptFrames/{type}")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : a.frames) if (r.args.get(0).equalsIgnoreCase(str(f, "type"))) list.add(f);
            return list;
        }
        throw new Fail(404, "404");
    }

    // Authentication: AuthEmail + current AuthToken (else 1001); authidapp, when sent, must be the
    // installation bound to the account (the first one seen is bound).
    private Account auth(Req r, boolean checkIdApp) {
        Account a = r.h("AuthEmail") == null ? null : account(r.h("AuthEmail"));
        if (r.h("authapp") == null || a == null || a.token == null || !a.token.equals(r.h("AuthToken")))
            throw new Fail(401, "1001");
        String idApp = r.h("authidapp");
        if (checkIdApp && idApp != null) {
            if (a.idApp == null) a.idApp = idApp;
            else if (!a.idApp.equals(idApp)) throw idAppFail(a);
        }
        return a;
    }

    private Fail idAppFail(Account a) {
        Fail f = new Fail(403, "1000");
        long next = a.idAppChanged + IDAPP_PERIOD;
        f.body.addProperty("idAppUpgradable", now() >= next);
        f.body.addProperty("nextUpgradeDate", next);
        return f;
    }

    private Account account(String email) {
        for (Account a : accounts) if (email != null && a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    private Admin adminOf(Remote rm, Account a) {
        for (Admin ad : rm.admins) if (ad.account == a) return ad;
        return null;
    }

    private Remote requireAdmin(String mac, Account a) {
        Remote rm = remotes.get(mac(mac));
        if (rm == null || adminOf(rm, a) == null) throw new Fail(403, "1003");
        return rm;
    }

    private boolean hasAccess(Account a, String mac) {
        Remote rm = remotes.get(mac);
        if (rm == null) return false;
        if (adminOf(rm, a) != null) return true;
        for (Lic l : licences) if (l.remote == rm && l.accepted && l.invitee == a) return true;
        return false;
    }

    private boolean invited(Lic l, Account a) {
        return (l.email != null && l.email.equalsIgnoreCase(a.email))
                || (l.phoneNumber != null && a.phoneNumber != null && phone(l.phoneNumber).equals(phone(a.phoneNumber)));
    }

    private Lic licence(String id) {
        for (Lic l : licences) if (String.valueOf(l.id).equals(id)) return l;
        return null;
    }

    private int[] licenceCode(String code) {
        int[] c = licenceCodes.get(code);
        if (c == null) throw new Fail(404, "3001");
        if (c[1] != 0) throw new Fail(409, "3002");
        return c;
    }

    // Removing an admin also revokes the invitations it gave; a remote with no admin left goes.
    private void dropAdmin(Admin ad, Remote rm) {
        rm.admins.remove(ad);
        for (Lic l : new ArrayList<>(licences)) if (l.inviter == ad) dropLicence(l);
        if (rm.admins.isEmpty()) dropRemote(rm);
        cleanSlots();
    }

    private void dropRemote(Remote rm) {
        remotes.remove(rm.mac);
        licences.removeIf(l -> l.remote == rm);
        cleanSlots();
    }

    private void dropLicence(Lic l) {
        licences.remove(l);
        l.remote.numInvitations = Math.max(0, l.remote.numInvitations - 1);
        cleanSlots();
    }

    private void cleanSlots() {
        for (Account x : accounts) x.slots.values().removeIf(s -> !hasAccess(x, (String) s[0]));
    }

    private int store(List<JsonObject> list, JsonObject item) {
        int id = seq++;
        item.addProperty("id", id);
        list.add(item);
        return id;
    }

    private JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (o.get("id").getAsInt() == id) return o;
        throw new Fail(404, "3001");
    }

    private JsonObject firmwareJson(String key) {
        JsonObject o = new JsonObject();
        o.add("versions", firmware.containsKey(key) ? firmware.get(key) : new JsonArray());
        return o;
    }

    private JsonObject remoteJson(Remote rm, Admin owner, int licenseId, boolean admin, Lic l) {
        JsonObject o = obj("mac", rm.mac, "ID", owner.ID, "name", rm.name, "licenseId", String.valueOf(licenseId),
                "admin", admin, "numLicenses", rm.numLicenses, "numInvitations", rm.numInvitations,
                "numAdmins", rm.admins.size(), "adminEmail", owner.account.email, "type", rm.type, "receiverId", rm.receiverId);
        if (l != null) schedule(o, l);
        return o;
    }

    private JsonObject licenseJson(Lic l) {
        return schedule(obj("licenseId", String.valueOf(l.id), "name", l.remote.name, "adminEmail", l.inviter.account.email), l);
    }

    private JsonObject schedule(JsonObject o, Lic l) {
        String[] v = {"dateInit", l.dateInit, "dateEnd", l.dateEnd, "timeInit", l.timeInit, "timeEnd", l.timeEnd, "weekdays", l.weekdays};
        for (int i = 0; i < v.length; i += 2) if (v[i + 1] != null) o.addProperty(v[i], v[i + 1]);
        return o;
    }

    private JsonObject userJson(String email, Account a, String isAdmin, int licenseId, int totalUses, long lastUse, JsonArray licenses) {
        JsonObject o = obj("email", email, "isAdmin", isAdmin, "licenseId", licenseId, "totalUses", totalUses, "lastUse", lastUse);
        if (a != null) {
            JsonObject more = obj("country", a.country, "phoneNumber", a.phoneNumber, "type", a.type);
            for (Map.Entry<String, JsonElement> e : more.entrySet()) o.add(e.getKey(), e.getValue());
        }
        o.add("licenses", licenses);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray versions(JsonObject... v) {
        JsonArray a = new JsonArray();
        for (JsonObject o : v) a.add(o);
        return a;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String nz(String s) {
        return empty(s) ? null : s;
    }

    static String mac(String mac) {
        return mac == null ? null : mac.replace(":", "").toLowerCase();
    }

    static String phone(String p) {
        return p == null ? "" : p.replaceAll("[^+0-9]", "");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
