/*
 * Stand-in for the push registration service (DtoConfig.pushBase, MobilePushService):
 * POST/PUT/DELETE ws/mobile-platform-push/v1.0/rest/registration/appInstances[/{id}]. It records
 * the registrations (GET of the same path lists them, for tests) and sends no pushes; the tools
 * stand-in's sync asks whether a user's is held (the payload's userId names the user's uuid).
 */
package stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PushService implements Http.Handler {
    private static final String PATH = "ws/mobile-platform-push/v1.0/rest/registration/appInstances";
    /** appInstanceId -> registration (deviceRegistrationToken, appId, payload) */
    public final Map<String, Map<String, Object>> registrations = new ConcurrentHashMap<>();

    @Override
    public boolean handle(Http h) throws IOException {
        if (h.path.equals(PATH)) {
            if (h.method.equals("POST")) {
                Map<String, Object> body = Store.asMap(h.json());
                if (body == null || body.get("deviceRegistrationToken") == null) {
                    h.json(400, Map.of("error", "deviceRegistrationToken is required"));
                    return true;
                }
                String id = UUID.randomUUID().toString();
                registrations.put(id, new LinkedHashMap<>(body));
                h.json(200, response(id));
            } else if (h.method.equals("GET")) {
                List<Object> all = new ArrayList<>();
                registrations.forEach((id, r) -> {
                    Map<String, Object> m = new LinkedHashMap<>(r);
                    m.put("appInstanceId", id);
                    all.add(m);
                });
                h.json(200, all);
            } else {
                h.status(405);
            }
            return true;
        }
        if (!h.path.startsWith(PATH + "/")) return false;
        String id = h.path.substring(PATH.length() + 1);
        Map<String, Object> r = registrations.get(id);
        if (r == null) {
            h.json(404, Map.of("error", "unknown appInstanceId"));
        } else if (h.method.equals("PUT")) {
            Store.merge(r, Store.asMap(h.json()));
            h.json(200, response(id));
        } else if (h.method.equals("DELETE")) {
            registrations.remove(id);
            h.status(204);
        } else {
            h.status(405);
        }
        return true;
    }

    /** Whether a registration names the user of this uuid (its payload's userId). */
    boolean holds(Object uuid) {
        return registrations.values().stream().anyMatch(r -> r.get("payload") instanceof Map && String.valueOf(uuid).equals(String.valueOf(((Map<?, ?>) r.get("payload")).get("userId"))));
    }

    private Map<String, Object> response(String id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appInstanceId", id);
        m.put("deviceRegistrationToken", registrations.get(id).get("deviceRegistrationToken"));
        return m;
    }
}
