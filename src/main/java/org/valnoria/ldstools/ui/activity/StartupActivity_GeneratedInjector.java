/*
 * Declares the hook Dagger calls to fill a StartupActivity's injected fields.
 */
package org.valnoria.ldstools.ui.activity;

public interface StartupActivity_GeneratedInjector {
  void injectStartupActivity(StartupActivity startupActivity);
}
