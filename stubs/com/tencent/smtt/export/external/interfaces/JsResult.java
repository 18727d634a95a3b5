// Stand-in for Tencent X5 (com.tencent.smtt.export.external.interfaces.JsResult): the answer to a
// page's JavaScript dialog.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();
}
