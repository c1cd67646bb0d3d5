/*
 * Plain holder for a cloud URL and a task status; its accessors expose the snake_case fields under
 * camelCase names.
 */
package com.melmeria.module.mg.api.pojo;

public class ExtractFileStatus {

    private String cloud_url;
    private int task_status;

    @Override
    public String toString() {
        return "ExtractFileStatus{" +
                "cloud_url='" + cloud_url + '\'' +
                ", task_status=" + task_status +
                '}';
    }

    public String getCloudUrl() {
        return cloud_url;
    }

    public int getTaskStatus() {
        return task_status;
    }

    public void setCloudUrl(String cloud_url) {
        this.cloud_url = cloud_url;
    }

    public void setTaskStatus(int task_status) {
        this.task_status = task_status;
    }
}
