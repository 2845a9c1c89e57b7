/*
 * Stands in for the app's backend: its in-memory database, seeded from a plain JSON data file
 * (stubs/server/seed.json): users (patients, doctors, hospitals), catalogues (specialisations, doctors,
 * medication names, tips, templates ...), per-customer records and appointments.
 */
package com.health.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

/**
 * All data of the server. Records are JSON objects whose keys are the ones the app reads back, kept in
 * lists per kind and owner (customer code); every record id is unique across the store, so an id alone
 * finds its record. All methods are synchronized on the store.
 */
public class Store {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Users (patients "P", doctors "D", hospitals "H") with the keys of Model_User. */
    final List<JsonObject> users = new ArrayList<JsonObject>();
    /** Seeded catalogues by name (specializations, doctors, medicationNames ...). */
    final Map<String, JsonElement> catalog = new LinkedHashMap<String, JsonElement>();
    /** kind -> owner -> records. */
    final Map<String, Map<String, List<JsonObject>>> records = new LinkedHashMap<String, Map<String, List<JsonObject>>>();
    /** Appointments of every patient and doctor. */
    final List<JsonObject> appointments = new ArrayList<JsonObject>();
    /** Video rooms by room id. */
    final Map<String, JsonObject> rooms = new LinkedHashMap<String, JsonObject>();
    /** One-time passwords by mobile number and by e-mail (lower case). */
    final Map<String, String> otps = new LinkedHashMap<String, String>();
    /** Messages the backend "sent" (OTP, new password, shared records): to, subject, text. */
    final List<JsonObject> outbox = new ArrayList<JsonObject>();
    private int nextId = 1000;
    private int nextCustomer = 9000;

