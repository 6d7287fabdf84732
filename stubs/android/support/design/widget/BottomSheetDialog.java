// Stand-in for the Android support library's BottomSheetDialog (android.support.design.widget):
// own code written from the app's calls. A framework Dialog whose content sits at the bottom of
// the screen, as wide as the screen, on the theme's window background colour.
package android.support.design.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * There is no drag or swipe-down dismissal here, unlike the support library's BottomSheetDialog.
 */
public class BottomSheetDialog extends Dialog {

    public BottomSheetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        window.setBackgroundDrawable(new ColorDrawable(a.getColor(0, 0xffffffff)));
        a.recycle();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
