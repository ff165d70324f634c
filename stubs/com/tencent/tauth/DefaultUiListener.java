// Stands in for com.tencent.tauth.DefaultUiListener of the Tencent QQ Open SDK (not served):
// an IUiListener whose methods do nothing until overridden.
package com.tencent.tauth;

public abstract class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
