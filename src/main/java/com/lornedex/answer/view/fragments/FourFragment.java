/*
 * Builds a settings-style screen whose rows each lead somewhere, and routes every tap through one
 * handler. onCreateView inflates the layout once and keeps it in rootview. initView then makes
 * this fragment the click listener of six rows, so onClick switches on the tapped view's id. Two
 * rows open WebViewActivity with a "url" extra, two start in-app activities, one opens the system
 * app-details page and one shows a toast. mainActivity, inherited from BaseFragment, supplies the
 * Context for every intent and toast.
 */
package com.lornedex.answer.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornedex.answer.R;
import com.lornedex.answer.view.activitys.AboutActivity;
import com.lornedex.answer.view.activitys.FeedBackActivity;
import com.lornedex.answer.view.activitys.WebViewActivity;

public class FourFragment extends BaseFragment implements View.OnClickListener{


    /**
     * Cached inflated layout, so the view tree is inflated only once per fragment instance even if
     * onCreateView runs again.
     */
    private View rootview;

    public static FourFragment newInstance() {
        return new FourFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(rootview==null){
            rootview = inflater.inflate(R.layout.fragment_four,container,false);
        }
        // Runs on every onCreateView and re-finds the rows; setting a click listener replaces the
        // previous one, so repeated calls do not stack handlers.
        initView();

        return rootview;
    }

    private void initView() {

        RelativeLayout rv_version = rootview.findViewById(R.id.rv_version);
        RelativeLayout rv_user = rootview.findViewById(R.id.rv_user);
        RelativeLayout rv_ys = rootview.findViewById(R.id.rv_ys);
        RelativeLayout rv_about = rootview.findViewById(R.id.rv_about);
        RelativeLayout rv_feedback = rootview.findViewById(R.id.rv_feedback);
        RelativeLayout find_yinsi = rootview.findViewById(R.id.rv_yinsi);

        find_yinsi.setOnClickListener(this);
        rv_feedback.setOnClickListener(this);
        rv_about.setOnClickListener(this);
        rv_ys.setOnClickListener(this);
        rv_version.setOnClickListener(this);
        rv_user.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Built up front for the two web rows only; the other branches ignore it and create their
        // own intents.
        Intent intent = new Intent(mainActivity,WebViewActivity.class);

        switch (view.getId()){
            case R.id.rv_ys:

                intent.putExtra("url","http://www.vendor.example/yinsixieyi");
                startActivity(intent);
                break;

            case R.id.rv_user:

                intent.putExtra("url","http://www.vendor.example/userxy");
                startActivity(intent);
                break;

            case R.id.rv_about:

                Intent intentAbout = new Intent(mainActivity, AboutActivity.class);
                startActivity(intentAbout);

                break;

            case R.id.rv_feedback:

                Intent intentFeed = new Intent(mainActivity, FeedBackActivity.class);
                startActivity(intentFeed);

                break;

            case R.id.rv_yinsi:

                // Opens the system app-details settings page for this app
                Intent mIntent = new Intent();
                // NEW_TASK lets the settings screen start in its own task rather than on top of
                // this app's stack.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The "package" scheme URI tells the settings screen which app to show, here
                    // this app's own package name.
                    mIntent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    mIntent.setAction(Intent.ACTION_VIEW);
                    mIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    mIntent.putExtra("com.android.settings.ApplicationPkgName", mainActivity.getPackageName());
                }
                startActivity(mIntent);

                break;

            case R.id.rv_version:

                // Only a fixed message is shown; no version lookup happens here.
                Toast.makeText(mainActivity,"已是最新版本",Toast.LENGTH_LONG).show();
                break;

            case R.id.iv_setting_back:

                mainActivity.onBackPressed();
                break;
        }
    }
}
