/*
 * Fills the dependency fields of a ViewUnitLeaderTask that was already created, e.g. one made with
 * new or by newViewUnitLeaderTask. injectMembers reads each of its eight providers once and hands
 * the value to a matching static helper that assigns one package-private field. The same static
 * helpers are called by ViewUnitLeaderTask_Factory.get, so both ways of building a task set the
 * fields identically. Nothing checks for null, so a provider returning null leaves that field
 * null.
 */
package org.valnoria.ldstools.task;

import dagger.MembersInjector;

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
 * Fills in the injected fields of a ViewUnitLeaderTask.
 */
public final class ViewUnitLeaderTask_MembersInjector implements MembersInjector<ViewUnitLeaderTask> {
	/**
	 * Providers are kept rather than values, so each injectMembers call fetches values afresh and
	 * the bindings decide whether tasks share them.
	 */
	private final Provider<Prefs> prefsProvider;
	private final Provider<LdsUnitManager> unitManagerProvider;
	private final Provider<LDSClerkService> clerkServiceProvider;
	private final Provider<InternalIntents> internalIntentsProvider;
	private final Provider<LdsNetworkUtil> networkUtilProvider;
	private final Provider<WebserviceUtil> webserviceUtilProvider;
	private final Provider<IndividualManager> individualManagerProvider;
	private final Provider<StringUtil> stringUtilProvider;

	/**
	 * Only stores the providers; no value is fetched until injectMembers runs.
	 */
	public ViewUnitLeaderTask_MembersInjector(Provider<Prefs> prefsProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<LDSClerkService> clerkServiceProvider, Provider<InternalIntents> internalIntentsProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<WebserviceUtil> webserviceUtilProvider, Provider<IndividualManager> individualManagerProvider, Provider<StringUtil> stringUtilProvider)  {
		this.prefsProvider = prefsProvider;
		this.unitManagerProvider = unitManagerProvider;
		this.clerkServiceProvider = clerkServiceProvider;
		this.internalIntentsProvider = internalIntentsProvider;
		this.networkUtilProvider = networkUtilProvider;
		this.webserviceUtilProvider = webserviceUtilProvider;
		this.individualManagerProvider = individualManagerProvider;
		this.stringUtilProvider = stringUtilProvider;
	}

	/**
	 * Static entry point that builds an injector from the eight providers, in the constructor's
	 * argument order.
	 */
	public static MembersInjector<ViewUnitLeaderTask> create(Provider<Prefs> prefsProvider, Provider<LdsUnitManager> unitManagerProvider, Provider<LDSClerkService> clerkServiceProvider, Provider<InternalIntents> internalIntentsProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<WebserviceUtil> webserviceUtilProvider, Provider<IndividualManager> individualManagerProvider, Provider<StringUtil> stringUtilProvider)  {
		return new ViewUnitLeaderTask_MembersInjector(prefsProvider, unitManagerProvider, clerkServiceProvider, internalIntentsProvider, networkUtilProvider, webserviceUtilProvider, individualManagerProvider, stringUtilProvider);
	}

	@Override
	public void injectMembers(ViewUnitLeaderTask instance) {
		// Order of assignment matches ViewUnitLeaderTask_Factory.get; no step depends on another,
		// since each helper sets a single field.
		injectPrefs(instance, prefsProvider.get());
		injectUnitManager(instance, unitManagerProvider.get());
		injectClerkService(instance, clerkServiceProvider.get());
		injectInternalIntents(instance, internalIntentsProvider.get());
		injectNetworkUtil(instance, networkUtilProvider.get());
		injectWebserviceUtil(instance, webserviceUtilProvider.get());
		injectIndividualManager(instance, individualManagerProvider.get());
		injectStringUtil(instance, stringUtilProvider.get());
	}

	/**
	 * Assigns directly to the package-private field, which is why the helpers live in the task's
	 * package; a later call overwrites an earlier value.
	 */
	public static void injectPrefs(ViewUnitLeaderTask instance, Prefs prefs) {
		instance.prefs = prefs;
	}

	public static void injectUnitManager(ViewUnitLeaderTask instance, LdsUnitManager unitManager) {
		instance.unitManager = unitManager;
	}

	public static void injectClerkService(ViewUnitLeaderTask instance, LDSClerkService clerkService) {
		instance.clerkService = clerkService;
	}

	public static void injectInternalIntents(ViewUnitLeaderTask instance, InternalIntents internalIntents) {
		instance.internalIntents = internalIntents;
	}

	public static void injectNetworkUtil(ViewUnitLeaderTask instance, LdsNetworkUtil networkUtil) {
		instance.networkUtil = networkUtil;
	}

	public static void injectWebserviceUtil(ViewUnitLeaderTask instance, WebserviceUtil webserviceUtil) {
		instance.webserviceUtil = webserviceUtil;
	}

	public static void injectIndividualManager(ViewUnitLeaderTask instance, IndividualManager individualManager) {
		instance.individualManager = individualManager;
	}

	public static void injectStringUtil(ViewUnitLeaderTask instance, StringUtil stringUtil) {
		instance.stringUtil = stringUtil;
	}
}
