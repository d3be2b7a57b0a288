/*
 * Assembles IndividualContactUseCase from fourteen providers. They cover the unit, individual,
 * household, phone, email, list and form repositories, a profile image request builder use case,
 * the network, phone, email and address helpers, external intents and analytics. The constructor
 * and the static create method only store the providers. When get() runs, it draws one value from
 * each provider in declaration order and passes them to newInstance, which calls the use case
 * constructor in that same order. Adding or removing a dependency means changing the field list,
 * both parameter lists, get() and newInstance together.
 */
package org.valnoria.ldstools.ux.directory.profile.contact;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.email.EmailRepository;
import org.valnoria.ldstools.model.repository.form.FormRepository;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.list.ListRepository;
import org.valnoria.ldstools.model.repository.phone.PhoneRepository;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.mobile.network.NetworkUtil;

/**
 * These fields hold providers, not the dependencies themselves, so building the factory creates no
 * repository or helper.
 */
public final class IndividualContactUseCase_Factory implements Factory<IndividualContactUseCase> {
  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<ListRepository> listRepositoryProvider;

  private final Provider<FormRepository> formRepositoryProvider;

  private final Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Every other member follows this argument order, which starts with the unit repository and ends
   * with analytics.
   */
  public IndividualContactUseCase_Factory(Provider<UnitRepository> unitRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<FormRepository> formRepositoryProvider,
      Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<AddressUtil> addressUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Analytics> analyticsProvider) {
    // These assignments only copy references and invoke no provider, so a provider that fails
    // shows up only once get() is called.
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.formRepositoryProvider = formRepositoryProvider;
    this.getIndividualProfileImageRequestBuilderUseCaseProvider = getIndividualProfileImageRequestBuilderUseCaseProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.addressUtilProvider = addressUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each provider's get() is called once per call of this method, left to right, so any work done
   * while creating a dependency happens in that order. The result is always a fresh use case.
   */
  @Override
  public IndividualContactUseCase get() {
    return newInstance(unitRepositoryProvider.get(), individualRepositoryProvider.get(), householdRepositoryProvider.get(), phoneRepositoryProvider.get(), emailRepositoryProvider.get(), listRepositoryProvider.get(), formRepositoryProvider.get(), getIndividualProfileImageRequestBuilderUseCaseProvider.get(), networkUtilProvider.get(), phoneNumberUtilProvider.get(), emailUtilProvider.get(), addressUtilProvider.get(), externalIntentsProvider.get(), analyticsProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same parameter list. It adds no checks and
   * returns a new factory on each call.
   */
  public static IndividualContactUseCase_Factory create(Provider<UnitRepository> unitRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<FormRepository> formRepositoryProvider,
      Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<AddressUtil> addressUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Analytics> analyticsProvider) {
    return new IndividualContactUseCase_Factory(unitRepositoryProvider, individualRepositoryProvider, householdRepositoryProvider, phoneRepositoryProvider, emailRepositoryProvider, listRepositoryProvider, formRepositoryProvider, getIndividualProfileImageRequestBuilderUseCaseProvider, networkUtilProvider, phoneNumberUtilProvider, emailUtilProvider, addressUtilProvider, externalIntentsProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold the fourteen dependencies build the use case without providers.
   * Java matches arguments by position, so the order here must stay in line with the
   * IndividualContactUseCase constructor, or a value could reach the wrong parameter.
   */
  public static IndividualContactUseCase newInstance(UnitRepository unitRepository,
      IndividualRepository individualRepository, HouseholdRepository householdRepository,
      PhoneRepository phoneRepository, EmailRepository emailRepository,
      ListRepository listRepository, FormRepository formRepository,
      GetIndividualProfileImageRequestBuilderUseCase getIndividualProfileImageRequestBuilderUseCase,
      NetworkUtil networkUtil, PhoneNumberUtil phoneNumberUtil, EmailUtil emailUtil,
      AddressUtil addressUtil, ExternalIntents externalIntents, Analytics analytics) {
    // The arguments are not checked for null here; whatever the providers returned is passed
    // straight to the constructor.
    return new IndividualContactUseCase(unitRepository, individualRepository, householdRepository, phoneRepository, emailRepository, listRepository, formRepository, getIndividualProfileImageRequestBuilderUseCase, networkUtil, phoneNumberUtil, emailUtil, addressUtil, externalIntents, analytics);
  }
}
