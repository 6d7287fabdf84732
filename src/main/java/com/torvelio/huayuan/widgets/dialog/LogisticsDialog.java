/*
 * Shows a bottom-anchored dialog that spans the screen width, with a title and a non-looping wheel
 * of labels. A second list holds the ids that match those labels by index. Scrolling the wheel
 * stores the label and id at the chosen index. Any button click dismisses the dialog, and the
 * confirm button also passes the stored label and id to the OnGotoListener.
 */
package com.torvelio.huayuan.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.huayuan.R;
import com.weigan.loopview.LoopView;

import java.util.List;

public class LogisticsDialog extends Dialog implements View.OnClickListener {

    private LoopView loopView;
    private TextView school_select_tv_sure;
    private TextView school_select_tv_cancal;
    private List<String> mSchoolListDataBeans;
    private List<String> schoolId;
    private String school_select;
    private String school_id;
    private OnGotoListener onGotoListener;

    /**
     * mSchoolListDataBeans supplies the wheel labels, and schoolId supplies the id at each
     * matching position. Both lists are read with the same index, so schoolId must be at least as
     * long as the label list or a selection throws IndexOutOfBoundsException.
     */
    public LogisticsDialog(Context context, List<String> mSchoolListDataBeans, List<String> schoolId, String title) {
        super(context, R.style.MyDialog);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.mSchoolListDataBeans = mSchoolListDataBeans;
        this.schoolId = schoolId;

        setContentView(R.layout.dialog_view);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.x = 0;
        attributes.y = -1000;
        // 设置dialog靠下显示
        attributes.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(attributes);
        // The screen width is set after gravity, so the bottom-anchored window spans the whole
        // display.
        attributes.width = TUtil.getScreenWidth(context);
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.DialogBottomAnim);

        initView(title);
    }

    private void initView(String title) {
        loopView = (LoopView) findViewById(R.id.loopView);
        school_select_tv_sure = (TextView) findViewById(R.id.school_select_tv_sure);
        school_select_tv_cancal = (TextView) findViewById(R.id.school_select_tv_cancal);
        school_select_tv_sure.setOnClickListener(this);
        school_select_tv_cancal.setOnClickListener(this);
        loopView = (LoopView) findViewById(R.id.loopView);
        // The label and the id are read with the same index, which keeps the pair in step each
        // time the wheel reports a selection.
        loopView.setListener(index -> {
            school_select = mSchoolListDataBeans.get(index);
            school_id = schoolId.get(index);
        });
        loopView.setNotLoop();
        loopView.setItems(mSchoolListDataBeans);
        final TextView tv_title = (TextView) findViewById(R.id.title_tv);
        tv_title.setText(title);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the button id is checked, so cancel only closes it.
        dismiss();
        switch (v.getId()) {
            case R.id.school_select_tv_sure:
                if (onGotoListener != null) {
                    // If the wheel listener has not set either value, the confirm button falls
                    // back to the wheel's current item, so confirming without scrolling still
                    // delivers a label and id pair.
                    if (StringUtils.isEmpty(school_select)&&StringUtils.isEmpty(school_id)) {
                        school_select = mSchoolListDataBeans.get(loopView.getSelectedItem());
                        school_id = schoolId.get(loopView.getSelectedItem());
                    }
                    onGotoListener.gotoMall(school_select, school_id);
                }
                break;
        }
    }

    public void setOnGotoListener(OnGotoListener onGotoListener) {
        this.onGotoListener = onGotoListener;
    }

    /**
     * Receives the confirmed label and its matching id.
     */
    public interface OnGotoListener {
        public void gotoMall(String canteen, String school_id);
    }
}
