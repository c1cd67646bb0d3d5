/*
 * Holds three integer settings, an eCPM start, an eCPM end and a no-ad count, as a serializable
 * bean. The class validates nothing, so ecpmStart may exceed ecpmEnd, and any value that is not
 * set reads as 0.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;

public class NoAdGroupConfig implements Serializable {
    int ecpmEnd;
    int ecpmStart;
    int noAdTimes;

    public int getEcpmEnd(){
        return this.ecpmEnd;
    }

    public int getEcpmStart(){
        return this.ecpmStart;
    }

    public int getNoAdTimes(){
        return this.noAdTimes;
    }

    public void setEcpmEnd(int ecpmEnd){
        this.ecpmEnd = ecpmEnd;
    }

    public void setEcpmStart(int ecpmStart){
        this.ecpmStart = ecpmStart;
    }

    public void setNoAdTimes(int noAdTimes){
        this.noAdTimes = noAdTimes;
    }
}
