/*
 * Declares one method whose implementer fills the injected fields of a MessagingService.
 */
package org.valnoria.ldstools.push;

public interface MessagingService_GeneratedInjector {
  void injectMessagingService(MessagingService messagingService);
}
