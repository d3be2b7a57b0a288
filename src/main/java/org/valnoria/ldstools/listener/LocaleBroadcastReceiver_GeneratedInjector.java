/*
 * Declares one void method that takes a LocaleBroadcastReceiver, for an implementing component to
 * supply.
 */
package org.valnoria.ldstools.listener;

public interface LocaleBroadcastReceiver_GeneratedInjector {
  void injectLocaleBroadcastReceiver(LocaleBroadcastReceiver localeBroadcastReceiver);
}
