/*
 * Shows one image file in a PhotoView under a toolbar with an up arrow and a watermark caption.
 * The file path comes from the "path" intent extra, and the up arrow closes the screen.
 */
package com.melsalio.recovery.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.view.WatermarkHelper;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.photo_view)
    PhotoView photo_view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void initView(Bundle bundle) {
        // The toolbar has to be set as the support action bar before getSupportActionBar is used
        // on the next lines.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        WatermarkHelper.getInstance().showWatermark(this, "恢复后可导出无水印图片");
        // Decodes the whole file at full size on the main thread; decodeFile returns null when the
        // file cannot be decoded, which leaves the view without an image.
        Bitmap bm = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        photo_view.setImageBitmap(bm);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photoview;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow arrives as android.R.id.home; the screen finishes, and the item is
            // still passed to super afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
