/*
 * Pairs an image path with an integer image type; they start as an empty string and zero.
 */
package com.fenrozo.tab.entry;

public class ImageInfo {
	public int type = 0;			//int			图片类型
	public String img_path= "";			//string		图片路径
	
	@Override
	public String toString() {
		return "ImageInfo [type=" + type + ", img_path=" + img_path + "]";
	}
}
