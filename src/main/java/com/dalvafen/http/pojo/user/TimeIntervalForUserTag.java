/*
 * Links a list of integer label ids to a number and a timeInterval as a serializable bean. The
 * fields are package-private with no initial values, so labelId stays null and both ints stay 0
 * until set.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;
import java.util.List;

public class TimeIntervalForUserTag implements Serializable {
    List<Integer> labelId;
    int number;
    int timeInterval;

    public List<Integer> getLabelId(){
        return this.labelId;
    }

    public int getNumber(){
        return this.number;
    }

    public int getTimeInterval(){
        return this.timeInterval;
    }

    public void setLabelId(List<Integer> labelId){
        this.labelId = labelId;
    }

    public void setNumber(int number){
        this.number = number;
    }

    public void setTimeInterval(int timeInterval){
        this.timeInterval = timeInterval;
    }
}
