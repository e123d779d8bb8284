/*
 * Logs everything about each API call at info level: the request URI, headers and body publisher
 * when the call is printed, then the status, headers and body of its response. The response
 * function returns the same response it received, so it can sit in a chain without changing the
 * result.
 */
package de.telvilix.cookielibrary.api.debug;

import de.telvilix.cookielibrary.api.call.APICall;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrintAllDebugMode implements APIDebugMode {
    private static final Logger LOGGER = LoggerFactory.getLogger(PrintAllDebugMode.class);

    @Override
    public void printApiCall(APICall call) {
        HttpRequest request = call.getHttpRequest();
        LOGGER.info("API call: {}", request.uri());
        LOGGER.info("Header:{}", request.headers().toString());
        // Requests without a body publisher stop here, because calling get on the empty Optional
        // would throw NoSuchElementException.
        if(request.bodyPublisher().isEmpty()) return;
        LOGGER.info("Body: {}", request.bodyPublisher().get());
    }

    @Override
    public Function<HttpResponse<String>, HttpResponse<String>> printApiResponse(APICall call) {
        // The lambda captures the call so that the response log line can carry its name.
        return response -> {
            int statusCode = response.statusCode();
            LOGGER.info("{} Response: {}", call.getName(), statusCode);
            LOGGER.info(response.headers().toString());
            LOGGER.info(response.body());
            return response;
        };
    }
}
