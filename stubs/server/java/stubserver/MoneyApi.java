/*
 * Part of the stub server (see StubServer): the money endpoints: withdraw, transfers, payment settings, withdraw accept, C-wallet.
 * Balances are "money_accounts" rows (member_id, earn, cwallet); the rules are "money_rules" and "transfer_methods";
 * every accepted withdraw or transfer is stored in "withdraws" / "transfers", in the shape of reports.json's rows
 * (amounts as text, "charge" the charge's amount), which the reports read.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Random;

class MoneyApi {

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        // ----- withdraw (form 03) -----
        s.route("api/withdraw_info.php", r -> {
            JsonObject m = s.memberById(r.f("member_id"));
            if (m == null) {
                return StubServer.fail("Unknown member!");
            }
            JsonObject rule = rule(s, "withdraw");
            JsonObject o = StubServer.ok();
            o.addProperty("otp", otp(rule, m));
            o.addProperty("balance", fmt(account(s, m).get("earn").getAsDouble()));
            o.add("permission", rule.get("permission"));
            o.add("image", rule.get("image"));
            o.add("title", rule.get("title"));
            o.add("minimum", rule.get("minimum"));
            o.addProperty("charge", rule.get("charge").getAsString());
            return o;
        });

        s.route("api/otp_code.php", r -> {
            JsonObject m = s.memberById(r.f("user_id"));
            if (m == null) {
                return StubServer.fail("Unknown member!");
            }
            int code = 1000 + RANDOM.nextInt(9000);
            m.addProperty("otp_code", code);
            JsonObject o = StubServer.ok("A code was sent to " + m.get("mobile").getAsString());
            o.addProperty("otp", code);
            return o;
        });

        // form-encoded, or multipart with the NID/face photo as the "image" file part
        s.route("api/agent_withdraw.php", r -> {
            JsonObject m = login(s, r);
            JsonObject rule = rule(s, "withdraw");
            JsonObject agent = s.memberById(r.f("agent"));
            JsonObject method = s.find("payment_methods", "ID", r.f("payment_id"));
            double amount = number(r.f("amount"));
            if (m == null) {
                return StubServer.fail("Wrong user name or password!");
            } else if (rule.get("permission").getAsInt() == 1) {
                return StubServer.fail("Withdraw inactive by Admin!");
            } else if (agent == null || !agent.get("category_type").getAsString().equals("2") || agent == m) {
                return StubServer.fail("Select an agent!");
            } else if (method == null) {
                return StubServer.fail("Select a payment method!");
            } else if (rule.get("image").getAsInt() == 1 && !r.files.containsKey("image")) {
                return StubServer.fail("Your photo is required!");
            }
            String refused = take(s, m, "earn", amount, amount, rule.get("minimum").getAsDouble());
            if (refused != null) {
                return StubServer.fail(refused);
            }
            // the charges (percents) come out of the amount, as the form's "Net Withdrawable" shows
            double afterWithdraw = amount - amount * number(r.f("withdraw_charge")) / 100;
            double net = afterWithdraw - afterWithdraw * number(r.f("payment_charge")) / 100;
            JsonObject row = new JsonObject();
            String id = s.nextId("withdraws");
            row.addProperty("id", id);
            row.add("member_id", m.get("id"));
            row.add("agent_id", agent.get("id"));
            row.add("method", method.get("Method"));
            JsonObject acc = paymentAccount(s, m.get("id").getAsString(), r.f("payment_id"));
            row.addProperty("account", acc == null ? "" : acc.get("account_number").getAsString());
            row.addProperty("amount", fmt(amount));
            row.addProperty("charge", fmt(amount - net));
            row.addProperty("status", "Pending");
            row.addProperty("date", now());
            row.addProperty("geo", r.f("geo"));
            row.addProperty("image", r.files.containsKey("image") ? "uploads/withdraw/" + id + ".jpg" : "");
            s.list("withdraws").add(row);
            return StubServer.ok("Withdraw of " + fmt(amount) + " sent to " + agent.get("name").getAsString());
        });

        // ----- Own Transfer (form 30) and Agent Fund Transfer (form 41): earn -> C-wallet -----
        s.route("api/own_fund_transfer_info.php", r -> ownInfo(s, r, "own"));
        s.route("api/own_fund_transfer_info2.php", r -> ownInfo(s, r, "agent_own"));
        s.route("api/own_fund_transfer.php", r -> ownTransfer(s, r, "own", ""));
        s.route("api/own_fund_transfer3.php", r -> {
            if (!r.f("send_type").equals("0") && !r.f("send_type").equals("1")) {
                return StubServer.fail("Choose registration or purchase point!");
            }
            return ownTransfer(s, r, "agent_own", r.f("send_type"));
        });

        // ----- Transfer Wallet (form 04) -----
        s.route("api/fund_transfer_method.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("transfer_methods")) {
                JsonObject row = new JsonObject();
                row.add("ID", e.getAsJsonObject().get("ID"));
                row.add("Name", e.getAsJsonObject().get("Name"));
                rows.add(row);
            }
            JsonObject o = StubServer.ok();
            o.add("methods", rows);
            return o;
        });

        s.route("api/fund_transfer_info.php", r -> {
            JsonObject m = s.memberById(r.f("member_id"));
            JsonObject method = s.find("transfer_methods", "ID", r.f("type"));
            if (m == null || method == null) {
                return StubServer.fail("Unknown member or wallet!");
            }
            JsonObject o = StubServer.ok();
            o.addProperty("balance", fmt(account(s, m).get(method.get("wallet").getAsString()).getAsDouble()));
            o.add("minimum", method.get("minimum"));
            o.add("charge", method.get("charge"));
            o.add("permission", method.get("permission"));
            return o;
        });

        // the members (not the sender) whose id or user name is the text, or whose name holds it
        s.route("api/fund_transfer_info1.php", r -> {
            String text = r.f("receiver").trim().toLowerCase();
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("members")) {
                JsonObject m = e.getAsJsonObject();
                if (!text.isEmpty() && !m.get("id").getAsString().equals(r.f("member_id"))
                        && (m.get("id").getAsString().equals(text) || m.get("user_name").getAsString().equalsIgnoreCase(text)
                        || m.get("name").getAsString().toLowerCase().contains(text))) {
                    JsonObject row = new JsonObject();
                    row.add("id", m.get("id"));
                    row.add("name", m.get("name"));
                    row.add("image", m.get("image_url"));
                    row.add("user", m.get("user_name"));
                    row.add("mobile", m.get("mobile"));
                    rows.add(row);
                }
            }
            JsonObject o = StubServer.ok();
            o.add("receivers", rows);
            return o;
        });

        s.route("api/fund_transfer.php", r -> {
            JsonObject method = s.find("transfer_methods", "ID", r.f("type"));
            if (method == null) {
                return StubServer.fail("Select a wallet!");
            }
            return transfer(s, r, "fund", method.get("wallet").getAsString(), method.get("charge").getAsDouble(),
                    method.get("minimum").getAsDouble(), method.get("permission").getAsInt() == 1, r.f("type"), r.f("commend"));
        });

        // ----- C-wallet to a member (CwalletActivity); here permission 1 means allowed -----
        s.route("api/cwallet_transfer_info.php", r -> {
            JsonObject m = s.memberById(r.f("member_id"));
            if (m == null) {
                return StubServer.fail("Unknown member!");
            }
            JsonObject rule = rule(s, "cwallet");
            JsonObject o = StubServer.ok();
            o.addProperty("otp", otp(rule, m));
            o.addProperty("balance", fmt(account(s, m).get("cwallet").getAsDouble()));
            o.add("permission", rule.get("permission"));
            o.add("minimum", rule.get("minimum"));
            o.add("charge", rule.get("charge"));
            return o;
        });

        s.route("api/cwallet_transfer.php", r -> {
            JsonObject rule = rule(s, "cwallet");
            return transfer(s, r, "cwallet", "cwallet", rule.get("charge").getAsDouble(), rule.get("minimum").getAsDouble(),
                    rule.get("permission").getAsInt() != 1, "", "");
        });

        // ----- Payment Settings (form 02); the list itself is online_payment.php (ShopApi) -----
        s.route("api/online_payment_submit.php", r -> {
            JsonObject m = login(s, r);
            if (m == null) {
                return StubServer.fail("Wrong user name or password!");
            } else if (s.find("payment_methods", "ID", r.f("id")) == null) {
                return StubServer.fail("Unknown payment method!");
            }
            JsonObject acc = paymentAccount(s, m.get("id").getAsString(), r.f("id"));
            if (acc == null) {
                acc = new JsonObject();
                acc.add("member_id", m.get("id"));
                acc.addProperty("method_id", r.f("id"));
                s.list("payment_accounts").add(acc);
            }
            for (String key : new String[]{"account_name", "bank", "account_number"}) {
                acc.addProperty(key, r.f(key));
            }
            return StubServer.ok("Payment account saved");
        });

        // ----- Withdraw Accept (report 33) and Accepted Withdraw (report 36): the agent's side -----
        s.route("api/agent_withdraw_accept.php", r -> StubServer.pageReply("agent_result", agentWithdraws(s, r, true), r.f("limit")));
        s.route("api/agent_withdraw_accepts.php", r -> StubServer.pageReply("agent_result", agentWithdraws(s, r, false), r.f("limit")));

        // condition "1" accepts, "2" cancels (the amount goes back to the member)
        s.route("api/agent_withdraw_accept2.php", r -> {
            JsonObject w = s.find("withdraws", "id", r.f("id"));
            if (w == null || !w.get("agent_id").getAsString().equals(r.f("user_id")) || !w.get("status").getAsString().equals("Pending")) {
                return StubServer.fail("No such withdraw request!");
            }
            if (r.f("condition").equals("1")) {
                w.addProperty("status", "Accepted");
                return StubServer.ok("Withdraw accepted");
            }
            JsonObject acc = account(s, s.memberById(w.get("member_id").getAsString()));
            acc.addProperty("earn", acc.get("earn").getAsDouble() + w.get("amount").getAsDouble());
            w.addProperty("status", "Cancelled");
            return StubServer.ok("Withdraw cancelled");
        });
    }

    private static JsonObject ownInfo(StubServer s, StubServer.Req r, String kind) {
        JsonObject m = s.memberById(r.f("user_id"));
        if (m == null || kind.equals("agent_own") && !m.get("category_type").getAsString().equals("2")) {
            return StubServer.fail("Not allowed!");
        }
        JsonObject rule = rule(s, kind);
        JsonObject o = StubServer.ok();
        o.add("title", rule.get("title"));
        o.addProperty("balance", fmt(account(s, m).get("earn").getAsDouble()));
        o.add("minimum", rule.get("minimum"));
        return o;
    }

    private static JsonObject ownTransfer(StubServer s, StubServer.Req r, String kind, String sendType) {
        JsonObject m = login(s, r);
        if (m == null) {
            return StubServer.fail("Wrong user name or password!");
        } else if (kind.equals("agent_own") && !m.get("category_type").getAsString().equals("2")) {
            return StubServer.fail("Not allowed!");
        }
        double amount = number(r.f("amount"));
        String refused = take(s, m, "earn", amount, amount, rule(s, kind).get("minimum").getAsDouble());
        if (refused != null) {
            return StubServer.fail(refused);
        }
        JsonObject acc = account(s, m);
        acc.addProperty("cwallet", acc.get("cwallet").getAsDouble() + amount);
        store(s, kind, m, m, amount, 0, sendType, "", "");
        return StubServer.ok(fmt(amount) + " moved to your C-wallet");
    }

    /** A member-to-member transfer out of the sender's wallet; the sender also pays the charge (percent). */
    private static JsonObject transfer(StubServer s, StubServer.Req r, String kind, String wallet, double charge,
                                       double minimum, boolean stopped, String method, String comment) {
        JsonObject m = login(s, r);
        JsonObject receiver = s.memberById(r.f("receiver_id"));
        double amount = number(r.f("amount"));
        if (m == null) {
            return StubServer.fail("Wrong user name or password!");
        } else if (stopped) {
            return StubServer.fail("Transfer inactive by Admin!");
        } else if (receiver == null || receiver == m) {
            return StubServer.fail("Select the receiver!");
        }
        String refused = take(s, m, wallet, amount, amount + amount * charge / 100, minimum);
        if (refused != null) {
            return StubServer.fail(refused);
        }
        JsonObject acc = account(s, receiver);
        acc.addProperty(wallet, acc.get(wallet).getAsDouble() + amount);
        store(s, kind, m, receiver, amount, charge, method, comment, r.f("geo"));
        return StubServer.ok(fmt(amount) + " sent to " + receiver.get("name").getAsString());
    }

    /** Takes cost out of the member's wallet, or says why not. */
    private static String take(StubServer s, JsonObject m, String wallet, double amount, double cost, double minimum) {
        JsonObject acc = account(s, m);
        if (amount < minimum) {
            return "Minimum amount is " + fmt(minimum);
        } else if (cost > acc.get(wallet).getAsDouble()) {
            return "Not enough balance!";
        }
        acc.addProperty(wallet, acc.get(wallet).getAsDouble() - cost);
        return null;
    }

    private static void store(StubServer s, String kind, JsonObject from, JsonObject to, double amount, double charge,
                              String method, String comment, String geo) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("transfers"));
        row.addProperty("wallet", kind);
        row.add("sender_id", from.get("id"));
        row.add("receiver_id", to.get("id"));
        row.addProperty("amount", fmt(amount));
        row.addProperty("charge", fmt(amount * charge / 100));
        row.addProperty("method", method);
        row.addProperty("comment", comment);
        row.addProperty("date", now());
        row.addProperty("geo", geo);
        s.list("transfers").add(row);
    }

    /** The agent's withdraw requests: pending ones, or the answered ones; search by payment id or member name. */
    private static JsonArray agentWithdraws(StubServer s, StubServer.Req r, boolean pending) {
        String search = r.f("search").trim().toLowerCase();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("withdraws")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject m = s.memberById(w.get("member_id").getAsString());
            if (w.get("agent_id").getAsString().equals(r.f("user_id")) && w.get("status").getAsString().equals("Pending") == pending
                    && (search.isEmpty() || search.equals(paymentId(s, w))
                    || m.get("name").getAsString().toLowerCase().contains(search) || m.get("user_name").getAsString().equals(search))) {
                JsonObject row = new JsonObject();
                row.add("id", w.get("id"));
                row.add("name", m.get("name"));
                row.add("time", w.get("date"));
                row.add("method", w.get("method"));
                row.addProperty("withdraw", fmt(w.get("amount").getAsDouble()));
                row.add("account", w.get("account"));
                row.add("status", w.get("status"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The ID of the payment method a withdraw row names. */
    private static String paymentId(StubServer s, JsonObject w) {
        JsonObject method = s.find("payment_methods", "Method", w.get("method").getAsString());
        return method == null ? "" : method.get("ID").getAsString();
    }

    private static JsonObject login(StubServer s, StubServer.Req r) {
        JsonObject m = s.member(r.f("user_name"));
        return m != null && m.get("password").getAsString().equals(r.f("password")) ? m : null;
    }

    private static JsonObject rule(StubServer s, String name) {
        return s.data.getAsJsonObject("money_rules").getAsJsonObject(name);
    }

    /** OTP is asked when the rule asks for it or the member's login does. */
    private static int otp(JsonObject rule, JsonObject m) {
        return Math.max(rule.get("otp").getAsInt(), m.get("otp").getAsInt());
    }

    /** The member's balances, a zero row when it has none yet. */
    private static JsonObject account(StubServer s, JsonObject m) {
        JsonObject acc = s.find("money_accounts", "member_id", m.get("id").getAsString());
        if (acc == null) {
            acc = new JsonObject();
            acc.add("member_id", m.get("id"));
            acc.addProperty("earn", 0);
            acc.addProperty("cwallet", 0);
            s.list("money_accounts").add(acc);
        }
        return acc;
    }

    private static JsonObject paymentAccount(StubServer s, String memberId, String methodId) {
        for (JsonElement e : s.list("payment_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("member_id").getAsString().equals(memberId) && a.get("method_id").getAsString().equals(methodId)) {
                return a;
            }
        }
        return null;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String fmt(double d) {
        return BigDecimal.valueOf(d).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
