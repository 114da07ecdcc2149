/*
 * A list entry that is either a section header string or a file. Built from a File, it creates a
 * FileEntity holding the size formatted by SystemInfoUtils, the last-modified time as text, the
 * file extension and the raw modification time.
 */
package com.melsalio.recovery.bean;

import com.melsalio.recovery.util.FileUtils;
import com.melsalio.recovery.util.SystemInfoUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FilesItem {
    private String header;
    private PictureCategory category;
    /**
     * A single formatter is shared by every instance. It renders times as year-month-day then
     * hours:minutes:seconds on a 24-hour clock.
     */
    private final static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private FileEntity fileEntity;

    public FilesItem(String header) {
        this.header = header;
    }

    public PictureCategory getCategory() {
        return category;
    }

    public FileEntity getFileEntity() {
        return fileEntity;
    }

    public String getHeader() {
        return header;
    }

    public void setCategory(PictureCategory category) {
        this.category = category;
    }

    public void setFileEntity(FileEntity fileEntity) {
        this.fileEntity = fileEntity;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public FilesItem(FileEntity fileEntity) {
        this.fileEntity = fileEntity;
    }

    public FilesItem(File file) {
        fileEntity = new FileEntity(file.getPath(), SystemInfoUtils.formatBytes(file.length()),
                formatter.format(new Date(file.lastModified())), FileUtils.getFileExtension(file));
        // The four-argument FileEntity constructor takes no numeric time, so the raw milliseconds
        // are stored separately here.
        fileEntity.setTimeLong(file.lastModified());
    }
}
