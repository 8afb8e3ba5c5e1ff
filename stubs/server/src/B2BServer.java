// Stand-in for the company's B2B API server: an HTTPS server with users, dealers, claims, media,
// shipments and PDFs held in memory, loaded from the JSON files in the data directory.
// Usage: java B2BServer <bindIp> <keystore> <dataDir>

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class B2BServer {
    static final String LOGIN_KEY = "PASSWORD_KEY_PLACEHOLDER";
    static final String REGISTER_KEY = "<ENCRYPTION_PASSPHRASE>";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static JsonObject settings, reference;
    static JsonArray claimTypes, products, vehicles;
    static final Map<String, JsonObject> shipTos = new LinkedHashMap<>();
    static final Map<String, JsonObject> users = new LinkedHashMap<>();

    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static class Part {
        String name, filename, type;
        byte[] data;
    }

    public static void main(String[] args) throws Exception {
        File data = new File(args[2]);
        settings = read(data, "settings.json").getAsJsonObject();
        reference = read(data, "reference.json").getAsJsonObject();
        claimTypes = read(data, "claimTypes.json").getAsJsonArray();
        products = read(data, "products.json").getAsJsonArray();
        vehicles = read(data, "vehicles.json").getAsJsonArray();
        for (JsonElement e : read(data, "shiptos.json").getAsJsonArray())
            shipTos.put(s(e, "stNumber"), e.getAsJsonObject());
        for (JsonElement e : read(data, "users.json").getAsJsonArray())
            users.put(s(e, "userId").toLowerCase(), e.getAsJsonObject());
        Claims.nextClaim = settings.get("firstClaimNumber").getAsInt();
        Claims.nextShipment = settings.get("firstShipmentNumber").getAsInt();

        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(args[1])) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(args[0], 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", B2BServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("B2B server stand-in listening on " + args[0] + ":443");
    }

    static JsonElement read(File dir, String name) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(new File(dir, name)), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Reply reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (B2BServer.class) {
                reply = route(ex, path, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, resp("500", "Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
        System.out.println(new Date() + " " + ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host")
                + path + " -> " + reply.status + " (" + reply.body.length + " bytes)");
    }

    static Reply route(HttpExchange ex, String path, byte[] body) throws Exception {
        if (ex.getRequestMethod().equals("GET")) {
            byte[] pdf = Pdfs.get(path);
            return pdf != null ? new Reply(200, "application/pdf", pdf) : json(404, resp("404", "Not found: " + path));
        }
        if (path.equals("/b2bAPI/tcarWarrantyClaimImageUpload"))
            return upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return json(400, resp("400", "The request body is not a JSON object."));
        }
        if (path.equals("/b2bAPI/api/userAuth/validate"))
            return login(req);
        if (path.equals("/b2bAPI/api/omd/register"))
            return json(200, register(req));
        JsonObject user = auth(req);
        if (!path.matches("/b2bAPI/api/(tcarWarrantyClaim/(removalReason|referenceData|vehicleLookup|create|claimSearch|claimDetail|delete)"
                + "|warrantyClaim/notificationService|tcarBuildShipment/(build|update))"))
            return json(404, resp("404", "Not found: " + path));
        if (user == null)
            return json(401, resp("401", s(settings, "loginErrorKey")));
        switch (path) {
            case "/b2bAPI/api/tcarWarrantyClaim/removalReason":
                return json(200, removalReasons());
            case "/b2bAPI/api/tcarWarrantyClaim/referenceData":
                return json(200, referenceData());
            case "/b2bAPI/api/tcarWarrantyClaim/vehicleLookup":
                return json(200, vehicleLookup(s(req, "vehicleYear")));
            case "/b2bAPI/api/tcarWarrantyClaim/create":
                return json(200, Claims.create(user, req));
            case "/b2bAPI/api/tcarWarrantyClaim/claimSearch":
                return json(200, Claims.search(user, s(req, "dlrST")));
            case "/b2bAPI/api/tcarWarrantyClaim/claimDetail":
                return json(200, Claims.detail(user, s(req, "claimNumber")));
            case "/b2bAPI/api/tcarWarrantyClaim/delete":
                return json(200, Claims.delete(user, s(req, "claimNumber")));
            case "/b2bAPI/api/warrantyClaim/notificationService":
                return json(200, Claims.notifications(user));
            case "/b2bAPI/api/tcarBuildShipment/update":
                return json(200, Claims.ship(user, req));
            case "/b2bAPI/api/tcarBuildShipment/build":
                return json(200, Claims.build(user, req));
            default:
                return json(404, resp("404", "Not found: " + path));
        }
    }

    // Login and registration

    static Reply login(JsonObject req) {
        JsonObject u = users.get(s(req, "userId").trim().toLowerCase());
        if (u == null || !passwordMatches(u, s(req, "password")))
            return json(401, resp("401", s(settings, "loginErrorKey")));
        return json(200, userResponse(u));
    }

    // The app XORs the password with a key and Base64-encodes it; the login screen lower-cases it first.
    static String decode(String encoded, String key) {
        try {
            byte[] b = Base64.getDecoder().decode(encoded);
            if (b.length == 0 || b.length > key.length())
                return null;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < b.length; i++) {
                char c = (char) ((b[i] & 0xff) ^ key.charAt(i));
                if (c < 0x20 || c > 0x7e)
                    return null;
                sb.append(c);
            }
            return sb.toString();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static boolean passwordMatches(JsonObject u, String encoded) {
        String pw = s(u, "password");
        return pw.toLowerCase().equals(decode(encoded, LOGIN_KEY)) || pw.equals(decode(encoded, REGISTER_KEY));
    }

    static JsonObject auth(JsonObject req) {
        String ec = s(req, "ecUserId");
        for (JsonObject u : users.values())
            if (ec.isEmpty() ? s(req, "userId").equalsIgnoreCase(s(u, "userId")) : ec.equals(s(u, "ecUserId")))
                return passwordMatches(u, s(req, "password")) ? u : null;
        return null;
    }

    static boolean isOmd(JsonObject u) {
        return s(u, "role").equals("OMD");
    }

    static boolean isAssociate(JsonObject u) {
        return s(u, "role").equals("ASSOCIATE");
    }

    static boolean isFleet(JsonObject u) {
        return s(u, "userType").equals("FLT");
    }

    static JsonObject userResponse(JsonObject u) {
        boolean omd = isOmd(u);
        JsonArray sts = new JsonArray();
        if (omd) {
            sts.add(stDealer(shipTos.get(s(u, "wdaSTNumber")), ""));
        } else {
            for (JsonElement st : u.getAsJsonArray("shipTos"))
                sts.add(stDealer(shipTos.get(st.getAsString()), isAssociate(u) ? s(u, "associateSt") : null));
        }
        JsonObject home = sts.get(0).getAsJsonObject();
        String name = s(u, "firstName") + " " + s(u, "lastName");
        JsonObject r = new JsonObject();
        r.addProperty("id", s(u, "ecUserId"));
        r.addProperty("userAuthenticated", "Y");
        r.addProperty("welcomeMessage", "Welcome, " + name);
        r.addProperty("userName", name);
        r.addProperty("userType", s(u, "userType"));
        r.addProperty("userEmail", s(u, "email"));
        r.addProperty("userCountry", s(u, "country"));
        r.addProperty("userIsAnAssociate", isAssociate(u) ? "Y" : "N");
        r.addProperty("userIsAnOMD", omd ? "Y" : "N");
        for (String k : new String[]{"stNumber", "stName", "stAddress", "stCity", "stState", "stZip", "storeNumber", "btNumber"})
            r.addProperty(k, s(home, k));
        r.addProperty("userAccessLevel", s(u, "accessLevel"));
        r.addProperty("tcarWarrClaimAccess", "Y");
        r.addProperty("bibExpOrdAccess", "N");
        r.addProperty("bibExpInqAccess", "N");
        r.addProperty("invoicePriceAccess", "N");
        r.addProperty("cpnUser", "N");
        r.addProperty("mandatoryPO", "N");
        r.add("expOrderDistSTList", new JsonArray());
        r.add("btUserSTList", sts);
        String[][] wda = {{"wdaSTNumber", "stNumber"}, {"wdaZip", "stZip"}, {"wdaName", "stName"}, {"wdaAddress", "stAddress"},
                {"wdaCity", "stCity"}, {"wdaState", "stState"}, {"wdaStoreNumber", "storeNumber"}};
        for (String[] k : wda)
            r.addProperty(k[0], omd ? s(home, k[1]) : "");
        r.addProperty("iMessageAllowed", "N");
        r.addProperty("iMessagingIds", "");
        r.addProperty("faceTimeids", "");
        r.addProperty("faceTimeAllowed", "N");
        r.add("consumerCareWorkingHrs", settings.get("consumerCareWorkingHrs"));
        r.addProperty("tcarPictureVideoAllowed", "Y");
        r.addProperty("tcarClaimTypeHelpPDF", s(settings, "claimTypeHelpPdf"));
        r.addProperty("tcarHowSubmitPhotoPdf", s(settings, "howSubmitPhotoPdf"));
        r.addProperty("userCanDoShipment", s(u, "canShip"));
        r.addProperty("userId", s(u, "userId"));
        r.addProperty("ecUserId", s(u, "ecUserId"));
        r.addProperty("phoneNumber", s(u, "phoneNumber"));
        return r;
    }

    // One ship-to as STDealer; onlyAssociate limits the associates to one (null: all).
    static JsonObject stDealer(JsonObject st, String onlyAssociate) {
        JsonObject d = new JsonObject();
        d.addProperty("id", s(st, "stNumber"));
        for (String k : new String[]{"stNumber", "btNumber", "stName", "stAddress", "stCity", "stState", "stZip", "storeNumber", "phoneNumber"})
            d.addProperty(k, s(st, k));
        d.addProperty("mandatoryPO", "N");
        d.add("expOrderDistSTList", new JsonArray());
        JsonArray a = new JsonArray();
        for (JsonElement e : st.getAsJsonArray("associates")) {
            if (onlyAssociate != null && !s(e, "stNumber").equals(onlyAssociate))
                continue;
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("id", s(e, "stNumber"));
            a.add(c);
        }
        d.add("asscSTList", a);
        return d;
    }

    static JsonObject register(JsonObject req) {
        List<String> errors = new ArrayList<>();
        String[][] required = {{"userId", "User id"}, {"password", "Password"}, {"firstName", "First name"}, {"lastName", "Last name"},
                {"openMarketDlrName", "Open market dealer name"}, {"email", "E-mail address"}, {"address", "Address"}, {"city", "City"},
                {"state", "State"}, {"zip", "Zip code"}, {"phone", "Phone number"}, {"wdaSTNumber", "Dealer ship-to"}, {"wdaZip", "Dealer zip code"}};
        for (String[] f : required)
            if (s(req, f[0]).trim().isEmpty())
                errors.add(f[1] + " is required.");
        String id = s(req, "userId").trim();
        if (!id.isEmpty() && users.containsKey(id.toLowerCase()))
            errors.add("User id " + id + " is already taken.");
        String pw = decode(s(req, "password"), REGISTER_KEY);
        if (pw == null)
            pw = decode(s(req, "password"), LOGIN_KEY);
        if (!s(req, "password").isEmpty() && (pw == null || pw.length() < 6))
            errors.add("Password must be 6 to 23 characters.");
        String email = s(req, "email").trim();
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            errors.add("E-mail address " + email + " is not valid.");
        String wdaSt = s(req, "wdaSTNumber").trim(), wdaZip = s(req, "wdaZip").trim();
        JsonObject wda = shipTos.get(wdaSt);
        if (!wdaSt.isEmpty() && !wdaZip.isEmpty() && (wda == null || !s(wda, "stZip").equals(wdaZip)))
            errors.add("Dealer ship-to " + wdaSt + " with zip code " + wdaZip + " is not a known dealer.");
        if (!errors.isEmpty())
            return resp("400", errors);
        String lang = s(req, "language");
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("password", pw);
        u.addProperty("ecUserId", "EC" + (200000 + users.size()));
        u.addProperty("firstName", s(req, "firstName").trim());
        u.addProperty("lastName", s(req, "lastName").trim());
        u.addProperty("email", email);
        u.addProperty("country", lang.indexOf('_') > 0 && lang.length() > lang.indexOf('_') + 1 ? lang.substring(lang.indexOf('_') + 1) : "US");
        u.addProperty("role", "OMD");
        u.addProperty("userType", "OMD");
        u.addProperty("accessLevel", "ST");
        u.addProperty("wdaSTNumber", wdaSt);
        u.addProperty("openMarketDlrName", s(req, "openMarketDlrName").trim());
        u.addProperty("canShip", "N");
        u.addProperty("phoneNumber", s(req, "phone").trim());
        for (String k : new String[]{"address", "city", "state", "zip"})
            u.addProperty(k, s(req, k).trim());
        users.put(id.toLowerCase(), u);
        return resp("200", "Success", "Thank you, " + s(u, "firstName") + ". User id " + id + " is registered with dealer "
                + s(wda, "stName") + " (" + wdaSt + "); you may log in now.");
    }

    // Reference data

    static JsonObject removalReasons() {
        JsonArray list = new JsonArray();
        for (JsonElement e : claimTypes) {
            JsonObject t = new JsonObject();
            t.addProperty("claimType", s(e, "claimType"));
            t.addProperty("claimTypeName", s(e, "claimTypeName"));
            t.add("reasonlist", e.getAsJsonObject().get("reasonlist"));
            list.add(t);
        }
        JsonObject r = resp("200", "Success");
        r.add("removalReasonList", list);
        return r;
    }

    static JsonObject referenceData() {
        JsonObject r = resp("200", "Success");
        for (Map.Entry<String, JsonElement> e : reference.entrySet())
            r.add(e.getKey(), e.getValue());
        return r;
    }

    static JsonObject vehicleLookup(String yearText) {
        int year = yearText.matches("\\d{4}") ? Integer.parseInt(yearText) : -1;
        JsonArray makes = new JsonArray();
        for (JsonElement e : vehicles) {
            JsonArray models = new JsonArray();
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("models")) {
                if (year >= num(m, "from", 0) && year <= num(m, "to", 9999)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("model", s(m, "model"));
                    models.add(o);
                }
            }
            if (models.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("make", s(e, "make"));
                o.add("modelList", models);
                makes.add(o);
            }
        }
        JsonObject r = resp("200", year < 0 ? "Vehicle year is required." : "Success");
        r.add("makeList", makes);
        return r;
    }

    static boolean vehicleKnown(String year, String make, String model) {
        for (JsonElement e : vehicleLookup(year).getAsJsonArray("makeList"))
            if (s(e, "make").equals(make))
                for (JsonElement m : e.getAsJsonObject().getAsJsonArray("modelList"))
                    if (s(m, "model").equals(model))
                        return true;
        return false;
    }

    // Media upload (multipart/form-data)

    static Reply upload(String contentType, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!bm.find())
            return text(resp("400", "The upload is not multipart/form-data."));
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        JsonObject fields = new JsonObject();
        List<Part> files = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-'))
                break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next)
                break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerParam(head, "name"), filename = headerParam(head, "filename");
            if (filename == null) {
                fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
            } else {
                Part p = new Part();
                p.name = name;
                p.filename = filename;
                Matcher tm = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
                p.type = tm.find() ? tm.group(1) : "";
                p.data = content;
                files.add(p);
            }
            pos = next;
        }
        JsonObject user = auth(fields);
        if (user == null)
            return text(resp("401", "The user id or password of the upload is not valid."));
        return text(Claims.storeMedia(user, fields, files));
    }

    static String headerParam(String head, String name) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    // Helpers

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String s(JsonElement o, String key) {
        if (o == null || !o.isJsonObject())
            return "";
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonElement o, String key, double dflt) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static boolean flag(JsonElement o, String key) {
        return s(o, key).equals("true");
    }

    static JsonObject resp(String code, String... messages) {
        return resp(code, Arrays.asList(messages));
    }

    static JsonObject resp(String code, List<String> messages) {
        JsonObject r = new JsonObject();
        r.addProperty("respCode", code);
        JsonArray a = new JsonArray();
        for (String m : messages)
            a.add(m);
        r.add("respMessage", a);
        return r;
    }

    static Reply json(int status, JsonObject o) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(JsonObject o) {
        return new Reply(200, "text/plain; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
