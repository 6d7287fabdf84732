// Stands in for the mall server's home-page, category, discover, cart and personal-centre actions.
package mallserver;

import static mallserver.MallServer.pick;
import static mallserver.MallServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Home {
    private Home() {
    }

    static void register(MallServer s) {
        s.on("20001", (data, token) -> homePage(s));
        s.on("20002", (data, token) -> categories(s));
        s.on("30002", (data, token) -> cart(s, s.me(token)));
        s.on("30003", (data, token) -> deleteFromCart(s, s.me(token), str(data, "cart_id")));
        s.on("30011", (data, token) -> changeQuantity(s, s.me(token), data));
        s.on("10017", (data, token) -> mine(s, token));
    }

    /** 20001: banner, service grid, lucky wheel, flash-sale row, zone images, guess-you-like. */
    private static JsonElement homePage(MallServer s) {
        JsonObject home = s.db.getAsJsonObject("home");
        JsonObject reply = new JsonObject();
        JsonArray ad = new JsonArray();
        for (JsonObject a : ads(s, "home")) {
            ad.add(content(str(a, "content")));
        }
        reply.add("ad", ad);
        reply.add("nav", home.getAsJsonArray("nav").deepCopy());
        JsonObject wheel = firstAd(s, "dzp");
        reply.addProperty("is_dzp", wheel == null ? "0" : "1");
        reply.addProperty("is_dzp_img", wheel == null ? "" : str(wheel, "content"));
        JsonArray qgitem = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("qgitem")) {
            JsonObject item = s.find("items", "id", str(e.getAsJsonObject(), "item_id"));
            JsonObject row = pick(item, "title", "img");
            row.addProperty("activity_price", str(e.getAsJsonObject(), "activity_price"));
            row.addProperty("marketprice", str(item, "hua_price"));
            qgitem.add(row);
        }
        reply.add("qgitem", qgitem);
        JsonObject rm = firstAd(s, "rm");
        JsonObject tj = firstAd(s, "tj");
        if (rm != null && tj != null) {
            reply.add("rm", content(str(rm, "content")));
            reply.add("tj", content(str(tj, "content")));
        }
        JsonObject jrtj = firstAd(s, "jrtj");
        reply.addProperty("tjitem", jrtj == null ? "" : str(jrtj, "content"));
        JsonArray xhitems = new JsonArray();
        for (JsonElement e : s.table("items")) {
            xhitems.add(pick(e.getAsJsonObject(), "id", "title", "img", "price"));
        }
        reply.add("xhitems", xhitems);
        return reply;
    }

    /** 20002: each top-level category with its children, and the category page's advert. */
    private static JsonElement categories(MallServer s) {
        JsonArray first = new JsonArray();
        for (JsonObject top : s.where("categories", "parent_id", "0")) {
            JsonArray child = new JsonArray();
            for (JsonObject c : s.where("categories", "parent_id", str(top, "id"))) {
                child.add(pick(c, "id", "name", "img"));
            }
            JsonObject row = pick(top, "name");
            row.add("child", child);
            first.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("first_item_cate", first);
        JsonArray ad = new JsonArray();
        for (JsonObject a : ads(s, "category")) {
            ad.add(content(str(a, "content")));
        }
        reply.add("ad", ad);
        return reply;
    }

    /** 30002: the user's cart rows at their spec's price; flag "0" when empty; goods not in it. */
    private static JsonElement cart(MallServer s, JsonObject user) {
        JsonArray list = new JsonArray();
        List<String> inCart = new ArrayList<>();
        for (JsonObject line : s.where("cart", "user_id", str(user, "user_id"))) {
            JsonObject item = s.find("items", "id", str(line, "item_id"));
            JsonObject row = pick(item, "title", "img");
            row.addProperty("id", str(line, "id"));
            row.addProperty("item_id", str(line, "item_id"));
            row.addProperty("price", str(sku(item, line), "price"));
            row.addProperty("nums", Integer.parseInt(str(line, "nums")));
            list.add(row);
            inCart.add(str(line, "item_id"));
        }
        JsonArray recomment = new JsonArray();
        for (JsonElement e : s.table("items")) {
            if (!inCart.contains(str(e.getAsJsonObject(), "id"))) {
                recomment.add(pick(e.getAsJsonObject(), "id", "title", "img", "price"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", list.size() == 0 ? "0" : "1");
        reply.add("cart_list", list);
        reply.add("recomment", recomment);
        return reply;
    }

    /** 30003: deletes the user's cart rows named in cart_id ("12,7"). */
    private static JsonElement deleteFromCart(MallServer s, JsonObject user, String cartIds) {
        List<String> ids = Arrays.asList(cartIds.split(","));
        JsonArray cart = s.table("cart");
        int before = cart.size();
        for (int i = cart.size() - 1; i >= 0; i--) {
            JsonObject line = cart.get(i).getAsJsonObject();
            if (ids.contains(str(line, "id")) && str(line, "user_id").equals(str(user, "user_id"))) {
                cart.remove(i);
            }
        }
        if (cart.size() == before) {
            throw new MallServer.Fail("400", "购物车中没有该商品");
        }
        return new JsonObject();
    }

    /** 30011: one more ("+", within the spec's stock) or one fewer ("-", not below one). */
    private static JsonElement changeQuantity(MallServer s, JsonObject user, JsonObject data) {
        JsonObject line = s.find("cart", "id", str(data, "cart_id"));
        if (line == null || !str(line, "user_id").equals(str(user, "user_id"))) {
            throw new MallServer.Fail("400", "购物车中没有该商品");
        }
        int nums = Integer.parseInt(str(line, "nums")) + (str(data, "type").equals("-") ? -1 : 1);
        if (nums < 1) {
            throw new MallServer.Fail("400", "数量不能少于1件");
        }
        if (nums > Integer.parseInt(str(sku(s.find("items", "id", str(line, "item_id")), line), "inventory"))) {
            throw new MallServer.Fail("400", "库存不足");
        }
        line.addProperty("nums", String.valueOf(nums));
        return new JsonObject();
    }

    /**
     * 10017: the service phone; with a user also the name, avatar, points, balance, unused coupons,
     * and the counts of the orders to pay, ship, receive and evaluate and of the open after-sale
     * requests (waiting, approved, sent back).
     */
    private static JsonElement mine(MallServer s, String token) {
        JsonObject reply = new JsonObject();
        reply.addProperty("customer_phone", str(s.db.getAsJsonObject("home"), "customer_phone"));
        JsonObject user;
        try {
            user = s.me(token);
        } catch (MallServer.Fail notLoggedIn) {
            return reply;
        }
        JsonObject info = pick(user, "nickname", "avatar");
        info.addProperty("integral", str(user, "pay_points"));
        reply.add("user_info", info);
        reply.addProperty("user_balance", str(user, "balance"));
        int coupons = 0;
        for (JsonObject row : s.where("my_coupons", "user_id", str(user, "user_id"))) {
            coupons += Checkout.couponStatus(s, row).equals("1") ? 1 : 0;
        }
        reply.addProperty("coupon_count", String.valueOf(coupons));
        JsonObject counts = new JsonObject();
        String[] keys = {"counta", "countb", "countc", "countd"};
        for (int status = 1; status <= keys.length; status++) {
            int n = 0;
            for (JsonObject order : s.where("orders", "user_id", str(user, "user_id"))) {
                n += str(order, "status").equals(String.valueOf(status)) ? 1 : 0;
            }
            counts.addProperty(keys[status - 1], String.valueOf(n));
        }
        int open = 0;
        for (JsonObject refund : s.where("refunds", "user_id", str(user, "user_id"))) {
            open += Arrays.asList("1", "3", "4").contains(str(refund, "status")) ? 1 : 0;
        }
        counts.addProperty("counte", String.valueOf(open));
        reply.add("order_count", counts);
        return reply;
    }

    /** The adverts of one position, in table order. */
    private static List<JsonObject> ads(MallServer s, String position) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonObject("home").getAsJsonArray("ads")) {
            if (str(e.getAsJsonObject(), "position").equals(position)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonObject firstAd(MallServer s, String position) {
        List<JsonObject> rows = ads(s, position);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject content(String content) {
        JsonObject o = new JsonObject();
        o.addProperty("content", content);
        return o;
    }

    /** The spec (sku) of a cart row: its guige is the sku key ("" when the goods have no specs). */
    private static JsonObject sku(JsonObject item, JsonObject line) {
        return item.getAsJsonObject("skus").getAsJsonObject(str(line, "guige"));
    }
}
