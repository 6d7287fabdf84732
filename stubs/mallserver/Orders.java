// Stands in for the mall server's order actions: my orders by status, an order's details, cancel,
// delete, confirm receipt, pay an unpaid order, buy again, the invoice, the courier of an order,
// reviews, and after-sale requests (apply, list, details, undo, delete, send the goods back).
package mallserver;

import static mallserver.MallServer.money;
import static mallserver.MallServer.pick;
import static mallserver.MallServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

final class Orders {
    /** Order status → its text: "9" is a cancelled order (only deleting is left). */
    private static final String[][] STATES = {{"1", "待付款"}, {"2", "待发货"}, {"3", "待收货"}, {"4", "待评价"}, {"8", "交易完成"}, {"9", "已取消"}};
    private static final String[] PAY_TYPES = {"", "余额支付", "微信支付", "支付宝支付"};
    /** After-sale status → its text, as the after-sale details screen tells them apart. */
    private static final String[] REFUND_STATES = {"", "待审核", "审核失败", "审核通过", "买家已退货", "退款成功"};
    /** Invoice status (as 30028 stores it) → its kind. */
    private static final String[] INVOICE_KINDS = {"", "增值税普通发票", "电子发票", "专用发票"};
    private static final String[] LINE_FIELDS = {"title", "img", "sp_value_names", "prices", "original_prices", "nums"};

    private Orders() {
    }

    static void register(MallServer s) {
        s.on("10024", (data, token) -> list(s, s.me(token), data));
        s.on("10029", (data, token) -> details(s, order(s, s.me(token), str(data, "order_id"))));
        s.on("10030", (data, token) -> cancel(s, s.me(token), order(s, s.me(token), str(data, "order_id"))));
        s.on("10028", (data, token) -> cancel(s, s.me(token), order(s, s.me(token), str(data, "order_id"))));
        s.on("10031", (data, token) -> {
            JsonObject order = order(s, s.me(token), str(data, "order_id"));
            if (!Arrays.asList("4", "8", "9").contains(str(order, "status"))) {
                throw new MallServer.Fail("400", "该订单不能删除");
            }
            s.table("orders").remove(order);
            return new JsonObject();
        });
        s.on("30017", (data, token) -> {
            JsonObject order = order(s, s.me(token), str(data, "order_id"));
            if (!str(order, "status").equals("3")) {
                throw new MallServer.Fail("400", "该订单不能确认收货");
            }
            order.addProperty("status", "4");
            return new JsonObject();
        });
        s.on("30016", (data, token) -> s.find("orders", "id", str(data, "order_id")) == null ? null : Checkout.pay(s, s.me(token), data));
        s.on("30050", (data, token) -> buyAgain(s, s.me(token), order(s, s.me(token), str(data, "order_id"))));
        s.on("30041", (data, token) -> invoice(s, order(s, s.me(token), str(data, "id"))));
        s.on("30012", (data, token) -> str(data, "order_type").equals("1") ? courier(s, order(s, s.me(token), str(data, "order_id"))) : null);
        s.on("10025", (data, token) -> reviewGoods(order(s, s.me(token), str(data, "order_id"))));
        s.on("10026", (data, token) -> review(s, s.me(token), data));
        s.on("10054", (data, token) -> {
            JsonObject row = s.find("comments", "id", str(data, "comment_id"));
            if (row == null || !str(row, "user_id").equals(str(s.me(token), "user_id"))) {
                throw new MallServer.Fail("400", "评价不存在");
            }
            JsonObject comment = new JsonObject();
            for (String field : new String[]{"content", "star", "service_star"}) {
                comment.addProperty(field, str(row, field));
            }
            JsonArray imgs = new JsonArray();
            for (JsonElement url : row.getAsJsonArray("img")) {
                JsonObject img = new JsonObject();
                img.add("url", url);
                imgs.add(img);
            }
            comment.add("img", imgs);
            JsonObject reply = new JsonObject();
            reply.add("comment", comment);
            return reply;
        });
        // 10027 with "ids" is the after-sale form; with "order_id" it is the refund page that nothing opens.
        s.on("10027", (data, token) -> data.has("ids") ? afterSaleForm(s, s.me(token), str(data, "ids")) : null);
        s.on("10055", (data, token) -> apply(s, s.me(token), data));
        s.on("10053", (data, token) -> refunds(s, s.me(token), data));
        s.on("10058", (data, token) -> {
            JsonObject reply = new JsonObject();
            reply.add("list", refundDetails(s, s.me(token), refund(s, s.me(token), str(data, "refund_id"))));
            return reply;
        });
        s.on("10057", (data, token) -> removeRefund(s, refund(s, s.me(token), str(data, "refund_id")), "该申请不能撤销", "1", "3"));
        s.on("10059", (data, token) -> removeRefund(s, refund(s, s.me(token), str(data, "refund_id")), "该记录不能删除", "5"));
        s.on("30051", (data, token) -> {
            JsonObject reply = new JsonObject();
            reply.add("list", s.table("couriers").deepCopy());
            return reply;
        });
        s.on("10056", (data, token) -> sendBack(s, refund(s, s.me(token), str(data, "refund_id")), data));
    }

