/*
 * Handles the title bar's right button by reading the drawable id stored in the right image's tag.
 * The share icon opens the share popup. The suggest icon clears handOff and opens
 * SecondLevelActivity with screen type 26. Other ids, and clicks from other views, do nothing.
 */
package com.fenrozo.tab;

import android.content.Intent;
import android.view.View;

/*
 * 匿名内部类 title 右键监听
 */
class TitleRightClickListener implements View.OnClickListener {
     final SecondLevelActivity activity;
     TitleRightClickListener(SecondLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_title_tabar_title_right_ll:
                // The tag is converted through its string form, so it must hold a decimal integer.
                // A null tag becomes "null" and throws NumberFormatException.
                int tag = Integer.valueOf(String.valueOf(activity.rightImage.getTag()));
                if (tag == R.drawable.icon_share) {
                    activity.showSharePopup();
                } else if (tag == R.drawable.suggest) {
                    // handOff is cleared before opening screen type 26.
                    MyApplication.handOff = "";
                    activity.startActivity(new Intent(activity, SecondLevelActivity.class)
                            .putExtra("com.fenrozo.fragment.type", 26));
                }
                break;
        }
    }
}
