package com.fenrozo.tab.entry;

public class AdvertInfo {
	public String ad_id = "";				// string	广告id
	public String title = "";				// string	广告标题
	public String thumb = "";				// string	广告图片
	public String desc = "";
	public String cost = "";				// string	广告佣金
	public String shop_name = "";				// string	品牌名称
	public boolean ad_status = false;		//boolean	广告状态	true有效	false无效
	public String ad_title = "";				// string	任务名称
	public String budget = "";				// string	总价
	public String price = "";				// string	佣金
	public int number = 0;					//	int		剩余可领取数
	public String intro = "";				// string	推荐理由
	public String link = "";				// string	链接url
	public int finish_percent = 0;			//	int		完成百分比
	public int view_times = 0;				//	int		浏览次数
	public int finish_times = 0;			//	int		完成次数
	public String income = "0";				// string	收入佣金
	public int ad_type = 0;					//	int		0人工	1自动
	public String recommend = "";		//  string 推荐按钮语
	public String share_link = "";		//  string   分享链接
	public String share_img = "";		//  string   分享图标地址
	public int limit_grade = 0;			//  int      是否限制等级
	public int is_collect = 0;			//	int		是否收藏   1是	0否
	
	@Override
	public String toString() {
		return "AdvertInfo [ad_id=" + ad_id + ", title=" + title + ", thumb="
				+ thumb + ", desc=" + desc + ", cost=" + cost + ", shop_name="
				+ shop_name + ", ad_status=" + ad_status + ", ad_title="
				+ ad_title + ", budget=" + budget + ", price=" + price
				+ ", number=" + number + ", intro=" + intro + ", link=" + link
				+ ", finish_percent=" + finish_percent + ", view_times="
				+ view_times + ", finish_times=" + finish_times + ", income="
				+ income + ", ad_type=" + ad_type + ", recommend="
				+ recommend + ", share_link=" + share_link + ", share_img="
				+ share_img + "]";
	}
}
