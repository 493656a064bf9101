// Stand-in for the link service that the app's SAVE_URL_JSON names (it can't be had here). On
// loopback it answers /process/?url=PAGE&type=json by fetching PAGE and listing every media address
// in its src and href attributes, resolved against the page: {"title": the page's <title>, "urls":
// [{"id": address, "label": the file's extension}, ...]}. A page it cannot fetch gives no links.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkServiceServer extends LoopbackJsonServer {

    private static final Pattern MEDIA = Pattern.compile(
            "(?:src|href)\\s*=\\s*[\"']([^\"'#?]+\\.(mp4|webm|3gp|m4v|mov|mkv|flv|avi|m3u8)(?:[?#][^\"']*)?)[\"']",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE);

    public LinkServiceServer() throws IOException {
        super("/process/");
    }

    /** The address form for the app's "linkservice.url" property, as SAVE_URL_JSON has it. */
    public String url() {
        return address() + "/process/?url=%1$s&type=json";
    }

    @Override
    int answer(String query, JsonObject reply) {
        String title = "";
        JsonArray urls = new JsonArray();
        try {
            URL page = new URL(parameter(query, "url"));
            String html;
            try (InputStream in = page.openStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher titleTag = TITLE.matcher(html);
            if (titleTag.find()) {
                title = titleTag.group(1).trim();
            }
            Matcher media = MEDIA.matcher(html);
            while (media.find()) {
                JsonObject link = new JsonObject();
                link.addProperty("id", new URL(page, media.group(1)).toString());
                link.addProperty("label", media.group(2).toLowerCase(Locale.ROOT));
                urls.add(link);
            }
        } catch (IOException | RuntimeException e) {
            urls = new JsonArray();
        }
        reply.addProperty("title", title);
        reply.add("urls", urls);
        return 200;
    }
}
