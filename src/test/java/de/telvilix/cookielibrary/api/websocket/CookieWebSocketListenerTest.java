/*
 * Runs a local WebSocketServer and connects a CookieWebSocketListener to it, checking that
 * connecting, ping replies, closing and JSON messages reach their callbacks and data readers. The
 * server sends an unknown event and a non-JSON text before the greeting, so the greeting's arrival
 * shows that both were skipped without dropping the connection. The second test checks that an
 * event calls its listeners in order until one returns something other than field_5811.
 */
package de.telvilix.cookielibrary.api.websocket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1269;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class CookieWebSocketListenerTest {
    @Test
    void pongJsonMessagesAndConnectionChangesReachTheirEvents() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        // Port 0 picks a free port, and the latch holds the test until the server is listening,
        // before the client connects.
        WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            @Override
            public void onOpen(WebSocket connection, ClientHandshake handshake) {
                connection.send("{\"event\":\"unknown\"}");
                connection.send("not json");
                connection.send(new JSONObject().put("event", "greeting").put("text", "hello").toString());
            }

            @Override
            public void onMessage(WebSocket connection, String message) {
                // Only the listener's PING_MESSAGE gets the "pong" reply that fires the ping
                // callback, and all other text is ignored.
                if (message.equals(CookieWebSocketListener.PING_MESSAGE)) connection.send("pong");
            }

            @Override
            public void onClose(WebSocket connection, int code, String reason, boolean remote) {
            }

            @Override
            public void onError(WebSocket connection, Exception e) {
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        server.start();
        assertTrue(started.await(5, TimeUnit.SECONDS));

        CompletableFuture<Long> connected = new CompletableFuture<>();
        CompletableFuture<Long> ping = new CompletableFuture<>();
        CompletableFuture<Integer> closed = new CompletableFuture<>();
        CompletableFuture<JSONObject> greeting = new CompletableFuture<>();
        // These listeners stay registered on static events for the rest of the run, and because
        // each only completes a future, later firings change nothing.
        WebSocketConnectedCallback.EVENT.register((socket, time) -> {
            connected.complete(time);
            return class_1269.field_5811;
        });
        WebSocketPingCallback.EVENT.register((socket, time) -> {
            ping.complete(time);
            return class_1269.field_5811;
        });
        WebSocketDisconnectedCallback.EVENT.register((socket, code, reason, remote) -> {
            closed.complete(code);
            return class_1269.field_5811;
        });
        WebSocketDataReaderFabric readers = new WebSocketDataReaderFabric();
        // The reader registered for the "greeting" event passes the whole JSON object, text field
        // included, to the greeting future.
        readers.register("greeting", () -> greeting::complete);

        CookieWebSocketListener client = new CookieWebSocketListener(URI.create("ws://127.0.0.1:" + server.getPort()), readers);
        assertTrue(client.connectBlocking(5, TimeUnit.SECONDS));
        // The time only has to be positive here, because the test does not fix its unit.
        assertTrue(connected.get(5, TimeUnit.SECONDS) > 0);
        assertEquals("hello", greeting.get(5, TimeUnit.SECONDS).getString("text"));
        assertTrue(ping.get(5, TimeUnit.SECONDS) >= 0);
        client.closeBlocking();
        // 1000 is the WebSocket normal-closure code that closeBlocking sends.
        assertEquals(1000, closed.get(5, TimeUnit.SECONDS));
        server.stop();
    }

    @Test
    void theFirstListenerThatDoesNotPassEndsTheChain() {
        boolean[] laterCalled = {false};
        // On time -1 this listener returns field_5812, which must end the chain before the next
        // listener runs, and for any other time it passes with field_5811.
        WebSocketPingCallback.EVENT.register((socket, time) -> time == -1 ? class_1269.field_5812 : class_1269.field_5811);
        WebSocketPingCallback.EVENT.register((socket, time) -> {
            laterCalled[0] = true;
            return class_1269.field_5811;
        });
        // The invoker calls every listener registered so far, including the earlier test's ping
        // listener, which returns field_5811 and so leaves the result unchanged.
        assertSame(class_1269.field_5812, WebSocketPingCallback.EVENT.invoker().interact(null, -1));
        assertFalse(laterCalled[0]);
        assertSame(class_1269.field_5811, WebSocketPingCallback.EVENT.invoker().interact(null, 5));
        assertTrue(laterCalled[0]);
    }
}
