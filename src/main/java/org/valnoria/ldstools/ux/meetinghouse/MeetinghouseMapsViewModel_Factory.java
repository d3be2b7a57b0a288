/*
 * Builds MeetinghouseMapsViewModel instances from four Dagger providers: an IndividualRepository,
 * a GetAHeadOfHouseholdUuidUseCase, a MapsRepository and a MapUtil. The providers are stored once
 * at construction. Each get() call resolves all four and forwards them to newInstance, the only
 * place in this class where the ViewModel constructor is called, so every call yields a separate
 * ViewModel. create and newInstance are static entry points, so code can either wire the factory
 * or build a ViewModel directly from dependencies it already holds.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.maps.MapsRepository;
import org.valnoria.ldstools.util.MapUtil;

public final class MeetinghouseMapsViewModel_Factory implements Factory<MeetinghouseMapsViewModel> {
    /**
     * Each provider is queried only inside get(), never during construction, so building the
     * factory does not create any dependency.
     */
    private final Provider<IndividualRepository> individualRepositoryProvider;
    private final Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider;
    private final Provider<MapsRepository> mapsRepositoryProvider;
    private final Provider<MapUtil> mapUtilProvider;

    public MeetinghouseMapsViewModel_Factory(Provider<IndividualRepository> individualRepositoryProvider,
            Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
            Provider<MapsRepository> mapsRepositoryProvider, Provider<MapUtil> mapUtilProvider) {
        this.individualRepositoryProvider = individualRepositoryProvider;
        this.getAHeadOfHouseholdUuidUseCaseProvider = getAHeadOfHouseholdUuidUseCaseProvider;
        this.mapsRepositoryProvider = mapsRepositoryProvider;
        this.mapUtilProvider = mapUtilProvider;
    }

    @Override
    public MeetinghouseMapsViewModel get() {
        // Arguments are resolved left to right, in the ViewModel constructor's parameter order; if
        // any provider throws, the exception propagates and no ViewModel is built.
        return newInstance(individualRepositoryProvider.get(), getAHeadOfHouseholdUuidUseCaseProvider.get(), mapsRepositoryProvider.get(), mapUtilProvider.get());
    }

    public static MeetinghouseMapsViewModel_Factory create(
            Provider<IndividualRepository> individualRepositoryProvider,
            Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
            Provider<MapsRepository> mapsRepositoryProvider,
            Provider<MapUtil> mapUtilProvider) {
        return new MeetinghouseMapsViewModel_Factory(individualRepositoryProvider, getAHeadOfHouseholdUuidUseCaseProvider, mapsRepositoryProvider, mapUtilProvider);
    }

    /**
     * Performs no checks of its own; any null argument is passed straight to the
     * MeetinghouseMapsViewModel constructor.
     */
    public static MeetinghouseMapsViewModel newInstance(IndividualRepository individualRepository,
            GetAHeadOfHouseholdUuidUseCase getAHeadOfHouseholdUuidUseCase,
            MapsRepository mapsRepository, MapUtil mapUtil) {
        return new MeetinghouseMapsViewModel(individualRepository, getAHeadOfHouseholdUuidUseCase, mapsRepository, mapUtil);
    }
}
