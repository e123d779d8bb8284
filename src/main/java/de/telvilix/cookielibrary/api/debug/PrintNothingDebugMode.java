/*
 * Produces no output: the call hook does nothing and the response function returns its input
 * unchanged.
 */
package de.telvilix.cookielibrary.api.debug;

import de.telvilix.cookielibrary.api.call.APICall;

import java.net.http.HttpResponse;
import java.util.function.Function;

public class PrintNothingDebugMode implements APIDebugMode {

    @Override
    public void printApiCall(APICall call) {

    }

    @Override
    public Function<HttpResponse<String>, HttpResponse<String>> printApiResponse(APICall call) {
        return response -> response;
    }
}
