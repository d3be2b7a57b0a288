package org.valnoria.mobile.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.support.v4.app.LoaderManager
import android.support.v4.content.Loader
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.valnoria.mobile.about.adapter.AboutAdapter
import org.valnoria.mobile.about.loader.LegalDataLoader

@Suppress("unchecked_cast")
class AboutFragment : Fragment(), AboutAdapter.OnAboutClickListener {

    companion object {
        const val TAG = "AboutFragment"
        private const val KEY_LEGAL_LAST_CHECK = "KEY_LEGAL_LAST_CHECK"
        private const val KEY_TERMS_TIMESTAMP = "KEY_TERMS_TIMESTAMP"
        private const val KEY_PRIVACY_TIMESTAMP = "KEY_PRIVACY_TIMESTAMP"
        private const val KEY_COPYRIGHT = "KEY_COPYRIGHT"

        /**
         * Bundle keys written by newInstance and read back by bindArguments, so both sides always
         * agree on each name.
         */
        private const val ARG_COPYRIGHT = "ARG_COPYRIGHT"
        private const val ARG_LOGO_RES_ID = "ARG_LOGO_RES_ID"
        private const val ARG_PRIVACY = "ARG_PRIVACY"
        private const val ARG_TERMS = "ARG_TERMS"
        private const val ARG_ABOUT_COMMON_LIBRARIES = "ARG_ABOUT_COMMON_LIBRARIES"
        private const val ARG_ABOUT_CUSTOM_LIBRARIES = "ARG_ABOUT_CUSTOM_LIBRARIES"

        /**
         * Passed to initLoader, which reuses an existing loader with the same id instead of
         * starting a second one.
         */
        private val LOADER_ID = 0
        private val CHECK_INTERVAL = TimeUnit.MILLISECONDS.toMillis(1)

        /**
         * Common libraries go in as a parcelable list and custom libraries as a serializable one,
         * so bindArguments must read each back with the matching getter.
         */
        fun newInstance(copyright: String?,
                        @DrawableRes
                        logoResId: Int,
                        privacy: Privacy?,
                        terms: Terms?,
                        commonLibraries: ArrayList<CommonLibrary>,
                        customLibraries: ArrayList<Library>): AboutFragment {
            val fragment = AboutFragment()
            // The bundle is assigned first and then read back through arguments, so the null check
            // only satisfies the getter's nullable type.
            fragment.arguments = Bundle()
            val args = fragment.arguments
            if (args != null) {
                args.putString(ARG_COPYRIGHT, copyright)
                args.putInt(ARG_LOGO_RES_ID, logoResId)
                args.putSerializable(ARG_PRIVACY, privacy)
                args.putSerializable(ARG_TERMS, terms)
                args.putParcelableArrayList(ARG_ABOUT_COMMON_LIBRARIES, commonLibraries)
                args.putSerializable(ARG_ABOUT_CUSTOM_LIBRARIES, customLibraries)
            }

            return fragment
        }
    }

    // =============================================================================
    // Fragment Argument Properties
    // =============================================================================

    var copyright: String? = null
    /**
     * Stays 0 until bindArguments runs, and that method throws rather than leave it unset.
     */
    private var logoResId: Int = 0
    var privacy: Privacy? = null
    var terms: Terms? = null
    /**
     * Both lists are lateinit, so reading them before bindArguments has run in onActivityCreated
     * throws; onAcknowledgementsClick relies on that call having happened.
     */
    lateinit var aboutCommonLibraries: ArrayList<CommonLibrary>
    lateinit var aboutCustomLibraries: ArrayList<Library>

    // =============================================================================
    // Other Properties
    // =============================================================================

    private val loaderCallbacks = LoaderCallbacks()
    private var devModeListener: DevModeListener? = null
    private var preferences: SharedPreferences? = null
    /**
     * Counters never reset while the fragment lives, and each press passes the running total, so
     * the third tap reports 3.
     */
    private var devCount = 0
    private var devLongCount = 0

    // =============================================================================
    // Life Cycle Management
    // =============================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_about, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.aboutRecyclerView)
        // Only the layout manager is set here; the adapter is attached later in setAdapter, once
        // terms and privacy are known.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run first, because the logo, the null check below and the adapter all read
        // properties it fills; a missing required argument throws here.
        bindArguments(arguments!!)

        // Get shared preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(context)

        // Set the logo.
        view!!.findViewById<ImageView>(R.id.aboutLogo).setImageResource(logoResId)

        // Register touch listeners for this view.
        view!!.findViewById<ImageView>(R.id.aboutLogo).setOnClickListener { onDevClick() }
        view!!.findViewById<ImageView>(R.id.aboutLogo).setOnLongClickListener { onDevLongClick() }

