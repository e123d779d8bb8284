/*
 * Sets up the library on the client side and serves as a static access point. onInitializeClient
 * stores this instance in INSTANCE, builds the files, cache reasons, API, config, registries,
 * render queue and player cache, and hooks the queue into every client tick. The static getters
 * and executeOnRenderThread read fields set there, so before client initialization they find null.
 */
package de.telvilix.cookielibrary;

import de.telvilix.cookielibrary.api.CookieAPI;
import de.telvilix.cookielibrary.cache.CacheReasons;
import de.telvilix.cookielibrary.cache.player.PlayerCache;
import de.telvilix.cookielibrary.config.CookieLibConfig;
import de.telvilix.cookielibrary.files.CookieFiles;
import de.telvilix.cookielibrary.registries.CookieRegistries;
import de.telvilix.cookielibrary.registries.CookieRegistryKeys;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class CookieLib implements ModInitializer, ClientModInitializer {

    public static final String MOD_ID = "cookielib";

    public static CookieLib INSTANCE;

    private CookieAPI api;
    private PlayerCache playerCache;
    private RenderThreadQueue renderThreadQueue;
    private CookieLibConfig config;

    public CookieLib () {
    }

    /**
     * Runs the mod initializer.
     */
    public void onInitialize () {

    }

    /**
     * Runs the mod initializer on the client environment.
     */
    public void onInitializeClient () {
        // Assigned before any other setup, so INSTANCE is already non-null while the initializers
        // below run.
        CookieLib.INSTANCE = this;

        CookieFiles.initialize();
        CacheReasons.initialize();
        this.api = new CookieAPI();
        this.config = new CookieLibConfig(CookieFiles.CONFIG_FILE);
        CookieRegistryKeys.initialize();
        CookieRegistries.initialize();
        this.renderThreadQueue = new RenderThreadQueue();
        this.playerCache = new PlayerCache();

        // Queued tasks run at the start of each client tick, so a task added mid-tick waits for
        // the next one.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            this.renderThreadQueue.execute();
        });
    }

    /**
     * The returned future completes once the queued task has run on a later tick, or fails with
     * the RuntimeException the task threw.
     */
    public CompletableFuture<Void> executeOnRenderThread (Runnable task) {
        CompletableFuture<Void> ret = new CompletableFuture<>();
        this.renderThreadQueue.add(task, ret);
        return ret;
    }

    public static CookieAPI getApi () {
        return INSTANCE.api;
    }

    public static PlayerCache getPlayerCache () {
        return INSTANCE.playerCache;
    }

    public static CookieLibConfig getConfig () {
        return INSTANCE.config;
    }
}
