package net.fabricmc.fabric.api.event;

/**
 * Stand-in for Fabric API's event: listeners are registered, and the invoker calls them.
 */
public abstract class Event<T> {
    protected volatile T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}
