/*
 * Shows a titled dialog where the user types a time value, capped at 60 while typing, and passes
 * the raw text to a SettingTimerDialogClick callback on confirm. onCreate inflates the layout and
 * wires the text watcher, the close image and the confirm button, and it applies the title only
 * when it is non-empty. setCanotBackPress can be called separately to stop the back key from
 * closing it.
 */
package com.lornedex.answer.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornedex.answer.R;

public class SettingTimerDialog extends Dialog {
	private static final int SHOW_ONE = 0x01;
	private String title;
	private int show = 2;
	private SettingTimerDialogClick stdc;
	private int numSmall = 1;
	private int numBig = 60;
	private View.OnClickListener confirmClickListener;
	private View.OnClickListener cancelClickListener;

	public SettingTimerDialog(Context context, String title,
			SettingTimerDialogClick stdc) {
		// Uses the app's Dialog style; the title and callback are kept until onCreate applies
		// them.
		super(context, R.style.Dialog);
		this.title = title;
		this.stdc = stdc;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_timer_dialog);
		TextView contentTxt = findViewById(R.id.dialog_title);
		final EditText set_time_input = findViewById(R.id.set_time_input);
		Button confirmBtn = findViewById(R.id.confirm_button);
		ImageView close_img = findViewById(R.id.close_img);
		set_time_input.addTextChangedListener(new TextWatcher() {
			String nums = null;

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (start > 1) {
					if (numSmall != -1 && numBig != -1) {
						int num = Integer.parseInt(s.toString());

					}
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Replacing the text runs this watcher again, but the second pass reads 60, which is
			// not above 60, so it stops there. Text that is not a number leaves num at 0 and stays
			// as typed.
			public void afterTextChanged(Editable s) {
				if (s != null && !s.equals("")) {
					if (numSmall != -1 && numBig != -1) {
						int num = 0;
						try {
							num = Integer.parseInt(s.toString());
						} catch (NumberFormatException e) {
                        }
						if (num > 60) {
							set_time_input.setText("60");
						}
					}
				}
			}
		});

		close_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                dismiss();

			}
		});
		confirmBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirm passes the text unparsed and does not dismiss; closing is left to the
				// callback or the close image.
				if (stdc != null) {
					String count = set_time_input.getText().toString();
					stdc.onConfirmClick(count);
				}
			}
		});

		if (!TextUtils.isEmpty(title)) {
			contentTxt.setText(title);
		}

	}

	public interface SettingTimerDialogClick {
		void onConfirmClick(String count);

	}

	/**
	 * 禁止取消
	 */
	public void setCanotBackPress() {
		setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Consuming the release of the back key stops it from cancelling the dialog, while
				// other keys pass through; this replaces any key listener set earlier.
				return keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_UP;
			}
		});
	}


}
