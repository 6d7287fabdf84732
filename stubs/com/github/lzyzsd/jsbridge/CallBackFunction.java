// Stands in for JsBridge's CallBackFunction (com.github.lzyzsd.jsbridge): own replacement; takes
// the answer of the other side.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
