// Stand-in for the ad-settings server, whose real address is not in the app's files. On loopback
// it answers ads_api_master.php?app=NAME from a records file: {"data": "<NAME's record as a JSON
// string>"}, or 404 for an app that the file does not hold.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdSettingsServer extends LoopbackJsonServer {

    /** The records that the README's start serves. */
    public static final Path RECORDS = Path.of("stubs", "ad_settings.json");

    private final JsonObject records;

    public AdSettingsServer(Path recordsFile) throws IOException {
        super("/ads_api_master.php");
        records = new JsonParser().parse(Files.readString(recordsFile)).getAsJsonObject();
    }

    /** The base address for AppLinks' "adsettings.url" property. */
    public String url() {
        return address() + "/";
    }

    @Override
    int answer(String query, JsonObject reply) {
        // Retrofit sends "?&app=NAME" for the app's "ads_api_master.php?" path.
        String app = parameter(query, "app");
        JsonElement record = app == null ? null : records.get(app);
        if (record == null) {
            reply.addProperty("error", "unknown app");
            return 404;
        }
        reply.addProperty("data", record.toString());
        return 200;
    }
}
