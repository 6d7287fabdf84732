// Stands in for the QQ Open SDK's IUiListener (com.tencent.tauth): a plain stand-in, not the SDK.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
