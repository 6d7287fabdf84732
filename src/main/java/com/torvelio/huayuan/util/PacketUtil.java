package com.torvelio.huayuan.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvelio.base.utils.SpUtil;
import com.torvelio.huayuan.widgets.Contents;

/**
 * Builds the requestData packet: {"pack_no":code,"login_credentials":stored credential or "",
 * "data":params}. params may be null ({}), a Map (nested Maps and lists allowed) or a String that
 * holds a JSON object. The same input always gives the same packet.
 */
public class PacketUtil {

    /**
     * The packet always has all three keys: an absent stored credential is sent as "" and a null
     * params as an empty object.
     */
    public static String getRequestPacket(Context context, String packNo, Object params) {
        JsonObject packet = new JsonObject();
        packet.addProperty("pack_no", packNo);
        packet.addProperty("login_credentials", SpUtil.init(context).readString(Contents.LOGIN_ID, ""));
        if (params == null) {
            packet.add("data", new JsonObject());
        } else if (params instanceof String) {
            // A String is parsed rather than added as text, so data holds the object itself, not
            // escaped JSON; text that is not JSON makes parseString throw.
            packet.add("data", JsonParser.parseString((String) params));
        } else {
            packet.add("data", new Gson().toJsonTree(params));
        }
        return packet.toString();
    }
}
