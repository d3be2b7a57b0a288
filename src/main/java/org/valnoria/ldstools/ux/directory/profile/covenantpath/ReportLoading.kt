/*
 * Passes a loading state straight through to the caller's setter.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

internal fun CovenantPathProfileDetailsUseCase.reportLoading(setLoading: (Boolean) -> Unit, loading: Boolean) {
    setLoading(loading)
}
