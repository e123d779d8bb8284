package de.telvilix.cookielibrary.api.query;

/**
 * A list of common SortingConditions used for sorting
 */
public class SortingConditions {
    /**
     * Each constant is a lambda, so compare them by reference or by getURLKey().
     */
    public static final SortingCondition MINECRAFT_NAME = () -> "minecraft_name";
    public static final SortingCondition MINECRAFT_UUID = () -> "minecraft_uuid";
    public static final SortingCondition BANNED = () -> "banned";
}
