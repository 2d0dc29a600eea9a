/*
 * Part of the stub server (see StubServer): the mobile recharge, package and mobile banking endpoints.
 * Data (topup.json): topup_accounts (wallet, limit, permission per member), topup_limits (minimum and
 * maximum per category: "1" recharge, "3" mobile banking), topup_rates (rate and commission percent per
 * country/operator; operator "" is the country's rate for any operator), topup_packages (per operator).
 * Sent requests are stored in topup_requests (amount, mobile, status, date, as the top-up report rows).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class TopupApi {

    static void register(StubServer s) {
        s.route("api/load_permission.php", r -> info(s, r.f("user_id"), r.f("category").isEmpty() ? "1" : r.f("category")));
        s.route("api/load_permission2.php", r -> info(s, r.f("user_id"), r.f("category")));

        s.route("api/load_rate.php", r -> {
            JsonObject rate = rate(s, r.f("country"), r.f("operator"));
            if (rate == null) {
                return StubServer.fail("No rate for this country and operator!");
            }
            JsonObject o = StubServer.ok();
            o.add("rate", rate.get("rate"));
            o.addProperty("commission", commission(rate, Double.parseDouble(r.f("amount"))));
            return o;
        });

        s.route("api/load_request.php", r -> request(s, r, "1", -1));
        s.route("api/load_request2.php", r -> request(s, r, "3", 1));

        s.route("api/load_package.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("topup_packages")) {
                if (e.getAsJsonObject().get("operator").getAsString().equals(r.f("operator"))) {
                    rows.add(e);
                }
            }
            if (rows.size() == 0) {
                return StubServer.fail("No package for this operator!");
            }
            JsonObject o = StubServer.ok();
            o.add("report", rows);
            return o;
        });
    }

    private static JsonObject info(StubServer s, String memberId, String category) {
        JsonObject account = s.find("topup_accounts", "member_id", memberId);
        JsonObject limits = s.find("topup_limits", "category", category);
        if (account == null || limits == null) {
            return StubServer.fail("No recharge account!");
        }
        JsonObject o = StubServer.ok();
        o.add("wallet", account.get("wallet"));
        o.add("limit", account.get("limit"));
        o.add("minimum", limits.get("minimum"));
        o.add("maximum", limits.get("maximum"));
        o.add("permission", account.get("permission"));
        return o;
    }

    private static JsonObject rate(StubServer s, String country, String operator) {
        JsonObject any = null;
        for (JsonElement e : s.list("topup_rates")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("country").getAsString().equals(country)) {
                if (row.get("operator").getAsString().equals(operator)) {
                    return row;
                }
                if (row.get("operator").getAsString().isEmpty()) {
                    any = row;
                }
            }
        }
        return any;
    }

    private static double commission(JsonObject rate, double amount) {
        return round(amount / rate.get("rate").getAsDouble() * rate.get("commission").getAsDouble() / 100);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A recharge (commission sign -1: earned) or a mobile-banking send (sign 1: charged). */
    private static JsonObject request(StubServer s, StubServer.Req r, String category, int sign) {
        JsonObject m = s.memberById(r.f("user_id"));
        JsonObject account = s.find("topup_accounts", "member_id", r.f("user_id"));
        JsonObject limits = s.find("topup_limits", "category", category);
        JsonObject rate = rate(s, r.f("country"), r.f("operator"));
        if (m == null || account == null || !m.get("password").getAsString().equals(r.f("password"))) {
            return StubServer.fail("Wrong password!");
        }
        if (account.get("permission").getAsInt() != 0) {
            return StubServer.fail("You have not permission to recharge!");
        }
        if (r.f("number").isEmpty() || rate == null) {
            return StubServer.fail("Invalid number or operator!");
        }
        double amount = Double.parseDouble(r.f("amount"));
        if (amount < limits.get("minimum").getAsDouble() || amount > limits.get("maximum").getAsDouble()) {
            return StubServer.fail("Amount must be " + limits.get("minimum") + " to " + limits.get("maximum") + "!");
        }
        double cost = round(amount / rate.get("rate").getAsDouble() + sign * commission(rate, amount));
        double wallet = account.get("wallet").getAsDouble();
        if (cost > wallet) {
            return StubServer.fail("You have not enough balance!");
        }
        account.addProperty("wallet", round(wallet - cost));
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("topup_requests"));
        row.addProperty("member_id", r.f("user_id"));
        for (String key : new String[]{"name", "amount", "type", "operator", "account", "country"}) {
            row.addProperty(key, r.f(key));
        }
        row.addProperty("mobile", r.f("number"));
        row.addProperty("cost", cost);
        row.addProperty("status", "0");
        row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        s.list("topup_requests").add(row);
        return StubServer.ok((sign < 0 ? "Recharge of " : "Send of ") + r.f("amount") + " to " + r.f("number") + " is requested.");
    }
}
