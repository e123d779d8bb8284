/*
 * Logs only the URI of each API call at info level and logs nothing about responses.
 */
package de.telvilix.cookielibrary.api.debug;

import de.telvilix.cookielibrary.api.call.APICall;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrintCallDebugMode implements APIDebugMode {
    private static final Logger LOGGER = LoggerFactory.getLogger(PrintCallDebugMode.class);

    @Override
    public void printApiCall(APICall call) {
        HttpRequest request = call.getHttpRequest();
        LOGGER.info("API call: {}", request.uri());
    }

    @Override
    public Function<HttpResponse<String>, HttpResponse<String>> printApiResponse(APICall call) {
        // An identity function: the response passes through untouched and nothing is logged for
        // it.
        return response -> response;
    }
}
