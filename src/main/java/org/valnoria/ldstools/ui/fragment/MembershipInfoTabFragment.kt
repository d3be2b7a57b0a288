/*
 * Shows a member's membership details as a list, but only once the user has a PIN set up or a
 * temporary sign-in; until then the layout's prompt view stays visible, with a button that starts
 * a simple sign-in for a result. When details are shown, the prompt is hidden and the recycler
 * view gets a layout manager and the lazily built adapter. Data for the individual id stored in
 * the fragment's arguments is then loaded off the UI thread and passed to the adapter. Tapping a
 * prior unit starts a unit leader task for moved-in records.
 */
package org.valnoria.ldstools.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Button

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext

import me.eugeniomarletti.extras.bundle.BundleExtra
import me.eugeniomarletti.extras.bundle.base.Long

import org.valnoria.ldsaccount.prefs.LdsPinPrefs
import org.valnoria.ldstools.App
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.task.ViewUnitLeaderTask
import org.valnoria.ldstools.ui.adapter.MembershipInfoTabAdapter
import org.valnoria.ldstools.util.MembershipInfoUtil
import org.valnoria.mobile.extras.SelfFragmentCompanion
import org.valnoria.mobile.ui.ext.setVisible

class MembershipInfoTabFragment : LDSToolsFragment() {

    // Injected dependencies
    @Inject
    lateinit var internalIntents: InternalIntents
    @Inject
    lateinit var viewUnitLeaderTaskProvider: Provider<ViewUnitLeaderTask>
    @Inject
    lateinit var membershipInfoUtil: MembershipInfoUtil
    @Inject
    lateinit var ldsPinPrefs: LdsPinPrefs

    /**
     * Injection runs in the initializer so the lateinit fields are set before any lifecycle method
     * or the lazy adapter reads them.
     */
    init {
        Injector.get().inject(this)
    }

    /**
     * Built on first access, so the click callbacks capture this fragment: spouse taps open the
     * individual screen, and prior unit taps go through showPriorUnit.
     */
    internal val adapter: MembershipInfoTabAdapter by lazy {
        val adapter = MembershipInfoTabAdapter()
        with(adapter) {
            onSpouseClick = { internalIntents.showIndividual(activity, it) }
            onPriorUnitClick = { showPriorUnit(it) }
        }
        adapter
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_member_info_tab
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The button is wired even when details show at once; its result returns to
        // onActivityResult under request code SIGN_IN_SIMPLE.
        view!!.findViewById<Button>(R.id.show_membership_information_button).setOnClickListener({ internalIntents.showSimpleSignInActivityForResult(this, SIGN_IN_SIMPLE) })
        if (ldsPinPrefs.userHasPinSetup() || App.isTempAuthenticated) {
            displayMembershipDetails()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the temporary sign-in flag is checked, not resultCode, so a canceled sign-in shows
        // nothing unless that flag was already set.
        if (requestCode == SIGN_IN_SIMPLE && App.isTempAuthenticated) {
            displayMembershipDetails()
        }
    }

    private fun loadData() {
        val job = launch(cc.ui) {
            // Adding the current coroutineContext keeps the background load tied to the launched
            // job; a missing arguments bundle passes null as the id.
            val data = withContext(coroutineContext + cc.commonPool) { membershipInfoUtil.loadData(arguments?.individualId) }
            adapter.setItems(data)
        }
        addJob(job)
    }

    private fun displayMembershipDetails() {
        view!!.findViewById<NestedScrollView>(R.id.show_membership_information_view).setVisible(false)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).setVisible(true)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        loadData()
    }


    internal fun showPriorUnit(individualId: Long) {
        // A zero id means there is no prior unit to show, so no task is started.
        if (individualId == 0L) {
            return
        }

        arguments?.let {
            viewUnitLeaderTaskProvider.get().apply {
                // Passes both the fragment's own individual id from arguments and the tapped id;
                // without arguments nothing runs.
                init(activity, UnitLeaderFragment.ReportType.MOVED_IN, it.individualId, individualId, 0)
                execute()
            }
        }

    }


    companion object : SelfFragmentCompanion<MembershipInfoTabFragment.Companion>(MembershipInfoTabFragment::class) {

        private const val SIGN_IN_SIMPLE = 20

        /**
         * Reads 0L when the key is absent, and the private setter leaves newInstance as the only
         * writer.
         */
        internal var Bundle.individualId by BundleExtra.Long(defaultValue = 0L)
            private set

        const val PRIOR_LEADER_INFO = 100
        /**
         * Evaluates to 200, which is 100 past PRIOR_LEADER_INFO.
         */
        const val SPOUSE_ROW = PRIOR_LEADER_INFO + 100

        fun newInstance(context: Context, individualId: Long): MembershipInfoTabFragment =
                instantiate(context).apply {
                    arguments = Bundle().apply { this.individualId = individualId }
                }

    }
}
