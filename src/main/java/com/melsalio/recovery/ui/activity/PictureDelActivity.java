/*
 * Shows the results of a storage scan for one media type (picture, video, voice or document), then
 * lets the user filter, sort, select, restore or delete the found files. initViews reads the
 * intent, builds the list layout and starts a FileScanner, which calls back through
 * onEntitiesFound and onScanFinished. Scanner, restore task, sort worker and adapter callbacks
 * post numbered messages to one main-looper handler, which applies every UI change. The field
 * files holds the list currently shown, and it is replaced whenever a category is picked. The
 * restore, select-all and category controls are gated on scanFinished, which only handler case 2
 * sets.
 */
package com.melsalio.recovery.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.melsalio.recovery.adapter.CategoryAdapter;
import com.melsalio.recovery.adapter.FilesAdapter;
import com.melsalio.recovery.adapter.GridSpacingItemDecoration;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.DocumentEnum;
import com.melsalio.recovery.bean.FileEntity;
import com.melsalio.recovery.bean.FileEnum;
import com.melsalio.recovery.bean.FilesItem;
import com.melsalio.recovery.bean.PictureCategory;
import com.melsalio.recovery.bean.ServiceType;
import com.melsalio.recovery.bean.SortCategoryBean;
import com.melsalio.recovery.task.DeleteFilesTask;
import com.melsalio.recovery.task.SaveFilesTask;
import com.melsalio.recovery.leavetip.LeaveTipLoader;
import com.melsalio.recovery.scan.FileScanner;
import com.melsalio.recovery.util.DensityUtils;
import com.melsalio.recovery.util.FileFilters;
import com.melsalio.recovery.util.SpannableTextBuilder;
import com.melsalio.recovery.view.DeleteFileDialog;
import com.melsalio.recovery.view.LoadingDialog;
import com.melsalio.recovery.view.RestoreProgressDialog;
import com.melsalio.recovery.view.RestoreSuccessDialog;
import com.melsalio.recovery.view.RestoreWarningDialog;
import com.melsalio.recovery.view.VipDeepScanDialog;
import com.luck.picture.lib.tools.ToastUtils;

import java.io.File;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片，视频，语音删除扫描内容公共页面
 */
