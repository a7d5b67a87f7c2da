/*
 * Shows up to nine image URLs in a three-row grid inflated from custom_grid_image_view. initViews
 * finds the three row containers and nine ImageViews and hides them all. setImageData copies the
 * URLs, hides every image, chooses how many rows to show from the count, and loads the first
 * images through ImageLoader with MyApplication.roundedHeadOptions, making each filled slot
 * visible. One to three images use one row, four to six use two, and seven or more use three.
 */
package com.fenrozo.tab.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;

import java.util.ArrayList;

public class GridImageView extends FrameLayout
{
    /** Tag for logging */
    private static final String TAG = "GIV";

    /**
     * Image URLs to display
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();

    /**
     * Grid of containers
     */
    private LinearLayout[] lineLayouts = new LinearLayout[3];

    /**
     * Grid pictures
     */
    private ImageView[] imageViews = new ImageView[9];

    public GridImageView(Context context)
    {
        this(context, null);
    }

    public GridImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GridImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Updates the displayed images
     */
    public void setImageData(ArrayList<String> imgs)
    {
        // A null or empty list only logs an error, so the images already shown stay on screen.
        if (null != imgs && imgs.size() > 0)
        {
            if (null == imageUrls)
            {
                imageUrls = imgs;
            }
            else
            {
                // The list is refilled in place, so imageUrls holds its own entries and later
                // changes to the caller's list do not reach it.
                imageUrls.clear();
                imageUrls.addAll(imgs);
            }
            
            //图片数量
            int dpis = imgs.size();
            
            //该控件一次显示的图片数量最多不超过9张图
            if (dpis > 9)
            {
                dpis = 9;
            }
            
            //将所有pitcureView设置为隐藏
            for (int m = 0; m < 9; m++)
            {
                // Hiding all nine first removes slots left over from a longer earlier list; for
                // example, showing 5 images and then 2 leaves slots 2 to 4 GONE. loadImage makes
                // visible again only the slots it fills.
                imageViews[m].setVisibility(GONE);
            }
            
            //决定三个container如何显示
            if (dpis < 4)
            {
                lineLayouts[0].setVisibility(VISIBLE);
                lineLayouts[1].setVisibility(GONE);
                lineLayouts[2].setVisibility(GONE);
            }
            else if (dpis > 3 && dpis < 7)
            {
                lineLayouts[0].setVisibility(VISIBLE);
                lineLayouts[1].setVisibility(VISIBLE);
                lineLayouts[2].setVisibility(GONE);
            }
            else
            {
                lineLayouts[0].setVisibility(VISIBLE);
                lineLayouts[1].setVisibility(VISIBLE);
                lineLayouts[2].setVisibility(VISIBLE);
            }

            //载入网络图片
            for (int m = 0; m < dpis; m++) {
                // URLs after the ninth stay in imageUrls but are never displayed.
                loadImage(imageViews[m], imageUrls.get(m));
            }
        }
        else
        {
            Log.e(TAG, "image url数据为null");
        }
    }

    /**
     * 通过imageloader将网络上的图片显示到指定的ImageView上面
     */
    private void loadImage(ImageView iv, String url) {
        // A slot whose id was not found in the layout is null and is skipped.
        if (null != iv)
        {
            iv.setVisibility(VISIBLE);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, iv, MyApplication.roundedHeadOptions);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }

    /**
     * 初始化该控件
     */
    private void initViews(Context context) {
        // With attachToRoot false, inflate returns the layout's own root, which the cast requires
        // to be a FrameLayout; it joins this view only at the explicit addView below.
        FrameLayout containerFrameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.custom_grid_image_view, this, false);
        
        //绑定三个container
        lineLayouts[0] = (LinearLayout) containerFrameLayout.findViewById(R.id.giv_line_01);
        lineLayouts[1] = (LinearLayout) containerFrameLayout.findViewById(R.id.giv_line_02);
        lineLayouts[2] = (LinearLayout) containerFrameLayout.findViewById(R.id.giv_line_03);
        
        //初始化时将这三个container都设置为隐藏
        for (int i = 0; i < 3; i++) {
            // setImageData calls setVisibility on all three rows and nine slots without these null
            // checks, so the layout must supply every id for it to run.
            if (null != lineLayouts[i])
            {
                lineLayouts[i].setVisibility(GONE);
            }
        }
        
        //初始化ImageView
        imageViews[0] = (ImageView) containerFrameLayout.findViewById(R.id.avatar_01);
        imageViews[1] = (ImageView) containerFrameLayout.findViewById(R.id.avatar_02);
        imageViews[2] = (ImageView) containerFrameLayout.findViewById(R.id.avatar_03);
        imageViews[3] = (ImageView) containerFrameLayout.findViewById(R.id.avatar_04);
        imageViews[4] = (ImageView) containerFrameLayout.findViewById(R.id.avatar_05);
        imageViews[5] = (ImageView) containerFrameLayout.findViewById(R.id.avatar_06);
        imageViews[6] = (ImageView) containerFrameLayout.findViewById(R.id.avatar_07);
        imageViews[7] = (ImageView) containerFrameLayout.findViewById(R.id.avatar_08);
        imageViews[8] = (ImageView) containerFrameLayout.findViewById(R.id.avatar_09);
        
        for (int j = 0; j < 9; j++)
        {
            if (null != imageViews[j])
            {
                imageViews[j].setVisibility(GONE);
            }
        }
        
        addView(containerFrameLayout);
        
    }
    
    /**
     * Static dip-to-pixel helper; for example, 10 dip at density 3.0 returns 30, and any fraction
     * is dropped by the int cast.
     */
    public static int dipToPx(Context context, int dip)
    {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context
                        .getResources().getDisplayMetrics());
    }
}
