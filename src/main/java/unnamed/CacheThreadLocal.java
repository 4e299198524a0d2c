package unnamed;

import java.util.Map;

/**
 * Each thread's cache of message bundles by locale.
 */
final class CacheThreadLocal extends ThreadLocal<Map> {
}
