/*
 * Exposes the current user's display details as a StateFlow in the caller's scope. Each user from
 * the repository is paired with every profile image request builder produced for that user, and a
 * null user yields null.
 */
package org.valnoria.ldstools.ux.digitalrecommend

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.domain.member.GetOfficialProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.mobile.ext.stateInDefault

class GetDigitalRecommendUserInfoUseCase @Inject constructor(
    private val individualRepository: IndividualRepository,
    private val getOfficialProfileImageRequestBuilderUseCase: GetOfficialProfileImageRequestBuilderUseCase,
) {
    /**
     * The caller's scope is handed to stateInDefault, with null passed as the initial value.
     */
    operator fun invoke(coroutineScope: CoroutineScope): StateFlow<DigitalRecommendUserInfo?> =
        individualRepository.getCurrentUserFlow()
            .transformLatest {
                emitAll(
                    it?.let { individual ->
                        getOfficialProfileImageRequestBuilderUseCase(individual)
                            .mapLatest { profileImageRequestBuilder ->
                                DigitalRecommendUserInfo(
                                    name = individual.preferredName,
                                    imageRequestBuilder = profileImageRequestBuilder,
                                    sex = individual.sex,
                                    mrn = individual.mrn,
                                    uuid = individual.uuid,
                                    unitNumber = individual.unitNumber,
                                    household = individual.householdUuid,
                                )
                            }
                    } ?: flowOf(null)
                )
            }
            .stateInDefault(coroutineScope, null)
}
