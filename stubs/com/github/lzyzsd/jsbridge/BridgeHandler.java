// Stands in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge): own replacement; a Java
// handler the page calls by name, answering through the given function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
