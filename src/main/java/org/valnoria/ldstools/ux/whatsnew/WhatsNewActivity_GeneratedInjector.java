/*
 * Declares one method that takes a WhatsNewActivity instance to be injected.
 */
package org.valnoria.ldstools.ux.whatsnew;

public interface WhatsNewActivity_GeneratedInjector {
  void injectWhatsNewActivity(WhatsNewActivity whatsNewActivity);
}
