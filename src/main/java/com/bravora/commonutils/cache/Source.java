package com.bravora.commonutils.cache;

import java.io.File;

/**
 * Something to be cached: the file it goes to, its size, and how its caching ended.
 */
public interface Source {

    File open();

    long length();

    void onDone();

    void onFail(int error);
}
