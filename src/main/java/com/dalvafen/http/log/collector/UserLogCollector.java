/*
 * Declares setters for a user log record: an int mode, an int status and a message.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface UserLogCollector extends IStsLogCollector {
    void mode(int mode);

    void status(int status);

    void msg(String msg);
}
