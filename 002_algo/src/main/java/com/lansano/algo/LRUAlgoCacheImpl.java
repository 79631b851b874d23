package com.lansano.algo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LRUAlgoCacheImpl<K, V> extends AbstractAlgoCache<K, V> {
	private Map<K, V> cache;
	/**
	 * This field hides the inherited capacity, and both are set from cap.
	 */
	private int capacity;

	public LRUAlgoCacheImpl(int cap) {
		super(cap);
		cache = new LinkedHashMap<K, V>(cap);
		capacity = cap;
	}

	@Override
	public List<V> getElement(List<K> keys) {
		List<V> values = new ArrayList<V>();
		for (K k : keys) {
			if (cache.containsKey(k)) {
				V value = cache.get(k);
				values.add(value);
				// A put on a key already present keeps its place, so the key is removed first to
				// move it to the end.
				cache.remove(k);
				cache.put(k, value);
			}
		}
		return values;
	}

	@Override
	public List<V> putElement(List<K> keys, List<V> values) {
		List<V> returnValues = new ArrayList<V>();
		// Keys already present are updated, not counted as new, and are not evicted.
		cache.keySet().removeAll(keys);
		// A batch larger than the capacity keeps its last keys, and returns the values of the first.
		int first = Math.max(0, keys.size() - capacity);
		int elementsToReplace = cache.size() + keys.size() - first - capacity;
		if (elementsToReplace > 0) {
			for (int i = 0; i < elementsToReplace; i++) {
				// The first key in iteration order is the least recently read or written.
				K key = cache.keySet().iterator().next();
				V value = cache.get(key);
				returnValues.add(value);
				cache.remove(key);
			}
		}
		// values needs at least keys.size() elements.
		returnValues.addAll(values.subList(0, first));
		for (int i = first; i < keys.size(); i++) {
			cache.put(keys.get(i), values.get(i));
		}
		return returnValues;
	}

	@Override
	public void removeElement(List<K> keys) {
		for (K k : keys) {
			if (cache.containsKey(k)) {
				cache.remove(k);
			}
		}
	}
}
