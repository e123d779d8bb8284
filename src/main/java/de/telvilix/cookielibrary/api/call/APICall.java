/*
 * Base class for one API request, holding a display name and the target URI. getHttpRequest
 * combines getDefaultBuilder with the subclass hook completeRequest, which defaults to a plain
 * GET.
 */
package de.telvilix.cookielibrary.api.call;

import de.telvilix.cookielibrary.api.APIKey;

import java.net.URI;
import java.net.http.HttpRequest;
import java.util.List;

public abstract class APICall {
    protected final String name;
    protected final URI request;
    private final APIKey key;

    protected APICall(String name, String request) {
        this(name, request, null);
    }

    protected APICall(String name, String request, APIKey key) {
        this.name = name;
        // Spaces are replaced with %20 because URI.create rejects them.
        this.request = URI.create(request.replaceAll(" ", "%20"));
        this.key = key;
    }

    protected HttpRequest.Builder getDefaultBuilder() {
        // The Authorization header is only added while the key exists and has validated, so a key
        // whose validation has not finished sends no header.
        return hasKey() ?
            HttpRequest.newBuilder()
               .uri(request)
               .header("Authorization", key.getKey()) :
            HttpRequest.newBuilder()
                .uri(request);
    }

    protected HttpRequest completeRequest(HttpRequest.Builder builder) {
        return builder.GET().build();
    }

    public String getName() { return name; }
    public HttpRequest getHttpRequest() { return completeRequest(getDefaultBuilder()); }
    public boolean hasKey() { return key != null && key.isValid(); }

    public List<Integer> nonErrorStatusCodes() { return List.of(200); }
}
