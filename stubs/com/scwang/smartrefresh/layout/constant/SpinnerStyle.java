// Stands in for SmartRefreshLayout 1.1's SpinnerStyle: own replacement; the one style the app's
// header returns (the header moves down with the content).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
