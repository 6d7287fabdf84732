/*
 * Builds a dialog from view_commdialog that spans the full screen width, with a title, content
 * text, a cancel button and an accept button. Callers set the texts through the setters after
 * construction and register an OnGotoListener. Cancel dismisses the dialog. Accept only forwards
 * to the listener and leaves the dialog open, so the listener has to dismiss it if that is wanted.
 */
package com.torvelio.huayuan.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvelio.base.utils.TUtil;
import com.torvelio.huayuan.R;

public class CommDialog extends Dialog implements View.OnClickListener {

    private TextView commdialog_tv_accpet, commdialog_tv_cancle;
    private TextView commdialog_tv_title, commdialog_tv_content;
    private OnGotoListener onGotoListener;

    /**
     * The content view must be set before the window attributes are read and before initView runs,
     * because findViewById only finds views inside that layout. The back key cancels the dialog,
     * but touches outside it do not.
     */
    public CommDialog(Context context) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.view_commdialog);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //宽度为屏幕宽度
        params.width = TUtil.getScreenWidth(context);
        getWindow().setAttributes(params);
        initView();
    }

    private void initView() {

        commdialog_tv_title = (TextView) findViewById(R.id.commdialog_tv_title);
        commdialog_tv_content = (TextView) findViewById(R.id.commdialog_tv_content);
        // Forces the content text visible, whatever the layout declares for it.
        commdialog_tv_content.setVisibility(View.VISIBLE);

        commdialog_tv_cancle = (TextView) findViewById(R.id.commdialog_tv_cancle);
        commdialog_tv_accpet = (TextView) findViewById(R.id.commdialog_tv_accpet);
        commdialog_tv_accpet.setOnClickListener(this);
        commdialog_tv_cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commdialog_tv_cancle:
                dismiss();
                break;
            // With no listener registered, tapping accept does nothing at all.
            case R.id.commdialog_tv_accpet:
                if (onGotoListener != null) {
                    onGotoListener.gotoMall();
                }
                break;
        }
    }

    public void setCommTitle(String content) {
        this.commdialog_tv_title.setText(content);
    }

    /**
     * The value goes to TextView.setTextSize(float), so it is read in scaled pixels.
     */
    public void setCommTitleSize(int content) {
        this.commdialog_tv_title.setTextSize(content);
    }


    public void setCommContent(String content) {
        this.commdialog_tv_content.setText(content);
    }

    public void setCommCancle(String content) {
        this.commdialog_tv_cancle.setText(content);
    }

    public void setCommAccptet(String content) {
        this.commdialog_tv_accpet.setText(content);
    }


    public void setOnGotoListener(OnGotoListener onGotoListener) {
        this.onGotoListener = onGotoListener;
    }


    public interface OnGotoListener {
        void gotoMall();
    }
}
