// Stands in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge): own replacement written
// from the app's calls, on android.webkit.WebView. Every loaded page gets a script object
// window.WebViewJavascriptBridge with registerHandler(name, fn(data, respond)) and
// callHandler(name, data, fn(answer)), and a "WebViewJavascriptBridgeReady" event on document.
// The page's callHandler reaches the Java handler registered under that name (on the main
// thread); Java's callHandler reaches the page's handler. Data goes both ways as strings (a
// non-string from the page goes as its JSON).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},n=0;function s(d){return d==null?null:(typeof d=='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){h[name]=fn;},"
            + "callHandler:function(name,data,fn){var id='';if(typeof data=='function'){fn=data;data=null;}"
            + "if(fn){id='js'+(++n);c[id]=fn;}JsBridgeNative.send(name,s(data),id);},"
            + "_reply:function(id,data){var f=c[id];delete c[id];if(f)f(data);},"
            + "_call:function(name,data,id){var f=h[name];if(f)f(data,function(r){JsBridgeNative.reply(id,s(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int lastId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Native(), "JsBridgeNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(SCRIPT, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * A call made before the page has finished loading is lost in this stub, because the script
     * object is not there yet; JsBridge queues such calls until the page is ready.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "java" + (++lastId);
        if (callBack != null) callbacks.put(id, callBack);
        evaluateJavascript("WebViewJavascriptBridge._call(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data) + "," + JSONObject.quote(id) + ")", null);
    }

    private void answerPage(String id, String data) {
        if (id == null || id.isEmpty()) return;
        evaluateJavascript("WebViewJavascriptBridge._reply(" + JSONObject.quote(id) + ","
                + (data == null ? "null" : JSONObject.quote(data)) + ")", null);
    }

    /** What the page's script calls; runs on a WebView thread, so each call moves to main. */
    private class Native {
        @JavascriptInterface
        public void send(String name, String data, String id) {
            main.post(() -> {
                BridgeHandler handler = handlers.get(name);
                if (handler != null) handler.handler(data, answer -> answerPage(id, answer));
            });
        }

        @JavascriptInterface
        public void reply(String id, String data) {
            main.post(() -> {
                CallBackFunction callBack = callbacks.remove(id);
                if (callBack != null) callBack.onCallBack(data);
            });
        }
    }
}