public class PictureDelActivity extends BaseActivity implements FileScanner.ScanListener, FilesAdapter.SelectionChangeListener, RestoreWarningDialog.CloseListener, DeleteFileDialog.DeleteListener, FilesAdapter.ItemLongClickListener {
    @BindView(R.id.select_all)
    CheckedTextView mSelectAll;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.restore)
    TextView mRestore;
    @BindView(R.id.long_press)
    TextView mLongPress;
    @BindView(R.id.restore_footer)
    LinearLayout mRestoreFooter;
    /**
     * Adapter for the main list. It owns the selection state and the list actually bound to the
     * RecyclerView, which may be a sorted copy of files.
     */
    private FilesAdapter fileAdapter;
    private FileScanner fileScanner;
    private ServiceType serviceType;
    /**
     * Items shown for the current category, in scan order. After a category click this field
     * points to the filtered list for that category, so later deletes and default sorting work on
     * that subset.
     */
    private List<FilesItem> files = new CopyOnWriteArrayList<>();
    /**
     * Buckets of found items keyed by PictureCategory value. They are created empty in initViews
     * and only filled for Picture and Voice scans.
     */
    private Map<Integer, List<FilesItem>> filesByCategory = new LinkedHashMap<>();
    /**
     * Number of items when the scan finished. Select-all arithmetic in onSelectionChanged measures
     * against it.
     */
    private Integer totalCount = 0;
    /**
     * Kept so handler case 2 can scroll back to the top once the scan ends.
     */
    private RecyclerView.LayoutManager layoutManager;
    private String title;
    private RestoreWarningDialog restoreWarningDialog;
    private DeleteFileDialog deleteFileDialog;
    @BindView(R.id.action_bar_title)
    TextView mTabBarTitle;
    /**
     * Indexed by ServiceType ordinal: Picture 1, Video 2, Voice 3, Document 4. The layout, minimum
     * scan size and long-click switches go by these codes.
     */
    private int[] serviceTypeCodes; //代码

    private RestoreProgressDialog restoreProgressDialog;
    private LeaveTipLoader leaveTipLoader;

    private VipDeepScanDialog deepScanDialog; //深度扫描
    @BindView(R.id.iv_close)
    ImageView closeIv; //关闭隐藏
    @BindView(R.id.tv_scan_tip)
    TextView mScanTipTv; //说明文本
    @BindView(R.id.action_bar_left_layout)
    LinearLayout actionBarLeftLayout;
    @BindView(R.id.tv_sort)
    TextView mSortTv; //排序
    @BindView(R.id.rv_sort)
    RecyclerView mSortRv; //排序
    @BindView(R.id.btn_scan)
    Button mDeepScanBtn; //深度扫描按钮
    @BindView(R.id.rl_scan)
    RelativeLayout mScanRl; //扫描帮助布局
    @BindView(R.id.rl_sort)
    RelativeLayout mSortRl; //排序布局
    /**
     * Becomes true only in handler case 2. Until then back stops the scan, and select-all and
     * restore only show a toast.
     */
    private boolean scanFinished = false;
    private LoadingDialog loadingDialog; //排序加载中
    private boolean isPay = false; //支付
    private int productId = 0;
    private int freeNum = 0;

    /**
     * Cache of filtered lists keyed by category type, so each category is filtered at most once
     * per screen.
     */
    private Map<String, List<FilesItem>> filesBySort = new HashMap<>();
    /**
     * Name of the selected category tab. It is the key into sortCheckedIds, so each tab remembers
     * its own sort choice.
     */
    private String sortName = "全部";//排序名称,默认全部

    private boolean isDeepScan = false; //是否是深度扫描
    /**
     * Radio button id last chosen per category name. initSortSelections fills it with the default
     * button for every category.
     */
    private Map<String, Integer> sortCheckedIds = new HashMap<>();
    private CategoryAdapter sortAdapter;
    /**
     * False between onStop and onResume. While false, the deep-scan dialog is queued instead of
     * shown.
     */
    private boolean resumed = true;
    /**
     * Dialogs waiting for the activity to be visible again. The same dialog instance can be queued
     * more than once.
     */
    private List<VipDeepScanDialog> pendingDialogs = new ArrayList<>();

    /**
     * Shows and removes only the head of the queue, so each onResume shows at most one waiting
     * dialog.
     */
    private void showNextPendingDialog() {
        if (pendingDialogs.size() > 0) {
            pendingDialogs.get(0).show();
            pendingDialogs.remove(0);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void deleteSelected() {
        // Keys are positions in the adapter's current list. They are resolved back to items only
        // after the delete finishes. An empty selection starts no task at all.
        final Map<Integer, FileEntity> selected = fileAdapter.getSelectedFiles();
        if (selected.size() > 0) {
            DeleteFilesTask task = new DeleteFilesTask() {
                @Override
                public void onPostExecute(Boolean result) {
                    // Removes by item, not by index, so positions in the adapter's list still map
                    // to the right objects in files even when the adapter shows a sorted copy.
                    for (Integer integer : selected.keySet()) {
                        files.remove(fileAdapter.getFiles().get(integer));
                    }
                    fileAdapter.clearSelection();
                    mRestore.setText("立即恢复");
                    // Handler case 4 rebinds the shrunken files list and recounts the title. The
                    // loading dialog opened in onPreExecute is closed right after.
                    handler.sendEmptyMessage(4);
                    loadingDialog.dismiss();
                }

                @Override
                public void onPreExecute() {
                    loadingDialog.showMessage("正在删除..");

                }
            };
            task.execute(selected);
        }
    }


    /**
     * Builds the category tabs for the service type. Any other type yields an empty list. Every
     * built category's name is also registered in sortCheckedIds with the default sort button.
     */
    private List<SortCategoryBean> buildSortCategories(ServiceType serviceType) {
        List<SortCategoryBean> data = new ArrayList<>();
        //初始化数据
        if (serviceType == ServiceType.Document) {
            data.add(new SortCategoryBean("全部", DocumentEnum.ALL.getType()));
            data.add(new SortCategoryBean("PDF", DocumentEnum.PDF.getType()));
            data.add(new SortCategoryBean("Word", DocumentEnum.WORD.getType()));
            data.add(new SortCategoryBean("Excel", DocumentEnum.EXCEL.getType()));
            data.add(new SortCategoryBean("PPT", DocumentEnum.PPT.getType()));
            data.add(new SortCategoryBean("压缩包", DocumentEnum.ZIP.getType()));
            data.add(new SortCategoryBean("其他", DocumentEnum.OTHERS.getType()));
        } else if (serviceType == ServiceType.Video) {
            data.add(new SortCategoryBean("全部", FileEnum.ALL.getDoc()));
            data.add(new SortCategoryBean("缓存", FileEnum.CACHE.getDoc()));
            data.add(new SortCategoryBean("微信", FileEnum.WEIXIN.getDoc()));
            data.add(new SortCategoryBean("QQ", FileEnum.QQ.getDoc()));
            data.add(new SortCategoryBean("短视频", FileEnum.SHORT_VIDEO.getDoc()));
            data.add(new SortCategoryBean("其他", FileEnum.OTHERS.getDoc()));
        } else if (serviceType == ServiceType.Picture) {
            data.add(new SortCategoryBean("全部", FileEnum.ALL.getDoc()));
            data.add(new SortCategoryBean("缓存", FileEnum.CACHE.getDoc()));
            data.add(new SortCategoryBean("微信", FileEnum.WEIXIN.getDoc()));
            data.add(new SortCategoryBean("QQ", FileEnum.QQ.getDoc()));
            // These two Picture tabs are built with a name only, so their type comes from that
            // SortCategoryBean constructor.
            data.add(new SortCategoryBean("钉钉"));
            data.add(new SortCategoryBean("飞书"));
            data.add(new SortCategoryBean("其他", FileEnum.OTHERS.getDoc()));
        } else if (serviceType == ServiceType.Voice) {
            data.add(new SortCategoryBean("全部", FileEnum.ALL.getDoc()));
            data.add(new SortCategoryBean("缓存", FileEnum.CACHE.getDoc()));
            data.add(new SortCategoryBean("微信", FileEnum.WEIXIN.getDoc()));
            data.add(new SortCategoryBean("录音", FileEnum.AUDIO.getDoc()));
            data.add(new SortCategoryBean("其他", FileEnum.OTHERS.getDoc()));
        }
        initSortSelections(data);
        return data;
    }


    /**
     * Back-press handling. While scanning it only asks the scanner to stop, and the screen stays
     * open.
     */
    private void showExitDialog() {
        if (!scanFinished) {
            fileScanner.onStopClick(null);
        } else {
            // The leave tip is fetched by productId in initData. If it has not arrived or is
            // empty, back leaves at once. Otherwise a warning dialog asks first, and its confirm
            // button calls finish.
            if (!TextUtils.isEmpty(leaveTipLoader.getLeaveTip())) {
                restoreWarningDialog = new RestoreWarningDialog(PictureDelActivity.this, serviceType, 0);
                restoreWarningDialog.setMessage(leaveTipLoader.getLeaveTip());
                restoreWarningDialog.setListener(this);
                if (restoreWarningDialog != null) {
                    restoreWarningDialog.show();
                }
            } else {
                super.onBackPressed();
            }
        }
    }


    /**
     * 支付或者深度扫描
     */
    private void gotoPayOrDeepScan() {
        // A paid user opens a fresh instance of this same screen with isDeepScan set, so the new
        // scan runs in deep mode and skips the quick-scan hint. An unpaid user is sent to
        // PayActivity with the same productId and type.
        if (isPay) { //如果已经支付直接深度扫描
            Intent deepScanIntent = new Intent(PictureDelActivity.this, PictureDelActivity.class);
            deepScanIntent.putExtra("service_type", serviceType.name());
            deepScanIntent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            deepScanIntent.putExtra("is_pay", isPay);
            deepScanIntent.putExtra("isDeepScan", true);
            startActivity(deepScanIntent);
        } else { //如果没有支付,去付款
            Intent intent = new Intent(PictureDelActivity.this, PayActivity.class);
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            intent.putExtra("service_type", getIntent().getStringExtra("service_type"));
            startActivity(intent);
        }
    }

    /**
     * 初始化排序分类选中
     */
    private void initSortSelections(List<SortCategoryBean> contents) {
        // Every category starts on the default sort button. The sort popup looks up sortName here,
        // so the selected category must be registered before the popup opens.
        for (SortCategoryBean content : contents) {
            sortCheckedIds.put(content.getItem(), R.id.rb_default);
        }
    }

    /**
     * 使用深度扫描
     *
     * @param view
     */
    private void onDeepScanClick(View view) {
        gotoPayOrDeepScan();
    }

    /**
     * 关闭扫描提示
     *
     * @param view
     */
    private void hideScanTip(View view) {
        closeIv.setVisibility(View.GONE);
        mScanTipTv.setVisibility(View.GONE);
    }

    private void onDeepScanDialogClick(View view) {

        gotoPayOrDeepScan();
        deepScanDialog.dismiss();
    }

    /**
     * 列表分类
     *
     * @param files
     */
    private void setupSortList(List<FilesItem> files) {
        // Called from showScanTip, after the scan or after the voice sort. Each call replaces the
        // category adapter and re-registers default sort buttons for every category.
        List<SortCategoryBean> data = buildSortCategories(serviceType);
        sortAdapter = new CategoryAdapter();
        mSortRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSortRv.setAdapter(sortAdapter);
        sortAdapter.setCategories(data);
        sortAdapter.setListener(new CategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(int position, SortCategoryBean category) {
                // Later sort choices are stored under this name.
                sortName = category.getItem(); //保存现在的分类
                if (serviceType == ServiceType.Document) {
                    // Inside this listener, files is the setupSortList parameter, the full scan
                    // result, not the field. So every filter starts from all items even after the
                    // field has been narrowed. Documents filter by document type, other services
                    // by path category.
                    List<FilesItem> filesItems = filesBySort.get(category.getType());
                    if (filesItems != null) {
                        PictureDelActivity.this.files = filesItems;
                        fileAdapter.setFiles(filesItems);
                    } else { //本地不存在分类数据
                        // The filtered list is cached, then both the field and the adapter switch
                        // to it. A second click on the same tab reuses the cache.
                        CopyOnWriteArrayList<FilesItem> items = FileFilters.filterByDocumentType(category.getType(), files);
                        filesBySort.put(category.getType(), items);
                        PictureDelActivity.this.files = items;
                        fileAdapter.setFiles(items);
                    }
                    // An empty category swaps the list for the scan-help layout, which offers deep
                    // scan.
                    if (filesBySort.get(category.getType()).size() == 0) {
                        mScanRl.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mScanRl.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }

                } else {
                    List<FilesItem> filesItems = filesBySort.get(category.getType());
                    if (filesItems != null) {
                        PictureDelActivity.this.files = filesItems;
                        fileAdapter.setFiles(filesItems);
                    } else { //本地不存在分类数据
                        CopyOnWriteArrayList<FilesItem> items = FileFilters.filterByCategory(category.getType(), files);
                        filesBySort.put(category.getType(), items);
                        PictureDelActivity.this.files = items;
                        fileAdapter.setFiles(items);
                    }
                    if (filesBySort.get(category.getType()).size() == 0) {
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


    private void restoreFiles(final Map<Integer, FileEntity> entities) {
        // Restores the given adapter selection. Map keys are the same positions later used to look
        // up a file name for progress display.
        final SaveFilesTask saveFilesTask = new SaveFilesTask(this, serviceType) {
            @Override
            public void onPreExecute() {
                // The progress dialog is sized by the number of selected entities before any file
                // is saved.
                restoreProgressDialog.showWithTotal(entities.size());
            }

            @Override
            public void onPostExecute(Boolean result) {
                restoreProgressDialog.dismiss();
                // A false result only shows a failure toast. The success dialog, with its link to
                // the restored-files screen, appears only on true.
                if (!result) {
                    ToastUtils.s(PictureDelActivity.this, "恢复失败");
                    return;
                }
                final RestoreSuccessDialog successDialog = new RestoreSuccessDialog(PictureDelActivity.this.mContext, entities.size(), serviceType);
                successDialog.setCheckClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PictureDelActivity.this, RestoredActivity.class);
                        intent.putExtra("service_type", serviceType.name());
                        intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
                        intent.putExtra("isPay", isPay);
                        startActivity(intent);
                        successDialog.dismiss();
                    }
                });
                successDialog.show();
            }

            @Override
            public void onProgressUpdate(Integer... progress) {
                // Progress goes through handler case 3. progress[0] is a key into entities used
                // for the file name, and progress[1] and progress[2] are passed through as the two
                // counters for updateProgress.
                Message message = new Message();
                message.what = 3;
                message.arg1 = progress[1];
                message.arg2 = progress[2];
                message.obj = entities.get(progress[0]).getName();
                handler.sendMessage(message);
            }
        };
        saveFilesTask.execute(entities);
    }


    private void showScanTip(List<FilesItem> data) {
        mSortRl.setVisibility(View.VISIBLE);
        mSortRv.setVisibility(View.GONE);
        //隐藏排序按钮
        mSortTv.setVisibility(View.GONE);
        // Deep scans hide the close icon and hint. Quick scans show a hint whose middle phrase is
        // clickable and leads to payment or deep scan.
        if (isDeepScan) { //如果是深度扫描就隐藏本提示
            closeIv.setVisibility(View.GONE);
            mScanTipTv.setVisibility(View.GONE);
        } else {
            SpannableTextBuilder scanTipTvBuilder = new SpannableTextBuilder();
            scanTipTvBuilder.addText("当前为快速扫描，使用", 14,
                    getResources().getColor(R.color.black));
            scanTipTvBuilder.addClickableText("深度扫描", 14, getResources().getColor(R.color.color_395EFF), view -> onDeepScanClick(view));
            scanTipTvBuilder.addText(String.format("探索更多%1$s", serviceType.getShortName()), 14, getResources().getColor(R.color.black));
            scanTipTvBuilder.applyTo(mScanTipTv);
            closeIv.setOnClickListener(view -> hideScanTip(view));
        }
        // The category tabs are built last, from the list the caller passes in.
        setupSortList(data);
    }

    /**
     * The dialog is created once and reused. A call while it is showing does nothing. While the
     * activity is stopped, the call queues it for onResume.
     */
    private void showDeepScanDialog() {
        if (deepScanDialog == null) {
            deepScanDialog = new VipDeepScanDialog(this, serviceType.getShortName());
            deepScanDialog.setScanClickListener(view -> onDeepScanDialogClick(view));
            deepScanDialog.setCanceledOnTouchOutside(true);
        }
        if (deepScanDialog.isShowing()) { //如果已经在显示就不显示了
            return;
        }
        if (resumed) {
            deepScanDialog.show();
        } else {
            pendingDialogs.add(deepScanDialog);
        }
    }

    /**
     * 显示排序的弹出框
     */
    private void showSortPopup() {
        // Popup of sort options anchored under the sort label, 200 dp wide, dismissed on outside
        // touch.
        View layout = LayoutInflater.from(PictureDelActivity.this).inflate(R.layout.layout_popwindow_sort, null);
        final int width = DensityUtils.toPx(200.0F);
        final PopupWindow popupWindow = new PopupWindow(layout, width, RadioGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(mSortTv,
                DensityUtils.toPx(6.0F), -DensityUtils.toPx(15.0F));
        // Pre-checks the button stored for the current category. It is done before the listener is
        // set, so this check does not trigger a re-sort.
        RadioButton radioButton = layout.findViewById(sortCheckedIds.get(sortName));
        radioButton.setChecked(true);

        ((RadioGroup) layout.findViewById(R.id.rg_sort)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sorting works on what the adapter shows now, so a second sort reorders the
                // previous sorted copy.
                List<FilesItem> files = fileAdapter.getFiles();
                switch (checkedId) {
                    case R.id.rb_default:
                        // Default order rebinds files, the current category list in scan order,
                        // and needs no background work.
                        List<FilesItem> filesByName = PictureDelActivity.this.files;
                        fileAdapter.setFiles(filesByName);
                        sortCheckedIds.put(sortName, R.id.rb_default);
                        fileAdapter.notifyDataSetChanged();
                        break;
                    // The three sort cases show the loading dialog, which handler case 5 dismisses
                    // once the sorted copy arrives.
                    case R.id.rb_from_big:
                        loadingDialog.showMessage("正在排序..");
                        sortFiles(R.id.rb_from_big, files);
                        sortCheckedIds.put(sortName, R.id.rb_from_big);
                        break;
                    case R.id.rb__from_small:
                        loadingDialog.showMessage("正在排序..");
                        sortFiles(R.id.rb__from_small, files);
                        sortCheckedIds.put(sortName, R.id.rb__from_small);
                        break;
                    case R.id.rb_from_new:
                        loadingDialog.showMessage("正在排序..");
                        sortFiles(R.id.rb_from_new, files);
                        sortCheckedIds.put(sortName, R.id.rb_from_new);
                        break;
                    case R.id.rb_from_old:
                        loadingDialog.showMessage("正在排序..");
                        sortFiles(R.id.rb_from_old, files);
                        sortCheckedIds.put(sortName, R.id.rb_from_old);
                        break;
                    default:
                        break;

                }
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 排序器线程池
     */
    private void sortFiles(final int sortId, List<FilesItem> items) {
        // Sorting a copy leaves files and the adapter's list unchanged until the result is
        // delivered through the handler.
        List<FilesItem> copyFiles = new ArrayList<>(items);//复制一份先
        // 获取CPU核心数，用于创建线程池
        int coreCount = Runtime.getRuntime().availableProcessors();

        // 创建一个固定大小的线程池
        ExecutorService executor = Executors.newFixedThreadPool(coreCount);
        // 提交一个任务给线程池执行
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Collections.sort(copyFiles, new Comparator<FilesItem>() {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public int compare(FilesItem o1, FilesItem o2) {
                        // Size orders compare lengths. For example, lengths 5, 20 and 10 become
                        // 20, 10, 5 for largest-first and 5, 10, 20 for smallest-first.
                        switch (sortId) {/*
                                从大到小
                             */
                            case R.id.rb_from_big:
                                return Long.compare(o2.getFileEntity().length(), o1.getFileEntity().length());
                            /*
                            从小到大
                             */
                            case R.id.rb__from_small:
                                return Long.compare(o1.getFileEntity().length(), o2.getFileEntity().length());
                            /*
                            从时间新到旧
                             */
                            case R.id.rb_from_new:
                                // Newest first: the item with the larger lastModified sorts ahead.
                                // Oldest first reverses this. An unknown sortId returns 0 and
                                // keeps the current order.
                                if (o2.getFileEntity().lastModified() - o1.getFileEntity().lastModified() > 0) {
                                    return 1;
                                } else if (o2.getFileEntity().lastModified() - o1.getFileEntity().lastModified() == 0) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            /*
                            从旧到新
                             */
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
                // Handler case 5 binds the sorted copy on the main thread and closes the loading
                // dialog.
                Message notifyDataMsg = Message.obtain();
                notifyDataMsg.what = 5;
                notifyDataMsg.obj = copyFiles;
                handler.sendMessage(notifyDataMsg);
            }
        });
        // 任务结束后线程随之退出
        executor.shutdown();
    }


    @OnClick({R.id.action_bar_left_layout, R.id.restore, R.id.select_all_layout, R.id.delete, R.id.restored, R.id.tv_sort, R.id.btn_scan})
    public void click(View view) {
        // Single handler for the bound toolbar, footer and scan-help buttons. Delete only opens a
        // confirmation dialog, and the actual delete happens in onConfirm.
        switch (view.getId()) {
            case R.id.action_bar_left_layout:
                onBackPressed();
                break;
            case R.id.select_all_layout:
                // Toggling select-all switches the adapter's selection mode. The adapter then
                // reports back through onSelectionChanged.
                if (scanFinished) {
                    mSelectAll.toggle();
                    fileAdapter.setSelectionMode(mSelectAll.isChecked());
                } else {
                    ToastUtils.s(this, "请等待扫描完成");
                }
                break;
            case R.id.restore:
                if (scanFinished) {
                    // Passes the adapter's current selection as is, including when it is empty.
                    restoreFiles(fileAdapter.getSelectedFiles());
                } else {
                    ToastUtils.s(this, "请等待扫描完成");
                }
                break;
            case R.id.restored:
                Intent intent = new Intent(PictureDelActivity.this, RestoredActivity.class);
                intent.putExtra("service_type", serviceType.name());
                intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
                intent.putExtra("isPay", isPay);

                startActivity(intent);
                break;
            case R.id.delete: //直接删除
                deleteFileDialog.show();
                break;
            case R.id.btn_scan: //启动深度扫描
                gotoPayOrDeepScan();
                break;
            case R.id.tv_sort:
                showSortPopup();
                break;

        }
    }


    @Override
    public void onEntitiesFound(FileEntity... entities) {
        for (FileEntity entity : entities) {
            FilesItem item = new FilesItem(entity);
            String mPath = entity.getPath().toLowerCase();
            if (mPath.contains("cache")) {
                item.setCategory(PictureCategory.Cache);
            } else if (mPath.contains("/dcim/")) {
                item.setCategory(PictureCategory.Album);
            } else if (mPath.contains("tencent/micromsg/") || mPath.contains("tencent.mm/")) {
                item.setCategory(PictureCategory.Weixin);
            } else if (mPath.contains("tencent/mobileqq") || mPath.contains("qqmusic")) { //qq音乐
                item.setCategory(PictureCategory.QQ);
            } else if (mPath.contains("0/sounds") || mPath.contains("miui/sound_recorder") || mPath.contains("0/recorder/") || mPath.contains("music/recordings")) { //录音文件目录
                item.setCategory(PictureCategory.AUDIO);
            } else if (mPath.contains("dingtalk")) { //钉钉
                item.setCategory(PictureCategory.DINGDING);
            } else if (mPath.contains("lark")) { //飞书
                item.setCategory(PictureCategory.FEISHU);
            } else {
                item.setCategory(PictureCategory.Other);
            }

            // Duplicates are detected with the list's contains, which goes by FilesItem equality.
            if (!files.contains(item)) { //去重
                files.add(item);
                // Only Picture and Voice items are also added to the category buckets.
                if (serviceType == ServiceType.Picture || serviceType == ServiceType.Voice) {
                    try {
                        filesByCategory.get(item.getCategory().value()).add(item);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }


    @Override
    public void onScanFinished() {
        // Fixed at scan end. Later deletes do not update it, though the title recounts files.
        totalCount = files.size();

        // Handler case 2 enables selection, shows the footer and sets scanFinished. The list
        // binding below runs separately on the UI thread.
        handler.sendEmptyMessage(2);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Voice results are sorted largest-first before display. Their hint, category tabs
                // and deep-scan prompt come from handler case 5 when the sort arrives.
                if (serviceType == ServiceType.Voice) { //语音先按照从大到小排序
                    sortFiles(R.id.rb_from_big, files);
                } else { //其他的直接显示
                    fileAdapter.setFiles(files);
                    //通知是否是快速扫描还是深度扫描
                    showScanTip(files);
                    if (!isPay) { //如果没有购买过就提示去购买
                        showDeepScanDialog();
                    }
                }
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_files;
    }

    @Override
    protected void initData() {
        super.initData();
        leaveTipLoader = new LeaveTipLoader(this);
        // Starts fetching the leave tip early, so showExitDialog can usually use it when the user
        // backs out.
        leaveTipLoader.requestLeaveTip(getIntent().getIntExtra("productId", 0));
    }

    @Override
    public void onCountChanged(int count) {
        // Live count reported during the scan, shown in the title through handler case 1.
        Message message = new Message();
        message.what = 1;
        message.arg1 = count;
        handler.sendMessage(message);
    }


    /**
     * Bound to the main looper, so every case below runs on the UI thread whatever thread posted
     * it. Codes: 1 scan count, 2 scan done, 3 restore progress, 4 after delete, 5 sorted list
     * ready.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mTabBarTitle.setText(title + "(" + msg.arg1 + serviceType.getUnit() + ")");
                    break;
                case 2:
                    // The final title uses the deduplicated size of files, not the last live
                    // count.
                    mTabBarTitle.setText(title + "(" + files.size() + serviceType.getUnit() + ")");
                    fileAdapter.setSelectable(true);
                    layoutManager.scrollToPosition(0);
                    mRestoreFooter.setVisibility(View.VISIBLE);
                    if (serviceType == ServiceType.Picture) {
                        mLongPress.setVisibility(View.VISIBLE);//扫描图片文件状态
                    }
                    // From here select-all, restore and back-with-tip behave in their post-scan
                    // way.
                    scanFinished = true;
                    break;
                case 3:
                    restoreProgressDialog.updateProgress((String) msg.obj, msg.arg1, msg.arg2);
                    break;
                case 4:
                    mTabBarTitle.setText(title + "(" + files.size() + serviceType.getUnit() + ")");
                    // Rebinding files after a delete drops any sort order that was showing.
                    fileAdapter.setFiles(files);
                    break;
                case 5:
                    // Sorts started from the popup also land here. The hint and dialog branch
                    // below runs for every Voice sort, not only the first.
                    loadingDialog.dismiss();
                    List<FilesItem> data = (List<FilesItem>) msg.obj;
                    fileAdapter.setFiles(data);
                    fileAdapter.notifyDataSetChanged();
                    if (serviceType == ServiceType.Voice) {
                        //通知是否是快速扫描还是深度扫描
                        showScanTip(files);
                        if (!isPay) { //如果没有购买过就提示去购买
                            showDeepScanDialog();
                        }
                    }
                    break;

            }
        }
    };


    /**
     * Grid column count: 4 for pictures, changed to 3 for video in initViews.
     */
    private int spanCount = 4;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registers for PayEvent so a purchase made from this screen marks it paid.
        EventBus.getDefault().register(this);
        setupHeader(header, false);
        // The type extra must name a ServiceType constant. A missing one shows a toast and closes
        // the screen before any scan starts.
        String type = getIntent().getStringExtra("service_type");
        if (TextUtils.isEmpty(type)) {
            ToastUtils.s(this, "没有对应的文件类型");
            finish();
            return;
        }
        // Both flags come from the caller, and gotoPayOrDeepScan sets them when it relaunches this
        // screen for a deep scan.
        isDeepScan = getIntent().getBooleanExtra("isDeepScan", false); //是否需要进行深度扫描
        isPay = getIntent().getBooleanExtra("is_pay", false); //默认未付款
        productId = getIntent().getIntExtra("productId", 0);
        freeNum = getIntent().getIntExtra("freeNum", 0);
        // The buckets must exist before scanning, because onEntitiesFound adds to them by key.
        filesByCategory.put(PictureCategory.Cache.value(), new ArrayList<FilesItem>());
        filesByCategory.put(PictureCategory.Album.value(), new ArrayList<FilesItem>());
        filesByCategory.put(PictureCategory.Weixin.value(), new ArrayList<FilesItem>());
        filesByCategory.put(PictureCategory.QQ.value(), new ArrayList<FilesItem>());
        filesByCategory.put(PictureCategory.Other.value(), new ArrayList<FilesItem>());
        filesByCategory.put(PictureCategory.AUDIO.value(), new ArrayList<FilesItem>());
        filesByCategory.put(PictureCategory.FEISHU.value(), new ArrayList<FilesItem>());
        filesByCategory.put(PictureCategory.DINGDING.value(), new ArrayList<FilesItem>());
        serviceType = ServiceType.valueOf(type);
        // 代码数组，按ServiceType的ordinal存放各类型的代码
        serviceTypeCodes = new int[ServiceType.values().length];
        // Codes are placed by ordinal, so the table stays correct if the enum's order changes.
        serviceTypeCodes[ServiceType.Voice.ordinal()] = 3;
        serviceTypeCodes[ServiceType.Document.ordinal()] = 4;
        serviceTypeCodes[ServiceType.Picture.ordinal()] = 1;
        serviceTypeCodes[ServiceType.Video.ordinal()] = 2;
        fileAdapter = new FilesAdapter(this, serviceType, freeNum);
        title = "全部" + serviceType.getShortName();

        // Pictures and video use a spaced grid, 4 by 100 for pictures and 3 by 120 for video.
        // Voice and documents use a plain vertical list.
        switch (serviceTypeCodes[serviceType.ordinal()]) {
            case 1:
            case 2:
                int spacing = getResources().getDimensionPixelOffset(R.dimen.filesItemSpace);
                // 默认布局设置
                int imageWidth = 100;
                // 视频布局特殊配置
                if (serviceType == ServiceType.Video) {
                    spanCount = 3;
                    imageWidth = 120;
                }
                // The adapter derives its cell size from the column count, the spacing and the two
                // width values.
                fileAdapter.computeColumnWidth(spanCount, spacing, 100, imageWidth);
                layoutManager = new GridLayoutManager(this, spanCount);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing));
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
        mRecyclerView.setAdapter(fileAdapter);
        fileAdapter.setSelectionListener(this);
        fileAdapter.setItemLongClickListener(this);

        // The scanner reports through this activity's ScanListener methods. It must be configured
        // before start.
        fileScanner = new FileScanner(this, getWindow().getDecorView(), this);
        // Minimum file size by type code: 1 gets 10 KiB, 2 gets 50 KiB, 4 gets 1024 bytes, and 3
        // (voice) sets no minimum.
        int typeCode = serviceTypeCodes[serviceType.ordinal()];
        // 语音类型不设置最小文件大小
        if (typeCode == 1) {
            fileScanner.setMinSize(10 * 1024L);
        } else if (typeCode == 2) {
            fileScanner.setMinSize(50 * 1024L);
        } else if (typeCode != 3) {
            if (typeCode == 3) {
                fileScanner.setMinSize(50L);
            } else if (typeCode == 4) {
                fileScanner.setMinSize(1024L);
            }
        }
        fileScanner.setServiceType(serviceType);
        // Scans external storage, quick or deep according to the intent flag.
        fileScanner.start(Environment.getExternalStorageDirectory(), isDeepScan);
        restoreProgressDialog = new RestoreProgressDialog(this);
        deleteFileDialog = new DeleteFileDialog(this, serviceType);
        deleteFileDialog.setListener(this);

        loadingDialog = new LoadingDialog(this);


    }


    @Override
    public void onConfirm() {
        // Called when the delete dialog is confirmed. It deletes whatever the adapter has selected
        // at that moment.
        deleteSelected();
    }

    @Override
    public void onBackPressed() {
        // All back paths, including the toolbar button, go through showExitDialog.
        showExitDialog();
    }

    @Override
    public void onCloseCancelClick(View view) {
        restoreWarningDialog.dismiss();
    }

    @Override
    public void onCloseConfirmClick(View view) {
        // Confirming the leave warning closes the screen directly, without going back through
        // onBackPressed.
        restoreWarningDialog.dismiss();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the scanner once the screen is gone.
        filesBySort.clear();
        if (fileScanner != null) {
            fileScanner.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // Marks the screen paid, so the next deep-scan request relaunches this screen in deep mode
        // instead of opening payment.
        isPay = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置页面已经开始展示，等待展示对话框
        resumed = true;
        // Shows one dialog that was queued while the screen was stopped.
        showNextPendingDialog();
    }

    @Override
    protected void onStop() {
        // From now on, deep-scan prompts are queued for onResume.
        super.onStop();
        // 页面不可见时，对话框延后到onResume时显示
        resumed = false;
    }

    @Override
    public void onViewsReady() {

    }


    @Override
    public void onSelectionChanged(Boolean selectAll, int selectCount) {
        // In select-all mode selectCount counts excluded items, otherwise it counts chosen ones.
        // The checkbox is ticked when nothing is excluded or everything is chosen.
        mSelectAll.setChecked(selectAll && selectCount == 0 || !selectAll && selectCount == totalCount);
        if (selectAll) {
            // Converts excluded to selected. For example, totalCount 10 with 3 excluded shows 7.
            selectCount = totalCount - selectCount;
        }
        if (selectCount > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder("立即恢复" + "\n" + "(" + selectCount + serviceType.getUnit() + ")");
            // Index 4 is the end of the four-character button label. The newline and count after
            // it are drawn at 70% size.
            builder.setSpan(new RelativeSizeSpan(.7f), 4, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mRestore.setText(builder);
        } else {
            mRestore.setText("立即恢复");
        }
    }


    @Override
    public void onItemLongClick(FileEntity fileEntity) {
        // Voice files with the .amr suffix are ignored on long click.
        if (serviceType == ServiceType.Voice) {
            if (".amr".equals(fileEntity.getSuffix()))
                return;
        }
        // Only pictures (code 1) open a viewer, which gets the path, offset and length of the
        // found data.
        switch (serviceTypeCodes[serviceType.ordinal()]) {
            case 1:
                Intent intent = new Intent(this, PictureActivity.class);
                intent.putExtra("path", fileEntity.getPath());
                intent.putExtra("offset", fileEntity.getOffset());
                intent.putExtra("length", fileEntity.getLength());
                intent.putExtra("is_pay", this.isPay);
                startActivity(intent);
                break;
        }
        // Every long click that reaches here also toasts the file path, for all types.
        com.blankj.utilcode.util.ToastUtils.showShort(fileEntity.getPath());
    }
}
