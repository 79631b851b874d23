package com.lansano.algo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Random<K, V> extends AbstractAlgoCache<K, V> {
	private Map<K, V> cache;

	public Random(int cap) {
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
				// Random eviction does not use this order.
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
			for (int i = 0; i < elementsToReplace; i++) {	//return more than one element
				// The index lies in [0, size).
				int index = new java.util.Random().nextInt(cache.size());
				V value = cache.get(cache.keySet().toArray()[index]);
				// The same index is used on an unchanged key set, so this key matches the value
				// taken above.
				K key=(K)cache.keySet().toArray()[index];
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
