/*
 * Part of the stub server (see StubServer): the endpoints of joining new members, member search and special products.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

class JoinApi {

    static void register(StubServer s) {
        // which fields the joining form shows: type "0" a new join, "1" a join of an existing member (euser)
        s.route("api/join_form.php", r -> {
            JsonObject form = s.data.getAsJsonObject("join_forms").getAsJsonObject(r.f("type"));
            if (form == null || (r.f("type").equals("1") && s.memberById(r.f("euser")) == null)) {
                return StubServer.fail("Unknown joining type!");
            }
            JsonObject o = StubServer.ok();
            JsonArray forms = new JsonArray();
            forms.add(form);
            o.add("forms", forms);
            JsonArray agents = new JsonArray();
            for (JsonObject m : agents(s)) {
                JsonObject a = new JsonObject();
                a.add("ID", m.get("id"));
                a.add("Place", m.get("address"));
                agents.add(a);
            }
            o.add("agents", agents);
            o.add("products", s.list("join_products"));
            return o;
        });

        // three live checks, told apart by the flag field sent
        s.route("api/check.php", r -> {
            JsonObject m = byUserOrId(s, r.f("user"));
            if (r.fields.containsKey("user_check")) {
                // error 1: the name is free
                return m == null ? StubServer.fail("Available") : StubServer.ok("User name taken");
            }
            if (m == null) {
                return StubServer.fail("Not found!");
            }
            JsonObject o = StubServer.ok(m.get("name").getAsString());
            if (r.fields.containsKey("placement_hand")) {
                o.add("hands", freeHands(s, m));
            }
            return o;
        });

        // country -> division -> district -> thana
        s.route("api/rbp_list.php", r -> {
            JsonArray rows;
            if (r.fields.containsKey("division_check")) {
                rows = rowsOf(s, "divisions", "Country_ID", r.f("Country_ID"));
            } else if (r.fields.containsKey("district_check")) {
                rows = rowsOf(s, "districts", "Division_ID", r.f("Division_ID"));
            } else if (r.fields.containsKey("thana_check")) {
                rows = rowsOf(s, "thanas", "District_ID", r.f("District_ID"));
            } else {
                rows = s.list("countries");
            }
            if (rows.size() == 0) {
                return StubServer.fail("No data found!");
            }
            JsonObject o = StubServer.ok();
            o.add("report", rows);
            return o;
        });

        // a join by a logged-in member (user_name/password): multipart with the photo, or form-encoded
        s.route("api/join.php", r -> {
            JsonObject sponsor = s.member(r.f("user_name"));
            if (sponsor == null || !sponsor.get("password").getAsString().equals(r.f("password"))) {
                return StubServer.fail("Wrong user name or password!");
            }
            String user = r.f("user");
            if (user.isEmpty() || user.equals("0") || s.member(user) != null) {
                return StubServer.fail("User name taken or not valid!");
            }
            if (r.f("first_password").length() < 3 || !r.f("first_password").equals(r.f("re_password"))) {
                return StubServer.fail("Passwords do not match!");
            }
            JsonObject referrer = byUserOrId(s, r.f("referral_id"));
            if (!r.f("referral_id").equals("0") && referrer == null) {
                return StubServer.fail("Referral ID not valid!");
            }
            JsonObject placement = byUserOrId(s, r.f("placement_id"));
            if (!r.f("placement_id").equals("0") && (placement == null
                    || !freeHands(s, placement).toString().contains("\"Hand_ID\":\"" + r.f("placement_hand") + "\""))) {
                return StubServer.fail("Placement team not free!");
            }
            JsonObject existing = s.memberById(r.f("euser"));
            if (r.f("type").equals("1") && existing == null) {
                return StubServer.fail("Unknown member!");
            }
            JsonObject m = new JsonObject();
            String id = s.nextId("members");
            m.addProperty("id", id);
            m.addProperty("user_name", user);
            m.addProperty("password", r.f("first_password"));
            m.addProperty("category_type", "1");
            m.add("institute_name", s.data.getAsJsonObject("settings").get("company_name"));
            m.addProperty("otp", 0);
            m.addProperty("blocked", "0");
            m.addProperty("geo", "");
            m.addProperty("range", "0");
            if (existing != null) {
                for (String key : new String[]{"name", "email", "mobile", "gender", "address", "nid", "image_url", "blood_group"}) {
                    m.add(key, existing.get(key));
                }
            } else {
                for (String key : new String[]{"name", "email", "mobile", "gender", "nid"}) {
                    m.addProperty(key, r.f(key));
                }
                m.addProperty("address", name(s, "thanas", "Thana_ID", r.f("thana")) + ", " + name(s, "districts", "District_ID", r.f("distict")));
                byte[] photo = r.files.get("image");
                m.addProperty("image_url", photo != null && photo.length > 0 ? "uploads/member/" + id + ".jpg" : "");
                m.addProperty("blood_group", "");
            }
            m.addProperty("referral_id", referrer == null ? "0" : referrer.get("id").getAsString());
            m.addProperty("placement_id", placement == null ? "0" : placement.get("id").getAsString());
            m.addProperty("placement_hand", r.f("placement_hand"));
            m.addProperty("product", r.f("product"));
            m.addProperty("agent", r.f("agent"));
            m.addProperty("purchase_type", r.f("purchase_type"));
            m.add("sponsor_id", sponsor.get("id"));
            m.addProperty("join_date", LocalDate.now().toString());
            s.list("members").add(m);
            return StubServer.ok("Welcome " + m.get("name").getAsString() + ", your ID is " + id);
        });

        // members by name, user name, ID or mobile; "whom" is the searching member
        s.route("api/search.php", r -> {
            String q = r.f("search").toLowerCase();
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("members")) {
                JsonObject m = e.getAsJsonObject();
                String text = (m.get("id").getAsString() + " " + m.get("user_name").getAsString() + " "
                        + m.get("name").getAsString() + " " + m.get("mobile").getAsString()).toLowerCase();
                if (q.isEmpty() || !text.contains(q) || m.get("id").getAsString().equals(r.f("whom"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", m.get("id"));
                row.add("name", m.get("name"));
                row.add("image", m.get("image_url"));
                row.add("user", m.get("user_name"));
                row.add("rank", s.data.getAsJsonObject("ranks").get(m.get("category_type").getAsString()));
                row.add("mobile", m.get("mobile"));
                rows.add(row);
            }
            if (rows.size() == 0) {
                return StubServer.fail("No member found!");
            }
            JsonObject o = StubServer.ok();
            o.add("search_result", rows);
            return o;
        });

        s.route("api/join_special.php", r -> {
            JsonArray rows = rowsOf(s, "special_products", "company_type", r.f("company_type"));
            if (s.memberById(r.f("user_id")) == null || rows.size() == 0) {
                return StubServer.fail("No product in this category!");
            }
            JsonObject o = StubServer.ok();
            o.add("search_result", rows);
            return o;
        });

        s.route("api/join_special_submit.php", r -> {
            JsonObject buyer = s.memberById(r.f("user_id"));
            JsonObject referrer = byUserOrId(s, r.f("referral_id"));
            JsonObject agent = s.memberById(r.f("agent"));
            JsonObject product = s.find("special_products", "code", r.f("product"));
            if (buyer == null || referrer == null) {
                return StubServer.fail("Referral ID not valid!");
            }
            if (agent == null || !agent.get("category_type").getAsString().equals("2")) {
                return StubServer.fail("Agent ID not valid!");
            }
            if (product == null || !product.get("company_type").getAsString().equals(r.f("company_type"))) {
                return StubServer.fail("Product not valid!");
            }
            JsonObject order = new JsonObject();
            order.addProperty("serial", String.valueOf(s.list("special_orders").size() + 1));
            order.add("user_id", buyer.get("id"));
            order.add("referral_id", referrer.get("id"));
            order.add("agent", agent.get("id"));
            order.add("code", product.get("code"));
            order.addProperty("date", LocalDate.now().toString());
            s.list("special_orders").add(order);
            return StubServer.ok(product.get("product_name").getAsString() + " ordered, agent " + agent.get("name").getAsString() + " will deliver it");
        });

        // the special-product buyers this member referred
        s.route("api/join_special_refer.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject order : objects(rowsOf(s, "special_orders", "referral_id", r.f("user_id")))) {
                JsonObject buyer = s.memberById(order.get("user_id").getAsString());
                JsonObject product = s.find("special_products", "code", order.get("code").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("serial", String.valueOf(rows.size() + 1));
                row.add("name", buyer.get("name"));
                row.add("join", order.get("date"));
                row.add("user", buyer.get("user_name"));
                row.add("comp", product.get("company"));
                row.add("cv", product.get("cv"));
                rows.add(row);
            }
            if (rows.size() == 0) {
                return StubServer.fail("No referred member yet!");
            }
            JsonObject o = StubServer.ok();
            o.add("refer_list", rows);
            return o;
        });
    }

    private static JsonObject byUserOrId(StubServer s, String text) {
        JsonObject m = s.member(text);
        return m != null ? m : s.memberById(text);
    }

    private static Iterable<JsonObject> agents(StubServer s) {
        return objects(rowsOf(s, "members", "category_type", "2"));
    }

    /** The teams of a member that nobody is placed in yet. */
    private static JsonArray freeHands(StubServer s, JsonObject member) {
        JsonArray free = new JsonArray();
        for (JsonElement e : s.list("hands")) {
            String hand = e.getAsJsonObject().get("Hand_ID").getAsString();
            boolean taken = false;
            for (JsonObject m : objects(rowsOf(s, "members", "placement_id", member.get("id").getAsString()))) {
                taken |= m.get("placement_hand").getAsString().equals(hand);
            }
            if (!taken) {
                free.add(e);
            }
        }
        return free;
    }

    private static JsonArray rowsOf(StubServer s, String list, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list(list)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                rows.add(e);
            }
        }
        return rows;
    }

    private static String name(StubServer s, String list, String field, String value) {
        JsonObject row = s.find(list, field, value);
        return row == null ? "" : row.get("Name").getAsString();
    }

    private static Iterable<JsonObject> objects(JsonArray rows) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : rows) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
