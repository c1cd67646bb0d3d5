/*
 * Result callback that carries an extra string beside the code, data and error.
 */
package com.dalvafen.bussiness.bus;

import java.io.IOException;

public interface BusCallback1 {
    void onDataAvailable(int code, String data, String extra, IOException e);
}
