/*
 * Builds ready-to-use ViewUnitLeaderTask instances for Dagger. Each get() creates a new task and
 * assigns all eight collaborators through the static helpers of
 * ViewUnitLeaderTask_MembersInjector. The providers are asked for a value on every get(), so
 * whether tasks share a collaborator depends only on how each provider is bound.
 * newViewUnitLeaderTask is the exception: it returns a task with no collaborators set.
 */
package org.valnoria.ldstools.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.clerk.LDSClerkService;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * Each field holds one provider matching one injected field of the task; the factory only reads
 * them.
 */
public final class ViewUnitLeaderTask_Factory implements Factory<ViewUnitLeaderTask> {
	private final Provider<Prefs> prefsProvider;
	private final Provider<LdsUnitManager> unitManagerProvider;
	private final Provider<LDSClerkService> clerkServiceProvider;
	private final Provider<InternalIntents> internalIntentsProvider;
	private final Provider<LdsNetworkUtil> networkUtilProvider;
	private final Provider<WebserviceUtil> webserviceUtilProvider;
	private final Provider<IndividualManager> individualManagerProvider;
	private final Provider<StringUtil> stringUtilProvider;

	/**
	 * Stores the providers without calling them, so no collaborator is created until get() runs.
	 */
	public ViewUnitLeaderTask_Factory(Provider<Prefs> prefsProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<LDSClerkService> clerkServiceProvider, Provider<InternalIntents> internalIntentsProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<WebserviceUtil> webserviceUtilProvider, Provider<IndividualManager> individualManagerProvider, Provider<StringUtil> stringUtilProvider)  {
		this.prefsProvider = prefsProvider;
		this.unitManagerProvider = unitManagerProvider;
		this.clerkServiceProvider = clerkServiceProvider;
		this.internalIntentsProvider = internalIntentsProvider;
		this.networkUtilProvider = networkUtilProvider;
		this.webserviceUtilProvider = webserviceUtilProvider;
		this.individualManagerProvider = individualManagerProvider;
		this.stringUtilProvider = stringUtilProvider;
	}

	@Override
	public ViewUnitLeaderTask get()  {
		// A new task per call; AsyncTask instances can execute only once, so tasks are not reused.
		ViewUnitLeaderTask instance = new ViewUnitLeaderTask();
		// Assignment goes through the injector's static helpers, so the factory and injectMembers
		// fill fields the same way and in the same order.
		ViewUnitLeaderTask_MembersInjector.injectPrefs(instance, prefsProvider.get());
		ViewUnitLeaderTask_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
		ViewUnitLeaderTask_MembersInjector.injectClerkService(instance, clerkServiceProvider.get());
		ViewUnitLeaderTask_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
		ViewUnitLeaderTask_MembersInjector.injectNetworkUtil(instance, networkUtilProvider.get());
		ViewUnitLeaderTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
		ViewUnitLeaderTask_MembersInjector.injectIndividualManager(instance, individualManagerProvider.get());
		ViewUnitLeaderTask_MembersInjector.injectStringUtil(instance, stringUtilProvider.get());
		// The returned task has all collaborators set but still needs an init call before it can
		// be executed.
		return instance;
	}

	/**
	 * Static entry point that wraps the eight providers in a new factory, matching the
	 * constructor's argument order.
	 */
	public static Factory<ViewUnitLeaderTask> create(Provider<Prefs> prefsProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<LDSClerkService> clerkServiceProvider, Provider<InternalIntents> internalIntentsProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<WebserviceUtil> webserviceUtilProvider, Provider<IndividualManager> individualManagerProvider, Provider<StringUtil> stringUtilProvider)  {
		return new ViewUnitLeaderTask_Factory(prefsProvider, unitManagerProvider, clerkServiceProvider, internalIntentsProvider, networkUtilProvider, webserviceUtilProvider, individualManagerProvider, stringUtilProvider);
	}

	/**
	 * Returns a bare task: its injected fields stay null until
	 * ViewUnitLeaderTask_MembersInjector.injectMembers or the inject helpers fill them.
	 */
	public static ViewUnitLeaderTask newViewUnitLeaderTask() {
		return new ViewUnitLeaderTask();
	}
}
