// Stands in for the Kdniao courier-trace service (request type 1002) that util.KdniaoTrackQueryAPI
// queries: the same loopback server answers its path with the traces held in seed.json's
// courier_traces for that courier (ShipperCode) and tracking number (LogisticCode).
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class Couriers {
    private Couriers() {
    }

    static void register(MallServer s) {
        s.http.createContext("/Ebusiness/EbusinessOrderHandle.aspx", exchange -> answer(s, exchange));
    }

    /** Form fields RequestData ({OrderCode, ShipperCode, LogisticCode}), EBusinessID, RequestType, DataSign, DataType. */
    private static void answer(MallServer s, HttpExchange exchange) throws IOException {
        String requestData = MallServer.fields(exchange.getRequestHeaders().getFirst("Content-Type"),
                MallServer.readAll(exchange.getRequestBody())).get("RequestData");
        JsonObject query = requestData == null ? new JsonObject() : JsonParser.parseString(requestData).getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.add("Traces", new JsonArray());
        synchronized (s) {
            for (JsonElement e : s.table("courier_traces")) {
                JsonObject row = e.getAsJsonObject();
                if (MallServer.str(row, "shipper_code").equals(MallServer.str(query, "ShipperCode"))
                        && MallServer.str(row, "logistic_code").equals(MallServer.str(query, "LogisticCode"))) {
                    reply.add("Traces", row.get("traces").deepCopy());
                }
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }
}
