/*
 * Copies a set of recovered files on a background thread into the storage folder for one service
 * type. doInBackground creates the target folder and the external cache folder. It then walks the
 * map's entries, converting .amr voice files through FileUtils.silkToWav and copying every other
 * file under its own name, adding a suffix when the name lacks one. Progress is reported at the
 * first item and afterwards when more than 500 ms have passed. The result is false if any file
 * threw an IOException.
 */
package com.melsalio.recovery.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.melsalio.recovery.bean.FileEntity;
import com.melsalio.recovery.bean.ServiceType;
import com.melsalio.recovery.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class SaveFilesTask extends AsyncTask<Map<Integer, FileEntity>, Integer, Boolean> {
    private Context context;
    private ServiceType type;

    public SaveFilesTask(Context context, ServiceType type) {
        this.context = context;
        this.type = type;
    }

    private String fileNameOf(String path) {
        if(TextUtils.isEmpty(path)){
            return null;
        }
        return new File(path).getName();
    }

    @Override
    public Boolean doInBackground(Map<Integer, FileEntity>... params) {
        // The service folder path from FileUtils is resolved under the external storage root.
        File saveDir = new File(Environment.getExternalStorageDirectory(), FileUtils.getServiceDirPath(context, type));
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        long curTime = System.currentTimeMillis();
        int total = params[0].size();
        Iterator<Integer> iterator = params[0].keySet().iterator();
        long lastTime = curTime;
        int i = 0;
        boolean saved = true;
        while (iterator.hasNext()) {
            Integer tag = iterator.next();
            // curTime is refreshed only after a successful file, so the 500 ms gap is measured
            // between finished files.
            if (i == total || i == 0 || curTime - lastTime > 500) {
                onProgressUpdate(tag, i, total);
                lastTime = curTime;
            }
            FileEntity entity = params[0].get(tag);
            if(entity == null){
                // A null entry is skipped without being counted in i.
                continue;
            }
            try {
                if (type == ServiceType.Voice && ".amr".equals(entity.getSuffix())) {
                    FileUtils.silkToWav(entity, saveDir, cacheDir, true);
                    curTime = System.currentTimeMillis();
                } else {
                    String folderPath = saveDir.getAbsolutePath();
                    String name = fileNameOf(entity.getPath());
                    if(TextUtils.isEmpty(name)){
                        // When the path is empty or has no name, the current time in milliseconds
                        // becomes the file name.
                        name = "" + System.currentTimeMillis();
                    }
                    // The suffix test ignores case, so photo.JPG with suffix .jpg is copied
                    // unchanged. Otherwise pictures always get .jpg and other types get their own
                    // suffix; for example, a picture named abc with suffix .png becomes abc.jpg.
                    if(name.toLowerCase().endsWith(entity.getSuffix().toLowerCase())){
                        FileUtils.copyEntityTo(entity, new File(folderPath, name));
                    }else{
                        FileUtils.copyEntityTo(entity, new File(folderPath, name + (type == ServiceType.Picture ? ".jpg" : entity.getSuffix())));
                    }
                    curTime = System.currentTimeMillis();
                }
                i++;
            } catch (IOException e) {
                // A failed file marks the whole run as failed, but the loop goes on with the rest,
                // and i is not advanced for it.
                e.printStackTrace();
                saved = false;
            }
        }
        return saved;
    }

}
