// Stand-in for the QQ Connect SDK (com.tencent.tauth.IUiListener): how a QQ request ends.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
