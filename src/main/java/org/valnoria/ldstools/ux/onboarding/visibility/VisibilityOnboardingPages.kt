/*
 * Lists the visibility onboarding pages, privacy first and then visibility.
 */
package org.valnoria.ldstools.ux.onboarding.visibility

enum class VisibilityOnboardingPages {
    PRIVACY,
    VISIBILITY,
}
