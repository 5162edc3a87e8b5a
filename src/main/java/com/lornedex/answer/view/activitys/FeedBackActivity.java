/*
 * Feedback form screen. Submitting checks only that the content field is not empty. If it has
 * text, a confirmation dialog appears and its confirm button leaves the screen with onBackPressed.
 * If it is empty, a toast appears and the user stays on the form.
 */
package com.lornedex.answer.view.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lornedex.answer.R;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    private EditText af_content;
    /**
     * Looked up in initView but never read in this class.
     */
    private EditText af_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        initView();
    }

    private void initView() {
        ImageView iv_feedback_back = findViewById(R.id.iv_feedback_back);
        iv_feedback_back.setOnClickListener(this);
        Button submit_feedback = findViewById(R.id.submit_feedback);
        submit_feedback.setOnClickListener(this);
        af_content = findViewById(R.id.af_content);
        af_num = findViewById(R.id.af_num);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_feedback_back:
                // Handled like the system back action, so any onBackPressed override or back
                // handling also applies.
                onBackPressed();
                break;

            case R.id.submit_feedback:
                // TextUtils.isEmpty checks only the length, so content made of spaces counts as
                // filled in.
                if (!TextUtils.isEmpty(af_content.getText().toString())){

                    AlertDialog.Builder builder=new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("问题提交成功");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming the dialog leaves the screen; dismissing it any other way
                            // keeps the form open.
                            onBackPressed();
                        }
                    });
                    builder.show();

                }else {
                    Toast.makeText(this,"反馈内容不能为空",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
