package com.lansano.algo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Assert;
import org.junit.Test;

public class CacheImplTest {

	/**
	 * test the LRU cache made by createAlgo.
	 */

	@Test
	public void testLRU() throws Exception{
		IAlgoCache<Integer,String> cache=CacheImpl.createAlgo(CacheImpl.LRU,2);
		Assert.assertNull(cache.putElement(1,"A"));
		cache.putElement(2,"B");
		// Reading 1 leaves 2 the least recently used, so putting 3 evicts 2.
		Assert.assertEquals("A", cache.getElement(1));
		Assert.assertNull(cache.putElement(3,"C"));
		Assert.assertNull(cache.getElement(2));
		// Updating a key present returns its old value and evicts nothing.
		Assert.assertEquals("A", cache.putElement(1,"AA"));
		Assert.assertEquals("C", cache.getElement(3));
		Assert.assertEquals("AA", cache.getElement(1));
		// A copy keeps the entries and their order, so putting 4 in it evicts 3.
		IAlgoCache<Integer,String> copy=copy(cache);
		copy.putElement(4,"D");
		Assert.assertNull(copy.getElement(3));
		Assert.assertEquals("AA", copy.getElement(1));
		cache.removeElement(3);
		Assert.assertNull(cache.getElement(3));
		cache.clear();
		Assert.assertNull(cache.getElement(1));
	}

	/**
	 * test the second-chance cache made by createAlgo.
	 */

	@Test
	public void testSecondChance() throws Exception{
		IAlgoCache<Integer,String> cache=CacheImpl.createAlgo(CacheImpl.SECOND_CHANCE,1);
		// The capacity is not used, so all three keys stay.
		cache.putElement(1,"A");
		cache.putElement(2,"B");
		cache.putElement(3,"C");
		Assert.assertEquals("B", cache.getElement(2));
		Assert.assertEquals("C", cache.getElement(3));
		// A repeated put sets the bit: the first removal clears it, the second removes the key.
		Assert.assertEquals("A", cache.putElement(1,"AA"));
		// A copy keeps the value and the bit.
		IAlgoCache<Integer,String> copy=copy(cache);
		copy.removeElement(1);
		Assert.assertEquals("AA", copy.getElement(1));
		cache.removeElement(1);
		Assert.assertEquals("AA", cache.getElement(1));
		cache.removeElement(1);
		Assert.assertNull(cache.getElement(1));
		cache.removeElement(2);
		Assert.assertNull(cache.getElement(2));
	}

	/**
	 * writes the cache out and reads it back.
	 */

	@SuppressWarnings("unchecked")
	private static IAlgoCache<Integer,String> copy(IAlgoCache<Integer,String> cache) throws Exception{
		ByteArrayOutputStream bytes=new ByteArrayOutputStream();
		ObjectOutputStream out=new ObjectOutputStream(bytes);
		out.writeObject(cache);
		out.close();
		return (IAlgoCache<Integer,String>)new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}
}
