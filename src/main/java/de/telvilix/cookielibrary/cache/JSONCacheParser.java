/*
 * Writes one entry per visit: its JSON to the cache's file for that id and, if it has an image, a
 * PNG to the image file. setCache must come first, and SaveableCache calls it in its constructor.
 */
package de.telvilix.cookielibrary.cache;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JSONCacheParser implements CacheParser {

    private SaveableCache<?, ?> cache;
    private final static Logger LOGGER = LoggerFactory.getLogger(JSONCacheParser.class);

    @Override
    public void setCache(SaveableCache<?, ?> cache) {
        this.cache = cache;
    }

    @Override
    public void visit(SaveableCacheEntry<?> entry) {
        if (cache == null) {
            LOGGER.error("Cache is null");
            return;
        }
        String reason = entry.getReason();

        // Entries whose reason is GUI are never written to disk.
        if (Objects.equals(reason, CacheReasons.GUI)) {
            return;
        }

        try {
            File newFile = cache.getCacheFile(entry.getId());

            // createNewFile returns false when the file already exists, so an existing file is
            // left as it is and the entry is skipped. This is why saveCache deletes the files
            // first.
            if (!newFile.createNewFile()) {
                LOGGER.error("Failed creating file {}", newFile.getName());
                return;
            }

            try (Writer writer = new FileWriter(newFile)) {
                entry.getAsJSON().write(writer).flush();
            }

            // Without an image, only the JSON file is written.
            if (entry.getImage() == null) return;

            File imageFile = cache.getImageFile(entry.getId());
            if (!imageFile.createNewFile()) {
                LOGGER.error("Failed creating file {}", imageFile.getName());
                return;
            }
            ImageIO.write(entry.getImage(), "png", imageFile);

        } catch (IOException e) {
            // A failure only prints the stack trace. The exception does not reach the caller, and
            // later entries are still visited.
            e.printStackTrace();
        }
    }
}
