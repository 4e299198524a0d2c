/*
 * Wraps an ObjectResolver and keeps one CachingFactory per name, so component, value and type
 * lookups for the same name share one entry. Every other call passes straight to the delegate.
 * Entries are created on first use and never removed, and refreshAll updates each cached entry in
 * place from an EntrySource.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CachingProvider implements ObjectResolver {
	private final Map<String, CachingFactory> cache;
	private final ObjectResolver delegate;

	/**
	 * On a miss the delegate resolves the name to an index and that index to a type, which the new
	 * entry wraps; later calls for the same name skip both delegate calls.
	 */
	private CachingFactory entryFor(String name) {
		CachingFactory constantPoolCacheEntry = cache.get(name);
		if (constantPoolCacheEntry == null) {
			constantPoolCacheEntry = new CachingFactory(
					delegate.resolveType(delegate.resolveIndex(name)));
			cache.put(name, constantPoolCacheEntry);
		}
		return constantPoolCacheEntry;
	}

	public int resolveCount(int i) {
		return delegate.resolveCount(i);
	}

	public StringPair resolveEntry(int i) {
		return delegate.resolveEntry(i);
	}

	public ComponentInfo resolveComponent(String name, int i, int j) {
		CachingFactory constantPoolCacheEntry = entryFor(name);
		return constantPoolCacheEntry.resolve(i, j);
	}

	public int resolveIndex(String name) {
		return delegate.resolveIndex(name);
	}

	/**
	 * Goes through the name, so two indexes that resolve to the same name get the same cached
	 * entry.
	 */
	public Lookup resolveType(int i) {
		return entryFor(resolveName(i));
	}

	/**
	 * The keys are copied into an array before any entry is refreshed, and the delegate's index is
	 * fetched for each name; only the name is then used to find the entry and to look it up in the
	 * source.
	 */
	public void refreshAll(EntrySource source) {
		String[] names = new String[cache.size()];
		cache.keySet().toArray(names);
		NameIndex[] refs = new NameIndex[names.length];
		for(int i = 0; i < names.length; i++) {
			String name = names[i];
			NameIndex ref = new NameIndex(name, delegate.resolveIndex(name));
			refs[i] = ref;
		}
		for(int i = 0; i < refs.length; i++) {
			String key = refs[i].getName();
			CachingFactory cacheEntry = cache.get(key);
			cacheEntry.refresh(source.lookup(key));
		}
	}

	/**
	 * A cached entry answers for itself using the delegate; any other type is resolved by the
	 * delegate directly.
	 */
	public int resolveIndexOf(Lookup type) {
		if (type instanceof CachingFactory) {
			CachingFactory constantPoolCacheEntry = (CachingFactory) type;
			return constantPoolCacheEntry.lookupId(delegate);
		}
		return delegate.resolveIndexOf(type);
	}

	public String resolveName(int i) {
		return delegate.resolveName(i);
	}

	public OwnerRecord resolveOwner(OwnerReference sig) {
		return delegate.resolveOwner(sig);
	}

	public CachedElement resolveValue(String name, int j, int k) {
		CachingFactory constantPoolCacheEntry = entryFor(name);
		return constantPoolCacheEntry.getOrCreate(j, k);
	}

	/**
	 * CachedElement instances, such as those handed out by resolveValue, are refused with a
	 * RuntimeException instead of reaching the delegate.
	 */
	public Effect[] resolveGroups(ComponentInfo info) {
		if(info instanceof CachedElement){
			throw new RuntimeException(TextCodec.decode(""));
		}
		return delegate.resolveGroups(info);
	}

	public NameRange resolveRange(int min, int max) {
		return delegate.resolveRange(min, max);
	}

	public CachingProvider(ObjectResolver delegate) {
		this.delegate = delegate;
		cache = new HashMap<String, CachingFactory>();
	}

	public String resolveKey(IndexTriple key) {
		return delegate.resolveKey(key);
	}
}
