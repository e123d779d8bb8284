/*
 * Event raised when the websocket closes, carrying the close code, the reason and whether the
 * remote side closed it.
 */
package de.telvilix.cookielibrary.api.websocket;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1269;

import org.java_websocket.client.WebSocketClient;

public interface WebSocketDisconnectedCallback {
    Event<WebSocketDisconnectedCallback> EVENT = EventFactory.createArrayBacked(WebSocketDisconnectedCallback.class,
            callbacks -> (socket, code,reason,remote) -> {
                for (WebSocketDisconnectedCallback callback : callbacks) {
                    class_1269 result = callback.interact(socket, code, reason, remote);

                    // The first result other than class_1269.field_5811 ends the loop and is
                    // returned. Otherwise class_1269.field_5811 is returned, including when no
                    // callback is registered.
                    if (result != class_1269.field_5811) {
                        return result;
                    }
                }

                return class_1269.field_5811;
            });


    class_1269 interact(WebSocketClient socket, int code, String reason, boolean remote);
}
