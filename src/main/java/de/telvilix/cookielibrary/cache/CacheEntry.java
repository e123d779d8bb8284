/*
 * Wraps one cacheable object together with a reason string that can change and a last-use time in
 * milliseconds. The id and last-edit value are read through from the wrapped object, and equality
 * compares id, last edit and reason.
 */
package de.telvilix.cookielibrary.cache;

import java.util.Objects;

public abstract class CacheEntry<T extends Cacheable> {

    protected final T cacheObject;
    /**
     * Not final because the owning cache updates it in place through setReason, and equals and
     * toString read the current value.
     */
    protected String reason;
    protected long lastUse;

    /**
     * @param cacheObject Cache entry object
     * @param reason      Reason for the cache entry
     */
    protected CacheEntry(T cacheObject, String reason) {
        // Uses the current time as the last use, so a new entry starts out as just used.
        this(cacheObject, reason, System.currentTimeMillis());
    }

    /**
     * @param cacheObject Cache entry object
     * @param reason      Reason for the cache entry
     * @param lastUse     last use in milliseconds
     */
    protected CacheEntry(T cacheObject, String reason, long lastUse) {
        this.cacheObject = cacheObject;
        this.reason = reason;
        this.lastUse = lastUse;
    }

    public int getId() {
        return cacheObject.getId();
    }

    public T getCacheObject() {
        return cacheObject;
    }

    public String getLastEdit() {
        return cacheObject.getLastEdit();
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getLastUse() {
        return lastUse;
    }

    @Override
    public String toString() {
        return "Id: " + getId()
                + ", Reason: " + getReason()
                + ", LastUse: " + lastUse;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object o) {
        // The classes must match exactly, so an entry never equals an instance of a different
        // subclass, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        CacheEntry that = (CacheEntry) o;

        // lastUse plays no part in equality, so two entries that differ only in their timestamps
        // are equal.
        return that.getId() == getId() &&
                Objects.equals(getLastEdit(), that.getLastEdit()) &&
                Objects.equals(reason, that.reason);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cacheObject, reason);
    }
}
