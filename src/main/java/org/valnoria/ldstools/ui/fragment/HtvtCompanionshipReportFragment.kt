/*
 * Hosts the home and visiting teaching companionship screens for one district in a child fragment
 * stack. The district id comes in through the argument bundle and is bound by PocketKnife. The
 * first creation adds the companionship list as the bottom entry of the stack. A back press pops
 * the entries above that list, or passes control on when only the list remains.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.support.v4.app.FragmentManager
import javax.inject.Inject
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.ui.backstack.OnBackPressedHandler
import pocketknife.BindArgument
import pocketknife.PocketKnife

class HtvtCompanionshipReportFragment : LDSToolsFragment(), OnBackPressedHandler {

    @BindArgument
    var districtId: Long = 0

    @Inject
    lateinit var internalIntents: InternalIntents

    override val layoutResourceId: Int
        get() = R.layout.fragment_single_pane

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.get().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        PocketKnife.bindArguments(this)
        PocketKnife.restoreInstanceState(this, savedInstanceState)

        // Skipped after recreation because the child fragment manager restores its own stack.
        if (savedInstanceState == null) {
            val fragment = HtvtCompanionshipListFragment.newInstance(districtId)
            childFragmentManager.beginTransaction()
                    .add(R.id.fragment_pos1, fragment)
                    .addToBackStack(COMPANIONSHIP_LIST_FRAGMENT)
                    .commit()
        }
    }

    override fun onBackPressed(): Boolean {
        // One entry means only the list is showing, so returning false lets the host handle back.
        if (childFragmentManager.backStackEntryCount > 1) {
            // Inclusive pop removes the most recent COMPANIONSHIP_FRAGMENT entry and everything
            // above it.
            childFragmentManager.popBackStack(COMPANIONSHIP_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return true
        }
        return false
    }

    companion object {

        private val ARG_DISTRICT_ID = "ARG_DISTRICT_ID"

        val COMPANIONSHIP_FRAGMENT = "COMPANIONSHIP_FRAGMENT"
        val COMPANIONSHIP_LIST_FRAGMENT = "COMPANIONSHIP_LIST_FRAGMENT"

        fun newInstance(districtId: Long): HtvtCompanionshipReportFragment {
            val f = HtvtCompanionshipReportFragment()
            val args = Bundle()
            // The key must match the literal that the bundle adapter reads, or bindArguments
            // throws.
            args.putLong(ARG_DISTRICT_ID, districtId)
            f.arguments = args
            return f
        }
    }
}
