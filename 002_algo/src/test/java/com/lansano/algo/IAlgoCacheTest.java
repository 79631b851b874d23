package com.lansano.algo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class IAlgoCacheTest {
	
	/**
	 * test the algorithm LRU. 
	 */
	
	@Test
	public void testLRUAlgoCacheImpl(){
		List<Integer> keys = Arrays.asList(1,3,5,7);
		List<String> values = Arrays.asList("AA","DD","CC","BB");
		List<Integer> req = Arrays.asList(1,5,3);
		List<String> expected =Arrays.asList("AA","CC","DD");			
		List<String> actual =null;		
		// Capacity 5 holds the four initial keys, so the first put evicts nothing.
		IAlgoCache<Integer,String> cache=new LRUAlgoCacheImpl<Integer,String>(5);
		cache.putElement(keys,values);
		actual =cache.getElement(req);
		Assert.assertEquals(expected, actual);	
		req =Arrays.asList(5);
		cache.removeElement(req);
		// Key 5 was removed and getElement skips missing keys, so this returns an empty list.
		actual =cache.getElement(req);
		Assert.assertNotEquals(expected, actual);	
		req =Arrays.asList(1);
		cache.getElement(req);
		keys = Arrays.asList(4,6,8);
		values = Arrays.asList("EE","FF","GG");	
		// Reading 1 leaves the order 7,3,1, so 3 + 3 - 5 = 1 eviction removes the oldest key, 7.
		actual =cache.putElement(keys,values);
		expected =Arrays.asList("BB");	
		Assert.assertEquals(expected, actual);
		req = Arrays.asList(6,8);	
		expected =Arrays.asList("FF","GG");		
		actual =cache.getElement(req);
		Assert.assertEquals(expected, actual);
		keys = Arrays.asList(20,30);
		values = Arrays.asList("PP","HH");	
		// Reading 6 and 8 leaves the order 3,1,4,6,8, so 5 + 2 - 5 = 2 evictions take 3 and then
		// 1.
		actual =cache.putElement(keys,values);
		expected =Arrays.asList("DD","AA");	//the case that the capacity is not enough,so we need to delete more than one node.	
		Assert.assertEquals(expected, actual);	  
		// Updating a key present in the full cache evicts nothing.
		Assert.assertEquals(Arrays.asList(), cache.putElement(Arrays.asList(4),Arrays.asList("E2")));
		assertBatchOverCapacity(new LRUAlgoCacheImpl<Integer,String>(2));
	}
		
	/**
	 * test the MRU algorithm cache. 
	 */

	@Test
	public void testMRUAlgoCacheImpl(){
		List<Integer> keys = Arrays.asList(1,3,5,7);
		List<String> values = Arrays.asList("AA","DD","CC","BB");
		List<Integer> req = Arrays.asList(1,5,3);
		List<String> expected =Arrays.asList("AA","CC","DD");			
		List<String> actual =null;		
		// These are the same steps as the LRU test, run against MRUAlgoCacheImpl with capacity 5.
		IAlgoCache<Integer,String> cache=new MRUAlgoCacheImpl<Integer,String>(5);
		cache.putElement(keys,values);
		actual =cache.getElement(req);
		Assert.assertEquals(expected, actual);	
		req =Arrays.asList(5);
		cache.removeElement(req);
		actual =cache.getElement(req);
		Assert.assertNotEquals(expected, actual);	
		req =Arrays.asList(1);
		cache.getElement(req);
		keys = Arrays.asList(4,6,8);
		values = Arrays.asList("EE","FF","GG");	
		// Reading 1 leaves the order 7,3,1, so 3 + 3 - 5 = 1 eviction removes the newest key, 1.
		actual =cache.putElement(keys,values);
		expected =Arrays.asList("AA");	
		Assert.assertEquals(expected, actual);
		req = Arrays.asList(6,8);	
		expected =Arrays.asList("FF","GG");		
		actual =cache.getElement(req);
		Assert.assertEquals(expected, actual);
		keys = Arrays.asList(20,30);
		values = Arrays.asList("PP","HH");	
		// Reading 6 and 8 leaves the order 7,3,4,6,8, so 5 + 2 - 5 = 2 evictions take 8 and then
		// 6.
		actual =cache.putElement(keys,values);
		expected =Arrays.asList("GG","FF");	//the case when the capacity is not enough,so we need to delete more than one node.	
		Assert.assertEquals(expected, actual);
		Assert.assertEquals(Arrays.asList(), cache.putElement(Arrays.asList(7),Arrays.asList("B2")));
		assertBatchOverCapacity(new MRUAlgoCacheImpl<Integer,String>(2));
	}

	/**
	 * test the random algorithm cache. 
	 */

	@Test
	public void testRandom(){
		List<Integer> keys = Arrays.asList(1,8,4,6);
		List<String> values = Arrays.asList("AA","DD","BB","CC");
		List<Integer> req = Arrays.asList(1,6,4);
		List<String> expected =Arrays.asList("AA","CC","BB");			
		List<String> actual =null;		
		// Eviction counts follow from sizes alone: 3 + 3 - 5 = 1 on the second put and 5 + 2 - 5 =
		// 2 on the third.
		IAlgoCache<Integer,String> cache=new Random<Integer,String>(5);
		cache.putElement(keys,values);
		actual =cache.getElement(req);
		Assert.assertEquals(expected, actual);	
		req =Arrays.asList(6);
		cache.removeElement(req);
		actual =cache.getElement(req);
		Assert.assertNotEquals(expected, actual);	
		req =Arrays.asList(1);
		cache.getElement(req);
		keys = Arrays.asList(7,3,2);
		values = Arrays.asList("GG","FF","EE");	
		// Key 6 was removed, so the cache holds AA, DD and BB, and evicts one of them.
		List<String> held =new ArrayList<String>(Arrays.asList("AA","DD","BB"));
		actual =cache.putElement(keys,values);
		Assert.assertEquals(1, actual.size());
		Assert.assertTrue(held.containsAll(actual));
		held.removeAll(actual);
		held.addAll(values);
		req = Arrays.asList(7,2);	
		expected =Arrays.asList("GG","EE");		
		actual =cache.getElement(req);
		Assert.assertEquals(expected, actual);
		keys = Arrays.asList(12,13);
		values = Arrays.asList("PP","HH");	
		actual =cache.putElement(keys,values);
		Assert.assertEquals(2, actual.size());	//the case when the capacity is not enough,so we need to delete more than one node.	
		Assert.assertTrue(held.containsAll(actual));
		Assert.assertEquals(Arrays.asList(), cache.putElement(Arrays.asList(12),Arrays.asList("P2")));
		assertBatchOverCapacity(new Random<Integer,String>(2));
	}

	/**
	 * three keys into an empty cache of capacity 2: the first value is returned and the last two
	 * are kept.
	 */

	private static void assertBatchOverCapacity(IAlgoCache<Integer,String> cache){
		List<String> actual =cache.putElement(Arrays.asList(1,2,3),Arrays.asList("A","B","C"));
		Assert.assertEquals(Arrays.asList("A"), actual);
		Assert.assertEquals(Arrays.asList("B","C"), cache.getElement(Arrays.asList(1,2,3)));
	}
}
