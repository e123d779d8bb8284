package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_437;
import net.minecraft.class_4185;
import net.minecraft.class_5676;
import net.minecraft.class_7529;
import net.minecraft.class_8130;

import org.json.JSONObject;

/**
 * Stand-in for the game and its mod loader, doing the host's part and no more. It takes a run
 * directory (creating its config/ folder), reads fabric.mod.json from the classpath, creates the
 * entry-point classes it names and initialises them, then runs client ticks 20 times a second on
 * its main thread at the fixed GUI size. Commands from standard input are carried out on that
 * thread: open, show, click TEXT (or TEXT #N for the N-th match), type TEXT, key enter, slide TEXT V, shot FILE, quit.
 * <p>
 * Start: java net.minecraft.client.main.Main RUN_DIRECTORY
 */
public class Main {
    private static final int KEY_ENTER = 257;
    private final class_310 client;
    private final JSONObject entrypoints;
    private final Map<String, Object> instances = new HashMap<>();
    private final ConcurrentLinkedQueue<Runnable> commands = new ConcurrentLinkedQueue<>();
    private volatile boolean running = true;

    /**
     * Only one fabric.mod.json is read, the first the class loader finds, with its en_us file
     * alone, while Fabric Loader reads every mod on the classpath; a missing main or client list
     * makes getJSONArray throw here, where Fabric treats it as empty.
     */
    public Main(File runDirectory) throws IOException, ReflectiveOperationException {
        new File(runDirectory, "config").mkdirs();
        client = new class_310(runDirectory);
        JSONObject mod = new JSONObject(resource("fabric.mod.json"));
        String lang = resource("assets/" + mod.getString("id") + "/lang/en_us.json");
        if (lang != null) {
            new JSONObject(lang).toMap().forEach((key, text) -> class_2561.LANGUAGE.put(key, (String) text));
        }
        entrypoints = mod.getJSONObject("entrypoints");
        for (Object name : entrypoints.getJSONArray("main")) {
            ((ModInitializer) entrypoint((String) name)).onInitialize();
        }
        for (Object name : entrypoints.getJSONArray("client")) {
            ((ClientModInitializer) entrypoint((String) name)).onInitializeClient();
        }
    }

    public static void main(String[] args) throws Exception {
        // The run directory is the first plain argument, or run when none is given, while the
        // game's own main reads it from the --gameDir option.
        Main main = new Main(new File(args.length > 0 ? args[0] : "run"));
        Thread input = new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null && !line.trim().equals("quit")) {
                    System.out.print(main.command(line.trim()));
                    System.out.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            main.stop();
        });
        input.setDaemon(true);
        input.start();
        main.run();
        System.exit(0);
    }

    /**
     * The client loop: a tick every 50 ms, then the commands that came in meanwhile.
     */
    public void run() throws InterruptedException {
        while (running) {
            long next = System.currentTimeMillis() + 50;
            // Only the start-of-tick event fires, while the game with Fabric also fires
            // END_CLIENT_TICK after each tick.
            ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
            Runnable command;
            while ((command = commands.poll()) != null) {
                command.run();
            }
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }

    public void stop() {
        running = false;
    }

    /**
     * Carries out one command on the client thread and gives back what it prints.
     */
    public String command(String line) {
        CompletableFuture<String> output = new CompletableFuture<>();
        commands.add(() -> {
            try {
                output.complete(execute(line));
            } catch (Exception e) {
                output.complete("error: " + e + "\n");
            }
        });
        return output.join();
    }

    private String execute(String line) throws IOException, ReflectiveOperationException {
        String[] words = line.split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "open" -> {
                ModMenuApi modMenu = (ModMenuApi) entrypoint(entrypoints.getJSONArray("modmenu").getString(0));
                // The factory gets a null parent screen, while Mod Menu passes its own mod list
                // screen.
                client.method_1507(modMenu.getModConfigScreenFactory().create(null));
                return "";
            }
            case "show" -> {
                if (screen == null) return "no screen\n";
                StringBuilder out = new StringBuilder("screen: " + screen.method_25440().getString() + "\n");
                for (class_339 widget : screen.method_25396()) {
                    out.append(kind(widget)).append(" \"").append(shownText(widget)).append("\" ")
                            .append(widget.field_22763 ? "active" : "inactive").append("\n");
                }
                return out.toString();
            }
            case "click" -> {
                // "click TEXT #N" presses the N-th such widget, where several show the same text.
                String[] target = argument.split(" #", 2);
                class_339 widget = screen.method_25396().stream().filter(w -> w.field_22763 && shownText(w).contains(target[0]))
                        .skip(target.length > 1 ? Integer.parseInt(target[1]) - 1 : 0).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no such widget"));
                widget.method_25402(widget.method_46426() + widget.method_25368() / 2.0, widget.method_46427() + widget.method_25364() / 2.0, 0);
                return "";
            }
            case "type" -> {
                class_339 field = find(screen, w -> w.field_22763 && (w instanceof class_342 || w instanceof class_7529));
                argument.chars().forEach(c -> field.method_25400((char) c, 0));
                return "";
            }
            case "key" -> {
                find(screen, w -> w.field_22763 && (w instanceof class_342 || w instanceof class_7529)).method_25404(KEY_ENTER, 28, 0);
                return "";
            }
            case "slide" -> {
                int split = argument.lastIndexOf(' ');
                String text = argument.substring(0, split);
                class_357 slider = (class_357) find(screen, w -> w instanceof class_357 && shownText(w).contains(text));
                double value = Double.parseDouble(argument.substring(split + 1));
                slider.method_25349(slider.method_46426() + 4 + value * (slider.method_25368() - 8), slider.method_46427() + 1, 0, 0);
                return "";
            }
            case "shot" -> {
                BufferedImage image = new BufferedImage(class_310.GUI_WIDTH * 2, class_310.GUI_HEIGHT * 2, BufferedImage.TYPE_INT_ARGB);
                Graphics2D graphics = image.createGraphics();
                graphics.scale(2, 2);
                class_332 context = new class_332(graphics, client.method_1531());
                context.method_25294(0, 0, class_310.GUI_WIDTH, class_310.GUI_HEIGHT, 0xff202020);
                if (screen != null) screen.method_25394(context, 0, 0, 0);
                graphics.dispose();
                ImageIO.write(image, "png", new File(argument));
                return "saved " + argument + "\n";
            }
            default -> {
                return "unknown command: " + line + "\n";
            }
        }
    }

    private static class_339 find(class_437 screen, Predicate<class_339> test) {
        return screen.method_25396().stream().filter(test).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no such widget"));
    }

    private static String kind(class_339 widget) {
        if (widget instanceof class_357) return "slider";
        if (widget instanceof class_5676<?>) return "cycle";
        if (widget instanceof class_4185) return "button";
        if (widget instanceof class_342) return "field";
        if (widget instanceof class_7529) return "editbox";
        if (widget instanceof class_8130) return "text";
        return "widget";
    }

    private static String shownText(class_339 widget) {
        if (widget instanceof class_342 field) return field.method_1882();
        if (widget instanceof class_7529 box) return box.method_44405();
        return widget.method_25369().getString();
    }

    /**
     * One instance per entry-point class, shared by every entry point that names it.
     */
    private Object entrypoint(String className) throws ReflectiveOperationException {
        Object instance = instances.get(className);
        if (instance == null) {
            instance = Class.forName(className).getConstructor().newInstance();
            instances.put(className, instance);
        }
        return instance;
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream(name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
