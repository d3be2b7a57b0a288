/*
 * Shows a screen of HTVT household filter checkboxes. On save it writes the choices into an
 * injected HtvtFilterUtil and finishes the host activity with RESULT_OK; the Up button finishes
 * with RESULT_CANCELED and writes nothing. The seven Boolean fields sit between the filter store,
 * the checkboxes and the saved-state Bundle: they are filled from the store, pushed onto the
 * checkboxes at setup, and refreshed from the checkboxes before state is saved. The assignment
 * type comes from the arguments set by newInstance and decides the checkbox labels and whether the
 * brothers section is shown.
 */
package org.valnoria.ldstools.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import butterknife.OnCheckedChanged
import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_htvt_household_filter.*

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.types.HtvtAssignmentType
import org.valnoria.ldstools.util.HtvtFilterUtil

import pocketknife.BindArgument
import pocketknife.PocketKnife
import pocketknife.SaveState

class HtvtHouseholdFilterFragment : LDSToolsFragment() {

    @BindArgument
    lateinit var htvtAssignmentType: HtvtAssignmentType

    @Inject
    lateinit var filterUtil: HtvtFilterUtil

    /**
     * Injection runs during construction, so filterUtil is ready before any lifecycle callback
     * reads it.
     */
    init {
        Injector.get().inject(this)
    }

    /**
     * Each of the seven flags mirrors one checkbox and is saved and restored by the BundleAdapter
     * under its own key. False is only the starting value until initializeValues runs.
     */
    @JvmField
    @SaveState
    var isAssigned: Boolean = false
    @JvmField
    @SaveState
    var isNotAssigned: Boolean = false
    @JvmField
    @SaveState
    var isNewAndMovedIn: Boolean = false
    @JvmField
    @SaveState
    var isSingleSistersEighteenThirty: Boolean = false
    @JvmField
    @SaveState
    var isSingleSistersThirtyAndOver: Boolean = false
    @JvmField
    @SaveState
    var isSingleBrothersEighteenThirty: Boolean = false
    @JvmField
    @SaveState
    var isSingleBrothersThirtyAndOver: Boolean = false

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_htvt_household_filter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments must be bound before setupScreen reads htvtAssignmentType, because reading the
        // lateinit field first would throw.
        PocketKnife.bindArguments(this)
        PocketKnife.restoreInstanceState(this, savedInstanceState)

