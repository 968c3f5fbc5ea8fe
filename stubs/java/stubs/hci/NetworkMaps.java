/*
 * Part of the HCI stand-in (HciServer): the network maps' server, under /networkmaps/ of the same
 * address (the planner's NETWORKMAP_SERVER_URL). Its index (/networkmaps/index.json) lists one
 * schematic plan for each line of the made-up network, in the group "lines", each with its tiles'
 * address on the server that the request came to; a plan's tile (/networkmaps/{plan}/{z}/{x}/{y}.png)
 * is a plain stand-in of the plan renderer: a PNG of the tile size in the plan's line colour. It
 * keeps the paths of the tiles asked for.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

public final class NetworkMaps {

    static final String PATH = "/networkmaps/";
    static final int TILE_SIZE = 256;

    private final HciServer server;
    /** The paths of the tiles asked for, in order. */
    public final List<String> tiles = Collections.synchronizedList(new ArrayList<>());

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
        }
        int status = answer != null ? 200 : 404;
        if (answer == null) {
            answer = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The plans, one for each line, and their group. */
    JsonObject index(String base) {
        JsonArray plans = new JsonArray();
        for (HciServer.Line l : server.lines) {
            JsonObject plan = new JsonObject();
            plan.addProperty("id", "line-" + l.number);
            JsonObject name = new JsonObject();
            name.addProperty("en", l.name + " network map");
            plan.add("name", name);
            plan.addProperty("uri", base + "line-" + l.number);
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
