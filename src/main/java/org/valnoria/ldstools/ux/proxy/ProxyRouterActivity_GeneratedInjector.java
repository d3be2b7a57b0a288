/*
 * Declares the method a component calls to inject a ProxyRouterActivity's members.
 */
package org.valnoria.ldstools.ux.proxy;

public interface ProxyRouterActivity_GeneratedInjector {
	void injectProxyRouterActivity(ProxyRouterActivity activity);
}
