// Stands in for the ESIA sign-in service (login page that redirects back with a code, logout, person data) and
// holds the sign-in state the GIS server's /esia/*, /agreement_post/ and logout endpoints share with it.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

final class Esia {
    private final StubServer server;
    private final Map<String, String[]> codes = new ConcurrentHashMap<>(); // code -> {ESIA oid, state}
    private final Map<String, String> accepted = new ConcurrentHashMap<>(); // oid -> bearer token
    private final Map<String, String> emails = new ConcurrentHashMap<>();   // oid -> email

    Esia(StubServer server) {
        this.server = server;
    }

    String clientId() {
        return server.store.misc.getAsJsonObject("esia").get("client_id").getAsString();
    }

    /** ESIA port: GET /login redirects to redirect_uri with a fresh code; /idp/ext/Logout; /rs/prns/{oid}. */
    Resp handle(Req r) {
        if (r.path.equals("/login")) {
            String redirect = r.str("redirect_uri");
            if (redirect == null) return Resp.error(400, "redirect_uri missing");
            String oid = r.str("user") != null ? r.str("user")
                    : server.store.misc.getAsJsonArray("users").get(0).getAsJsonObject().get("username").getAsString();
            if (server.store.user("username", oid) == null) return Resp.error(404, "no such user");
            String code = UUID.randomUUID().toString().replace("-", "");
            String state = r.q.getOrDefault("state", "");
            codes.put(code, new String[]{oid, state});
            return Resp.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + "&state=" + enc(state));
        }
        if (r.path.equals("/idp/ext/Logout")) {
            return Resp.json(Query.obj("status", clientId().equals(r.str("client_id")) ? "logged_out" : "unknown_client"));
        }
        if (r.seg.length == 3 && r.path.startsWith("/rs/prns/")) {
            JsonObject u = server.store.user("username", r.seg[2]);
            String auth = r.header("Authorization");
            if (u == null) return Resp.error(404, "no such person");
            if (auth == null || !auth.endsWith(" " + accepted.get(r.seg[2]))) return Resp.error(401, "token required");
            return Resp.json(Query.obj("firstName", u.get("first_name"), "lastName", u.get("last_name"), "oid", u.get("username")));
        }
        return null;
    }

    /** GIS /esia/mobile: the login link carrying the redirect URI the app watches for. */
    JsonObject link() {
        return Query.obj("link", server.esiaBase + "login?redirect_uri=" + server.gisBase + "esia/callback&state=" + UUID.randomUUID());
    }

    /** GIS /esia/data: the user behind a code issued with this state; token stays null until the agreement is accepted. */
    JsonObject data(String code, String state) {
        String[] issued = code == null ? null : codes.get(code);
        if (issued == null || (state != null && !state.equals(issued[1]))) return null;
        String oid = issued[0];
        JsonObject u = server.store.user("username", oid);
        return Query.obj("first_name", u.get("first_name"), "last_name", u.get("last_name"), "user_id", Long.parseLong(oid),
                "token", accepted.get(oid), "email", emails.getOrDefault(oid, u.get("email").getAsString()));
    }

    /** GIS /agreement_post/: accepts for the user in esia_user_data and hands out a bearer token. */
    JsonObject accept(String esiaUserData, boolean agreement) {
        if (!agreement || esiaUserData == null) return null;
        JsonElement d = JsonParser.parseString(esiaUserData);
        String oid = d.getAsJsonObject().has("user_id") ? d.getAsJsonObject().get("user_id").getAsString()
                : d.getAsJsonObject().get("userId").getAsString();
        if (server.store.user("username", oid) == null) return null;
        JsonElement email = d.getAsJsonObject().has("email") ? d.getAsJsonObject().get("email") : null;
        if (email != null && !email.isJsonNull()) emails.put(oid, email.getAsString());
        return Query.obj("token", accepted.computeIfAbsent(oid, k -> UUID.randomUUID().toString().replace("-", "")));
    }

    /** GIS /accounts/logout_mobile/: the ESIA logout link, ending with its own redirect_uri value. */
    JsonObject logoutLink() {
        return Query.obj("link", server.esiaBase + "idp/ext/Logout?client_id=" + clientId() + "&redirect_uri=" + server.gisBase);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
