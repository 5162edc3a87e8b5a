/*
 * Shows the app name and version, sends the back icon to back navigation, and opens the two
 * agreement links in WebViewActivity.
 */
package com.lornedex.answer.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornedex.answer.R;
import com.lornedex.answer.utils.APKVersionCodeUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView name=findViewById(R.id.thermometer_name);
        TextView version=findViewById(R.id.thermometer_version);
        name.setText(APKVersionCodeUtils.getAppName(this));
        version.setText(APKVersionCodeUtils.getVersionName(this));
        ImageView goback=findViewById(R.id.iv_setting_back);
        goback.setOnClickListener(this);
        TextView userxy=findViewById(R.id.rv_user);
        userxy.setOnClickListener(this);
        TextView yszc=findViewById(R.id.rv_ys);
        yszc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One intent serves both links; each branch adds its own page address under the "url"
        // extra before starting it.
        Intent intent=new Intent(AboutActivity.this,WebViewActivity.class);
        switch (v.getId()){
            case R.id.iv_setting_back:
                // The back icon goes through onBackPressed rather than finish, so back handling in
                // BaseActivity, if any, still runs.
                onBackPressed();
                break;
            case R.id.rv_user:
                intent.putExtra("url","http://www.app-vendor.example/userxy");
                startActivity(intent);
                break;
            case R.id.rv_ys:
                intent.putExtra("url","http://www.app-vendor.example/yinsixieyi");
                startActivity(intent);
                break;
        }
    }
}
