/*
 * Fills the suggestion detail screen from a SuggestInfo response. On success the info is stored on
 * the fragment, and the question text gets a green label followed by the content. The reply block
 * appears only for a non-empty reply, and the time is copied over. Attached images go into a grid
 * adapter with its add button hidden. Follow-up entries from info.addition go into a ReplyAdapter,
 * and DeviceUtil.setListViewHeight then fixes the list's height. Failed requests toast the message
 * unless the code is retryable.
 */
package com.fenrozo.tab.fragment;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.adapter.ImageGridAdapter;
import com.fenrozo.tab.adapter.ReplyAdapter;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.entry.SuggestInfo;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.DeviceUtil;
import com.fenrozo.tab.util.NetworkImageGetter;
import com.sdcl.util.Logger;
import com.sdcl.util.ToastUtil;

class SuggestDetailCallback implements ResultCallback {
    final SuggestDetailFragment suggestDetailFragment;

    SuggestDetailCallback(SuggestDetailFragment suggestDetailFragment) {
        this.suggestDetailFragment = suggestDetailFragment;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            try {
                suggestDetailFragment.info = (SuggestInfo) result.data;
                if (suggestDetailFragment.info!=null) {
                    Logger.info("" + suggestDetailFragment.info.toString());

                    // Concatenating a null content would append the text "null" after the label,
                    // so in that case only the label is set.
                    if(suggestDetailFragment.info.content==null)
                        suggestDetailFragment.questionText.setText(Html.fromHtml("<font color=#009900>问题：</font>"));
                    else
                        suggestDetailFragment.questionText.setText(Html.fromHtml("<font color=#009900>问题：</font>" + suggestDetailFragment.info.content));
                    if(suggestDetailFragment.info.reply!=null && !suggestDetailFragment.info.reply.equals("")) {
                        suggestDetailFragment.replyLayout.setVisibility(View.VISIBLE);
                        // The reply is parsed as HTML. NetworkImageGetter, bound to answerText,
                        // supplies drawables for img tags, and no tag handler is passed.
                        suggestDetailFragment.answerText.setText(Html.fromHtml(""+"" + suggestDetailFragment.info.reply, new NetworkImageGetter(suggestDetailFragment.getActivity(), suggestDetailFragment.answerText),null));
                    }else{
                        suggestDetailFragment.replyLayout.setVisibility(View.GONE);
                    }
                    suggestDetailFragment.timeText.setText(suggestDetailFragment.info.time);



                    Log.d("suggest_detail","size "+suggestDetailFragment.info.addition.size());
                    suggestDetailFragment.questionList.setVisibility(View.VISIBLE);
                    suggestDetailFragment.imageAdapter = new ImageGridAdapter(suggestDetailFragment.getActivity(), suggestDetailFragment.info.images);
                    // The add button is turned off before setAdapter, so the grid shows only the
                    // images returned with the suggestion.
                    suggestDetailFragment.imageAdapter.setShowAddButton(false );
                    suggestDetailFragment.imageGrid.setAdapter(suggestDetailFragment.imageAdapter);
                    suggestDetailFragment.imageAdapter.notifyDataSetChanged();
                    ReplyAdapter adp=new ReplyAdapter(suggestDetailFragment.getActivity(),suggestDetailFragment.info.addition);
                    suggestDetailFragment.questionList.setAdapter(adp);
                    adp.notifyDataSetChanged();
                    // Called after setAdapter so the height is measured from the new rows.
                    DeviceUtil.setListViewHeight(suggestDetailFragment.questionList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if(!MyApplication.isRetryableError(result.code))
                ToastUtil.show(suggestDetailFragment.activity, ""+result.message);
        }
    }
}
