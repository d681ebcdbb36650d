// Stand-in for Tencent QQ connect's result listener (com.tencent.tauth.IUiListener).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);
    void onCancel();
    void onError(UiError error);
}
