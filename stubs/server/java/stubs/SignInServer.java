/*
 * Stand-in for the OAuth sign-in server that org/valnoria/ldsaccount/okta talks to: OIDC discovery
 * (.well-known), Okta's primary authentication `api/v1/authn` (username + password), its MFA
 * factors (`api/v1/authn/factors/{id}/verify`, `previous`), `authorize` with a session token that
 * redirects with code and state, `token` (authorization_code, refresh_token, client_credentials),
 * `userinfo`, `keys`, `revoke` and end session (`logout`). Users come from the data file
 * ("signIn.users"); a wrong password is refused with 401 as the real server does. Client id and
 * secret are accepted as the app sends them (they stay undecoded).
 */
package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SignInServer implements Http.Handler {
    private static final String OAUTH = "oauth2/default/";
    private static final long ACCESS_SECONDS = 3600;

    private final String base;
    private final List<Object> users;
    /** stateToken -> username (authn in progress, waiting for a factor) */
    private final Map<String, String> states = new ConcurrentHashMap<>();
    /** sessionToken -> username */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** code -> username */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** access token -> username ("" for a client token) */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /** refresh token -> username */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** stateToken + factor id -> push polls so far */
    private final Map<String, Integer> pushPolls = new ConcurrentHashMap<>();
    /** Recorded requests (for tests): "authn user", "token grant"... */
    public final List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();

    SignInServer(String base, Map<String, Object> data) {
        this.base = base;
        this.users = Store.list(data, "users");
    }

    public String discoveryUrl() {
        return base + "/" + OAUTH + ".well-known/openid-configuration";
    }

    /** The user that an access token was issued to; "" for a client token; null if unknown. */
    public String userForToken(String accessToken) {
        return accessToken == null ? null : accessTokens.get(accessToken);
    }

    public Map<String, Object> user(String username) {
        for (Object o : users) {
            Map<String, Object> u = Store.asMap(o);
            if (u != null && String.valueOf(u.get("username")).equalsIgnoreCase(username)) return u;
        }
        return null;
    }

    @Override
    public boolean handle(Http h) throws IOException {
        String p = h.path;
        if (p.endsWith(".well-known/openid-configuration") || p.endsWith(".well-known/oauth-authorization-server")) {
            h.json(200, discovery());
        } else if (p.equals("api/v1/authn") && h.method.equals("POST")) {
            authn(h);
        } else if (p.startsWith("api/v1/authn/factors/") && p.endsWith("/verify")) {
            verify(h, p.substring("api/v1/authn/factors/".length(), p.length() - "/verify".length()));
        } else if (p.equals("api/v1/authn/previous")) {
            Object body = h.json();
            String st = body instanceof Map ? String.valueOf(((Map<?, ?>) body).get("stateToken")) : null;
            if (st != null && states.containsKey(st)) h.json(200, mfaRequired(st, user(states.get(st))));
            else h.json(403, error("E0000011", "Invalid token provided"));
        } else if (p.equals(OAUTH + "v1/authorize")) {
            authorize(h);
        } else if (p.equals(OAUTH + "v1/token") && h.method.equals("POST")) {
            token(h);
        } else if (p.equals(OAUTH + "v1/userinfo")) {
            userInfo(h);
        } else if (p.equals(OAUTH + "v1/keys")) {
            // The key set is empty, where Okta publishes its signing keys; the tokens issued here
            // carry alg none and a placeholder signature, so only code that skips signature checks
            // accepts them.
            h.json(200, Map.of("keys", List.of()));
        } else if (p.equals(OAUTH + "v1/revoke")) {
            Map<String, String> form = h.form();
            // Any token is revoked without checking the client_id that Okta's revoke endpoint
            // requires.
            accessTokens.remove(form.getOrDefault("token", ""));
            refreshTokens.remove(form.getOrDefault("token", ""));
            h.status(200);
        } else if (p.equals(OAUTH + "v1/logout")) {
            log.add("logout");
            String redirect = h.query.get("post_logout_redirect_uri");
            // No id_token_hint is required and no session ends here, whereas Okta's logout needs
            // the hint and ends the user's Okta session.
            if (redirect != null) h.redirect(redirect + (h.query.containsKey("state") ? (redirect.contains("?") ? "&" : "?") + "state=" + h.query.get("state") : ""));
            else h.status(200);
        } else {
            return false;
        }
        return true;
    }

    private Map<String, Object> discovery() {
        String o = base + "/" + OAUTH;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("issuer", base + "/oauth2/default");
        m.put("authorization_endpoint", o + "v1/authorize");
        m.put("token_endpoint", o + "v1/token");
        m.put("userinfo_endpoint", o + "v1/userinfo");
        m.put("registration_endpoint", base + "/oauth2/v1/clients");
        m.put("jwks_uri", o + "v1/keys");
        m.put("end_session_endpoint", o + "v1/logout");
        m.put("revocation_endpoint", o + "v1/revoke");
        m.put("response_types_supported", List.of("code"));
        m.put("grant_types_supported", List.of("authorization_code", "refresh_token", "client_credentials"));
        m.put("scopes_supported", List.of("openid", "profile", "email", "offline_access", "client_token"));
        return m;
    }

    private static Map<String, Object> error(String code, String summary) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", code);
        m.put("errorSummary", summary);
        m.put("errorLink", code);
        m.put("errorId", "stub" + UUID.randomUUID().toString().substring(0, 8));
        m.put("errorCauses", List.of());
        return m;
    }

    private static String now(long plusSeconds) {
        return OffsetDateTime.now(ZoneOffset.UTC).plusSeconds(plusSeconds).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private void authn(Http h) throws IOException {
        Map<String, Object> body = Store.asMap(h.json());
        String username = body == null ? null : (String) body.get("username");
        String password = body == null ? null : (String) body.get("password");
        Map<String, Object> u = username == null ? null : user(username);
        log.add("authn " + username);
        if (u != null && (password == null || password.isEmpty())) {
            // identifier first: the user is known, the password is the factor asked for next
            String st = "st" + UUID.randomUUID().toString().replace("-", "");
            states.put(st, String.valueOf(u.get("username")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("stateToken", st);
            m.put("expiresAt", now(300));
            m.put("status", "UNAUTHENTICATED");
            m.put("_embedded", Map.of("user", userDto(u), "factors",
                    List.of(Map.of("id", "pwd" + u.get("username"), "factorType", "password", "provider", "OKTA"))));
            h.json(200, m);
            return;
        }
        if (u == null || password == null || !password.equals(u.get("password"))) {
            h.json(401, error("E0000004", "Authentication failed"));
            return;
        }
        if (!Store.list(u, "factors").isEmpty()) {
            String st = "st" + UUID.randomUUID().toString().replace("-", "");
            states.put(st, String.valueOf(u.get("username")));
            h.json(200, mfaRequired(st, u));
        } else {
            h.json(200, success(u));
        }
    }

    private Map<String, Object> success(Map<String, Object> u) {
        String session = "sess" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, String.valueOf(u.get("username")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expiresAt", now(300));
        m.put("status", "SUCCESS");
        m.put("sessionToken", session);
        m.put("_embedded", Map.of("user", userDto(u)));
        return m;
    }

    private Map<String, Object> mfaRequired(String stateToken, Map<String, Object> u) {
        List<Object> factors = new ArrayList<>();
        for (Object o : Store.list(u, "factors")) {
            Map<String, Object> f = new LinkedHashMap<>(Store.asMap(o));
            f.remove("passCode");
            factors.add(f);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stateToken", stateToken);
        m.put("expiresAt", now(300));
        m.put("status", "MFA_REQUIRED");
        m.put("_embedded", Map.of("user", userDto(u), "factors", factors));
        return m;
    }

    private static Map<String, Object> userDto(Map<String, Object> u) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("login", u.get("username"));
        profile.put("firstName", u.getOrDefault("firstName", ""));
        profile.put("lastName", u.getOrDefault("lastName", ""));
        profile.put("locale", "en_US");
        // Locale, time zone and passwordChanged are fixed for every user, where Okta returns each
        // user's own values.
        profile.put("timeZone", "America/Denver");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(u.get("churchAccountId")));
        m.put("passwordChanged", "2024-01-15T16:00:00.000Z");
        m.put("profile", profile);
        return m;
    }

    private void verify(Http h, String factorId) throws IOException {
        Map<String, Object> body = Store.asMap(h.json());
        String st = body == null ? null : (String) body.get("stateToken");
        String username = st == null ? null : states.get(st);
        Map<String, Object> u = username == null ? null : user(username);
        Map<String, Object> factor = u == null ? null : Store.find(Store.list(u, "factors"), "id", factorId);
        if (factor == null) {
            h.json(403, error("E0000011", "Invalid token provided"));
            return;
        }
        Object passCode = body.get("passCode");
        String type = String.valueOf(factor.get("factorType"));
        log.add("verify " + username + " " + factorId + (passCode == null ? "" : " passCode"));
        if ("push".equals(type)) {
            // The first poll is WAITING (the push is sent), the next one finds it approved.
            int polls = pushPolls.merge(st + factorId, 1, Integer::sum);
            if (polls < 2) {
                Map<String, Object> m = mfaRequired(st, u);
                m.put("status", "MFA_CHALLENGE");
                m.put("factorResult", "WAITING");
                h.json(200, m);
            } else {
                states.remove(st);
                h.json(200, success(u));
            }
        } else if (passCode == null) {
            // sms/email/call: the challenge is sent; the code to enter is the factor's passCode
            Map<String, Object> m = mfaRequired(st, u);
            m.put("status", "MFA_CHALLENGE");
            m.put("factorResult", "CHALLENGE");
            h.json(200, m);
        } else if (String.valueOf(passCode).equals(String.valueOf(factor.get("passCode")))) {
            states.remove(st);
            h.json(200, success(u));
        } else {
            h.json(403, error("E0000068", "Invalid Passcode/Answer"));
        }
    }

    private void authorize(Http h) throws IOException {
        String redirect = h.query.get("redirect_uri");
        String state = h.query.get("state");
        String session = h.query.get("sessionToken");
        // Only the session token and redirect_uri are checked: client_id, response_type, scope and
        // code_challenge are ignored and the redirect is not matched to a registered one, all of
        // which Okta validates.
        String username = session == null ? null : sessions.remove(session);
        if (redirect == null) {
            h.json(400, Map.of("error", "invalid_request", "error_description", "redirect_uri is required"));
            return;
        }
        String sep = redirect.contains("?") ? "&" : "?";
        String st = state == null ? "" : "&state=" + enc(state);
        if (username == null) {
            h.redirect(redirect + sep + "error=access_denied&error_description=" + enc("The session token is invalid.") + st);
            return;
        }
        String code = "code" + UUID.randomUUID().toString().replace("-", "");
        codes.put(code, username);
        log.add("authorize " + username);
        h.redirect(redirect + sep + "code=" + code + st);
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private void token(Http h) throws IOException {
        Map<String, String> form = h.form();
        String grant = form.getOrDefault("grant_type", "");
        log.add("token " + grant);
        String username;
        switch (grant) {
            case "authorization_code":
                // The code is redeemed without checking client, redirect_uri or code_verifier, and
                // codes, state tokens and session tokens never expire here, whereas Okta's are
                // short-lived.
                username = codes.remove(form.getOrDefault("code", ""));
                break;
            case "refresh_token":
                username = refreshTokens.get(form.getOrDefault("refresh_token", ""));
                break;
            case "client_credentials": {
                Map<String, Object> claims = new LinkedHashMap<>();
                claims.put("sub", form.getOrDefault("client_id", "client"));
                // The whole scope string becomes one scp entry, so a scope of "a b" gives ["a b"],
                // whereas Okta lists each scope apart, as the user branch below does.
                claims.put("scp", List.of(form.getOrDefault("scope", "client_token")));
                String access = jwt(claims);
                accessTokens.put(access, "");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("token_type", "Bearer");
                m.put("expires_in", ACCESS_SECONDS);
                m.put("access_token", access);
                m.put("scope", form.getOrDefault("scope", "client_token"));
                h.json(200, m);
                return;
            }
            default:
                h.json(400, Map.of("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported."));
                return;
        }
        Map<String, Object> u = username == null ? null : user(username);
        if (u == null) {
            h.json(400, Map.of("error", "invalid_grant", "error_description", "The authorization code or refresh token is invalid or has expired."));
            return;
        }
        // Okta's access tokens are JWTs; the app reads the user's ids from their claims
        Map<String, Object> accessClaims = new LinkedHashMap<>(claims(u));
        accessClaims.put("sub", u.get("username"));
        accessClaims.put("uid", String.valueOf(u.get("churchAccountId")));
        accessClaims.put("scp", List.of(form.getOrDefault("scope", "openid profile offline_access").split(" ")));
        String access = jwt(accessClaims);
        accessTokens.put(access, username);
        String refresh = form.getOrDefault("refresh_token", "");
        if (refresh.isEmpty()) {
            refresh = "ref" + UUID.randomUUID().toString().replace("-", "");
            refreshTokens.put(refresh, username);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token_type", "Bearer");
        m.put("expires_in", ACCESS_SECONDS);
        m.put("access_token", access);
        // For a code grant the scope is taken from the token request or a default, not from what
        // authorize was asked for, as Okta does.
        m.put("scope", form.getOrDefault("scope", "openid profile offline_access"));
        m.put("refresh_token", refresh);
        // a configuration with requireIdToken sends the ID token as its bearer: the service takes both
        String id = idToken(u);
        accessTokens.put(id, username);
        m.put("id_token", id);
        h.json(200, m);
    }

    private String idToken(Map<String, Object> u) {
        Map<String, Object> claims = new LinkedHashMap<>(claims(u));
        claims.put("sub", String.valueOf(u.get("churchAccountId")));
        claims.put("preferred_username", u.get("username"));
        return jwt(claims);
    }

    /** A token in JWT form (issuer, times, a unique jti added); its signature part is a placeholder. */
    private String jwt(Map<String, Object> claims) {
        long nowSec = System.currentTimeMillis() / 1000;
        claims.put("iss", base + "/oauth2/default");
        claims.put("aud", "stub-client");
        claims.put("iat", nowSec);
        claims.put("exp", nowSec + ACCESS_SECONDS);
        claims.put("jti", "ID." + UUID.randomUUID());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(Json.write(claims).getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString("stub".getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> claims(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("churchAccountID", String.valueOf(u.get("churchAccountId")));
        m.put("churchCMISID", String.valueOf(u.get("churchCmisId")));
        m.put("churchCMISUUID", String.valueOf(u.get("churchCmisUuid")));
        m.put("displayName", u.get("displayName"));
        m.put("personalEmail", u.get("email"));
        return m;
    }

    private void userInfo(Http h) throws IOException {
        // Tokens are accepted past their exp claim, since accessTokens never drops them, whereas
        // Okta refuses expired access tokens.
        String username = userForToken(h.bearer());
        Map<String, Object> u = username == null || username.isEmpty() ? null : user(username);
        if (u == null) {
            h.exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            h.json(401, Map.of("error", "invalid_token", "error_description", "The access token is invalid."));
            return;
        }
        Map<String, Object> m = claims(u);
        m.put("sub", String.valueOf(u.get("churchAccountId")));
        m.put("preferred_username", u.get("username"));
        m.put("exp", System.currentTimeMillis() / 1000 + ACCESS_SECONDS);
        h.json(200, m);
    }
}
