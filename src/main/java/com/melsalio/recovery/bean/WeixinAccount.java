/*
 * Describes one account found in a backup, pairing the profile values read from it with the file
 * of its EnMicroMsg.db. openDatabase opens that file through SQLCipher, and avatarOf looks for a
 * user's picture in the avatar folder beside it. Serializable so it can be put in an Intent; the
 * File field travels as its path.
 */
package com.melsalio.recovery.bean;

import com.melsalio.recovery.util.Md5Util;

import net.sqlcipher.database.SQLiteDatabase;

import java.io.File;
import java.io.Serializable;

/**
 * One WeChat account of a backup: its userinfo values and its EnMicroMsg.db. Its own fields, not
 * WeixinContact's, so that all of them travel in an Intent.
 */
public class WeixinAccount implements Serializable {
    private String username;
    private String alias;
    private String nickname;
    private String avatar;
    private File database;

    public WeixinAccount(File database) {
        this.database = database;
    }

    public SQLiteDatabase openDatabase() {
        // Read-only, so queries never change the backup; each call returns a new handle that the
        // caller must close.
        return SQLiteDatabase.openDatabase(database.getPath(), "", null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * The picture WeChat keeps of a user beside the database, avatar/ab/cd/user_abcd….png by the
     * md5 of the username; null when the backup has none.
     */
    public String avatarOf(String username) {
        String md5 = Md5Util.md5(username);
        // Worked example: an md5 of "0f3a…" gives avatar/0f/3a/user_0f3a….png in the database's
        // folder; the substring calls need the md5 text to have at least four characters.
        File file = new File(database.getParentFile(), "avatar/" + md5.substring(0, 2) + "/" + md5.substring(2, 4) + "/user_" + md5 + ".png");
        return file.exists() ? file.getPath() : null;
    }

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public File getDatabase() {
        return database;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
