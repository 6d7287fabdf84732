/*
 * A confirmation dialog as wide as the screen, with a title, a message and two buttons whose texts
 * the caller sets after construction. The constructor inflates the layout and looks up all four
 * views, so the setters and the listener can be used right away. Tapping either button closes the
 * dialog, and only the accept button then notifies the registered OnGotoListener.
 */
package com.torvelio.huayuan.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvelio.base.utils.TUtil;
import com.torvelio.huayuan.R;

public class QcHcCommDialog extends Dialog implements View.OnClickListener {
    private TextView commdialog_tv_cancle, commdialog_tv_accpet, commdialog_tv_content, commdialog_tv_title;
    private OnGotoListener onGotoListener;

    public QcHcCommDialog(Context context) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        // The back key can close the dialog, but a touch outside it cannot.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.view_commdialog);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Stretches the window to the screen width reported by TUtil.
        attributes.width = TUtil.getScreenWidth(context);
        getWindow().setAttributes(attributes);
        initView();
    }

    private void initView() {
        commdialog_tv_title = findViewById(R.id.commdialog_tv_title);
        commdialog_tv_content = findViewById(R.id.commdialog_tv_content);
        commdialog_tv_content.setVisibility(View.VISIBLE);
        commdialog_tv_cancle = findViewById(R.id.commdialog_tv_cancle);
        commdialog_tv_accpet = findViewById(R.id.commdialog_tv_accpet);

        commdialog_tv_accpet.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));

        commdialog_tv_accpet.setOnClickListener(this);
        commdialog_tv_cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the button is identified, so both buttons close the dialog and
        // cancel does nothing else.
        dismiss();
        switch (v.getId()) {
            case R.id.commdialog_tv_accpet:
                if (onGotoListener != null) {
                    onGotoListener.gotoMall();
                }
                break;
            case R.id.commdialog_tv_cancle:
                break;
        }
    }

    public interface OnGotoListener {
        void gotoMall();
    }

    public void setCommContent(String content) {
        commdialog_tv_content.setText(content);
    }

    public void setCommTitle(String name) {
        commdialog_tv_title.setText(name);
    }

    public void setCommAccptet(String name) {
        commdialog_tv_accpet.setText(name);
    }

    public void setCommCancle(String name) {
        commdialog_tv_cancle.setText(name);
    }

    /**
     * With no listener set, accept only closes the dialog.
     */
    public void setOnGotoListener(OnGotoListener onGotoListener) {
        this.onGotoListener = onGotoListener;
    }
}
