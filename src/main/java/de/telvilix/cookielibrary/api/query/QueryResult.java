/*
 * Holds the returned items together with a separately stored total result count.
 */
package de.telvilix.cookielibrary.api.query;

import java.util.List;

public record QueryResult<T>(List<T> list, int totalResults) { }
