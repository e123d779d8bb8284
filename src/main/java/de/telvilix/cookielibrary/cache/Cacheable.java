/*
 * Supplies the id that keys cache entries and the last-edit string used by entry equality.
 */
package de.telvilix.cookielibrary.cache;

public interface Cacheable {

    int getId();

    String getLastEdit();

}
