/*
 * Fragment navigation route identified by the "selectProxy" key.
 */
package org.valnoria.ldstools.ux.proxy

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object SelectProxyRoute : SimpleNavFragmentRoute("selectProxy")
