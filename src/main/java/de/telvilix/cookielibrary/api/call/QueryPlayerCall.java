/*
 * Posts the Query body built by QueryCall to the list_players_sorted endpoint;
 * CookieAPI.getPlayerQuery parses the response.
 */
package de.telvilix.cookielibrary.api.call;

import de.telvilix.cookielibrary.api.UrlBuilder;
import de.telvilix.cookielibrary.api.query.Query;

public class QueryPlayerCall extends QueryCall {
    public QueryPlayerCall(Query query, int limit, int offset) {
        super("listPlayersSorted", UrlBuilder.create("list_players_sorted").build(), query, limit, offset);
    }
}
