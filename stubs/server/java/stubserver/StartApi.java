/*
 * Part of the stub server (see StubServer): the endpoints of the app's start, its login and the
 * dashboard's first calls.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

class StartApi {

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        // company code -> that company's server, which is this one
        s.route("api/base.php", r -> {
            if (s.find("companies", "code", r.f("com_code")) == null) {
                return StubServer.fail("Unknown company code!");
            }
            JsonObject o = StubServer.ok();
            o.addProperty("base_url", s.baseUrl());
            return o;
        });

        s.route("api/login.php", r -> {
            JsonObject m = s.member(r.f("user_name"));
            if (m == null || !m.get("password").getAsString().equals(r.f("password"))) {
                return StubServer.fail("Wrong user name or password!");
            }
            m.addProperty("device_id", r.f("device_id"));
            m.addProperty("geo_login", r.f("geo"));
            JsonObject o = StubServer.ok();
            for (String key : new String[]{"id", "category_type", "name", "address", "institute_name", "image_url", "mobile"}) {
                o.add(key, m.get(key));
            }
            o.addProperty("otp", m.get("otp").getAsInt());
            o.addProperty("otpcode", newOtpCode(m));
            return o;
        });

        s.route("api/login_otp.php", r -> {
            JsonObject m = s.member(r.f("user_name"));
            if (m == null || !m.get("mobile").getAsString().equals(r.f("mobile"))) {
                return StubServer.fail("Unknown member!");
            }
            JsonObject o = StubServer.ok("A new code was sent to " + r.f("mobile"));
            o.addProperty("otp", m.get("otp").getAsInt());
            o.addProperty("otpcode", newOtpCode(m));
            return o;
        });

        s.route("api/push_notification.php", r -> {
            JsonObject m = s.memberById(r.f("user_id"));
            if (m == null) {
                return StubServer.fail("Unknown member!");
            }
            m.addProperty("fcm_token", r.f("token"));
            return StubServer.ok("Token saved");
        });

        s.route("api/get_geo.php", r -> {
            JsonObject m = s.member(r.f("user_name"));
            if (m == null || !m.get("password").getAsString().equals(r.f("password"))) {
                return StubServer.fail("Wrong user name or password!");
            }
            JsonObject o = StubServer.ok();
            o.add("geo", m.get("geo"));
            o.add("range", m.get("range"));
            return o;
        });

        // the server's and the member's state, checked at login and on every dashboard resume
        s.route("api/construction.php", r -> {
            JsonObject m = s.memberById(r.f("user_id"));
            if (m == null) {
                return StubServer.fail("Unknown member!");
            }
            JsonObject settings = s.data.getAsJsonObject("settings");
            JsonObject o = StubServer.ok();
            o.add("server_status", settings.get("server_status"));
            o.add("user_block", m.get("blocked"));
            o.add("firestore", settings.get("firestore"));
            o.addProperty("new_message", String.valueOf(unreadMails(s, m.get("id").getAsString())));
            o.addProperty("work", String.valueOf(AdsApi.openAds(s, m.get("id").getAsString()).size()));
            // a session whose password is no longer the member's has ended
            o.addProperty("login_status", m.get("password").getAsString().equals(r.f("password")) ? 0 : 1);
            return o;
        });

        s.route("api/welcome_speech.php", r -> {
            JsonObject m = s.memberById(r.f("user_id"));
            if (m == null) {
                return StubServer.fail("Unknown member!");
            }
            JsonObject o = StubServer.ok();
            o.addProperty("my_speech", "Welcome " + m.get("name").getAsString() + ", to " + s.data.getAsJsonObject("settings").get("company_name").getAsString());
            return o;
        });

        // the open blood requests of the other members
        s.route("api/bloods.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("blood_requests")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("user_id").getAsString().equals(r.f("user_id"))) {
                    continue;
                }
                JsonObject m = s.memberById(b.get("user_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("name", m.get("name"));
                row.add("blood_group", b.get("blood_group"));
                row.add("mobile", m.get("mobile"));
                row.add("request_date", b.get("request_date"));
                rows.add(row);
            }
            if (rows.size() == 0) {
                return StubServer.fail("No blood request");
            }
            JsonObject o = StubServer.ok();
            o.add("blood_list", rows);
            return o;
        });
    }

    private static int newOtpCode(JsonObject member) {
        int code = 1000 + RANDOM.nextInt(9000);
        member.addProperty("otp_code", code);
        return code;
    }

    static int unreadMails(StubServer s, String memberId) {
        int n = 0;
        for (JsonElement e : s.list("mails")) {
            JsonObject mail = e.getAsJsonObject();
            if (mail.get("receiver_id").getAsString().equals(memberId) && !mail.get("read").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }
}
