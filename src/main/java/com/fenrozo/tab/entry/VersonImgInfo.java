/*
 * Holds two lists of image strings, both starting empty; VersonInfo embeds one as its images
 * field.
 */
package com.fenrozo.tab.entry;

import java.util.ArrayList;

public class VersonImgInfo
{
    public ArrayList<String> img_640_960 = new ArrayList<String>();
    public ArrayList<String> img_640_1136 = new ArrayList<String>();

    /**
     * Prints both lists in ArrayList's bracketed form.
     */
    @Override
    public String toString()
    {
        return "VersonImgInfo [img_640_960=" + img_640_960 + ", img_640_1136="
                + img_640_1136 + "]";
    }
    
    
}
