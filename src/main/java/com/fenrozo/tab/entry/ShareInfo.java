/*
 * Holds the data used to share: a code, title, link, icon image and recommendation text, all empty
 * strings until filled.
 */
package com.fenrozo.tab.entry;

public class ShareInfo
{
    // 分享码
    public String recommended_encode = "";
    // 分享标题
    public String title = "";
    // 分享链接
    public String link = "";
    // 分享图标
    public String code_thumb = "";
    // 推荐语
    public String recommend = "";

    /**
     * Lists all five fields in bracketed name=value form.
     */
    @Override
    public String toString()
    {
        return "ShareInfo [recommended_encode=" + recommended_encode
                + ", title=" + title + ", link=" + link + ", code_thumb="
                + code_thumb + ", recommend=" + recommend + "]";
    }

}
