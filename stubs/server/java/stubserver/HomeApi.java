/*
 * Part of the stub server (see StubServer): the dashboards' and the public hub's endpoints: special notice, blood requests, about us.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

class HomeApi {

    static void register(StubServer s) {
        // the notice the company has set for this member, if any
        s.route("api/special-notice.php", r -> {
            JsonObject n = s.find("special_notices", "member_id", r.f("user_id"));
            if (n == null) {
                return StubServer.fail("No special notice");
            }
            JsonObject o = StubServer.ok();
            for (String key : new String[]{"title", "details", "date"}) {
                o.add(key, n.get(key));
            }
            return o;
        });

        // a member asks for blood; one open request at a time
        s.route("api/blood.php", r -> {
            JsonObject m = s.member(r.f("user_name"));
            if (m == null) {
                return StubServer.fail("Unknown member!");
            }
            if (s.find("blood_requests", "user_id", m.get("id").getAsString()) != null) {
                return StubServer.fail("You already have an open blood request");
            }
            JsonObject b = new JsonObject();
            b.addProperty("id", s.nextId("blood_requests"));
            b.add("user_id", m.get("id"));
            b.addProperty("blood_group", r.f("blood"));
            b.addProperty("request_date", LocalDate.now().toString());
            s.list("blood_requests").add(b);
            return StubServer.ok("Your " + r.f("blood") + " blood request is sent");
        });

        // the member's own open request: its blood group
        s.route("api/blood_report.php", r -> {
            JsonObject b = s.find("blood_requests", "user_id", r.f("user_id"));
            if (b == null) {
                return StubServer.fail("No blood request");
            }
            JsonObject o = StubServer.ok();
            o.add("blood_list", b.get("blood_group"));
            return o;
        });

        s.route("api/blood_cancel.php", r -> {
            JsonObject b = s.find("blood_requests", "user_id", r.f("user_id"));
            if (b == null) {
                return StubServer.fail("No blood request to cancel");
            }
            s.list("blood_requests").remove(b);
            return StubServer.ok("Your blood request is cancelled");
        });

        // the company text and its products; images are served from this host
        s.route("api/about.php", r -> {
            JsonObject about = s.data.getAsJsonObject("about");
            JsonObject o = StubServer.ok();
            o.addProperty("logo", s.baseUrl() + about.get("logo").getAsString());
            o.add("company_name", about.get("company_name"));
            o.add("about_us", about.get("about_us"));
            JsonArray products = new JsonArray();
            for (JsonElement e : about.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("image", s.baseUrl() + p.get("image").getAsString());
                products.add(p);
            }
            o.add("products", products);
            return o;
        });
    }
}
