/*
 * Adds disk storage to the cache. Entry id 7 maps to "7.json" in the cache folder and "7.png" in
 * the image folder. The constructor passes this cache to the parser and the validator. saveCache
 * then deletes the stored files and lets each entry pass itself to the parser.
 * checkCacheConsistency validates each JSON file and then deletes images whose id is not cached.
 */
package de.telvilix.cookielibrary.cache;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SaveableCache<S extends Cacheable, T extends SaveableCacheEntry<S>> extends Cache<S, T> {

    private final Logger LOGGER;
    /**
     * Protected and not final, so subclasses can replace it. A replacement does not get the
     * setCache call made in the constructor.
     */
    protected FileValidator<S, T> fileValidator;
    private final CacheParser parser;
    private final File cacheFolder;
    private final File imageFolder;

    protected SaveableCache(@NotNull CacheParser parser, @NotNull FileValidator<S, T> fileValidator, @NotNull File cacheFolder, @NotNull File imageFolder) {
        this.LOGGER = LoggerFactory.getLogger(SaveableCache.class);

        this.parser = parser;
        // The cache folders are still null at this point, so setCache implementations must not ask
        // for file paths yet.
        this.parser.setCache(this);

        this.fileValidator = fileValidator;
        this.fileValidator.setCache(this);


        this.cacheFolder = cacheFolder;
        this.imageFolder = imageFolder;
    }

    public void checkCacheConsistency() {
        File[] jsons = cacheFolder.listFiles();
        // listFiles returns null when the folder is missing or is not a directory, and then the
        // check ends without touching the images.
        if (jsons == null) return;
        LOGGER.info("{} files", jsons.length);
        for (File file : jsons) {
            if (file.isDirectory()) {
                continue;
            }

            fileValidator.validateFile(file, getEntryFactory());
        }

        File[] pngs = imageFolder.listFiles();
        if (pngs == null) return;
        for (File file : pngs) {
            // A name without a numeric prefix gives -1. Since no entry normally has id -1, a file
            // such as "notes.txt" is deleted.
            int imageId = getIdFromFileName(file);
            if (!isCached(imageId)) {
                try {
                    Files.delete(file.toPath());
                } catch (IOException e) {
                    LOGGER.error("Failed deleting the cached file");
                    LOGGER.error("", e);
                }
            }
        }
        LOGGER.info("Cache check completed");
    }

    protected void loadFromFile(T entry) {
        printCache();
        int entryId = entry.getId();
        cache.put(entryId, entry);
    }

    protected abstract SaveableCacheEntry.SaveableFactory<S, T> getEntryFactory();

    /**
     * Clears the data folder and writes every cached entry into the folder in valid JSON format
     */
    public void saveCache() {
        // Existing files must go first, because the JSON parser refuses to overwrite a file that
        // already exists.
        deleteAllFiles();
        for (T entry : cache.values()) {
            entry.accept(parser);
        }
    }

    @Override
    public void uncache(int id) {
        super.uncache(id);
        deleteFiles(id);
    }

    protected void deleteFiles(int id) {
        try {
            Files.delete(getCacheFile(id).toPath());
            Files.delete(getImageFile(id).toPath());
        } catch (NoSuchFileException ignored) {

        } catch (Exception e) {
            LOGGER.error("", e);
        }
    }

    protected void deleteAllFiles() {
        // Unlike checkCacheConsistency, a folder that cannot be listed throws NullPointerException
        // here.
        for (File file : Objects.requireNonNull(cacheFolder.listFiles())) {
            if (!file.isDirectory()) {
                int id = getIdFromFileName(file);

                // Files with no numeric id are deleted directly. The others go through
                // deleteFiles, which removes the matching JSON and PNG by id.
                if (id == -1) {
                    file.delete();
                } else {
                    deleteFiles(id);
                }
            }
        }

        // Every file in the image folder is deleted, including images already removed by id above.
        for (File imageFile : Objects.requireNonNull(imageFolder.listFiles())) {
            imageFile.delete();
        }
    }

    protected int getIdFromFileName(File file) {
        if (file.isDirectory()) {
            return -1;
        }
        try {
            // File names are expected to be "<id>.<extension>"
            return Integer.parseInt(file.getName().split("\\.")[0]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Returns an empty JSON file for the id. An existing file is deleted and created again. If
     * either step fails, the error is logged and null is returned.
     */
    public File createNewFile(int id) {

        File file = getCacheFile(id);

        try {
            if (file.createNewFile()) {
                return file;
            } else if (file.delete()) {
                if (file.createNewFile()) {
                    return file;
                } else {
                    throw new IOException();
                }
            } else {
                throw new IOException();
            }
        } catch (IOException e) {

            LOGGER.error("", e);
            return null;
        }
    }

    public File getCacheFile(int id) {
        return new File(cacheFolder, id + ".json");
    }

    public File getImageFile(int id) {
        return new File(imageFolder, id + ".png");
    }

    public abstract void onValidationError(int id);

    public abstract void onValidationSuccess(T entry);

    /**
     * Reads the whole file with the platform default charset and parses it as one JSON object.
     */
    private JSONObject fileToJSON(File jsonFile) throws IOException {
        String fileContent = new String(Files.readAllBytes(Paths.get(jsonFile.toURI())));
        return new JSONObject(fileContent);
    }
}
