// Stands in for the mall server's wallet actions: balance, recharge, bank cards, withdrawal.
package mallserver;

import static mallserver.MallServer.money;
import static mallserver.MallServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import mallserver.MallServer.Fail;

final class Wallet {
    private Wallet() {
    }

    static void register(MallServer s) {
        // 10018: the balance and the number of bank cards.
        s.on("10018", (data, token) -> {
            JsonObject user = s.me(token);
            JsonObject reply = new JsonObject();
            reply.addProperty("user_balance", str(user, "balance"));
            reply.addProperty("my_bank_count", String.valueOf(s.where("bank_cards", "user_id", str(user, "user_id")).size()));
            return reply;
        });
        s.on("30026", (data, token) -> recharge(s, data, token));
        s.on("alipay_notify", (data, token) -> rechargePaid(s, data));
        // 10020: the user's bank cards; flag "0" when there are none.
        s.on("10020", (data, token) -> {
            List<JsonObject> cards = s.where("bank_cards", "user_id", str(s.me(token), "user_id"));
            JsonArray list = new JsonArray();
            for (JsonObject card : cards) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "bank_name", "bank_number", "ico"}) {
                    row.addProperty(key, str(card, key));
                }
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("flag", cards.isEmpty() ? 0 : 1);
            reply.add("my_bank_info", list);
            return reply;
        });
        // 10021: bank_number: unbinds one of the user's cards.
        s.on("10021", (data, token) -> {
            s.table("bank_cards").remove(card(s, s.me(token), str(data, "bank_number")));
            return new JsonObject();
        });
        // 10032: the banks a card may belong to.
        s.on("10032", (data, token) -> {
            JsonObject reply = new JsonObject();
            reply.add("bank_type", s.table("banks").deepCopy());
            return reply;
        });
        s.on("10019", (data, token) -> addCard(s, data, token));
        // 10036: what may be withdrawn.
        s.on("10036", (data, token) -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("user_balance", str(s.me(token), "balance"));
            return reply;
        });
        // 30039: money: the fee and what reaches the card, before the user confirms.
        s.on("30039", (data, token) -> {
            double amount = withdrawable(s.me(token), data);
            double fee = fee(s, amount);
            JsonObject tx = new JsonObject();
            tx.addProperty("money", money(amount));
            tx.addProperty("sxf", money(fee));
            tx.addProperty("sd_money", money(amount - fee));
            JsonObject reply = new JsonObject();
            reply.add("tx", tx);
            return reply;
        });
        s.on("10022", (data, token) -> withdraw(s, data, token));
        // 10023: the user's withdrawals, newest first.
        s.on("10023", (data, token) -> {
            List<JsonObject> rows = s.where("withdrawals", "user_id", str(s.me(token), "user_id"));
            JsonArray list = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"title", "money", "add_time"}) {
                    row.addProperty(key, str(rows.get(i), key));
                }
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("withdrawal_list", list);
            return reply;
        });
    }

    /**
     * 30026: zf_type ("2" WeChat, "3" Alipay), price: an unpaid recharge, answered with what the pay app
     * needs; Alipay's notice to notify_url pays it.
     */
    private static JsonObject recharge(MallServer s, JsonObject data, String token) {
        JsonObject user = s.me(token);
        String type = str(data, "zf_type");
        if (!type.equals("2") && !type.equals("3")) {
            throw new Fail("400", "请选择支付方式");
        }
        double amount = amount(data, "price", "请输入正确的充值金额");
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("recharges"));
        row.addProperty("user_id", str(user, "user_id"));
        row.addProperty("out_trade_no", "CZ" + str(row, "id"));
        row.addProperty("zf_type", type);
        row.addProperty("money", money(amount));
        row.addProperty("status", "0");
        s.table("recharges").add(row);
        JsonObject reply = new JsonObject();
        if (type.equals("2")) {
            // The app id and partner id are fixed strings, the prepay id is only the local trade
            // number, and the sign is left empty. With WeChat Pay, the prepay id comes from
            // WeChat's own order call and the app's pay request must be signed, so these values
            // give the WeChat app no payable order.
            reply.addProperty("appid", "huayuan");
            reply.addProperty("partnerid", "huayuan");
            reply.addProperty("prepayid", str(row, "out_trade_no"));
            reply.addProperty("packages", "Sign=WXPay");
            reply.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            reply.addProperty("sign", "");
        } else {
            reply.addProperty("pay_info", MallServer.alipayOrder(str(row, "out_trade_no"), str(row, "money")));
        }
        return reply;
    }

    /** Alipay's notice (out_trade_no, trade_status): a paid recharge raises the balance, once. */
    private static JsonObject rechargePaid(MallServer s, JsonObject data) {
        JsonObject row = s.find("recharges", "out_trade_no", str(data, "out_trade_no"));
        if (row == null) {
            return null;
        }
        // Alipay signs each asynchronous notice for the merchant to verify, but this stub checks
        // no signature or amount. It takes out_trade_no and trade_status exactly as sent.
        if (str(data, "trade_status").equals("TRADE_SUCCESS") && str(row, "status").equals("0")) {
            row.addProperty("status", "1");
            JsonObject user = s.find("users", "user_id", str(row, "user_id"));
            user.addProperty("balance", money(Double.parseDouble(str(user, "balance")) + Double.parseDouble(str(row, "money"))));
        }
        return new JsonObject();
    }

    /** 10019: card_owner, bank_number, bank_id, mobile and the SMS code sent to that mobile. */
    private static JsonObject addCard(MallServer s, JsonObject data, String token) {
        JsonObject user = s.me(token);
        JsonObject bank = s.find("banks", "id", str(data, "bank_id"));
        if (bank == null) {
            throw new Fail("400", "请选择银行");
        }
        if (str(data, "card_owner").isEmpty() || !str(data, "bank_number").matches("\\d{12,19}")) {
            throw new Fail("400", "请填写持卡人和银行卡号");
        }
        for (JsonObject card : s.where("bank_cards", "user_id", str(user, "user_id"))) {
            if (str(card, "bank_number").equals(str(data, "bank_number"))) {
                throw new Fail("400", "该银行卡已绑定");
            }
        }
        s.checkCode(str(data, "mobile"), str(data, "code"));
        JsonObject card = new JsonObject();
        card.addProperty("id", s.nextId("bank_cards"));
        card.addProperty("user_id", str(user, "user_id"));
        card.addProperty("card_owner", str(data, "card_owner"));
        card.addProperty("bank_id", str(bank, "id"));
        card.addProperty("bank_name", str(bank, "name"));
        card.addProperty("bank_number", str(data, "bank_number"));
        card.addProperty("mobile", str(data, "mobile"));
        card.addProperty("ico", str(bank, "ico"));
        s.table("bank_cards").add(card);
        return new JsonObject();
    }

    /** 10022: withdraw_to (a card number of the user's), money: lowers the balance and records it. */
    private static JsonObject withdraw(MallServer s, JsonObject data, String token) {
        JsonObject user = s.me(token);
        JsonObject card = card(s, user, str(data, "withdraw_to"));
        double amount = withdrawable(user, data);
        user.addProperty("balance", money(Double.parseDouble(str(user, "balance")) - amount));
        String number = str(card, "bank_number");
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("withdrawals"));
        row.addProperty("user_id", str(user, "user_id"));
        row.addProperty("bank_number", number);
        row.addProperty("title", "提现到" + str(card, "bank_name") + "(" + number.substring(number.length() - 4) + ")");
        row.addProperty("money", money(amount));
        row.addProperty("sxf", money(fee(s, amount)));
        row.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        s.table("withdrawals").add(row);
        return new JsonObject();
    }

    private static JsonObject card(MallServer s, JsonObject user, String number) {
        for (JsonObject card : s.where("bank_cards", "user_id", str(user, "user_id"))) {
            if (str(card, "bank_number").equals(number)) {
                return card;
            }
        }
        throw new Fail("400", "银行卡不存在");
    }

    /** The request's money, which the balance must cover. */
    private static double withdrawable(JsonObject user, JsonObject data) {
        double amount = amount(data, "money", "请输入正确的提现金额");
        if (amount > Double.parseDouble(str(user, "balance"))) {
            throw new Fail("400", "提现金额超出可提现余额");
        }
        return amount;
    }

    private static double fee(MallServer s, double amount) {
        return Math.round(amount * Double.parseDouble(str(s.db, "withdraw_fee_rate")) * 100) / 100.0;
    }

    /** A positive amount of money from the request, or a refusal with this message. */
    private static double amount(JsonObject data, String key, String message) {
        try {
            double amount = Double.parseDouble(str(data, key));
            if (amount > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Fail("400", message);
    }
}
