// Stands in for the mall server's goods actions: details, spec prices, reviews, cart adds, favourites,
// browsing history, search, the product list with its filter, and news.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static mallserver.MallServer.money;
import static mallserver.MallServer.page;
import static mallserver.MallServer.str;

final class Goods {
    private Goods() {
    }

    static void register(MallServer s) {
        s.on("20010", (data, token) -> details(s, data, token));
        s.on("20011", (data, token) -> specPrice(s, data));
        s.on("20012", (data, token) -> reviews(s, data));
        s.on("30001", (data, token) -> addToCart(s, data, token));
        s.on("30009", (data, token) -> toggleCollect(s, data, token));
        s.on("30010", (data, token) -> {
            JsonObject user = s.me(token);
            for (JsonObject row : s.where("collects", "id", str(data, "collect_id"))) {
                if (str(row, "user_id").equals(str(user, "user_id"))) {
                    s.table("collects").remove(row);
                    return new JsonObject();
                }
            }
            throw new MallServer.Fail("400", "该商品未收藏");
        });
        s.on("10039", (data, token) -> collections(s, data, token));
        s.on("10040", (data, token) -> {
            List<JsonObject> rows = s.where("cookies", "user_id", str(s.me(token), "user_id"));
            Collections.reverse(rows);
            JsonObject reply = new JsonObject();
            reply.add("cookies_list", goodsRows(s, rows, null));
            return reply;
        });
        s.on("10042", (data, token) -> {
            for (JsonObject row : s.where("cookies", "user_id", str(s.me(token), "user_id"))) {
                s.table("cookies").remove(row);
            }
            return new JsonObject();
        });
        s.on("20015", (data, token) -> {
            JsonObject reply = new JsonObject();
            reply.add("hot_words", s.table("hot_words").deepCopy());
            return reply;
        });
        s.on("20016", (data, token) -> search(s, data));
        s.on("20017", (data, token) -> filterOptions(s, data));
        s.on("20018", (data, token) -> filtered(s, data));
        s.on("20019", (data, token) -> productList(s, data));
        s.on("30022", (data, token) -> news(s, data));
    }

    /** 20010: item_id. The goods with its specs; a signed-in user's view is added to the browsing history. */
    private static JsonElement details(MallServer s, JsonObject data, String token) {
        JsonObject item = item(s, str(data, "item_id"));
        JsonObject user = signedIn(s, token);
        JsonObject reply = new JsonObject();
        if (user != null) {
            String userId = str(user, "user_id");
            for (JsonObject row : s.where("cookies", "user_id", userId)) {
                if (str(row, "item_id").equals(str(item, "id"))) {
                    s.table("cookies").remove(row);
                }
            }
            JsonObject viewed = new JsonObject();
            viewed.addProperty("id", s.nextId("cookies"));
            viewed.addProperty("user_id", userId);
            viewed.addProperty("item_id", str(item, "id"));
            s.table("cookies").add(viewed);
            reply.addProperty("is_collect", collectOf(s, userId, str(item, "id")) == null ? "0" : "1");
            reply.addProperty("customer_phone", str(user, "service_mobile"));
        }
        JsonObject goods = new JsonObject();
        goods.addProperty("title", str(item, "title"));
        goods.addProperty("img", str(item, "img"));
        goods.addProperty("info", str(item, "content"));
        goods.addProperty("intro", str(item, "intro"));
        goods.addProperty("min_price", money(price(item, true)));
        goods.addProperty("max_price", money(price(item, false)));
        goods.addProperty("sales", str(item, "sales"));
        JsonArray items = new JsonArray();
        items.add(goods);
        JsonArray ad = new JsonArray();
        for (JsonElement img : item.getAsJsonArray("imgs")) {
            JsonObject picture = new JsonObject();
            picture.add("content", img);
            ad.add(picture);
        }
        reply.addProperty("url", System.getProperty("huayuan.host") + "goods.php?id=" + str(item, "id"));
        reply.addProperty("is_activity", "0");
        reply.add("item", items);
        reply.add("ad", ad);
        reply.add("guige_sx", item.get("specs").deepCopy());
        return reply;
    }

