// Stand-in for the ad-settings server, whose real address is not in the app's files. On loopback
// it answers ads_api_master.php?app=NAME from a records file: {"data": "<NAME's record as a JSON
// string>"}, or 404 for an app that the file does not hold.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdSettingsServer {

    /** The records that the README's start serves. */
    public static final Path RECORDS = Path.of("stubs", "ad_settings.json");

    private final JsonObject records;
    private final HttpServer server;

    public AdSettingsServer(Path recordsFile) throws IOException {
        records = new JsonParser().parse(Files.readString(recordsFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ads_api_master.php", this::answer);
        server.start();
    }

    /** The base address for AppLinks' "adsettings.url" property. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonElement record = null;
        String query = exchange.getRequestURI().getRawQuery();
        // Retrofit sends "?&app=NAME" for the app's "ads_api_master.php?" path.
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("app=")) {
                record = records.get(URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8));
            }
        }
        JsonObject answer = new JsonObject();
        if (record == null) {
            answer.addProperty("error", "unknown app");
        } else {
            answer.addProperty("data", record.toString());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(record == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
