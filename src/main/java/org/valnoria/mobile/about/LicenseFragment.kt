/*
 * Shows one license text from the app's assets in a WebView. newInstance stores the asset and
 * library names in the arguments Bundle. Once the activity exists, onActivityCreated copies them
 * into the lateinit fields, sets the activity title to the library name and loads the asset. Both
 * fields stay unset until that call.
 */
package org.valnoria.mobile.about

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

class LicenseFragment : Fragment() {

    @Suppress("WeakerAccess")
    lateinit var assetName: String
    @Suppress("WeakerAccess")
    lateinit var libraryName: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.license_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if either key is missing, so the fragment must come from newInstance or be given
        // both arguments.
        bindArguments(arguments!!)
        activity?.setTitle(libraryName)
        val webView = view!!.findViewById<WebView>(R.id.aboutWebView)
        // assetName is resolved relative to the app's asset folder.
        webView.loadUrl("file:///android_asset/$assetName")
    }

    private fun bindArguments(bundle: Bundle) {
        if (!bundle.containsKey("ARG_ASSET_NAME")) throw IllegalStateException("Required Bundle value with key 'ARG_ASSET_NAME' was not found for 'assetName'")
        assetName = bundle.getString("ARG_ASSET_NAME")
        if (!bundle.containsKey("ARG_LIBRARY_NAME")) throw IllegalStateException("Required Bundle value with key 'ARG_LIBRARY_NAME' was not found for 'libraryName'")
        libraryName = bundle.getString("ARG_LIBRARY_NAME")
    }

    companion object {
        fun newInstance(assetName: String, libraryName: String) = LicenseFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_ASSET_NAME", assetName)
                putString("ARG_LIBRARY_NAME", libraryName)
            }
        }
    }
}
