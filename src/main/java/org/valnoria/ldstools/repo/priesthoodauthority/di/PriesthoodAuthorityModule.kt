/*
 * Empty class whose instance is passed to the authority service factory method.
 */
package org.valnoria.ldstools.repo.priesthoodauthority.di

class PriesthoodAuthorityModule
