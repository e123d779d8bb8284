/*
 * Event raised when the websocket connects, carrying the socket and the connection time in
 * milliseconds.
 */
package de.telvilix.cookielibrary.api.websocket;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1269;

import org.java_websocket.client.WebSocketClient;

public interface WebSocketConnectedCallback {
    Event<WebSocketConnectedCallback> EVENT = EventFactory.createArrayBacked(WebSocketConnectedCallback.class,
            callbacks -> (socket, connectionTime) -> {
                for (WebSocketConnectedCallback callback : callbacks) {
                    class_1269 result = callback.interact(socket, connectionTime);

                    // Callbacks run in array order. The first result other than
                    // class_1269.field_5811 stops the loop and becomes the event's result; with no
                    // callbacks, or when every callback returns it, class_1269.field_5811 is
                    // returned.
                    if (result != class_1269.field_5811) {
                        return result;
                    }
                }

                return class_1269.field_5811;
            });


    class_1269 interact(WebSocketClient socket, long connectionTime);
}
