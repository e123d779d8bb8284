/*
 * Unbans a player with a POST to unban_player, carrying the UUID as the identifier URL parameter
 * and an empty body. The Authorization header comes from the APIKey only while it is valid.
 */
package de.telvilix.cookielibrary.api.call;

import de.telvilix.cookielibrary.api.APIKey;
import de.telvilix.cookielibrary.api.UrlBuilder;

import java.net.http.HttpRequest;
import java.util.UUID;

public class UnbanPlayerCall extends APICall {

    public UnbanPlayerCall(UUID playerId, APIKey apiKey) {
        super("unbanPlayer(" + playerId + ")", UrlBuilder.create("unban_player").setIdentifier(playerId).build(), apiKey);
    }

    @Override
    protected HttpRequest completeRequest(HttpRequest.Builder builder) {
        return builder
            .POST(HttpRequest.BodyPublishers.noBody())
            .build();
    }
}
