/*
 * Builds the test detail screen from one intent extra. The JSON is parsed once into a TestBean,
 * whose title, content and image address fill three views, and a back control closes the screen.
 */
package com.lornedex.answer.view.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lornedex.answer.R;
import com.lornedex.answer.bean.TestBean;
import com.lornedex.answer.view.widget.HttpImageView;

/**
 * Shows the test that arrives as TestBean JSON in the "content" extra.
 */
public class TestResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        // Gson leaves any field that is absent from the JSON null, and a TextView shows null text
        // as empty.
        TestBean testBean = new Gson().fromJson(getIntent().getStringExtra("content"), TestBean.class);
        TextView title = findViewById(R.id.test_title);
        title.setText(testBean.getTitle());
        TextView content = findViewById(R.id.test_content);
        content.setText(testBean.getContent());
        HttpImageView image = findViewById(R.id.test_img);
        // The picture is fetched off the main thread, so the text appears first and the image
        // appears when it arrives.
        image.setImageURL(testBean.getTestimg());
        findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
