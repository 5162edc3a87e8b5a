/*
 * Settings screen in which every row and the back icon share one click handler. The handler opens
 * agreement pages in WebViewActivity, the About and Feedback screens, a version toast, or the
 * system's app details page for this package.
 */
package com.lornedex.answer.view.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lornedex.answer.R;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private SettingActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context=this;
        initView();
    }

    private void initView() {
        ImageView iv_setting_back=findViewById(R.id.iv_setting_back);
        RelativeLayout rv_version=findViewById(R.id.rv_version);
        RelativeLayout rv_user=findViewById(R.id.rv_user);
        RelativeLayout rv_ys=findViewById(R.id.rv_ys);
        RelativeLayout rv_about=findViewById(R.id.rv_about);
        RelativeLayout rv_feedback=findViewById(R.id.rv_feedback);
        RelativeLayout rv_yinsi=findViewById(R.id.rv_yinsi);

        rv_yinsi.setOnClickListener(this);

        rv_feedback.setOnClickListener(this);

        rv_about.setOnClickListener(this);

        rv_ys.setOnClickListener(this);

        rv_version.setOnClickListener(this);

        iv_setting_back.setOnClickListener(this);

        rv_user.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The default target is WebViewActivity for the two agreement rows, which pass the page
        // address under the extra key "url". The About and Feedback cases replace this Intent with
        // their own.
        Intent intent=new Intent(this,WebViewActivity.class);
        switch (v.getId()){
            // The back icon takes the same path as the system Back key.
            case R.id.iv_setting_back:
                //返回
                onBackPressed();
               break;
            case R.id.rv_user:
                intent.putExtra("url","http://www.sample-host.example/userxy");
                startActivity(intent);


                break;
            case R.id.rv_ys:
                intent.putExtra("url","http://www.sample-host.example/yinsixieyi");
                startActivity(intent);



                break;
            case R.id.rv_about:
                intent=new Intent(this,AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.rv_feedback:
                intent=new Intent(this,FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.rv_version:
                // Shows a fixed message that the app is already the latest version; no version
                // lookup happens.
                Toast.makeText(this,"已是最新版本",Toast.LENGTH_LONG).show();




                break;
            case R.id.rv_yinsi:
                Intent localIntent = new Intent();
                // NEW_TASK starts the settings screen in its own task.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // API 9 and up open the standard app details screen for this package through a
                // package: URI. API 8 and below use the older settings class with the package name
                // as an extra. Together the two branches cover every API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings",
                            "com.android.settings.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName",
                            getPackageName());
                }
                startActivity(localIntent);

                break;

            default:


             break;
        }

    }
}
