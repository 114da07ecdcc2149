/*
 * Lists image files found by a storage scan in a four-column grid, lets the user select them and
 * sends the selection on to PayActivity. initView sets up the grid and the selection handlers,
 * registers with the default EventBus, then starts DiskScanner on a new thread. Each String posted
 * to the bus arrives in onMessageEvent on the main thread and is appended if the file is larger
 * than 5 KB. Selection lives in the adapter's checkedMap, keyed by list position; the item click,
 * the select-all box and the recover button all read or write it.
 */
package com.melsalio.recovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bai.one.R;
import com.blankj.utilcode.util.ToastUtils;
import com.melsalio.recovery.adapter.ImageAdapter;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.view.GridSpacingItemDecoration;
import com.obmemex.recoveryphoto.scan.DiskLog;
import com.obmemex.recoveryphoto.scan.DiskScanner;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecoveryPictureActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recoveryRecyvlerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvPictureTitle)
    TextView tvPictureTitle;
    @BindView(R.id.tvRecovery)
    TextView tvRecovery;
    @BindView(R.id.cbSelectAll)
    CheckBox cbSelectAll;

    ImageAdapter adapter;

    /**
     * Paths accepted by onMessageEvent, in arrival order; their indices are the keys used in
     * checkedMap.
     */
    ArrayList<String> paths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recovery_picture;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        paths = new ArrayList<>();
        tvRecovery.setText("立即恢复");
        tvPictureTitle.setText("全部照片");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 5, false));
        adapter = new ImageAdapter(this, paths);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggles the item. A position that was never touched has no entry, counts as
                // unchecked and becomes checked; otherwise the stored value flips.
                adapter.checkedMap.put(position, adapter.checkedMap.get(position) == null || !adapter.checkedMap.get(position));
                adapter.notifyDataSetChanged();
            }
        });
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This covers only the paths present now; files added later have no entry and so
                // show as unchecked.
                for (int i = 0; i < paths.size(); i++) {
                    adapter.checkedMap.put(i, isChecked);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Registering before the scanner thread starts means no result posted early is missed for
        // lack of a subscriber.
        EventBus.getDefault().register(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                new DiskScanner().scanStorage(RecoveryPictureActivity.this);
            }
        }).start();
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tvRecovery})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvRecovery) {
            ArrayList<String> selectPaths = new ArrayList<>();
            // Collects the paths whose position maps to true, in list order; positions with no
            // entry count as unchecked.
            for (int i = 0; i < paths.size(); i++) {
                if (adapter.checkedMap.get(i) != null && adapter.checkedMap.get(i)) {
                    selectPaths.add(paths.get(i));
                }
            }
            if (selectPaths.size() != 0) {
                Intent intent = new Intent(this, PayActivity.class);
                // productId is passed through from this screen's own intent and defaults to 0.
                intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
                intent.putStringArrayListExtra("picList", selectPaths);
                intent.putExtra("isFinish", true);
                startActivity(intent);
            } else {
                ToastUtils.showShort("请选择要恢复的照片!");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later scan results from reaching this screen's list and views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns -1 for a path that is not an existing regular file, and the 5 KB check below always
     * rejects that value.
     */
    public static long getFileSize(String path) {
        File file = new File(path);
        if (!file.isFile() || !file.exists()) {
            DiskLog.log("文件不存在");
            return -1;
        }
        return file.length();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String path) {
        //扫描到的文件路径，大于5KB的才加入列表
        long size = getFileSize(path);
        Log.d("图片更新", "22222");
        // 5 * 1024 = 5120 bytes, so a file of exactly 5120 bytes is skipped and one of 5121 bytes
        // is added.
        if (size > 5 * 1024) {
            Log.d("图片更新", "1111");
            paths.add(path);
            adapter.notifyItemInserted(paths.size());
            tvPictureTitle.setText("全部照片(" + paths.size() + ")");
        }
    }
}
