/*
 * Record tying a cached object to an id, reporter and reason.
 */
package de.telvilix.cookielibrary;

import de.telvilix.cookielibrary.cache.Cacheable;

import java.util.UUID;

public record Report<T extends Cacheable>(
        T obj, int reportId, UUID reporterUUID, String reason) {
}
