package com.fenrozo.tab.entry;

public class IndexImgInfo {
	public String img_640_960 = "";			//		string     640 宽 960 高启动页
	public String img_640_1136 = "";			//		string     640 宽 1136 高启动页
	public String img_750_1334 = "";			//		string     750 宽 1334 高启动页
	public String img_1242_2208 = "";			//		string     1242 宽 2208 高启动页
	
	@Override
	public String toString() {
		return "IndexImgInfo [img_640_960=" + img_640_960 + ", img_640_1136="
				+ img_640_1136 + ", img_750_1134=" + img_750_1334
				+ ", img_1242_2208=" + img_1242_2208 + "]";
	}

}
