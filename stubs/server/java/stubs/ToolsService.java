/*
 * Stand-in for the tools web service (DtoConfig.toolsServiceBase; Retrofit services of
 * model/webservice/tools and the Ktor resources of org/valroro/membertools/shared). It keeps the
 * data of the data file's "tools" section in memory (its keys are the fields of DtoSyncResponse:
 * user, units, households, organizations, lists, tiles, calendars, calendarEvents, temples,
 * referrals, finances..., plus "features" and a few endpoint-only keys) and answers from it:
 * POST v5/sync (the JSON body that the app saves as sync.json; with X-Proxy-Unit, view as another
 * unit: that unit's stake of "otherUnits" and its households, saved as sync-proxy.json), POST
 * v5/sync/files (a zip holding sync.json: uuid, epoch, failures, removes, features; and the data's
 * "syncFiles", photos by their path in the app's files folder, and the uploaded household and member photos), settings,
 * tiles (a PUT's list kept for the user who sent it, in "userTiles"), user, units, lists, calendars, households, referrals, temples (dedications: "templeDedications";
 * open on a date: status, closures and schedule), quarterly reports, attendance (arrays of months),
 * covenant path updates (principles taught, friends), records (officiators, household search, ordination, move in and out; other units' households are
 * "recordHouseholds"), finances (multipart expenses and payment requests; receipt files kept in memory
 * and served back, as are the data's "financesReceiptFiles") and the plain reads and writes of the other features. Writes change the data in
 * memory, so a later read or sync shows them.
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
    private final PushService push;
    private final Map<String, byte[]> photos = new java.util.concurrent.ConcurrentHashMap<>();
    /** Receipt files of expenses and payment requests by receipt id, as uploaded (not in the data file). */
    private final Map<String, Http.Part> receiptFiles = new java.util.concurrent.ConcurrentHashMap<>();
    /** Requests that changed data or were recorded (method + path), for tests. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    ToolsService(Map<String, Object> data, SignInServer signIn, PushService push) {
        this.data = data;
        this.signIn = signIn;
        this.push = push;
        dateToday();
    }

    /**
     * Records that the app reads by today's date are dated at load: a sacramentAttendance or
     * classQuorumAttendance month without "month" is this month, with a week for each of its Sundays
     * (the app's current week is the first on or after today); those up to today hold the record's
     * "value" / "attended", "unattended", "visitors"; a
     * quarterlyReport without "year" is the previous quarter (the one the app reviews), submitted today if its
     * "submitDate" is "today"; the day
     * schedules of a templeSchedules entry without "month" fall on today and the days after it, in turn.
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
                for (LocalDate d = today.withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)); d.getMonth() == today.getMonth(); d = d.plusWeeks(1)) {
                    Map<String, Object> week = new LinkedHashMap<>();
                    week.put("week", d.toString());
                    for (String f : weekFields) if (month.containsKey(f) && !d.isAfter(today)) week.put(f, month.get(f));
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
            if ("today".equals(report.get("submitDate"))) report.put("submitDate", today.toString());
        }
        List<Object> templeSchedules = Store.list(data, "templeSchedules");
        for (Object o : new ArrayList<>(templeSchedules)) {
            Map<String, Object> undated = Store.asMap(o);
            if (undated.containsKey("month")) continue;
            templeSchedules.remove(undated);
            LocalDate day = today;
            for (Object schedule : Store.list(undated, "schedules")) {
                Map<String, Object> month = new LinkedHashMap<>(Map.of("unitNumber", undated.get("unitNumber"), "month", YearMonth.from(day).toString()));
                if (Store.match(templeSchedules, month) == null) templeSchedules.add(month);
                Map<String, Object> dated = new LinkedHashMap<>(Store.asMap(schedule));
                dated.put("day", day.getDayOfMonth());
                Store.list(Store.match(templeSchedules, month), "schedules").add(dated);
                day = day.plusDays(1);
            }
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

    /**
     * The user's tiles: the list that its last PUT tiles sent (kept by username in "userTiles": the app's list carries
     * no "usernames"), else the data's tiles meant for the user.
     */
    private Object tiles(String username) {
        Object kept = Store.map(data, "userTiles").get(username);
        return kept != null ? kept : forUser(Store.list(data, "tiles"), username);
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
            String proxyUnit = h.header("X-Proxy-Unit");
            Map<String, Object> proxied = proxyUnit == null ? null : proxied(proxyUnit, username);
            if (proxyUnit != null && proxied == null) h.json(403, Map.of("error", "no view of unit " + proxyUnit));
            else h.json(200, sync(Store.asMap(h.json()), username, proxyUnit, proxied));
        } else if (p.equals("sync/files") && m.equals("POST")) {
            h.send(200, "application/zip", syncFiles(username));
        } else if (p.equals("settings")) {
            if (m.equals("PUT")) data.put("settings", h.json());
            h.json(200, data.getOrDefault("settings", Map.of()));
        } else if (p.equals("tiles")) {
            if (m.equals("PUT")) Store.map(data, "userTiles").put(username, h.json());
            h.json(200, tiles(username));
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
        } else if (seg[0].equals("temples") && m.equals("GET")) {
            temples(h, seg);
        } else if (p.equals("quarterly-reports") && m.equals("GET")) {
            quarterlyReports(h);
        } else if (seg[0].equals("quarterly-reports") && seg.length == 4 && m.equals("PUT")) {
            submitQuarterlyReport(h, seg);
        } else if (m.equals("POST") && (p.equals("sacrament-attendance") || p.equals("class-quorum-attendance"))) {
            attendance(h, LISTS.get(p));
        } else if (seg.length == 3 && p.startsWith("record/officiators/")) {
            officiator(h, seg[2]);
        } else if (p.equals("record/households") && m.equals("GET")) {
            householdSearch(h);
        } else if (p.equals("record/ordinances/priesthood") && m.equals("POST")) {
            ordination(h);
        } else if (p.equals("record/move-in") && m.equals("POST")) {
            moveIn(h);
        } else if (p.equals("record/move-out") && m.equals("POST")) {
            moveOut(h);
        } else if (seg[0].equals("finances") && seg.length >= 3 && !m.equals("POST") && seg[1].matches("expenses|reimbursements")) {
            financeRecord(h, seg, username);
        } else if (m.equals("POST") && (p.equals("finances/expenses") || p.equals("finances/reimbursements"))) {
            saveFinance(h, seg[1].equals("expenses"), null, username);
        } else if (p.equals("calendars/events") && m.equals("GET") && h.query.get("months") != null) {
            // months=2026-12,2027-01: only those months
            List<String> months = List.of(h.query.get("months").split(","));
            List<Object> found = new ArrayList<>();
            for (Object o : Store.list(data, "calendarEvents")) {
                if (months.contains(String.valueOf(Store.asMap(o).get("month")))) found.add(o);
            }
            h.json(200, found);
        } else if (m.equals("GET") && (p.equals("maps/locations") || p.equals("maps/locations/clusters") || p.equals("maps/geocode") || p.equals("maps/autocomplete"))) {
            maps(h, p);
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
            // a member's recommendation for an office replaces the one pending for it
            if (record == null && p.equals("ordinance-recommends")) record = Store.matchAll(list, body, "memberUuid", "type");
            if (record != null) {
                Store.merge(record, body);
            } else {
                record = body;
                if (record.get("id") == null && record.get("uuid") == null && record.get("month") == null) record.put("id", UUID.randomUUID().toString());
                list.add(record);
            }
            h.json(200, record);
        } else if (m.equals("PUT") && seg.length == 3 && seg[0].equals("covenant-paths") && LISTS.containsKey(seg[0] + "/" + seg[1])) {
            covenantPathUpdate(h, LISTS.get(seg[0] + "/" + seg[1]), seg[2]);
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
        } else if (m.equals("POST") && seg.length == 5 && seg[0].equals("ministering") && seg[2].equals("interviews")) {
            h.json(200, interviews(seg[1].equals("brothers") ? "ministeringBrothersInterviews" : "ministeringSistersInterviews", seg[4], Store.asMap(h.json())));
        } else if (!m.equals("GET")) {
            // other writes (records, attendance, interviews...): recorded in the log and accepted
            Store.list(data, "posted").add(Map.of("path", h.path, "body", String.valueOf(h.json())));
            h.status(200);
        } else {
            return false;
        }
        return true;
    }

    /**
     * POST ministering/{brothers|sisters}/interviews/minister/{uuid}: the update's interviews join the
     * minister's dates (in the unit that lists the minister) and its removed ones leave them; the
     * answer is the minister's dates (DtoMinisterInterviews).
     */
    private Map<String, Object> interviews(String key, String uuid, Map<String, Object> update) {
        List<Object> dates = new ArrayList<>();
        for (Object unit : Store.list(data, key)) {
            Map<String, Object> minister = Store.find(Store.list(Store.asMap(unit), "ministers"), "uuid", uuid);
            if (minister != null) dates = Store.list(minister, "interviews");
        }
        if (update.get("removed") instanceof List<?> removed) dates.removeAll(removed);
        if (update.get("interviews") instanceof List<?> added) for (Object d : added) if (!dates.contains(d)) dates.add(d);
        return Map.of("uuid", uuid, "interviews", dates);
    }

    /**
     * PUT covenant-paths/{kind}/{id} (DtoCovenantPathRecordUpdate): opted out, the principles taught
     * (into the record's teachingRecords) and the friends added (a member, as DtoFriend) or removed;
     * the answer is the record (DtoCovenantPathRecord).
     */
    private void covenantPathUpdate(Http h, String key, String id) throws IOException {
        Map<String, Object> record = Store.find(Store.list(data, key), "id", id);
        Map<String, Object> u = Store.asMap(h.json());
        if (record == null || u == null) {
            h.json(404, Map.of("error", "unknown " + h.path));
            return;
        }
        if (u.get("optedOut") != null) record.put("optedOut", u.get("optedOut"));
        for (Object l : Store.list(u, "principles")) {
            Map<String, Object> lesson = Store.find(Store.list(record, "teachingRecords"), "id", String.valueOf(Store.asMap(l).get("id")));
            if (lesson == null) Store.list(record, "teachingRecords").add(lesson = new LinkedHashMap<>(Map.of("id", Store.asMap(l).get("id"))));
            for (Object pu : Store.list(Store.asMap(l), "principles")) {
                Map<String, Object> principle = Store.find(Store.list(lesson, "principles"), "id", String.valueOf(Store.asMap(pu).get("id")));
                if (principle == null) Store.list(lesson, "principles").add(principle = new LinkedHashMap<>(Map.of("id", Store.asMap(pu).get("id"))));
                principle.put("taught", Store.asMap(pu).get("taught"));
            }
        }
        List<Object> friends = Store.list(record, "friends");
        for (Object f : Store.list(u, "friends")) {
            Map<String, Object> fu = Store.asMap(f);
            String uuid = String.valueOf(fu.get("individualUuid"));
            friends.removeIf(o -> String.valueOf(fu.get("id")).equals(String.valueOf(Store.asMap(o).get("id"))) || uuid.equals(String.valueOf(Store.asMap(o).get("memberUuid"))));
            Map<String, Object> household = householdOf("uuid", uuid);
            if (Boolean.TRUE.equals(fu.get("remove")) || household == null) continue;
            Map<String, Object> member = memberIn(household, "uuid", uuid);
            Map<String, Object> friend = new LinkedHashMap<>();
            friend.put("id", "friend-" + uuid);
            for (String k : List.of("memberUuid", "displayName", "sortName", "phones", "emails")) friend.put(k, member.get(k.equals("memberUuid") ? "uuid" : k));
            friends.add(friend);
        }
        h.json(200, record);
    }

    /**
     * The data of a proxied sync (X-Proxy-Unit: view as another unit), if the user may view other
     * units (proxyUnit): the stake of "otherUnits" that holds the named unit (the app saves top-level
     * units as stakes), and the households of that unit and those under it; else null.
     */
    private Map<String, Object> proxied(String unitNumber, String username) {
        if (!Boolean.TRUE.equals(Store.asMap(user(username)).get("proxyUnit"))) return null;
        for (Object stake : Store.list(data, "otherUnits")) {
            List<Map<String, Object>> units = new ArrayList<>();
            collectUnits(Store.asMap(stake), units);
            for (Map<String, Object> unit : units) {
                if (!String.valueOf(unit.get("unitNumber")).equals(unitNumber)) continue;
                List<Map<String, Object>> viewed = new ArrayList<>();
                collectUnits(unit, viewed);
                List<Object> households = new ArrayList<>();
                for (String key : HOUSEHOLD_KEYS) for (Object o : Store.list(data, key)) {
                    if (viewed.stream().anyMatch(v -> String.valueOf(v.get("unitNumber")).equals(String.valueOf(Store.asMap(o).get("unitNumber"))))) households.add(o);
                }
                return Map.of("units", List.of(stake), "households", households);
            }
        }
        return null;
    }

    /**
     * The sync answer: metadata first (registered: the push stand-in holds a registration of the
     * user), then every data key that the store holds; a proxied sync answers the data of the unit
     * viewed (proxied) instead of the user's.
     */
    private Map<String, Object> sync(Map<String, Object> request, String username, String proxyUnit, Map<String, Object> proxied) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("uuid", UUID.randomUUID().toString());
        r.put("epoch", System.currentTimeMillis());
        r.put("authorized", true);
        r.put("registered", push.holds(Store.asMap(user(username)).get("uuid")));
        r.put("appSupported", true);
        r.put("failures", List.of());
        r.put("removes", List.of());
        r.put("features", forUser(Store.list(data, "features"), username));
        for (String k : SYNC_KEYS) {
            Object v = proxied != null ? proxied.get(k) : k.equals("tiles") ? tiles(username) : data.get(k);
            if (v != null) r.put(k, Json.copy(v instanceof List ? forUser((List<?>) v, username) : v));
        }
        r.put("user", Json.copy(user(username)));
        log.add("sync " + (proxied == null ? "" : "unit " + proxyUnit + " ") + (request == null ? "" : Json.write(request.getOrDefault("excludes", List.of()))));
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
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("sync.json", Json.write(meta).getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<String, Object> file : Store.map(data, "syncFiles").entrySet()) {
            String feature = file.getKey().substring(0, file.getKey().indexOf('/'));
            if (types.contains(feature)) entries.put(file.getKey(), Base64.getDecoder().decode(String.valueOf(file.getValue())));
        }
        for (Map.Entry<String, byte[]> photo : photos.entrySet()) {
            if (types.contains(photo.getKey().substring(0, photo.getKey().indexOf('/')))) entries.put(photo.getKey(), photo.getValue());
        }
        return zip(entries);
    }

    private static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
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

    /**
     * The maps reads, from the data's "meetinghouses" (places, by layer) or, for geocoding and autocomplete, its
     * "mapAddresses": the places of the layers asked for (layers or layer) whose name and address hold each word of
     * the text (query or address; a blank one finds none), those nearest to the coordinates first (as many as nearest,
     * else one; a geocoded address within a kilometre), for autocomplete each address on one line as a suggestion,
     * and for clusters one cluster a place within the extent (west,south,east,north).
     */
    private void maps(Http h, String p) throws IOException {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : Store.list(data, p.startsWith("maps/locations") ? "meetinghouses" : "mapAddresses")) found.add(Store.asMap(o));
        String layers = h.query.getOrDefault("layers", h.query.get("layer"));
        if (layers != null) found.removeIf(l -> !List.of(layers.split(",\\s*")).contains(String.valueOf(l.get("layer"))));
        String text = h.query.getOrDefault("query", h.query.get("address"));
        if (text != null) {
            List<String> words = List.of(text.toLowerCase().split("[\\s,]+"));
            found.removeIf(l -> text.isBlank() || !words.stream().allMatch((l.get("name") + " " + Store.asMap(l.getOrDefault("address", Map.of())).get("formatted")).toLowerCase()::contains));
        }
        double[] point = lngLat(h.query.get("coordinates"));
        if (point != null) {
            found.removeIf(l -> lngLat(l) == null || p.equals("maps/geocode") && metres(point, lngLat(l)) > 1000);
            found.sort(java.util.Comparator.comparingDouble(l -> metres(point, lngLat(l))));
            found = found.subList(0, Math.min(found.size(), Integer.parseInt(h.query.getOrDefault("nearest", "1"))));
        }
        if (p.equals("maps/autocomplete")) {
            List<Object> suggestions = new ArrayList<>();
            for (Map<String, Object> l : found) suggestions.add(Map.of("provider", String.valueOf(l.get("layer")), "value", String.valueOf(Store.asMap(l.get("address")).get("formatted")).replace("\n", ", ")));
            h.json(200, suggestions);
            return;
        }
        if (!p.endsWith("clusters")) {
            h.json(200, found);
            return;
        }
        String[] extent = h.query.getOrDefault("extent", "-180,-90,180,90").split(",");
        double west = Double.parseDouble(extent[0]), south = Double.parseDouble(extent[1]), east = Double.parseDouble(extent[2]), north = Double.parseDouble(extent[3]);
        List<Object> clusters = new ArrayList<>();
        for (Map<String, Object> l : found) {
            double[] at = lngLat(l);
            if (at == null || at[1] < south || at[1] > north || (west <= east ? at[0] < west || at[0] > east : at[0] < west && at[0] > east)) continue;
            Map<String, Object> cluster = new LinkedHashMap<>();
            cluster.put("coordinates", l.get("coordinates"));
            cluster.put("count", 1);
            cluster.put("items", List.of(l));
            clusters.add(cluster);
        }
        h.json(200, clusters);
    }

    /** The distance between two points (longitude, latitude) in metres, near enough for places a few kilometres apart. */
    private static double metres(double[] a, double[] b) {
        return 111_195 * Math.hypot(b[1] - a[1], (b[0] - a[0]) * Math.cos(Math.toRadians(a[1])));
    }

    /** "longitude,latitude" as numbers, or null. */
    private static double[] lngLat(String coordinates) {
        if (coordinates == null) return null;
        String[] lngLat = coordinates.split(",");
        return new double[] {Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1])};
    }

    /** The longitude and latitude of a place's coordinates, or null. */
    private static double[] lngLat(Map<String, Object> place) {
        Map<String, Object> c = Store.asMap(place.get("coordinates"));
        return c == null || c.get("long") == null || c.get("lat") == null ? null : new double[] {((Number) c.get("long")).doubleValue(), ((Number) c.get("lat")).doubleValue()};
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
        for (Object u : Store.list(data, "otherUnits")) collectUnits(Store.asMap(u), all);
        // other units, known by their leaders' records
        for (Object l : Store.list(data, "unitLeaders")) {
            Map<String, Object> u = Store.asMap(Store.asMap(Store.asMap(l).get("leader")).get("unit"));
            if (all.stream().noneMatch(a -> String.valueOf(a.get("unitNumber")).equals(String.valueOf(u.get("unitNumber"))))) all.add(u);
        }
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
            photo(h, hh, hh);
        } else if (seg.length >= 4 && seg[2].equals("members")) {
            Map<String, Object> member = Store.find(Store.list(hh, "members"), "uuid", seg[3]);
            if (member == null) h.json(404, Map.of("error", "unknown member " + seg[3]));
            else if (seg.length == 5 && seg[4].equals("photo")) photo(h, member, hh);
            else {
                if (h.method.equals("PUT")) Store.merge(member, Store.asMap(h.json()));
                h.json(200, member);
            }
        } else {
            h.status(404);
        }
    }

    /**
     * Photos (the file part of a multipart PUT) are kept as bytes in memory by their path in the sync's files
     * (HOUSEHOLDS_PHOTOS or MEMBERS_PHOTOS, the household's unit, the owner's uuid; not in the data file), so
     * v5/sync/files holds them until deleted. A delete answers the owner's coordinates (a member's are its
     * household's), the DtoCoordinates that HouseholdService reads.
     */
    private void photo(Http h, Map<String, Object> owner, Map<String, Object> household) throws IOException {
        String path = (owner == household ? "HOUSEHOLDS_PHOTOS/" : "MEMBERS_PHOTOS/") + household.get("unitNumber") + "/" + owner.get("uuid") + ".webp";
        switch (h.method) {
            case "PUT":
                photos.put(path, h.parts().get(0).body);
                h.status(200);
                break;
            case "DELETE":
                photos.remove(path);
                h.json(200, household.get("coordinates"));
                break;
            default:
                byte[] photo = photos.get(path);
                if (photo != null) h.send(200, "image/jpeg", photo);
                else h.status(404);
        }
    }

    /** GET temples, temples/{unit}, temples/{unit}/dedications, temples/schedules/{unit}[/open?date=]. */
    private void temples(Http h, String[] seg) throws IOException {
        if (seg.length == 1) {
            h.json(200, Store.list(data, "temples"));
        } else if (seg.length == 2 || (seg.length == 3 && seg[2].equals("dedications"))) {
            Map<String, Object> found = Store.find(Store.list(data, seg.length == 2 ? "temples" : "templeDedications"), "unitNumber", seg[1]);
            if (found == null) h.json(404, Map.of("error", "unknown " + h.path));
            else h.json(200, found);
        } else if (seg.length == 3 && seg[1].equals("schedules")) {
            List<Object> found = new ArrayList<>();
            for (Object o : Store.list(data, "templeSchedules")) if (seg[2].equals(String.valueOf(Store.asMap(o).get("unitNumber")))) found.add(o);
            h.json(200, found);
        } else if (seg.length == 4 && seg[1].equals("schedules") && seg[3].equals("open") && h.query.get("date") != null) {
            Map<String, Object> temple = Store.find(Store.list(data, "temples"), "unitNumber", seg[2]);
            if (temple == null) h.json(404, Map.of("error", "unknown temple " + seg[2]));
            else h.json(200, templeOpen(temple, h.query.get("date")));
        } else {
            h.status(404); // no temple photos are kept
        }
    }

    /** Open on a date (ISO): operating, not closed that day (but for limited hours), with a session scheduled. */
    private boolean templeOpen(Map<String, Object> temple, String date) {
        if (!"OPERATING".equals(temple.get("status"))) return false;
        for (Object o : Store.list(temple, "closures")) {
            Map<String, Object> c = Store.asMap(o);
            if (!Boolean.TRUE.equals(c.get("limitedHours")) && String.valueOf(c.get("startDate")).compareTo(date) <= 0
                    && String.valueOf(c.get("endDate")).compareTo(date) >= 0) return false;
        }
        for (Object o : Store.list(data, "templeSchedules")) {
            Map<String, Object> month = Store.asMap(o);
            if (!String.valueOf(temple.get("unitNumber")).equals(String.valueOf(month.get("unitNumber"))) || !date.startsWith(month.get("month") + "-")) continue;
            Map<String, Object> day = Store.find(Store.list(month, "schedules"), "day", String.valueOf(Integer.parseInt(date.substring(8, 10))));
            if (day != null) for (Object sessions : day.values()) if (sessions instanceof List && !((List<?>) sessions).isEmpty()) return true;
        }
        return false;
    }

    /** GET quarterly-reports?units=&year=&quarter=&quarters=: the units' reports of that quarter, or of the last N up to now. */
    private void quarterlyReports(Http h) throws IOException {
        LocalDate now = LocalDate.now();
        int current = now.getYear() * 4 + (now.getMonthValue() - 1) / 3;
        List<Object> found = new ArrayList<>();
        for (Object o : Store.list(data, "quarterlyReports")) {
            Map<String, Object> r = Store.asMap(o);
            int index = ((Number) r.get("year")).intValue() * 4 + ((Number) r.get("quarter")).intValue() - 1;
            if ((h.query.get("units") == null || List.of(h.query.get("units").split(",")).contains(String.valueOf(r.get("unitNumber"))))
                    && h.query.getOrDefault("year", String.valueOf(r.get("year"))).equals(String.valueOf(r.get("year")))
                    && h.query.getOrDefault("quarter", String.valueOf(r.get("quarter"))).equals(String.valueOf(r.get("quarter")))
                    && (h.query.get("quarters") == null || index > current - Integer.parseInt(h.query.get("quarters")))) found.add(r);
        }
        h.json(200, found);
    }

    /** PUT quarterly-reports/{unit}/{year}/{quarter}: the entries' actual counts and the converts' answers, submitted today. */
    private void submitQuarterlyReport(Http h, String[] seg) throws IOException {
        Map<String, Object> report = null;
        for (Object o : Store.list(data, "quarterlyReports")) {
            Map<String, Object> r = Store.asMap(o);
            if (String.join("/", seg).equals("quarterly-reports/" + r.get("unitNumber") + "/" + r.get("year") + "/" + r.get("quarter"))) report = r;
        }
        Map<String, Object> update = Store.asMap(h.json());
        if (report == null || update == null) {
            h.json(404, Map.of("error", "unknown " + h.path));
            return;
        }
        for (Object e : Store.list(update, "entries")) {
            for (Object section : Store.list(report, "sections")) {
                Map<String, Object> entry = Store.find(Store.list(Store.asMap(section), "entries"), "type", String.valueOf(Store.asMap(e).get("type")));
                if (entry != null) entry.put("actual", Store.asMap(e).get("actual"));
            }
        }
        for (Object c : Store.list(update, "converts")) {
            Map<String, Object> convert = Store.find(Store.list(report, "converts"), "uuid", String.valueOf(Store.asMap(c).get("uuid")));
            if (convert != null) Store.merge(convert, Store.asMap(c));
        }
        report.put("submitDate", LocalDate.now().toString());
        h.json(200, report);
    }

    /** POST sacrament-attendance / class-quorum-attendance: months, each merged week by week into the unit's month. */
    private void attendance(Http h, String key) throws IOException {
        Object body = h.json();
        if (!(body instanceof List)) {
            h.json(400, Map.of("error", "JSON array expected"));
            return;
        }
        List<Object> list = Store.list(data, key);
        List<Object> saved = new ArrayList<>();
        for (Object o : (List<?>) body) {
            Map<String, Object> month = Store.match(list, Store.asMap(o));
            if (month == null) {
                month = new LinkedHashMap<>();
                list.add(month);
            }
            if (key.equals("classQuorumAttendance")) weekChanges(month, Store.asMap(o));
            Store.merge(month, Store.asMap(o));
            if (key.equals("sacramentAttendance")) average(month);
            saved.add(month);
        }
        h.json(200, saved);
    }

    /**
     * A class-quorum week's update names only those newly attended and unattended (ClassQuorumAttendanceRepository's
     * changes): each of its lists becomes the stored week's with those changes, which the merge then keeps.
     */
    private static void weekChanges(Map<String, Object> month, Map<String, Object> update) {
        for (Object o : Store.list(update, "weeks")) {
            Map<String, Object> change = Store.asMap(o);
            Map<String, Object> week = Store.find(Store.list(month, "weeks"), "week", String.valueOf(change.get("week")));
            List<Object> attended = Store.list(change, "attended");
            List<Object> unattended = Store.list(change, "unattended");
            for (String f : List.of("attended", "unattended")) {
                List<Object> changed = new ArrayList<>(week == null ? List.of() : Store.list(week, f));
                changed.removeAll(attended);
                changed.removeAll(unattended);
                changed.addAll(f.equals("attended") ? attended : unattended);
                change.put(f, changed);
            }
        }
    }

    /** A sacrament month's average of its counted weeks, and that as a percentage of its potential. */
    private static void average(Map<String, Object> month) {
        long sum = 0;
        long weeks = 0;
        for (Object w : Store.list(month, "weeks")) {
            if (Store.asMap(w).get("value") instanceof Number) {
                sum += ((Number) Store.asMap(w).get("value")).longValue();
                weeks++;
            }
        }
        if (weeks == 0) return;
        long average = Math.round((double) sum / weeks);
        month.put("average", average);
        if (month.get("potential") instanceof Number && ((Number) month.get("potential")).longValue() > 0) {
            month.put("percentage", Math.round(100.0 * average / ((Number) month.get("potential")).longValue()));
        }
    }

    /** The ward's households ("households", as synced) and those of other units ("recordHouseholds"). */
    private static final List<String> HOUSEHOLD_KEYS = List.of("households", "recordHouseholds");

    /** The household holding the member whose field (uuid or mrn) is value, or null. */
    private Map<String, Object> householdOf(String field, String value) {
        for (String key : HOUSEHOLD_KEYS) {
            for (Object o : Store.list(data, key)) if (memberIn(Store.asMap(o), field, value) != null) return Store.asMap(o);
        }
        return null;
    }

    private static Map<String, Object> memberIn(Map<String, Object> household, String field, String value) {
        for (Object o : Store.list(household, "members")) {
            Object v = Store.asMap(o).get(field);
            if (v != null && (field.equals("mrn") ? mrn(v).equals(mrn(value)) : v.toString().equals(value))) return Store.asMap(o);
        }
        return null;
    }

    private static String mrn(Object v) {
        return String.valueOf(v).replaceAll("[^a-zA-Z0-9]", "");
    }

    /** A refusal in the form the app reads (DtoOfficiatorError, DtoMoveError: data.type, a RecordValidationType). */
    private static Map<String, Object> refusal(String type) {
        return Map.of("data", Map.of("type", type));
    }

    /** GET record/officiators/{mrn}: the member of that record number as an officiator. */
    private void officiator(Http h, String mrn) throws IOException {
        Map<String, Object> household = householdOf("mrn", mrn);
        if (household == null) h.json(400, refusal("NOT_FOUND"));
        else h.json(200, officiatorOf(memberIn(household, "mrn", mrn)));
    }

    private static Map<String, Object> officiatorOf(Map<String, Object> member) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : List.of("uuid", "displayName", "birthDate", "priesthood", "mrn")) o.put(k, member.get(k));
        return o;
    }

    /**
     * GET record/households?mrn=&name=&birthDate=&sex=&unit=: the households (of the unit) holding a
     * member who matches; for an mrn, that member alone.
     */
    private void householdSearch(Http h) throws IOException {
        List<Object> found = new ArrayList<>();
        for (String key : HOUSEHOLD_KEYS) {
            for (Object o : Store.list(data, key)) {
                Map<String, Object> household = Store.asMap(o);
                if (!h.query.getOrDefault("unit", String.valueOf(household.get("unitNumber"))).equals(String.valueOf(household.get("unitNumber")))) continue;
                List<Object> matching = new ArrayList<>();
                for (Object m : Store.list(household, "members")) if (matches(Store.asMap(m), h.query)) matching.add(m);
                if (matching.isEmpty()) continue;
                Map<String, Object> copy = Json.copy(household);
                if (h.query.get("mrn") != null) copy.put("members", Json.copy(matching));
                found.add(copy);
            }
        }
        h.json(200, found);
    }

    private static boolean matches(Map<String, Object> member, Map<String, String> q) {
        if (q.get("mrn") != null && !mrn(q.get("mrn")).equals(mrn(member.get("mrn")))) return false;
        if (!q.getOrDefault("birthDate", "").isEmpty() && !q.get("birthDate").equals(member.get("birthDate"))) return false;
        if (!q.getOrDefault("sex", "").isEmpty() && !q.get("sex").equals(member.get("sex"))) return false;
        String names = (member.get("displayName") + " " + member.get("givenName") + " " + member.get("familyName")).toLowerCase();
        for (String word : q.getOrDefault("name", "").toLowerCase().split("[\\s,]+")) if (!names.contains(word)) return false;
        return true;
    }

    /**
     * POST record/ordinances/priesthood: the member is ordained to the office on the date by the officiator; in the
     * unit's action and interview lists, the member's entry for that ordination goes and the others take the new office.
     */
    private void ordination(Http h) throws IOException {
        Map<String, Object> u = Store.asMap(h.json());
        Map<String, Object> household = u == null ? null : householdOf("uuid", String.valueOf(u.get("memberUuid")));
        Map<String, Object> by = u == null ? null : householdOf("mrn", String.valueOf(u.get("officiatorMrn")));
        if (household == null || by == null) {
            h.json(400, refusal(household == null ? "NOT_FOUND" : "INVALID_MRN"));
            return;
        }
        Map<String, Object> member = memberIn(household, "uuid", String.valueOf(u.get("memberUuid")));
        Map<String, Object> officiator = officiatorOf(memberIn(by, "mrn", String.valueOf(u.get("officiatorMrn"))));
        member.put("priesthood", String.valueOf(u.get("type")).replaceFirst("^ORDAIN_", ""));
        Map<String, Object> ordinance = new LinkedHashMap<>();
        ordinance.put("type", u.get("type"));
        ordinance.put("date", u.get("date"));
        ordinance.put("officiator", officiator.get("displayName"));
        Store.list(member, "ordinances").add(ordinance);
        for (Object o : Store.list(data, "actionInterviews")) {
            if (!String.valueOf(household.get("unitNumber")).equals(String.valueOf(Store.asMap(o).get("unitNumber")))) continue;
            List<Object> entries = Store.list(Store.asMap(o), "members");
            entries.removeIf(e -> member.get("uuid").equals(Store.asMap(e).get("uuid")) && (member.get("priesthood") + "_ORDINATION").equals(Store.asMap(e).get("action")));
            for (Object e : entries) if (member.get("uuid").equals(Store.asMap(e).get("uuid"))) Store.asMap(e).put("status", member.get("priesthood"));
        }
        Map<String, Object> recorded = new LinkedHashMap<>(u);
        recorded.put("member", member);
        recorded.put("officiator", officiator);
        h.json(200, recorded);
    }

    /** POST record/move-in: the members (by uuid, else the mrn's) join the unit's target household, or a new one at the address. */
    private void moveIn(Http h) throws IOException {
        Map<String, Object> u = Store.asMap(h.json());
        List<Object> uuids = u == null ? new ArrayList<>() : new ArrayList<>(Store.list(u, "memberUuids"));
        Map<String, Object> byMrn = u == null || u.get("mrn") == null ? null : householdOf("mrn", String.valueOf(u.get("mrn")));
        if (uuids.isEmpty() && byMrn != null) uuids.add(memberIn(byMrn, "mrn", String.valueOf(u.get("mrn"))).get("uuid"));
        if (uuids.isEmpty() || householdOf("uuid", String.valueOf(uuids.get(0))) == null) {
            h.json(400, refusal("NOT_FOUND"));
            return;
        }
        Map<String, Object> target = Store.find(Store.list(data, "households"), "uuid", String.valueOf(u.get("targetHouseholdUuid")));
        if (target == null) target = newHousehold("households", u.get("unitNumber"), Store.asMap(u.get("address")));
        for (Object uuid : uuids) moveMember(String.valueOf(uuid), target, String.valueOf(u.get("date")));
        h.json(200, target);
    }

    /**
     * POST record/move-out: the members leave the ward's household for the target household, or a
     * new one of the unit they move to; each is listed in membersMovedOut.
     */
    private void moveOut(Http h) throws IOException {
        Map<String, Object> u = Store.asMap(h.json());
        List<Object> uuids = u == null ? List.of() : Store.list(u, "memberUuids");
        Map<String, Object> from = uuids.isEmpty() ? null : householdOf("uuid", String.valueOf(uuids.get(0)));
        if (from == null) {
            h.json(400, refusal("NOT_FOUND"));
            return;
        }
        Map<String, Object> unit = Store.asMap(u.get("unit"));
        Map<String, Object> target = Store.find(Store.list(data, "recordHouseholds"), "uuid", String.valueOf(u.get("targetHouseholdUuid")));
        if (target == null) target = newHousehold("recordHouseholds", unit == null ? null : unit.get("unitNumber"), Store.asMap(u.get("address")));
        for (Object uuid : uuids) {
            Map<String, Object> moved = new LinkedHashMap<>();
            moved.put("unitNumber", from.get("unitNumber"));
            moved.put("displayName", moveMember(String.valueOf(uuid), target, String.valueOf(u.get("date"))).get("displayName"));
            moved.put("priorUnitMoveOutDate", u.get("date"));
            moved.put("nextUnit", unit);
            Store.list(data, "membersMovedOut").add(moved);
        }
        boolean gone = Store.list(from, "members").isEmpty();
        Map<String, Object> recorded = new LinkedHashMap<>(u);
        recorded.put("remainingHousehold", gone ? null : from);
        recorded.put("remainingHouseholdMissing", gone);
        h.json(200, recorded);
    }

    private Map<String, Object> newHousehold(String key, Object unitNumber, Map<String, Object> address) {
        Map<String, Object> household = new LinkedHashMap<>();
        household.put("uuid", "hh-" + UUID.randomUUID());
        household.put("unitNumber", unitNumber);
        if (address != null) {
            List<String> lines = new ArrayList<>();
            for (String k : List.of("street1", "street2", "city", "state", "postalCode")) if (address.get(k) != null) lines.add(address.get(k).toString());
            household.put("address", address.get("formatted") != null ? address.get("formatted") : String.join(", ", lines));
        }
        household.put("members", new ArrayList<>());
        Store.list(data, key).add(household);
        return household;
    }

    /** Moves a member out of its household (dropped once empty) into target on the date; the member. */
    private Map<String, Object> moveMember(String uuid, Map<String, Object> target, String date) {
        Map<String, Object> from = householdOf("uuid", uuid);
        Map<String, Object> member = memberIn(from, "uuid", uuid);
        Store.list(from, "members").remove(member);
        if (Store.list(from, "members").isEmpty()) for (String key : HOUSEHOLD_KEYS) Store.list(data, key).removeIf(o -> o == from);
        Map<String, Object> priorUnit = new LinkedHashMap<>();
        priorUnit.put("unitNumber", from.get("unitNumber"));
        List<Map<String, Object>> units = new ArrayList<>();
        for (Object o : Store.list(data, "units")) collectUnits(Store.asMap(o), units);
        for (Map<String, Object> unit : units) if (String.valueOf(unit.get("unitNumber")).equals(String.valueOf(from.get("unitNumber")))) priorUnit.put("name", unit.get("name"));
        member.put("householdUuid", target.get("uuid"));
        member.put("head", Store.list(target, "members").isEmpty());
        member.put("priorUnit", priorUnit);
        member.put("priorUnitMoveOutDate", date);
        member.put("unitMoveInDate", date);
        target.putIfAbsent("familyName", member.get("familyName"));
        target.putIfAbsent("displayName", member.get("displayName"));
        Store.list(target, "members").add(member);
        return member;
    }

    /** PUT/DELETE finances/expenses/{id}; GET finances/{expenses|reimbursements}/{id}/receipts[/{receiptId}]. */
    private void financeRecord(Http h, String[] seg, String username) throws IOException {
        boolean expense = seg[1].equals("expenses");
        Map<String, Object> record = expense ? expense(seg[2]) : Store.find(Store.list(data, "financesReimbursements"), "id", seg[2]);
        if (record == null) {
            h.json(404, Map.of("error", "unknown " + h.path));
        } else if (h.method.equals("PUT") && expense && seg.length == 3) {
            saveFinance(h, true, record, username);
        } else if (h.method.equals("DELETE") && expense && seg.length == 3) {
            for (Object month : Store.list(data, "financesExpenses")) Store.list(Store.asMap(month), "expenses").removeIf(o -> o == record);
            h.status(200);
        } else if (h.method.equals("GET") && seg.length >= 4 && seg[3].equals("receipts")) {
            // the receipts zip holds each kept file as {receiptId}.{extension}; one receipt is its file
            Map<String, byte[]> files = new LinkedHashMap<>();
            String type = null;
            for (Object o : Store.list(record, "receipts")) {
                String id = String.valueOf(Store.asMap(o).get("id"));
                String name = String.valueOf(Store.asMap(o).get("name"));
                Http.Part file = receiptFiles.get(id);
                Object stored = Store.map(data, "financesReceiptFiles").get(id); // a receipt of the data file: a webp image
                if ((file == null && stored == null) || (seg.length == 5 && !seg[4].equals(id))) continue;
                files.put(id + (file == null ? ".webp" : name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""),
                        file == null ? Base64.getDecoder().decode(stored.toString()) : file.body);
                type = file == null ? "image/webp" : file.contentType;
            }
            if (files.isEmpty()) h.json(404, Map.of("error", "no receipt kept for " + h.path));
            else if (seg.length == 5) h.send(200, type, files.values().iterator().next());
            else h.send(200, "application/zip", zip(files));
        } else {
            h.status(404);
        }
    }

    /** The expense of that id, in any month. */
    private Map<String, Object> expense(String id) {
        for (Object month : Store.list(data, "financesExpenses")) {
            Map<String, Object> e = Store.find(Store.list(Store.asMap(month), "expenses"), "id", id);
            if (e != null) return e;
        }
        return null;
    }

    /**
     * POST finances/expenses or finances/reimbursements, or PUT finances/expenses/{id} (record): a
     * multipart body of the "expense" (DtoExpenseUpdate) or "request" (DtoReimbursementUpdate) JSON
     * part and the receipt files, which are kept; answers the expense or payment request as saved.
     */
    private void saveFinance(Http h, boolean expense, Map<String, Object> record, String username) throws IOException {
        Map<String, Object> u = null;
        List<Object> receipts = new ArrayList<>();
        for (Http.Part part : h.parts()) {
            if (part.filename == null && part.name.equals(expense ? "expense" : "request")) {
                u = Store.asMap(Json.parse(new String(part.body, StandardCharsets.UTF_8)));
            } else if (part.filename != null) {
                String id = UUID.randomUUID().toString();
                receiptFiles.put(id, part);
                receipts.add(new LinkedHashMap<>(Map.of("id", id, "name", part.filename, "generated", false)));
            }
        }
        if (u == null) {
            h.json(400, Map.of("error", "a multipart body with the " + (expense ? "expense" : "request") + " part expected"));
            return;
        }
        String today = LocalDate.now().toString();
        if (record == null) {
            List<Object> all = new ArrayList<>(Store.list(data, "financesReimbursements"));
            for (Object month : Store.list(data, "financesExpenses")) all.addAll(Store.list(Store.asMap(month), "expenses"));
            long id = 7001;
            for (Object o : all) if (Store.asMap(o).get("id") instanceof Number) id = Math.max(id, ((Number) Store.asMap(o).get("id")).longValue() + 1);
            record = new LinkedHashMap<>(Map.of("id", id, "submittedBy", participantOf(username), "submittedDate", today));
            // an expense made of a payment request (its reimbursementId) takes the request's receipts, and the request is done
            Map<String, Object> request = expense && u.get("reimbursementId") != null ? Store.find(Store.list(data, "financesReimbursements"), "id", u.get("reimbursementId").toString()) : null;
            if (request != null && Store.list(data, "financesReimbursements").remove(request)) record.put("receipts", request.get("receipts"));
        }
        for (String k : List.of("unitNumber", "accountId", "purpose", "paymentMethodId", "advancement", "referenceNumber", "submittedDate", "approvedRejectedDate", "reasonForRejection")) {
            if (u.get(k) != null) record.put(k, u.get(k));
        }
        if (expense) {
            String status = u.get("status") != null ? u.get("status").toString() : String.valueOf(record.getOrDefault("status", "SUBMITTED"));
            if (!status.equals(record.get("status")) && (status.equals("APPROVED") || status.equals("REJECTED"))) {
                record.put("approvedRejectedBy", participantOf(username));
                record.putIfAbsent("approvedRejectedDate", today);
            }
            record.put("status", status);
            record.put("payee", participant(Store.asMap(u.get("payee"))));
            List<Object> charges = new ArrayList<>();
            for (Object c : Store.list(u, "charges")) {
                Map<String, Object> charge = new LinkedHashMap<>(Store.asMap(c));
                charge.put("recipient", participant(Store.asMap(charge.get("recipient"))));
                if (charge.get("subcategory") != null) charge.put("subcategoryId", subcategory(Store.asMap(charge.remove("subcategory"))));
                charges.add(charge);
            }
            record.put("charges", charges);
            List<Object> kept = Store.list(u, "receiptIds");
            Store.list(record, "receipts").removeIf(r -> !kept.contains(Store.asMap(r).get("id")));
        } else {
            Map<String, Object> payee = new LinkedHashMap<>();
            payee.put("memberUuid", u.get("payeeUuid"));
            payee.put("name", u.get("payeeName"));
            payee.put("unitNumber", u.get("unitNumber"));
            if (u.get("payeeAddress") != null) payee.put("address", Map.of("formatted", u.get("payeeAddress")));
            record.put("status", "SUBMITTED");
            record.put("payee", participant(payee));
            record.put("charges", u.get("categoryAmounts"));
            Store.list(data, "financesReimbursements").add(record);
        }
        Store.list(record, "receipts").addAll(receipts);
        if (expense) fileExpense(record);
        h.json(200, record);
    }

    /** Files the expense in the month of its unit that it was submitted in. */
    private void fileExpense(Map<String, Object> expense) {
        List<Object> months = Store.list(data, "financesExpenses");
        for (Object month : months) Store.list(Store.asMap(month), "expenses").removeIf(o -> o == expense);
        Map<String, Object> key = new LinkedHashMap<>();
        key.put("unitNumber", expense.get("unitNumber"));
        key.put("month", String.valueOf(expense.get("submittedDate")).substring(0, 7));
        Map<String, Object> month = Store.match(months, key);
        if (month == null) {
            month = key;
            months.add(month);
        }
        Store.list(month, "expenses").add(expense);
    }

    /**
     * The id of the subcategory that a charge's "subcategory" (DtoSubcategoryUpdate) names by its account,
     * category and reference id, added to that category when it is new.
     */
    private Object subcategory(Map<String, Object> u) {
        Map<String, Object> account = Store.find(Store.list(data, "financesAccounts"), "id", String.valueOf(u.get("accountId")));
        Map<String, Object> category = account == null ? null : Store.find(Store.list(account, "categories"), "id", String.valueOf(u.get("categoryId")));
        if (category == null) return null;
        List<Object> all = Store.list(category, "subcategories");
        Map<String, Object> sub = Store.find(all, "referenceId", String.valueOf(u.get("referenceId")));
        if (sub == null) {
            sub = new LinkedHashMap<>(u);
            long id = ((Number) category.get("id")).longValue() * 10 + 1;
            for (Object o : all) id = Math.max(id, ((Number) Store.asMap(o).get("id")).longValue() + 1);
            sub.put("id", id);
            sub.put("active", true);
            sub.put("permissions", category.get("permissions"));
            all.add(sub);
        }
        return sub.get("id");
    }

    /** The signed-in user as a participant (submitter, approver): its participant record, else its name. */
    private Map<String, Object> participantOf(String username) {
        Map<String, Object> user = Store.asMap(user(username));
        Map<String, Object> p = Store.find(Store.list(data, "financesParticipants"), "memberUuid", String.valueOf(user.get("uuid")));
        return p != null ? p : new LinkedHashMap<>(Map.of("memberUuid", String.valueOf(user.get("uuid")), "name", String.valueOf(user.get("preferredName"))));
    }

    /** The finance participant that an update names (by id, member or reference), added when it is new. */
    private Map<String, Object> participant(Map<String, Object> u) {
        if (u == null) return null;
        List<Object> all = Store.list(data, "financesParticipants");
        for (String k : List.of("id", "memberUuid", "referenceId")) {
            Map<String, Object> p = u.get(k) == null ? null : Store.find(all, k, u.get(k).toString());
            if (p != null) return p;
        }
        Map<String, Object> p = new LinkedHashMap<>(u);
        Map<String, Object> household = u.get("memberUuid") == null ? null : householdOf("uuid", u.get("memberUuid").toString());
        if (household != null) {
            Map<String, Object> member = memberIn(household, "uuid", u.get("memberUuid").toString());
            p.put("name", member.get("displayName"));
            p.put("memberMrn", member.get("mrn"));
            p.putIfAbsent("unitNumber", household.get("unitNumber"));
        }
        long id = 3001;
        for (Object o : all) if (Store.asMap(o).get("id") instanceof Number) id = Math.max(id, ((Number) Store.asMap(o).get("id")).longValue() + 1);
        p.put("id", id);
        p.put("active", true);
        all.add(p);
        return p;
    }
}
