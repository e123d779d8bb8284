/*
 * Base for paged, searchable, sortable lists: a screen holds one page number, one Query and one
 * filter key, all fixed at construction. Every change, whether next or previous page, a new
 * search, the next sort order or another filter, builds a fresh screen through the subclass's
 * getScreen factory and switches to it. sendRequest fetches the current page through getQueryCall
 * and completes the page-count future that PageScreen users wait on.
 */
package de.telvilix.cookielibrary.gui.screen;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;

import de.telvilix.cookielibrary.api.query.Query;
import de.telvilix.cookielibrary.api.query.QueryFilter;
import de.telvilix.cookielibrary.api.query.QueryResult;
import de.telvilix.cookielibrary.gui.widget.SearchFieldWidget;
import de.telvilix.cookielibrary.gui.widget.drawable.ColoredDirectionalLayoutWidget;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;
import net.minecraft.class_7847;
import net.minecraft.class_8021;
import net.minecraft.class_8667;

public abstract class QueryScreen<T> extends CookieScreen implements PageScreen {
    public static final int SORT_BUTTON_WIDTH = 120;
    /**
     * Maps a filter key to a filter supplier. The keys are the values the filter button cycles
     * through and the value filterState holds.
     */
    private final Map<Integer, Supplier<QueryFilter>> filters;
    protected final int page;
    protected final Query query;
    /**
     * Created empty for each screen and completed by the first sendRequest. Calling complete on an
     * already completed future has no effect, so the count stays the one from the first response.
     */
    private final CompletableFuture<Integer> maxPagesFuture;
    private final int filterState;

    protected QueryScreen(
            class_2561 title, Supplier<class_437> previous, int page, Query query, int filterState,
            Map<Integer, Supplier<QueryFilter>> filters) {
        super(title, previous);

        this.page = page;
        this.query = query;
        this.filterState = filterState;
        this.filters = filters;

        maxPagesFuture = new CompletableFuture<>();
    }

    protected abstract Function4<Supplier<class_437>, Integer, Query, Integer, class_437> getScreen();

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public CompletableFuture<Integer> getMaxPages() {
        return maxPagesFuture;
    }

    @Override
    public class_437 getPreviousPage() {
        // Keeps previous, query and filterState, so paging never loses the current search, sort or
        // filter.
        return getScreen().apply(previous, page - 1, query, filterState);
    }

    @Override
    public class_437 getFollowingScreen() {
        return getScreen().apply(previous, page + 1, query, filterState);
    }

    /**
     * filterState must be a key of filters, or get returns null and this throws. The
     * supplier is invoked on every call.
     */
    private class_2561 getFilterText(int filterState) {
        return filters.get(filterState).get().displayText();
    }

    protected abstract Function3<Query, Integer, Integer, CompletableFuture<QueryResult<T>>> getQueryCall();

    protected class_8021 getQueryWidget() {
        class_8667 searchBarLayoutWidget = class_8667.method_52742().method_52735(4);
        // The search field and enter button share one row. That row, the sort button and, when
        // filters exist, the filter button go into the colored layout returned to the subclass.
        class_8667 searchSortLayoutWidget = new ColoredDirectionalLayoutWidget(class_8667.class_8668.field_45404, this)
                .setMargins(2, 2);
        searchSortLayoutWidget.method_52735(4);

        SearchFieldWidget searchFieldWidget = new SearchFieldWidget(
                field_22793,
                96,
                BUTTON_HEIGHT,
                search -> {
                    assert field_22787 != null;
                    // A new search keeps the order and starts at page 1, like sort and filter
                    // changes: its results may not reach the current page.
                    field_22787.method_1507(getScreen().apply(previous, 1, new Query(query.filter().withSearch(search), query.order()), filterState));
                });

        // Same rebuild as the field's own callback, but it reads the field's text with method_1882
        // at click time.
        class_8021 enterButtonWidget = class_4185.method_46430(class_2561.method_30163("\u2192"),
                        button -> {
                            assert field_22787 != null;
                            field_22787.method_1507(getScreen()
                                    .apply(previous, 1, new Query(query.filter()
                                            .withSearch(searchFieldWidget.method_1882()), query.order()), filterState));
                        }
                )
                .method_46437(BUTTON_HEIGHT, BUTTON_HEIGHT)
                .method_46431();

        searchBarLayoutWidget.method_52736(searchFieldWidget);
        searchBarLayoutWidget.method_52736(enterButtonWidget);
        searchSortLayoutWidget.method_52736(searchBarLayoutWidget);
        // Prefills the field with the query's search, so the rebuilt screen shows the text that
        // produced its results.
        searchFieldWidget.method_1852(query.filter().search());

        searchSortLayoutWidget.method_52738(
                class_4185.method_46430(
                                class_2561.method_43469("menu.cookielib.sort.sort_by.composed", query.order().getDisplayText()),
                                button -> {
                                    assert field_22787 != null;
                                    // Advances to getNext() of the current order and restarts at
                                    // page 1, keeping the filter and filterState.
                                    field_22787.method_1507(
                                            getScreen().apply(
                                                    previous,
                                                    1,
                                                    new Query(query.filter(), query.order().getNext()),
                                                    filterState
                                            )
                                    );
                                }
                        )
                        .method_46437(SORT_BUTTON_WIDTH, BUTTON_HEIGHT)
                        .method_46431(),
                class_7847::method_46467
        );

        // A null or empty map, such as the one PlayersScreen passes, leaves out the filter button
        // entirely.
        if (filters != null && !filters.isEmpty()) {
            // Values are the keys of filters, starting at this screen's filterState.
            // Choosing one rebuilds at page 1 with that key's filter.
            class_5676<Integer> filterButton = class_5676.method_32606(this::getFilterText)
                    .method_32620(filters.keySet())
                    .method_32619(filterState)
                    .method_32617(
                            0, 0,
                            SORT_BUTTON_WIDTH,
                            BUTTON_HEIGHT,
                            class_2561.method_43471("menu.cookielib.filter.filter_by"),
                            (button, i) -> {
                                assert field_22787 != null;
                                // Passes i as the new filterState, so the rebuilt screen's button
                                // starts on the chosen value.
                                field_22787.method_1507(this.getScreen().apply(
                                        previous,
                                        1,
                                        query.withFilter(filters.get(i).get()),
                                        i)
                                );
                            }
                    );

            searchSortLayoutWidget.method_52738(
                    filterButton,
                    class_7847::method_46467
            );
        }

        return searchSortLayoutWidget;
    }

    private CompletableFuture<QueryResult<T>> getQueryResults(int amount) {
        // The offset counts whole pages before this one: page 3 with amount 12 asks for 12 results
        // starting at 24, and page 1 starts at 0.
        return getQueryCall().apply(query, amount, amount * (page - 1));
    }

    protected CompletableFuture<QueryResult<T>> sendRequest(final int amount) {
        return getQueryResults(amount).thenApply(result -> {
            // Rounds up so a partial last page counts: 25 results at 12 per page give 3 pages, 24
            // give 2 and 0 give 0. An amount of 0 makes ceilDiv throw.
            int totalPages = Math.ceilDiv(result.totalResults(), amount);
            maxPagesFuture.complete(totalPages);

            return result;
        });
    }

    protected Supplier<class_437> copy() {
        // Returns a supplier that builds a new screen with the same page, query and filter key
        // each time it is called, rather than handing back this instance.
        return () -> getScreen().apply(previous, page, query, filterState);
    }
}
