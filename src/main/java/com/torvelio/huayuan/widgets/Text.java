/*
 * A standalone program that lowercases a colon-separated hex string, strips the colons and prints
 * it.
 */
package com.torvelio.huayuan.widgets;

public class Text {

    public static void main(String[] args) {
        String sss = "d7:2f:c5:d2:1a:ad:62:5e:7b:40:2d:b9:2d:88:e1:8c";
        String s = sss.toLowerCase().replace(":", "");
        System.out.print(s);

    }
}
