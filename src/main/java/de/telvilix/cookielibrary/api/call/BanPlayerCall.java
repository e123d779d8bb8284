/*
 * Builds the ban request: a POST to the ban_player endpoint with no URL parameters. It carries the
 * player UUID and reason as a JSON body and authorises with the given key.
 */
package de.telvilix.cookielibrary.api.call;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.telvilix.cookielibrary.api.APIKey;
import de.telvilix.cookielibrary.api.UrlBuilder;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BanPlayerCall extends APICall {

    private final UUID playerId;
    private final String reason;

    public BanPlayerCall(UUID playerId, String reason, APIKey apiKey) {
        super("banPlayer(" + playerId + ")", UrlBuilder.create("ban_player").build(), apiKey);
        this.playerId = playerId;
        this.reason = reason;
    }

    @Override
    protected HttpRequest completeRequest(HttpRequest.Builder builder) {
        // The body is a JSON object with identifier and reason, e.g.
        // {"identifier":"<uuid>","reason":"spam"}; field order follows the HashMap.
        ObjectMapper mapper = new ObjectMapper();

        Map<String, Object> content = new HashMap<>();
        content.put("identifier", playerId.toString());
        content.put("reason", reason);

        String body;
        try {
            body = mapper.writeValueAsString(content);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return null;
        }

        // Forces HTTP/1.1 and a JSON content type on top of the default builder, which may already
        // carry the Authorization header.
        return builder.header("Content-Type", "application/json")
            .version(HttpClient.Version.HTTP_1_1)
            .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8))
            .build();
    }
}
