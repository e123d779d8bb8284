/*
 * Asks the API whether a raw key string is valid with an empty POST to apikey_valid.
 */
package de.telvilix.cookielibrary.api.call;

import de.telvilix.cookielibrary.api.UrlBuilder;

import java.net.http.HttpRequest;

public class ValidateKeyCall extends APICall {

    private final String apikey;

    public ValidateKeyCall(String apiKey) {
        super("validateKey", UrlBuilder.create("apikey_valid").build());
        this.apikey = apiKey;
    }

    @Override
    protected HttpRequest completeRequest(HttpRequest.Builder builder) {
        // The key goes in both the apikey and Authorization headers; no APIKey is passed up, so
        // the default builder adds no Authorization header of its own.
        return builder
            .POST(HttpRequest.BodyPublishers.noBody())
            .header("apikey", apikey)
            .header("Authorization", apikey)
            .build();
    }
}
