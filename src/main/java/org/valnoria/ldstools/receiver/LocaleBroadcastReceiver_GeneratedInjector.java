/*
 * Declares one method whose implementer fills the injected fields of a LocaleBroadcastReceiver.
 */
package org.valnoria.ldstools.receiver;

public interface LocaleBroadcastReceiver_GeneratedInjector {
  void injectLocaleBroadcastReceiver(LocaleBroadcastReceiver localeBroadcastReceiver);
}
