/*
 * Four startup states; their declaration order sets each constant's ordinal value.
 */
package org.valnoria.ldstools.model.security

enum class StartupState {

    SIGN_IN,
    SYNC,
    PIN,
    READY
}
