/*
 * Keeps one process-wide instance holding base station guide info keyed by ID, plus the ID and
 * new-or-not flag of the base station currently being added; reset() clears all three together.
 */
package com.dalvafen.http.cache;

import com.dalvafen.http.pojo.device.AddDeviceGuideInfo;

import java.util.HashMap;

public class AddBaseStationCache {
    private static AddBaseStationCache ins;
    private HashMap<String,AddDeviceGuideInfo> map;
    private boolean isCurrentBaseStationNew;
    private String currentBaseStationAdd;

    public AddBaseStationCache (){
        isCurrentBaseStationNew=false;
        currentBaseStationAdd="";
        map =new HashMap<String, AddDeviceGuideInfo>();
    }

    /**
     * Builds the shared instance on first call, then returns that same object on every later call.
     */
    public static AddBaseStationCache getInstance(){
        if (ins==null){
            ins=new AddBaseStationCache();
        }
        return ins;
    }

    public boolean isContainBaseStationID(String id){
        return map.containsKey(id);
    }

    public void addBaseStationInfo(String id,AddDeviceGuideInfo info){
        map.put(id,info);
    }

    /**
     * Returns null both for an unknown ID and for an ID that was stored with a null value.
     */
    public AddDeviceGuideInfo getBaseStationInfo(String id){
        if (map.containsKey(id)){
            return map.get(id);
        }else{
            return null;
        }
    }

    /**
     * Returns the live map, not a copy, so changes made through it change the cache.
     */
    public HashMap<String,AddDeviceGuideInfo> getAllBaseStationInfo(){
        return map;
    }

    /**
     * Restores the constructor defaults and empties the map in place, so references from
     * getAllBaseStationInfo also see it empty.
     */
    public void reset(){
        isCurrentBaseStationNew=false;
        currentBaseStationAdd="";
        map.clear();
    }

    public boolean isCurrentBaseStationNew() {
        return isCurrentBaseStationNew;
    }

    public String getCurrentBaseStationAdd() {
        return currentBaseStationAdd;
    }

    public void setCurrentBaseStationAdd(String currentBaseStationID) {
        this.currentBaseStationAdd = currentBaseStationID;
    }

    public void setCurrentBaseStationNew(boolean currentBaseStationNew) {
        isCurrentBaseStationNew = currentBaseStationNew;
    }
}
