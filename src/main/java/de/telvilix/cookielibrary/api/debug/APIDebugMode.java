/*
 * Contract for debug logging of API calls: one hook receives the call, the other returns a
 * pass-through response function.
 */
package de.telvilix.cookielibrary.api.debug;

import de.telvilix.cookielibrary.api.call.APICall;

import java.net.http.HttpResponse;
import java.util.function.Function;

public interface APIDebugMode {
    void printApiCall(APICall call);

    Function<HttpResponse<String>, HttpResponse<String>> printApiResponse(APICall call);
}
