/*
 * Exercises CookieAPI against the local ModerationServer: player lookup, search with ordering and
 * paging, banning with and without a key, key validation under every debug mode, and head images.
 * Every call goes through api(), which first waits until the key in the game's config is valid, so
 * no test races the key check at startup.
 */
package de.telvilix.cookielibrary.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.CookiePlayer;
import de.telvilix.cookielibrary.TestGame;
import de.telvilix.cookielibrary.api.call.BanPlayerCall;
import de.telvilix.cookielibrary.api.debug.PrintAllDebugMode;
import de.telvilix.cookielibrary.api.debug.PrintCallDebugMode;
import de.telvilix.cookielibrary.api.debug.PrintNothingDebugMode;
import de.telvilix.cookielibrary.api.debug.PrintOnErrorDebugMode;
import de.telvilix.cookielibrary.api.query.Query;
import de.telvilix.cookielibrary.api.query.QueryFilter;
import de.telvilix.cookielibrary.api.query.QueryResult;
import de.telvilix.cookielibrary.api.query.ordering.PlayerQueryOrderings;
import de.telvilix.cookielibrary.api.query.ordering.QueryOrdering;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * CookieAPI against the moderation API stand-in.
 */
class CookieAPITest {
    static final UUID ALEX = UUID.fromString("6513270e-269e-4d37-b2a7-4de452e6b438");
    static final UUID SKY_SAM = UUID.fromString("6b4cb242-4a23-4596-a217-beaddbc496cb");

    static CookieAPI api() {
        // Calling TestGame.await also starts the shared game if nothing has started it yet.
        TestGame.await(() -> CookieLib.getConfig().getApiKey().isValid(), () -> "the config's key never turned valid");
        return CookieLib.getApi();
    }

    static QueryResult<CookiePlayer> query(String search, QueryOrdering order, int limit, int offset) {
        // join blocks until the query's future completes and rethrows any failure as a
        // CompletionException.
        return api().getPlayerQuery(new Query(QueryFilter.EMPTY.withSearch(search), order), limit, offset).join();
    }

    @Test
    void getPlayerFindsKnownPlayersOnly() {
        CookiePlayer alex = api().getPlayer(ALEX);
        assertEquals("Alex", alex.getPlayerName());
        assertFalse(alex.isBanned());
        // An unknown id gives null rather than throwing.
        assertNull(api().getPlayer(UUID.randomUUID()));
    }

    @Test
    void playerQuerySearchesSortsAndPages() {
        // Search "E" with Z-A order, limit 3 and offset 1: totalResults counts all 11 matches,
        // while list holds only the three on this page.
        QueryResult<CookiePlayer> page = query("E", PlayerQueryOrderings.Z_TO_A, 3, 1);
        assertEquals(11, page.totalResults());
        assertEquals(List.of("WitherWill", "Steve", "RedstoneRay"), page.list().stream().map(CookiePlayer::getPlayerName).toList());

        // An empty search with limit 20 gives 15 players, so the page is not full.
        List<CookiePlayer> byBan = query("", PlayerQueryOrderings.BANNED, 20, 0).list();
        assertEquals(15, byBan.size());
        // This fails only where an unbanned player follows a banned one, so BANNED must list every
        // unbanned player before any banned one.
        for (int i = 1; i < byBan.size(); i++) {
            assertTrue(byBan.get(i).isBanned() || !byBan.get(i - 1).isBanned(), "unbanned after banned");
        }
    }

    @Test
    void banAndUnbanChangeTheServerOnlyWithAValidKey() {
        // An APIKey built from null gives a call with no key, which the server refuses, so the
        // future yields false and SkySam stays unbanned.
        BanPlayerCall keyless = new BanPlayerCall(SKY_SAM, "No key given", new APIKey(null));
        assertFalse(api().asyncBooleanCall(keyless).join());
        assertFalse(api().getPlayer(SKY_SAM).isBanned());

        assertTrue(api().banPlayer(SKY_SAM, "Flying without wings").join());
        // The search "SkySam" must list that player first, and the listing carries the ban flag
        // and reason.
        CookiePlayer banned = query("SkySam", PlayerQueryOrderings.A_TO_Z, 12, 0).list().get(0);
        assertTrue(banned.isBanned());
        assertEquals("Flying without wings", banned.getBanReason());

        // Unbanning returns SkySam to its earlier state on the server, which every later test in
        // the run shares.
        assertTrue(api().unbanPlayer(SKY_SAM, CookieLib.getConfig().getApiKey()).join());
        assertFalse(api().getPlayer(SKY_SAM).isBanned());
    }

    @Test
    void validateApiKeyAnswersInEveryDebugMode() {
        CookieAPI api = api();
        // The finally block sets PrintNothingDebugMode again, so the shared API does not keep a
        // printing mode for other tests.
        try {
            for (var mode : List.of(new PrintAllDebugMode(), new PrintCallDebugMode(), new PrintOnErrorDebugMode(), new PrintNothingDebugMode())) {
                api.setDebugMode(mode);
                // Each mode must give the same answers: true for SAMPLE_KEY and false for any
                // other string.
                assertTrue(api.validateApiKey(TestGame.SAMPLE_KEY).join());
                assertFalse(api.validateApiKey("not-a-key").join());
            }
        } finally {
            api.setDebugMode(new PrintNothingDebugMode());
        }
    }

    @Test
    void playerHeadIsAnImageOfTheAskedSize() {
        // The head comes back at exactly the requested 24 by 24 pixels.
        BufferedImage head = api().getPlayerHead(ALEX, 24).join();
        assertEquals(24, head.getWidth());
        assertEquals(24, head.getHeight());
    }
}
