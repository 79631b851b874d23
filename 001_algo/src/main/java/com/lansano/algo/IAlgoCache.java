package com.lansano.algo;

/**
 * basic cache interface.
 */
public interface IAlgoCache<K, V> {
	// Get an element from the cache. if it's not there returns null.
	V getElement(K key);

	// put an element to the cache.
	V putElement(K key, V value);

	// removes an element from the cache.
	void removeElement(K key);

	// empties the cache.
	void clear();

	// empties the map.
	void cleartheMap();
}
