/*
 * Declares a single method that takes one AccountActivity, for implementers to inject into.
 */
package com.ixrito.app.activity;

public interface AccountActivity_GeneratedInjector {
  void injectAccountActivity(AccountActivity accountActivity);
}
