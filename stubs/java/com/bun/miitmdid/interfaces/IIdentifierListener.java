// Stand-in for the MSA OAID SDK (com.bun.miitmdid): callback of InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier idSupplier);
}
