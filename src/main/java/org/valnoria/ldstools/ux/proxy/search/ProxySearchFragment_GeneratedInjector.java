/*
 * Declares the hook a component implements to inject ProxySearchFragment.
 */
package org.valnoria.ldstools.ux.proxy.search;

public interface ProxySearchFragment_GeneratedInjector {
  void injectProxySearchFragment(ProxySearchFragment proxySearchFragment);
}
