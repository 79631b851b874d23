/*
 * Stores the capacity passed at construction, which subclass puts use to bound entries.
 */
package com.lansano.algo;

public abstract class AbstractAlgoCache<K, V> implements IAlgoCache<K, V> {

	protected int capacity;

	public AbstractAlgoCache(int cap) {
		capacity = cap;
	}

}