    // ---- orders ----

    /** An order of this user, or the refusal. */
    private static JsonObject order(MallServer s, JsonObject user, String id) {
        JsonObject order = s.find("orders", "id", id);
        if (order == null || !str(order, "user_id").equals(str(user, "user_id"))) {
            throw new MallServer.Fail("400", "订单不存在");
        }
        return order;
    }

    private static String state(String status) {
        for (String[] state : STATES) {
            if (state[0].equals(status)) {
                return state[1];
            }
        }
        return "";
    }

    private static int nums(List<JsonObject> lines) {
        int sum = 0;
        for (JsonObject line : lines) {
            sum += Integer.parseInt(str(line, "nums"));
        }
        return sum;
    }

    /** 10024: status ("0" all), page, pages; newest first. */
    private static JsonElement list(MallServer s, JsonObject user, JsonObject data) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> orders = s.where("orders", "user_id", str(user, "user_id"));
        orders.sort((a, b) -> Long.compare(Long.parseLong(str(b, "add_time")), Long.parseLong(str(a, "add_time"))));
        for (JsonObject order : orders) {
            if (!str(data, "status").equals("0") && !str(data, "status").equals(str(order, "status"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("order_id", str(order, "id"));
            row.addProperty("status", str(order, "status"));
            row.addProperty("state", state(str(order, "status")));
            row.addProperty("realprices", money(Checkout.amount(order)));
            row.addProperty("total_nums", String.valueOf(nums(Checkout.lines(order))));
            row.addProperty("is_receipt", str(order, "receipt_id").isEmpty() ? "0" : "1");
            row.addProperty("receipt_id", str(order, "receipt_id").isEmpty() ? "0" : str(order, "receipt_id"));
            JsonArray info = new JsonArray();
            for (JsonObject line : Checkout.lines(order)) {
                info.add(pick(line, LINE_FIELDS));
            }
            row.add("info", info);
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("order_lists", MallServer.page(rows, data));
        return reply;
    }

    /** 10029: the order with its address, goods (with the after-sale state of each), totals and invoice. */
    private static JsonElement details(MallServer s, JsonObject order) {
        List<JsonObject> lines = Checkout.lines(order);
        JsonObject info = new JsonObject();
        info.addProperty("order_id", str(order, "id"));
        info.addProperty("status", str(order, "status"));
        info.addProperty("state", state(str(order, "status")));
        info.addProperty("add_time", str(order, "add_time"));
        info.addProperty("zftype", str(order, "zftype").isEmpty() ? "" : PAY_TYPES[Integer.parseInt(str(order, "zftype"))]);
        info.addProperty("youhui", str(order, "youhui"));
        info.addProperty("yunfei", str(order, "yunfei"));
        info.addProperty("total_nums", String.valueOf(nums(lines)));
        info.addProperty("oldprices", money(Checkout.total(lines)));
        info.addProperty("realprices", money(Checkout.amount(order)));
        JsonObject receipt = s.find("receipts", "id", str(order, "receipt_id"));
        info.addProperty("is_inv", receipt == null ? "0" : "1");
        if (receipt != null) {
            JsonArray list = new JsonArray();
            list.add(invoiceState(order));
            list.add(str(receipt, "name"));
            list.add(str(receipt, "number"));
            info.add("list", list);
        }
        info.add("address", order.get("address").deepCopy());
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject item = pick(line, "id", "title", "img", "sp_value_names", "prices", "original_prices", "nums");
            JsonObject refund = refundOf(s, str(line, "id"));
            // a line without an after-sale request has no status at all
            if (refund != null) {
                item.addProperty("status", str(refund, "status"));
                item.addProperty("state", REFUND_STATES[Integer.parseInt(str(refund, "status"))]);
            }
            items.add(item);
        }
        info.add("item_info", items);
        JsonObject reply = new JsonObject();
        reply.add("order_info", info);
        return reply;
    }

    /** 10030 (details), 10028 (list, a paid order): unpaid or paid and not shipped; a balance payment goes back to the balance. */
    private static JsonElement cancel(MallServer s, JsonObject user, JsonObject order) {
        switch (str(order, "status")) {
            case "1":
                break;
            case "2":
                if (str(order, "zftype").equals("1")) {
                    user.addProperty("balance", money(Double.parseDouble(str(user, "balance")) + Checkout.amount(order)));
                }
                break;
            default:
                throw new MallServer.Fail("400", "该订单不能取消");
        }
        order.addProperty("status", "9");
        return new JsonObject();
    }

    /** 30050: the order's goods go into the cart again (the same goods and spec add to its quantity). */
    private static JsonElement buyAgain(MallServer s, JsonObject user, JsonObject order) {
        for (JsonObject line : Checkout.lines(order)) {
            JsonObject row = null;
            for (JsonObject cart : s.where("cart", "user_id", str(user, "user_id"))) {
                if (str(cart, "item_id").equals(str(line, "item_id")) && str(cart, "guige").equals(str(line, "guige"))) {
                    row = cart;
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", s.nextId("cart"));
                row.addProperty("user_id", str(user, "user_id"));
                row.addProperty("item_id", str(line, "item_id"));
                row.addProperty("guige", str(line, "guige"));
                row.addProperty("nums", "0");
                s.table("cart").add(row);
            }
            row.addProperty("nums", String.valueOf(Integer.parseInt(str(row, "nums")) + Integer.parseInt(str(line, "nums"))));
        }
        return new JsonObject();
    }

    // ---- invoice and courier ----

    /** An invoice is issued once the goods are received. */
    private static String invoiceState(JsonObject order) {
        return Arrays.asList("4", "8").contains(str(order, "status")) ? "已开具" : "待开具";
    }

    /** 30041: id is the order's; its invoice: state, order number, order time, kind, title, tax number; and the invoice's image. */
    private static JsonElement invoice(MallServer s, JsonObject order) {
        JsonObject receipt = s.find("receipts", "id", str(order, "receipt_id"));
        if (receipt == null) {
            throw new MallServer.Fail("400", "该订单没有发票");
        }
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        time.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        JsonArray list = new JsonArray();
        list.add(invoiceState(order));
        list.add(str(order, "id"));
        list.add(time.format(new Date(Long.parseLong(str(order, "add_time")) * 1000)));
        list.add(INVOICE_KINDS[Integer.parseInt(str(receipt, "status"))]);
        list.add(str(receipt, "name"));
        list.add(str(receipt, "number"));
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("img", str(receipt, "img"));
        return reply;
    }

    /** 30012 (order_type "1", a shop order): its courier and tracking number; the traces come from the courier's service. */
    private static JsonElement courier(MallServer s, JsonObject order) {
        if (str(order, "track_number").isEmpty()) {
            throw new MallServer.Fail("400", "该订单暂无物流信息");
        }
        JsonObject wuliu = new JsonObject();
        wuliu.addProperty("img", str(Checkout.lines(order).get(0), "img"));
        wuliu.addProperty("track_number", str(order, "track_number"));
        wuliu.addProperty("status", str(order, "status").equals("3") ? "运输中" : "已签收");
        wuliu.addProperty("wuliu_name", str(s.find("couriers", "key", str(order, "wuliu")), "val"));
        wuliu.addProperty("wuliu", str(order, "wuliu"));
        JsonObject reply = new JsonObject();
        reply.add("wuliu", wuliu);
        return reply;
    }

    // ---- reviews ----

    /** 10025: the order's goods, each with its review (comment_id) or none. */
    private static JsonElement reviewGoods(JsonObject order) {
        JsonArray goods = new JsonArray();
        for (JsonObject line : Checkout.lines(order)) {
            JsonObject row = pick(line, "id", "title", "img", "comment_id");
            row.addProperty("guige_info", str(line, "sp_value_names"));
            goods.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("order_info", goods);
        return reply;
    }

    /** 10026 (multipart): order_list_id (a goods line), content, star, service_star, is_tu. Reviewing every line ends the order. */
    private static JsonElement review(MallServer s, JsonObject user, JsonObject data) {
        JsonObject order = null;
        JsonObject line = null;
        for (JsonObject o : s.where("orders", "user_id", str(user, "user_id"))) {
            for (JsonObject l : Checkout.lines(o)) {
                if (str(l, "id").equals(str(data, "order_list_id"))) {
                    order = o;
                    line = l;
                }
            }
        }
        if (line == null || !str(order, "status").equals("4")) {
            throw new MallServer.Fail("400", "该订单不能评价");
        }
        if (!str(line, "comment_id").isEmpty()) {
            throw new MallServer.Fail("400", "该商品已评价");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", s.nextId("comments"));
        comment.addProperty("item_id", str(line, "item_id"));
        comment.addProperty("user_id", str(user, "user_id"));
        comment.addProperty("order_list_id", str(line, "id"));
        comment.addProperty("star", str(data, "star"));
        comment.addProperty("service_star", str(data, "service_star"));
        comment.addProperty("content", str(data, "content"));
        comment.add("img", new JsonArray());
        comment.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        s.table("comments").add(comment);
        line.addProperty("comment_id", str(comment, "id"));
        boolean all = true;
        for (JsonObject l : Checkout.lines(order)) {
            all &= !str(l, "comment_id").isEmpty();
        }
        if (all) {
            order.addProperty("status", "8");
        }
        return new JsonObject();
    }

    // ---- after-sale ----

    private static JsonObject refund(MallServer s, JsonObject user, String id) {
        JsonObject refund = s.find("refunds", "id", id);
        if (refund == null || !str(refund, "user_id").equals(str(user, "user_id"))) {
            throw new MallServer.Fail("400", "售后记录不存在");
        }
        return refund;
    }

    /** The after-sale request (not a refused one) that holds this goods line, or null. */
    private static JsonObject refundOf(MallServer s, String lineId) {
        for (JsonElement e : s.table("refunds")) {
            JsonObject refund = e.getAsJsonObject();
            if (!str(refund, "status").equals("2") && Arrays.asList(str(refund, "line_ids").split(",")).contains(lineId)) {
                return refund;
            }
        }
        return null;
    }

    /** The goods lines of these ids: all of one received order of this user, none already in after-sale. */
    private static List<JsonObject> refundable(MallServer s, JsonObject user, String ids) {
        List<JsonObject> lines = new ArrayList<>();
        JsonObject order = null;
        for (String id : ids.split(",")) {
            for (JsonObject o : s.where("orders", "user_id", str(user, "user_id"))) {
                for (JsonObject l : Checkout.lines(o)) {
                    if (str(l, "id").equals(id) && (order == null || order == o)) {
                        order = o;
                        lines.add(l);
                    }
                }
            }
        }
        if (lines.isEmpty() || lines.size() != ids.split(",").length || !Arrays.asList("4", "8").contains(str(order, "status"))) {
            throw new MallServer.Fail("400", "该订单不能申请售后");
        }
        for (JsonObject line : lines) {
            if (refundOf(s, str(line, "id")) != null) {
                throw new MallServer.Fail("400", "该商品已申请售后");
            }
        }
        return lines;
    }

    private static String orderOf(MallServer s, JsonObject line) {
        for (JsonElement o : s.table("orders")) {
            if (Checkout.lines(o.getAsJsonObject()).contains(line)) {
                return str(o.getAsJsonObject(), "id");
            }
        }
        return "";
    }

    /** 10027: ids (goods lines): the goods, the refund amount, the reasons to choose from; pickup at the door is offered. */
    private static JsonElement afterSaleForm(MallServer s, JsonObject user, String ids) {
        List<JsonObject> lines = refundable(s, user, ids);
        JsonArray goods = new JsonArray();
        for (JsonObject line : lines) {
            goods.add(pick(line, "img", "prices"));
        }
        JsonObject reply = new JsonObject();
        reply.add("order_list", goods);
        reply.addProperty("refund_amount", money(Checkout.total(lines)));
        reply.addProperty("can_take", "1");
        reply.add("refunds_type", s.table("refund_reasons").deepCopy());
        return reply;
    }

    /** 10055 (multipart): order_list_ids, return_type (1 by courier, 2 pickup), refund_cause (a reason id), return_explain. */
    private static JsonElement apply(MallServer s, JsonObject user, JsonObject data) {
        List<JsonObject> lines = refundable(s, user, str(data, "order_list_ids"));
        if (s.find("refund_reasons", "id", str(data, "refund_cause")) == null) {
            throw new MallServer.Fail("400", "请选择退款原因");
        }
        if (!Arrays.asList("1", "2").contains(str(data, "return_type"))) {
            throw new MallServer.Fail("400", "请选择退货方式");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("id", s.nextId("refunds"));
        refund.addProperty("user_id", str(user, "user_id"));
        refund.addProperty("order_id", orderOf(s, lines.get(0)));
        refund.addProperty("line_ids", str(data, "order_list_ids"));
        refund.addProperty("status", "1");
        refund.addProperty("refund_type", "2");
        refund.addProperty("return_type", str(data, "return_type"));
        refund.addProperty("refund_cause", str(data, "refund_cause"));
        refund.addProperty("return_explain", str(data, "return_explain"));
        refund.addProperty("refund_amount", money(Checkout.total(lines)));
        refund.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        refund.addProperty("rejected_note", "");
        refund.addProperty("back_address", "");
        refund.addProperty("take_address", "");
        refund.addProperty("wuliu", "");
        refund.addProperty("wuliu_order", "");
        s.table("refunds").add(refund);
        return new JsonObject();
    }

    private static List<JsonObject> refundLines(MallServer s, JsonObject refund) {
        List<JsonObject> lines = new ArrayList<>();
        List<String> ids = Arrays.asList(str(refund, "line_ids").split(","));
        for (JsonObject line : Checkout.lines(s.find("orders", "id", str(refund, "order_id")))) {
            if (ids.contains(str(line, "id"))) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static JsonArray refundGoods(MallServer s, JsonObject refund) {
        JsonArray info = new JsonArray();
        for (JsonObject line : refundLines(s, refund)) {
            JsonObject row = pick(line, "title", "img", "prices", "original_prices", "nums");
            row.addProperty("guige_info", str(line, "sp_value_names"));
            info.add(row);
        }
        return info;
    }

    /** 10053: page; my after-sale requests, newest first. */
    private static JsonElement refunds(MallServer s, JsonObject user, JsonObject data) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> refunds = s.where("refunds", "user_id", str(user, "user_id"));
        refunds.sort((a, b) -> Long.compare(Long.parseLong(str(b, "id")), Long.parseLong(str(a, "id"))));
        for (JsonObject refund : refunds) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(refund, "id"));
            row.addProperty("order_id", str(refund, "order_id"));
            row.addProperty("status", str(refund, "status"));
            row.addProperty("state", REFUND_STATES[Integer.parseInt(str(refund, "status"))]);
            row.addProperty("total_nums", String.valueOf(nums(refundLines(s, refund))));
            row.addProperty("realprices", str(refund, "refund_amount"));
            row.add("info", refundGoods(s, refund));
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", MallServer.page(rows, data));
        return reply;
    }

    /** 10058: one request with its order's address, payment and goods; customer is the service phone. */
    private static JsonObject refundDetails(MallServer s, JsonObject user, JsonObject refund) {
        JsonObject order = s.find("orders", "id", str(refund, "order_id"));
        JsonObject list = new JsonObject();
        for (String field : new String[]{"id", "order_id", "add_time", "refund_amount", "rejected_note", "status", "return_type", "refund_type", "back_address", "wuliu_order"}) {
            list.addProperty(field, str(refund, field));
        }
        list.addProperty("state", REFUND_STATES[Integer.parseInt(str(refund, "status"))]);
        list.addProperty("refund_cause", str(s.find("refund_reasons", "id", str(refund, "refund_cause")), "name"));
        for (String field : new String[]{"person", "mobile", "province", "city", "country", "address"}) {
            list.addProperty(field, str(order.getAsJsonObject("address"), field));
        }
        list.addProperty("customer", str(user, "service_mobile"));
        list.addProperty("zftype", PAY_TYPES[Integer.parseInt(str(order, "zftype"))]);
        list.addProperty("amount", money(Checkout.total(Checkout.lines(order))));
        list.addProperty("yunfei", str(order, "yunfei"));
        list.add("info", refundGoods(s, refund));
        return list;
    }

    /** 10057 undoes a request waiting or approved; 10059 deletes a finished one. */
    private static JsonElement removeRefund(MallServer s, JsonObject refund, String refusal, String... statuses) {
        if (!Arrays.asList(statuses).contains(str(refund, "status"))) {
            throw new MallServer.Fail("400", refusal);
        }
        s.table("refunds").remove(refund);
        return new JsonObject();
    }

    /** 10056: an approved return: take_address (pickup), or shippercode and logistics_order (by courier). */
    private static JsonElement sendBack(MallServer s, JsonObject refund, JsonObject data) {
        if (!str(refund, "status").equals("3") || !str(refund, "refund_type").equals("2")) {
            throw new MallServer.Fail("400", "当前状态不能提交退货信息");
        }
        if (data.has("take_address")) {
            refund.addProperty("take_address", str(data, "take_address"));
        } else {
            if (s.find("couriers", "key", str(data, "shippercode")) == null) {
                throw new MallServer.Fail("400", "请选择物流公司");
            }
            if (str(data, "logistics_order").isEmpty()) {
                throw new MallServer.Fail("400", "请填写快递单号");
            }
            refund.addProperty("wuliu", str(data, "shippercode"));
            refund.addProperty("wuliu_order", str(data, "logistics_order"));
        }
        refund.addProperty("status", "4");
        return new JsonObject();
    }
}
