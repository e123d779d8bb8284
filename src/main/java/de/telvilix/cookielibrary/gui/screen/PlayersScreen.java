/*
 * Lists players as a page of widgets that are filled in later. The grid of twelve
 * PlayerDisplayWidgets is built at once, each bound to an empty future; then one query fetches the
 * page, caches the players and completes the futures in order. Navigation, search and sort come
 * from QueryScreen, which rebuilds this screen through getScreen.
 */
package de.telvilix.cookielibrary.gui.screen;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;

import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.CookiePlayer;
import de.telvilix.cookielibrary.api.query.Query;
import de.telvilix.cookielibrary.api.query.QueryFilter;
import de.telvilix.cookielibrary.api.query.QueryResult;
import de.telvilix.cookielibrary.api.query.ordering.PlayerQueryOrderings;
import de.telvilix.cookielibrary.cache.CacheReasons;
import de.telvilix.cookielibrary.gui.widget.PageButtonWidget;
import de.telvilix.cookielibrary.gui.widget.PlayerDisplayWidget;
import de.telvilix.cookielibrary.gui.widget.drawable.BackgroundColumnGridWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_7845;
import net.minecraft.class_7847;
import net.minecraft.class_8021;
import net.minecraft.class_8667;

/**
 * Paged grid of players, 12 per page, laid out as two columns of six.
 */
public class PlayersScreen extends QueryScreen<CookiePlayer> {
    public static final int PLAYERS_PER_PAGE = 12;

    public PlayersScreen(Supplier<class_437> previous) {
        // Default entry point: page 1, no filter, A to Z ordering and filter state 0.
        this(previous, 1, new Query(QueryFilter.EMPTY, PlayerQueryOrderings.A_TO_Z), 0);
    }

    public PlayersScreen(
            Supplier<class_437> previous, int page, Query query, int filterState
    ) {
        // Map.of() is passed as the filter map, so QueryScreen shows no filter button.
        super(class_2561.method_30163("Players"), previous, page, query, filterState, Map.of());
    }

    @Override
    protected class_8021 getBodyWidget() {
        class_8667 body = class_8667.method_52741().method_52735(20);

        body.method_52738(getQueryWidget(), class_7847::method_46474);

        class_7845 playerGrid =
                new BackgroundColumnGridWidget(this, CookieLib.getConfig().getUiColorEntry().get())
                        .method_48636(8)
                        .method_48635(32);

        List<CompletableFuture<CookiePlayer>> displayedPlayerFutures = new ArrayList<>();

        // Slot i goes to row i % 6, column i / 6, so slot 7 lands at row 1, column 1: each column
        // gets its own background.
        for (int i = 0; i < PLAYERS_PER_PAGE; i++) {
            // Each widget gets its future before any data exists, so the grid is complete before
            // the request is sent.
            CompletableFuture<CookiePlayer> playerFuture = new CompletableFuture<>();
            playerGrid.method_46452(
                    new PlayerDisplayWidget(playerFuture, this),
                    i % 6, i / 6
            );
            displayedPlayerFutures.add(playerFuture);
        }

        // QueryScreen takes this page size for the offset and the page count too.
        sendRequest(PLAYERS_PER_PAGE).thenAccept(r -> {
            List<CookiePlayer> players = r.list();
            // The futures are completed only after the cache call's future finishes, not as soon
            // as the query returns.
            CookieLib.getPlayerCache().cacheAll(players, CacheReasons.GUI)
                    .thenApply(unused -> {
                        // The bound covers short pages: with 5 players returned, slots 0 to 4 are
                        // filled, and slots 5 to 11 keep futures that are never completed here.
                        for (int i = 0; i < Math.min(players.size(), displayedPlayerFutures.size()); i++) {
                            CompletableFuture<CookiePlayer> playerFuture = displayedPlayerFutures.get(i);

                            playerFuture.complete(players.get(i));
                        }
                        return null;
                    });
        });

        body.method_52736(playerGrid);
        return body;
    }

    @Override
    protected Function4<Supplier<class_437>, Integer, Query, Integer, class_437> getScreen() {
        // Page navigation, search, sort and filter changes each build a fresh PlayersScreen
        // through this factory instead of changing this one.
        return (previousScreen, pageNumber, pageQuery, pageFilterState) ->
                new PlayersScreen(
                        previousScreen,
                        pageNumber,
                        pageQuery,
                        pageFilterState
                );
    }

    @Override
    protected Function3<Query, Integer, Integer, CompletableFuture<QueryResult<CookiePlayer>>> getQueryCall() {
        // Method reference whose arguments QueryScreen supplies as query, page size and offset.
        return CookieLib.getApi()::getPlayerQuery;
    }

    @Override
    protected class_8021 getFooterWidget() {
        class_8667 footer = class_8667.method_52742().method_52735(45);

        footer.method_52736(getDoneButtonWidget());
        // PageButtonWidget receives this screen, which implements PageScreen through QueryScreen.
        footer.method_52736(new PageButtonWidget(this));

        return footer;
    }
}
