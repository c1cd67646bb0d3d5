package com.bravora.commonutils.pojo;

import java.io.Serializable;

/**
 * Pieces of a device's remote settings as the device sends them (JSON keys as field names).
 */
public class RemoteInfo {

    /**
     * A recording period: times as "HH:mm:ss", weekdays as the device lists them.
     */
    public static class RecordScheduleClass implements Serializable {
        private String BeginTime;
        private String EndTime;
        private String Weekday;
        private String ID;

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String beginTime) {
            BeginTime = beginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getWeekday() {
            return Weekday;
        }

        public void setWeekday(String weekday) {
            Weekday = weekday;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }

    /**
     * An alarm detection period (V2 protocol).
     */
    public static class V2AlarmSchClass implements Serializable {
        private String BeginTime;
        private String EndTime;

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String beginTime) {
            BeginTime = beginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }
    }

    /**
     * A cordon line of the detection area: its two end points in the picture and the crossing
     * direction that alarms.
     */
    public static class LineClass implements Serializable {
        private int StartX;
        private int StartY;
        private int EndX;
        private int EndY;
        private int Direction;

        public LineClass(int startX, int startY, int endX, int endY, int direction) {
            StartX = startX;
            StartY = startY;
            EndX = endX;
            EndY = endY;
            Direction = direction;
        }

        public int getStartX() {
            return StartX;
        }

        public int getStartY() {
            return StartY;
        }

        public int getEndX() {
            return EndX;
        }

        public int getEndY() {
            return EndY;
        }

        public int getDirection() {
            return Direction;
        }
    }
}
