/*
 * Registry that maps event names to reader suppliers and is consulted once for each incoming
 * websocket message.
 */
package de.telvilix.cookielibrary.api.websocket;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class WebSocketDataReaderFabric {

    private Map<String, Supplier<WebSocketDataReader>> readers = new HashMap<>();

    public void register(@NotNull String event, @NotNull Supplier<WebSocketDataReader> reader) {
        // Registering the same event again replaces the earlier supplier.
        readers.put(event, reader);
    }

    public WebSocketDataReader createReader(@NotNull String event) { // returns null if no such reader exists
        if(!readers.containsKey(event)) return null;
        // The supplier runs on every lookup, so each message receives whatever it returns at that
        // moment.
        return readers.get(event).get();
    }
}
