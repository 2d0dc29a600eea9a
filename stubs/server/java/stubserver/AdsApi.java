/*
 * Part of the stub server (see StubServer): the ads endpoints. A member's done ads and earnings
 * are kept in "ad_wallets" ({member_id, earned, done: [ad ids]}).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AdsApi {

    static void register(StubServer s) {
        // the ads this member has not done yet
        s.route("api/adslist2.php", r -> {
            if (s.memberById(r.f("user_id")) == null) {
                return StubServer.fail("Unknown member!");
            }
            JsonArray ads = openAds(s, r.f("user_id"));
            if (ads.size() == 0) {
                return StubServer.fail("No work left for today.");
            }
            JsonObject o = StubServer.ok();
            o.add("report", ads);
            return o;
        });

        // a viewed ad: its bonus is credited to the member and it leaves the member's list
        s.route("api/worksubmit.php", r -> {
            JsonObject ad = s.find("ads", "id", r.f("work_id"));
            if (s.memberById(r.f("user_id")) == null || ad == null) {
                return StubServer.fail("Unknown member or work!");
            }
            JsonObject wallet = wallet(s, r.f("user_id"));
            if (wallet.getAsJsonArray("done").contains(ad.get("id"))) {
                return StubServer.fail("You have already done this work!");
            }
            wallet.getAsJsonArray("done").add(ad.get("id"));
            wallet.addProperty("earned", wallet.get("earned").getAsDouble() + ad.get("Bonus").getAsDouble());
            JsonObject o = StubServer.ok("Submitted");
            o.add("report", openAds(s, r.f("user_id")));
            return o;
        });
    }

    static JsonArray openAds(StubServer s, String memberId) {
        JsonObject wallet = s.find("ad_wallets", "member_id", memberId);
        JsonArray done = wallet == null ? new JsonArray() : wallet.getAsJsonArray("done");
        JsonArray ads = new JsonArray();
        for (JsonElement e : s.list("ads")) {
            if (!done.contains(e.getAsJsonObject().get("id"))) {
                ads.add(e);
            }
        }
        return ads;
    }

    private static JsonObject wallet(StubServer s, String memberId) {
        JsonObject wallet = s.find("ad_wallets", "member_id", memberId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("member_id", memberId);
            wallet.addProperty("earned", 0);
            wallet.add("done", new JsonArray());
            s.list("ad_wallets").add(wallet);
        }
        return wallet;
    }
}
