/*
 * Part of the HCI stand-in (HciServer): the network maps' server, under /networkmaps/ of the same
 * address (the planner's NETWORKMAP_SERVER_URL). Its index (/networkmaps/index.json) lists one
 * schematic plan for each line of the made-up network, in the group "lines", each with its tiles'
 * address on the server that the request came to; a plan's tile (/networkmaps/{plan}/{z}/{x}/{y}.png)
 * is a plain stand-in of the plan renderer: a PNG of the tile size in the plan's line colour. The
 * bus lines' plans are offered as a zip to download instead (zipUri, zipSize; /networkmaps/{plan}.zip),
 * built here from the same tiles, one entry {z}/{x}/{y}.png for each tile of the plan's grid up to
 * zoom MAX_ZOOM, with a directory entry for each zoom. Each answer carries a Last-Modified date, the
 * time at which the stand-in started. It keeps the paths of the tiles and of the zips asked for.
 */
package stubs.hci;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class NetworkMaps {

    static final String PATH = "/networkmaps/";
    static final int TILE_SIZE = 256;
    /** The class of the lines whose plans come as a zip: the buses. */
    static final int ZIP_CLASS = 8;
    /** The highest zoom in a plan's zip (the plan's grid starts at zoom 3). */
    static final int MAX_ZOOM = 7;

    private final HciServer server;
    /** The paths of the tiles asked for, in order. */
    public final List<String> tiles = Collections.synchronizedList(new ArrayList<>());
    /** The paths of the zips asked for, in order. */
    public final List<String> zips = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, byte[]> zipped = new ConcurrentHashMap<>();
    /** When the maps were made (the stand-in's start): each answer's Last-Modified, as a web server sends its files'. */
    private final String modified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));

    NetworkMaps(HciServer server) {
        this.server = server;
    }

    void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        byte[] answer = null;
        String type = "application/json;charset=UTF-8";
        if (path.equals("index.json")) {
            answer = index("http://" + exchange.getRequestHeaders().getFirst("Host") + PATH).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } else if (path.matches("line-[^/]+/\\d+/\\d+/\\d+\\.png")) {
            int line = line(path.substring("line-".length(), path.indexOf('/')));
            if (line >= 0) {
                tiles.add(PATH + path);
                answer = tile(line);
                type = "image/png";
            }
        } else if (path.matches("line-[^/]+\\.zip")) {
            int line = line(path.substring("line-".length(), path.length() - ".zip".length()));
            if (line >= 0) {
                zips.add(PATH + path);
                answer = zip(line);
                type = "application/zip";
            }
        }
        int status = answer != null ? 200 : 404;
        if (answer == null) {
            answer = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Last-Modified", modified);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The plans, one for each line, and their group. */
    JsonObject index(String base) throws IOException {
        JsonArray plans = new JsonArray();
        for (int li = 0; li < server.lines.size(); li++) {
            HciServer.Line l = server.lines.get(li);
            JsonObject plan = new JsonObject();
            plan.addProperty("id", "line-" + l.number);
            JsonObject name = new JsonObject();
            name.addProperty("en", l.name + " network map");
            plan.add("name", name);
            if (l.cls == ZIP_CLASS) {
                plan.addProperty("zipUri", base + "line-" + l.number + ".zip");
                plan.addProperty("zipSize", zip(li).length);
            } else {
                plan.addProperty("uri", base + "line-" + l.number);
            }
            plan.addProperty("group", "lines");
            plans.add(plan);
        }
        JsonObject group = new JsonObject();
        group.addProperty("name", "lines");
        JsonObject description = new JsonObject();
        description.addProperty("en", "Lines");
        group.add("description", description);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject index = new JsonObject();
        index.add("plans", plans);
        index.add("groups", groups);
        return index;
    }

    private int line(String number) {
        for (int i = 0; i < server.lines.size(); i++) {
            if (server.lines.get(i).number.equals(number)) {
                return i;
            }
        }
        return -1;
    }

    /** The line's plan as a zip of its tiles (made once, so its size stays the one in the index). */
    private byte[] zip(int line) throws IOException {
        byte[] made = zipped.get(line);
        if (made != null) {
            return made;
        }
        byte[] tile = tile(line);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // the plan's grid as the app's plan sources read it: at zoom z = m + 3 the tiles
            // x = 4 * 2^m .. 5 * 2^m - 1 and y = 3 * 2^m .. 4 * 2^m - 1
            for (int z = 3; z <= MAX_ZOOM; z++) {
                zip.putNextEntry(new ZipEntry(z + "/"));
                zip.closeEntry();
                int n = 1 << (z - 3);
                for (int x = 4 * n; x < 5 * n; x++) {
                    for (int y = 3 * n; y < 4 * n; y++) {
                        zip.putNextEntry(new ZipEntry(z + "/" + x + "/" + y + ".png"));
                        zip.write(tile);
                        zip.closeEntry();
                    }
                }
            }
        }
        zipped.put(line, bytes.toByteArray());
        return zipped.get(line);
    }

    /** A tile in the line's colour: a hue of its own for each line of the network. */
    private byte[] tile(int line) throws IOException {
        BufferedImage image = new BufferedImage(TILE_SIZE, TILE_SIZE, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((float) line / server.lines.size(), 0.6f, 0.8f);
        for (int y = 0; y < TILE_SIZE; y++) {
            for (int x = 0; x < TILE_SIZE; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
