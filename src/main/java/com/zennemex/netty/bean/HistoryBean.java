/*
 * Plain holder for one history row, read and written through getters and setters; fields start as
 * null or 0, and DbManager's history table has a column for each of them.
 */
package com.zennemex.netty.bean;

/**
 * One history record: timestamp is a millisecond string.
 */
public class HistoryBean {

    private String timestamp;
    private String content;
    private String path;
    private int count;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
