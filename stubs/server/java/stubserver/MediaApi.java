/*
 * Part of the stub server (see StubServer): the endpoints of videos, news, professions, services and games.
 * A member's news are "news" rows (publish 0 until approved); an application to a profession adds the member
 * to that profession's "professionals".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

class MediaApi {

    static void register(StubServer s) {
        // the company's videos, newest first as the data holds them, paged by "offset,count"
        s.route("api/video.php", r -> StubServer.pageReply("report", s.list("videos"), r.f("limit")));

        s.route("api/customer/member_category", r -> {
            JsonObject o = StubServer.ok();
            o.add("categories", s.list("news_categories"));
            return o;
        });

        s.route("api/customer/member_sub_category", r -> {
            JsonObject o = StubServer.ok();
            o.add("sub_categories", rows(s, "news_sub_categories", "category_id", r.f("category_id")));
            return o;
        });

        // a member's news item with its photo; it waits for approval (publish 0)
        s.route("api/customer/member_news_store", r -> {
            if (s.memberById(r.f("member_id")) == null) {
                return StubServer.fail("Unknown member!");
            }
            if (r.f("title").isEmpty() || r.f("description").isEmpty() || !r.files.containsKey("image")) {
                return StubServer.fail("Title, details and a photo are required!");
            }
            if (s.find("news_sub_categories", "id", r.f("member_sub_category_id")) == null) {
                return StubServer.fail("Unknown category!");
            }
            JsonObject news = new JsonObject();
            news.addProperty("id", s.nextId("news"));
            for (String field : Arrays.asList("member_id", "member_category_id", "member_sub_category_id", "member_name",
                    "title", "description", "member_date")) {
                news.addProperty(field, r.f(field));
            }
            news.addProperty("image", "news_" + news.get("id").getAsString() + ".jpg");
            news.addProperty("publish", 0);
            s.list("news").add(news);
            return StubServer.ok("Your news has been submitted for review.");
        });

        // the member's own news, newest first
        s.route("api/customer/member_news_get", r -> {
            JsonArray news = rows(s, "news", "member_id", r.f("member_id"));
            JsonArray newest = new JsonArray();
            for (int i = news.size() - 1; i >= 0; i--) {
                newest.add(news.get(i));
            }
            JsonObject o = StubServer.ok();
            o.add("news", newest);
            return o;
        });

        s.route("api/professions.php", r -> {
            JsonObject o = StubServer.ok();
            o.add("professions", s.list("professions"));
            return o;
        });

        s.route("api/professional_list.php", r -> {
            JsonObject o = StubServer.ok();
            o.add("report", rows(s, "professionals", "profession", r.f("profession")));
            return o;
        });

        // an application: the member is listed under that profession
        s.route("api/profession_submit.php", r -> {
            JsonObject member = s.memberById(r.f("user_id"));
            if (member == null || s.find("professions", "title", r.f("profession")) == null) {
                return StubServer.fail("Unknown member or profession!");
            }
            if (!Arrays.asList("1", "3", "6", "9", "12").contains(r.f("term")) || r.f("note").isEmpty()) {
                return StubServer.fail("Choose a term and write a note!");
            }
            for (JsonElement e : rows(s, "professionals", "profession", r.f("profession"))) {
                if (e.getAsJsonObject().get("member_id").getAsString().equals(r.f("user_id"))) {
                    return StubServer.fail("You have already applied to this profession!");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("member_id", r.f("user_id"));
            row.addProperty("profession", r.f("profession"));
            row.addProperty("name", member.get("name").getAsString());
            row.addProperty("note", r.f("note"));
            row.addProperty("term", r.f("term"));
            row.addProperty("geo", r.f("geo"));
            row.add("image", member.get("image_url"));
            row.add("mobile", member.get("mobile"));
            s.list("professionals").add(row);
            return StubServer.ok("Application submitted.");
        });

        s.route("api/services.php", r -> {
            if (s.memberById(r.f("user_id")) == null) {
                return StubServer.fail("Unknown member!");
            }
            JsonObject o = StubServer.ok();
            o.add("services", s.list("services"));
            return o;
        });

        s.route("api/game_list.php", r -> {
            JsonArray questions = rows(s, "game_questions", "game_id", r.f("game_id"));
            if (questions.size() == 0) {
                return StubServer.fail("No questions for this game!");
            }
            JsonObject o = StubServer.ok();
            o.add("questions", questions);
            return o;
        });
    }

    /** The rows of a list whose field equals value. */
    private static JsonArray rows(StubServer s, String listName, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(listName)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                out.add(e);
            }
        }
        return out;
    }
}
