package com.dalvafen.bussiness.ad;

/**
 * Whether a placement may load (allow) and show now.
 */
public interface IADRule {

    boolean allow();

    boolean allowShow();
}
