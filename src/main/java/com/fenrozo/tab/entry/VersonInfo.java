/*
 * Holds version details: a version string and an integer version_num, a force-update flag,
 * separate iOS and Android download fields, the change time, a description, and two nested image
 * holders.
 */
package com.fenrozo.tab.entry;

public class VersonInfo
{
    //版本号
    public String version_no = "";
    //是否强制更新 1-是；0-否
    public int force = 0;
    /**
     * Starts as a fresh instance, as images does, so nested access needs no null check unless the
     * field is reassigned.
     */
    public IndexImgInfo index_img = new IndexImgInfo();
    //ios更新渠道
    public String down_url = "";
    //修改时间
    public String ctime = "";
    public VersonImgInfo images = new VersonImgInfo();
    public int version_num = 0;
    //安卓更新渠道
    public String android_down_url = "";
    //描述
    public String desc = "";
    
    @Override
    public String toString()
    {
        return "VersonInfo [version_no=" + version_no + ", force=" + force
                + ", index_img=" + index_img + ", down_url=" + down_url
                + ", ctime=" + ctime + ", images=" + images
                + ", version_num=" + version_num + ", android_down_url="
                + android_down_url + ", desc=" + desc + "]";
    }
    
}
