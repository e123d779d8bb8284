/*
 * Event raised for each pong, carrying the socket and the round-trip time in milliseconds measured
 * by the listener.
 */
package de.telvilix.cookielibrary.api.websocket;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1269;

import org.java_websocket.client.WebSocketClient;

public interface WebSocketPingCallback {
    Event<WebSocketPingCallback> EVENT = EventFactory.createArrayBacked(WebSocketPingCallback.class,
            callbacks -> (socket, connectionTime) -> {
                for (WebSocketPingCallback callback : callbacks) {
                    class_1269 result = callback.interact(socket, connectionTime);

                    // Stops at the first callback whose result differs from class_1269.field_5811
                    // and returns that result; if there is none, class_1269.field_5811 is
                    // returned.
                    if (result != class_1269.field_5811) {
                        return result;
                    }
                }

                return class_1269.field_5811;
            });


    class_1269 interact(WebSocketClient socket, long pingTime);
}
