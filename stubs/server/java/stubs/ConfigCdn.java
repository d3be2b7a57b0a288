/*
 * Stand-in for the config CDN (NetworkEnvironment.configUrl, DtoConfig.settingsUrl,
 * DtoConfig.authConfigUrl): serves mobile/config/tools/v5/android_config_{prod,non_prod,test}.json
 * (DtoConfig pointing the services at these stand-ins), android_settings_*.json (DtoAppSettings,
 * from "cdn.appSettings" of the data file) and android_auth_*.json (DtoAuthConfig: "{}", so the
 * app keeps its own encrypted defaults, which stay undecoded).
 */
package stubs;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigCdn implements Http.Handler {
    private static final String DIR = "mobile/config/tools/v5/";
    private final String base;
    private final Map<String, Object> data;

    ConfigCdn(String base, Map<String, Object> data) {
        this.base = base;
        this.data = data;
    }

    /** The DtoConfig for a lane, all services on this machine; maintenance flags from the data file. */
    public Map<String, Object> config(String lane) {
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> maintenance = Store.map(data, "maintenance");
        for (String k : new String[] {"maintenance", "maintenanceBeta", "maintenanceFiles", "maintenancePhoto",
                "maintenanceFinance", "maintenanceExpense", "maintenanceCalendar"}) {
            m.put(k, Boolean.TRUE.equals(maintenance.get(k)));
        }
        m.put("settingsUrl", base + "cdn/" + DIR + "android_settings_" + lane + ".json");
        m.put("toolsServiceBase", base);
        m.put("pushBase", base + "push/ws/mobile-platform-push/");
        m.put("authConfigUrl", base + "cdn/" + DIR + "android_auth_" + lane + ".json");
        m.put("settingsCacheSeconds", 300);
        return m;
    }

    @Override
    public boolean handle(Http h) throws IOException {
        if (!h.method.equals("GET") || !h.path.startsWith(DIR) || !h.path.endsWith(".json")) return false;
        String name = h.path.substring(DIR.length(), h.path.length() - ".json".length());
        if (name.startsWith("android_config_")) {
            h.json(200, config(name.substring("android_config_".length())));
        } else if (name.startsWith("android_settings_")) {
            h.json(200, Store.map(data, "appSettings"));
        } else if (name.startsWith("android_auth_")) {
            h.json(200, Map.of());
        } else {
            return false;
        }
        return true;
    }
}
