/*
 * Field-free marker type; receiving an instance is the whole signal to refresh.
 */
package org.valnoria.ldstools.event

class RefreshDrawerEvent
