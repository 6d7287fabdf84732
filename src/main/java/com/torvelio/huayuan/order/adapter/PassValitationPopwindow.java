/*
 * Builds a full-width popup from popwindow_pass_valitation and shows it from within its own
 * constructor, so creating the object is all a caller does. A TextWatcher on the password field
 * checks the text length after each change and, on reaching PASSWORD_LENGTH, dismisses the popup
 * and passes the text to the listener. The three nested interfaces extend
 * OnPassValitationSelectListener. Each uses a default method to route that one callback to its own
 * method, so any of them can be passed as the listener.
 */
package com.torvelio.huayuan.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.torvelio.huayuan.R;

/**
 * Pay-password popup: opens at the bottom of the anchor's window as soon as it is made, and once
 * the six digits of the pay password are typed it closes and hands them to the listener.
 */
public class PassValitationPopwindow extends PopupWindow {

    /**
     * Compared with ==, so the listener fires when the text reaches exactly this length, for
     * example after the sixth digit. Text that jumps past it, such as a seven-character paste,
     * never fires.
     */
    private static final int PASSWORD_LENGTH = 6;

    public PassValitationPopwindow(Context context, View anchor, OnPassValitationSelectListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_pass_valitation, null, false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.__picker_mystyle);
        // Focusable lets the EditText receive keyboard input. With outside touch enabled and a
        // background drawable set, a tap outside the popup dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        // Requests the soft keyboard and resizes the window, so the popup is pushed up above the
        // keyboard.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The close view only dismisses; the listener is not called on this path.
        view.findViewById(R.id.pass_valitation_tv_close).setOnClickListener(v -> dismiss());
        EditText etPassword = (EditText) view.findViewById(R.id.pass_valitation_et_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH) {
                    // Dismissed before the callback, so the listener runs with the popup already
                    // closing.
                    dismiss();
                    // listener must be non-null; this line is its first use, on the sixth
                    // character.
                    listener.onPassValitationSelect(s.toString());
                }
            }
        });
        // The popup is shown at once, at the bottom of anchor's window. anchor must already be
        // attached, because showAtLocation needs its window token.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Focus is given after showing, so typing goes straight into the password field.
        etPassword.requestFocus();
    }

    /** Hears the pay password once all of its digits are typed. */
    public interface OnPassValitationSelectListener {
        void onPassValitationSelect(String pass);
    }

    /**
     * Lets a caller implement onSuccess instead; the default method below forwards the typed text
     * to it.
     */
    public interface OnInputNumberCodeCallback extends OnPassValitationSelectListener {
        void onSuccess(String code);

        @Override
        default void onPassValitationSelect(String pass) {
            onSuccess(pass);
        }
    }

    /**
     * Same routing, to onInputFinish.
     */
    public interface PayPsdInputCallBack extends OnPassValitationSelectListener {
        void onInputFinish(String payPassword);

        @Override
        default void onPassValitationSelect(String pass) {
            onInputFinish(pass);
        }
    }

    /**
     * Same routing, to getPassWordLister.
     */
    public interface PopwindowInter extends OnPassValitationSelectListener {
        void getPassWordLister(String pass);

        @Override
        default void onPassValitationSelect(String pass) {
            getPassWordLister(pass);
        }
    }
}
