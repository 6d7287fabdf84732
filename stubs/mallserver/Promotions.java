// Stands in for the mall server's promotions: flash-sale slots, today's specials, the hot-sale and
// new-product lists, and the lucky wheel's page and draw.
package mallserver;

import static mallserver.MallServer.page;
import static mallserver.MallServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Promotions {
    private Promotions() {
    }

    static void register(MallServer s) {
        s.on("20021", (data, token) -> str(data, "start_time").isEmpty() ? flashSlots(s) : flashGoods(s, str(data, "start_time")));
        s.on("20009", (data, token) -> str(data, "cate_id").isEmpty() ? specialCategories(s) : specials(s, data));
        s.on("20008", (data, token) -> hotOrNew(s, data));
        s.on("30048", (data, token) -> str(data, "draw").equals("1") ? draw(s, s.me(token)) : luckyPage(s, s.me(token), token));
    }

    // ---- 20021: flash sale ----

    /**
     * The slots, in seed order. Their times are seeded relative to the hour in which the server
     * first serves them (starts_in_hours, hours); from then on they follow the clock.
     */
    private static List<JsonObject> slots(MallServer s) {
        long hour = System.currentTimeMillis() / 3600000 * 3600;
        List<JsonObject> slots = new ArrayList<>();
        for (JsonElement e : s.table("flash_sale")) {
            JsonObject slot = e.getAsJsonObject();
            if (!slot.has("start")) {
                long start = hour + Long.parseLong(str(slot, "starts_in_hours")) * 3600;
                slot.addProperty("start", start);
                slot.addProperty("end", start + Long.parseLong(str(slot, "hours")) * 3600);
            }
            slots.add(slot);
        }
        return slots;
    }

    private static String startTime(JsonObject slot) {
        return new SimpleDateFormat("HH:mm").format(new Date(slot.get("start").getAsLong() * 1000));
    }

    /** "1" running, "2" not started, "3" ended. */
    private static String status(JsonObject slot) {
        long now = System.currentTimeMillis() / 1000;
        return now < slot.get("start").getAsLong() ? "2" : now < slot.get("end").getAsLong() ? "1" : "3";
    }

    /** No start_time: the slots with their start times and states. */
    private static JsonElement flashSlots(MallServer s) {
        JsonArray spans = new JsonArray();
        for (JsonObject slot : slots(s)) {
            JsonObject span = new JsonObject();
            span.addProperty("start_time", startTime(slot));
            span.addProperty("status", status(slot));
            spans.add(span);
        }
        JsonObject reply = new JsonObject();
        reply.add("activity_spans", spans);
        return reply;
    }

    /** One slot's goods, and the time left until it ends (running) or starts (not started). */
    private static JsonElement flashGoods(MallServer s, String startTime) {
        for (JsonObject slot : slots(s)) {
            if (!startTime(slot).equals(startTime)) {
                continue;
            }
            JsonArray goods = new JsonArray();
            for (JsonElement e : slot.getAsJsonArray("goods")) {
                JsonObject act = e.getAsJsonObject();
                JsonObject row = goods(s, act);
                row.addProperty("act_price", str(act, "act_price"));
                row.addProperty("total_number", str(act, "total_number"));
                row.addProperty("buy_number", str(act, "buy_number"));
                row.addProperty("act_number", String.valueOf(Integer.parseInt(str(act, "total_number")) - Integer.parseInt(str(act, "buy_number"))));
                goods.add(row);
            }
            long now = System.currentTimeMillis() / 1000;
            String status = status(slot);
            long left = status.equals("1") ? slot.get("end").getAsLong() - now : status.equals("2") ? slot.get("start").getAsLong() - now : 0;
            JsonObject remain = new JsonObject();
            remain.addProperty("hours", left / 3600);
            remain.addProperty("mins", left / 60 % 60);
            remain.addProperty("secs", left % 60);
            JsonObject reply = new JsonObject();
            reply.add("activity_items", goods);
            reply.add("remain", remain);
            return reply;
        }
        throw new MallServer.Fail("400", "该场次不存在");
    }

    // ---- 20009: today's specials ----

    /** The top-level category of the goods that a special row points at. */
    private static String topCategory(MallServer s, JsonObject special) {
        JsonObject cate = s.find("categories", "id", str(s.find("items", "id", str(special, "item_id")), "cate_id"));
        return str(cate, "parent_id").equals("0") ? str(cate, "id") : str(cate, "parent_id");
    }

    /** cate_id "": the top-level categories that have specials, in category order. */
    private static JsonElement specialCategories(MallServer s) {
        JsonArray cates = new JsonArray();
        for (JsonObject top : s.where("categories", "parent_id", "0")) {
            for (JsonElement e : s.table("today_specials")) {
                if (topCategory(s, e.getAsJsonObject()).equals(str(top, "id"))) {
                    JsonObject cate = new JsonObject();
                    cate.addProperty("id", str(top, "id"));
                    cate.addProperty("name", str(top, "name"));
                    cates.add(cate);
                    break;
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("item_cate", cates);
        return reply;
    }

    /** One top-level category's specials, one page. */
    private static JsonElement specials(MallServer s, JsonObject data) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("today_specials")) {
            JsonObject special = e.getAsJsonObject();
            if (topCategory(s, special).equals(str(data, "cate_id"))) {
                JsonObject row = goods(s, special);
                row.addProperty("act_price", str(special, "act_price"));
                row.addProperty("buy_number", str(special, "buy_number"));
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("item_list", page(rows, data));
        return reply;
    }

    // ---- 20008: hot sale and new products ----

    /** type "48": the new products, in list order; no type: the goods by sales, most first. */
    private static JsonElement hotOrNew(MallServer s, JsonObject data) {
        boolean isNew = str(data, "type").equals("48");
        JsonObject list = s.db.getAsJsonObject(isNew ? "new_products" : "hot_sale");
        List<JsonObject> rows = new ArrayList<>();
        if (isNew) {
            for (JsonElement id : list.getAsJsonArray("items")) {
                rows.add(s.find("items", "id", id.getAsString()));
            }
        } else {
            for (JsonElement e : s.table("items")) {
                rows.add(e.getAsJsonObject());
            }
            rows.sort((a, b) -> Integer.parseInt(str(b, "sales")) - Integer.parseInt(str(a, "sales")));
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : page(rows, data)) {
            JsonObject item = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", str(item, "id"));
            row.addProperty("title", str(item, "title"));
            row.addProperty("img", str(item, "img"));
            row.addProperty("price", str(item, "price"));
            items.add(row);
        }
        JsonObject ad = new JsonObject();
        ad.addProperty("content", str(list, "ad"));
        JsonObject reply = new JsonObject();
        reply.add("ad", ad);
        reply.add("item_list", items);
        return reply;
    }

    // ---- 30048: lucky wheel ----

    private static int drawsLeft(MallServer s, JsonObject user) {
        JsonObject chances = s.find("lucky_chances", "user_id", str(user, "user_id"));
        return chances == null ? 0 : Integer.parseInt(str(chances, "draws"));
    }

    /**
     * The wheel's page (escaped, as rich text is sent): the prizes, the user's draws left and
     * prizes won, and a button whose script asks this server for a draw (30048 with draw "1")
     * under the user's login credentials and shows the prize or the refusal.
     */
    private static JsonElement luckyPage(MallServer s, JsonObject user, String token) {
        StringBuilder html = new StringBuilder("<h3>幸运大转盘</h3><ul>");
        for (JsonElement e : s.table("lucky_prizes")) {
            html.append("<li>").append(str(e.getAsJsonObject(), "name")).append("</li>");
        }
        html.append("</ul><p>您还有<b id=\"left\">").append(drawsLeft(s, user)).append("</b>次抽奖机会</p>")
                .append("<button onclick=\"draw()\">开始抽奖</button><p id=\"result\"></p><p>我的奖品：");
        for (JsonObject win : s.where("lucky_wins", "user_id", str(user, "user_id"))) {
            html.append("<span>").append(str(win, "prize")).append("</span> ");
        }
        JsonObject packet = new JsonObject();
        packet.addProperty("pack_no", "30048");
        packet.addProperty("login_credentials", token);
        JsonObject draw = new JsonObject();
        draw.addProperty("draw", "1");
        packet.add("data", draw);
        html.append("</p><script>var packet = ").append(packet).append(";\n")
                .append("function draw() {var x = new XMLHttpRequest(); x.open(\"POST\", \"app.php?m=App&c=api&a=processing\");")
                .append(" x.setRequestHeader(\"Content-Type\", \"application/x-www-form-urlencoded\");")
                .append(" x.onload = function () {var r = JSON.parse(x.responseText); if (r.status.code == \"200\") {")
                .append(" document.getElementById(\"result\").innerText = \"恭喜您抽中：\" + r.data.prize;")
                .append(" document.getElementById(\"left\").innerText = r.data.left;")
                .append(" } else {document.getElementById(\"result\").innerText = r.status.message;}};")
                .append(" x.send(\"requestData=\" + encodeURIComponent(JSON.stringify(packet)));}</script>");
        JsonObject reply = new JsonObject();
        reply.addProperty("content", html.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"));
        return reply;
    }

    /**
     * One draw: uses up one of the user's draws, picks a prize at random and records it; a prize of
     * points (integral) or of a coupon (yhq_id, of the coupon table) is given at once.
     */
    private static JsonElement draw(MallServer s, JsonObject user) {
        int left = drawsLeft(s, user);
        if (left <= 0) {
            throw new MallServer.Fail("400", "您的抽奖次数已用完");
        }
        s.find("lucky_chances", "user_id", str(user, "user_id")).addProperty("draws", String.valueOf(left - 1));
        JsonArray prizes = s.table("lucky_prizes");
        JsonObject prize = prizes.get(s.random.nextInt(prizes.size())).getAsJsonObject();
        JsonObject win = new JsonObject();
        win.addProperty("id", s.nextId("lucky_wins"));
        win.addProperty("user_id", str(user, "user_id"));
        win.addProperty("prize_id", str(prize, "id"));
        win.addProperty("prize", str(prize, "name"));
        s.table("lucky_wins").add(win);
        if (!str(prize, "integral").isEmpty()) {
            Points.addPoints(s, user, Integer.parseInt(str(prize, "integral")), "幸运大转盘" + str(prize, "name"), "lucky");
        }
        if (!str(prize, "yhq_id").isEmpty()) {
            Checkout.give(s, user, str(prize, "yhq_id"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("prize", str(prize, "name"));
        reply.addProperty("left", String.valueOf(left - 1));
        return reply;
    }

    /** The goods that a promotion row points at by item_id: id, title, picture and price. */
    private static JsonObject goods(MallServer s, JsonObject promotion) {
        JsonObject item = s.find("items", "id", str(promotion, "item_id"));
        JsonObject row = new JsonObject();
        row.addProperty("item_id", str(item, "id"));
        row.addProperty("title", str(item, "title"));
        row.addProperty("img", str(item, "img"));
        row.addProperty("price", str(item, "price"));
        return row;
    }
}
