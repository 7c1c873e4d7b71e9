// Stand-in for the app's back end (the real server can't be had here): a small HTTP server on this
// machine that serves the 13 POST endpoints of IRetrofit, starting from the data in a JSON file
// (stubs/backend/data.json) and keeping what the app changes in memory.
// Start: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.arguments=8080,stubs/backend/data.json
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class BackendServer {
    static final int SUCCESS = 0, INVALID_TOKEN = 1, ERROR = 101;
    private static final String API_DATE = "yyyy-MM-dd'T'HH:mm:ss";
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final HttpServer server;

    public BackendServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        placeAppointments();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("login", this::login);
        route("profile", r -> withUser(r, u -> ok(loginData(u, r.get("Token").getAsString()))));
        route("therapist", r -> {
            JsonObject u = userById(str(r, "UserId"));
            if (u == null) return fail(ERROR, "Unknown user");
            JsonObject d = new JsonObject();
            d.add("therapistList", ofPatients(u, "therapists"));
            return ok(d);
        });
        route("getappointments", r -> withUser(r, u -> appointments(r)));
        route("saveparentnoteoffline", this::saveNotes);
        route("getnotification", r -> withUser(r, u -> ok(settings(u))));
        route("savenotification", r -> withUser(r, u -> saveSettings(u, r)));
        route("getnotificationlogs", r -> withUser(r, u -> logs(r)));
        route("updatenotificationlogs", r -> withUser(r, u -> markRead(r)));
        route("getprogressgraph", r -> withUser(r, u -> progress(r)));
        route("appupgrade", r -> {
            JsonObject d = new JsonObject();
            d.add("appUpgrade", data.get("appUpgrade"));
            return ok(d);
        });
        route("logout", r -> withUser(r, u -> {
            tokens.remove(r.get("Token").getAsString());
            return ok(null);
        }));
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(Integer.parseInt(args[0]), args[1]);
        s.server.start();
        System.out.println("Back-end stand-in on http://127.0.0.1:" + s.port() + "/");
    }

    /** Starts a server on a free port; the base URL is http://127.0.0.1:PORT/. */
    public static BackendServer start(String dataFile) throws IOException {
        BackendServer s = new BackendServer(0, dataFile);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Ends a session on the server side, as when it expires there. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    public synchronized JsonObject state() {
        return data;
    }

    private void route(String path, Function<JsonObject, JsonObject> handler) {
        server.createContext("/" + path, exchange -> {
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject reply;
            synchronized (this) {
                reply = handler.apply(request);
            }
            send(exchange, reply);
        });
    }

    private static void send(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject ok(JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", SUCCESS);
        o.addProperty("statusMessage", "Success");
        if (d != null) o.add("data", d);
        return o;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("statusMessage", message);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private JsonObject withUser(JsonObject request, Function<JsonObject, JsonObject> action) {
        JsonObject user = tokens.get(str(request, "Token"));
        if (user == null) return fail(INVALID_TOKEN, "Your session has expired. Please sign in again.");
        return action.apply(user);
    }

    private JsonObject userById(String id) {
        for (JsonElement e : data.getAsJsonArray("users"))
            if (e.getAsJsonObject().get("userID").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject login(JsonObject r) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("userName").getAsString().equalsIgnoreCase(String.valueOf(str(r, "UserName")))) {
                if (!u.get("password").getAsString().equals(str(r, "Password"))) break;
                String token = UUID.randomUUID().toString();
                tokens.put(token, u);
                return ok(loginData(u, token));
            }
        }
        return fail(ERROR, "Invalid username or password.");
    }

    private JsonObject loginData(JsonObject u, String token) {
        JsonObject detail = new JsonObject();
        for (String k : new String[]{"userID", "firstName", "lastName", "emailAddress", "phone", "profileImage"}) detail.add(k, u.get(k));
        detail.addProperty("token", token);
        JsonArray patients = new JsonArray();
        for (JsonElement p : ofPatients(u, "patients")) {
            JsonObject copy = p.getAsJsonObject().deepCopy();
            copy.addProperty("userID", u.get("userID").getAsString());
            patients.add(copy);
        }
        JsonObject d = new JsonObject();
        d.add("loginDetail", detail);
        d.add("patientList", patients);
        d.add("therapistList", ofPatients(u, "therapists"));
        d.add("officeDetails", ofPatients(u, "offices"));
        d.add("supportDetails", data.get("supportDetails"));
        d.add("userSettings", u.get("userSettings"));
        return d;
    }

    /** The entries of a collection that belong to the user's children. */
    private JsonArray ofPatients(JsonObject u, String collection) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(collection))
            if (u.getAsJsonArray("patients").contains(e.getAsJsonObject().get("patientID"))) out.add(e);
        return out;
    }

    /** Turns each appointment's day offset and time into dates around today. */
    private void placeAppointments() {
        SimpleDateFormat f = new SimpleDateFormat(API_DATE, Locale.US);
        for (JsonElement e : data.getAsJsonArray("appointments")) {
            JsonObject a = e.getAsJsonObject();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, a.get("dayOffset").getAsInt());
            c.set(Calendar.HOUR_OF_DAY, a.get("hour").getAsInt());
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            a.addProperty("startTime", f.format(c.getTime()));
            a.addProperty("mm", c.get(Calendar.MONTH) + 1);
            a.addProperty("dd", c.get(Calendar.DATE));
            a.addProperty("yyyy", c.get(Calendar.YEAR));
            c.add(Calendar.MINUTE, a.get("minutes").getAsInt());
            a.addProperty("endTime", f.format(c.getTime()));
            if (!a.has("noteList")) a.add("noteList", new JsonArray());
        }
    }

    private JsonObject appointments(JsonObject r) {
        SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        SimpleDateFormat f = new SimpleDateFormat(API_DATE, Locale.US);
        JsonArray out = new JsonArray();
        try {
            Date from = day.parse(str(r, "StartDate"));
            Date to = new Date(day.parse(str(r, "EndDate")).getTime() + 24L * 3600 * 1000);
            for (JsonElement e : data.getAsJsonArray("appointments")) {
                JsonObject a = e.getAsJsonObject();
                Date start = f.parse(a.get("startTime").getAsString());
                if (a.get("patientID").getAsString().equals(str(r, "PatientID")) && !start.before(from) && start.before(to)) out.add(a);
            }
        } catch (ParseException | NullPointerException e) {
            return fail(ERROR, "Dates must be MM/dd/yyyy.");
        }
        JsonObject d = new JsonObject();
        d.add("appointmentDetails", out);
        return ok(d);
    }

    private JsonObject saveNotes(JsonObject r) {
        for (JsonElement n : r.getAsJsonArray("NoteLists")) {
            JsonObject note = n.getAsJsonObject().deepCopy();
            note.addProperty("seen", true);
            for (JsonElement e : data.getAsJsonArray("appointments")) {
                JsonObject a = e.getAsJsonObject();
                if (!a.get("tmtimecardid").getAsString().equals(str(note, "tmTimeCardID"))) continue;
                JsonArray notes = a.getAsJsonArray("noteList");
                for (int i = notes.size() - 1; i >= 0; i--)
                    if (notes.get(i).getAsJsonObject().get("noteID").getAsString().equals(str(note, "noteID"))) notes.remove(i);
                notes.add(note);
            }
        }
        return ok(null);
    }

    private static JsonObject settings(JsonObject u) {
        JsonObject d = new JsonObject();
        d.add("userSettings", u.get("userSettings"));
        return d;
    }

    private JsonObject saveSettings(JsonObject u, JsonObject r) {
        JsonObject s = u.getAsJsonObject("userSettings");
        String[][] keys = {{"creation", "creation"}, {"Cancellation", "cancellation"}, {"SessionChange", "sessionChange"}, {"NoteUpdate", "noteUpdate"},
                {"isTherapySessionReminder", "isTherapySessionReminder"}, {"isClinicReminder", "isClinicReminder"}, {"isParentTrainingReminder", "isParentTrainingReminder"},
                {"therapySessionReminderTime", "therapySessionReminderTime"}, {"clinicReminderTime", "clinicReminderTime"}, {"parentTrainingReminderTime", "parentTrainingReminderTime"}};
        for (String[] k : keys) if (r.has(k[0])) s.add(k[1], r.get(k[0]));
        return ok(settings(u));
    }

    private List<JsonObject> visibleLogs(String patientID) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("notificationLogs")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("patientID").getAsString().equals(patientID) || l.get("notificationType").getAsInt() == 2) out.add(l);
        }
        out.sort((a, b) -> b.get("createdDate").getAsString().compareTo(a.get("createdDate").getAsString()));
        return out;
    }

    private JsonObject logs(JsonObject r) {
        List<JsonObject> all = visibleLogs(str(r, "PatientID"));
        int start = Integer.parseInt(str(r, "StartPoint")) - 1, length = Integer.parseInt(str(r, "PageLength"));
        JsonArray page = new JsonArray();
        for (int i = Math.max(start, 0); i < Math.min(all.size(), start + length); i++) page.add(all.get(i));
        int unread = 0;
        for (JsonObject l : all) if (!l.get("read").getAsBoolean()) unread++;
        JsonObject d = new JsonObject();
        d.add("notificationLogs", page);
        d.addProperty("notificationCount", all.size());
        d.addProperty("unreadNotificationCount", unread);
        return ok(d);
    }

    private JsonObject markRead(JsonObject r) {
        boolean all = r.has("MarkAllNotificationsRead") && r.get("MarkAllNotificationsRead").getAsBoolean();
        JsonArray ids = r.has("NotificationLogIDs") && r.get("NotificationLogIDs").isJsonArray() ? r.getAsJsonArray("NotificationLogIDs") : new JsonArray();
        for (JsonObject l : visibleLogs(str(r, "PatientID")))
            if (all || ids.contains(l.get("notificationLogID"))) l.addProperty("read", true);
        return ok(null);
    }

    private JsonObject progress(JsonObject r) {
        JsonArray months = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("progress"))
            if (e.getAsJsonObject().get("patientID").getAsString().equals(str(r, "PatientID"))) months.add(e);
        JsonObject d = new JsonObject();
        d.add("months", months);
        return ok(d);
    }
}
