/*
 * Wraps an API key string and validates it asynchronously against the API when constructed.
 * isValid reads false until that validation completes, and then holds the server's answer. A null
 * key is never validated and stays invalid.
 */
package de.telvilix.cookielibrary.api;

import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.config.Config;

import java.util.concurrent.CompletableFuture;

import org.slf4j.LoggerFactory;

public class APIKey {

    protected final String key;
    protected boolean isValid = false;

    public APIKey(String key) {
        this.key = key;

        if (key == null) return;

        validate().thenAccept(result -> {
            LoggerFactory.getLogger(Config.class).info("Valid APIKey detected");
            isValid = result;
        });
    }

    public boolean isValid() {
        return this.isValid;
    }

    public String getKey() {
        return this.key;
    }

    protected CompletableFuture<Boolean> validate() {
        return CookieLib.getApi().validateApiKey(key);
    }

}
