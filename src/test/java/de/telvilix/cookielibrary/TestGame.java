/*
 * Tests reach this class through its statics, which makes the JVM run the static block once and so
 * start the shared game before any test uses it. Afterwards they drive the game with command and
 * poll with await or awaitShow, because screen changes and server calls finish on other threads.
 */
package de.telvilix.cookielibrary;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.client.main.Main;
import standin.ModerationServer;

/**
 * One game for the whole test run, as the README starts it: the moderation API stand-in on a free
 * local port with the sample data, and the start in a fresh run directory holding the sample key.
 */
public final class TestGame {
    public static final String SAMPLE_KEY = "sample-key-0001";
    public static final ModerationServer SERVER;
    public static final File RUN_DIRECTORY;
    public static final Main GAME;

    static {
        try {
            // Port 0 takes any free port, and getPort reports the real one used in the URLs below.
            SERVER = new ModerationServer(0, new File("stubs/standin/sample-data.json"));
            String url = "http://127.0.0.1:" + SERVER.getPort() + "/";
            // The URL properties and the config file are all in place before Main is constructed,
            // so they exist from the game's first step.
            System.setProperty("cookielib.api_url", url);
            System.setProperty("cookielib.head_url", url);
            RUN_DIRECTORY = Files.createTempDirectory("cookielib-run").toFile();
            // Tests that later swap the key rewrite this same file through writeConfig.
            writeConfig("{\"api_key\":\"" + SAMPLE_KEY + "\"}");
            GAME = new Main(RUN_DIRECTORY);
            Thread loop = new Thread(() -> {
                try {
                    GAME.run();
                } catch (InterruptedException ignored) {
                }
            });
            // A daemon thread cannot keep the JVM alive once the tests have finished.
            loop.setDaemon(true);
            loop.start();
        } catch (Exception e) {
            // A setup failure shows up as ExceptionInInitializerError on first use, and any later
            // use of TestGame then fails with NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private TestGame() {
    }

    public static File configFile() {
        return new File(RUN_DIRECTORY, "config/cookielib.json");
    }

    public static void writeConfig(String json) throws Exception {
        // mkdirs is needed on the first write, when the config folder does not exist yet.
        configFile().getParentFile().mkdirs();
        Files.writeString(configFile().toPath(), json);
    }

    public static String command(String line) {
        return GAME.command(line);
    }

    /**
     * Shows the screen until its listing holds every expected line, for ten seconds at the most.
     */
    public static String awaitShow(String... expected) {
        // The one-element array lets the lambda keep the last listing, so both the failure message
        // and the return value can use it.
        String[] shown = {""};
        await(() -> {
            shown[0] = command("show");
            for (String line : expected) {
                if (!shown[0].contains(line)) return false;
            }
            return true;
        }, () -> "never shown: " + String.join(", ", expected) + "\n" + shown[0]);
        return shown[0];
    }

    public static void await(BooleanSupplier condition, Supplier<String> message) {
        // The condition is polled every 50 ms, and the deadline is checked only after a false
        // result, so fail ends the loop on the first miss after ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail(message.get());
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
