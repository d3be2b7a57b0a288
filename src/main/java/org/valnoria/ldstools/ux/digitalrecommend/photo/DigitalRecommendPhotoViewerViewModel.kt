/*
 * Exposes user info from a use case to a photo viewer screen and delegates navigation to a
 * ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.digitalrecommend.photo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendUserInfo
import org.valnoria.ldstools.ux.digitalrecommend.GetDigitalRecommendUserInfoUseCase

@HiltViewModel
class DigitalRecommendPhotoViewerViewModel @Inject constructor(
    getDigitalRecommendUserInfoUseCase: GetDigitalRecommendUserInfoUseCase,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Built once at construction with viewModelScope, so any coroutine work behind this StateFlow
     * ends when the ViewModel is cleared; collectors must handle null.
     */
    val userInfoFlow: StateFlow<DigitalRecommendUserInfo?> = getDigitalRecommendUserInfoUseCase(viewModelScope)
}
