/*
 * Shows the results of a storage scan for one file kind and lets the user filter, sort, select,
 * restore or delete what was found. Intent extras fix the kind, the pay state, the count of free
 * trial positions and the delete mode; initData then picks a grid or list layout and starts a
 * FileScanner whose callbacks add classified items to files and categoryMap. Scanner-driven UI
 * changes go through the main-looper handler by message codes 1 to 5 or through runOnUiThread.
 * Restore runs through RestoreTask; delete and trial exports first report a count with
 * createTrialProduct, which then runs DeleteFilesTask or MediaScanTask. Clicks and page visits are
 * appended to a behavior record that is written back to the application when the user leaves.
 */
package com.melsalio.recovery.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bai.one.R;
import com.melsalio.recovery.Event.PayEvent;
import com.melsalio.recovery.Event.SelectTab;
import com.melsalio.recovery.adapter.CategoryAdapter;
import com.melsalio.recovery.adapter.FilesAdapter;
import com.melsalio.recovery.adapter.GridSpacingItemDecoration;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.DocumentEnum;
import com.melsalio.recovery.bean.FileEntity;
import com.melsalio.recovery.bean.FileEnum;
import com.melsalio.recovery.bean.FilesItem;
import com.melsalio.recovery.bean.PictureCategory;
import com.melsalio.recovery.bean.ServiceType;
import com.melsalio.recovery.bean.SortCategoryBean;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.encoder.Base64Encoder;
import com.melsalio.recovery.encoder.CharEncoder;
import com.melsalio.recovery.leavetip.LeaveTipLoader;
import com.melsalio.recovery.scan.FileScanner;
import com.melsalio.recovery.task.DeleteFilesTask;
import com.melsalio.recovery.util.DensityUtils;
import com.melsalio.recovery.util.DeviceUtils;
import com.melsalio.recovery.util.FileFilters;
import com.melsalio.recovery.util.FileUtils;
import com.melsalio.recovery.util.Md5Util;
import com.melsalio.recovery.util.PreferenceManager;
import com.melsalio.recovery.util.ReportInfo;
import com.melsalio.recovery.util.SpannableTextBuilder;
import com.melsalio.recovery.util.TimeUtils;
import com.melsalio.recovery.view.DeleteFileDialog;
import com.melsalio.recovery.view.ExportDialog;
import com.melsalio.recovery.view.LoadingDialog;
import com.melsalio.recovery.view.RestoreProgressDialog;
import com.melsalio.recovery.view.RestoreWarningDialog;
import com.melsalio.recovery.view.VipDeepScanDialog;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.utils.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.request.base.Request;
import okhttp3.FormBody;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 扫描文件页面
 * */
