package net.minecraft;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's text component: plain, literal, translatable and empty texts. A
 * translatable text is shown through LANGUAGE, which holds the game's own keys used here and what
 * the start loads from each mod's assets/&lt;namespace&gt;/lang/en_us.json.
 */
public class class_2561 {
    public static final Map<String, String> LANGUAGE = new ConcurrentHashMap<>(Map.of("gui.done", "Done", "gui.back", "Back"));

    private final String literal;
    private final String key;
    private final Object[] args;

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_30163(String string) {
        return new class_2561(string, null, null);
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string, null, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    public static class_2561 method_43473() {
        return new class_2561("", null, null);
    }

    /**
     * The text as shown: a translatable text resolves its key, falling back to the key itself, and
     * fills each %s with an argument (texts among them shown in turn).
     */
    public String getString() {
        if (key == null) return literal;
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray();
        return String.format(LANGUAGE.getOrDefault(key, key), shown);
    }

    @Override
    public String toString() {
        return getString();
    }
}