        @Suppress("FoldInitializerAndIfToElvis")
        if (terms == null || privacy == null || copyright == null) {
            val now = System.currentTimeMillis()
            val lastCheck = preferences!!.getLong(KEY_LEGAL_LAST_CHECK, 0)
            // With nothing cached, lastCheck is 0, so any real clock value passes and the loader
            // starts; its result arrives later in LoaderCallbacks.onLoadFinished.
            if (now > lastCheck + CHECK_INTERVAL) {
                loaderManager.initLoader(LOADER_ID, null, loaderCallbacks)
            } else {
                // Use the cached terms/privacy timestamps.
                val termsTimestamp = preferences!!.getLong(KEY_TERMS_TIMESTAMP, 0)
                terms = Terms.LdsTerms(termsTimestamp)
                val privacyTimestamp = preferences!!.getLong(KEY_PRIVACY_TIMESTAMP, 0)
                privacy = Privacy.LdsPrivacy(privacyTimestamp)

                // Print proper copyright year information from cache.
                val copyrightYear = preferences!!.getLong(KEY_COPYRIGHT, 2018).toString()
                copyright = getString(R.string.about_iri_copyright, copyrightYear)

                setAdapter()
                view!!.findViewById<TextView>(R.id.aboutCopyright).text = copyright
            }
        } else {
            // All three values were supplied, so they are used exactly as given.
            setAdapter()
            view!!.findViewById<TextView>(R.id.aboutCopyright).text = copyright
        }
    }

    fun setDevModeListener(devModeListener: DevModeListener) {
        this.devModeListener = devModeListener
    }

    // =============================================================================
    // OnAboutClickListener Callbacks
    // =============================================================================

    override fun onTermsClick(terms: Terms) {
        val context = this.context
        if (context != null) {
            // TV devices get the in-app web activity with the URL as an extra, and other devices
            // hand the URL to any app that handles ACTION_VIEW. Nothing happens once the fragment
            // is detached and context is null.
            val intent = if (AboutDeviceUtil.isTv(context)) {
                val intent = Intent(context, AboutTvWebActivity::class.java)
                intent.putExtra("EXTRA_URL", terms.url)
                intent
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(terms.url))
            }
            startActivity(intent)
        }
    }

    override fun onPrivacyClick(privacy: Privacy) {
        val context = this.context
        if (context != null) {
            // Same routing as onTermsClick, but with the privacy URL.
            val intent = if (AboutDeviceUtil.isTv(context)) {
                val intent = Intent(context, AboutTvWebActivity::class.java)
                intent.putExtra("EXTRA_URL", privacy.url)
                intent
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(privacy.url))
            }
            startActivity(intent)
        }
    }

    override fun onAcknowledgementsClick() {
        val context = this.context
        if (context != null) {
            // Both branches carry the same two lists. The phone branch uses the keys that
            // AboutLibrariesActivity.getExtras requires, and it sends custom libraries as a
            // serializable extra to match that method's getSerializableExtra.
            val intent = if (AboutDeviceUtil.isTv(context)) {
                val intent = Intent(context, AboutTvLibrariesActivity::class.java)
                intent.putParcelableArrayListExtra("EXTRA_COMMON_LIBRARIES", aboutCommonLibraries)
                intent.putExtra("EXTRA_CUSTOM_LIBRARIES", aboutCustomLibraries)
                intent
            } else {
                val intent = Intent(context, AboutLibrariesActivity::class.java)
                intent.putParcelableArrayListExtra(AboutLibrariesActivity.EXTRA_COMMON_LIBRARIES, aboutCommonLibraries)
                intent.putExtra(AboutLibrariesActivity.EXTRA_CUSTOM_LIBRARIES, aboutCustomLibraries)
                intent
            }

            startActivity(intent)
        }
    }

    // =============================================================================
    // Functional Methods
    // =============================================================================

    private fun setAdapter() {
        // Needs context, terms and privacy all non-null; it is only called after a branch in
        // onActivityCreated or onLoadFinished has set terms and privacy.
        val adapter = AboutAdapter(context!!, terms!!, privacy!!)
        adapter.setOnAboutClickListener(this)
        view!!.findViewById<RecyclerView>(R.id.aboutRecyclerView).adapter = adapter
    }

    private fun onDevClick() {
        // Taps are only counted while a listener is set, so taps before setDevModeListener do not
        // add to the count.
        if (devModeListener != null) {
            devCount += 1
            devModeListener!!.onClick(devCount)
        }
    }

    private fun onDevLongClick(): Boolean {
        // Because of short-circuiting, the counter grows only when a listener exists. The returned
        // Boolean tells the view whether the long press was consumed, and without a listener it is
        // false.
        return devModeListener != null && devModeListener!!.onLongClick(++devLongCount)
    }

    // Reads the fragment arguments; missing required values throw.
    private fun bindArguments(bundle: Bundle) {
        if (!bundle.containsKey(ARG_LOGO_RES_ID)) {
            throw IllegalStateException("Required Bundle value with key 'ARG_LOGO_RES_ID' was not found for 'logoResId'")
        }
        logoResId = bundle.getInt(ARG_LOGO_RES_ID)
        if (bundle.containsKey(ARG_COPYRIGHT)) {
            copyright = bundle.getString(ARG_COPYRIGHT)
        }
        if (bundle.containsKey(ARG_PRIVACY)) {
            privacy = bundle.getSerializable(ARG_PRIVACY) as Privacy?
        }
        if (bundle.containsKey(ARG_TERMS)) {
            terms = bundle.getSerializable(ARG_TERMS) as Terms?
        }
        if (!bundle.containsKey(ARG_ABOUT_COMMON_LIBRARIES)) {
            throw IllegalStateException("Required Bundle value with key 'ARG_ABOUT_COMMON_LIBRARIES' was not found for 'aboutCommonLibraries'")
        }
        aboutCommonLibraries = bundle.getParcelableArrayList<CommonLibrary>(ARG_ABOUT_COMMON_LIBRARIES)
        if (!bundle.containsKey(ARG_ABOUT_CUSTOM_LIBRARIES)) {
            throw IllegalStateException("Required Bundle value with key 'ARG_ABOUT_CUSTOM_LIBRARIES' was not found for 'aboutCustomLibraries'")
        }
        // Read as a serializable list to match how newInstance stored it; this unchecked cast is
        // what the class-level suppression covers.
        aboutCustomLibraries = bundle.getSerializable(ARG_ABOUT_CUSTOM_LIBRARIES) as ArrayList<Library>
    }

    // =============================================================================
    // Inner Loader Classes
    // =============================================================================

    private inner class LoaderCallbacks : LoaderManager.LoaderCallbacks<LegalData> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<LegalData> {
            // Uses the fragment's context, so creating the loader after the fragment has detached
            // throws.
            return LegalDataLoader(context!!)
        }

        override fun onLoadFinished(loader: Loader<LegalData>, data: LegalData?) {
            if (data != null) {
                val editor = preferences!!.edit()
                // Only positive values replace cached ones, so a field that comes back as 0 keeps
                // the earlier cached value. The check time is written unconditionally, which
                // starts a new interval even when every field was 0.
                if (data.termsTimestamp > 0) {
                    editor.putLong(KEY_TERMS_TIMESTAMP, data.termsTimestamp)
                }
                if (data.privacyTimestamp > 0) {
                    editor.putLong(KEY_PRIVACY_TIMESTAMP, data.privacyTimestamp)
                }
                if (data.copyrightYear > 0) {
                    editor.putLong(KEY_COPYRIGHT, data.copyrightYear)
                }
                editor.putLong(KEY_LEGAL_LAST_CHECK, data.timestamp)
                editor.apply()

                // Unlike the cache, terms and privacy take the loaded values as they are, 0
                // included.
                terms = Terms.LdsTerms(data.termsTimestamp)
                privacy = Privacy.LdsPrivacy(data.privacyTimestamp)
            } else {
                // No data loaded; use zero timestamps.
                terms = Terms.LdsTerms(0)
                privacy = Privacy.LdsPrivacy(0)
            }

            // Print proper copyright year information.
            val copyrightYear = preferences!!.getLong(KEY_COPYRIGHT, 2018).toString()
            copyright = getString(R.string.about_iri_copyright, copyrightYear)

            setAdapter()
            view!!.findViewById<TextView>(R.id.aboutCopyright).text = copyright
        }

        /**
         * Loaded values were already copied into properties and preferences, so a reset has
         * nothing to release.
         */
        override fun onLoaderReset(loader: Loader<LegalData>) {
            // Do nothing.
        }
    }

    // =============================================================================
    // Inner Static Classes
    // =============================================================================

    interface DevModeListener {
        /**
         * onClick receives the running tap total. onLongClick receives the running long-press
         * total, and its result becomes the logo's long-click return value.
         */
        fun onClick(count: Int)
        fun onLongClick(count: Int): Boolean
    }

    /**
     * Collects libraries for newInstance; the logo falls back to a drawable resource when none is
     * given.
     */
    class Builder(@DrawableRes private val logoResId: Int = R.drawable.img_church_logo_eng) {

        private var copyright: String? = null
        private var privacy: Privacy? = null
        private var terms: Terms? = null
        private val commonLibraries = ArrayList<CommonLibrary>()
        private val customLibraries = ArrayList<Library>()

        fun addCommonLibrary(vararg commonLibraries: CommonLibrary): Builder {
            // Appends in call order and keeps duplicates, returning the same builder so calls can
            // chain.
            Collections.addAll(this.commonLibraries, *commonLibraries)

            return this
        }

        fun addCustomLibrary(vararg customLibraries: Library): Builder {
            Collections.addAll(this.customLibraries, *customLibraries)

            return this
        }

        fun build(): AboutFragment {
            // Each call creates a new fragment from the builder's current values.
            return newInstance(copyright, logoResId, privacy, terms, commonLibraries, customLibraries)
        }
    }
}
