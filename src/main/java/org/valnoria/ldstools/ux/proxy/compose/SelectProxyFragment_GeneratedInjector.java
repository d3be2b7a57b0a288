/*
 * Declares the method a component calls to inject a SelectProxyFragment's members.
 */
package org.valnoria.ldstools.ux.proxy.compose;

public interface SelectProxyFragment_GeneratedInjector {
	void injectSelectProxyFragment(SelectProxyFragment fragment);
}
