package com.lansano.algo;

/** types of caching algorithms. */
public enum CacheImpl {
	LRU,SECOND_CHANCE;

	/** creates new cache- according to the needed algorithm.
	 * @param algo type of algorithm needed.
	 * @param capacity cache's capacity. 
	 * @return the new Cache. */
	public static <K,V> IAlgoCache<K,V> createAlgo(CacheImpl algo,int capacity){
		if(algo==LRU){
			return new LRUCacheImpl<K,V>(capacity);}
		else{
			// Every value other than LRU builds a second-chance cache, which takes no capacity.
			return new SCCacheImpl<K,V>();
		}
		
	}
	
	
}
