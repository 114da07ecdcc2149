/*
 * Shows the files already recovered for one ServiceType, which comes from the intent, and lets the
 * user export them. initData either shows a membership prompt that leads to PayActivity, or builds
 * the adapter and layout and starts LoadFilesTask. That task scans the type's directory on
 * external storage and groups the files into dated sections, newest first. ExportTask copies the
 * selected files to DCIM. onStart opens a behaviour entry from the app's latest UserMovesNewBean,
 * and the click handlers and onDestroy append events and a page path to it and write the record
 * back through replaceMoves, so onStart must have run before any of them.
 */
package com.melsalio.recovery.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bai.one.R;
import com.blankj.utilcode.util.LogUtils;
import com.melsalio.recovery.adapter.FilesAdapter;
import com.melsalio.recovery.adapter.GridSpacingItemDecoration;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.FileEntity;
import com.melsalio.recovery.bean.FilesItem;
import com.melsalio.recovery.bean.ServiceType;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.filter.MediaFileFilter;
import com.melsalio.recovery.util.FileUtils;
import com.melsalio.recovery.util.TimeUtils;
import com.melsalio.recovery.view.ExportDialog;
import com.melsalio.recovery.view.LoadingDialog;
import com.luck.picture.lib.tools.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class RestoredActivity extends BaseActivity implements FilesAdapter.SelectionChangeListener, FilesAdapter.ItemClickListener, FilesAdapter.ItemLongClickListener
{
	/**
	 * Formats each section header's day key with the default locale and time zone, so headers
	 * match the local-midnight keys built in LoadFilesTask.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	@BindView(R.id.action_bar)
	RelativeLayout actionBar;
	@BindView(R.id.export_album)
	TextView                        mExportAlbum;
	@BindView(R.id.footer)
	View                            mFooter;
	@BindView(R.id.footer_export_album)
	TextView                        mFooterExportAlbum;
	private LoadingDialog loadingDialog;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	private FilesAdapter   adapter;
	/**
	 * Count of files found by LoadFilesTask; onSelectionChanged uses it to turn a select-all count
	 * into a selected count.
	 */
	private int            totalFiles = 0;
	private ServiceType    serviceType;
	@BindView(R.id.rl_not_vip)
	RelativeLayout      mNotVipRl;
	@BindView(R.id.btn_vip)
	Button              mVipBtn;
	@BindView(R.id.rl_restored)
	RelativeLayout      mRestoredRl;
	@BindView(R.id.tv_not_vip_tip)
	TextView            mNotVipTipTv;
	@BindView(R.id.save_dir)
	TextView            save_dir;
	RecyclerView.LayoutManager layoutManager;
	/**
	 * Columns in the grid layouts; initData lowers it to 3 for video, and the span lookup makes
	 * header rows this wide.
	 */
	private int spanCount = 4;
	/**
	 * Maps a ServiceType ordinal to a layout code: 1 and 2 get a grid, 3 and 4 a list, and only 1
	 * opens PictureActivity on click. It is filled only on the paid path of initData.
	 */
	private int[] typeCodes;
	private ExportDialog doneDialog;
	View exportAlbumLayout;
	/**
	 * Behaviour state rebuilt in each onStart: the latest app-level record, a copy of its
	 * behaviours, the entry for this visit, and that entry's click events and page path.
	 */
	private UserMovesNewBean                                 userMovesRecord;
	private List<UserMovesNewBean.UserMovesBeans>            behaviorList;
	private UserMovesNewBean.UserMovesBeans                  currentBehavior;
	private List<UserMovesNewBean.UserMovesBeans.ClickEvent> clickEvents;
	private List<String>                                     pathList;
	/**
	 * Flat list fed to the adapter: each date header item is followed by that day's files, and
	 * LoadFilesTask appends to it.
	 */
	private List<FilesItem> fileItems = new ArrayList<>();

	/**
	 * Passes on the productId extra this activity received (0 if absent); PayActivity's result
	 * comes back to onActivityResult under request code 10.
	 */
	private void startPayActivity(View v) {Intent intent = new Intent(this, PayActivity.class);
		intent.putExtra("productId",getIntent().getIntExtra("productId",0));
		startActivityForResult(intent,10);
	}

	@Override
	public void onItemLongClick(FileEntity item)
	{
		// Closes the current behaviour entry with a click event and a path step, appends it to the
		// copied behaviour list and hands the whole record to the application, then opens the
		// picture viewer only for type code 1.
		UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
		clickEvent.setClickName("长按恢复内容");
		clickEvents.add(clickEvents.size(),clickEvent);

		currentBehavior.setList(clickEvents);

		pathList.add(pathList.size(),"查看界面");
		currentBehavior.setPath(pathList);

		currentBehavior.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
		currentBehavior.expire();


		behaviorList.add(behaviorList.size(),currentBehavior);
		userMovesRecord.setBehaviors(behaviorList);

		RecoveryApplication.instance.replaceMoves(userMovesRecord);

		if (typeCodes[serviceType.ordinal()] == 1)
		{
			Intent intent = new Intent(this, PictureActivity.class);
			intent.putExtra("path", item.getAbsolutePath());
			intent.putExtra("restored",true);
			startActivity(intent);
		}
	}

	@OnClick({R.id.action_bar_left_layout, R.id.export_album_layout, R.id.footer_export_album})
	public void click(View view)
	{
		// The event object is built for every click, but it is only filled and recorded for the
		// two export buttons.
		UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
		switch (view.getId()){
			case R.id.action_bar_left_layout:
				finish();
				break;
			case R.id.footer_export_album:
			case R.id.export_album_layout:
				clickEvent.setClickName("点击导出按钮");
				clickEvents.add(clickEvents.size(),clickEvent);
				currentBehavior.setList(clickEvents);

				// When an adapter exists and nothing is selected, a toast is shown and no export
				// starts.
				if (adapter != null && adapter.getSelectedFiles().isEmpty())
				{
					ToastUtils.s(this, "请选择导出内容");
					return;
				}
				// Each export click runs a fresh ExportTask over the adapter's current selection.
				new RestoredActivity.ExportTask().execute();
				break;
		}
	}

	@Override
	public void onItemClick(FileEntity item)
	{
		if (typeCodes[serviceType.ordinal()] == 1)
		{
			Intent intent = new Intent(this, PictureActivity.class);
			intent.putExtra("path", item.getAbsolutePath());
			intent.putExtra("restored",true);
			startActivity(intent);
		}
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData(Bundle savedInstanceState)
	{
		initActionBar(actionBar, false);
		String type = getIntent().getStringExtra("service_type");
		// Without a service_type extra the screen cannot choose a directory or layout, so it
		// closes; ServiceType.valueOf below also needs the extra to be an exact constant name, or
		// it throws.
		if (TextUtils.isEmpty(type))
		{
			ToastUtils.s(this, "文件类型为空，请重新进入");
			finish();
			return;
		}
		exportAlbumLayout = findViewById(R.id.export_album_layout);
		boolean isPay = getIntent().getBooleanExtra("isPay", false);
		serviceType = ServiceType.valueOf(type);
		// Unpaid users see only the membership prompt; the adapter, file loading and type codes
		// are not set up, and the prompt's button goes to startPayActivity.
		if (!isPay)
		{
			save_dir.setVisibility(View.GONE);
			exportAlbumLayout.setVisibility(View.GONE);
			mNotVipRl.setVisibility(View.VISIBLE);
			mRestoredRl.setVisibility(View.VISIBLE);
			mNotVipTipTv.setText(String.format("尚未开通会员，开通查看恢复的%1$s", serviceType.getShortName()));
			mVipBtn.setOnClickListener(this::startPayActivity);
			return;
		}
		exportAlbumLayout.setVisibility(View.VISIBLE);

		// The array is sized to every enum value, so types not assigned here keep code 0.
		typeCodes = new int[ServiceType.values().length];
		typeCodes[ServiceType.Voice.ordinal()] = 3;
		typeCodes[ServiceType.Document.ordinal()] = 4;
		typeCodes[ServiceType.Picture.ordinal()] = 1;
		typeCodes[ServiceType.Video.ordinal()] = 2;
		adapter = new FilesAdapter(this, serviceType, 0);
		File dir = new File(Environment.getExternalStorageDirectory(), FileUtils.getServiceDirPath(this, serviceType));
		save_dir.setText("" + dir.getAbsolutePath());
		// Picture and video get a grid; voice and document get a vertical list.
		switch (typeCodes[serviceType.ordinal()])
		{
			case 1:
			case 2:
				final int       spaceDecoration = getResources().getDimensionPixelOffset(R.dimen.filesItemSpace);
				final int colWidth;
				// Video uses three columns and a wider column value than the four-column picture
				// grid.
				if (serviceType == ServiceType.Video)
				{
					spanCount = 3;
					colWidth = 120;
				}
				else
				{
					colWidth = 100;
				}

				adapter.computeColumnWidth(spanCount, spaceDecoration, 100, colWidth);

				// Header rows (view type 0) span every column, so each day's files start on a new
				// row; file cells take one span each.
				layoutManager = new GridLayoutManager(this, spanCount);
				((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
				{
					@Override
					public int getSpanSize(int position)
					{
						// 日期标题占满一整行
						return adapter.getItemViewType(position) == 0 ? spanCount : 1;
					}
				});
				mRecyclerView.setLayoutManager(layoutManager);
				mRecyclerView.addItemDecoration(
						new GridSpacingItemDecoration(spanCount, spaceDecoration));
				mRecyclerView.setItemAnimator(null);
				mRecyclerView.setHasFixedSize(true);
				mRecyclerView.setDrawingCacheEnabled(true);
				mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

				break;
			case 3:
			case 4:
				layoutManager = new LinearLayoutManager(
						this, RecyclerView.VERTICAL, false);
				mRecyclerView.setLayoutManager(layoutManager);
				break;
		}

		mRecyclerView.setAdapter(adapter);
		adapter.setSelectionListener(this);
		adapter.setItemLongClickListener(this);
		adapter.setItemClickListener(this);

		// The dialogs are created before LoadFilesTask starts, because its onPreExecute shows
		// loadingDialog.
		loadingDialog = new LoadingDialog(this);
		doneDialog = new ExportDialog(this, serviceType);
		doneDialog.setListener(new ExportDialog.ExportListener()
		{
			@Override
			public void onCancel()
			{
			}
		});
		new LoadFilesTask().execute();

		adapter.setSelectable(true);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the pay screen's result is handled; result code -10 from it closes this screen as
		// well.
		if (requestCode ==10)
		{
			if (resultCode==-10)
			{
				finish();
			}
		}
	}

	@Override public int getLayoutId()
	{
		return R.layout.activity_restored;
	}

	@Override
	public void initEvent() {

	}

	@Override
	protected void onDestroy()
	{
		// Records leaving this screen the same way onItemLongClick records a long press: it
		// appends an event and a path step, adds the entry to the behaviour list and replaces the
		// app's record.
		super.onDestroy();

		UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
		clickEvent.setClickName("离开已恢复界面");
		clickEvents.add(clickEvents.size(),clickEvent);
		currentBehavior.setList(clickEvents);

		pathList.add(pathList.size(),"已恢复界面");
		currentBehavior.setPath(pathList);

		currentBehavior.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
		currentBehavior.expire();

		behaviorList.add(behaviorList.size(),currentBehavior);
		userMovesRecord.setBehaviors(behaviorList);

		RecoveryApplication.instance.replaceMoves(userMovesRecord);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		LogUtils.e("已恢复界面----onPause");
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		LogUtils.e("已恢复界面----onRestart");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		LogUtils.e("已恢复界面----onResume");
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		LogUtils.e("已恢复界面----onStart");
		//创建用户行为
		userMovesRecord = RecoveryApplication.instance.userMovesNew.get(
				RecoveryApplication.instance.userMovesNew.size() > 0 ? RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());
		// The record read above is the application's last one; its behaviours are copied into a
		// new list, so appending this visit's entry leaves the stored list unchanged until
		// replaceMoves.
		behaviorList = new ArrayList<>();

		behaviorList.addAll(userMovesRecord.getBehaviors());

		currentBehavior = new UserMovesNewBean.UserMovesBeans();
		clickEvents = new ArrayList<>();
		pathList = new ArrayList<>();
		// The path continues from the previous behaviour's path, so this visit's steps follow the
		// earlier screens; this needs at least one existing behaviour.
		pathList.addAll(userMovesRecord.getBehaviors().get(userMovesRecord.getBehaviors().size()-1).getPath());

		currentBehavior.setCurrent_page("已恢复界面");
		currentBehavior.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		LogUtils.e("已恢复界面----onStop");
	}

	@Override
	public void onSelectionChanged(Boolean isSelectAllType, int selectedCount)
	{
		// A null flag leaves the footer unchanged. A true flag means the count is of unselected
		// files: with 10 files and 3 reported, 7 are selected and the button is enabled, while a
		// plain count of 0 disables it.
		if (isSelectAllType != null)
		{
			int selected = isSelectAllType ? this.totalFiles - selectedCount : selectedCount;
			if (selected > 0)
			{
				mFooterExportAlbum.setClickable(true);
				mFooterExportAlbum.setBackgroundResource(R.drawable.bg_button_restore);
				mFooterExportAlbum.setTextColor(getResources().getColor(R.color.white));
			} else {
				mFooterExportAlbum.setTextColor(getResources().getColor(R.color.white));
				mFooterExportAlbum.setBackgroundResource(R.drawable.bg_button_restore_disabled);
				mFooterExportAlbum.setClickable(false);
			}
		}
	}

	/**
	 * Copies every selected file into DCIM and keeps the loading dialog up for at least two
	 * seconds; any exception ends the whole export and shows a failure toast instead of the done
	 * dialog.
	 */
	private class ExportTask extends AsyncTask<Void, Void, Void>
	{
		private long startTime;
		private boolean failed;

		@Override
		public Void doInBackground(Void... voids)
		{
			File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			File outputFile;
			Intent intent;
			try
			{
				for (Map.Entry<Integer, FileEntity> fileEntry : adapter.getSelectedFiles().entrySet())
				{
					outputFile = FileUtils.copyEntityTo(fileEntry.getValue(), dcimDir);

					intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					Uri uri = Uri.parse("file://" + outputFile.getAbsolutePath());
					intent.setData(uri);
					sendBroadcast(intent);
				}

				// startTime was set in onPreExecute. If copying took 600 ms, the thread sleeps
				// 1400 ms more; past 2000 ms it returns at once.
				final long time = System.currentTimeMillis() - startTime;
				if (time >= 2000)
				{
					return null;
				}
				
				Thread.sleep(2000 - time);
			}
			catch (Exception e)
			{
				// The flag is only set here and read later in onPostExecute on the main thread.
				failed = true;
			}
			return null;
		}

		@Override
		public void onPostExecute(Void v)
		{
			loadingDialog.dismiss();
			if (failed)
			{
				ToastUtils.s(RestoredActivity.this, "导出失败");
				return;
			}
			doneDialog.show();
		}

		@Override
		public void onPreExecute()
		{
			loadingDialog.showMessage("正在导出..");
			startTime = System.currentTimeMillis();
		}
	}

	/**
	 * Builds fileItems off the main thread and hands it to the adapter in onPostExecute. A missing
	 * or unlistable directory leaves the list empty, and totalFiles keeps its old value.
	 */
	public class LoadFilesTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		public Void doInBackground(Void... voids)
		{
			File dir = new File(Environment.getExternalStorageDirectory(), FileUtils.getServiceDirPath(RestoredActivity.this, serviceType));
			if (dir.exists())
			{
				File[] files = dir.listFiles(MediaFileFilter.INSTANCE);
				if (files == null)
				{
					return null;
				}
				totalFiles = files.length;
				//按天分组，新的在前
				Map<Long, Map<Long, List<FilesItem>>> items = new TreeMap<>(Collections.reverseOrder());

				// The outer map goes from day key to an inner map, and the inner map goes from
				// exact modification time to the files sharing it; both sort descending, so newer
				// days and files come first.
				Long key, timeKey;
				for (File file : files)
				{
					timeKey = file.lastModified();
					// 按本地时区的日期分组，与标题的日期一致
					int zoneOffset = TimeZone.getDefault().getOffset(timeKey);
					// Rounds down to local midnight, expressed in UTC milliseconds. With an offset
					// of 28,800,000 and a timeKey of 1,000,000,000: 1,028,800,000 / 86,400,000 =
					// 11, times 86,400,000 gives 950,400,000, and minus the offset gives
					// 921,600,000.
					key = ((timeKey + zoneOffset) / 86400000) * 86400000 - zoneOffset;
					if (!items.containsKey(key))
					{
						items.put(key, new TreeMap<>(Collections.reverseOrder()));
					}
					if (!items.get(key).containsKey(timeKey))
					{
						items.get(key).put(timeKey, new ArrayList<>());
					}
					items.get(key).get(timeKey).add(new FilesItem(file));
				}
				// Flattens the maps into one header item per day, followed by that day's files,
				// newest first.
				for (Long day : items.keySet())
				{
					fileItems.add(new FilesItem(DATE_FORMAT.format(new Date(day))));
					for (Long time : items.get(day).keySet())
					{
						fileItems.addAll(items.get(day).get(time));
					}
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(Void v)
		{
			// Runs on the main thread, so the adapter only receives the completed list.
			adapter.setFiles(fileItems);
			adapter.notifyDataSetChanged();
			loadingDialog.dismiss();
		}

		@Override
		public void onPreExecute()
		{
			loadingDialog.showMessage("正在加载已恢复" + serviceType.getShortName() + "..");
		}

		private LoadFilesTask() {}
	}
}
