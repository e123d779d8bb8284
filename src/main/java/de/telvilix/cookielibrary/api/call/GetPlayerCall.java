/*
 * Plain GET to get_player with the player UUID as the identifier query parameter, sent without a
 * key.
 */
package de.telvilix.cookielibrary.api.call;

import de.telvilix.cookielibrary.api.UrlBuilder;

import java.util.UUID;

public class GetPlayerCall extends APICall {
    public GetPlayerCall(UUID playerId) {
        super("getPlayer(" + playerId + ")", UrlBuilder.create("get_player").setIdentifier(playerId).build());
    }
}
