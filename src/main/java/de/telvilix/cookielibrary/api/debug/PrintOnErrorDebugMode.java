/*
 * Logs nothing when a call is printed and waits for its response. Only when the status code is not
 * among the call's accepted codes does it log, at warn level, the request URI, headers and body
 * publisher, together with the response status, headers and body.
 */
package de.telvilix.cookielibrary.api.debug;

import de.telvilix.cookielibrary.api.call.APICall;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrintOnErrorDebugMode implements APIDebugMode {
    private static final Logger LOGGER = LoggerFactory.getLogger(PrintOnErrorDebugMode.class);


    @Override
    public void printApiCall(APICall call) {

    }

    @Override
    public Function<HttpResponse<String>, HttpResponse<String>> printApiResponse(APICall call) {
        return response -> {
            // Example: with accepted codes [200, 204], a 204 returns here silently, while a 404
            // falls through to the warnings below.
            if(call.nonErrorStatusCodes().contains(response.statusCode())) return response;
            HttpRequest request = call.getHttpRequest();
            LOGGER.warn("API call: {}", request.uri());
            LOGGER.warn("Header:{}", request.headers().toString());
            if(request.bodyPublisher().isPresent()) {
                // contentLength is the publisher's declared size, and the HTTP client reports a
                // negative value when the length is unknown.
                LOGGER.warn("Body: {}  {}", request.bodyPublisher().get(), request.bodyPublisher().get().contentLength());
            }
            int statusCode = response.statusCode();
            LOGGER.warn("{} Response: {}", call.getName(), statusCode);
            LOGGER.warn(response.headers().toString());
            LOGGER.warn(response.body());
            return response;
        };
    }
}
