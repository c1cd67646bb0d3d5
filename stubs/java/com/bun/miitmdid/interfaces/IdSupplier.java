// Stand-in for the MSA OAID SDK (com.bun.miitmdid): the identifier result.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
