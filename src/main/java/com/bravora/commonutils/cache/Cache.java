package com.bravora.commonutils.cache;

/**
 * Writes a source into the local cache.
 */
public interface Cache {

    int OK = 0;

    /**
     * @return OK, or an error code
     */
    int put(Source source);
}
