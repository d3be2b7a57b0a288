package org.valnoria.mobile.navigation

/**
 * Marks a type-safe (serializable) route object, navigated to by its class.
 */
interface NavigationRoute
