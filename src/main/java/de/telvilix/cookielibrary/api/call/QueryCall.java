/*
 * Turns a Query with paging values into a JSON POST body; subclasses supply the name and endpoint.
 * Filter fields are included only when the filter has them, so an empty filter sends just paging
 * and sorting.
 */
package de.telvilix.cookielibrary.api.call;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.telvilix.cookielibrary.api.query.Query;
import de.telvilix.cookielibrary.api.query.QueryFilter;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.LoggerFactory;

public class QueryCall extends APICall {

    private final Query query;
    private final int limit;
    private final int offset;

    protected QueryCall(String name, String request, Query query, int limit, int offset) {
        super(name, request);
        this.query = query;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    protected HttpRequest completeRequest(HttpRequest.Builder builder) {
        if (query == null) return null;

        ObjectMapper mapper = new ObjectMapper();

        Map<String, Object> content = new HashMap<>();

        QueryFilter filter = query.filter();

        if (filter.hasSearch()) content.put("query", filter.search());
        if (filter.hasOwner()) content.put("owner", filter.owner());
        if (filter.hasIds()) {
            content.put("ids", filter.ids().toArray());
            LoggerFactory.getLogger(QueryCall.class).info("ids: " + Arrays.toString(filter.ids().toArray()));
        }

        // Offset is always sent, but limit only when positive; e.g. limit 0 with offset 20 sends
        // "offset":20 and no limit key at all.
        content.put("offset", offset);
        if (limit > 0) content.put("limit", limit);
        // Sort field and order are sent as the URL keys of the query's sorting condition and
        // sorting order.
        content.put("sort_by", query.getSortingCondition().getURLKey());
        content.put("order", query.getSortingOrder().getURLKey());

        String body;
        try {
            body = mapper.writeValueAsString(content);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return null;
        }

        // Same JSON POST setup as BanPlayerCall but built without a key, so no Authorization
        // header is ever added.
        return builder.header("Content-Type", "application/json")
            .version(HttpClient.Version.HTTP_1_1)
            .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8))
            .build();
    }
}
