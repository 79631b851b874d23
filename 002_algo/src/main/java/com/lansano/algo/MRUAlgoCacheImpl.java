package com.lansano.algo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MRUAlgoCacheImpl<K, V> extends AbstractAlgoCache<K, V> {
	private Map<K, V> cache;

	public MRUAlgoCacheImpl(int cap) {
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
				cache.remove(k);
				// Re-inserting the key moves it to the end of the iteration order.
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
				// The last key in iteration order is the most recently read or written.
				K key = (K) cache.keySet().toArray()[cache.size() - 1];
				V value = cache.get(key);
				returnValues.add(value);
				cache.remove(key);
			}
		}
		
		returnValues.addAll(values.subList(0, first));
		for (int i = first; i < keys.size(); i++) {
			// values needs at least keys.size() elements.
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
