/*
 * Loads players and API keys from the JSON data file given at start, then serves each path through
 * handle, which turns any runtime exception in a handler into status 400 and sends an empty reply
 * body as no body at all. Lookups and ban changes match a player by exact minecraft_uuid. Ban and
 * unban first check the Authorization header against the loaded keys, then edit the shared player
 * objects in place, so later get_player and list replies show the change. A request body that
 * cannot be read also ends as 400.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the moderation API and the head image service that UrlBuilder points at: a small
 * HTTP server on this machine. It holds the players and accepted API keys of a JSON data file and
 * keeps bans in memory while it runs; a head is an N by N picture drawn from the player's UUID, not
 * a rendered skin.
 * <p>
 * Start: java standin.ModerationServer PORT DATA_FILE
 */
public class ModerationServer {
    private final List<JSONObject> players = new ArrayList<>();
    private final Set<String> apiKeys = new HashSet<>();
    private final HttpServer server;

    private record Reply(int status, byte[] body, String type) {
        static Reply json(JSONObject json) {
            return new Reply(200, json.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        }

        static Reply status(int status) {
            return new Reply(status, new byte[0], "text/plain");
        }
    }

    public ModerationServer(int port, File dataFile) throws IOException {
        JSONObject data = new JSONObject(Files.readString(dataFile.toPath()));
        data.getJSONArray("players").forEach(player -> players.add((JSONObject) player));
        data.getJSONArray("api_keys").forEach(key -> apiKeys.add((String) key));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        handle("/get_player", exchange -> {
            JSONObject player = find(query(exchange).get("identifier"));
            return player == null ? Reply.status(404) : Reply.json(player);
        });
        handle("/list_players_sorted", this::listPlayers);
        handle("/ban_player", exchange -> {
            JSONObject request = new JSONObject(body(exchange));
            return changeBan(exchange, request.optString("identifier"), true, request.optString("reason"));
        });
        handle("/unban_player", exchange -> changeBan(exchange, query(exchange).get("identifier"), false, ""));
        handle("/apikey_valid", exchange -> Reply.status(isAuthorized(exchange) ? 200 : 401));
        handle("/helm/", this::head);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ModerationServer server = new ModerationServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Moderation API stand-in on http://127.0.0.1:" + server.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(String path, Function<HttpExchange, Reply> handler) {
        server.createContext(path, exchange -> {
            Reply reply;
            try {
                reply = handler.apply(exchange);
            } catch (RuntimeException e) {
                reply = Reply.status(400);
            }
            exchange.getResponseHeaders().set("Content-Type", reply.type());
            exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body());
            }
        });
    }

    /**
     * Players whose name holds the query, ignoring case, sorted by sort_by in order, then cut by
     * offset and limit; total_count counts every match.
     */
    private Reply listPlayers(HttpExchange exchange) {
        JSONObject request = new JSONObject(body(exchange));
        String search = request.optString("query").toLowerCase();
        String sortBy = request.optString("sort_by");
        Comparator<JSONObject> order = Comparator.comparing(player -> String.valueOf(player.opt(sortBy)), String.CASE_INSENSITIVE_ORDER);
        List<JSONObject> matches = players.stream()
                .filter(player -> player.getString("minecraft_name").toLowerCase().contains(search))
                .sorted("desc".equals(request.optString("order")) ? order.reversed() : order)
                .toList();
        int offset = Math.min(request.optInt("offset"), matches.size());
        int end = Math.min(matches.size(), offset + request.optInt("limit", matches.size()));
        return Reply.json(new JSONObject()
                .put("total_count", matches.size())
                .put("players", new JSONArray(matches.subList(offset, end))));
    }

    private Reply changeBan(HttpExchange exchange, String identifier, boolean banned, String reason) {
        if (!isAuthorized(exchange)) return Reply.status(401);
        JSONObject player = find(identifier);
        if (player == null) return Reply.status(404);
        player.put("banned", banned).put("ban_reason", reason);
        return Reply.json(player);
    }

    /**
     * GET helm/UUID/SIZE.png: an 8 by 8 pattern with two colours, all taken from the UUID's bits,
     * scaled to SIZE by SIZE pixels.
     */
    private Reply head(HttpExchange exchange) {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        UUID playerId;
        int size;
        try {
            playerId = UUID.fromString(parts[2]);
            size = Integer.parseInt(parts[3].replace(".png", ""));
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return Reply.status(404);
        }
        long bits = playerId.getLeastSignificantBits();
        int skin = 0xff000000 | (int) (playerId.getMostSignificantBits() >>> 40);
        int eyes = 0xff000000 | (int) (playerId.getMostSignificantBits() & 0xffffff);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                int cell = (y * 8 / size) * 8 + x * 8 / size;
                image.setRGB(x, y, ((bits >>> cell) & 1) == 0 ? skin : eyes);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            return Reply.status(500);
        }
        return new Reply(200, png.toByteArray(), "image/png");
    }

    private JSONObject find(String identifier) {
        return players.stream().filter(player -> player.getString("minecraft_uuid").equals(identifier)).findFirst().orElse(null);
    }

    private boolean isAuthorized(HttpExchange exchange) {
        return apiKeys.contains(exchange.getRequestHeaders().getFirst("Authorization"));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String query = exchange.getRequestURI().getQuery();
        if (query == null) return values;
        for (String pair : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            values.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return values;
    }

    private static String body(HttpExchange exchange) {
        try {
            return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