    public static Store load(File seed) throws IOException {
        Store store = new Store();
        JsonObject root;
        if (seed.isFile()) {
            root = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } else {
            java.io.InputStream in = Store.class.getClassLoader().getResourceAsStream(seed.getName());
            if (in == null) {
                throw new IOException("seed file not found: " + seed.getAbsolutePath());
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            root = new JsonParser().parse(reader).getAsJsonObject();
            reader.close();
        }
        store.seed(root);
        return store;
    }

    private void seed(JsonObject root) {
        resolveRelativeDates(root);
        for (Entry<String, JsonElement> e : root.entrySet()) {
            String name = e.getKey();
            if (name.equals("users")) {
                for (JsonElement u : e.getValue().getAsJsonArray()) {
                    users.add(u.getAsJsonObject());
                    bumpId(u.getAsJsonObject(), "userId");
                }
            } else if (name.equals("records")) {
                // records: { owner: { kind: [ ... ] } }
                for (Entry<String, JsonElement> owner : e.getValue().getAsJsonObject().entrySet()) {
                    for (Entry<String, JsonElement> kind : owner.getValue().getAsJsonObject().entrySet()) {
                        for (JsonElement r : kind.getValue().getAsJsonArray()) {
                            list(kind.getKey(), owner.getKey()).add(r.getAsJsonObject());
                        }
                    }
                }
            } else if (name.equals("appointments")) {
                for (JsonElement a : e.getValue().getAsJsonArray()) {
                    appointments.add(a.getAsJsonObject());
                }
            } else {
                catalog.put(name, e.getValue());
            }
        }
        // ids of seeded records must stay below the ones handed out later
        for (Map<String, List<JsonObject>> byOwner : records.values()) {
            for (List<JsonObject> l : byOwner.values()) {
                for (JsonObject r : l) {
                    bumpId(r, "Id");
                    bumpId(r, "id");
                }
            }
        }
        for (JsonObject a : appointments) {
            bumpId(a, "AppointmentId");
            String room = str(a, "EnableXRoomID");
            if (!room.isEmpty()) {
                createRoom(room, a);
            }
        }
    }

    /**
     * Seed values like "+3d" / "-10d" (days from today) become dates: "yyyy-MM-dd'T'HH:mm:ss", or the
     * pattern after a '|' (e.g. "-5d|dd-MMM-yyyy").
     */
    private static void resolveRelativeDates(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && relative(v.getAsString()) != null) {
                    a.set(i, new com.google.gson.JsonPrimitive(relative(v.getAsString())));
                } else {
                    resolveRelativeDates(v);
                }
            }
        } else if (e.isJsonObject()) {
            for (Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && relative(v.getAsString()) != null) {
                    f.setValue(new com.google.gson.JsonPrimitive(relative(v.getAsString())));
                } else {
                    resolveRelativeDates(v);
                }
            }
        }
    }

    private static String relative(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^([+-]\\d+)d(\\|(.+))?$").matcher(text.trim());
        if (!m.matches()) {
            return null;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        c.add(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1).replace("+", "")));
        return format(c.getTime(), m.group(3) == null ? ISO : m.group(3));
    }

    private void bumpId(JsonObject o, String key) {
        if (o.has(key)) {
            try {
                nextId = Math.max(nextId, Integer.parseInt(o.get(key).getAsString().replace(".0", "")) + 1);
            } catch (NumberFormatException ignored) {
                // not numeric
            }
        }
    }

    public synchronized int newId() {
        return nextId++;
    }

    synchronized String newCustomerCode() {
        String code;
        do {
            code = "CUST" + (nextCustomer++);
        } while (userByCustomerCode(code) != null);
        return code;
    }

    // region users

    /** The user whose user name, e-mail or mobile number is login (case-insensitive), or null. */
    public synchronized JsonObject userByLogin(String login) {
        if (login == null || login.trim().isEmpty()) {
            return null;
        }
        String l = login.trim();
        for (JsonObject u : users) {
            if (l.equalsIgnoreCase(str(u, "userName")) || l.equalsIgnoreCase(str(u, "email"))
                    || l.equals(str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    public synchronized JsonObject userById(String userId) {
        for (JsonObject u : users) {
            if (str(u, "userId").equals(userId) && !userId.isEmpty()) {
                return u;
            }
        }
        return null;
    }

    public synchronized JsonObject userByCustomerCode(String code) {
        for (JsonObject u : users) {
            if (!code.isEmpty() && str(u, "customerCode").equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    /** The user of a doctor id (stakeholders "D"/"H" carry DoctorId). */
    public synchronized JsonObject userByDoctorId(String doctorId) {
        for (JsonObject u : users) {
            if (!doctorId.isEmpty() && str(u, "DoctorId").replace(".0", "").equals(doctorId.replace(".0", ""))) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> users() {
        return new ArrayList<JsonObject>(users);
    }

    // endregion

    // region records

    /** The live list of records of a kind for an owner (created on first use). */
    public synchronized List<JsonObject> list(String kind, String owner) {
        Map<String, List<JsonObject>> byOwner = records.get(kind);
        if (byOwner == null) {
            byOwner = new LinkedHashMap<String, List<JsonObject>>();
            records.put(kind, byOwner);
        }
        String key = owner == null ? "" : owner.toUpperCase(Locale.US);
        List<JsonObject> l = byOwner.get(key);
        if (l == null) {
            l = new ArrayList<JsonObject>();
            byOwner.put(key, l);
        }
        return l;
    }

    /** A copy of the records of a kind for an owner. */
    public synchronized JsonArray array(String kind, String owner) {
        JsonArray a = new JsonArray();
        for (JsonObject r : list(kind, owner)) {
            a.add(r.deepCopy());
        }
        return a;
    }

    /**
     * Adds the record (id "0", empty or unknown: a new id under idKey) or replaces the fields of the
     * stored one with the same id. Returns the stored record.
     */
    public synchronized JsonObject save(String kind, String owner, String idKey, String id, JsonObject fields) {
        List<JsonObject> l = list(kind, owner);
        if (id != null && !id.trim().isEmpty() && !id.trim().equals("0")) {
            for (JsonObject r : l) {
                if (idOf(r, idKey).equals(id.trim().replace(".0", ""))) {
                    for (Entry<String, JsonElement> f : fields.entrySet()) {
                        r.add(f.getKey(), f.getValue());
                    }
                    return r;
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty(idKey, newId());
        for (Entry<String, JsonElement> f : fields.entrySet()) {
            r.add(f.getKey(), f.getValue());
        }
        l.add(r);
        return r;
    }

    /** Removes the record of a kind with this id (of any owner when owner is null); true when found. */
    public synchronized boolean delete(String kind, String owner, String idKey, String id) {
        Map<String, List<JsonObject>> byOwner = records.get(kind);
        if (byOwner == null || id == null) {
            return false;
        }
        String wanted = id.trim().replace(".0", "");
        for (Entry<String, List<JsonObject>> e : byOwner.entrySet()) {
            if (owner != null && !owner.isEmpty() && !e.getKey().equalsIgnoreCase(owner)) {
                continue;
            }
            for (int i = 0; i < e.getValue().size(); i++) {
                if (idOf(e.getValue().get(i), idKey).equals(wanted)) {
                    e.getValue().remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /** The owner of the record of a kind with this id, or null. */
    public synchronized String ownerOf(String kind, String idKey, String id) {
        Map<String, List<JsonObject>> byOwner = records.get(kind);
        if (byOwner == null || id == null) {
            return null;
        }
        for (Entry<String, List<JsonObject>> e : byOwner.entrySet()) {
            for (JsonObject r : e.getValue()) {
                if (idOf(r, idKey).equals(id.trim().replace(".0", ""))) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    static String idOf(JsonObject r, String idKey) {
        return str(r, idKey).replace(".0", "");
    }

    // endregion

    // region appointments, rooms, outbox

    public synchronized List<JsonObject> appointments() {
        return appointments;
    }

    public synchronized JsonObject appointment(String id) {
        for (JsonObject a : appointments) {
            if (idOf(a, "AppointmentId").equals(id.trim().replace(".0", ""))) {
                return a;
            }
        }
        return null;
    }

    public synchronized JsonObject createRoom(String roomId, JsonObject appointment) {
        JsonObject room = new JsonObject();
        room.addProperty("room_id", roomId);
        room.addProperty("name", "Consultation " + str(appointment, "AppointmentId"));
        room.addProperty("owner_ref", str(appointment, "DoctorId"));
        JsonObject settings = new JsonObject();
        settings.addProperty("mode", "group");
        settings.addProperty("participants", 2);
        room.add("settings", settings);
        rooms.put(roomId, room);
        return room;
    }

    public synchronized JsonObject room(String roomId) {
        return rooms.get(roomId);
    }

    public synchronized void send(String to, String subject, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("text", text);
        m.addProperty("date", format(new Date(), ISO));
        outbox.add(m);
    }

    /** The messages sent so far (newest last). */
    public synchronized List<JsonObject> outbox() {
        return new ArrayList<JsonObject>(outbox);
    }

    /** The last one-time password sent to this mobile number or e-mail, or null. */
    public synchronized String otpFor(String mobileOrEmail) {
        return otps.get(mobileOrEmail.trim().toLowerCase(Locale.US));
    }

    synchronized String outboxJson() {
        JsonArray a = new JsonArray();
        for (JsonObject m : outbox) {
            a.add(m);
        }
        return GSON.toJson(a);
    }

    public JsonElement catalog(String name) {
        JsonElement e = catalog.get(name);
        return e == null ? new JsonArray() : e.deepCopy();
    }

    // endregion

    // region helpers

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String[] DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy hh:mm a",
            "MM/dd/yyyy HH:mm", "dd/MM/yyyy hh:mm a", "dd/MM/yyyy HH:mm", "yyyy-MM-dd", "yyyy-MMM-dd",
            "dd-MMM-yyyy", "dd/MMM/yyyy", "dd MMM yyyy", "dd/MM/yyyy", "dd-MM-yyyy", "MMM dd, yyyy"};

    /** Parses a date in any of the forms the app sends, or returns null. */
    static Date parseDate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        for (String f : DATE_FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(f, Locale.US);
            sdf.setLenient(false);
            try {
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                Date d = sdf.parse(t, pos);
                if (d != null && pos.getIndex() == t.length()) {
                    return d;
                }
            } catch (RuntimeException ignored) {
                // next form
            }
        }
        return null;
    }

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(d);
    }

    /** The date in the given pattern, or the text unchanged when it isn't a date. */
    static String reformat(String text, String pattern) {
        Date d = parseDate(text);
        return d == null ? (text == null ? "" : text) : format(d, pattern);
    }

    static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    // endregion
}
