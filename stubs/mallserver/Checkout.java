// Stands in for the mall server's checkout actions: delivery addresses, confirming an order (goods, address,
// coupon, invoice, price), placing and paying it, the user's coupons and the coupon centre.
package mallserver;

import static mallserver.MallServer.money;
import static mallserver.MallServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Checkout {
    private static final String[] ADDRESS_FIELDS = {"person", "mobile", "province", "city", "country", "address"};
    private static final String[] INVOICE_FIELDS = {"status", "type", "name", "number", "mobile", "email", "city", "address", "bank", "bank_number"};

    private Checkout() {
    }

    static void register(MallServer s) {
        s.on("10011", (data, token) -> addresses(s, s.me(token)));
        s.on("10010", (data, token) -> saveAddress(s, s.me(token), data, null));
        s.on("10013", (data, token) -> saveAddress(s, s.me(token), data, ownAddress(s, s.me(token), str(data, "address_id"))));
        s.on("10014", (data, token) -> setDefault(s, s.me(token), ownAddress(s, s.me(token), str(data, "address_id")), str(data, "default")));
        s.on("10012", (data, token) -> {
            s.table("addresses").remove(ownAddress(s, s.me(token), str(data, "address_id")));
            return new JsonObject();
        });
        s.on("30004", (data, token) -> {
            JsonObject user = s.me(token);
            JsonObject line = line(s, str(data, "item_id"), str(data, "guige"), str(data, "total_nums"));
            JsonObject reply = confirm(s, user, Collections.singletonList(line));
            reply.add("arr", shown(line));
            return reply;
        });
        s.on("30015", (data, token) -> {
            List<JsonObject> lines = cartLines(s, s.me(token), str(data, "cart_id"));
            JsonObject reply = confirm(s, s.me(token), lines);
            JsonArray arr = new JsonArray();
            int count = 0;
            for (JsonObject line : lines) {
                arr.add(shown(line));
                count += Integer.parseInt(str(line, "nums"));
            }
            reply.add("arr", arr);
            reply.addProperty("tnum", String.valueOf(count));
            return reply;
        });
        s.on("30006", (data, token) -> {
            JsonArray usable = new JsonArray();
            for (JsonObject row : s.where("my_coupons", "user_id", str(s.me(token), "user_id"))) {
                if (usable(s, row, number(str(data, "total_price")))) {
                    usable.add(couponInfo(s, row));
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("has_yhq", usable.size() == 0 ? "0" : "1");
            reply.add("yhq_infos", usable);
            return reply;
        });
        s.on("30007", (data, token) -> {
            double total = number(str(data, "total_price"));
            JsonObject reply = new JsonObject();
            reply.addProperty("realprice", money(total - discount(s, s.me(token), str(data, "yhq_id"), total)));
            return reply;
        });
        s.on("30005", (data, token) -> placeOrder(s, s.me(token), data));
        s.on("30008", (data, token) -> data.has("zftype") ? pay(s, s.me(token), data) : null);
        s.on("alipay_notify", (data, token) -> paid(s, data));
        s.on("20005", (data, token) -> {
            JsonArray offered = new JsonArray();
            for (JsonElement e : s.table("coupons")) {
                if (!expired(e.getAsJsonObject())) {
                    offered.add(e.deepCopy());
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("yhq_infos", offered);
            return reply;
        });
        s.on("10015", (data, token) -> claim(s, s.me(token), str(data, "yhq_id")));
        s.on("10016", (data, token) -> {
            JsonArray mine = new JsonArray();
            for (JsonObject row : s.where("my_coupons", "user_id", str(s.me(token), "user_id"))) {
                if (couponStatus(s, row).equals(str(data, "status"))) {
                    mine.add(couponInfo(s, row));
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("flag", mine.size() == 0 ? "0" : "1");
            reply.add("yhq_infos", mine);
            return reply;
        });
        s.on("30027", (data, token) -> {
            s.me(token);
            JsonObject reply = new JsonObject();
            reply.add("receipt", s.db.get("receipt_kinds").deepCopy());
            return reply;
        });
        s.on("30028", (data, token) -> saveInvoice(s, s.me(token), data));
    }

    // ---- addresses ----

    /** 10011: the user's addresses; flag "0" when there are none. */
    private static JsonObject addresses(MallServer s, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject a : s.where("addresses", "user_id", str(user, "user_id"))) {
            list.add(addressInfo(a));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", list.size() == 0 ? "0" : "1");
        reply.add("address_info", list);
        return reply;
    }

    /** 10010 (row null: a new address) and 10013: person, mobile, province, city, country, address, default. */
    private static JsonObject saveAddress(MallServer s, JsonObject user, JsonObject data, JsonObject row) {
        for (String field : ADDRESS_FIELDS) {
            if (str(data, field).isEmpty()) {
                throw new MallServer.Fail("400", "请填写完整的收货信息");
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", s.nextId("addresses"));
            row.addProperty("user_id", str(user, "user_id"));
            row.addProperty("default", "0");
            s.table("addresses").add(row);
        }
        for (String field : ADDRESS_FIELDS) {
            row.addProperty(field, str(data, field));
        }
        // the first address of a user is the default one
        boolean first = s.where("addresses", "user_id", str(user, "user_id")).size() == 1;
        return setDefault(s, user, row, first ? "1" : str(data, "default"));
    }

    /** 10014: makes this address the default ("1"), clearing the others, or no longer the default ("0"). */
    private static JsonObject setDefault(MallServer s, JsonObject user, JsonObject row, String flag) {
        if (flag.equals("1")) {
            for (JsonObject a : s.where("addresses", "user_id", str(user, "user_id"))) {
                a.addProperty("default", "0");
            }
        }
        row.addProperty("default", flag.equals("1") ? "1" : "0");
        return addressInfo(row);
    }

    private static JsonObject ownAddress(MallServer s, JsonObject user, String id) {
        JsonObject row = s.find("addresses", "id", id);
        if (row == null || !str(row, "user_id").equals(str(user, "user_id"))) {
            throw new MallServer.Fail("400", "收货地址不存在");
        }
        return row;
    }

    private static JsonObject addressInfo(JsonObject row) {
        JsonObject info = row.deepCopy();
        info.remove("user_id");
        return info;
    }

    // ---- confirming an order ----

    /** One order line of an item in a spec (sku key), with its price from the item's skus. */
    private static JsonObject line(MallServer s, String itemId, String guige, String nums) {
        JsonObject item = s.find("items", "id", itemId);
        if (item == null) {
            throw new MallServer.Fail("400", "商品不存在");
        }
        JsonElement sku = item.getAsJsonObject("skus").get(guige);
        if (sku == null) {
            throw new MallServer.Fail("400", "请选择商品规格");
        }
        int count = (int) number(nums);
        if (count < 1 || count != number(nums)) {
            throw new MallServer.Fail("400", "购买数量不正确");
        }
        if (count > Integer.parseInt(str(sku.getAsJsonObject(), "inventory"))) {
            throw new MallServer.Fail("400", "库存不足");
        }
        List<String> names = new ArrayList<>();
        for (JsonElement spec : item.getAsJsonArray("specs")) {
            for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("special_value")) {
                if (("_" + guige + "_").contains("_" + str(value.getAsJsonObject(), "sp_value_id") + "_")) {
                    names.add(str(value.getAsJsonObject(), "sp_value_name"));
                }
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("item_id", itemId);
        line.addProperty("guige", guige);
        line.addProperty("sp_value_names", String.join(" ", names));
        line.addProperty("title", str(item, "title"));
        line.addProperty("img", str(item, "img"));
        line.addProperty("prices", str(sku.getAsJsonObject(), "price"));
        line.addProperty("original_prices", str(item, "hua_price"));
        line.addProperty("nums", String.valueOf(count));
        line.addProperty("comment_id", "");
        return line;
    }

    /** The lines of the user's cart rows whose ids are joined by ",". */
    private static List<JsonObject> cartLines(MallServer s, JsonObject user, String cartIds) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : cartIds.split(",")) {
            JsonObject row = s.find("cart", "id", id);
            if (row == null || !str(row, "user_id").equals(str(user, "user_id"))) {
                throw new MallServer.Fail("400", "购物车商品不存在");
            }
            lines.add(line(s, str(row, "item_id"), str(row, "guige"), str(row, "nums")));
        }
        return lines;
    }

    /** What a confirm-order screen shows of a line. */
    private static JsonObject shown(JsonObject line) {
        JsonObject arr = new JsonObject();
        for (String key : new String[]{"title", "img", "sp_value_names"}) {
            arr.add(key, line.get(key));
        }
        arr.add("price", line.get("prices"));
        arr.add("total_nums", line.get("nums"));
        return arr;
    }

    /** 30004 and 30015: the goods total, the delivery address (the default, else the first) and whether a coupon applies. */
    private static JsonObject confirm(MallServer s, JsonObject user, List<JsonObject> lines) {
        double total = total(lines);
        JsonObject reply = new JsonObject();
        reply.addProperty("tprice", money(total));
        reply.addProperty("rprice", money(total));
        reply.addProperty("yunfei", "0");
        List<JsonObject> addresses = s.where("addresses", "user_id", str(user, "user_id"));
        JsonObject address = addresses.isEmpty() ? null : addresses.get(0);
        for (JsonObject a : addresses) {
            address = str(a, "default").equals("1") ? a : address;
        }
        reply.addProperty("has_address", address == null ? "0" : "1");
        if (address != null) {
            reply.add("address_info", addressInfo(address));
        }
        String hasCoupon = "0";
        for (JsonObject row : s.where("my_coupons", "user_id", str(user, "user_id"))) {
            hasCoupon = usable(s, row, total) ? "1" : hasCoupon;
        }
        reply.addProperty("has_yhq", hasCoupon);
        return reply;
    }

    /** The goods lines of an order. */
    static List<JsonObject> lines(JsonObject order) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement l : order.getAsJsonArray("lines")) {
            lines.add(l.getAsJsonObject());
        }
        return lines;
    }

    /** What the goods of these lines cost. */
    static double total(List<JsonObject> lines) {
        double total = 0;
        for (JsonObject line : lines) {
            total += Double.parseDouble(str(line, "prices")) * Integer.parseInt(str(line, "nums"));
        }
        return total;
    }

    // ---- placing and paying ----

    /** 30005: path "1" buys item_id/guige/total_num now, path "2" the cart rows cart_id; the order waits for payment. */
    private static JsonObject placeOrder(MallServer s, JsonObject user, JsonObject data) {
        boolean fromCart = str(data, "path").equals("2");
        List<JsonObject> lines = fromCart ? cartLines(s, user, str(data, "cart_id"))
                : Collections.singletonList(line(s, str(data, "item_id"), str(data, "guige"), str(data, "total_num")));
        if (str(data, "address_id").isEmpty()) {
            throw new MallServer.Fail("400", "请选择收货地址");
        }
        JsonObject address = ownAddress(s, user, str(data, "address_id"));
        double discount = discount(s, user, str(data, "yhq_id"), total(lines));
        JsonObject order = new JsonObject();
        order.addProperty("id", s.nextId("orders"));
        order.addProperty("user_id", str(user, "user_id"));
        order.addProperty("status", "1");
        order.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        order.addProperty("zftype", "");
        JsonObject copy = new JsonObject();
        for (String field : ADDRESS_FIELDS) {
            copy.add(field, address.get(field));
        }
        order.add("address", copy);
        order.addProperty("yunfei", "0.00");
        order.addProperty("youhui", money(discount));
        order.addProperty("yhq_id", discount > 0 ? str(data, "yhq_id") : "");
        order.addProperty("comment", str(data, "comment"));
        order.addProperty("receipt_id", str(data, "receipt_id"));
        JsonArray orderLines = new JsonArray();
        long lineId = 0;
        for (JsonElement o : s.table("orders")) {
            for (JsonElement l : o.getAsJsonObject().getAsJsonArray("lines")) {
                lineId = Math.max(lineId, Long.parseLong(str(l.getAsJsonObject(), "id")));
            }
        }
        for (JsonObject line : lines) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(++lineId));
            for (Map.Entry<String, JsonElement> e : line.entrySet()) {
                row.add(e.getKey(), e.getValue());
            }
            orderLines.add(row);
        }
        order.add("lines", orderLines);
        if (discount > 0) {
            s.find("my_coupons", "id", str(data, "yhq_id")).addProperty("status", "2");
        }
        if (fromCart) {
            for (String id : str(data, "cart_id").split(",")) {
                s.table("cart").remove(s.find("cart", "id", id));
            }
        }
        s.table("orders").add(order);
        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", str(order, "id"));
        reply.addProperty("flag", str(user, "zf_password").isEmpty() ? "0" : "1");
        return reply;
    }

    /** 30008: pays an unpaid order; zftype "1" from the balance with paypassword, "2" WeChat and "3" Alipay get their pay parameters. */
    static JsonObject pay(MallServer s, JsonObject user, JsonObject data) {
        JsonObject order = s.find("orders", "id", str(data, "order_id"));
        if (order == null || !str(order, "user_id").equals(str(user, "user_id"))) {
            throw new MallServer.Fail("400", "订单不存在");
        }
        if (!str(order, "status").equals("1")) {
            throw new MallServer.Fail("400", "该订单已支付");
        }
        String amount = money(amount(order));
        JsonObject pay = s.db.getAsJsonObject("pay");
        JsonObject reply = new JsonObject();
        switch (str(data, "zftype")) {
            case "1":
                s.payFromBalance(user, Double.parseDouble(amount), str(data, "paypassword"));
                order.addProperty("status", "2");
                order.addProperty("zftype", "1");
                return reply;
            case "2":
                String nonce = UUID.randomUUID().toString().replace("-", "");
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                reply.addProperty("appid", str(pay, "wx_appid"));
                reply.addProperty("partnerid", str(pay, "wx_partnerid"));
                // The prepay id is built here from the time and the order id, while a real WeChat
                // Pay prepay id is issued by WeChat's unified-order call, so these parameters
                // cannot open a real WeChat payment.
                reply.addProperty("prepayid", "wx" + time + str(order, "id"));
                reply.addProperty("packages", "Sign=WXPay");
                reply.addProperty("noncestr", nonce);
                reply.addProperty("timestamp", time);
                // This sign is the upper-case hex String.hashCode of nonce, time and amount,
                // unlike WeChat Pay's app signature, which is computed over the sorted request
                // parameters together with the merchant key.
                reply.addProperty("sign", Integer.toHexString((nonce + time + amount).hashCode()).toUpperCase());
                return reply;
            case "3":
                reply.addProperty("pay_info", MallServer.alipayOrder("DD" + str(order, "id"), amount));
                return reply;
            default:
                throw new MallServer.Fail("400", "不支持的支付方式");
        }
    }

    /** Alipay's notice (out_trade_no "DD" and the order id, trade_status): a paid order is paid, once. */
    private static JsonObject paid(MallServer s, JsonObject data) {
        String trade = str(data, "out_trade_no");
        JsonObject order = trade.startsWith("DD") ? s.find("orders", "id", trade.substring(2)) : null;
        if (order == null) {
            return null;
        }
        if (str(data, "trade_status").equals("TRADE_SUCCESS") && str(order, "status").equals("1")) {
            order.addProperty("status", "2");
            order.addProperty("zftype", "3");
        }
        return new JsonObject();
    }

    /** What an order costs: its lines, plus freight, less the coupon. */
    static double amount(JsonObject order) {
        return total(lines(order)) + number(str(order, "yunfei")) - number(str(order, "youhui"));
    }

    // ---- coupons ----

    /** 10015: claims a coupon of the centre, once per user. */
    private static JsonObject claim(MallServer s, JsonObject user, String couponId) {
        JsonObject coupon = s.find("coupons", "id", couponId);
        if (coupon == null || expired(coupon)) {
            throw new MallServer.Fail("400", "优惠券不存在或已过期");
        }
        for (JsonObject row : s.where("my_coupons", "user_id", str(user, "user_id"))) {
            if (str(row, "yhq_id").equals(couponId)) {
                throw new MallServer.Fail("400", "您已领取过该优惠券");
            }
        }
        give(s, user, couponId);
        return new JsonObject();
    }

    /** Gives the user a coupon of the coupon table, unused (the centre's claim, a lucky-wheel prize). */
    static void give(MallServer s, JsonObject user, String couponId) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("my_coupons"));
        row.addProperty("user_id", str(user, "user_id"));
        row.addProperty("yhq_id", couponId);
        row.addProperty("status", "1");
        s.table("my_coupons").add(row);
    }

    /** The discount of the user's coupon (its my_coupons id) on this goods total: 0 with none ("" or "0"). */
    private static double discount(MallServer s, JsonObject user, String myCouponId, double total) {
        if (myCouponId.isEmpty() || myCouponId.equals("0")) {
            return 0;
        }
        JsonObject row = s.find("my_coupons", "id", myCouponId);
        if (row == null || !str(row, "user_id").equals(str(user, "user_id")) || !usable(s, row, total)) {
            throw new MallServer.Fail("400", "该优惠券不可用");
        }
        return number(str(s.find("coupons", "id", str(row, "yhq_id")), "price"));
    }

    private static boolean usable(MallServer s, JsonObject row, double total) {
        return couponStatus(s, row).equals("1") && number(str(s.find("coupons", "id", str(row, "yhq_id")), "minprice")) <= total;
    }

    /** "1" unused, "2" used, "3" expired. */
    static String couponStatus(MallServer s, JsonObject row) {
        if (str(row, "status").equals("2")) {
            return "2";
        }
        return expired(s.find("coupons", "id", str(row, "yhq_id"))) ? "3" : "1";
    }

    private static boolean expired(JsonObject coupon) {
        return Long.parseLong(str(coupon, "end_time")) < System.currentTimeMillis() / 1000;
    }

    /** A coupon of the user: id is its my_coupons id, yhq_cate_id the coupon's own id. */
    private static JsonObject couponInfo(MallServer s, JsonObject row) {
        JsonObject info = s.find("coupons", "id", str(row, "yhq_id")).deepCopy();
        info.addProperty("yhq_cate_id", str(info, "id"));
        info.addProperty("id", str(row, "id"));
        return info;
    }

    // ---- invoice ----

    /** 30028: status 1 ordinary VAT, 2 electronic, 3 special invoice (offered as receipt_kinds says), type 1 person, 2 company. */
    private static JsonObject saveInvoice(MallServer s, JsonObject user, JsonObject data) {
        int kind = (int) number(str(data, "status"));
        JsonArray kinds = s.db.getAsJsonArray("receipt_kinds");
        if (kind < 1 || kind > kinds.size() || !kinds.get(kind - 1).getAsString().equals("1")) {
            throw new MallServer.Fail("400", "暂不支持此类型发票");
        }
        if (str(data, "name").isEmpty() || str(data, "number").isEmpty()) {
            throw new MallServer.Fail("400", "请填写发票抬头和号码");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("receipts"));
        row.addProperty("user_id", str(user, "user_id"));
        for (String field : INVOICE_FIELDS) {
            row.addProperty(field, str(data, field));
        }
        s.table("receipts").add(row);
        JsonObject reply = new JsonObject();
        for (String field : new String[]{"id", "status", "type"}) {
            reply.add(field, row.get(field));
        }
        return reply;
    }

    /** A number of the request; anything else is refused. */
    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new MallServer.Fail("400", "参数错误");
        }
    }
}
