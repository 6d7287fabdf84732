// Stands in for the QQ Open SDK's QQToken (com.tencent.connect.auth): a plain stand-in, not the
// SDK. With no QQ sign-in there is no token to carry; it only passes from Tencent to UserInfo.
package com.tencent.connect.auth;

public class QQToken {
}
