/*
 * Declares one void method that takes a CallerIdBroadcastReceiver, for an implementing component
 * to supply.
 */
package org.valnoria.ldstools.listener;

public interface CallerIdBroadcastReceiver_GeneratedInjector {
  void injectCallerIdBroadcastReceiver(CallerIdBroadcastReceiver callerIdBroadcastReceiver);
}
