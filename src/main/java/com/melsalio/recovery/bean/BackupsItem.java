/*
 * Serializable record of one backup: the backup file, an optional folder label, a name, a recovery
 * directory and a date. Only the file, and in one constructor the folder, are set at construction.
 * name, recoveryDir and date stay null until their setters run.
 */
package com.melsalio.recovery.bean;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

public class BackupsItem implements Serializable {
    private String folder;
    private String name;
    /**
     * Both constructors set this field; every other field may still be null afterwards.
     */
    private File backupFile;
    private File recoveryDir;
    private Date date;

    public BackupsItem(String folder, File backupFile) {
        this.folder = folder;
        this.backupFile = backupFile;
    }

    public BackupsItem(File backupFile) {
        this.backupFile = backupFile;
    }

    public File getBackupFile() {
        return backupFile;
    }

    public Date getDate() {
        return date;
    }

    public String getFolder() {
        return folder;
    }

    public String getName() {
        return name;
    }

    public File getRecoveryDir() {
        return recoveryDir;
    }

    public void setBackupFile(File backupFile) {
        this.backupFile = backupFile;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecoveryDir(File recoveryDir) {
        this.recoveryDir = recoveryDir;
    }

}
