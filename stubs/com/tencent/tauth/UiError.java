// Stands in for com.tencent.tauth.UiError of the Tencent QQ Open SDK (not served). The stand-in
// SDK reports no errors, so nothing creates one; the app only prints it.
package com.tencent.tauth;

/**
 * Unlike the SDK's UiError, this one has no errorCode, errorMessage or errorDetail.
 */
public class UiError {
}
