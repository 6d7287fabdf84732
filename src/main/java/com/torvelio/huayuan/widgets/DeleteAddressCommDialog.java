/*
 * Shows a confirm dialog with the same layout and full-screen width as the common dialog, but with
 * the accept text tinted colorPrimary. Any click on cancel or accept first dismisses the dialog.
 * Accept then calls the OnGotoListener if one is set. The content text keeps whatever visibility
 * the layout gives it.
 */
package com.torvelio.huayuan.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvelio.base.utils.TUtil;
import com.torvelio.huayuan.R;

public class DeleteAddressCommDialog extends Dialog implements View.OnClickListener {

    private TextView commdialog_tv_accpet, commdialog_tv_cancle;
    private TextView commdialog_tv_title, commdialog_tv_content;
    private OnGotoListener onGotoListener;

    /**
     * As in the common dialog, the content view is set before the window is sized and before
     * initView looks up its views.
     */
    public DeleteAddressCommDialog(Context context) {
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
        commdialog_tv_cancle = (TextView) findViewById(R.id.commdialog_tv_cancle);
        commdialog_tv_accpet = (TextView) findViewById(R.id.commdialog_tv_accpet);
        // Resources.getColor(int) is the single-argument form, which ignores the dialog theme.
        commdialog_tv_accpet.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        commdialog_tv_accpet.setOnClickListener(this);
        commdialog_tv_cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the dialog for both buttons. The listener therefore
        // runs after dismiss has been called and need not close the dialog itself.
        dismiss();
        switch (v.getId()) {
            case R.id.commdialog_tv_accpet:
                if (this.onGotoListener != null) {
                    this.onGotoListener.gotoMall();
                }
                break;
            // Cancel lands here and does nothing beyond the dismiss above.
            default:
                break;
        }

    }

    public void setCommTitle(String content) {
        this.commdialog_tv_title.setText(content);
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
