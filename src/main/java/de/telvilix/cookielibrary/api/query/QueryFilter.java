/*
 * Immutable set of filter criteria. Each with method returns a new copy with one field replaced,
 * and the has methods report which criteria are set.
 */
package de.telvilix.cookielibrary.api.query;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_2561;

public record QueryFilter(String search, UUID owner, List<Integer> ids, class_2561 displayText) {

    /**
     * Matches everything: empty search, no owner and no ids, with a display text built by
     * class_2561.method_43471.
     */
    public static final QueryFilter EMPTY = new QueryFilter("",null, List.of(), class_2561.method_43471("menu.cookielib.filter.all"));

    public QueryFilter withSearch(String search) {
        return new QueryFilter(search, this.owner, this.ids, this.displayText);
    }

    public QueryFilter withOwner(UUID owner) {
        return new QueryFilter(this.search, owner, this.ids, this.displayText);
    }

    public QueryFilter withIds(List<Integer> ids) {
        return new QueryFilter(this.search, this.owner, ids, this.displayText);
    }

    public QueryFilter withText(class_2561 text) {
        return new QueryFilter(this.search, this.owner, this.ids, text);
    }

    /**
     * Only an exact empty string counts as no search, so a null search is reported as present.
     */
    public boolean hasSearch() {
        return !Objects.equals(search, "");
    }

    public boolean hasOwner() {
        return owner != null;
    }
    /**
     * A null list and an empty list both mean there is no id filter.
     */
    public boolean hasIds() {
        return ids != null && !ids.isEmpty();
    }
}
