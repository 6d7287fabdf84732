// Stands in for the mall server's points actions: the points shop and its exchanges, the points
// history, daily sign-in with its rewards (new-user reward, sign-in reminder, share) and the invite link.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static mallserver.MallServer.Fail;
import static mallserver.MallServer.page;
import static mallserver.MallServer.pick;
import static mallserver.MallServer.str;

/**
 * Binds action codes to handlers in register; each handler finds the caller with s.me(token),
 * reads or edits rows of the server's in-memory tables through where, find and table, and returns
 * a JsonObject reply or throws Fail with a code and a message. Point changes go through addPoints,
 * which rewrites the user's pay_points string and appends an integral_log row tagged with a kind.
 * The new-user, reminder and share rewards are judged by scanning those rows for their kind, the
 * share reward only on the current day in ZONE. Sign-ins and shares are per-user rows holding an
 * ISO date, and the streak is counted backwards one day at a time from the last signed day. An
 * exchange checks the pay password, the points and the stock before it lowers the item's
 * inventory, stores the order with status "1" and spends the points.
 */
final class Points {
    /** The mall's own time zone: it decides what "today" is for a sign-in. */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** Exchange statuses as the tabs of My exchanges number them. */
    private static final String[] STATUS = {"", "待发货", "待收货", "已完成"};

    private Points() {
    }

    static void register(MallServer s) {
        s.on("30029", (data, token) -> shop(s, s.me(token)));
        s.on("30031", (data, token) -> itemDetails(s, data, token));
        s.on("30032", (data, token) -> confirmPage(s, data, token));
        s.on("30033", (data, token) -> exchange(s, data, token));
        s.on("30034", (data, token) -> exchanges(s, data, token));
        s.on("30035", (data, token) -> exchangeDetails(s, data, token));
        s.on("30049", (data, token) -> confirmReceipt(s, data, token));
        s.on("30030", (data, token) -> history(s, data, token));
        s.on("30042", (data, token) -> signInPage(s, s.me(token)));
        s.on("30043", (data, token) -> signIn(s, s.me(token)));
        s.on("30045", (data, token) -> switchReminder(s, s.me(token)));
        s.on("30046", (data, token) -> newUserReward(s, s.me(token)));
        s.on("30047", (data, token) -> shared(s, s.me(token)));
        s.on("30044", (data, token) -> shareReward(s, s.me(token)));
    }

    // ---- points shop and exchanges ----

