/*
 * Limits an EditText to a non-negative amount with at most two decimal places. Android calls
 * filter with the proposed replacement source for the dest range from dstart to dend. Returning
 * sourceText accepts the edit, returning "" inserts nothing, and returning the replaced range
 * leaves dest unchanged. Checks run in order: allowed characters, decimal-point rules, digits
 * after the point, and then the parsed value against MAX_VALUE.
 */
package com.torvelio.huayuan.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.torvelio.base.utils.LogFxs;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText输入过滤器
 */
public class CashierInputFilter implements InputFilter {
    private static final int MAX_VALUE = Integer.MAX_VALUE;//输入的最大金额
    private static final String POINTER = ".";//小数点符号
    private static final String ZERO = "0";//0
    private static final int POINTER_LENGTH = 2;//小数点后长度

    /**
     * Matches only strings made of digits and dots, including the empty string.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion. Returning "" lets the range be removed.
            return "";
        }

        //验证是否是数字
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) { //已经输入小数点的情况下，只能输入数字
                    return "";
                }
                LogFxs.e("length==",(dend - destText.indexOf(POINTER))+"destText=="+destText);
                //验证小数点精度，保证小数点后只能输入两位
                int pointIndex = destText.indexOf(POINTER);
                // Counts the digits after the point once the edit is applied. For dest "12.3" with
                // pointIndex 2, inserting "45" at 4 gives 4 - 2 - 1 - 0 + 2 = 3, which exceeds
                // POINTER_LENGTH, so the edit is cancelled. Edits at or before the point skip this
                // check.
                if (dstart > pointIndex && destText.length() - pointIndex - 1 - (dend - dstart) + sourceText.length() > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }

            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) { //首位不能输入小数点
                    return "";
                } else if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) { //如果首位输入0，接下来只能输入小数点
                    return "";
                }
            }
        }

        //验证输入金额的大小
        double sumText;
        try {
            // Builds the text as it would read after the edit. A pasted source such as "1.2.3"
            // passes the character check but fails to parse, so it is rejected here.
            sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend));
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        // MAX_VALUE is Integer.MAX_VALUE, so amounts above 2147483647 are refused.
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        return sourceText;
    }
}