public class FilesActivity extends BaseActivity implements FileScanner
        .ScanListener, FilesAdapter.SelectionChangeListener, RestoreWarningDialog
        .CloseListener, DeleteFileDialog.DeleteListener, FilesAdapter.ItemLongClickListener {
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.action_bar_title)
    TextView mTabBarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.restore)
    TextView mRestore;
    @BindView(R.id.restored)
    LinearLayout restored;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.action_bar_left_layout)
    LinearLayout actionBarLeftLayout;
    @BindView(R.id.select_all)
    CheckedTextView mSelectAll;
    @BindView(R.id.restore_footer)
    LinearLayout mRestoreFooter;
    @BindView(R.id.long_press)
    TextView mLongPress;
    @BindView(R.id.rl_sort)
    RelativeLayout mSortRl;
    @BindView(R.id.rv_sort)
    RecyclerView mSortRv;
    @BindView(R.id.tv_sort)
    TextView mSortTv;
    @BindView(R.id.rl_scan)
    RelativeLayout mScanRl;
    @BindView(R.id.tv_scan_tip)
    TextView mScanTipTv;
    @BindView(R.id.iv_close)
    ImageView closeIv;
    @BindView(R.id.btn_scan)
    Button mDeepScanBtn;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.ll_scan)
    LinearLayout ll_scan;

    /**
     * Owns the displayed list and the selection state; selection keys used throughout are
     * positions in this adapter's list.
     */
    private FilesAdapter filesAdapter;
    private CategoryAdapter sortAdapter;
    private String title;
    /**
     * Set in initData to a grid for pictures and videos or a vertical list for voice and
     * documents; handler case 2 scrolls it back to the top.
     */
    private RecyclerView.LayoutManager layoutManager;
    ServiceType serviceType;
    private FileScanner scanner;

    /**
     * The list currently shown. It is a CopyOnWriteArrayList so scanner callbacks can add to it
     * while the adapter reads it. It is replaced outright by sort results (handler case 5) and by
     * category selection, so it may point at a filtered list held in categoryCache.
     */
    private List<FilesItem> files = new CopyOnWriteArrayList();
    /**
     * Keyed by PictureCategory.value(); every key is preallocated in initData. Only Picture and
     * Voice scans fill it. LinkedHashMap keeps the insertion order of the categories.
     */
    private Map<Integer, List<FilesItem>> categoryMap = new LinkedHashMap<>();

    /**
     * Snapshot of files.size() taken when the scan ends. onSelectionChanged compares selection
     * counts against it, so it stays 0 while scanning.
     */
    private Integer fileCount = 0;
    /**
     * Becomes true only in handler case 2. It gates select-all and restore, and it decides whether
     * back stops the scan or leaves the page.
     */
    private boolean scanFinished = false;
    RestoreProgressDialog progressDialog;
    /**
     * Starts from the "is_pay" extra and is flipped to true by a PayEvent. It decides between
     * acting directly and opening PayActivity.
     */
    boolean isPay = false;
    private DeleteFileDialog deleteDialog;
    private int productId = 0;
    /**
     * 1 switches the footer to the delete button only; any other value shows restore and restored.
     */
    private int deleteMode = 0;
    private ExportDialog restoreFinishDialog;
    private LoadingDialog loadingDialog;
    /**
     * Number of leading list positions that count as free trial items: a selected key below this
     * value is a trial item. Deleting or exporting items lowers it by one per file, never below 0.
     */
    int freeNum = 0;

    private LeaveTipLoader leaveTipLoader;
    private RestoreWarningDialog exitDialog;  //返回提示
    /**
     * Filtered lists by category key, filled lazily by the sort chips and cleared in onDestroy, so
     * a repeat click on a chip reuses the earlier filter result.
     */
    private Map<String, List<FilesItem>> categoryCache = new HashMap<>();
    /**
     * Display name of the selected category chip. It is also the key for sortRadioIds and for the
     * default-order lookup in showSortPopup.
     */
    private String currentSortName = "全部";
    private boolean isDeepScan = false;
    private VipDeepScanDialog tipDialog;
    /**
     * Remembers the chosen sort radio per category name so the popup can pre-check it.
     * putSortDefaults seeds every name with rb_default.
     */
    private Map<String, Integer> sortRadioIds = new HashMap<>();

    //页面不可见时，弹窗暂存到列表中，恢复可见后再显示
    private boolean resumed = true;
    /**
     * Tip dialogs raised while the page is stopped wait here. showNextDialog shows at most one of
     * them per onResume.
     */
    private List<VipDeepScanDialog> pendingDialogs = new ArrayList<>();
    /**
     * Main-thread dispatcher for work that may come from other threads: 1 shows a live count in
     * the title, 2 switches the page into its scan-finished state, 3 forwards restore progress, 4
     * refreshes after a delete, 5 installs a sorted list.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mTabBarTitle.setText(title + "(" + msg.arg1 + serviceType.getUnit() + ")");
                    break;
                case 2:
                    // The final title uses files.size() instead of the live count carried by
                    // message 1.
                    mTabBarTitle.setText(title + "(" + files.size() + serviceType.getUnit() + ")");
                    // Items become selectable only now, so nothing can be chosen while the scan is
                    // still adding to the list.
                    filesAdapter.setSelectable(true);
                    layoutManager.scrollToPosition(0);
                    mRestoreFooter.setVisibility(View.VISIBLE);

                    if (serviceType == ServiceType.Picture) {
                        mLongPress.setVisibility(View.VISIBLE);
                    }
                    scanFinished = true;
                    break;
                case 3:
                    // obj is the file name and arg1 and arg2 are the two progress values that
                    // RestoreTask.onProgressUpdate copied from its progress array.
                    progressDialog.updateProgress((String) msg.obj, msg.arg1, msg.arg2);
                    break;
                case 4:
                    mTabBarTitle.setText(title + "(" + files.size() + serviceType.getUnit() + ")");
                    // Passes the already decremented freeNum so the adapter marks the trial
                    // positions again after items were removed.
                    filesAdapter.setFilesWithCount(files, freeNum);
                    break;
                case 5:
                    loadingDialog.dismiss();
                    // The sorted copy from sortFiles becomes the live list, wrapped again in a
                    // CopyOnWriteArrayList to keep the concurrency guarantee of files.
                    files = new CopyOnWriteArrayList<>((List<FilesItem>) msg.obj);
                    filesAdapter.setFilesWithCount(files, freeNum);
                    filesAdapter.notifyDataSetChanged();
                    //处理排序之后的事件
                    if (serviceType == ServiceType.Voice) {
                        showScanTip(FilesActivity.this.files);
                        if (!isPay) {
                            showTipDialog();
                        }
                    }
            }
        }
    };


    private void showNextDialog() { //dialog重叠显示问题
        // Takes the head of the queue only; any further queued dialogs wait for the next onResume.
        if (pendingDialogs.size() > 0) {
            pendingDialogs.get(0).show();
            pendingDialogs.remove(0);
        }

    }

    /**
     * Maps ServiceType.ordinal() to a code that chooses layout, minimum scan size and long-press
     * behavior: 1 picture, 2 video, 3 voice, 4 document. Any other ServiceType keeps 0 and matches
     * none of those cases.
     */
    private int[] typeCodes;
    /**
     * 4 grid columns for pictures; initData lowers it to 3 for video.
     */
    private int spanCount = 4;
    /**
     * The entries actually handed to the delete task. The ll_delete branch of click fills it, and
     * it can be a trial-only subset of the adapter's selection.
     */
    Map<Integer, FileEntity> selectedFiles = new HashMap<>();
    /**
     * Written by RestoreTask.onPostExecute to record whether every restored position was a trial
     * item.
     */
    boolean allSelectedFree = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_files;
    }

    private UserMovesNewBean userMoves;

    private List<UserMovesNewBean.UserMovesBeans> behaviors;

    private UserMovesNewBean.UserMovesBeans currentBehavior;
    private List<UserMovesNewBean.UserMovesBeans.ClickEvent> clickEvents;
    private List<String> pathList;

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Continues the last entry of the application's moves list. Any failure in this block
            // is only logged, and the tracking fields then keep their previous values.
            userMoves = RecoveryApplication.instance.userMovesNew.get(RecoveryApplication.instance.userMovesNew.size() > 0 ? RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());
            behaviors = new ArrayList<>();
            // Copies the existing behaviors so that this page's record can be appended and the
            // whole list written back through replaceMoves.
            behaviors.addAll(userMoves.getBehaviors());
            currentBehavior = new UserMovesNewBean.UserMovesBeans();
            clickEvents = new ArrayList<>();
            pathList = new ArrayList<>();
            // Seeds this page's path with the path of the last recorded behavior, so navigation
            // entries added here extend it.
            pathList.addAll(userMoves.getBehaviors().get(userMoves.getBehaviors().size() - 1).getPath());
            currentBehavior.setCurrent_page("扫描界面");
            currentBehavior.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
        } catch (Exception ex) {
            com.blankj.utilcode.util.LogUtils.e("扫描界面----onStart报错" + ex.toString());
        }
        com.blankj.utilcode.util.LogUtils.e("扫描界面----onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.blankj.utilcode.util.LogUtils.e("扫描界面----onStop");
        // With this false, showTipDialog queues the dialog instead of showing it on a stopped
        // page.
        resumed = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.blankj.utilcode.util.LogUtils.e("扫描界面----onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        com.blankj.utilcode.util.LogUtils.e("扫描界面----onRestart");

    }

    @Override
    protected void onResume() {
        super.onResume();
        com.blankj.utilcode.util.LogUtils.e("扫描界面----onResume");
        resumed = true;
        // Shows one dialog that was queued while the page was stopped.
        showNextDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needed for the PayEvent and SelectTab subscribers below; nothing shown here unregisters
        // it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initHeader(header, false);
        String typeName = getIntent().getStringExtra("service_type");
        // Without a service type there is nothing to scan, so the page shows a toast and closes
        // before any field below is set up.
        if (TextUtils.isEmpty(typeName)) {
            ToastUtils.s(this, "没有对应的文件类型");
            finish();
            return;
        }

        isDeepScan = getIntent().getBooleanExtra("isDeepScan", false);
        isPay = getIntent().getBooleanExtra("is_pay", false);
        productId = getIntent().getIntExtra("productId", 0);
        freeNum = getIntent().getIntExtra("freeNum", 0);
        deleteMode = getIntent().getIntExtra("id_del", 0);

        // Preallocating every category list lets onEntitiesFound add to categoryMap without
        // creating lists.
        categoryMap.put(PictureCategory.Cache.value(), new ArrayList<FilesItem>());
        categoryMap.put(PictureCategory.Album.value(), new ArrayList<FilesItem>());
        categoryMap.put(PictureCategory.Weixin.value(), new ArrayList<FilesItem>());
        categoryMap.put(PictureCategory.QQ.value(), new ArrayList<FilesItem>());
        categoryMap.put(PictureCategory.Other.value(), new ArrayList<FilesItem>());
        categoryMap.put(PictureCategory.AUDIO.value(), new ArrayList<FilesItem>());
        categoryMap.put(PictureCategory.FEISHU.value(), new ArrayList<FilesItem>());
        categoryMap.put(PictureCategory.DINGDING.value(), new ArrayList<FilesItem>());
        // Enum.valueOf throws IllegalArgumentException for a name that matches no ServiceType
        // constant.
        serviceType = ServiceType.valueOf(typeName);
        typeCodes = new int[ServiceType.values().length];
        typeCodes[ServiceType.Voice.ordinal()] = 3;
        typeCodes[ServiceType.Document.ordinal()] = 4;
        typeCodes[ServiceType.Picture.ordinal()] = 1;
        typeCodes[ServiceType.Video.ordinal()] = 2;
        filesAdapter = new FilesAdapter(this, serviceType, freeNum);

        title = "全部" + serviceType.getShortName();
        int type = typeCodes[serviceType.ordinal()];
        switch (type) {
            case 1:
            case 2:
                int spaceSize = getResources().getDimensionPixelOffset(R.dimen.filesItemSpace);
                // The base item size is 100 by 100; video uses 100 by 120 for taller cells.
                // computeColumnWidth gets these together with the column count and the spacing.
                int itemW = 100;
                int itemH = 100;
                if (serviceType == ServiceType.Video) {
                    spanCount = 3;
                    itemH = 120;    //视频item再高一点
                }
                // Must run before the adapter binds any views, because it sets the cell size the
                // grid uses.
                filesAdapter.computeColumnWidth(spanCount, spaceSize, itemW,
                        itemH);
                GridLayoutManager manager = new GridLayoutManager(this, spanCount);
                layoutManager = manager;
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                        spaceSize));
                // Null animator, fixed size and drawing cache reduce per-item overhead while the
                // scan keeps adding cells.
                mRecyclerView.setItemAnimator(null);
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setDrawingCacheEnabled(true);
                mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
                break;
            case 3:
            case 4:
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                mRecyclerView.setLayoutManager(layoutManager);
                break;
        }
        mRecyclerView.setAdapter(filesAdapter);
        filesAdapter.setSelectionListener(this);
        filesAdapter.setItemLongClickListener(this);
        scanner = new FileScanner(this, getWindow().getDecorView(), this);
        // Minimum sizes passed to the scanner per code: 1 gives 10 * 1024 = 10240, 2 gives 50 *
        // 1024 = 51200, 3 gives 50, 4 gives 1024.
        if (type == 1) {
            scanner.setMinSize(10 * 1024);
        } else if (type == 2) {
            scanner.setMinSize(50 * 1024);
        } else {
            if (type == 3) {
                scanner.setMinSize(50);
            } else if (type == 4) {
                scanner.setMinSize(1024);
            }
        }
        scanner.setServiceType(serviceType);
        // Scans from the external storage root; the deep flag decides how the scanner walks it and
        // which path onEntitiesFound classifies.
        scanner.start(Environment.getExternalStorageDirectory(), isDeepScan);

        // The dialogs are built here once and reused. Handler case 3 and the restore, delete and
        // export flows expect them to exist.
        progressDialog = new RestoreProgressDialog(this);
        deleteDialog = new DeleteFileDialog(this, serviceType);
        deleteDialog.setListener(this);
        loadingDialog = new LoadingDialog(this);
        restoreFinishDialog = new ExportDialog(FilesActivity.this, serviceType);

        // Delete mode shows only ll_delete. The delete layout is hidden in both branches.
        if (deleteMode == 1) {
            mRestore.setVisibility(View.GONE);
            restored.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            ll_delete.setVisibility(View.VISIBLE);
        } else {
            mRestore.setVisibility(View.VISIBLE);
            restored.setVisibility(View.VISIBLE);
            ll_delete.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        leaveTipLoader = new LeaveTipLoader(this);

        // The leave tip loads in the background. showExitDialog reads it, and until it has text,
        // back after the scan leaves the page directly.
        leaveTipLoader.requestLeaveTip(productId);
    }

    @Override
    public void initListeners() {
    }


    /**
     * One handler for all footer, header and tip buttons. Every branch except sort logs a
     * ClickEvent into the current behavior record first.
     */
    @OnClick({R.id.restored, R.id.restore, R.id.action_bar_left_layout, R.id.select_all_layout, R.id.ll_scan, R.id.tv_sort, R.id.delete, R.id.ll_delete, R.id.iv_warning})
    public void click(View v) {

        // Each click adds a new event to clickEvents. setList hands the same growing list to
        // currentBehavior each time.
        UserMovesNewBean.UserMovesBeans.ClickEvent click = new UserMovesNewBean.UserMovesBeans.ClickEvent();

        switch (v.getId()) {
            case R.id.restored:
                click.setClickName("点击已恢复按钮");
                clickEvents.add(clickEvents.size(), click);
                currentBehavior.setList(clickEvents);

                // Before leaving for the restored page, the record is closed out: path extended,
                // leave time set, expire() called, and the behavior appended and written back to
                // the application.
                pathList.add(pathList.size(), "扫描界面");
                pathList.add(pathList.size(), "已恢复界面");
                currentBehavior.setPath(pathList);

                currentBehavior.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
                currentBehavior.expire();
                behaviors.add(behaviors.size(), currentBehavior);
                userMoves.setBehaviors(behaviors);


                RecoveryApplication.instance.replaceMoves(userMoves);

                startActivity(new Intent(this, RestoredActivity.class).putExtra("service_type", serviceType.name()).putExtra("productId", getIntent().getIntExtra("productId", 0)).putExtra("isPay", isPay));
                break;
            case R.id.action_bar_left_layout:
                click.setClickName("点击返回按钮");
                clickEvents.add(clickEvents.size(), click);
                currentBehavior.setList(clickEvents);

                onBackPressed();
                break;
            case R.id.select_all_layout:
                click.setClickName("点击全选按钮");
                clickEvents.add(clickEvents.size(), click);
                currentBehavior.setList(clickEvents);

                // The toggled checkbox state becomes the adapter's selection mode. Before the scan
                // ends the list is still growing, so select-all only shows a toast.
                if (scanFinished) {
                    mSelectAll.toggle();
                    filesAdapter.setSelectionMode(mSelectAll.isChecked());
                } else {
                    ToastUtils.s(this, "请等待扫描完成");
                }
                break;
            case R.id.ll_scan:
                click.setClickName("点击深度扫描");
                clickEvents.add(clickEvents.size(), click);
                currentBehavior.setList(clickEvents);
                goToPayOrDeepScan();
                break;
            case R.id.restore:
                click.setClickName("点击立即恢复按钮");
                clickEvents.add(clickEvents.size(), click);
                currentBehavior.setList(clickEvents);

                if (!scanFinished) {
                    ToastUtils.s(this, "请等待扫描完成");
                    return;
                }
                // Restore needs at least one selected entry; the map passed on is keyed by list
                // position.
                if (filesAdapter.getSelectedFiles() != null && filesAdapter.getSelectedFiles().size() > 0) {
                    restoreSelectedFiles(filesAdapter.getSelectedFiles());
                } else {
                    ToastUtils.s(this, "请选择" + serviceType.getShortName());
                    return;
                }
                break;

            case R.id.ll_delete:
                click.setClickName("点击:彻底删除按钮");
                clickEvents.add(clickEvents.size(), click);
                currentBehavior.setList(clickEvents);

                // Keys are list positions, and any key below freeNum is a trial item. If no key is
                // a trial item, members get the whole selection and the confirm dialog, and
                // non-members are sent to PayActivity in delete mode. If any key is a trial item,
                // only the trial keys are kept. Example: freeNum 3 and selection {1, 5} gives {1}.
                Map<Integer, FileEntity> selectedFiles = filesAdapter.getSelectedFiles();
                // Cleared on every pass so no entry from an earlier delete is carried into this
                // one.
                this.selectedFiles.clear();
                if (selectedFiles != null && selectedFiles.size() > 0) {
                    boolean flag = true;
                    for (Integer i : selectedFiles.keySet()) {
                        if (i < freeNum) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        if (isPay) {
                            this.selectedFiles.putAll(selectedFiles);
                            deleteDialog.show();
                        } else {
                            startActivity(
                                    new Intent(this, PayActivity.class)
                                            .putExtra("productId", getIntent().getIntExtra("productId", 0))
                                            .putExtra("service_type", getIntent().getStringExtra("service_type"))
                                            .putExtra("id_del", 1));
                        }
                    } else {
                        ToastUtils.s(this, "当前您为非会员，只能删除试用文件");

                        for (Integer integer : selectedFiles.keySet()) {
                            if (integer < freeNum) {
                                this.selectedFiles.put(integer, selectedFiles.get(integer));
                            }
                        }
                        deleteDialog.show();

                    }

                } else {
                    ToastUtils.s(this, "请选中要删除的文件");
                }
                break;
            case R.id.delete:
                click.setClickName("点击彻底删除按钮");
                clickEvents.add(clickEvents.size(), click);
                currentBehavior.setList(clickEvents);

                // Opens the confirm dialog with whatever this.selectedFiles holds from the last
                // ll_delete pass.
                deleteDialog.show();
                break;
            case R.id.tv_sort:
                // Sort clicks are not logged as events.
                showSortPopup();
                break;
        }
    }


    @Override
    public void onEntitiesFound(FileEntity... fileEntities) {
        // Wraps each scanned entity, assigns it a category by path, and adds it once to files and,
        // for Picture and Voice, to its categoryMap list.
        for (FileEntity fileEntity : fileEntities) {
            FilesItem filesItem = new FilesItem(fileEntity);
            //归档
            String path;
            // A quick scan classifies by getPath() and a deep scan by getAbsolutePath().
            // Lowercasing makes every substring test below ignore case.
            if (!isDeepScan) {
                path = fileEntity.getPath().toLowerCase();
            } else {
                path = fileEntity.getAbsolutePath().toLowerCase();
            }
            // The first match wins, so order matters. A path containing "cache" anywhere is Cache
            // even inside /dcim/ or an app folder. Example: ".../dcim/.thumbcache/a.jpg" becomes
            // Cache, not Album.
            if (path.contains("cache")) {
                //缓存
                filesItem.setCategory(PictureCategory.Cache);
            } else if (path.contains("/dcim/")) {
                //相册
                filesItem.setCategory(PictureCategory.Album);
            } else if (path.contains("tencent/micromsg/") || path.contains("tencent.mm/")) {
                //微信
                filesItem.setCategory(PictureCategory.Weixin);
            } else {
                // Further app and recorder folder substrings are checked in order; a path matching
                // none of them falls to Other.
                if (path.contains("tencent/mobileqq") || path.contains("qqmusic")) {
                    //QQ
                    filesItem.setCategory(PictureCategory.QQ);
                } else if (path.contains("0/sounds") || path.contains("miui/sound_recorder") || path.contains("0/recorder/") || path.contains(
                        "music/recordings")) {
                    //语音
                    filesItem.setCategory(PictureCategory.AUDIO);
                } else if (path.contains("dingtalk")) {
                    filesItem.setCategory(PictureCategory.DINGDING);
                } else if (path.contains("lark")) {
                    filesItem.setCategory(PictureCategory.FEISHU);
                } else {
                    filesItem.setCategory(PictureCategory.Other);   //其他
                }
            }
            // Duplicate detection depends on FilesItem equality, so an entity reported twice is
            // added once. contains on this list is a linear search per new item.
            if (!files.contains(filesItem)) {
                files.add(filesItem);
                if (serviceType == ServiceType.Picture || serviceType == ServiceType.Voice) {
                    try {
                        // A category whose value has no key in categoryMap would throw here; the
                        // exception is swallowed and the item stays only in files.
                        categoryMap.get(filesItem.getCategory().value()).add(filesItem);
                    } catch (Exception e) {

                    }

                }
            }

        }
    }

    @Override
    public void onScanFinished() {
        // Fixes the total that onSelectionChanged uses for select-all arithmetic.
        fileCount = files.size();
        handler.sendEmptyMessage(2);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Voice results are first sorted largest-first, and handler case 5 then sets the
                // list, shows the sort bar and offers the tip. Other kinds do this here directly.
                if (serviceType == ServiceType.Voice) {
                    sortFiles(R.id.rb_from_big, files);
                } else {
                    filesAdapter.setFiles(files);
                    showScanTip(files);
                    if (!isPay) {
                        showTipDialog();
                    }
                }
            }
        });
    }

    @Override
    public void onSelectionChanged(Boolean selected, int size) {

        UserMovesNewBean.UserMovesBeans.ClickEvent click = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        click.setClickName("点击内容");
        clickEvents.add(clickEvents.size(), click);
        currentBehavior.setList(clickEvents);

        // When selected is true, size counts the items left out of an all-selected state.
        // Select-all is checked when nothing is left out, or in normal mode when every item is
        // picked.
        mSelectAll.setChecked(selected && size == 0 || !selected && size == fileCount);
        if (selected) {
            // Turns the count of items left out into a count of picked items. Example: fileCount
            // 10 with 2 left out gives 8.
            size = fileCount - size;
        }
        if (size > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder("立即恢复\n(" + size + serviceType.getUnit() + ")");
            // Index 4 is just past the four-character label, so the newline and the count in
            // brackets are drawn at 70% size.
            builder.setSpan(new RelativeSizeSpan(0.7f), 4, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mRestore.setText((builder));

            SpannableStringBuilder builderDel = new SpannableStringBuilder("彻底删除\n(" + size + serviceType.getUnit() + ")");
            builderDel.setSpan(new RelativeSizeSpan(0.7f), 4, builderDel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_del.setText((builderDel));
        } else {
            mRestore.setText("立即恢复");
            tv_del.setText("彻底删除");
        }
    }

    @Override
    public void onCountChanged(int size) {
        // Routed through the handler so the title is updated on the main thread whatever thread
        // reports the count.
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = size;
        handler.sendMessage(msg);
    }

    /**
     * Sorts a copy of the given list on a worker thread and delivers the result as handler message
     * 5, which replaces files and closes the loading dialog. type is one of the rb_* radio ids.
     */
    private void sortFiles(final int type, final List<FilesItem> files) {
        // Sorting a copy leaves the live list untouched while the adapter may still read it.
        final List<FilesItem> itemsArr = new ArrayList<>(files);
        // A new pool is created for every call. shutdown() below accepts no further tasks but lets
        // the one submitted task run to the end.
        ExecutorService fixedPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        fixedPool.execute(new Runnable() {
            @Override
            public void run() {
                Collections.sort(itemsArr, new Comparator<FilesItem>() {

                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public int compare(FilesItem o1, FilesItem o2) {
                        // rb_from_big orders by length descending and rb__from_small ascending.
                        // rb_from_new puts the newer lastModified first and rb_from_old the older.
                        // Example: lengths 5 and 9 with rb_from_big gives 9 then 5. Any other id
                        // returns 0, and Collections.sort is stable, so the order is kept.
                        switch (type) {
                            case R.id.rb_from_big:
                                return Long.compare(o2.getFileEntity().length(), o1.getFileEntity().length());
                            case R.id.rb__from_small:
                                return Long.compare(o1.getFileEntity().length(), o2.getFileEntity().length());
                            case R.id.rb_from_new:
                                // Only the sign of the timestamp difference is used, giving -1, 0
                                // or 1.
                                if (o2.getFileEntity().lastModified() - o1.getFileEntity().lastModified() > 0) {
                                    return 1;
                                } else if (o2.getFileEntity().lastModified() - o1.getFileEntity().lastModified() == 0) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            case R.id.rb_from_old:
                                if (o1.getFileEntity().lastModified() - o2.getFileEntity().lastModified() > 0) {
                                    return 1;
                                } else if (o1.getFileEntity().lastModified() - o2.getFileEntity().lastModified() == 0) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                        }
                        return 0;
                    }
                });
                // Message.obtain() reuses a pooled message; obj carries the sorted list to handler
                // case 5.
                Message msg = Message.obtain();
                msg.what = 5;
                msg.obj = itemsArr;
                handler.sendMessage(msg);
            }
        });
        fixedPool.shutdown(); // the threads end once the sort is done

    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; showExitDialog decides what happens.
        showExitDialog();
    }

    private void showExitDialog() {
        if (!scanFinished) {
            // While the scan runs, back only stops the scanner and the page stays open.
            scanner.onStopClick(null);
        } else if (!TextUtils.isEmpty(leaveTipLoader.getLeaveTip())) {
            exitDialog = new RestoreWarningDialog(this, serviceType, deleteMode);
            exitDialog.setMessage(leaveTipLoader.getLeaveTip());
            exitDialog.setListener(this);
            if (exitDialog != null) {
                exitDialog.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The confirm button logs the choice and closes the page.
     */
    @Override
    public void onCloseConfirmClick(View v) {
        UserMovesNewBean.UserMovesBeans.ClickEvent click = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        click.setClickName("点击继续恢复");
        clickEvents.add(clickEvents.size(), click);
        currentBehavior.setList(clickEvents);
        exitDialog.dismiss();
        finish();
    }

    /**
     * The cancel button logs the choice and only dismisses the dialog, so the user stays on the
     * page.
     */
    @Override
    public void onCloseCancelClick(View v) {

        UserMovesNewBean.UserMovesBeans.ClickEvent click = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        click.setClickName("点击放弃数据");
        clickEvents.add(clickEvents.size(), click);
        currentBehavior.setList(clickEvents);
        exitDialog.dismiss();
    }

    private void restoreSelectedFiles(Map<Integer, FileEntity> selectedFiles) {
        // The same position-keyed map is given to the task's constructor and to execute: the task
        // uses it for progress names and the trial check, and execute hands it to the save.
        new RestoreTask(FilesActivity.this, FilesActivity.this, serviceType, selectedFiles).execute(selectedFiles);
    }

    /*
     * 提交试用商品数量
     * */
    final void createTrialProduct(int num, final int action) {
        // Builds the JSON request by string concatenation: the device id is the stored UUID
        // followed by device info, then the product id and the count.
        String requestData = "{\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceInfo(RecoveryApplication
                .instance) + "\",\"product_id\":" + productId + ",\"test_num\":" + num + "}";

        android.util.Log.d("body", requestData);
        // The signature input joins the parameter pairs in alphabetical key order with a timestamp
        // in whole seconds. Its MD5 goes in the "sign" header, and request_data is sent
        // Base64-encoded in the form body.
        String sign = "clientid=12345" + "&request_data=" + requestData + "&source=1" + "&timestamp=" + System.currentTimeMillis() / 1000 + "&version=v156789";

        android.util.Log.d("signTemp", sign);

        String s_sign = Md5Util.md5(sign);

        android.util.Log.d("sign", s_sign);
        HttpHeaders headers = ReportInfo.getHeaders();
        headers.put("sign", s_sign);

        CharEncoder encoder = new Base64Encoder();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("request_data", encoder.encode(requestData.getBytes()));
        FormBody body = bodyBuilder.build();

        Request request = OkGo.post("https://api.recovery.example/v1_0/create_product_trial");
        request.headers(headers);
        BodyRequest bodyRequest = (BodyRequest) request;
        bodyRequest.upRequestBody(body);

        // action 1 continues with deleteSelectedFiles and any other value with MediaScanTask.
        // Those steps run only on success: a network error or an unreadable response shows a toast
        // and stops the flow.
        bodyRequest.execute(new AbsCallback<String>() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                RecoveryApplication app = RecoveryApplication.instance;
                // Toasts use the application instance and check it for null instead of relying on
                // this activity.
                if (app != null) {
                    ToastUtils.s(app, "网络异常");
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // convertResponse below returns null, so this method reads the raw response
                    // body itself. The JSON is only parsed and logged; its content does not affect
                    // which action runs.
                    String responseValue = new String(response.getRawResponse().body().bytes());
                    JSONObject jsonObjectResponseRoot = new JSONObject(responseValue);
                    Log.e("提交试用数量", "" + jsonObjectResponseRoot.toString());
                    if (action == 1) {
                        deleteSelectedFiles();
                    } else {
                        new MediaScanTask().execute();
                    }
                } catch (IOException | JSONException e) {
                    RecoveryApplication app = RecoveryApplication.instance;
                    if (app != null) {
                        ToastUtils.s(app, "网络异常");
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public String convertResponse(okhttp3.Response response) {
                return null;
            }
        });
    }

    @Override
    public void onConfirm() { //彻底删除弹窗确定按钮
        // The count reported is the size of the delete set built in click, which may be a
        // trial-only subset of the selection.
        createTrialProduct(selectedFiles.size(), 1);
    }

    @SuppressLint("StaticFieldLeak")
    private void deleteSelectedFiles() {
        Log.e("删除文件", selectedFiles.size() + "");
        if (selectedFiles.size() > 0) {

            new DeleteFilesTask() {

                @Override
                @SuppressLint("StaticFieldLeak")
                public void onPostExecute(Boolean success) {
                    //从列表中移除
                    for (Integer index : selectedFiles.keySet()) {
                        Log.e("删除：", selectedFiles.get(index).getAbsolutePath());
                        // Each key is a position in the adapter's list, so the item is looked up
                        // there and removed from files by identity. freeNum goes down by one per
                        // removed item while it is positive. Example: freeNum 3 and two removals
                        // gives 1.
                        files.remove(filesAdapter.getFiles().get(index));
                        if (freeNum > 0) freeNum -= 1;
                    }
                    filesAdapter.clearSelection();
                    mRestore.setText("立即恢复");
                    // Message 4 redraws the title count and re-marks trial positions with the new
                    // freeNum.
                    handler.sendEmptyMessage(4);
                    loadingDialog.dismiss();

                }

                @Override
                public void onPreExecute() {
                    loadingDialog.showMessage("正在删除..");

                }
            }.execute(selectedFiles);
        } else {
            ToastUtils.s(this, "请选择要删除的文件");
        }
    }


    /**
     * 获取当前类型的分类
     */
    private List<SortCategoryBean> buildSortCategories(ServiceType serviceType) {
        List<SortCategoryBean> items = new ArrayList<>();
        if (serviceType == ServiceType.Document) {
            items.add(new SortCategoryBean("全部", DocumentEnum.ALL.getType()));
            items.add(new SortCategoryBean("PDF", DocumentEnum.PDF.getType()));
            items.add(new SortCategoryBean("Word", DocumentEnum.WORD.getType()));
            items.add(new SortCategoryBean("Excel", DocumentEnum.EXCEL.getType()));
            items.add(new SortCategoryBean("PPT", DocumentEnum.PPT.getType()));
            items.add(new SortCategoryBean("压缩包", DocumentEnum.ZIP.getType()));
            items.add(new SortCategoryBean("其他", DocumentEnum.OTHERS.getType()));
        } else if (serviceType == ServiceType.Video) {
            items.add(new SortCategoryBean("全部", FileEnum.ALL.getDoc()));
            items.add(new SortCategoryBean("缓存", FileEnum.CACHE.getDoc()));
            items.add(new SortCategoryBean("微信", FileEnum.WEIXIN.getDoc()));
            items.add(new SortCategoryBean("QQ", FileEnum.QQ.getDoc()));
            items.add(new SortCategoryBean("短视频", FileEnum.SHORT_VIDEO.getDoc()));
            items.add(new SortCategoryBean("其他", FileEnum.OTHERS.getDoc()));
        } else if (serviceType == ServiceType.Picture) {
            items.add(new SortCategoryBean("全部", FileEnum.ALL.getDoc()));
            items.add(new SortCategoryBean("缓存", FileEnum.CACHE.getDoc()));
            items.add(new SortCategoryBean("微信", FileEnum.WEIXIN.getDoc()));
            items.add(new SortCategoryBean("QQ", FileEnum.QQ.getDoc()));
            items.add(new SortCategoryBean("钉钉"));
            items.add(new SortCategoryBean("飞书"));
            items.add(new SortCategoryBean("其他", FileEnum.OTHERS.getDoc()));
        } else if (serviceType == ServiceType.Voice) {
            items.add(new SortCategoryBean("全部", FileEnum.ALL.getDoc()));
            items.add(new SortCategoryBean("缓存", FileEnum.CACHE.getDoc()));
            items.add(new SortCategoryBean("微信", FileEnum.WEIXIN.getDoc()));
            items.add(new SortCategoryBean("录音", FileEnum.AUDIO.getDoc()));
            items.add(new SortCategoryBean("其他", FileEnum.OTHERS.getDoc()));
        }

        // Every category name is seeded with the default order, so showSortPopup finds a radio id
        // for any chip that was selected.
        putSortDefaults(items);
        return items;
    }

    private void putSortDefaults(List<SortCategoryBean> items) {
        for (SortCategoryBean categoryBean : items) {
            sortRadioIds.put(categoryBean.getItem(), R.id.rb_default);
        }
    }

    /**
     * Tip-link handler; it logs the same event as the ll_scan button.
     */
    private void onDeepScanClick(View v) {
        UserMovesNewBean.UserMovesBeans.ClickEvent click = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        click.setClickName("点击深度扫描");
        clickEvents.add(clickEvents.size(), click);
        currentBehavior.setList(clickEvents);
        goToPayOrDeepScan();
    }

    /*
     * 跳转付款页或 深度扫描页
     * */
    private void goToPayOrDeepScan() {
        // Members start a new FilesActivity with isDeepScan true, carrying the product, pay state,
        // free count and delete mode. Non-members go to PayActivity, which gets id_del only in
        // delete mode.
        if (isPay) {
            startActivity(new Intent(this, FilesActivity.class)
                    .putExtra("service_type", serviceType.name())
                    .putExtra("productId", getIntent().getIntExtra("productId", 0))
                    .putExtra("is_pay", isPay)
                    .putExtra("freeNum", freeNum)
                    .putExtra("id_del", deleteMode)
                    .putExtra("isDeepScan", true));
        } else {
            Intent intent = new Intent(this, PayActivity.class)
                    .putExtra("productId", getIntent().getIntExtra("productId", 0))
                    .putExtra("service_type", getIntent().getStringExtra("service_type"));
            if (deleteMode == 1) {
                intent.putExtra("id_del", 1);
            }
            startActivity(intent);
        }
    }

    private void onCloseTipClick(View v) { //取消 扫描提示
        closeIv.setVisibility(View.GONE);
        mScanTipTv.setVisibility(View.GONE);
    }

    /**
     * The dialog is dismissed after the navigation is started.
     */
    private void onTipDialogClick(View v) {
        goToPayOrDeepScan();
        tipDialog.dismiss();
    }

    /**
     * filesArrs is captured when the chips are built, so every chip filters that full list and
     * never an earlier filter result.
     */
    private void initSortView(List<FilesItem> filesArrs) {
        final List<SortCategoryBean> categories = buildSortCategories(serviceType);
        sortAdapter = new CategoryAdapter();
        mSortRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSortRv.setAdapter(sortAdapter);
        sortAdapter.setCategories(categories);
        sortAdapter.setListener(new CategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(int position, SortCategoryBean item) {
                // Stored before filtering so showSortPopup pre-checks the radio for this category
                // and the default order uses its name.
                currentSortName = item.getItem();

                List<FilesItem> filesItems;
                if (serviceType == ServiceType.Document) {
                    // Document chips filter by document type; other kinds filter by path category.
                    // Each result is cached under the chip's key and also becomes the live files
                    // list.
                    filesItems = categoryCache.get(item.getType());
                    if (filesItems != null) {
                        files = filesItems;
                        filesAdapter.setFiles(filesItems);
                    } else {
                        CopyOnWriteArrayList<FilesItem> items = FileFilters.filterByDocumentType(item.getType(), filesArrs);
                        categoryCache.put(item.getType(), items);
                        files = items;
                        filesAdapter.setFiles(items);
                    }

                    // An empty category shows the mScanRl view in place of the list.
                    if (categoryCache.get(item.getType()).size() == 0) {
                        mScanRl.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mScanRl.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    filesItems = categoryCache.get(item.getType());
                    if (filesItems != null) {
                        files = filesItems;
                        filesAdapter.setFiles(filesItems);
                    } else {
                        CopyOnWriteArrayList<FilesItem> items = FileFilters.filterByCategory(item.getType(), filesArrs);
                        categoryCache.put(item.getType(), items);
                        files = items;
                        filesAdapter.setFiles(items);
                    }

                    if (categoryCache.get(item.getType()).size() == 0) {
                        mScanRl.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mScanRl.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /*
     * 显示扫描提示
     * */
    private void showScanTip(List<FilesItem> filesItems) {
        // The sort bar row is shown while the chip row and the sort label stay hidden.
        mSortRl.setVisibility(View.VISIBLE);
        mSortRv.setVisibility(View.GONE);
        mSortTv.setVisibility(View.GONE);
        if (isDeepScan) { //是否走深度扫描
            closeIv.setVisibility(View.GONE);
            mScanTipTv.setVisibility(View.GONE);
        } else {
            closeIv.setVisibility(View.GONE);
            mScanTipTv.setVisibility(View.GONE);
            // Builds a tip line whose middle span is a clickable link to onDeepScanClick. Both tip
            // views stay hidden in either branch.
            SpannableTextBuilder builder = new SpannableTextBuilder();
            builder.addText("当前为快速扫描，使用", 14, getResources().getColor(R.color.black));
            builder.addClickableText("深度扫描", 14, getResources().getColor(R.color.color_395EFF), v -> onDeepScanClick(v));
            builder.addText(String.format("探索更多%1$s", serviceType.getShortName()), 14, getResources().getColor(R.color.black));
            builder.applyTo(mScanTipTv);
            closeIv.setOnClickListener(v -> onCloseTipClick(v));
        }
        // Builds the chips from the list as it is at this moment.
        initSortView(filesItems);
    }

    /*
     * 显示扫描结束后的提示
     * */
    private void showTipDialog() {
        // Created once and reused, so repeated calls never stack a second tip dialog.
        if (tipDialog == null) {
            tipDialog = new VipDeepScanDialog(this, serviceType.getShortName());
            tipDialog.setScanClickListener(v -> onTipDialogClick(v));
            tipDialog.setCanceledOnTouchOutside(true);
        }
        if (!tipDialog.isShowing()) {
            // When the page is stopped, the dialog is queued and shown by the next onResume
            // through showNextDialog.
            if (resumed) {
                tipDialog.show();
            } else {
                pendingDialogs.add(tipDialog);
            }
        }
    }

    private void showSortPopup() { //显示排序弹窗
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popwindow_sort, null);
        // The popup is 200dp wide and is anchored under the sort label, shifted 6dp right and 15dp
        // up.
        int popWidth = DensityUtils.toPx(200);
        PopupWindow popWindow = new PopupWindow(contentView, popWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.showAsDropDown(mSortTv, DensityUtils.toPx(6), -DensityUtils.toPx(15));
        // Pre-checks the radio remembered for the current category. This runs before the change
        // listener is attached, so it does not trigger a sort.
        RadioButton rb = contentView.findViewById(sortRadioIds.get(currentSortName));
        rb.setChecked(true);
        RadioGroup rg = contentView.findViewById(R.id.rg_sort);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The list being sorted is the one the adapter shows, which may be a filtered
                // category list.
                List<FilesItem> allFiles = filesAdapter.getFiles();
                switch (checkedId) {
                    case R.id.rb_default:
                        // The default order restores the unsorted list cached under the current
                        // category name without going to a worker thread.
                        List<FilesItem> files = categoryCache.get(currentSortName);
                        filesAdapter.setFiles(files);
                        sortRadioIds.put(currentSortName, checkedId);
                        filesAdapter.notifyDataSetChanged();
                        break;
                    case R.id.rb_from_new:
                        // Each sort option shows the loading dialog, which handler case 5
                        // dismisses once the worker finishes, and remembers the choice for this
                        // category.
                        loadingDialog.showMessage("正在排序..");
                        sortFiles(checkedId, allFiles);
                        sortRadioIds.put(currentSortName, checkedId);
                        break;
                    case R.id.rb_from_old:
                        loadingDialog.showMessage("正在排序..");
                        sortFiles(checkedId, allFiles);
                        sortRadioIds.put(currentSortName, checkedId);
                        break;
                    case R.id.rb_from_big:
                        loadingDialog.showMessage("正在排序..");
                        sortFiles(checkedId, allFiles);
                        sortRadioIds.put(currentSortName, checkedId);
                        break;
                    case R.id.rb__from_small:
                        loadingDialog.showMessage("正在排序..");
                        sortFiles(checkedId, allFiles);
                        sortRadioIds.put(currentSortName, checkedId);
                        break;
                }
                // Any choice closes the popup.
                popWindow.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // After a payment, later delete, deep scan and tip flows take the member path.
        isPay = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTab event) {

        // Switching tabs closes this page.
        finish();
    }

    @Override
    public void onItemLongClick(FileEntity item) {
        // Logs the long press and writes back the moves record even when nothing opens below.
        UserMovesNewBean.UserMovesBeans.ClickEvent click = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        click.setClickName("点击长按内容");
        clickEvents.add(clickEvents.size(), click);
        currentBehavior.setList(clickEvents);

        pathList.add(pathList.size(), "扫描界面");
        pathList.add(pathList.size(), "图片查看界面");
        currentBehavior.setPath(pathList);

        currentBehavior.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
        currentBehavior.expire();
        behaviors.add(behaviors.size(), currentBehavior);
        userMoves.setBehaviors(behaviors);


        RecoveryApplication.instance.replaceMoves(userMoves);

        // Long-press on an .amr voice file does nothing beyond the logging above.
        if (serviceType == ServiceType.Voice && ".amr".equals(item.getSuffix())) { //amr
            return;
        }
        // Only picture kind (code 1) opens a viewer. Path, offset and length let it locate the
        // image data, and the pay flag goes along.
        if (typeCodes[serviceType.ordinal()] == 1) {
            Intent intent = new Intent(this, PictureActivity.class);
            intent.putExtra("path", item.getPath());
            intent.putExtra("offset", item.getOffset());
            intent.putExtra("length", item.getLength());
            intent.putExtra("is_pay", isPay);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Records leaving the page and writes the final behavior entry back to the application.
        UserMovesNewBean.UserMovesBeans.ClickEvent click = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        click.setClickName("离开扫描界面");
        clickEvents.add(clickEvents.size(), click);
        currentBehavior.setList(clickEvents);

        pathList.add(pathList.size(), "扫描界面");
        currentBehavior.setPath(pathList);

        currentBehavior.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
        currentBehavior.expire();
        behaviors.add(behaviors.size(), currentBehavior);
        userMoves.setBehaviors(behaviors);


        RecoveryApplication.instance.replaceMoves(userMoves);

        categoryCache.clear();
        // Releases the scanner once the cached filter lists are dropped.
        scanner.release();
    }


    /**
     * Exports the adapter's current selection into the public DCIM folder after the trial count
     * has been reported. It shows a loading dialog for at least two seconds and then either the
     * finish dialog or a failure toast.
     */
    private class MediaScanTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set in onPreExecute and used to pad the task to a minimum running time.
         */
        private long startTime;
        /**
         * Written on the worker thread and read in onPostExecute.
         */
        private boolean failed;

        @Override
        public void onPreExecute() {
            loadingDialog.showMessage("正在恢复..");
            startTime = System.currentTimeMillis();
        }

        @Override
        public Void doInBackground(Void... voids) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            try {

                for (Map.Entry<Integer, FileEntity> entry : filesAdapter.getSelectedFiles().entrySet()) {
                    File file = FileUtils.copyEntityTo(entry.getValue(), dir);
                    // The scan broadcast asks the platform media scanner to index each copied file
                    // so it appears in media apps.
                    Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath()));
                    sendBroadcast(media);

                    // Each exported file uses up one trial item while any remain.
                    if (freeNum > 0) {
                        freeNum -= 1;
                    }
                }

                // Pads the task to two seconds. Example: copying takes 500 ms, so it sleeps 1500
                // ms; at 2000 ms or more it returns at once.
                long timeDifference = System.currentTimeMillis() - startTime;
                if (timeDifference >= 2 * 1000) {
                    return null;
                }
                Thread.sleep(2 * 1000 - timeDifference);
            } catch (Exception e) {
                failed = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            loadingDialog.dismiss();
            if (failed) {
                ToastUtils.s(FilesActivity.this, "导出失败");
                return;
            }
            restoreFinishDialog.show();
        }


    }
}
