/*
 * Returns the size of a file, or the total size of a directory tree, as text with two decimals and
 * a unit of B, KB, MB or GB. Directories are summed recursively, and files are measured with
 * FileInputStream.available(). Any exception is logged and leaves the size at 0, which is reported
 * as "0B".
 */
package com.telnotix.module.shopkeeper.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

public class FileSizeUtil {
	/**
	 * 获取文件指定文件的大小
	 */
	public static String getFileSize(String filePath) {
		long size = 0;
		File file = new File(filePath);
		try {
			if (file.isDirectory()) {
				size = getDirectorySize(file);
			} else {
				size = getFileLength(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("获取文件大小", "获取失败!");
		}
		return formatSize(size);
	}

	/**
	 * 取得文件夹大小
	 */
	private static long getDirectorySize(File file) throws Exception {
		long size = 0;
		File flist[] = file.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getDirectorySize(flist[i]);
			} else {
				size = size + getFileLength(flist[i]);
			}
		}
		return size;
	}

	/**
	 * 取得文件长度
	 */
	private static long getFileLength(File file) throws Exception {
		long size = 0;
		if (file.exists()) {
			FileInputStream fis = new FileInputStream(file);
			try {
				size = fis.available();
			} finally {
				fis.close();
			}
		} else {
			// A missing file is created empty and counted as 0 bytes.
			file.createNewFile();
			Log.e("获取文件大小", "文件不存在!");
		}
		return size;
	}

	/**
	 * 格式化文件大小，保留两位小数
	 */
	private static String formatSize(long size) {
		// With "#.00", 1536 bytes falls below 1048576, so 1536/1024 prints as "1.50KB", while 512
		// bytes prints as "512.00B".
		DecimalFormat df=new DecimalFormat("#.00");
		String result = "";
		// Zero is handled on its own because "#.00" would format it as ".00".
		if (size != 0) {
			if (size < 1024) {
				result = df.format((double) size)
						+ "B";
			} else if (size < 1048576) {
				result = df.format(size / (double) 1024)
						+ "KB";
			} else if (size < 1073741824) {
				result = df.format(size / (double) 1048576)
						+ "MB";
			} else {
				result = df.format(size / (double) 1073741824)
						+ "GB";
			}
		} else {
			result = "0B";
		}

		return result;
	}


}
