package com.lansano.algo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * implementation of Second Chance algorithm cache.
 * 
 */
class SCCacheImpl<K, V> implements IAlgoCache<K, V>, Serializable {
	private static final long serialVersionUID = 1L;
	HashMap<K, Node> map;

	/** constructor. */
	public SCCacheImpl() {
		super();
		this.map = new HashMap<K, Node>();
	}

	/** map entry. holds the value and the SC bit. */
	private class Node implements Serializable {
		V value; // value of Node.
		boolean secondChance = false; // second chance flag.

		public Node(V value) {
			this.value = value;
		}

	}

	/**
	 * gets Node based on key in map, if exists returns node's value, else returns
	 * null.
	 */
	@Override
	public V getElement(K key) {

		Node t = map.get(key);

		if (t == null)
			return null;

		return t.value;
	}

	/**
	 * puts element in cache (map) if not in already(based on key) if already in
	 * cache- changes value and turns on its second chance bit.
	 */
	@Override
	public V putElement(K key, V value) {
		Node node;
		// A new key starts with the bit off, so a single removeElement deletes it. Nothing bounds
		// the size; entries leave only through removeElement or clear.
		if ((node = map.get(key)) == null) {
			map.put(key, new Node(value));

			return null;
		} else {
			V oldValue = node.value;
			// Only a repeated put sets the bit; reads never do.
			node.secondChance = true;
			node.value = value;
			return oldValue;
		}

	}

	/**
	 * removes it if second chance off. else if on-turns it off only.
	 */
	@Override
	public void removeElement(K key) {
		Node node;
		if ((node = map.get(key)) != null) {
			// A set bit absorbs one removal. The first call clears it, and a second call removes
			// the key.
			if (node.secondChance) {
				node.secondChance = false;
			} else {
				map.remove(key);
			}
		}

	}

	@Override
	public void clear() {
		map.clear();
	}

	@Override
	public void cleartheMap() {
		map.clear();
		System.out.println("dana sharmuta");
	}

}
