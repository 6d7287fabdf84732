/*
 * Creates and shows an AlertDialog as soon as it is constructed, then replaces its window content
 * with a custom layout holding a title, a cancel button and a commit button. The cancel button
 * dismisses the dialog, and the commit button does nothing until setPositiveButton gives it a
 * listener. onPositiveListener adapts a plain click into a callback that receives the clicked view
 * as a TextView.
 */
package com.torvelio.huayuan.widgets.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torvelio.huayuan.R;

public class CollectionDeleteDialog {

    Context context;
    AlertDialog ad;
    TextView cancle;
    TextView commit;
    TextView titleView;

    public CollectionDeleteDialog(Context cxt) {
        context = cxt;

        ad = new AlertDialog.Builder(cxt).create();
        // The dialog is shown before its window content is replaced, so it appears on screen as
        // soon as the constructor runs.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.view_dialog_collection_delete);

        titleView = (TextView) window.findViewById(R.id.collection_dialog_title);
        cancle = (TextView) window.findViewById(R.id.collection_dialog_cancle);
        commit = (TextView) window.findViewById(R.id.collection_dialog_commit);

        // Cancel is wired here, so callers only need to supply the commit action.
        cancle.setOnClickListener(view -> dismiss());
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String string) {
        titleView.setText(string);
    }

    public void setPositiveButton(View.OnClickListener listener) {
        commit.setOnClickListener(listener);
    }

    /**
     * A commit listener that is handed the commit button.
     */
    public interface onPositiveListener extends View.OnClickListener {
        void onPositive(TextView btnPositive);

        @Override
        default void onClick(View v) {
            // This cast holds only when the listener is attached to a TextView, as
            // setPositiveButton does with the commit button.
            onPositive((TextView) v);
        }
    }

    public void setNegativeButton(View.OnClickListener listener) {

    }


    public void dismiss() {
        ad.dismiss();
    }
}
