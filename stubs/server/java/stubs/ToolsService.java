/*
 * Stand-in for the tools web service (DtoConfig.toolsServiceBase; Retrofit services of
 * model/webservice/tools and the Ktor resources of org/valroro/membertools/shared). It keeps the
 * data of the data file's "tools" section in memory (its keys are the fields of DtoSyncResponse:
 * user, units, households, organizations, lists, tiles, calendars, calendarEvents, temples,
 * referrals, finances..., plus "features" and a few endpoint-only keys) and answers from it:
 * POST v5/sync (the JSON body that the app saves as sync.json / sync-proxy.json), POST
 * v5/sync/files (a zip holding sync.json: uuid, epoch, failures, removes, features; and the data's
 * "syncFiles", photos by their path in the app's files folder), settings,
 * tiles, user, units, lists, calendars, households, referrals and the plain reads and writes of the
 * other features. Writes change the data in memory, so a later read or sync shows them.
 * Every call needs a bearer token that the sign-in stand-in issued (else 401, as the real service).
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ToolsService implements Http.Handler {
    /** Read paths (after "v5/") whose answer is the list of the same data key. */
    private static final Map<String, String> LISTS = new LinkedHashMap<>();
    static {
        LISTS.put("lists", "lists");
        LISTS.put("calendars", "calendars");
        LISTS.put("calendars/events", "calendarEvents");
        LISTS.put("referrals", "referrals");
        LISTS.put("countries", "countries");
        LISTS.put("reports", "reports");
        LISTS.put("boundaries", "boundaries");
        LISTS.put("finances/accounts", "financesAccounts");
        LISTS.put("finances/participants", "financesParticipants");
        LISTS.put("finances/expenses", "financesExpenses");
        LISTS.put("finances/reimbursements", "financesReimbursements");
        LISTS.put("ministering/brothers", "ministeringBrothers");
        LISTS.put("ministering/sisters", "ministeringSisters");
        LISTS.put("covenant-paths/members", "covenantPathMembers");
        LISTS.put("covenant-paths/investigators", "covenantPathInvestigators");
        LISTS.put("covenant-paths/family", "covenantPathFamily");
        LISTS.put("covenant-paths/returning-members", "covenantPathReturningMembers");
        LISTS.put("tithing-declarations", "tithingDeclarations");
        LISTS.put("temple-recommends/activations", "templeRecommendActivations");
        LISTS.put("ordinance-recommends", "ordinanceRecommends");
        LISTS.put("sacrament-attendance", "sacramentAttendance");
        LISTS.put("class-quorum-attendance", "classQuorumAttendance");
        LISTS.put("temple-recommends/status", "templeRecommendStatus");
        LISTS.put("actions-messages", "notifications");
        LISTS.put("record/households", "households");
        LISTS.put("maps/locations", "meetinghouses");
        LISTS.put("maps/locations/clusters", "mapClusters");
        LISTS.put("maps/autocomplete", "mapAutocomplete");
        LISTS.put("missions/returned-missionaries", "returnedMissionaries");
    }

    /** Sync response keys that are the app's data (the rest of "tools" is endpoint-only). */
    private static final List<String> SYNC_KEYS = List.of("user", "settings", "familyTempleRecommends", "units",
            "households", "organizations", "notifications", "lists", "tiles", "ministeringAssignments",
            "missionariesAssigned", "missionariesServing", "referrals", "actionInterviews", "membersMovedOut",
            "ministeringBrothers", "ministeringSisters", "ministeringBrothersInterviews",
            "ministeringSistersInterviews", "quarterlyReports", "unitStatistics", "sacramentAttendance",
            "classQuorumAttendance", "templeRecommendStatus", "templeRecommendActivations", "boundaries",
            "covenantPathFamily", "covenantPathMembers", "covenantPathInvestigators", "ordinanceRecommends",
            "temples", "templeSchedules", "templeNames", "meetinghouses", "missionLeaders", "missionEras",
            "returnedMissionaries", "financesAccounts", "financesParticipants", "financesExpenses",
            "financesReimbursements", "countries", "calendars", "calendarEvents");

    private final Map<String, Object> data;
    private final SignInServer signIn;
    private final Map<String, byte[]> photos = new java.util.concurrent.ConcurrentHashMap<>();
    /** Requests that changed data or were recorded (method + path), for tests. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    ToolsService(Map<String, Object> data, SignInServer signIn) {
        this.data = data;
        this.signIn = signIn;
        dateToday();
    }

    /**
     * Records that the app reads by today's date are dated at load: a sacramentAttendance or
     * classQuorumAttendance month without "month" is this month, with a week for each Sunday up
     * to today that holds the record's "value" / "attended", "unattended", "visitors"; a
     * quarterlyReport without "year" is the previous quarter (the one the app reviews).
     */
    private void dateToday() {
        LocalDate today = LocalDate.now();
        List<String> weekFields = List.of("value", "attended", "unattended", "visitors");
        for (String key : List.of("sacramentAttendance", "classQuorumAttendance")) {
            for (Object o : Store.list(data, key)) {
                Map<String, Object> month = Store.asMap(o);
                if (month.containsKey("month")) continue;
                month.put("month", YearMonth.from(today).toString());
                List<Object> weeks = new ArrayList<>();
                for (LocalDate d = today.withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)); !d.isAfter(today); d = d.plusWeeks(1)) {
                    Map<String, Object> week = new LinkedHashMap<>();
                    week.put("week", d.toString());
                    for (String f : weekFields) if (month.containsKey(f)) week.put(f, month.get(f));
                    week.put("editable", true);
                    weeks.add(week);
                }
                month.keySet().removeAll(weekFields);
                month.put("weeks", weeks);
            }
        }
        LocalDate previousQuarter = today.minusMonths(3);
        for (Object o : Store.list(data, "quarterlyReports")) {
            Map<String, Object> report = Store.asMap(o);
            if (report.containsKey("year")) continue;
            report.put("year", previousQuarter.getYear());
            report.put("quarter", (previousQuarter.getMonthValue() - 1) / 3 + 1);
        }
    }

    /** The elements of a data list meant for this user: those without "usernames" or naming the user (that field is not sent). */
    private static List<Object> forUser(List<?> list, String username) {
        List<Object> mine = new ArrayList<>();
        for (Object o : list) {
            Map<String, Object> m = Store.asMap(o);
            if (m != null && m.get("usernames") instanceof List) {
                if (!((List<?>) m.get("usernames")).contains(username)) continue;
                m = new LinkedHashMap<>(m);
                m.remove("usernames");
                o = m;
            }
            mine.add(o);
        }
        return mine;
    }

    /** The live data (tests may read or change it; synchronize on it). */
    public Map<String, Object> data() {
        return data;
    }

    @Override
    public boolean handle(Http h) throws IOException {
        String username = signIn.userForToken(h.bearer());
        if (username == null) {
            h.json(401, Map.of("error", "Unauthorized"));
            return true;
        }
        if (!h.method.equals("GET")) log.add(h.method + " " + h.path);
        synchronized (data) {
            return route(h, username);
        }
    }

    /** The DtoUser of the signed-in user ("users" by username), else the data's "user". */
    private Object user(String username) {
        Map<String, Object> u = Store.find(Store.list(data, "users"), "username", username);
        return u != null ? u : data.getOrDefault("user", Map.of());
    }

    private boolean route(Http h, String username) throws IOException {
        String p = h.path.startsWith("v5/") ? h.path.substring(3) : h.path;
        String m = h.method;
        String[] seg = p.split("/");
        if (p.equals("sync") && m.equals("POST")) {
            h.json(200, sync(Store.asMap(h.json()), username));
        } else if (p.equals("sync/files") && m.equals("POST")) {
            h.send(200, "application/zip", syncFiles(username));
        } else if (p.equals("settings")) {
            if (m.equals("PUT")) data.put("settings", h.json());
            h.json(200, data.getOrDefault("settings", Map.of()));
        } else if (p.equals("tiles")) {
            if (m.equals("PUT")) data.put("tiles", h.json());
            h.json(200, Store.list(data, "tiles"));
        } else if (p.equals("tiles/available")) {
            List<Object> available = Store.list(data, "tilesAvailable");
            if (available.isEmpty()) for (Object t : Store.list(data, "tiles")) available.add(Store.asMap(t).get("type"));
            h.json(200, available);
        } else if (p.equals("user")) {
            h.json(200, user(username));
        } else if (p.equals("user/search")) {
            userSearch(h);
        } else if (p.equals("user/audit")) {
            Store.list(data, "audits").add(h.json());
            h.status(200);
        } else if (p.equals("units") && m.equals("GET")) {
            unitSearch(h);
        } else if (seg.length == 3 && seg[0].equals("units") && seg[2].equals("leader")) {
            Map<String, Object> leader = Store.find(Store.list(data, "unitLeaders"), "unitNumber", seg[1]);
            if (leader == null) h.json(404, Map.of("error", "no leader for unit " + seg[1]));
            else h.json(200, leader.get("leader"));
        } else if (seg.length == 2 && seg[0].equals("units") && m.equals("GET")) {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Object u : Store.list(data, "units")) collectUnits(Store.asMap(u), all);
            Map<String, Object> unit = null;
            for (Map<String, Object> u : all) if (String.valueOf(u.get("unitNumber")).equals(seg[1])) unit = u;
            if (unit == null) h.json(404, Map.of("error", "unknown unit " + seg[1]));
            else h.json(200, unit);
        } else if (p.equals("temple-recommends/family") && m.equals("GET")) {
            h.json(200, data.getOrDefault("familyTempleRecommends", Map.of()));
        } else if (m.equals("GET") && seg.length == 2 && seg[0].equals("calendars") && !LISTS.containsKey(p)) {
            one(h, "calendars", seg[1]);
        } else if (m.equals("GET") && seg.length == 3 && p.startsWith("maps/locations/") && !seg[2].equals("clusters")) {
            one(h, "meetinghouses", seg[2]);
        } else if (seg[0].equals("lists") && seg.length == 2) {
            List<Object> lists = Store.list(data, "lists");
            if (m.equals("PUT")) {
                Map<String, Object> body = Store.asMap(h.json());
                Store.remove(lists, "uuid", seg[1]);
                body.put("uuid", seg[1]);
                lists.add(body);
                h.json(200, body);
            } else if (m.equals("DELETE")) {
                h.status(Store.remove(lists, "uuid", seg[1]) ? 200 : 404);
            } else {
                return false;
            }
        } else if (seg[0].equals("calendars") && seg.length == 2 && m.equals("PUT")) {
            Map<String, Object> cal = Store.find(Store.list(data, "calendars"), "id", seg[1]);
            if (cal == null) {
                h.json(404, Map.of("error", "unknown calendar " + seg[1]));
            } else {
                Store.merge(cal, Store.asMap(h.json()));
                h.json(200, cal);
            }
        } else if (seg[0].equals("households") && seg.length >= 2) {
            household(h, seg);
        } else if (seg[0].equals("referrals") && seg.length == 2 && m.equals("DELETE")) {
            h.status(Store.remove(Store.list(data, "referrals"), "id", seg[1]) ? 200 : 404);
        } else if (p.equals("calendars/events") && m.equals("GET") && h.query.get("months") != null) {
            // months=2026-12,2027-01: only those months
            List<String> months = List.of(h.query.get("months").split(","));
            List<Object> found = new ArrayList<>();
            for (Object o : Store.list(data, "calendarEvents")) {
                if (months.contains(String.valueOf(Store.asMap(o).get("month")))) found.add(o);
            }
            h.json(200, found);
        } else if (m.equals("GET") && LISTS.containsKey(p)) {
            h.json(200, forUser(Store.list(data, LISTS.get(p)), username));
        } else if (m.equals("POST") && LISTS.containsKey(p)) {
            // a record of the feature: merged into the one it names (id, uuid, or unit and month),
            // else added with a new id, so the next read or sync shows it
            Map<String, Object> body = Store.asMap(h.json());
            if (body == null) {
                h.json(400, Map.of("error", "JSON object expected"));
                return true;
            }
            List<Object> list = Store.list(data, LISTS.get(p));
            Map<String, Object> record = Store.match(list, body);
            if (record != null) {
                Store.merge(record, body);
            } else {
                record = body;
                if (record.get("id") == null && record.get("uuid") == null && record.get("month") == null) record.put("id", UUID.randomUUID().toString());
                list.add(record);
            }
            h.json(200, record);
        } else if (m.equals("PUT") && seg.length >= 2 && LISTS.containsKey(p.substring(0, p.lastIndexOf('/')))) {
            // an update of one record (by id or uuid) of a feature list
            String id = seg[seg.length - 1];
            List<Object> list = Store.list(data, LISTS.get(p.substring(0, p.lastIndexOf('/'))));
            Map<String, Object> record = Store.find(list, "id", id);
            if (record == null) record = Store.find(list, "uuid", id);
            if (record == null) h.json(404, Map.of("error", "unknown " + p));
            else {
                Store.merge(record, Store.asMap(h.json()));
                h.json(200, record);
            }
        } else if (m.equals("DELETE") && seg.length >= 2 && LISTS.containsKey(p.substring(0, p.lastIndexOf('/')))) {
            String id = seg[seg.length - 1];
            List<Object> list = Store.list(data, LISTS.get(p.substring(0, p.lastIndexOf('/'))));
            h.status(Store.remove(list, "id", id) || Store.remove(list, "uuid", id) ? 200 : 404);
        } else if (!m.equals("GET")) {
            // other writes (records, attendance, interviews...): recorded in the log and accepted
            Store.list(data, "posted").add(Map.of("path", h.path, "body", String.valueOf(h.json())));
            h.status(200);
        } else {
            return false;
        }
        return true;
    }

    /** The sync answer: metadata first, then every data key that the store holds. */
    private Map<String, Object> sync(Map<String, Object> request, String username) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("uuid", UUID.randomUUID().toString());
        r.put("epoch", System.currentTimeMillis());
        r.put("authorized", true);
        r.put("registered", true);
        r.put("appSupported", true);
        r.put("failures", List.of());
        r.put("removes", List.of());
        r.put("features", forUser(Store.list(data, "features"), username));
        for (String k : SYNC_KEYS) {
            Object v = data.get(k);
            if (v != null) r.put(k, Json.copy(v instanceof List ? forUser((List<?>) v, username) : v));
        }
        r.put("user", Json.copy(user(username)));
        log.add("sync " + (request == null ? "" : Json.write(request.getOrDefault("excludes", List.of()))));
        return r;
    }

    /** The files zip: sync.json with the user's file features, and the data's syncFiles of those features. */
    private byte[] syncFiles(String username) throws IOException {
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("uuid", UUID.randomUUID().toString());
        meta.put("epoch", System.currentTimeMillis());
        meta.put("failures", List.of());
        meta.put("removes", List.of());
        List<Object> files = new ArrayList<>();
        List<Object> types = new ArrayList<>();
        for (Object f : forUser(Store.list(data, "features"), username)) {
            if (Boolean.TRUE.equals(Store.asMap(f).get("files"))) {
                files.add(f);
                types.addAll(Store.list(Store.asMap(f), "types"));
            }
        }
        meta.put("features", files);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("sync.json"));
            zip.write(Json.write(meta).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            for (Map.Entry<String, Object> file : Store.map(data, "syncFiles").entrySet()) {
                if (!types.contains(file.getKey().substring(0, file.getKey().indexOf('/')))) continue;
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(Base64.getDecoder().decode(String.valueOf(file.getValue())));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** One record of a data list by id (or uuid). */
    private void one(Http h, String key, String id) throws IOException {
        List<Object> list = Store.list(data, key);
        Map<String, Object> record = Store.find(list, "id", id);
        if (record == null) record = Store.find(list, "uuid", id);
        if (record == null) h.json(404, Map.of("error", "unknown " + h.path));
        else h.json(200, record);
    }

    private void userSearch(Http h) throws IOException {
        String q = h.query.getOrDefault("query", "");
        Map<String, Object> user = signIn.user(q);
        if (user == null) {
            h.json(404, Map.of("error", "no user " + q));
            return;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("preferredName", user.get("displayName"));
        r.put("username", user.get("username"));
        h.json(200, r);
    }

    private void unitSearch(Http h) throws IOException {
        String q = h.query.getOrDefault("query", "").toLowerCase();
        List<Object> found = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object u : Store.list(data, "units")) collectUnits(Store.asMap(u), all);
        for (Map<String, Object> u : all) {
            String name = String.valueOf(u.get("name")).toLowerCase();
            if (name.contains(q) || String.valueOf(u.get("unitNumber")).equals(q)) {
                Map<String, Object> lookup = new LinkedHashMap<>();
                lookup.put("unitNumber", u.get("unitNumber"));
                lookup.put("name", u.get("name"));
                found.add(lookup);
            }
        }
        h.json(200, found);
    }

    private static void collectUnits(Map<String, Object> unit, List<Map<String, Object>> out) {
        if (unit == null) return;
        out.add(unit);
        for (Object c : Store.list(unit, "childUnits")) collectUnits(Store.asMap(c), out);
    }

    private void household(Http h, String[] seg) throws IOException {
        Map<String, Object> hh = Store.find(Store.list(data, "households"), "uuid", seg[1]);
        if (hh == null) {
            h.json(404, Map.of("error", "unknown household " + seg[1]));
            return;
        }
        if (seg.length == 2) {
            if (h.method.equals("PUT")) Store.merge(hh, Store.asMap(h.json()));
            h.json(200, hh);
        } else if (seg.length == 3 && seg[2].equals("coordinates") && h.method.equals("PUT")) {
            hh.put("coordinates", h.json());
            h.json(200, hh);
        } else if (seg.length == 3 && seg[2].equals("photo")) {
            photo(h, hh);
        } else if (seg.length >= 4 && seg[2].equals("members")) {
            Map<String, Object> member = Store.find(Store.list(hh, "members"), "uuid", seg[3]);
            if (member == null) h.json(404, Map.of("error", "unknown member " + seg[3]));
            else if (seg.length == 5 && seg[4].equals("photo")) photo(h, member);
            else {
                if (h.method.equals("PUT")) Store.merge(member, Store.asMap(h.json()));
                h.json(200, member);
            }
        } else {
            h.status(404);
        }
    }

    /** Photos are kept as bytes in memory by household or member uuid (not in the data file). */
    private void photo(Http h, Map<String, Object> owner) throws IOException {
        String uuid = String.valueOf(owner.get("uuid"));
        switch (h.method) {
            case "PUT":
                photos.put(uuid, h.bodyBytes());
                h.status(200);
                break;
            case "DELETE":
                photos.remove(uuid);
                h.status(200);
                break;
            default:
                byte[] photo = photos.get(uuid);
                if (photo != null) h.send(200, "image/jpeg", photo);
                else h.status(404);
        }
    }
}
