/*
 * Part of the stub server (see StubServer): the shop's and the pharmacy's endpoints. Products,
 * categories and slides carry a "type" ("0" shop, "1" pharmacy); an order is a voucher (its
 * unique_id) with one item per cart_insert.php call, read back by the voucher and agent lists.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class ShopApi {

    /** Voucher status: "0" placed, "1" accepted by the agent, "2" delivered. */
    private static final String[] STATUS_TEXT = {"Pending", "Accepted", "Delivered"};

    static void register(StubServer s) {
        s.route("api/slide.php", r -> reply("slides", ofType(s, "slides", r.f("type"), "id", "image")));
        s.route("api/home_page.php", r -> reply("products", productRows(s, r.f("type"), null, "title")));
        s.route("api/home_page_category.php", r -> reply("categories", ofType(s, "shop_categories", r.f("type"), "category", "image")));

        // each category of the type with its products
        s.route("api/category_wise_product.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : ofType(s, "shop_categories", r.f("type"), "category")) {
                JsonObject c = e.getAsJsonObject();
                c.add("products", productRows(s, r.f("type"), c.get("category").getAsString(), "name"));
                rows.add(c);
            }
            return reply("categories", rows);
        });

        s.route("api/category_wise_prodict.php", r ->
                StubServer.pageReply("products", productRows(s, r.f("type"), r.f("category"), "title"), r.f("limit")));

        s.route("api/search_product.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : productRows(s, r.f("type"), null, "title")) {
                if (e.getAsJsonObject().get("title").getAsString().toLowerCase().contains(r.f("search").toLowerCase())) {
                    rows.add(e);
                }
            }
            return rows.size() == 0 ? StubServer.fail("No product found!") : reply("products", rows);
        });

        s.route("api/product_details.php", r -> {
            JsonObject p = s.find("products", "id", r.f("product_id"));
            if (p == null || !p.get("type").getAsString().equals(r.f("type"))) {
                return StubServer.fail("No such product!");
            }
            JsonObject o = StubServer.ok();
            for (String key : new String[]{"id", "title", "image", "pro_price", "price", "point", "adjust_point", "details", "stock"}) {
                o.add(key, p.get(key));
            }
            return o;
        });

        // a guest customer: stored as a member (user name = mobile) with the password given
        s.route("api/cart_submit.php", r -> {
            if (r.f("name").isEmpty() || r.f("mobile").isEmpty() || r.f("address").isEmpty() || r.f("password").isEmpty()) {
                return StubServer.fail("Name, Mobile Number , Address & Password are required!");
            }
            JsonObject m = s.find("members", "mobile", r.f("mobile"));
            if (m != null && !m.get("password").getAsString().equals(r.f("password"))) {
                return StubServer.fail("This mobile number is registered with another password!");
            }
            if (m == null) {
                m = new JsonObject();
                m.addProperty("id", s.nextId("members"));
                m.addProperty("user_name", r.f("mobile"));
                m.addProperty("password", r.f("password"));
                m.addProperty("name", r.f("name"));
                m.addProperty("mobile", r.f("mobile"));
                m.addProperty("address", r.f("address"));
                m.addProperty("refer", r.f("refer"));
                m.addProperty("category_type", "1");
                m.addProperty("institute_name", s.data.getAsJsonObject("settings").get("company_name").getAsString());
                m.addProperty("image_url", "");
                m.addProperty("email", "");
                m.addProperty("otp", 0);
                m.addProperty("blocked", "0");
                s.list("members").add(m);
            }
            JsonObject o = StubServer.ok("Customer saved");
            o.add("userid", m.get("id"));
            return o;
        });

        // one cart row; the rows of one unique_id make one voucher; more than the stock is refused
        s.route("api/cart_insert.php", r -> {
            JsonObject p = s.find("products", "id", r.f("product_id"));
            if (r.f("unique_id").isEmpty() || p == null) {
                return StubServer.fail("No such product!");
            }
            if (Integer.parseInt(r.f("quantity")) > p.get("stock").getAsInt()) {
                return StubServer.fail("Not enough stock!");
            }
            JsonObject v = s.find("vouchers", "voucher", r.f("unique_id"));
            if (v == null) {
                JsonObject m = s.memberById(r.f("user_id"));
                boolean named = !r.f("name").isEmpty() && !r.f("name").equals("0");
                v = new JsonObject();
                v.addProperty("voucher", r.f("unique_id"));
                v.add("type", p.get("type"));
                v.addProperty("user_id", m == null ? "0" : r.f("user_id"));
                v.addProperty("agent", r.f("agent"));
                v.addProperty("name", named || m == null ? r.f("name") : m.get("name").getAsString());
                v.addProperty("mobile", named || m == null ? r.f("mobile") : m.get("mobile").getAsString());
                v.addProperty("address", named || m == null ? r.f("address") : m.get("address").getAsString());
                v.addProperty("payment_method", r.f("payment_method"));
                v.addProperty("trans_id", r.f("trans_id"));
                v.addProperty("date", LocalDate.now().toString());
                v.addProperty("status", "0");
                v.add("items", new JsonArray());
                s.list("vouchers").add(v);
            }
            JsonObject item = new JsonObject();
            item.add("product_id", p.get("id"));
            item.add("name", p.get("title"));
            item.addProperty("qnt", r.f("quantity"));
            item.addProperty("amount", r.f("money"));
            item.add("point", p.get("point"));
            v.getAsJsonArray("items").add(item);
            return StubServer.ok("Order placed");
        });

        // the member's vouchers (of a month, when one is given), newest first, with the totals
        s.route("api/purchase_list.php", r -> {
            JsonArray rows = new JsonArray();
            long sale = 0;
            long pv = 0;
            for (JsonObject v : vouchers(s)) {
                if (!v.get("user_id").getAsString().equals(r.f("user_id")) || !inMonth(v, r.f("month"), r.f("year"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("serial", String.valueOf(rows.size() + 1));
                row.add("voucher", v.get("voucher"));
                row.addProperty("unit", String.valueOf(sum(v, null)));
                row.addProperty("amount", String.valueOf(sum(v, "amount")));
                row.add("date", v.get("date"));
                row.add("status", v.get("status"));
                rows.add(row);
                sale += sum(v, "amount");
                pv += sum(v, "point");
            }
            JsonObject o = StubServer.pageReply("report", rows, r.f("limit"));
            if (rows.size() == 0) {
                // a month without vouchers: no rows and zero totals, not the end of a list
                o = StubServer.ok();
                o.add("report", rows);
            }
            o.addProperty("total_sale", String.valueOf(sale));
            o.addProperty("total_pv", String.valueOf(pv));
            return o;
        });

        // the invoice: its customer or agent may read it; without user_id (a guest) by voucher alone
        s.route("api/voucher_report.php", r -> {
            JsonObject v = s.find("vouchers", "voucher", r.f("voucher"));
            String user = r.f("user_id");
            if (v == null || !(user.isEmpty() || user.equals(v.get("user_id").getAsString()) || user.equals(v.get("agent").getAsString()))) {
                return StubServer.fail("No such voucher!");
            }
            JsonObject settings = s.data.getAsJsonObject("settings");
            JsonObject o = StubServer.ok();
            o.add("status", v.get("status"));
            o.add("company", settings.get("company_name"));
            o.add("address", settings.get("company_address"));
            o.add("phone", settings.get("company_phone"));
            o.add("name", v.get("name"));
            o.add("dates", v.get("date"));
            o.addProperty("notes", "Payment: " + v.get("payment_method").getAsString() + " " + v.get("trans_id").getAsString());
            JsonArray report = new JsonArray();
            for (JsonElement e : v.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("serial", String.valueOf(report.size() + 1));
                report.add(item);
            }
            o.add("report", report);
            return o;
        });

        // the agent's orders: to accept (status "0"), to deliver ("1"), all of them (the report)
        s.route("api/product_accept.php", r -> agentList(s, r, "0"));
        s.route("api/product_delivered.php", r -> agentList(s, r, "1"));
        s.route("api/agent_product_status.php", r -> agentList(s, r, null));

        // signal "3": the agent accepts a placed order; "4": an accepted one is delivered
        s.route("api/agent_product_action.php", r -> {
            JsonObject v = s.find("vouchers", "voucher", r.f("voucher"));
            String from = r.f("signal").equals("3") ? "0" : r.f("signal").equals("4") ? "1" : null;
            if (v == null || from == null || !v.get("agent").getAsString().equals(r.f("user_id"))
                    || !v.get("status").getAsString().equals(from)) {
                return StubServer.fail("This order can't be changed!");
            }
            v.addProperty("status", from.equals("0") ? "1" : "2");
            return StubServer.ok(from.equals("0") ? "Order accepted" : "Order delivered");
        });

        s.route("api/agent_list.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("members")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("category_type").getAsString().equals("2")) {
                    JsonObject row = new JsonObject();
                    row.add("id", m.get("id"));
                    row.add("name", m.get("name"));
                    row.add("place", m.get("address"));
                    row.add("image", m.get("image_url"));
                    rows.add(row);
                }
            }
            return reply("agent_list", rows);
        });

        // the company's payment methods, each with the member's own account for it (if saved)
        s.route("api/online_payment.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("payment_methods")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonObject account = null;
                for (JsonElement a : s.list("payment_accounts")) {
                    JsonObject ao = a.getAsJsonObject();
                    if (ao.get("member_id").getAsString().equals(r.f("member_id"))
                            && ao.get("method_id").getAsString().equals(row.get("ID").getAsString())) {
                        account = ao;
                    }
                }
                for (String key : new String[]{"account_name", "bank", "account_number"}) {
                    row.addProperty(key, account == null ? "" : account.get(key).getAsString());
                }
                rows.add(row);
            }
            return reply("payments", rows);
        });
    }

    private static JsonObject reply(String key, JsonArray rows) {
        JsonObject o = StubServer.ok();
        o.add(key, rows);
        return o;
    }

    /** The rows of a list of that type, with only the keys given. */
    private static JsonArray ofType(StubServer s, String list, String type, String... keys) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list(list)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("type").getAsString().equals(type)) {
                JsonObject out = new JsonObject();
                for (String key : keys) {
                    out.add(key, row.get(key));
                }
                rows.add(out);
            }
        }
        return rows;
    }

    /** Products of the type (and category) as list rows: id, the title under titleKey, the sale price, image, point. */
    private static JsonArray productRows(StubServer s, String type, String category, String titleKey) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("type").getAsString().equals(type) && (category == null || p.get("category").getAsString().equals(category))) {
                JsonObject row = new JsonObject();
                row.add("id", p.get("id"));
                row.add(titleKey, p.get("title"));
                row.add("price", p.get("pro_price"));
                row.add("image", p.get("image"));
                row.add("point", p.get("point"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** Vouchers, newest first. */
    private static List<JsonObject> vouchers(StubServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("vouchers")) {
            out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    /** Quantity times the item's field, summed (the quantity alone when field is null). */
    private static long sum(JsonObject v, String field) {
        long total = 0;
        for (JsonElement e : v.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            long qnt = Long.parseLong(item.get("qnt").getAsString());
            total += field == null ? qnt : qnt * Long.parseLong(item.get(field).getAsString());
        }
        return total;
    }

    /** month "MMM" and year "yyyy" as the app sends them; empty: every month. */
    private static boolean inMonth(JsonObject v, String month, String year) {
        if (month.isEmpty() || year.isEmpty()) {
            return true;
        }
        LocalDate d = LocalDate.parse(v.get("date").getAsString());
        String m = new SimpleDateFormat("MMM", Locale.UK).format(Date.valueOf(d));
        return m.equalsIgnoreCase(month) && String.valueOf(d.getYear()).equals(year);
    }

    private static JsonObject agentList(StubServer s, StubServer.Req r, String status) {
        JsonArray rows = new JsonArray();
        String search = r.f("search").toLowerCase();
        for (JsonObject v : vouchers(s)) {
            if (!v.get("agent").getAsString().equals(r.f("user_id")) || (status != null && !v.get("status").getAsString().equals(status))
                    || !(v.get("voucher").getAsString() + " " + v.get("name").getAsString() + " " + v.get("mobile").getAsString()).toLowerCase().contains(search)) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"voucher", "name", "mobile", "address", "date"}) {
                row.add(key, v.get(key));
            }
            row.addProperty("amount", String.valueOf(sum(v, "amount")));
            row.addProperty("status", STATUS_TEXT[Integer.parseInt(v.get("status").getAsString())]);
            rows.add(row);
        }
        return StubServer.pageReply("agent_result", rows, r.f("limit"));
    }
}
