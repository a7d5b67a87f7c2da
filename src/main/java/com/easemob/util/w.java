/*
 * Writes a file or directory tree into a zip archive, overwriting the target. The public a opens
 * one buffered ZipOutputStream, the recursive a walks directories, and b writes each regular file
 * as one entry; the stream is closed in a finally block even if writing fails.
 */
package com.easemob.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class w {

	/**
	 * 读写数据时候的缓存
	 */
	private static final int a = 1024 * 1024;

	/**
	 * 压缩文件,会覆盖生成.zip文件(支持文件夹压缩)
	 * 
	 * @param resfile
	 *            所要压缩的文件或者文件夹，不能为空
	 * @param zipfile
	 *            压缩产生的文件
	 * @throws IOException
	 */
	public static void a(File resfile, File zipfile) throws IOException {
		// A missing source does nothing: the target is neither created nor truncated.
		if (resfile.exists()) {
			ZipOutputStream zipStream = new ZipOutputStream(
					new BufferedOutputStream(new FileOutputStream(zipfile),
							a));
			try {
				a(resfile, zipStream, "");
				zipStream.flush();
			} finally {
				zipStream.close();
			}
		}
	}

	/**
	 * 递归压缩文件
	 * 
	 * @param resfile
	 *            所要压缩的文件或者文件夹
	 * @param zipStream
	 *            压缩文件流
	 * @param relativePath
	 *            相对路径
	 * @throws IOException
	 */
	static void a(File resfile, ZipOutputStream zipStream,
			String relativePath) throws IOException {
		if (resfile.exists()) {
			if (resfile.isDirectory()) {
				File[] files = resfile.listFiles();
				// A null listing, as for an unreadable directory, is skipped; an empty directory
				// adds no entry.
				if (files != null)
					for (File resFile : files)
						a(resFile, zipStream, relativePath + "\\"
								+ resFile.getName());
			} else
				b(resfile, zipStream, relativePath);
		}
	}

	/**
	 * 压缩文件实体
	 * 
	 * @throws IOException
	 */
	static void b(File resfile, ZipOutputStream zipStream,
			String relativePath) throws IOException {
		byte[] b = new byte[a];
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(
				resfile), a);
		String entryName = "".equals(relativePath) ? resfile.getName()
				: relativePath + "\\" + resfile.getName();
		// 产生ZipEntry实体, 名称为相对路径
		ZipEntry ze = new ZipEntry(relativePath);
		try {
			zipStream.putNextEntry(ze);// 写入EntryName
			int read;
			while ((read = bis.read(b)) != -1)
				zipStream.write(b, 0, read);
		} finally {
			// The input closes even when copying throws; closeEntry runs only after success.
			bis.close();
		}
		zipStream.flush();
		zipStream.closeEntry();
	}
}
