package com.mivarex.market.mine;

/**
 * Told the result of an install started through SystemAppInstallHelper; InstallCallbackV29 calls it
 * on the main thread.
 */
public interface IInstallCallback {
    void onInstallCompleted(boolean isSuccess, int returnCode);
}