    /** 30029: the user's points and the items. */
    private static JsonElement shop(MallServer s, JsonObject user) {
        JsonArray items = new JsonArray();
        for (JsonElement e : s.table("integral_items")) {
            items.add(pick(e.getAsJsonObject(), "id", "img", "title", "integral", "price"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("integral", str(user, "pay_points"));
        reply.add("item_list", items);
        return reply;
    }

    /** 30031: integral_item_id. */
    private static JsonElement itemDetails(MallServer s, JsonObject data, String token) {
        s.me(token);
        JsonObject reply = new JsonObject();
        reply.add("list", pick(item(s, data), "img", "title", "intro", "integral", "price", "inventory"));
        return reply;
    }

    /** 30032: integral_item_id; the item and the user's default address, if any. */
    private static JsonElement confirmPage(MallServer s, JsonObject data, String token) {
        JsonObject user = s.me(token);
        JsonObject item = item(s, data);
        JsonObject arr = pick(item, "img", "title", "integral");
        arr.addProperty("integral_item_id", str(item, "id"));
        arr.addProperty("total_nums", "1");
        JsonObject reply = new JsonObject();
        reply.add("arr", arr);
        JsonObject address = null;
        for (JsonObject a : s.where("addresses", "user_id", str(user, "user_id"))) {
            if (str(a, "default").equals("1")) {
                address = a;
            }
        }
        reply.addProperty("has_address", address == null ? "0" : "1");
        if (address != null) {
            reply.add("address_info", address.deepCopy());
        }
        return reply;
    }

    /** 30033: integral_item_id, total_num, paypassword, address_id, memos. */
    private static JsonElement exchange(MallServer s, JsonObject data, String token) {
        JsonObject user = s.me(token);
        JsonObject item = item(s, data);
        JsonObject address = s.find("addresses", "id", str(data, "address_id"));
        if (address == null || !str(address, "user_id").equals(str(user, "user_id"))) {
            throw new Fail("400", "请选择收货地址");
        }
        int nums = Math.max(1, str(data, "total_num").isEmpty() ? 1 : Integer.parseInt(str(data, "total_num")));
        int integral = Integer.parseInt(str(item, "integral")) * nums;
        s.checkPayPassword(user, str(data, "paypassword"));
        if (Integer.parseInt(str(user, "pay_points")) < integral) {
            throw new Fail("400", "积分不足");
        }
        if (Integer.parseInt(str(item, "inventory")) < nums) {
            throw new Fail("400", "库存不足");
        }
        item.addProperty("inventory", String.valueOf(Integer.parseInt(str(item, "inventory")) - nums));
        JsonObject order = new JsonObject();
        order.addProperty("id", s.nextId("integral_orders"));
        order.addProperty("user_id", str(user, "user_id"));
        order.addProperty("integral_item_id", str(item, "id"));
        order.addProperty("title", str(item, "title"));
        order.addProperty("img", str(item, "img"));
        order.addProperty("attribute", "");
        order.addProperty("nums", String.valueOf(nums));
        order.addProperty("integral", String.valueOf(integral));
        order.addProperty("status", "1");
        for (String key : new String[]{"person", "mobile", "province", "city", "country", "address"}) {
            order.addProperty(key, str(address, key));
        }
        order.addProperty("memos", str(data, "memos"));
        order.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        order.addProperty("track_number", "");
        order.addProperty("wuliu", "");
        s.table("integral_orders").add(order);
        addPoints(s, user, -integral, "积分兑换" + str(item, "title"), "exchange");
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", "1");
        reply.addProperty("order_id", str(order, "id"));
        return reply;
    }

    /** 30034: status "0" all, "1" to ship, "2" to receive, "3" done; page, pages. */
    private static JsonElement exchanges(MallServer s, JsonObject data, String token) {
        JsonObject user = s.me(token);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.where("integral_orders", "user_id", str(user, "user_id"))) {
            if (str(data, "status").equals("0") || str(data, "status").equals(str(o, "status"))) {
                JsonObject row = new JsonObject();
                row.addProperty("order_id", str(o, "id"));
                row.addProperty("status", STATUS[Integer.parseInt(str(o, "status"))]);
                row.addProperty("integral", str(o, "integral"));
                row.addProperty("total_nums", str(o, "nums"));
                row.add("order_info", pick(o, "img", "title", "attribute", "nums"));
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        JsonObject reply = new JsonObject();
        reply.add("order_lists", page(rows, data));
        return reply;
    }

    /** 30035: order_id. */
    private static JsonElement exchangeDetails(MallServer s, JsonObject data, String token) {
        JsonObject order = order(s, s.me(token), data);
        JsonObject info = pick(order, "person", "mobile", "province", "city", "country", "address", "integral");
        info.addProperty("order_id", str(order, "id"));
        info.addProperty("status", STATUS[Integer.parseInt(str(order, "status"))]);
        info.addProperty("add_time", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(Instant.ofEpochSecond(Long.parseLong(str(order, "add_time"))).atZone(ZONE)));
        JsonArray items = new JsonArray();
        items.add(pick(order, "img", "title", "attribute"));
        info.add("item_info", items);
        JsonObject reply = new JsonObject();
        reply.add("order_info", info);
        return reply;
    }

    /** 30049: order_id; a shipped exchange becomes done. */
    private static JsonElement confirmReceipt(MallServer s, JsonObject data, String token) {
        JsonObject order = order(s, s.me(token), data);
        if (!str(order, "status").equals("2")) {
            throw new Fail("400", "该订单不能确认收货");
        }
        order.addProperty("status", "3");
        return new JsonObject();
    }

    /** 30030: page, pages; the user's points records, newest first. */
    private static JsonElement history(MallServer s, JsonObject data, String token) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : s.where("integral_log", "user_id", str(s.me(token), "user_id"))) {
            rows.add(pick(r, "title", "integral", "type", "add_time"));
        }
        Collections.reverse(rows);
        JsonObject reply = new JsonObject();
        reply.add("integral_list", page(rows, data));
        return reply;
    }

    // ---- sign-in and its rewards ----

    /** 30042: the sign-in page: the user's points, the week's days, the rewards and their state. */
    private static JsonElement signInPage(MallServer s, JsonObject user) {
        JsonObject rules = s.db.getAsJsonObject("sign_in_rules");
        LocalDate today = LocalDate.now(ZONE);
        boolean signed = signedOn(s, user, today);
        int continuous = continuous(s, user, signed ? today : today.minusDays(1));
        int extraDays = num(rules, "extra_days");
        JsonObject reply = pick(rules, "sign_remind_integral", "integral_rule", "invite_friend_integral",
                "new_user_fuli", "share_integral", "shop_integral");
        reply.addProperty("integral", str(user, "pay_points"));
        reply.addProperty("is_sign", signed ? 1 : 0);
        reply.addProperty("continuous_sign", String.valueOf(continuous));
        reply.addProperty("can_extra_integral_day", "再签到" + (extraDays - continuous % extraDays) + "天可额外获得" + str(rules, "extra_integral") + "积分");
        int todayPoints = 0;
        for (JsonObject r : s.where("integral_log", "user_id", str(user, "user_id"))) {
            if (str(r, "type").equals("1") && day(r).equals(today)) {
                todayPoints += num(r, "integral");
            }
        }
        reply.addProperty("today_integral", todayPoints);
        JsonArray days = new JsonArray();
        for (LocalDate d = today.minusDays(3); !d.isAfter(today.plusDays(3)); d = d.plusDays(1)) {
            JsonObject day = new JsonObject();
            day.addProperty("date", DateTimeFormatter.ofPattern("MM.dd").format(d));
            day.addProperty("status", signedOn(s, user, d) ? 1 : d.equals(today) ? 2 : 0);
            days.add(day);
        }
        reply.add("sign_info", days);
        reply.addProperty("first_login_receive", rewarded(s, user, "login", null) ? 1 : 0);
        reply.addProperty("sing_remind_status", Integer.parseInt(remind(user)));
        reply.addProperty("is_first_remind", rewarded(s, user, "remind", null) ? 1 : 0);
        reply.addProperty("share_status", rewarded(s, user, "share", today) ? 2 : sharedOn(s, user, today) ? 1 : 0);
        JsonObject share = new JsonObject();
        share.addProperty("rand_title", str(rules, "share_title"));
        share.addProperty("rand_desc", str(rules, "share_desc"));
        share.addProperty("share_url", s.inviteUrl(user));
        share.addProperty("share_img", "");
        reply.add("share_info", share);
        reply.addProperty("tuijian_url", s.inviteUrl(user));
        return reply;
    }

    /** 30043: signs today in; the points grow by the day's points, plus the extra on every extra_days-th day in a row. */
    private static JsonElement signIn(MallServer s, JsonObject user) {
        JsonObject rules = s.db.getAsJsonObject("sign_in_rules");
        LocalDate today = LocalDate.now(ZONE);
        if (signedOn(s, user, today)) {
            throw new Fail("400", "今天已经签到过了");
        }
        int continuous = continuous(s, user, today.minusDays(1)) + 1;
        JsonObject day = new JsonObject();
        day.addProperty("id", s.nextId("sign_ins"));
        day.addProperty("user_id", str(user, "user_id"));
        day.addProperty("date", today.toString());
        s.table("sign_ins").add(day);
        int extra = continuous % num(rules, "extra_days") == 0 ? num(rules, "extra_integral") : 0;
        addPoints(s, user, num(rules, "sign_integral") + extra, "每日签到", "sign");
        JsonObject reply = new JsonObject();
        reply.addProperty("get_integral", num(rules, "sign_integral"));
        reply.addProperty("extra_integral", extra);
        return reply;
    }

    /** 30045: switches the sign-in reminder over; switching it on the first time earns its points. */
    private static JsonElement switchReminder(MallServer s, JsonObject user) {
        String now = remind(user).equals("1") ? "0" : "1";
        user.getAsJsonObject("userinfo").addProperty("sign_remind", now);
        int points = 0;
        if (now.equals("1") && !rewarded(s, user, "remind", null)) {
            points = num(s.db.getAsJsonObject("sign_in_rules"), "sign_remind_integral");
            addPoints(s, user, points, "开启签到提醒", "remind");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("integral", points);
        reply.addProperty("sign_remind", Integer.parseInt(now));
        return reply;
    }

    /** 30046: the new user's reward, once. */
    private static JsonElement newUserReward(MallServer s, JsonObject user) {
        if (rewarded(s, user, "login", null)) {
            throw new Fail("400", "新人奖励已领取");
        }
        return got(addPoints(s, user, num(s.db.getAsJsonObject("sign_in_rules"), "new_user_fuli"), "新人登录奖励", "login"));
    }

    /** 30047: a share was made today; its reward can be claimed on the sign-in page. */
    private static JsonElement shared(MallServer s, JsonObject user) {
        LocalDate today = LocalDate.now(ZONE);
        if (!sharedOn(s, user, today)) {
            JsonObject share = new JsonObject();
            share.addProperty("id", s.nextId("shares"));
            share.addProperty("user_id", str(user, "user_id"));
            share.addProperty("date", today.toString());
            s.table("shares").add(share);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("integral", rewarded(s, user, "share", today) ? 0 : num(s.db.getAsJsonObject("sign_in_rules"), "share_integral"));
        return reply;
    }

    /** 30044: claims today's share reward. */
    private static JsonElement shareReward(MallServer s, JsonObject user) {
        LocalDate today = LocalDate.now(ZONE);
        if (rewarded(s, user, "share", today)) {
            throw new Fail("400", "今日分享奖励已领取");
        }
        if (!sharedOn(s, user, today)) {
            throw new Fail("400", "请先分享");
        }
        return got(addPoints(s, user, num(s.db.getAsJsonObject("sign_in_rules"), "share_integral"), "分享奖励", "share"));
    }

    // ---- helpers ----

    /** Adds (or with a negative amount spends) points and records them in the user's history. */
    static int addPoints(MallServer s, JsonObject user, int points, String title, String kind) {
        user.addProperty("pay_points", String.valueOf(num(user, "pay_points") + points));
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("integral_log"));
        row.addProperty("user_id", str(user, "user_id"));
        row.addProperty("title", title);
        row.addProperty("integral", String.valueOf(Math.abs(points)));
        row.addProperty("type", points < 0 ? "2" : "1");
        row.addProperty("kind", kind);
        row.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        s.table("integral_log").add(row);
        return points;
    }

    private static JsonObject got(int points) {
        JsonObject reply = new JsonObject();
        reply.addProperty("get_integral", points);
        return reply;
    }

    /** Whether the user got the reward of this kind (on this day, when day is not null). */
    private static boolean rewarded(MallServer s, JsonObject user, String kind, LocalDate day) {
        for (JsonObject r : s.where("integral_log", "user_id", str(user, "user_id"))) {
            if (str(r, "kind").equals(kind) && (day == null || day(r).equals(day))) {
                return true;
            }
        }
        return false;
    }

    private static boolean signedOn(MallServer s, JsonObject user, LocalDate day) {
        return on(s, "sign_ins", user, day);
    }

    private static boolean sharedOn(MallServer s, JsonObject user, LocalDate day) {
        return on(s, "shares", user, day);
    }

    private static boolean on(MallServer s, String table, JsonObject user, LocalDate day) {
        for (JsonObject r : s.where(table, "user_id", str(user, "user_id"))) {
            if (str(r, "date").equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    /** Days signed in a row up to and including this day. */
    private static int continuous(MallServer s, JsonObject user, LocalDate last) {
        int n = 0;
        while (signedOn(s, user, last.minusDays(n))) {
            n++;
        }
        return n;
    }

    private static String remind(JsonObject user) {
        return str(user.getAsJsonObject("userinfo"), "sign_remind");
    }

    private static LocalDate day(JsonObject row) {
        return Instant.ofEpochSecond(Long.parseLong(str(row, "add_time"))).atZone(ZONE).toLocalDate();
    }

    private static JsonObject item(MallServer s, JsonObject data) {
        JsonObject item = s.find("integral_items", "id", str(data, "integral_item_id"));
        if (item == null) {
            throw new Fail("400", "商品不存在");
        }
        return item;
    }

    private static JsonObject order(MallServer s, JsonObject user, JsonObject data) {
        JsonObject order = s.find("integral_orders", "id", str(data, "order_id"));
        if (order == null || !str(order, "user_id").equals(str(user, "user_id"))) {
            throw new Fail("400", "订单不存在");
        }
        return order;
    }

    private static int num(JsonObject row, String key) {
        return Integer.parseInt(str(row, key));
    }
}
