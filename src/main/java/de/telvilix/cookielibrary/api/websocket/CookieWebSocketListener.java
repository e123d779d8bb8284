/*
 * Websocket client that, once connected, sends ping at a fixed interval and measures the delay
 * until pong arrives. Every other text message is parsed as JSON, its event field selects a reader
 * from the WebSocketDataReaderFabric, and that reader receives the whole object. Open, close and
 * each measured ping are announced through the three callback events.
 */
package de.telvilix.cookielibrary.api.websocket;

import java.net.URI;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CookieWebSocketListener extends WebSocketClient {

    private final Logger logger = LoggerFactory.getLogger(CookieWebSocketListener.class);

    public static final String PING_MESSAGE = "ping";
    /**
     * Milliseconds between pings, 100000 by default, which is one ping every 100 seconds. The
     * value is read only in onOpen, so a later change does not alter a schedule that is already
     * running.
     */
    public long pingInterval = 100000;

    private Timer pingTimer;
    /**
     * Starts as the construction time; each timer tick overwrites it from the timer thread just
     * before sending.
     */
    private long lastPingSend = System.currentTimeMillis();
    private final WebSocketDataReaderFabric readerFabric;

    public CookieWebSocketListener(URI serverUri, WebSocketDataReaderFabric readerFabric) {
        super(serverUri);
        this.readerFabric = readerFabric;
        pingTimer = new Timer();
    }
    @Override
    public void onOpen(ServerHandshake handshakedata) {
        logger.info("Connected to websocket");

        WebSocketConnectedCallback.EVENT.invoker().interact(this, System.currentTimeMillis());

        pingTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                lastPingSend = System.currentTimeMillis();
                send(PING_MESSAGE);
            }
        }, 0, pingInterval);
    }

    @Override
    public void onMessage(String message) {
        if(Objects.equals(message, "pong")) {
            // Example: a ping sent at 1000 ms and a pong at 1042 ms give 42 ms. Only the latest
            // sent ping counts.
            long ping = System.currentTimeMillis() - lastPingSend;
            WebSocketPingCallback.EVENT.invoker().interact(this, ping);
            logger.info("Ping: {}", ping);
        } else {
            logger.info("Recieved message: {}", message);

            try {
                JSONObject json = new JSONObject(message);

                // A message that is not JSON, or that lacks a string event field, throws
                // JSONException, which is only printed.
                String event = json.getString("event");

                WebSocketDataReader reader = readerFabric.createReader(event);
                // An event with no registered reader is logged and dropped.
                if(reader == null) {
                    this.logger.warn("No reader for " + event + " exists");
                    return;
                }
                reader.read(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        WebSocketDisconnectedCallback.EVENT.invoker().interact(this, code, reason, remote);
        logger.info("WebSocket closed. Reason: {}", reason);
        pingTimer.cancel();
    }

    @Override
    public void onError(Exception ex) {
        ex.printStackTrace();
    }

    public long getPingInterval() {
        return pingInterval;
    }

    public void setPingInterval(long pingInterval) {
        this.pingInterval = pingInterval;
    }
}
