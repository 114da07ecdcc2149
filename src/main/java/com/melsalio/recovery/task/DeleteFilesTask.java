/*
 * Deletes, on a background thread, every entity in the map whose offset is null, leaving entities
 * with an offset alone, and takes at least three seconds in all. The result is always true,
 * whatever the deletes did.
 */
package com.melsalio.recovery.task;

import android.os.AsyncTask;

import com.melsalio.recovery.bean.FileEntity;

import java.util.Map;

public class DeleteFilesTask extends AsyncTask<Map<Integer, FileEntity>, Integer, Boolean> {

    public DeleteFilesTask() {
    }

    @Override
    public Boolean doInBackground(Map<Integer, FileEntity>... params) {
        long start = System.currentTimeMillis();
        // Only params[0] is read; its keys serve just to fetch each entity.
        for (Integer tag : params[0].keySet()) {
            FileEntity entity = params[0].get(tag);
            if(entity.getOffset() == null){
                entity.delete();
            }
        }
        // 保证任务至少耗时3秒
        long spent = System.currentTimeMillis() - start;
        if (spent < 3000) {
            try {
                // 3000 - spent is between 1 and 3000 ms here; an interrupt ends the wait early and
                // the task still returns true.
                Thread.sleep(3000-spent);
            } catch (InterruptedException e) {
            }
        }
        return true;
    }
}
