// Stand-in for the base library's CustomDialog (com.base.library.ui.view), written from its callers in this app.
package com.base.library.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: an optional title, a message, and up to two buttons (negative on the left,
 * positive on the right), built by its Builder. A button without a listener just closes it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private final Context mContext;
        private CharSequence mTitle;
        private int mTitleColor = Color.BLACK;
        private CharSequence mMessage;
        private int mMsgGravity = Gravity.CENTER;
        private CharSequence mPositiveText;
        private OnClickListener mPositiveListener;
        private CharSequence mNegativeText;
        private OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int resId) {
            return setTitle(mContext.getString(resId));
        }

        public Builder setTitleColor(int color) {
            mTitleColor = color;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(mContext.getString(resId));
        }

        public Builder setMsgGravity(int gravity) {
            mMsgGravity = gravity;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int resId, OnClickListener listener) {
            return setPositiveButton(mContext.getString(resId), listener);
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, OnClickListener listener) {
            return setNegativeButton(mContext.getString(resId), listener);
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(mContext);
            int pad = dp(20);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(8));
            root.setBackground(background);
            if (mTitle != null) {
                TextView title = text(mTitle, 18, mTitleColor);
                title.setGravity(Gravity.CENTER);
                title.setPadding(pad, pad, pad, 0);
                root.addView(title);
            }
            if (mMessage != null) {
                TextView message = text(mMessage, 15, Color.DKGRAY);
                message.setGravity(mMsgGravity);
                message.setPadding(pad, pad, pad, pad);
                root.addView(message);
            }
            LinearLayout buttons = new LinearLayout(mContext);
            addButton(buttons, dialog, mNegativeText, mNegativeListener, BUTTON_NEGATIVE, Color.GRAY);
            TypedValue accent = new TypedValue();
            boolean hasAccent = mContext.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
            addButton(buttons, dialog, mPositiveText, mPositiveListener, BUTTON_POSITIVE,
                    hasAccent ? accent.data : Color.BLUE);
            root.addView(buttons);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        private void addButton(LinearLayout buttons, CustomDialog dialog, CharSequence text,
                               OnClickListener listener, int which, int color) {
            if (text == null) {
                return;
            }
            TextView button = text(text, 16, color);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, dp(14), 0, dp(14));
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        private TextView text(CharSequence text, int sp, int color) {
            TextView view = new TextView(mContext);
            view.setText(text);
            view.setTextSize(sp);
            view.setTextColor(color);
            return view;
        }

        private int dp(int dp) {
            return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
