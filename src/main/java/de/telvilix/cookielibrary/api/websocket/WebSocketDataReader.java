/*
 * Handles one websocket message after it has been parsed into JSON.
 */
package de.telvilix.cookielibrary.api.websocket;

import org.json.JSONObject;

public interface WebSocketDataReader {

    void read(JSONObject jsonObject);
}
