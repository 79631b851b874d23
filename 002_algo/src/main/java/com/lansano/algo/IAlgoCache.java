package com.lansano.algo;

import java.util.List;

/**
 * Cache of key-value pairs where each put returns the values it evicted to make room, and the
 * implementation decides which entries go.
 */
public interface IAlgoCache<K, V> {

	/**
	 * @param keys, a list of keys of type K
	 * @return a list of values of the values that their keys are in "keys" List,
	 *         keys that aren't in cache are skipped
	 */
	public List<V> getElement(List<K> keys);

	/**
	 * @param keys,   a list of keys of type K
	 * @param values, a list of values of type V
	 * @return a list of values of the values that have been replaced due to
	 *         algorithm,if there are not enough space in cache
	 */
	public List<V> putElement(List<K> keys, List<V> values);

	/**
	 * @param keys, a list of keys of type K
	 */
	public void removeElement(List<K> keys);
}
