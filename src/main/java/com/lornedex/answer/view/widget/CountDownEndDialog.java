/*
 * Shows a themed dialog reporting how long the user has focused, with a close icon and a confirm
 * button that report to a CountDownEndDialogClick callback. The constructor stores the time text
 * and the callback, and onCreate inflates the layout and wires the two controls. Only the close
 * icon dismisses the dialog, so confirm leaves closing to the callback. setCanotBackPress can also
 * be called to stop the back key from closing it.
 */
package com.lornedex.answer.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornedex.answer.R;

 /**
 * 倒计时结束对话框，显示已专注的时长
 */
public class CountDownEndDialog extends Dialog {

	private static final int SHOW_ONE=1;
    private View.OnClickListener cancelClickListener; //取消按钮的点击事件
    private View.OnClickListener confirmClickListener; //确定按钮的点击事件
    private int show=2;
	private int numSmall=1;
    private int numBig=60;
	/**
	 * Shown after the 已专注： prefix; null or empty leaves the layout's own text in has_time.
	 */
	private String time;
	/**
	 * May be null; both click handlers check it before calling.
	 */
	private CountDownEndDialogClick stdc;

	//构造函数
	public CountDownEndDialog(Context ctx, String time,CountDownEndDialogClick countDownEndDialogClick) {
		//应用主题
		super(ctx, R.style.Dialog);
		this.time =time;
		this.stdc=countDownEndDialogClick;
	}

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.count_down_end_dialog);

		TextView has_time = findViewById(R.id.has_time);
		Button confirm_button = findViewById(R.id.confirm_button);
		ImageView close_img=findViewById(R.id.close_img);
		close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               	// The cancel callback runs before dismiss, while the dialog is still showing.
               	if(stdc!=null){
                   stdc.onCancleClick();
               }
				dismiss();
            }
        });
		confirm_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(stdc!=null){
					stdc.onConfirmClick();
				}
			}
		});
		if(!TextUtils.isEmpty(time)){
			has_time.setText("已专注："+time);
		}

    }

    public void setCanotBackPress(){
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of back is consumed; its key-down and all other keys return
                // false. Calling this replaces any key listener set earlier.
                if(keyCode == KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_UP){
                    return true;
                }else{
                    return false; //默认返回 false
                }
            }
        });
    }
	public interface CountDownEndDialogClick{
     	public void onCancleClick();
     	public void onConfirmClick();
	}
}
