// Stands in for the mall server's recycling and appliance-repair actions: the kinds taken back or repaired,
// booking a pick-up or a repair, the two order lists with their details, cancel, delete and paying a quoted repair.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Services {
    /** Status codes of a recycling order and the text the screens compare. */
    private static final List<String> RECOVER_STATUS = Arrays.asList("", "已提交", "已回收", "已取消");
    /** Status codes of a repair order: "3" repaired and quoted, "5" paid (listed with "3"). */
    private static final List<String> REPAIR_STATUS = Arrays.asList("", "审核中", "维修中", "已完成", "已取消", "已付款");

    private Services() {
    }

    static void register(MallServer s) {
        s.on("20004", (data, token) -> kinds(s, data));
        s.on("21004", (data, token) -> bookRecycling(s, data, token));
        s.on("20003", (data, token) -> bookRepair(s, data, token));
        s.on("10043", (data, token) -> recoverList(s, data, token));
        s.on("10044", (data, token) -> recoverDetails(s, data, token));
        s.on("10045", (data, token) -> repairList(s, data, token));
        s.on("10046", (data, token) -> repairDetails(s, data, token));
        s.on("10047", (data, token) -> cancel(s, data, token));
        s.on("10048", (data, token) -> delete(s, data, token));
        s.on("30016", (data, token) -> payRepair(s, data, token));
        s.on("alipay_notify", (data, token) -> repairPaid(s, data));
    }

    /** 20004: type "recover" or "repair"; the kinds of that service. */
    private static JsonElement kinds(MallServer s, JsonObject data) {
        JsonArray kinds = new JsonArray();
        for (JsonObject kind : s.where("service_cates", "type", MallServer.str(data, "type"))) {
            JsonObject k = new JsonObject();
            k.addProperty("id", MallServer.str(kind, "id"));
            k.addProperty("name", MallServer.str(kind, "name"));
            k.addProperty("img", MallServer.str(kind, "img"));
            kinds.add(k);
        }
        JsonObject reply = new JsonObject();
        reply.add("first_item_cate", kinds);
        return reply;
    }

    /** 21004: item_cate_id, person, mobile, address, info; a recycling order of one piece of that kind. */
    private static JsonElement bookRecycling(MallServer s, JsonObject data, String token) {
        JsonObject user = s.me(token);
        JsonObject kind = kind(s, data, "recover", "请选择回收类别");
        JsonObject order = booking(s, "recover_orders", data, user);
        JsonObject line = new JsonObject();
        line.addProperty("title", MallServer.str(kind, "name"));
        line.addProperty("img", MallServer.str(kind, "img"));
        line.addProperty("spec", "");
        line.addProperty("price", MallServer.str(kind, "price"));
        line.addProperty("nums", "1");
        JsonArray lines = new JsonArray();
        lines.add(line);
        order.add("lines", lines);
        order.addProperty("sk_type", "余额");
        return new JsonObject();
    }

    /** 20003: item_cate_id, person, mobile, province, city, country, address, info, is_img. */
    private static JsonElement bookRepair(MallServer s, JsonObject data, String token) {
        JsonObject user = s.me(token);
        JsonObject kind = kind(s, data, "repair", "请选择维修电器");
        JsonObject order = booking(s, "repair_orders", data, user);
        order.addProperty("title", MallServer.str(kind, "name"));
        order.addProperty("wx_balance", "");
        order.add("img", new JsonArray());
        return new JsonObject();
    }

    private static JsonObject kind(MallServer s, JsonObject data, String type, String missing) {
        JsonObject kind = s.find("service_cates", "id", MallServer.str(data, "item_cate_id"));
        if (kind == null || !type.equals(MallServer.str(kind, "type"))) {
            throw new MallServer.Fail("400", missing);
        }
        return kind;
    }

    /** A new order in status "1" with the booking's contact and address. */
    private static JsonObject booking(MallServer s, String table, JsonObject data, JsonObject user) {
        if (MallServer.str(data, "person").isEmpty() || MallServer.str(data, "mobile").isEmpty() || MallServer.str(data, "address").isEmpty()) {
            throw new MallServer.Fail("400", "请填写联系人、手机号和地址");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", s.nextId(table));
        order.addProperty("user_id", MallServer.str(user, "user_id"));
        order.addProperty("status", "1");
        order.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        for (String key : new String[]{"item_cate_id", "person", "mobile", "province", "city", "country", "address", "info"}) {
            order.addProperty(key, MallServer.str(data, key));
        }
        s.table(table).add(order);
        return order;
    }

    /** 10043: status "0" all, else "1" submitted, "2" recycled, "3" cancelled. */
    private static JsonElement recoverList(MallServer s, JsonObject data, String token) {
        JsonArray lists = new JsonArray();
        for (JsonObject order : mine(s, "recover_orders", token)) {
            if (listed(data, MallServer.str(order, "status"))) {
                JsonObject totals = recoverTotals(order);
                JsonObject row = new JsonObject();
                row.addProperty("order_id", MallServer.str(order, "id"));
                row.addProperty("status", RECOVER_STATUS.get(Integer.parseInt(MallServer.str(order, "status"))));
                row.addProperty("num", MallServer.str(totals, "nums"));
                row.addProperty("price", MallServer.str(totals, "price"));
                row.add("list", order.get("lines").deepCopy());
                lists.add(row);
            }
        }
        return list(lists);
    }

    /** 10044: order_id; the recycling order with its goods. */
    private static JsonElement recoverDetails(MallServer s, JsonObject data, String token) {
        JsonObject order = own(s, "recover_orders", data, token);
        JsonObject info = recoverTotals(order);
        for (String key : new String[]{"add_time", "person", "mobile", "province", "city", "country", "address", "info", "sk_type"}) {
            info.addProperty(key, MallServer.str(order, key));
        }
        info.addProperty("order_id", MallServer.str(order, "id"));
        info.addProperty("status", RECOVER_STATUS.get(Integer.parseInt(MallServer.str(order, "status"))));
        info.add("list", order.get("lines").deepCopy());
        JsonObject reply = new JsonObject();
        reply.add("recover_info", info);
        return reply;
    }

    /** The number of pieces ("nums") and their total price ("price") of a recycling order. */
    private static JsonObject recoverTotals(JsonObject order) {
        int nums = 0;
        double price = 0;
        for (JsonElement e : order.getAsJsonArray("lines")) {
            int n = Integer.parseInt(MallServer.str(e.getAsJsonObject(), "nums"));
            nums += n;
            price += n * Double.parseDouble(MallServer.str(e.getAsJsonObject(), "price"));
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("nums", String.valueOf(nums));
        totals.addProperty("price", MallServer.money(price));
        return totals;
    }

    /** 10045: status "0" all, else "1" under review, "2" in repair, "3" repaired (and paid), "4" cancelled. */
    private static JsonElement repairList(MallServer s, JsonObject data, String token) {
        JsonArray lists = new JsonArray();
        for (JsonObject order : mine(s, "repair_orders", token)) {
            String status = MallServer.str(order, "status");
            if (listed(data, status.equals("5") ? "3" : status)) {
                lists.add(repairInfo(order));
            }
        }
        return list(lists);
    }

    /** 10046: order_id; the repair order as booked, with its status and quote. */
    private static JsonElement repairDetails(MallServer s, JsonObject data, String token) {
        JsonObject order = own(s, "repair_orders", data, token);
        JsonObject info = repairInfo(order);
        for (String key : new String[]{"add_time", "person", "mobile", "province", "city", "country", "address", "info"}) {
            info.addProperty(key, MallServer.str(order, key));
        }
        JsonObject reply = new JsonObject();
        reply.add("repair_info", info);
        return reply;
    }

    private static JsonObject repairInfo(JsonObject order) {
        JsonObject row = new JsonObject();
        row.addProperty("order_id", MallServer.str(order, "id"));
        row.addProperty("title", MallServer.str(order, "title"));
        row.addProperty("status", REPAIR_STATUS.get(Integer.parseInt(MallServer.str(order, "status"))));
        row.addProperty("wx_balance", MallServer.str(order, "wx_balance"));
        row.add("img", order.get("img").deepCopy());
        return row;
    }

    /** 10047: order_id, type "recover" or "repair"; only an order still in status "1" can be cancelled. */
    private static JsonElement cancel(MallServer s, JsonObject data, String token) {
        boolean recover = recover(data);
        JsonObject order = own(s, recover ? "recover_orders" : "repair_orders", data, token);
        if (!MallServer.str(order, "status").equals("1")) {
            throw new MallServer.Fail("400", "该订单不能取消");
        }
        order.addProperty("status", recover ? "3" : "4");
        return new JsonObject();
    }

    /** 10048: order_id, type; a closed order (recycled or cancelled, paid or cancelled) is deleted. */
    private static JsonElement delete(MallServer s, JsonObject data, String token) {
        boolean recover = recover(data);
        String table = recover ? "recover_orders" : "repair_orders";
        JsonObject order = own(s, table, data, token);
        if (!(recover ? Arrays.asList("2", "3") : Arrays.asList("4", "5")).contains(MallServer.str(order, "status"))) {
            throw new MallServer.Fail("400", "该订单不能删除");
        }
        s.table(table).remove(order);
        return new JsonObject();
    }

    /**
     * 30016 for a repair order (other order ids are passed on): zftype "1" pays the quote from the balance with
     * paypassword; "2" (WeChat) and "3" (Alipay) get the payment's parameters and leave the order unpaid.
     */
    private static JsonElement payRepair(MallServer s, JsonObject data, String token) {
        if (s.find("repair_orders", "id", MallServer.str(data, "order_id")) == null) {
            return null;
        }
        JsonObject user = s.me(token);
        JsonObject order = own(s, "repair_orders", data, token);
        if (!MallServer.str(order, "status").equals("3")) {
            throw new MallServer.Fail("400", "该订单不能支付");
        }
        String amount = MallServer.str(order, "wx_balance");
        JsonObject reply = new JsonObject();
        switch (MallServer.str(data, "zftype")) {
            case "1":
                s.payFromBalance(user, Double.parseDouble(amount), MallServer.str(data, "paypassword"));
                order.addProperty("status", "5");
                break;
            case "2":
                reply.addProperty("prepayid", "repair" + MallServer.str(order, "id"));
                break;
            case "3":
                reply.addProperty("pay_info", MallServer.alipayOrder("WX" + MallServer.str(order, "id"), amount));
                break;
            default:
                throw new MallServer.Fail("400", "未知的支付方式");
        }
        return reply;
    }

    /** Alipay's notice (out_trade_no "WX" and the repair order's id, trade_status): a quoted repair is paid, once. */
    private static JsonObject repairPaid(MallServer s, JsonObject data) {
        String trade = MallServer.str(data, "out_trade_no");
        JsonObject order = trade.startsWith("WX") ? s.find("repair_orders", "id", trade.substring(2)) : null;
        if (order == null) {
            return null;
        }
        if (MallServer.str(data, "trade_status").equals("TRADE_SUCCESS") && MallServer.str(order, "status").equals("3")) {
            order.addProperty("status", "5");
        }
        return new JsonObject();
    }

    private static boolean recover(JsonObject data) {
        String type = MallServer.str(data, "type");
        if (!type.equals("recover") && !type.equals("repair")) {
            throw new MallServer.Fail("400", "未知的订单类型");
        }
        return type.equals("recover");
    }

    /** The user's orders of a table, newest first. */
    private static List<JsonObject> mine(MallServer s, String table, String token) {
        List<JsonObject> rows = new ArrayList<>(s.where(table, "user_id", MallServer.str(s.me(token), "user_id")));
        rows.sort((a, b) -> Long.compare(Long.parseLong(MallServer.str(b, "id")), Long.parseLong(MallServer.str(a, "id"))));
        return rows;
    }

    /** The user's order named by the request's order_id. */
    private static JsonObject own(MallServer s, String table, JsonObject data, String token) {
        JsonObject order = s.find(table, "id", MallServer.str(data, "order_id"));
        if (order == null || !MallServer.str(order, "user_id").equals(MallServer.str(s.me(token), "user_id"))) {
            throw new MallServer.Fail("400", "订单不存在");
        }
        return order;
    }

    /** Whether an order listed under this status is in the list asked for ("0" is all). */
    private static boolean listed(JsonObject data, String status) {
        return MallServer.str(data, "status").equals("0") || MallServer.str(data, "status").equals(status);
    }

    /** A list reply: flag "0" when it is empty. */
    private static JsonObject list(JsonArray lists) {
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", lists.size() == 0 ? "0" : "1");
        reply.add("order_lists", lists);
        return reply;
    }
}
