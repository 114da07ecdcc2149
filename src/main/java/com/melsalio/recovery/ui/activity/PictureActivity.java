/*
 * Shows one image file with its modification time, byte size and pixel dimensions, and records the
 * visit in the application's move log. initView reads the file path and a restored flag from the
 * launching intent, loads the picture with Glide and fills the info texts; the dimensions come
 * from a decode that reads only the image header. onStart builds a new behavior entry from the
 * latest log record, and onDestroy completes that entry and hands the record back to the
 * application. onDestroy therefore relies on fields that only onStart sets.
 */
package com.melsalio.recovery.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bai.one.R;
import com.bumptech.glide.Glide;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.util.SystemInfoUtils;
import com.melsalio.recovery.util.TimeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PictureActivity extends BaseActivity {
    @BindView(R.id.picture)
    ImageView mPhoto;
    @BindView(R.id.info)
    View mPictureInfo;
    @BindView(R.id.len)
    TextView mPictureLen;
    @BindView(R.id.size)
    TextView mPictureSize;
    @BindView(R.id.time)
    TextView mPictureTime;
    @BindView(R.id.mask)
    View mask;
    private File photoFile;
    private String photoPath;
    /**
     * True when the file has already been recovered; in that case both the info block and the mask
     * are hidden.
     */
    private boolean restored = false;
    //日期格式转换
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @BindView(R.id.action_bar_left_layout)
    LinearLayout action_bar_left_layout;

    private void onBackClick(View view) {
        finish();
    }

    @BindView(R.id.action_bar)
    RelativeLayout actionBar;

    /**
     * Working state built in onStart: the entry for this visit, its click events, the page path
     * carried over from the previous entry, the log record it belongs to and a copy of that
     * record's behavior list.
     */
    private UserMovesNewBean.UserMovesBeans userMovesBean;
    private List<UserMovesNewBean.UserMovesBeans.ClickEvent> clickEvents;
    private List<String> paths;
    private UserMovesNewBean userMoves;
    private List<UserMovesNewBean.UserMovesBeans> behaviors;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar(actionBar, false);
        action_bar_left_layout.setOnClickListener(view -> onBackClick(view));

        Intent intent = getIntent();
        photoPath = intent.getStringExtra("path");
        long len = intent.getLongExtra("length", 0);
        long offset = intent.getLongExtra("offset", 0);
        restored = intent.getBooleanExtra("restored", false);
        boolean isPay = intent.getBooleanExtra("is_pay", false);
        photoFile = new File(photoPath);

        //已恢复的文件不显示文件信息
        if (restored) {
            mPictureInfo.setVisibility(View.GONE);
        } else {
            mPictureInfo.setVisibility(View.VISIBLE);
        }

        // The mask only changes for restored files; otherwise it keeps the visibility set in the
        // layout.
        if (restored) {
            mask.setVisibility(View.GONE);
        }

        Glide.with(this).load(photoFile).into(mPhoto);
        // A missing file gives 0 from both lastModified and length, so the texts then show the
        // epoch time and a zero size instead of failing.
        mPictureTime.setText("时间：" + dateFormat.format(new Date(photoFile.lastModified())));
        mPictureLen.setText("大小：" + SystemInfoUtils.formatBytes(photoFile.length()));
        loadImageSize();
    }

    @Override
    public void initData() {
    }


    /**
     * With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
     * outHeight, which are -1 when the file cannot be decoded, so -1x-1 is shown in that case.
     */
    private void loadImageSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        showImageSize(options.outWidth, options.outHeight);
    }

    private void showImageSize(int width, int height) {
        String info = "尺寸：" + width + "x" + height + " (照片预览尺寸即恢复后尺寸)";
        SpannableString ss = new SpannableString(info);
        // The text after the dimensions is 15 characters long: a space, an opening bracket, the
        // 12-character note and a closing bracket. So length - 1 - 14 = length - 15 starts the
        // colored span at that space and it runs to the end; editing the note's text means
        // changing the 14 to match.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#D16E6E")), info.length() - 1 - 14, info.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mPictureSize.setText(ss);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        clickEvent.setClickName("离开图片查看界面");
        // Adding at size() appends. In this class the leave event is the only click event ever
        // added, so each visit records exactly one.
        clickEvents.add(clickEvents.size(), clickEvent);
        userMovesBean.setList(clickEvents);
        // The page name is appended after the path copied from the previous entry, so the recorded
        // path ends with this screen.
        paths.add(paths.size(), "图片查看界面");
        userMovesBean.setPath(paths);
        userMovesBean.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
        userMovesBean.expire();
        // The finished entry goes onto the copied list, which then replaces the record's list
        // before the record is passed to replaceMoves.
        behaviors.add(behaviors.size(),userMovesBean);
        userMoves.setBehaviors(behaviors);

        RecoveryApplication.instance.replaceMoves(userMoves);
    }


    /**
     * Runs each time the screen comes to the foreground and rebuilds every working field, so an
     * entry begun by an earlier onStart is discarded and only the latest one is completed in
     * onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Picks the last record in the application's list when that list has entries.
        userMoves = RecoveryApplication.instance.userMovesNew.get(RecoveryApplication.instance.userMovesNew.size() > 0 ? RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());

        behaviors = new ArrayList<>();
        // The behaviors are copied into a new list, so the record's own list is replaced only in
        // onDestroy.
        behaviors.addAll(userMoves.getBehaviors());

        userMovesBean = new UserMovesNewBean.UserMovesBeans();
        clickEvents = new ArrayList<>();
        paths = new ArrayList<>();
        // Starts this visit's path from the path of the record's last behavior, so the record must
        // already hold at least one behavior.
        paths.addAll(userMoves.getBehaviors().get(userMoves.getBehaviors().size()-1).getPath());
        userMovesBean.setCurrent_page("图片查看界面");
        userMovesBean.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
    }

}
