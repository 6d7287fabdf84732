// Stands in for the QQ Open SDK's UiError (com.tencent.tauth): a plain stand-in, not the SDK.
package com.tencent.tauth;

public class UiError {

    /**
     * Public fields in the SDK.
     */
    private final int errorCode;
    private final String errorMessage;
    private final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: " + errorDetail;
    }
}
