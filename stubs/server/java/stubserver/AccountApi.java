/*
 * Part of the stub server (see StubServer): the account endpoints: OTP, forgotten password.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;

class AccountApi {

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        // forgotten password, three steps told apart by their fields: user_check (a code is made and
        // "sent" to the member's mobile), user + code (the code is checked), user + new + again
        // (the new password replaces the old, once the code was right)
        s.route("api/email_check.php", r -> {
            JsonObject m = s.member(r.fields.containsKey("user_check") ? r.f("user_check") : r.f("user"));
            if (m == null) {
                return StubServer.fail("No account with this user name!");
            }
            if (r.fields.containsKey("user_check")) {
                m.addProperty("reset_code", String.valueOf(1000 + RANDOM.nextInt(9000)));
                m.addProperty("reset_verified", false);
                JsonObject o = StubServer.ok("A code was sent to " + m.get("mobile").getAsString());
                o.add("user", m.get("user_name"));
                o.add("mobile", m.get("mobile"));
                return o;
            }
            if (r.fields.containsKey("code")) {
                if (!m.has("reset_code") || !m.get("reset_code").getAsString().equals(r.f("code"))) {
                    return StubServer.fail("Wrong verification code!");
                }
                m.addProperty("reset_verified", true);
                return StubServer.ok("Code verified");
            }
            if (!m.has("reset_verified") || !m.get("reset_verified").getAsBoolean()) {
                return StubServer.fail("Verify your code first!");
            }
            if (r.f("new").isEmpty() || !r.f("new").equals(r.f("again"))) {
                return StubServer.fail("The passwords do not match!");
            }
            m.addProperty("password", r.f("new"));
            m.remove("reset_code");
            m.remove("reset_verified");
            return StubServer.ok("Password changed");
        });
    }
}
