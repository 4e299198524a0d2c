/*
 * Builds one fixed map from string keys to handlers and answers lookups against it. The keys come
 * from NUL.H and TagNames.get. Most keys are registered without a handler and get a per-key
 * FallbackHandler, while a few are bound to shared handler objects from SharedHandlers,
 * ListHandlers and StreamHandlers. The map is filled once while the single instance is
 * constructed, and nothing in this class writes to it afterwards. Callers reach it through
 * INSTANCE and then call getHandler or lookup.
 */
package unnamed;

import com.drew.imaging.ico.NUL;
import java.util.HashMap;
import java.util.Map;

public final class HandlerRegistry
implements HandlerLookup {
    /**
     * Initialized by a field initializer, which runs while the constructor executes, so the map is
     * complete before INSTANCE is assigned and no caller can see a half-filled map.
     */
    private final Map<String, Handler> handlers = this.buildHandlers();
    /**
     * Exposed only as the HandlerLookup interface type, so callers cannot call the private
     * construction path or see the concrete map.
     */
    public static final HandlerLookup INSTANCE = new HandlerRegistry();

    /**
     * Registers 93 keys in source order. Map.put replaces earlier values, so if two calls produce
     * the same key string, the later registration is the one kept.
     */
    private Map<String, Handler> buildHandlers() {
        // An initial capacity of 100 makes HashMap use a 128-slot table, which resizes only past
        // 96 entries. The at most 93 keys added here therefore never trigger a resize.
        HashMap<String, Handler> hashMap = new HashMap<String, Handler>(100);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        // This entry and the next are two of only four explicit handlers in the table. Every call
        // that passes null ends up with a FallbackHandler instead.
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), SharedHandlers.PRIMARY);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), SharedHandlers.SECONDARY);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        // ListHandlers.INSTANCE is bound to one key only. Any other key that needs list handling
        // would need its own entry here.
        HandlerRegistry.putHandler(hashMap, NUL.H(""), ListHandlers.INSTANCE);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        // StreamHandlers.INSTANCE is registered like the other explicit handlers, so it is stored
        // under exactly the key computed on this line.
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), StreamHandlers.INSTANCE);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        HandlerRegistry.putHandler(hashMap, TagNames.get(""), null);
        HandlerRegistry.putHandler(hashMap, NUL.H(""), null);
        // The mutable HashMap is returned directly and kept in a final field. It is read-only only
        // because no method of this class modifies it.
        return hashMap;
    }

    // Keys without a dedicated handler get a fallback handler bound to the key.
    private static void putHandler(Map<String, Handler> map, String string, Handler handler) {
        // A new FallbackHandler is created for each null call, so no two keys share a fallback
        // object, and each one holds the key it was registered under.
        Handler handler2 = handler == null ? new FallbackHandler(string) : handler;
        // Each stored value is non-null, so a null result from lookups can only mean the key was
        // never registered.
        map.put(string, handler2);
    }

    /**
     * Private, so INSTANCE is the only object of this class and the map is built exactly once.
     */
    private HandlerRegistry() {
    }

    public Handler getHandler(String string) {
        // HashMap.get returns null for a key that was not registered, and that null is passed
        // straight to the caller with no fallback applied.
        return this.handlers.get(string);
    }

    /**
     * Forwards to getHandler unchanged, so both methods return the same result for the same key.
     */
    public Handler lookup(String keywordId) {
        return this.getHandler(keywordId);
    }
}
