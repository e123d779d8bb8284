/*
 * Client for the library's HTTP API. Public methods build an APICall subclass, send it through the
 * shared HttpClient either blocking (syncApiCall) or asynchronously (asyncApiCall), and turn the
 * response into players, query results, booleans or images. Every call passes through the current
 * debug mode, which is told about the call before sending and sees the response afterwards.
 * Boolean operations count only status 200 as success. Player head images bypass the API: they are
 * downloaded directly from a URL built by UrlBuilder, checked to be PNG and decoded.
 */
package de.telvilix.cookielibrary.api;

import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.CookiePlayer;
import de.telvilix.cookielibrary.TextureUtils;
import de.telvilix.cookielibrary.api.call.APICall;
import de.telvilix.cookielibrary.api.call.BanPlayerCall;
import de.telvilix.cookielibrary.api.call.GetPlayerCall;
import de.telvilix.cookielibrary.api.call.QueryPlayerCall;
import de.telvilix.cookielibrary.api.call.UnbanPlayerCall;
import de.telvilix.cookielibrary.api.call.ValidateKeyCall;
import de.telvilix.cookielibrary.api.debug.APIDebugMode;
import de.telvilix.cookielibrary.api.debug.PrintNothingDebugMode;
import de.telvilix.cookielibrary.api.query.Query;
import de.telvilix.cookielibrary.api.query.QueryResult;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CookieAPI {

    public static final Logger LOGGER = LoggerFactory.getLogger(CookieAPI.class);
    /**
     * One client per CookieAPI instance, reused by both the blocking and the asynchronous send
     * paths.
     */
    private final HttpClient httpClient = HttpClient.newHttpClient();
    private static final String API_BANNED_KEY = "banned";
    protected static final String API_MINECRAFT_NAME_KEY = "minecraft_name";
    private static final String API_MINECRAFT_UUID_KEY = "minecraft_uuid";
    /**
     * Read on every send, so a mode set through setDebugMode applies to calls started afterwards;
     * the default prints nothing.
     */
    private APIDebugMode debugMode = new PrintNothingDebugMode();

    /**
     * method that returns the head image to a player
     *
     * @param playerId player identifier
     * @param imageSize size of the image
     */
    public CompletableFuture<BufferedImage> getPlayerHead(final UUID playerId, final int imageSize) {
        // Completes with null when getImageBytes yields null (null URL, read failure or non-PNG
        // data) or decoding throws; ImageIO.read itself also returns null when no reader
        // recognises the data.
        CompletableFuture<BufferedImage> ret = new CompletableFuture<>();

        getImageBytes(UrlBuilder.forPlayerHead(playerId, imageSize)).thenAccept(
            bytes -> {
                if (bytes == null) {
                    ret.complete(null);
                    return;
                }
                try {
                    ret.complete(ImageIO.read(new ByteArrayInputStream(bytes)));
                } catch (IOException e) {
                    ret.complete(null);
                }
            }
        );

        return ret;
    }

    /**
     * method for getting info about a player given by its uuid
     *
     * @param playerId player identifier
     */
    public CookiePlayer getPlayer(final UUID playerId) {
        // Blocking call; syncApiCall returns null on transport failure or interruption, which is
        // handled together with any non-200 status by returning null.
        final HttpResponse<String> response = syncApiCall(new GetPlayerCall(playerId));
        if (response == null || response.statusCode() != 200) {
            LOGGER.error("null response or no success");
            LOGGER.error("Alex... why is there no entry for " + playerId + "?");
            return null;
        }

        try {
            // Only the banned flag and name are read, so the returned player always has an empty
            // ban reason; a missing or wrongly typed field throws and also leads to null.
            JSONObject json = new JSONObject(response.body());
            boolean isBanned = json.getBoolean(API_BANNED_KEY);
            String name = json.getString(API_MINECRAFT_NAME_KEY);
            return new CookiePlayer(playerId, name, isBanned, "");
        } catch (Exception e) {
            LOGGER.error("Unreadable player entry for " + playerId, e);
        }

        return null;
    }

    /**
     * Gives back the players matching the query
     *
     * @param query      The query where to search for
     * @param limitAmount The maximum number of players to return
     * @param offset     The offset from which index the players should be returned
     */
    public CompletableFuture<QueryResult<CookiePlayer>> getPlayerQuery(
        final Query query,
        final int limitAmount,
        final int offset) {
        return asyncApiCall(new QueryPlayerCall(query, limitAmount, offset)).thenApply(response -> {
            // Any non-200 status yields an empty list with total 0 instead of a failed future.
            if (response.statusCode() != 200) return new QueryResult<>(List.of(), 0);

            JSONObject jsonObject = new JSONObject(response.body());
            // The total is whatever the server reports in total_count, independent of how many
            // entries the players array holds.
            QueryResult<CookiePlayer> result = new QueryResult<>(new ArrayList<>(), jsonObject.getInt("total_count"));

            JSONArray jArray = jsonObject.getJSONArray("players");

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json = jArray.getJSONObject(i);

                // UUID and banned flag are required: if either is missing or malformed, the
                // exception escapes thenApply and the returned future completes exceptionally.
                UUID uuid = UUID.fromString(json.getString(API_MINECRAFT_UUID_KEY));
                boolean isBanned = json.getBoolean(API_BANNED_KEY);

                // Ban reason and name are optional and fall back to an empty string when absent or
                // not a string.
                String banReason;
                try {
                    banReason = json.getString("ban_reason");
                } catch (Exception ignored) {
                    banReason = "";
                }

                String name;
                try {
                    name = json.getString(API_MINECRAFT_NAME_KEY);
                } catch (Exception ignored) {
                    name = "";
                }

                result.list().add(new CookiePlayer(uuid, name, isBanned, banReason));
            }

            return result;
        });
    }

    /**
     * methode zum bannen von spielern
     *
     * @param playerId player identifier
     * @param reason reason
     */
    public CompletableFuture<Boolean> banPlayer(UUID playerId, String reason) {
        // Uses the key from the library config, unlike unbanPlayer, which takes the key from the
        // caller; the Authorization header is only sent while that key reports itself valid.
        return asyncBooleanCall(
            new BanPlayerCall(
                playerId,
                reason,
                CookieLib.getConfig().getApiKey()
            )
        );
    }

    /**
     * Methode um Spieler zu Entbannen
     *
     * @param playerId identifier for the person that should be unbanned
     * @param apiKey unban method requires an APIKey object.
     */
    public CompletableFuture<Boolean> unbanPlayer(UUID playerId, APIKey apiKey) {
        return asyncBooleanCall(new UnbanPlayerCall(playerId, apiKey));
    }

    /**
     * Methode um die PNG-Bilddaten einer Url zu laden
     *
     * @param url die Url von der die Bilddaten geladen werden
     */
    protected CompletableFuture<byte[]> getImageBytes(final URL url) {
        // Runs on the common ForkJoinPool and reads the whole response into memory before checking
        // it; returns null for a null URL, a read error, or data that TextureUtils.isPng rejects.
        return CompletableFuture.supplyAsync(() -> {
            if(url == null) {
                LOGGER.warn("Image url is null");
                return null;
            }

            try (InputStream stream = new BufferedInputStream(url.openStream())) {
                ByteArrayOutputStream textureOutputStream = new ByteArrayOutputStream();
                IOUtils.copy(stream, textureOutputStream);
                byte[] ret = textureOutputStream.toByteArray();

                if (TextureUtils.isPng(ret)) return ret;

                LOGGER.info("Received Image is not in png format (" + url + ")");
                // For non-PNG data the first 12 bytes are logged as characters to show what was
                // received; shorter payloads are not printed.
                if (ret.length >= 12) {
                    LOGGER.info("" + (char) ret[0] +  (char) ret[1] +  (char) ret[2] +  (char) ret[3] +  (char) ret[4] +
                        (char) ret[5] +  (char) ret[6] +  (char) ret[7] +  (char) ret[8] +  (char) ret[9] +
                        (char) ret[10] +  (char) ret[11]);
                }
                return null;
            } catch(IOException e) {
                LOGGER.warn("Failed loading image " + url, e);
            }

            return null;
        });
    }

    /**
     * method that validates an api key
     *
     * @param apiKey key
     */
    public final CompletableFuture<Boolean> validateApiKey(String apiKey) {
        // Cannot be overridden; APIKey's constructor reaches this through CookieLib.getApi() to
        // set its isValid flag.
        return asyncBooleanCall(new ValidateKeyCall(apiKey));
    }

    /** method that returns true if an api call gets a successful response */
    protected CompletableFuture<Boolean> asyncBooleanCall(final APICall call) {
        // Any status other than 200, including other 2xx codes, maps to false; a transport failure
        // is not mapped and leaves the future exceptionally completed.
        return asyncApiCall(call).thenApply(response -> response.statusCode() == 200);
    }

    /** method that executes an api call */
    protected CompletableFuture<HttpResponse<String>> asyncApiCall(final APICall call) {
        // printApiResponse returns a function whose result replaces the response handed to
        // callers, so that function must pass the response through.
        debugMode.printApiCall(call);
        return httpClient
            .sendAsync(call.getHttpRequest(), HttpResponse.BodyHandlers.ofString())
            .thenApply(debugMode.printApiResponse(call));
    }

    /** method that executes an api call */
    protected HttpResponse<String> syncApiCall(APICall call) {
        try {
            // Unlike the async path, the value returned by the debug function is ignored here and
            // the original response is returned.
            debugMode.printApiCall(call);
            HttpResponse<String> ret = httpClient.send(call.getHttpRequest(), HttpResponse.BodyHandlers.ofString());
            debugMode.printApiResponse(call).apply(ret);
            return ret;
        } catch (IOException | InterruptedException e) {
            LOGGER.error(call.getName() + " failed", e);
            // Restores the interrupt flag that was cleared when send threw, so callers up the
            // stack can still see the interruption.
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            return null;
        }
    }

    public void setDebugMode(final APIDebugMode debugMode) {
        this.debugMode = debugMode;
    }
}
