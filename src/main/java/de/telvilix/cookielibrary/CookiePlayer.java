/*
 * Holds a fixed snapshot of a player: UUID, name and ban state, plus a head texture location
 * derived from the UUID. Identity is the UUID alone: equals, hashCode and getId all come from
 * playerId. A player's cache id is therefore Objects.hash(playerId), the same key PlayerGetter
 * computes.
 */
package de.telvilix.cookielibrary;

import de.telvilix.cookielibrary.cache.Cacheable;
import de.telvilix.cookielibrary.gui.widget.GUITextureObject;
import de.telvilix.cookielibrary.gui.widget.Nameable;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class CookiePlayer implements Cacheable, GUITextureObject, Nameable {

    public static final int HEAD_IMAGE_SIZE = 72;

    protected final UUID playerId;
    protected final String playerName;
    protected final boolean banned;
    protected final String banReason;

    protected final class_2960 headIdentifier;

    public CookiePlayer (UUID playerId, String playerName, boolean banned, String banReason) {
        this.playerId = playerId;
        this.playerName = playerName;
        this.banned = banned;
        this.banReason = banReason;
        // playerId must be non-null here, since toString is called on it; the texture path is
        // textures/head/<uuid>.png under the mod id.
        this.headIdentifier = class_2960.method_60655(CookieLib.MOD_ID, "textures/head/" + playerId.toString() + ".png");
    }

    @Override
    public int getId () {
        // Equal to Objects.hash(playerId), so players with the same UUID share one id.
        return this.hashCode();
    }

    @Override
    public String getLastEdit () {
        // Built at call time from the current Calendar, so each call returns a fresh value rather
        // than a stored edit time.
        return Calendar.getInstance().toString();
    }

    public UUID getPlayerId () {
        return this.playerId;
    }

    public String getPlayerName () {
        return this.playerName;
    }

    public boolean isBanned () {
        return this.banned;
    }

    public String getBanReason () {
        return this.banReason;
    }

    @Override
    public class_2960 getGuiTexture () {
        return headIdentifier;
    }

    @Override
    public boolean equals (Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        CookiePlayer that = (CookiePlayer) o;
        return Objects.equals(this.playerId, that.playerId);
    }

    @Override
    public int hashCode () {
        return Objects.hash(this.playerId);
    }

    @Override
    public String getName () {
        return this.playerName;
    }

    @Override
    public class_2561 getNameText () {
        return class_2561.method_30163(getName());
    }
}
