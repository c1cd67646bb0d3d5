package com.bravora.commonutils.cache;

import java.io.File;

/**
 * The cache budget: whether a file of a type may take reserveSize bytes (making room if needed).
 */
public interface Usage {

    boolean accept(File file, int type, int reserveSize);

    int getMaxSize();

    long getMaxDuration();

    int getMaxCount();
}
