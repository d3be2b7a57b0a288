/*
 * Fills the injectable field of a ProxyRouterActivity. injectMembers takes an InternalIntents from
 * the stored provider and passes it to the static injectInternalIntents, which writes it straight
 * into the activity.
 */
package org.valnoria.ldstools.ux.proxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;

public final class ProxyRouterActivity_MembersInjector implements MembersInjector<ProxyRouterActivity> {
	private final Provider<InternalIntents> internalIntentsProvider;

	public ProxyRouterActivity_MembersInjector(Provider<InternalIntents> internalIntentsProvider) {
		this.internalIntentsProvider = internalIntentsProvider;
	}

	public static MembersInjector<ProxyRouterActivity> create(
			Provider<InternalIntents> internalIntentsProvider) {
		return new ProxyRouterActivity_MembersInjector(internalIntentsProvider);
	}

	@Override
	public void injectMembers(ProxyRouterActivity instance) {
		// The provider is asked again on each call, so every injected activity gets whatever the
		// provider yields at that moment.
		injectInternalIntents(instance, internalIntentsProvider.get());
	}

	public static void injectInternalIntents(ProxyRouterActivity instance,
			InternalIntents internalIntents) {
		// This is a plain field write, so the field cannot be private on the activity.
		instance.internalIntents = internalIntents;
	}
}
