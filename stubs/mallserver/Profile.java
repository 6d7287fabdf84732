// Stands in for the mall server's profile actions: settings, login and pay passwords, the profile, feedback.
package mallserver;

import static mallserver.MallServer.str;

import com.google.gson.JsonObject;

import java.util.UUID;

import mallserver.MallServer.Fail;

final class Profile {
    private Profile() {
    }

    static void register(MallServer s) {
        // 10009: the settings page: avatar, mobile, type "1" with a login password or "2" without, the latest
        // version, flag "1" when a pay password is set.
        s.on("10009", (data, token) -> {
            JsonObject user = s.me(token);
            JsonObject info = new JsonObject();
            info.addProperty("avatar", str(user, "avatar"));
            info.addProperty("mobile", str(user, "mobile"));
            info.addProperty("type", str(user, "password").isEmpty() ? "2" : "1");
            JsonObject reply = new JsonObject();
            reply.add("user_info", info);
            reply.addProperty("version", str(s.db.getAsJsonObject("app_version"), "version_code"));
            reply.addProperty("flag", str(user, "zf_password").isEmpty() ? "0" : "1");
            return reply;
        });
        // 30020: the latest version and where to download it.
        s.on("30020", (data, token) -> {
            JsonObject version = s.db.getAsJsonObject("app_version");
            JsonObject info = new JsonObject();
            info.addProperty("version_code", str(version, "version_code"));
            info.addProperty("uploadurlX", str(version, "uploadurl"));
            JsonObject reply = new JsonObject();
            reply.add("info", info);
            return reply;
        });
        // 10033: opwd, npwd, confirm_password, type "login" or "pay": a change that needs the old password.
        s.on("10033", (data, token) -> {
            JsonObject user = s.me(token);
            String field = passwordField(str(data, "type"));
            if (!str(user, field).equals(str(data, "opwd"))) {
                throw new Fail("400", "原密码错误");
            }
            user.addProperty(field, newPassword(data, "npwd", "confirm_password"));
            return new JsonObject();
        });
        // 30021: password, re_password: sets a login password for an account that has none (a QQ or WeChat one).
        s.on("30021", (data, token) -> {
            JsonObject user = s.me(token);
            if (!str(user, "password").isEmpty()) {
                throw new Fail("400", "已设置登录密码");
            }
            user.addProperty("password", newPassword(data, "password", "re_password"));
            return new JsonObject();
        });
        // 10041: paypassword, re_password: sets the first pay password.
        s.on("10041", (data, token) -> {
            JsonObject user = s.me(token);
            if (!str(user, "zf_password").isEmpty()) {
                throw new Fail("400", "已设置支付密码");
            }
            String pay = newPassword(data, "paypassword", "re_password");
            if (!pay.matches("\\d{6}")) {
                throw new Fail("400", "支付密码为6位数字");
            }
            user.addProperty("zf_password", pay);
            return new JsonObject();
        });
        // 10003: the profile.
        s.on("10003", (data, token) -> {
            JsonObject user = s.me(token);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"avatar", "nickname", "mobile", "birthday"}) {
                info.addProperty(key, str(user, key));
            }
            info.addProperty("sex", sexName(str(user, "sex")));
            JsonObject reply = new JsonObject();
            reply.add("info", info);
            return reply;
        });
        // 10004: a new avatar, uploaded as a multipart part beside the packet; the server names the stored file.
        s.on("10004", (data, token) -> {
            JsonObject user = s.me(token);
            user.addProperty("avatar", "/uploads/avatar/" + UUID.randomUUID().toString().replace("-", "") + ".png");
            return new JsonObject();
        });
        // 10005: nickname.
        s.on("10005", (data, token) -> {
            JsonObject user = s.me(token);
            if (str(data, "nickname").trim().isEmpty()) {
                throw new Fail("400", "昵称不能为空");
            }
            user.addProperty("nickname", str(data, "nickname"));
            return new JsonObject();
        });
        // 10006: sex "男" or "女", stored as "1" or "2"; the reply names it.
        s.on("10006", (data, token) -> {
            JsonObject user = s.me(token);
            String sex = str(data, "sex");
            if (!sex.equals("男") && !sex.equals("女")) {
                throw new Fail("400", "请选择性别");
            }
            user.addProperty("sex", sex.equals("男") ? "1" : "2");
            JsonObject reply = new JsonObject();
            reply.addProperty("sex", sex);
            return reply;
        });
        // 10007: birthday yyyy-MM-dd.
        s.on("10007", (data, token) -> {
            JsonObject user = s.me(token);
            if (!str(data, "birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new Fail("400", "生日格式不正确");
            }
            user.addProperty("birthday", str(data, "birthday"));
            return new JsonObject();
        });
        // 10037: the feedback kinds.
        s.on("10037", (data, token) -> {
            s.me(token);
            JsonObject reply = new JsonObject();
            reply.add("opinion_cate", s.table("opinion_cate").deepCopy());
            return reply;
        });
        // 10038: opinion_cate_id, content: stores a feedback message.
        s.on("10038", (data, token) -> {
            JsonObject user = s.me(token);
            if (s.find("opinion_cate", "id", str(data, "opinion_cate_id")) == null) {
                throw new Fail("400", "请选择反馈类型");
            }
            if (str(data, "content").trim().isEmpty()) {
                throw new Fail("400", "请填写您的问题或建议");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId("feedback"));
            row.addProperty("user_id", str(user, "user_id"));
            row.addProperty("opinion_cate_id", str(data, "opinion_cate_id"));
            row.addProperty("content", str(data, "content"));
            row.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            s.table("feedback").add(row);
            return new JsonObject();
        });
    }

    private static String passwordField(String type) {
        if (type.equals("login")) {
            return "password";
        }
        if (type.equals("pay")) {
            return "zf_password";
        }
        throw new Fail("400", "未知的密码类型");
    }

    /** The new password of a request, which must be given and confirmed. */
    private static String newPassword(JsonObject data, String key, String confirmKey) {
        String password = str(data, key);
        if (password.isEmpty()) {
            throw new Fail("400", "请输入新密码");
        }
        if (!password.equals(str(data, confirmKey))) {
            throw new Fail("400", "两次输入的密码不一致");
        }
        return password;
    }

    private static String sexName(String code) {
        return code.equals("1") ? "男" : code.equals("2") ? "女" : "";
    }
}
