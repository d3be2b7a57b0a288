/*
 * Annotation that bundles the phone, small phone and tablet preview annotations.
 */
package org.valnoria.ldstools.ui.compose

@PreviewPhone
@PreviewSmallPhone
@PreviewTablet
annotation class PreviewAllDevices
