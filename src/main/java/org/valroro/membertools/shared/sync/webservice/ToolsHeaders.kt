/*
 * Custom HTTP header names kept as compile-time constants, so every caller uses the same spelling.
 */
package org.valroro.membertools.shared.sync.webservice

object ToolsHeaders {
	const val APP_AGENT = "X-App-Agent"
	const val APP_INSTANCE = "X-App-Instance"
	const val PROXY_UNIT = "X-Proxy-Unit"
	const val PROXY_USER = "X-Proxy-User"
	const val SYNC_ATTEMPT = "X-Sync-Attempt"
	const val TRACE = "X-Trace"
}
