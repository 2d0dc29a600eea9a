/*
 * Part of the stub server (see StubServer): the member reports' endpoints: withdraw and transfer reports
 * (rows that MoneyApi also writes), tracking, the sales trees, the ledger, training, generations and ranks.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ReportApi {

    static void register(StubServer s) {
        s.route("api/withdraw_report.php", r -> {
            JsonObject m = s.member(r.f("user_name"));
            if (m == null || !m.get("password").getAsString().equals(r.f("password"))) {
                return StubServer.fail("Wrong user name or password!");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject w : newestFirst(s.list("withdraws"))) {
                if (w.get("member_id").getAsString().equals(m.get("id").getAsString())) {
                    JsonObject row = copy(w, "date", "method", "account", "amount", "status");
                    row.add("serial", w.get("id"));
                    rows.add(row);
                }
            }
            return StubServer.pageReply("report", rows, r.f("limit"));
        });

        // type "send": the member's sent transfers, named by receiver; "receive": received from others, named by sender
        s.route("api/transfer_report.php", r -> {
            boolean sent = r.f("type").equals("send");
            JsonArray rows = new JsonArray();
            for (JsonObject t : newestFirst(s.list("transfers"))) {
                if (t.get(sent ? "sender_id" : "receiver_id").getAsString().equals(r.f("user_id")) && (sent || !own(t))) {
                    JsonObject other = s.memberById(t.get(sent ? "receiver_id" : "sender_id").getAsString());
                    JsonObject row = copy(t, "id", "amount", "date");
                    row.add("name", other.get("name"));
                    row.add("user", other.get("user_name"));
                    rows.add(row);
                }
            }
            return StubServer.pageReply("report", rows, r.f("limit"));
        });

        s.route("api/track_id.php", r -> {
            JsonObject t = s.find("transfers", "id", r.f("Trn_Id"));
            if (t == null || !(t.get("sender_id").getAsString().equals(r.f("user_id"))
                    || t.get("receiver_id").getAsString().equals(r.f("user_id")))) {
                return StubServer.fail("No such transfer!");
            }
            JsonObject o = StubServer.ok();
            for (String side : new String[]{"sender", "receiver"}) {
                JsonObject m = s.memberById(t.get(side + "_id").getAsString());
                o.add(side + "_name", m.get("name"));
                o.add(side + "_user", m.get("user_name"));
                o.add(side + "_mobile", m.get("mobile"));
            }
            o.add("times", t.get("date"));
            o.add("fund", t.get("amount"));
            // the app parses geo as "lat,lon": a transfer sent without a place shows the sender's home place
            JsonObject sender = s.memberById(t.get("sender_id").getAsString());
            o.add("geo", t.get("geo").getAsString().contains(",") ? t.get("geo") : sender.get("geo"));
            o.add("image", sender.get("image_url"));
            return o;
        });

        s.route("api/track_list.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("tracks")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject m = s.memberById(t.get("member_id").getAsString());
                JsonObject row = copy(t, "time", "lat", "lon");
                row.add("name", m.get("user_name"));
                row.add("image", m.get("image_url"));
                rows.add(row);
            }
            return StubServer.pageReply("geo_result", rows, r.f("limit"));
        });

        // Sales Report One walks the sponsor tree, Sales Report Two the placement tree
        treeRoutes(s, "api/trees.php", "api/uni_tree.php", "sponsor_id");
        treeRoutes(s, "api/trees2.php", "api/uni_tree2.php", "placement_id");

        s.route("api/accounts.php", r -> {
            double income = 0, expense = 0;
            for (JsonObject line : ledger(s, r.f("id"))) {
                if (line.get("income").getAsBoolean()) {
                    income += line.get("amount").getAsDouble();
                } else {
                    expense += line.get("amount").getAsDouble();
                }
            }
            JsonObject o = StubServer.ok();
            o.addProperty("total_income", money(income));
            o.addProperty("total_expense", money(expense));
            o.addProperty("balance", money(income - expense));
            return o;
        });
        s.route("api/accounts_income.php", r -> heads(s, r.f("id"), true));
        s.route("api/accounts_expense.php", r -> heads(s, r.f("id"), false));

        s.route("api/report.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject line : ledger(s, r.f("user_id"))) {
                if (line.get("income").getAsBoolean() && line.get("title").getAsString().equals(r.f("title"))) {
                    rows.add(copy(line, "date", "details", "amount"));
                }
            }
            return StubServer.pageReply("gen_info", rows, r.f("limit"));
        });

        s.route("api/trainer_list.php", r -> {
            JsonObject o = StubServer.ok();
            o.add("categories", s.list("training_categories"));
            o.add("trainers", StubServer.page(s.list("trainers"), r.f("limit")));
            return o;
        });

        s.route("api/trainer_apply.php", r -> {
            if (s.memberById(r.f("user_id")) == null || s.find("training_categories", "id", r.f("training_category")) == null
                    || s.find("trainers", "id", r.f("trainer")) == null) {
                return StubServer.fail("Unknown member, category or trainer!");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId("training_requests"));
            row.addProperty("member_id", r.f("user_id"));
            row.addProperty("category", r.f("training_category"));
            for (String key : new String[]{"title", "details", "trainer", "charge", "duration", "venue", "seat",
                    "target_date", "division", "district", "thana"}) {
                row.addProperty(key, r.f(key));
            }
            s.list("training_requests").add(row);
            return StubServer.ok("Training request sent");
        });

        s.route("api/training_report.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : newestFirst(s.list("training_requests"))) {
                if (t.get("member_id").getAsString().equals(r.f("user_id"))) {
                    JsonObject row = copy(t, "title");
                    row.add("name", s.find("trainers", "id", t.get("trainer").getAsString()).get("name"));
                    row.add("amount", t.get("charge"));
                    row.add("date", t.get("target_date"));
                    rows.add(row);
                }
            }
            return StubServer.pageReply("report", rows, r.f("limit"));
        });

        // generation n: the members n sponsor steps below the member
        s.route("api/generation_details.php", r -> {
            JsonArray level = new JsonArray();
            level.add(r.f("member_id"));
            int depth = r.f("serial").matches("\\d+") ? Integer.parseInt(r.f("serial")) : 0;
            for (int i = 0; i < depth; i++) {
                JsonArray next = new JsonArray();
                for (JsonElement id : level) {
                    for (JsonObject child : children(s, id.getAsString(), "sponsor_id")) {
                        next.add(child.get("member_id"));
                    }
                }
                level = next;
            }
            JsonArray rows = new JsonArray();
            for (JsonElement id : depth > 0 ? level : new JsonArray()) {
                JsonObject row = node(s, s.find("tree", "member_id", id.getAsString()), "rank", "join");
                row.add("date", row.remove("join"));
                rows.add(row);
            }
            return StubServer.pageReply("gen_info", rows, r.f("limit"));
        });

        s.route("api/rank_gallerys.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("tree")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("rank").getAsString().equalsIgnoreCase(r.f("rank"))) {
                    JsonObject row = node(s, t, "fb");
                    row.addProperty("serial", String.valueOf(rows.size() + 1));
                    row.add("date", t.get("rank_date"));
                    row.add("image", s.memberById(t.get("member_id").getAsString()).get("image_url"));
                    rows.add(row);
                }
            }
            return StubServer.pageReply("gen_info", rows, r.f("limit"));
        });
    }

    /** The header (viewed member) and the rows (members right under it) of one tree, seen by user_id. */
    private static void treeRoutes(StubServer s, String headerPath, String rowsPath, String parentKey) {
        s.route(headerPath, r -> {
            JsonObject t = teamNode(s, r.f("user_id"), r.f("id"), parentKey);
            if (t == null) {
                return StubServer.fail("Not in your team!");
            }
            JsonObject info = node(s, t, "join", "rank", "status");
            info.addProperty("refer", sponsorUser(s, t));
            info.addProperty("A_Team_Member", String.valueOf(teamSize(s, t.get("member_id").getAsString(), parentKey)));
            JsonArray list = new JsonArray();
            list.add(info);
            JsonObject o = StubServer.ok();
            o.add("tree_info", list);
            return o;
        });
        s.route(rowsPath, r -> {
            JsonObject t = teamNode(s, r.f("user_id"), r.f("id"), parentKey);
            if (t == null) {
                return StubServer.fail("Not in your team!");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject child : children(s, t.get("member_id").getAsString(), parentKey)) {
                JsonObject row = node(s, child, "sales", "rank", "status", "join");
                row.addProperty("refer", sponsorUser(s, child));
                row.add("sub_id", child.get("member_id"));
                rows.add(row);
            }
            if (rows.size() == 0) {
                return StubServer.fail("No member under " + s.memberById(r.f("id")).get("user_name").getAsString() + "!");
            }
            JsonObject o = StubServer.ok();
            o.add("tree", rows);
            return o;
        });
    }

    /** The tree row of the viewed member when it is the viewer or below the viewer, else null. */
    private static JsonObject teamNode(StubServer s, String viewer, String viewed, String parentKey) {
        JsonObject t = s.find("tree", "member_id", viewed);
        for (JsonObject up = t; up != null; up = s.find("tree", "member_id", up.get(parentKey).getAsString())) {
            if (up.get("member_id").getAsString().equals(viewer)) {
                return t;
            }
        }
        return null;
    }

    private static List<JsonObject> children(StubServer s, String id, String parentKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("tree")) {
            if (e.getAsJsonObject().get(parentKey).getAsString().equals(id)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static int teamSize(StubServer s, String id, String parentKey) {
        int n = 0;
        for (JsonObject child : children(s, id, parentKey)) {
            n += 1 + teamSize(s, child.get("member_id").getAsString(), parentKey);
        }
        return n;
    }

    private static String sponsorUser(StubServer s, JsonObject t) {
        JsonObject sponsor = s.memberById(t.get("sponsor_id").getAsString());
        return sponsor == null ? "" : sponsor.get("user_name").getAsString();
    }

    /** A tree member's user and name with the given keys of its tree row. */
    private static JsonObject node(StubServer s, JsonObject t, String... keys) {
        JsonObject m = s.memberById(t.get("member_id").getAsString());
        JsonObject row = copy(t, keys);
        row.add("user", m.get("user_name"));
        row.add("name", m.get("name"));
        return row;
    }

    /**
     * The member's ledger lines {income, title, details, amount, date}: the "incomes" rows, transfers from others
     * (income "Fund Received"), sent transfers to others with their charge (expense "Fund Transfer") and withdraws
     * (expense "Withdraw"; their charges come out of the amount).
     */
    private static List<JsonObject> ledger(StubServer s, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : newestFirst(s.list("incomes"))) {
            if (i.get("member_id").getAsString().equals(id)) {
                out.add(line(true, i.get("title").getAsString(), i.get("details").getAsString(), i.get("amount").getAsDouble(), i));
            }
        }
        for (JsonObject t : newestFirst(s.list("transfers"))) {
            if (own(t)) {
                continue;
            }
            if (t.get("receiver_id").getAsString().equals(id)) {
                out.add(line(true, "Fund Received", "From " + s.memberById(t.get("sender_id").getAsString()).get("user_name").getAsString(),
                        t.get("amount").getAsDouble(), t));
            }
            if (t.get("sender_id").getAsString().equals(id)) {
                out.add(line(false, "Fund Transfer", "", t.get("amount").getAsDouble() + charge(t), t));
            }
        }
        for (JsonObject w : newestFirst(s.list("withdraws"))) {
            if (w.get("member_id").getAsString().equals(id)) {
                out.add(line(false, "Withdraw", "", w.get("amount").getAsDouble(), w));
            }
        }
        return out;
    }

    /** An own transfer moves money between the member's own wallets (earn to C-wallet). */
    private static boolean own(JsonObject t) {
        return t.get("sender_id").getAsString().equals(t.get("receiver_id").getAsString());
    }

    private static JsonObject line(boolean income, String title, String details, double amount, JsonObject from) {
        JsonObject o = copy(from, "date");
        o.addProperty("income", income);
        o.addProperty("title", title);
        o.addProperty("details", details);
        o.addProperty("amount", money(amount));
        return o;
    }

    private static double charge(JsonObject row) {
        return row.has("charge") && !row.get("charge").getAsString().isEmpty() ? row.get("charge").getAsDouble() : 0;
    }

    /** The sums of the member's income (or expense) heads: {report: [{title, amount}]}. */
    private static JsonObject heads(StubServer s, String id, boolean income) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject line : ledger(s, id)) {
            if (line.get("income").getAsBoolean() == income) {
                sums.merge(line.get("title").getAsString(), line.get("amount").getAsDouble(), Double::sum);
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("title", e.getKey());
            row.addProperty("amount", money(e.getValue()));
            rows.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("report", rows);
        return o;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static List<JsonObject> newestFirst(JsonArray rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            o.add(key, from.get(key));
        }
        return o;
    }
}
