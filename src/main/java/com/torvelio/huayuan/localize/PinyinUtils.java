/*
 * Turns a pinyin string into a section label taken from its first character. A Latin letter
 * becomes its upper-case form, "1" gives the hot label, and anything else, including empty input,
 * gives the locate label.
 */
package com.torvelio.huayuan.localize;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 拼音工具类
 * </pre>
 */
public class PinyinUtils {

    /**
     * 根据拼音，取得拼音的首字母
     */
    public static String getFirstLetter(String pinyin) {
        String letter = "";
        if (TextUtils.isEmpty(pinyin)) {
            letter = "定位";
        } else {
            // Only the first character is checked, and TextUtils.isEmpty has already caught null
            // and empty input, so substring is safe here; "beijing" gives "B".
            String firstStr = pinyin.substring(0, 1);
            // 英文
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(firstStr).matches()) {
                letter = firstStr.toUpperCase();
            } else if ("0".equals(firstStr)) {
                letter = "定位";
            } else if ("1".equals(firstStr)) {
                letter = "热门";
            } else {
                letter = "定位";
            }
        }
        return letter;
    }

}
