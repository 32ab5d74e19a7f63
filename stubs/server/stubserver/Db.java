/*
 * The stand-in backend's in-memory state: named tables of JSON rows, issued SMS codes and
 * captchas, stored files, and the account that logged in last (the app sends no token, so the
 * stand-in serves one user at a time).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public final class Db {
    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    /** Phone number to the last SMS code issued for it. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The key handed out with a register code (SendVerifyCodeForRegister) to its phone number. */
    public final Map<String, String> smsKeys = new ConcurrentHashMap<>();
    /** The text of the last captcha image handed out. */
    public volatile String captcha = "";
    /** Stored files: file name to bytes (uploads, downloads under CloudSaveFile/). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Key-value settings (GetSystemConfigure). */
    public final Map<String, String> config = new ConcurrentHashMap<>();
    /** The account row of the user who logged in last, or null. */
    public volatile JsonObject user;
    private final AtomicInteger ids = new AtomicInteger(1000);

    public Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A table: rows kept in insertion order, each with an "Id". */
    public final class Table {
        private final List<JsonObject> rows = new ArrayList<>();

        /** Adds the row, giving it an Id when it has none; returns it. */
        public synchronized JsonObject insert(JsonObject row) {
            if (!row.has("Id")) row.addProperty("Id", nextId());
            rows.add(row);
            return row;
        }

        public synchronized List<JsonObject> all() {
            return new ArrayList<>(rows);
        }

        public synchronized List<JsonObject> where(Predicate<JsonObject> p) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : rows) if (p.test(r)) out.add(r);
            return out;
        }

        /** The first row whose field equals the value (as text), or null. */
        public synchronized JsonObject find(String field, String value) {
            for (JsonObject r : rows) {
                if (r.has(field) && !r.get(field).isJsonNull() && r.get(field).getAsString().equals(value)) return r;
            }
            return null;
        }

        public synchronized boolean remove(String field, String value) {
            return rows.removeIf(r -> r.has(field) && !r.get(field).isJsonNull() && r.get(field).getAsString().equals(value));
        }

        public synchronized int size() {
            return rows.size();
        }
    }
}
