/*
 * Assembles request URL strings for the API and its proxy by appending an endpoint name and query
 * parameters to a base URL, and builds player head image URLs on the head service. The API and
 * head base URLs can be overridden through system properties, which are read once when the class
 * loads.
 */
package de.telvilix.cookielibrary.api;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UrlBuilder {

    protected static final String API_URL = System.getProperty("cookielib.api_url", "http://api.example:8000/");
    protected static final String PROXY_URL = "https://proxy.example/";
    protected static final String MINESKIN_URL = System.getProperty("cookielib.head_url", "https://mineskin.eu/");

    protected static final String API_IDENTIFIER_KEY = "identifier";
    private final String baseURL;
    private final String request;
    protected final Map<String, Object> values;

    protected UrlBuilder(String baseURL, String request) {
        this.baseURL = baseURL;
        this.request = request;
        this.values = new HashMap<>();
    }

    /** builder method to create a url for the api */
    public static UrlBuilder create(String request) {
        return new UrlBuilder(API_URL, request);
    }

    /** builder method to create a url for the proxy of the api */
    public static UrlBuilder createProxy(String request) {
        return new UrlBuilder(PROXY_URL, request);
    }

    /** builder method that creates a url for a player head */
    public static URL forPlayerHead(UUID playerId, int size) {
        try {
            // Gives MINESKIN_URL + "helm/<uuid>/<size>.png"; a MalformedURLException yields null,
            // which getImageBytes turns into a null image.
            return URI.create(MINESKIN_URL + "helm/" + playerId.toString() + "/" + size + ".png").toURL();
        } catch (MalformedURLException ignored) {}
        return null;
    }

    /** method that sets the player identifier for the api call */
    public UrlBuilder setIdentifier(UUID minecraftId) {
        values.put(API_IDENTIFIER_KEY, minecraftId.toString());
        return this;
    }

    public String build() {
        // Appends key=value& for each parameter, then deletes the last character. For example,
        // create("get_player").setIdentifier(id) gives API_URL + "get_player?identifier=" + id,
        // while a builder with no parameters loses the "?" itself. Values are not URL-encoded, and
        // HashMap order among several keys is unspecified.
        StringBuilder ret = new StringBuilder(baseURL + request + "?");

        for(final String key : values.keySet()) {
            ret.append(String.format(key + "=%s", values.get(key).toString()));
            ret.append("&");
        }

        ret.deleteCharAt(ret.length() - 1);

        return ret.toString();
    }
}
