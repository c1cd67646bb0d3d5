/*
 * Data object for one recorded media file: where it sits in bucket storage, locally and in the
 * cloud, its channel, time span, size, format and type codes, thumbnail and task status. Field
 * names are camelCase and, with no @SerializedName, are also the JSON keys Gson reads. Type fields
 * hold raw ints; streamType can be turned into an enum with StreamType.fromValue.
 */
package com.melmeria.module.mg.api.pojo;

public class MediaFile {

    private String awsBucketName;
    private String awsFileName;
    private int channel;
    /**
     * cloudUrl and thumbUrl are plain strings and are not checked as URLs here.
     */
    private String cloudUrl;
    /**
     * duration is a plain int whose unit is not fixed here; startTime and endTime stay raw
     * strings, so nothing checks that duration agrees with them.
     */
    private int duration;
    private String endTime;
    private String fileFormat;
    /**
     * An int holds at most 2,147,483,647, so a larger size cannot be represented in this field.
     */
    private int fileSize;
    private int fileType;
    private int indexId;
    /**
     * localFileName and localFilePath are stored separately; nothing here joins them into one
     * path.
     */
    private String localFileName;
    private String localFilePath;
    private int mediaType;
    private int rate;
    private String startTime;
    private int storageType;
    /**
     * 0 and 1 map to StreamType via fromValue; any other value makes fromValue throw.
     */
    private int streamType;
    /**
     * Same meaning as ExtractFileStatus.task_status, but spelled camelCase here, so the two
     * classes read different JSON keys.
     */
    private int taskStatus;
    private String thumbUrl;
    private int version;

    /**
     * No-argument constructor for building the object field by field with setters, or for a
     * reflection-based parser such as Gson.
     */
    public MediaFile() {
    }

    /**
     * Parameters follow the field order above, which is alphabetical; many neighbours are both int
     * or both String, so swapping two such as fileSize and fileType still compiles and silently
     * stores wrong values.
     */
    public MediaFile(String awsBucketName, String awsFileName, int channel, String cloudUrl, int duration, String endTime, String fileFormat, int fileSize, int fileType, int indexId, String localFileName, String localFilePath, int mediaType, int rate, String startTime, int storageType, int streamType, int taskStatus, String thumbUrl, int version) {
        this.awsBucketName = awsBucketName;
        this.awsFileName = awsFileName;
        this.channel = channel;
        this.cloudUrl = cloudUrl;
        this.duration = duration;
        this.endTime = endTime;
        this.fileFormat = fileFormat;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.indexId = indexId;
        this.localFileName = localFileName;
        this.localFilePath = localFilePath;
        this.mediaType = mediaType;
        this.rate = rate;
        this.startTime = startTime;
        this.storageType = storageType;
        this.streamType = streamType;
        this.taskStatus = taskStatus;
        this.thumbUrl = thumbUrl;
        this.version = version;
    }

    /**
     * Lists all twenty fields in declaration order, strings quoted and numbers bare; a new field
     * must be added here by hand.
     */
    @Override
    public String toString() {
        return "MediaFile{" +
                "awsBucketName='" + awsBucketName + '\'' +
                ", awsFileName='" + awsFileName + '\'' +
                ", channel=" + channel +
                ", cloudUrl='" + cloudUrl + '\'' +
                ", duration=" + duration +
                ", endTime='" + endTime + '\'' +
                ", fileFormat='" + fileFormat + '\'' +
                ", fileSize=" + fileSize +
                ", fileType=" + fileType +
                ", indexId=" + indexId +
                ", localFileName='" + localFileName + '\'' +
                ", localFilePath='" + localFilePath + '\'' +
                ", mediaType=" + mediaType +
                ", rate=" + rate +
                ", startTime='" + startTime + '\'' +
                ", storageType=" + storageType +
                ", streamType=" + streamType +
                ", taskStatus=" + taskStatus +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", version=" + version +
                '}';
    }

    public String getAwsBucketName() {
        return awsBucketName;
    }

    public String getAwsFileName() {
        return awsFileName;
    }

    public int getChannel() {
        return channel;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public int getIndexId() {
        return indexId;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getRate() {
        return rate;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStorageType() {
        return storageType;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setAwsBucketName(String awsBucketName) {
        this.awsBucketName = awsBucketName;
    }

    public void setAwsFileName(String awsFileName) {
        this.awsFileName = awsFileName;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
