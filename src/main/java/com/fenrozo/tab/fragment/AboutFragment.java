/*
 * Shows the installed version next to the latest version stored in preferences, and opens the
 * protocol page, help centre, feedback screen and update download. Views are bound in
 * onCreateView, but texts and click listeners are set only in onActivityCreated, once the hosting
 * SecondLevelActivity is known, because the version lookups and the click handlers use it as their
 * Context.
 */
package com.fenrozo.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrozo.tab.MyApplication;
import com.fenrozo.tab.R;
import com.fenrozo.tab.SecondLevelActivity;
import com.fenrozo.tab.WebActivity;

public class AboutFragment extends TabFragment implements View.OnClickListener {
    private TextView tvNewVersion, tvCurrentVersion, tvProtocol, tvHelpCenter, tvSuggest, tvUpdate;
    private SecondLevelActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), null);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        tvNewVersion = (TextView) view.findViewById(R.id.tv_newversion);
        tvCurrentVersion = (TextView) view.findViewById(R.id.tv_currentversion);
        tvProtocol = (TextView) view.findViewById(R.id.tv_protocol);
        tvHelpCenter = (TextView) view.findViewById(R.id.tv_helpcenter);
        tvSuggest = (TextView) view.findViewById(R.id.tv_suggest);
        tvUpdate = (TextView) view.findViewById(R.id.tv_update);
    }

    private void showVersionInfo() {
        // Preference defaults apply when nothing has been stored: the name "1.0" here and version
        // code 1 below.
        tvNewVersion.setText("最新版本:" + MyApplication.getPreference("version_name", "1.0").toString());
        tvCurrentVersion.setText("当前版本:" + MyApplication.getAppVersionName(activity));
        // The stored code is cast to Integer, so the preference must hold an Integer. The update
        // link is shown only when it is strictly greater, e.g. stored 5 against installed 4; this
        // method only ever makes it visible.
        int newVersionCode = (Integer) MyApplication.getPreference("version_code", 1);
        int currentVersionCode = MyApplication.getAppVersionCode(activity);
        if (newVersionCode > currentVersionCode) {
            tvUpdate.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {
        tvNewVersion.setOnClickListener(this);
        tvCurrentVersion.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
        tvHelpCenter.setOnClickListener(this);
        tvSuggest.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);
    }

    @Override
    public String getTitle() {
        return "关于传说";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the fragment to be hosted by a SecondLevelActivity.
        activity = (SecondLevelActivity) getActivity();
        activity.setTitle(getTitle());
        showVersionInfo();
        setListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_suggest:
                Intent intent = new Intent(activity, SecondLevelActivity.class);
                // The number in this extra tells the new SecondLevelActivity which screen to show.
                intent.putExtra("com.fenrozo.fragment.type", 24);
                activity.startActivity(intent);
                break;
            case R.id.tv_protocol:
                activity.startActivity(new Intent(activity, WebActivity.class));
                break;
            case R.id.tv_helpcenter:
                // handOff is a shared static slot that other screens read; here it carries "help"
                // for the screen started below.
                MyApplication.handOff = "help";
                intent = new Intent(activity, SecondLevelActivity.class);
                intent.putExtra("com.fenrozo.fragment.type", 19);
                activity.startActivity(intent);
                break;
            case R.id.tv_update:
                // Opens the download address saved in preferences, or an empty string if none was
                // saved.
                String url = MyApplication.getPreference("version_url", "").toString();
                MyApplication.openUrl(activity, url);
                break;
            default:break;
        }
    }
}