        // This runs after the restore and assigns every flag from filterUtil, so the checkboxes
        // start from the filter store's values.
        initializeValues()
        setupScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the checkboxes into the flags first, so the adapter saves what the user currently
        // sees rather than the values loaded at setup.
        saveState()
        PocketKnife.saveInstanceState(this, outState)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Home (the Up arrow) discards edits and the save item commits them. Any other item goes to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean = when (item?.itemId) {
        android.R.id.home -> {
            cancelChanges()
            true
        }
        R.id.menu_item_save -> {
            applyChanges()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Keeps assigned and not-assigned mutually exclusive: checking one unchecks the other, while
     * unchecking one leaves the other alone. For example, with assigned on, checking not-assigned
     * sets assigned to false. That fires clickAssigned, which sees assigned unchecked and stops,
     * so the two listeners never loop.
     */
    @OnCheckedChanged(R.id.htvt_filter_assigned)
    fun clickAssigned() {
        if (htvt_filter_assigned.isChecked) htvt_filter_not_assigned.isChecked = false
    }

    @OnCheckedChanged(R.id.htvt_filter_not_assigned)
    fun clickNotAssigned() {
        if (htvt_filter_not_assigned.isChecked) htvt_filter_assigned.isChecked = false
    }

    private fun saveState() {
        isAssigned = htvt_filter_assigned.isChecked
        isNotAssigned = htvt_filter_not_assigned.isChecked
        isNewAndMovedIn = htvt_filter_new_and_moved_in.isChecked
        isSingleSistersEighteenThirty = htvt_filter_single_sisters_eighteen_thirty_years_old.isChecked
        isSingleSistersThirtyAndOver = htvt_filter_single_sisters_thirty_and_over.isChecked
        isSingleBrothersEighteenThirty = htvt_filter_single_brothers_eighteen_thirty_years_old.isChecked
        isSingleBrothersThirtyAndOver = htvt_filter_single_brothers_thirty_and_over.isChecked
    }

    /**
     * Each flag takes the filter store's current value, so reopening the screen shows the last
     * applied choices.
     */
    private fun initializeValues() {
        isAssigned = filterUtil.isAssigned()
        isNotAssigned = filterUtil.isNotAssigned()
        isNewAndMovedIn = filterUtil.isNewAndMovedIn()
        isSingleSistersEighteenThirty = filterUtil.isSingleSistersEighteenToThirty()
        isSingleSistersThirtyAndOver = filterUtil.isSingleSistersThirtyAndOver()
        isSingleBrothersEighteenThirty = filterUtil.isSingleBrothersEighteenToThirty()
        isSingleBrothersThirtyAndOver = filterUtil.isSingleBrothersThirtyAndOver()
    }

    private fun setupScreen() {
        // For VT only, the assigned labels switch to visiting-teacher wording and the
        // single-brothers section is hidden. Its checkboxes are still set here and still written
        // back by applyChanges.
        if (htvtAssignmentType == HtvtAssignmentType.VT) {
            htvt_filter_assigned.setText(R.string.vt_assigned_visiting_teachers)
            htvt_filter_not_assigned.setText(R.string.vt_not_assigned_visiting_teachers)
            htvt_single_brothers_section.visibility = View.GONE
        }
        htvt_filter_new_and_moved_in.isChecked = isNewAndMovedIn
        htvt_filter_assigned.isChecked = isAssigned
        htvt_filter_not_assigned.isChecked = isNotAssigned
        htvt_filter_single_sisters_eighteen_thirty_years_old.isChecked = isSingleSistersEighteenThirty
        htvt_filter_single_sisters_thirty_and_over.isChecked = isSingleSistersThirtyAndOver
        htvt_filter_single_brothers_eighteen_thirty_years_old.isChecked = isSingleBrothersEighteenThirty
        htvt_filter_single_brothers_thirty_and_over.isChecked = isSingleBrothersThirtyAndOver
    }


    /**
     * Leaves filterUtil untouched. With no attached activity, both calls are skipped.
     */
    private fun cancelChanges() {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    private fun applyChanges() {
        // Reads the checkboxes directly rather than the flags, so it commits exactly what is on
        // screen.
        filterUtil.isAssigned = htvt_filter_assigned.isChecked
        filterUtil.isNotAssigned = htvt_filter_not_assigned.isChecked
        filterUtil.isNewAndMovedIn = htvt_filter_new_and_moved_in.isChecked
        filterUtil.isSingleSistersEighteenToThirty = htvt_filter_single_sisters_eighteen_thirty_years_old.isChecked
        filterUtil.isSingleSistersThirtyAndOver = htvt_filter_single_sisters_thirty_and_over.isChecked
        filterUtil.isSingleBrothersEighteenToThirty = htvt_filter_single_brothers_eighteen_thirty_years_old.isChecked
        filterUtil.isSingleBrothersThirtyAndOver = htvt_filter_single_brothers_thirty_and_over.isChecked

        // The result is set only after every filter value has been written, so the caller sees
        // RESULT_OK with the store already updated.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    companion object {

        private const val ARG_HTVT_ASSIGNMENT_TYPE = "ARG_HTVT_ASSIGNMENT_TYPE"

        /**
         * Builds the fragment with the argument that bindArguments requires. The key string
         * matches the one the adapter looks up, so renaming either one breaks binding.
         */
        fun newInstance(assignmentType: HtvtAssignmentType): HtvtHouseholdFilterFragment {
            val fragment = HtvtHouseholdFilterFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_HTVT_ASSIGNMENT_TYPE, assignmentType)
            fragment.arguments = bundle
            return fragment
        }

    }
}
