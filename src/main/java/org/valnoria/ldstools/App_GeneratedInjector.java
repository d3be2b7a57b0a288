package org.valnoria.ldstools;

/**
 * Generated class used to perform members injection for all inject methods of type {@link org.valnoria.ldstools.App}.
 */
public interface App_GeneratedInjector {
  /**
   * Called for each App instance to fill its injected members.
   */
  void injectApp(App app);
}