    /** 20011: item_id, guige (spec value ids joined by "_" in spec order). Price and stock of that sku. */
    private static JsonElement specPrice(MallServer s, JsonObject data) {
        JsonObject item = item(s, str(data, "item_id"));
        JsonObject sku = sku(item, str(data, "guige"));
        JsonObject itemSku = new JsonObject();
        itemSku.addProperty("price", str(sku, "price"));
        itemSku.addProperty("inventory", str(sku, "inventory"));
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", str(sku, "inventory").equals("0") ? "0" : "1");
        reply.addProperty("is_huodong", "0");
        reply.add("item_sku", itemSku);
        return reply;
    }

    /** 20012: item_id, star ("" all, "good" 4-5 stars, "usual" 3, "bad" 1-2). The counts and the chosen reviews, latest first. */
    private static JsonElement reviews(MallServer s, JsonObject data) {
        String star = str(data, "star");
        int[] counts = new int[4];
        JsonArray list = new JsonArray();
        List<JsonObject> rows = s.where("comments", "item_id", str(data, "item_id"));
        Collections.reverse(rows);
        for (JsonObject row : rows) {
            String kind = Integer.parseInt(str(row, "star")) >= 4 ? "good" : str(row, "star").equals("3") ? "usual" : "bad";
            counts[0]++;
            counts[kind.equals("good") ? 1 : kind.equals("usual") ? 2 : 3]++;
            if (star.isEmpty() || star.equals(kind)) {
                JsonObject user = s.find("users", "user_id", str(row, "user_id"));
                JsonObject comment = new JsonObject();
                comment.addProperty("nickname", user == null ? "" : str(user, "nickname"));
                comment.addProperty("star", str(row, "star"));
                comment.addProperty("content", str(row, "content"));
                comment.addProperty("add_time", str(row, "add_time"));
                list.add(comment);
            }
        }
        JsonObject num = new JsonObject();
        num.addProperty("total", String.valueOf(counts[0]));
        num.addProperty("good", String.valueOf(counts[1]));
        num.addProperty("usual", String.valueOf(counts[2]));
        num.addProperty("bad", String.valueOf(counts[3]));
        JsonObject reply = new JsonObject();
        reply.add("num", num);
        reply.add("comment_list", list);
        return reply;
    }

