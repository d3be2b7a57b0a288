/*
 * Builds ProxyRouterViewModel instances from three providers stored at construction: settings
 * repository, tools configuration and SavedStateHandle. get() takes one value from each provider,
 * in that order, and passes them to newInstance, which calls the view model's constructor. create
 * is a static equivalent of the constructor that wraps the same three providers.
 */
package org.valnoria.ldstools.ux.proxy;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;

public final class ProxyRouterViewModel_Factory implements Factory<ProxyRouterViewModel> {
	private final Provider<SettingsRepository> settingsRepositoryProvider;

	private final Provider<ToolsConfig> toolsConfigProvider;

	private final Provider<SavedStateHandle> savedStateHandleProvider;

	public ProxyRouterViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
			Provider<ToolsConfig> toolsConfigProvider,
			Provider<SavedStateHandle> savedStateHandleProvider) {
		this.settingsRepositoryProvider = settingsRepositoryProvider;
		this.toolsConfigProvider = toolsConfigProvider;
		this.savedStateHandleProvider = savedStateHandleProvider;
	}

	@Override
	public ProxyRouterViewModel get() {
		// Nothing is cached here, so each call resolves all three providers and constructs a new
		// view model from their current values.
		return newInstance(settingsRepositoryProvider.get(), toolsConfigProvider.get(), savedStateHandleProvider.get());
	}

	/**
	 * Static counterpart of the constructor; takes the providers in the same order.
	 */
	public static ProxyRouterViewModel_Factory create(
			Provider<SettingsRepository> settingsRepositoryProvider,
			Provider<ToolsConfig> toolsConfigProvider,
			Provider<SavedStateHandle> savedStateHandleProvider) {
		return new ProxyRouterViewModel_Factory(settingsRepositoryProvider, toolsConfigProvider, savedStateHandleProvider);
	}

	/**
	 * Builds the view model directly from dependencies the caller already holds, with no providers
	 * involved.
	 */
	public static ProxyRouterViewModel newInstance(SettingsRepository settingsRepository,
			ToolsConfig toolsConfig, SavedStateHandle savedStateHandle) {
		return new ProxyRouterViewModel(settingsRepository, toolsConfig, savedStateHandle);
	}
}
