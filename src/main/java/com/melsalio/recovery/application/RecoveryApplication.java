package com.melsalio.recovery.application;

import android.app.Application;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.melsalio.recovery.bean.UserMovesBean;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.util.CloudMonitor;
import com.melsalio.recovery.util.PreferenceHelper;
import com.melsalio.recovery.util.PreferenceManager;
import com.zzhoujay.richtext.RichText;
import com.google.gson.Gson;
import com.mivitix.tools.VnUtils;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class RecoveryApplication
        extends Application {
    List<UserMovesBean> userMoves;
    public List<UserMovesNewBean> userMovesNew;

    /**
     * Assigned in onCreate, so it is null before the application is created.
     */
    public static RecoveryApplication instance;
    public boolean loaded = false;


    public void addMove(String name, String time) {
        UserMovesBean movesBean = new UserMovesBean();
        movesBean.setActivityName(name);
        movesBean.setEnter_time(time);
        // Inserting at size() appends, so moves stay in call order.
        userMoves.add(userMoves.size(), movesBean);
        Log.e("行为打印", "" + new Gson().toJson(userMoves));
    }

    public void addMovesNew(UserMovesNewBean movesNewBean) {
        userMovesNew.add(userMovesNew.size(), movesNewBean);
        Log.e("行为打印33333", "" + new Gson().toJson(userMovesNew));
        // Clears the persisted "moves" entry; only replaceMoves writes a value there.
        PreferenceHelper.putPreference(getApplicationContext(), "moves", "");
    }

    public void replaceMoves(UserMovesNewBean movesNewBean){
        userMovesNew.clear();
        userMovesNew.add(userMovesNew.size(), movesNewBean);
        Gson gson = new Gson();
        Log.e("行为打印444444", "" + gson.toJson(userMovesNew));
        if (userMovesNew.size() > 0) {
            String movesJson = gson.toJson(userMovesNew.get(0));
            PreferenceHelper.putPreference(getApplicationContext(), "moves", movesJson);
        } else {
            PreferenceHelper.putPreference(getApplicationContext(), "moves", "");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RecoveryApplication.instance = RecoveryApplication.this;

        VnUtils.init(this, false, false, false, true, 2, 3, 4);

        // Loads the SQLCipher native libraries, which are needed before any encrypted database is
        // opened.
        SQLiteDatabase.loadLibs(this);
        OkGo.getInstance().init(this);
        PreferenceManager.getInstance().init(this);
        RichText.initCacheDir(this);
        StatService.j(this, false);
        StatService.start(this);
        StatService.h(this, false);

        CloudMonitor.getInstance().init(getApplicationContext(), "xxx", "123");

        // The lists are created only here, so addMove or addMovesNew before onCreate throw
        // NullPointerException. userMovesNew starts with an empty record, so the screens that add
        // to its last record find one even when the launch screen did not run first.
        userMoves = new ArrayList<>();
        userMovesNew = new ArrayList<>();
        UserMovesNewBean firstMoves = new UserMovesNewBean();
        firstMoves.setBehaviors(new ArrayList<>());
        userMovesNew.add(firstMoves);

    }
}