    /** 30001: item_id, guige, total_nums. The same goods and spec again adds to its quantity, within the sku's stock. */
    private static JsonElement addToCart(MallServer s, JsonObject data, String token) {
        String userId = str(s.me(token), "user_id");
        JsonObject item = item(s, str(data, "item_id"));
        String guige = str(data, "guige");
        JsonObject sku = sku(item, guige);
        int nums = number(str(data, "total_nums"));
        if (nums < 1) {
            throw new MallServer.Fail("400", "请选择购买数量");
        }
        JsonObject line = null;
        for (JsonObject row : s.where("cart", "user_id", userId)) {
            if (str(row, "item_id").equals(str(item, "id")) && str(row, "guige").equals(guige)) {
                line = row;
            }
        }
        int inCart = line == null ? 0 : number(str(line, "nums"));
        if (inCart + nums > number(str(sku, "inventory"))) {
            throw new MallServer.Fail("400", "库存不足");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", s.nextId("cart"));
            line.addProperty("user_id", userId);
            line.addProperty("item_id", str(item, "id"));
            line.addProperty("guige", guige);
            s.table("cart").add(line);
        }
        line.addProperty("nums", String.valueOf(inCart + nums));
        int sum = 0;
        for (JsonObject row : s.where("cart", "user_id", userId)) {
            sum += number(str(row, "nums"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("sumnums", String.valueOf(sum));
        return reply;
    }

    /** 30009: item_id. Collects the goods, or uncollects it when collected; yes is the new state. */
    private static JsonElement toggleCollect(MallServer s, JsonObject data, String token) {
        String userId = str(s.me(token), "user_id");
        JsonObject item = item(s, str(data, "item_id"));
        JsonObject collect = collectOf(s, userId, str(item, "id"));
        JsonObject reply = new JsonObject();
        if (collect != null) {
            s.table("collects").remove(collect);
            reply.addProperty("yes", "0");
        } else {
            collect = new JsonObject();
            collect.addProperty("id", s.nextId("collects"));
            collect.addProperty("user_id", userId);
            collect.addProperty("item_id", str(item, "id"));
            s.table("collects").add(collect);
            reply.addProperty("yes", "1");
        }
        return reply;
    }

    /** 10039: page, pages. The user's collected goods, latest first; flag "1" while more pages follow, all the count. */
    private static JsonElement collections(MallServer s, JsonObject data, String token) {
        List<JsonObject> rows = s.where("collects", "user_id", str(s.me(token), "user_id"));
        Collections.reverse(rows);
        JsonArray shown = page(rows, data);
        List<JsonObject> onPage = new ArrayList<>();
        for (JsonElement e : shown) {
            onPage.add(e.getAsJsonObject());
        }
        int size = str(data, "pages").isEmpty() ? rows.size() : number(str(data, "pages"));
        int page = str(data, "page").isEmpty() ? 1 : number(str(data, "page"));
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", page * size < rows.size() ? "1" : "0");
        reply.addProperty("all", String.valueOf(rows.size()));
        reply.add("collect_list", goodsRows(s, onPage, "collect_id"));
        return reply;
    }

    /** 20016: keyword. The goods whose title holds it. */
    private static JsonElement search(MallServer s, JsonObject data) {
        String keyword = str(data, "keyword").trim();
        if (keyword.isEmpty()) {
            throw new MallServer.Fail("400", "请输入搜索内容");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("items")) {
            JsonObject item = e.getAsJsonObject();
            if (str(item, "title").contains(keyword)) {
                JsonObject found = new JsonObject();
                found.addProperty("id", str(item, "id"));
                found.addProperty("title", str(item, "title"));
                found.addProperty("img", str(item, "img"));
                found.addProperty("price", money(price(item, true)));
                list.add(found);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("item_list", list);
        return reply;
    }

    /** 20019: cate_id, type ("asc"/"desc" by price, "sales" best sellers first), page, pages. */
    private static JsonElement productList(MallServer s, JsonObject data) {
        List<JsonObject> rows = inCategory(s, str(data, "cate_id"));
        String type = str(data, "type");
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(item -> price(item, true));
        if (type.equals("sales")) {
            rows.sort(Comparator.comparingInt((JsonObject item) -> number(str(item, "sales"))).reversed());
        } else {
            rows.sort(type.equals("desc") ? byPrice.reversed() : byPrice);
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement e : page(rows, data)) {
            shown.add(e.getAsJsonObject());
        }
        return itemList(shown);
    }

    /** 20017: cate_id. The brands of the category's goods and the price ranges that hold any of them. */
    private static JsonElement filterOptions(MallServer s, JsonObject data) {
        List<JsonObject> rows = inCategory(s, str(data, "cate_id"));
        JsonArray brands = new JsonArray();
        for (JsonElement e : s.table("brands")) {
            for (JsonObject item : rows) {
                if (str(item, "brand_id").equals(str(e.getAsJsonObject(), "id"))) {
                    brands.add(e.deepCopy());
                    break;
                }
            }
        }
        JsonArray ranges = new JsonArray();
        for (JsonElement e : s.table("price_ranges")) {
            for (JsonObject item : rows) {
                if (inRange(price(item, true), str(e.getAsJsonObject(), "min_price"), str(e.getAsJsonObject(), "max_price"))) {
                    ranges.add(e.deepCopy());
                    break;
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("item_brands", brands);
        reply.add("price_range", ranges);
        return reply;
    }

    /** 20018: cate_id, brand_id, min_price, max_price (each empty for any). The category's goods that match. */
    private static JsonElement filtered(MallServer s, JsonObject data) {
        String brand = str(data, "brand_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : inCategory(s, str(data, "cate_id"))) {
            if ((brand.isEmpty() || brand.equals(str(item, "brand_id")))
                    && inRange(price(item, true), str(data, "min_price"), str(data, "max_price"))) {
                rows.add(item);
            }
        }
        return itemList(rows);
    }

    /** 30022: page, pages. News, latest first; flag "1" while more pages follow, all the count. */
    private static JsonElement news(MallServer s, JsonObject data) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("news")) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> Long.parseLong(str(row, "add_time"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonElement e : page(rows, data)) {
            JsonObject row = e.getAsJsonObject();
            row.remove("id");
            list.add(row);
        }
        int size = str(data, "pages").isEmpty() ? rows.size() : number(str(data, "pages"));
        int page = str(data, "page").isEmpty() ? 1 : number(str(data, "page"));
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", page * size < rows.size() ? "1" : "0");
        reply.addProperty("all", String.valueOf(rows.size()));
        reply.add("news", list);
        return reply;
    }

    // ---- helpers ----

    private static JsonObject item(MallServer s, String id) {
        JsonObject item = s.find("items", "id", id);
        if (item == null) {
            throw new MallServer.Fail("400", "商品不存在");
        }
        return item;
    }

    private static JsonObject sku(JsonObject item, String guige) {
        JsonObject skus = item.getAsJsonObject("skus");
        if (!skus.has(guige)) {
            throw new MallServer.Fail("400", "请选择商品规格");
        }
        return skus.getAsJsonObject(guige);
    }

    /** The lowest (or highest) price of the goods' skus. */
    private static double price(JsonObject item, boolean lowest) {
        double found = lowest ? Double.MAX_VALUE : 0;
        for (Map.Entry<String, JsonElement> sku : item.getAsJsonObject("skus").entrySet()) {
            double price = Double.parseDouble(str(sku.getValue().getAsJsonObject(), "price"));
            found = lowest ? Math.min(found, price) : Math.max(found, price);
        }
        return found;
    }

    /** The goods of a category or of its sub-categories, in id order. */
    private static List<JsonObject> inCategory(MallServer s, String cateId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject cate = s.find("categories", "id", str(item, "cate_id"));
            if (str(item, "cate_id").equals(cateId) || (cate != null && str(cate, "parent_id").equals(cateId))) {
                rows.add(item);
            }
        }
        return rows;
    }

    private static boolean inRange(double price, String min, String max) {
        try {
            return (min.isEmpty() || price >= Double.parseDouble(min)) && (max.isEmpty() || price <= Double.parseDouble(max));
        } catch (NumberFormatException e) {
            throw new MallServer.Fail("400", "请输入正确的价格");
        }
    }

    private static JsonObject itemList(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject item : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(item, "id"));
            row.addProperty("title", str(item, "title"));
            row.addProperty("img", str(item, "img"));
            row.addProperty("intro", str(item, "intro"));
            row.addProperty("price", money(price(item, true)));
            row.addProperty("max_price", money(price(item, false)));
            row.addProperty("sales", str(item, "sales"));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("item_list", list);
        return reply;
    }

    /** Rows that name an item_id, as the goods they name; idKey, when given, carries the row's own id. */
    private static JsonArray goodsRows(MallServer s, List<JsonObject> rows, String idKey) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = s.find("items", "id", str(row, "item_id"));
            if (item == null) {
                continue;
            }
            JsonObject goods = new JsonObject();
            if (idKey != null) {
                goods.addProperty(idKey, str(row, "id"));
            }
            goods.addProperty("id", str(item, "id"));
            goods.addProperty("title", str(item, "title"));
            goods.addProperty("img", str(item, "img"));
            goods.addProperty("min_price", money(price(item, true)));
            list.add(goods);
        }
        return list;
    }

    private static JsonObject collectOf(MallServer s, String userId, String itemId) {
        for (JsonObject row : s.where("collects", "user_id", userId)) {
            if (str(row, "item_id").equals(itemId)) {
                return row;
            }
        }
        return null;
    }

    /** The user of this login credential, or null when none is signed in. */
    private static JsonObject signedIn(MallServer s, String token) {
        try {
            return s.me(token);
        } catch (MallServer.Fail notSignedIn) {
            return null;
        }
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new MallServer.Fail("400", "数量格式错误");
        }
    }
}
