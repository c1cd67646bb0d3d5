/*
 * Reports the outcome of a bind and unbind call as two int status codes, a list of successful
 * unbinds (each with a cloud id and a time range), and a list of bare ids that failed. It extends
 * BaseInfo, stores values only through setters and derives nothing.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

public class CloudBindResultInfo extends BaseInfo {

    /**
     * bind_status : 0
     * unbind_status : 4
     * unBindSuccess : [{"cloud_id":0,"starttime":1520233736,"endtime":1520320136}]
     * unBindFail : []
     */

    private int bind_status;
    private int unbind_status;
    /**
     * unBindSuccess holds full records while unBindFail holds bare Integer ids, so the two lists
     * are read differently. Either list may be empty, as unBindFail is in the sample, or null if
     * never set.
     */
    private List<UnBindSuccess> unBindSuccess;
    private List<Integer> unBindFail;

    @Override
    public String toString() {
        return "CloudBindResultInfo{" +
                "bind_status=" + bind_status +
                ", unbind_status=" + unbind_status +
                ", unBindSuccess=" + unBindSuccess +
                ", unBindFail=" + unBindFail +
                '}';
    }

    public int getBind_status() {
        return bind_status;
    }

    public List<Integer> getUnBindFail() {
        return unBindFail;
    }

    public List<UnBindSuccess> getUnBindSuccess() {
        return unBindSuccess;
    }

    public int getUnbind_status() {
        return unbind_status;
    }

    public void setBind_status(int bind_status) {
        this.bind_status = bind_status;
    }

    public void setUnBindFail(List<Integer> unBindFail) {
        this.unBindFail = unBindFail;
    }

    public void setUnBindSuccess(List<UnBindSuccess> unBindSuccess) {
        this.unBindSuccess = unBindSuccess;
    }

    public void setUnbind_status(int unbind_status) {
        this.unbind_status = unbind_status;
    }

    /**
     * An inner class rather than a static one, so code that creates one with new needs an
     * enclosing CloudBindResultInfo instance, and each object keeps a reference to it.
     */
    public class UnBindSuccess {
        int cloud_id;
        /**
         * starttime and endtime are longs stored as given, for example 1520233736 and 1520320136
         * in the sample, which are 86400 apart. Nothing checks that start comes before end.
         */
        long starttime;
        long endtime;

        @Override
        public String toString() {
            return "UnBindSuccess{" +
                    "cloud_id=" + cloud_id +
                    ", starttime=" + starttime +
                    ", endtime=" + endtime +
                    '}';
        }

        public int getCloud_id() {
            return cloud_id;
        }

        public long getEndtime() {
            return endtime;
        }

        public long getStarttime() {
            return starttime;
        }

        public void setCloud_id(int cloud_id) {
            this.cloud_id = cloud_id;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }
    }
}
