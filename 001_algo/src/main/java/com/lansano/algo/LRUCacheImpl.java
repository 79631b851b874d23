package com.lansano.algo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

/**
 * implementation of LRU Cache.
 */
class LRUCacheImpl<K, V> implements IAlgoCache<K, V>, Serializable {
	private static final long serialVersionUID = 1L;
	transient Node head; // head of queue.
	transient Node tail; // tail of queue.
	transient HashMap<K, Node> map;
	int cap = 0; // capacity of cache.

	/** constructor of LRU. */
	public LRUCacheImpl(int cap) {
		this.cap = cap;
		map = new HashMap<K, Node>();
	}

	/** basic Node. contains key and value. */
	private class Node {
		K key;
		V value;
		Node prev;
		Node next;

		public Node(K key, V value) {
			this.key = key;
			this.value = value;
		}
	}

	/**
	 * finds element in cache (map and list), if not found returns null. moves the
	 * element to the tail of the list, thus making it the most recently used.
	 */
	@Override
	public V getElement(K key) {
		if (map.get(key) == null)
			return null;
		Node t = map.get(key);
		// Unlink and relink at the tail. The tail holds the most recently used entry, and the head
		// is the next to be evicted.
		removeNode(t);
		offerNode(t);

		return t.value;

	}

	/**
	 * puts an element to the cache. if there is no more room-discard from list
	 * head(LRU).
	 */
	@Override
	public V putElement(K key, V value) {
		// Updating an existing key never evicts. It moves the node to the tail and returns the old
		// value.
		if (map.containsKey(key)) {
			Node t = map.get(key);
			V oldValue = t.value;
			t.value = value;
			removeNode(t);
			offerNode(t);
			return oldValue;
		}
		// Eviction runs before the insert, so size stays at cap. With cap 2 and a, b stored,
		// putting c drops a.
		if (map.size() >= cap) {
			// we exceed capacity, discard from head of list.
			map.remove(head.key);

			removeNode(head);
		}
		Node node = new Node(key, value);

		offerNode(node);
		map.put(key, node);
		return null;
	}

	@Override
	public void removeElement(K key) {
		if (map.containsKey(key)) {
			removeNode(map.remove(key));
		}
	}

	@Override
	public void clear() {
		map.clear();
		head = null;
		tail = null;
	}

	/** helper method. removes Node within list. */
	private void removeNode(Node n) {

		// A node with no prev is the head, and one with no next is the tail. The node's own links
		// are left for offerNode to overwrite.
		if (n.prev != null) {
			n.prev.next = n.next;
		} else {
			head = n.next;
		}
		if (n.next != null) {
			n.next.prev = n.prev;
		} else {
			tail = n.prev;
		}
	}

	/** helper method. offers a new Node to list. */
	private void offerNode(Node n) {

		if (tail != null) {

			tail.next = n;

		}

		n.prev = tail;
		// Reset because a relinked node may still point at its old successor.
		n.next = null;
		tail = n;

		if (head == null) {
			head = tail;

		}

	}

	/** writes cap, then each key and value from head to tail. */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeInt(map.size());
		for (Node n = head; n != null; n = n.next) {
			out.writeObject(n.key);
			out.writeObject(n.value);
		}
	}

	/** reads what writeObject wrote, and rebuilds the map and list in the same order. */
	@SuppressWarnings("unchecked")
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		map = new HashMap<K, Node>();
		for (int i = in.readInt(); i > 0; i--) {
			Node node = new Node((K) in.readObject(), (V) in.readObject());
			offerNode(node);
			map.put(node.key, node);
		}
	}

	@Override
	public void cleartheMap() {
		map.clear();
		head = null;
		tail = null;
		System.out.println("dana sharmuta in LRU");
	}

}
