/*
 * Tests SaveableCache persistence with the Item record from CacheTest. Each saved entry becomes
 * one JSON file and one image, and GUI entries are not written. A fresh cache on the same folders
 * reloads the saved entries through Loader and deletes images with no entry. SavedCache joins
 * JSONCacheParser, Loader and a factory that rebuilds entries from JSON plus image. Loader's cache
 * is set only through setCache, so it relies on that call coming before validateFile.
 */
package de.telvilix.cookielibrary.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.telvilix.cookielibrary.cache.CacheTest.Item;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SaveableCacheTest {
    /**
     * The same 2 by 2 image is stored with every entry, and only the writing and reading of its
     * file matter.
     */
    static final BufferedImage IMAGE = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);

    static class SavedEntry extends SaveableCacheEntry<Item> {
        SavedEntry(Item item, BufferedImage image, String reason) {
            super(item, image, reason);
        }

        @Override
        public JSONObject getAsJSON() {
            // Writes id, last edit and reason under the keys the factory's JSON get reads back, so
            // both must use the same names or reloading breaks.
            return new JSONObject().put("id", getId()).put("edit", getLastEdit()).put(REASON_KEY, getReason());
        }

        @Override
        public void accept(CacheParser parser) {
            // The parser is handed this entry and picks its own handling for the type.
            parser.visit(this);
        }

        @Override
        public Item getAPIObject() {
            return cacheObject;
        }

        @Override
        public CompletableFuture<BufferedImage> getAPIImage() {
            // The stored image is returned at once, with no fetch.
            return CompletableFuture.completedFuture(getImage());
        }
    }

    static class SavedCache extends SaveableCache<Item, SavedEntry> {
        SavedCache(File folder, File imageFolder) {
            super(new JSONCacheParser(), new Loader(), folder, imageFolder);
        }

        @Override
        protected CompletableFuture<SavedEntry> createEntry(Item item, String reason) {
            return CompletableFuture.completedFuture(new SavedEntry(item, IMAGE, reason));
        }

        @Override
        protected SaveableCacheEntry.SaveableFactory<Item, SavedEntry> getEntryFactory() {
            // One get builds fresh entries and the other rebuilds them from saved JSON; both
            // ignore lastUse.
            return new SaveableCacheEntry.SaveableFactory<>() {
                @Override
                public SavedEntry get(Item item, BufferedImage image, String reason, long lastUse) {
                    return new SavedEntry(item, image, reason);
                }

                @Override
                public SavedEntry get(JSONObject json, BufferedImage image, long lastUse) {
                    // This must read the same keys that getAsJSON writes.
                    return new SavedEntry(new Item(json.getInt("id"), json.getString("edit")), image, json.getString(SaveableCacheEntry.REASON_KEY));
                }
            };
        }

        /**
         * The validation callbacks do nothing, because the test checks its results through files
         * and reasons.
         */
        @Override
        public void onValidationError(int id) {
        }

        @Override
        public void onValidationSuccess(SavedEntry entry) {
        }
    }

    /**
     * Loads each saved JSON file, with its image, back into the cache.
     */
    static class Loader implements FileValidator<Item, SavedEntry> {
        /**
         * This stays null until setCache runs.
         */
        SaveableCache<Item, SavedEntry> cache;

        @Override
        public void validateFile(File file, SaveableCacheEntry.SaveableFactory<Item, SavedEntry> factory) {
            try {
                JSONObject json = new JSONObject(Files.readString(file.toPath()));
                // The image is looked up by the id in the JSON, and a missing or unreadable file
                // makes ImageIO.read throw into the catch; lastUse is 0 for every loaded entry.
                cache.loadFromFile(factory.get(json, ImageIO.read(cache.getImageFile(json.getInt("id"))), 0));
            } catch (IOException e) {
                // -1 is reported instead of an id, because the failure may happen before the JSON
                // has been parsed.
                cache.onValidationError(-1);
            }
        }

        @Override
        public void setCache(SaveableCache<Item, SavedEntry> cache) {
            this.cache = cache;
        }
    }

    /**
     * JUnit creates a new folder for each test and deletes it afterwards.
     */
    @TempDir
    Path folder;

    @Test
    void saveCacheWritesEntriesButNotGuiEntriesAndTheCheckDeletesStrayImages() throws Exception {
        File jsons = folder.resolve("data").toFile();
        File images = folder.resolve("images").toFile();
        jsons.mkdirs();
        images.mkdirs();
        SavedCache cache = new SavedCache(jsons, images);
        cache.cacheObject(new Item(1, "monday"), CacheReasons.DEFAULT).join();
        // This entry is cached with GUI, so saveCache must skip it, and neither its JSON nor its
        // image may exist afterwards.
        cache.cacheObject(new Item(2, "tuesday"), CacheReasons.GUI).join();
        cache.saveCache();

        assertEquals(1, new JSONObject(Files.readString(cache.getCacheFile(1).toPath())).getInt("id"));
        assertTrue(cache.getImageFile(1).isFile());
        assertFalse(cache.getCacheFile(2).exists());
        assertFalse(cache.getImageFile(2).exists());

        // 99.png has no JSON entry, so checkCacheConsistency must delete it while keeping the
        // image for id 1.
        ImageIO.write(IMAGE, "png", new File(images, "99.png"));
        // The new cache starts empty, so a DEFAULT reason for id 1 can only come from reloading
        // the files.
        SavedCache reloaded = new SavedCache(jsons, images);
        reloaded.checkCacheConsistency();
        assertEquals(CacheReasons.DEFAULT, reloaded.getReason(1));
        assertTrue(reloaded.getImageFile(1).isFile());
        assertFalse(new File(images, "99.png").exists());
    }
}
