/*
 * Builds the loading dialog in a fixed order. The Builder collects a message and two cancel flags,
 * and create then inflates the loading layout, writes the message into it and applies both flags
 * to a new dialog styled with R.style.Dialog.
 */
package com.lornedex.answer.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lornedex.answer.R;

/**
 * Dialog that shows a spinner and a message while something loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public static class Builder {

        private final Context context;
        private String message;
        /**
         * By default, both Back and a touch outside close the dialog.
         */
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            // The null root means the layout's own root layout attributes are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
            TextView messageText = view.findViewById(R.id.loading_message);
            // If setMessage was never called, the message view stays empty.
            messageText.setText(message);
            // Each create returns a new dialog, so one builder can produce several.
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
