package com.melsalio.recovery.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapSaver {
	/**
	 * From API 29 the bitmap goes through MediaStore, and its result is returned. Below 29 it is
	 * written as JPEG at quality 90 under the external storage root.
	 */
	public static boolean saveBitmap(Context mContext, Bitmap bitmap, String fileName) {

		boolean success = false;
		String strFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
				+ File.separator + fileName;
		String brand = Build.BRAND;
		// Below API 29 the DCIM path is replaced by the storage root.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			strFileName = Environment.getExternalStorageDirectory().getPath() + "/" + fileName;
		}

		Log.e("saveBitmap", "fileName:"+ strFileName);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return saveToMediaStore(mContext, fileName, bitmap);
		} else {
			Log.v("saveBitmap brand", "" + brand);

			File file = new File(strFileName);
			// An existing file of the same name is replaced.
			if (file.exists()) {
				file.delete();
			}
			try {
				file.createNewFile();
				FileOutputStream fos = new FileOutputStream(file);    //实例化文件输出流对象
				Boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				fos.flush();
				fos.close();    //最后关闭文件输出流对象
				// Registration with the media library happens only when compression succeeded,
				// and success is set from it.
				if (compress) {

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						ContentValues values = new ContentValues();
						values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
						values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
						mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					} else {
						MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), fileName, null);
					}

				}

				success = compress;
			} catch (FileNotFoundException e) {
				Log.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage().toString());
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				Log.e("IOException", "IOException:" + e.getMessage().toString());
				e.printStackTrace();
				return false;
			} catch (Exception e) {
				Log.e("IOException", "IOException:" + e.getMessage().toString());
				e.printStackTrace();
				return false;
			}
		}
		// Reached by a completed file write; success is false when compression failed. Failed
		// writes have already returned false.
		mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + strFileName)));
		return success;
	}

	/**
	 * Returns true only when a row was made and the image written into it; an exception is logged
	 * and gives false. On Q and later the image goes under DCIM/ through RELATIVE_PATH.
	 */
	public static boolean saveToMediaStore(Context context, String displayName, Bitmap bitmap) {
		try {
			// 准备将图片插入到相册中
			ContentValues values = new ContentValues();
			String relativePath = null;
			// 告诉媒体扫描器的名字
			values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				relativePath = "DCIM/";
				values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
			} else {
				// Android 10以下版本保存
				values.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
			}
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
	
			// 开始,将图片存入手机媒体库相册
			Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			// A null Uri means no row was created, and nothing is written.
			if (uri != null) {
				OutputStream imageOut = context.getContentResolver().openOutputStream(uri);
				if (imageOut != null) {
					boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, imageOut);
					imageOut.flush();
					imageOut.close();
					return written;
				}
			}
		} catch (Exception e) {
			Log.e("saveBitmap",e.getMessage());
			e.printStackTrace();
		}
		return false;
	}
}
