/*
 * A java.io.File that also carries display data for a file: size and time as strings, a suffix, a
 * numeric time, and an optional byte offset and length. Each constructor fills a different subset
 * of these and leaves the rest null. Equality is by path, and only between objects of exactly this
 * class.
 */
package com.melsalio.recovery.bean;

import java.io.File;
import java.util.Objects;

public class FileEntity extends File {
    /**
     * 创建时间或修改时间
     */
    private Long timeLong;
    /**
     * offset and length are set only by the five-argument constructor or by their setters;
     * otherwise they are null.
     */
    private Long offset;
    private Long length;
    private String time;
    private String size;
    private String suffix;

    public FileEntity(String pathname) {
        super(pathname);
    }

    public FileEntity(String pathname, String suffix) {
        super(pathname);
        this.suffix = suffix;
    }

    public FileEntity(String pathname, String size, String suffix) {
        super(pathname);
        this.size = size;
        this.suffix = suffix;
    }

    public FileEntity(String pathname, String size, String time, String suffix) {
        super(pathname);
        this.size = size;
        this.time = time;
        this.suffix = suffix;
    }

    public FileEntity(String pathname, Long offset, Long len, String size, String suffix) {
        super(pathname);
        this.offset = offset;
        this.length = len;
        this.size = size;
        this.suffix = suffix;
    }

    public Long getLength() {
        return length;
    }

    public Long getOffset() {
        return offset;
    }

    public String getSize() {
        return size;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTime() {
        return time;
    }

    public Long getTimeLong() {
        return timeLong;
    }

    /**
     * Returns the stored length when present, otherwise File.length() of the path. For example, an
     * entity built with len 4096 reports 4096 even if the file on disk is larger or absent.
     */
    public Long len() {
        if (length != null) {
            return length;
        }
        return length();
    }

    public void setLength(Long len) {
        this.length = len;
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeLong(Long timeLong) {
        this.timeLong = timeLong;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a FileEntity never equals a plain File or an instance of a
        // subclass, even with the same path.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        FileEntity that = (FileEntity) o;
        return Objects.equals(getAbsolutePath(), that.getAbsolutePath());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getAbsolutePath());
    }
}
