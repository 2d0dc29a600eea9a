/*
 * Part of the stub server (see StubServer): the help line's, mails', profile's and notices' endpoints.
 * Mails are one list "mails" of {id, sender_id, receiver_id, receiver_category, subject, message,
 * date, read}: the receiver's inbox and the sender's outbox.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

class MailApi {

    static void register(StubServer s) {
        // the help line: its staff, the asking member left out
        s.route("api/teacher_list.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("helpline")) {
                JsonObject m = s.memberById(e.getAsJsonObject().get("member_id").getAsString());
                if (m.get("id").getAsString().equals(r.f("user_id"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "name", "mobile"}) {
                    row.add(key, m.get(key));
                }
                row.add("who", e.getAsJsonObject().get("who"));
                row.add("image", m.get("image_url"));
                rows.add(row);
            }
            JsonObject o = StubServer.ok();
            o.add("search_result", rows);
            return o;
        });

        s.route("api/mail.php", r -> {
            JsonObject m = login(s, r);
            if (m == null) {
                return StubServer.fail("Wrong user name or password!");
            }
            if (s.memberById(r.f("receiver_id")) == null) {
                return StubServer.fail("Unknown receiver!");
            }
            if (r.f("subject").trim().isEmpty() || r.f("message").trim().isEmpty()) {
                return StubServer.fail("Write a subject and a message!");
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("id", s.nextId("mails"));
            mail.add("sender_id", m.get("id"));
            mail.addProperty("receiver_id", r.f("receiver_id"));
            mail.addProperty("receiver_category", r.f("receiver_category"));
            mail.addProperty("subject", r.f("subject"));
            mail.addProperty("message", r.f("message"));
            mail.addProperty("date", LocalDate.now().toString());
            mail.addProperty("read", false);
            s.list("mails").add(mail);
            return StubServer.ok("Mail sent!");
        });

        s.route("api/inbox.php", r -> box(s, r, "inbox", "receiver_id", "sender_id"));
        s.route("api/outbox.php", r -> box(s, r, "outbox", "sender_id", "receiver_id"));

        s.route("api/mail_details.php", r -> {
            JsonObject m = login(s, r);
            JsonObject mail = s.find("mails", "id", r.f("mail_id"));
            if (m == null || mail == null || !own(mail, m)) {
                return StubServer.fail("No such mail!");
            }
            // the other side of the mail: the sender of a received one, the receiver of a sent one
            boolean received = mail.get("receiver_id").getAsString().equals(m.get("id").getAsString());
            JsonObject o = StubServer.ok();
            o.add("name", s.memberById(mail.get(received ? "sender_id" : "receiver_id").getAsString()).get("name"));
            for (String key : new String[]{"subject", "message", "date"}) {
                o.add(key, mail.get(key));
            }
            return o;
        });

        s.route("api/read.php", r -> {
            JsonObject m = login(s, r);
            JsonObject mail = s.find("mails", "id", r.f("message_id"));
            if (m == null || mail == null || !own(mail, m)) {
                return StubServer.fail("No such mail!");
            }
            if (mail.get("receiver_id").getAsString().equals(m.get("id").getAsString())) {
                mail.addProperty("read", true);
            }
            return StubServer.ok("Read");
        });

        // the member's profile as title/details lines
        s.route("api/myprofile.php", r -> {
            JsonObject m = s.memberById(r.f("user_id"));
            if (m == null) {
                return StubServer.fail("Unknown member!");
            }
            String[][] lines = {{"Name", "name"}, {"User Name", "user_name"}, {"Mobile", "mobile"}, {"Email", "email"},
                    {"Address", "address"}, {"Blood Group", "blood_group"}};
            JsonArray rows = new JsonArray();
            for (String[] line : lines) {
                JsonObject row = new JsonObject();
                row.addProperty("title", line[0]);
                row.add("details", m.get(line[1]));
                rows.add(row);
            }
            JsonObject o = StubServer.ok();
            o.add("profile", rows);
            return o;
        });

        // the notices to all members ("student_id" "0") and to the asking one, newest first
        s.route("api/notice.php", r -> {
            JsonObject m = login(s, r);
            if (m == null) {
                return StubServer.fail("Wrong user name or password!");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("notices")) {
                String to = e.getAsJsonObject().get("student_id").getAsString();
                if (to.equals("0") || to.equals(m.get("id").getAsString())) {
                    rows.add(e);
                }
            }
            return StubServer.pageReply("notices", reversed(rows), r.f("limit"));
        });
    }

    private static JsonObject login(StubServer s, StubServer.Req r) {
        JsonObject m = s.member(r.f("user_name"));
        return m != null && m.get("password").getAsString().equals(r.f("password")) ? m : null;
    }

    private static boolean own(JsonObject mail, JsonObject m) {
        String id = m.get("id").getAsString();
        return mail.get("receiver_id").getAsString().equals(id) || mail.get("sender_id").getAsString().equals(id);
    }

    /** The member's mails where the field "mine" is the member, newest first, named by the other side. */
    private static JsonObject box(StubServer s, StubServer.Req r, String key, String mine, String other) {
        JsonObject m = login(s, r);
        if (m == null) {
            return StubServer.fail("Wrong user name or password!");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("mails")) {
            JsonObject mail = e.getAsJsonObject();
            if (mail.get(mine).getAsString().equals(m.get("id").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("id", mail.get("id"));
                row.add("name", s.memberById(mail.get(other).getAsString()).get("name"));
                row.add("subject", mail.get("subject"));
                row.add("date", mail.get("date"));
                row.addProperty("status", mail.get("read").getAsBoolean() ? "1" : "0");
                rows.add(row);
            }
        }
        return StubServer.pageReply(key, reversed(rows), r.f("limit"));
    }

    private static JsonArray reversed(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.add(rows.get(i));
        }
        return out;
    }
}
