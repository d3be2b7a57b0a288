/*
 * Declares one method a component implements to inject an AboutActivity's fields.
 */
package org.valnoria.ldstools.ux.about;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
