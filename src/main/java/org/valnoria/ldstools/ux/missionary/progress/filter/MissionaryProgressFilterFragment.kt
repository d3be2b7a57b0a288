/*
 * Runs an edit screen for the missionary progress filter, working on a private copy of the
 * settings. The copy is loaded from the injected filter util, then overwritten from saved state if
 * any exists, and finally pushed into the switches and text views. While the screen is open, the
 * five switches hold the boolean choices and the three popup listeners update the enum fields. The
 * save menu item writes everything back to the util and leaves the screen. A system back press
 * leaves the screen without writing anything.
 */
package org.valnoria.ldstools.ux.missionary.progress.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.MissionaryProgressFilterFragmentBinding
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil.Fellowshipper
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil.Sunday
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil.Week
import org.valnoria.ldstools.util.ext.bundleBoolean
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import androidx.fragment.app.Fragment

/**
 * Hilt generates the Hilt_MissionaryProgressFilterFragment base class, and that base class
 * performs the injection, so filterUtil is only set once the fragment is attached.
 */
@AndroidEntryPoint(Fragment::class)
class MissionaryProgressFilterFragment : Hilt_MissionaryProgressFilterFragment() {

    /**
     * Holds the committed filter: initializeValues only reads it, and applyChanges is the only
     * place that writes it.
     */
    @Inject
    lateinit var filterUtil: MissionaryProgressFilterUtil

    /**
     * Assigned in onCreateView; touching it earlier throws because the property is lateinit.
     */
    private lateinit var binding: MissionaryProgressFilterFragmentBinding

    /**
     * The five boolean fields are authoritative only until setupScreen copies them to the
     * switches, and again after prepSaveState copies them back; in between, the switches carry the
     * user's current choice.
     */
    private var investigatorsWithBaptismDate: Boolean = false
    private var newInvestigators: Boolean = false
    private var potentialInvestigators: Boolean = false
    private var recentConverts: Boolean = false
    private var membersBeingTaught: Boolean = false
    /**
     * A null value means nothing is chosen, and setupScreen then shows empty text; only the popup
     * listeners change these fields after setup.
     */
    private var visits: Week? = null
    private var sacramentAttendance: Sunday? = null
    private var fellowshipper: Fellowshipper? = null

    /**
     * Without this call the framework would not call onCreateOptionsMenu, so the save item would
     * never appear.
     */
    init {
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.missionary_progress_filter_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed;
        // back discards edits instead of applying them.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            cancelChanges()
        }

        // Stored values are loaded first so that saved state can override them; a recreated screen
        // then keeps unsaved edits rather than reverting to the committed filter.
        initializeValues()

        // The bundle is null on first creation; for keys that were never written, the boolean
        // delegates read false and the enum delegates read null.
        savedInstanceState?.let {
            with (SaveStateOptions) {
                investigatorsWithBaptismDate = it.investigatorsWithBaptismDate
                newInvestigators = it.newInvestigators
                potentialInvestigators = it.potentialInvestigators
                recentConverts = it.recentConverts
                membersBeingTaught = it.membersBeingTaught
                visits = it.visits
                sacramentAttendance = it.sacramentAttendance
                fellowshipper = it.fellowshipper
            }
        }

        // This runs last so the views show the final merged values.
        setupScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The boolean fields are not updated while the user toggles, so the switch states must be
        // copied into them before they are written out.
        prepSaveState()

        with (SaveStateOptions) {
            outState.investigatorsWithBaptismDate = investigatorsWithBaptismDate
            outState.newInvestigators = newInvestigators
            outState.potentialInvestigators = potentialInvestigators
            outState.recentConverts = recentConverts
            outState.membersBeingTaught = membersBeingTaught
            outState.visits = visits
            outState.sacramentAttendance = sacramentAttendance
            outState.fellowshipper = fellowshipper
        }
    }

    /**
     * These extension properties store each value under its property name, so the visits value
     * lives under the key "visits". The with(SaveStateOptions) blocks bring them into scope for
     * plain Bundle access.
     */
    object SaveStateOptions {
        var Bundle.investigatorsWithBaptismDate: Boolean by bundleBoolean(false)
        var Bundle.newInvestigators: Boolean by bundleBoolean(false)
        var Bundle.potentialInvestigators: Boolean by bundleBoolean(false)
        var Bundle.recentConverts: Boolean by bundleBoolean(false)
        var Bundle.membersBeingTaught: Boolean by bundleBoolean(false)

        // Enum values are stored by name; a missing or unknown name reads back as null
        var Bundle.visits: Week? by object : ReadWriteProperty<Bundle, Week?> {
            // valueOf throws for a name that no constant has, and the catch turns that into null
            // instead of crashing the restore.
            override fun getValue(thisRef: Bundle, property: KProperty<*>): Week? {
                return thisRef.getString(property.name)
                    ?.let { try { Week.valueOf(it) } catch (ex: Exception) { null } }
            }
            override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Week?) {
                // A null choice is stored as a null string, which getString reads back as null, so
                // "no selection" survives the round trip.
                thisRef.putString(property.name, value?.name)
            }
        }
        var Bundle.sacramentAttendance: Sunday? by object : ReadWriteProperty<Bundle, Sunday?> {
            override fun getValue(thisRef: Bundle, property: KProperty<*>): Sunday? {
                return thisRef.getString(property.name)
                    ?.let { try { Sunday.valueOf(it) } catch (ex: Exception) { null } }
            }
            override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Sunday?) {
                thisRef.putString(property.name, value?.name)
            }
        }
        var Bundle.fellowshipper: Fellowshipper? by object : ReadWriteProperty<Bundle, Fellowshipper?> {
            override fun getValue(thisRef: Bundle, property: KProperty<*>): Fellowshipper? {
                return thisRef.getString(property.name)
                    ?.let { try { Fellowshipper.valueOf(it) } catch (ex: Exception) { null } }
            }
            override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Fellowshipper?) {
                thisRef.putString(property.name, value?.name)
            }
        }
    }

    /**
     * Inflates the menu that supplies menu_item_save, which onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Returning true marks the selection as consumed, so the superclass does not also
            // handle it.
            R.id.menu_item_save -> {
                applyChanges()
                true
            }

            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * Only the booleans need copying, because the popup listeners already keep the enum fields
     * current.
     */
    private fun prepSaveState() {
        investigatorsWithBaptismDate = binding.mpFilterInvestigatorsWithBaptismDateSwitchCompat.isChecked
        newInvestigators = binding.mpFilterNewInvestigatorsSwitchCompat.isChecked
        potentialInvestigators = binding.mpFilterPotentialInvestigatorsSwitchCompat.isChecked
        recentConverts = binding.mpFilterRecentConvertsSwitchCompat.isChecked
        membersBeingTaught = binding.mpFilterMembersBeingTaughtSwitchCompat.isChecked
    }

    private fun initializeValues() {
        investigatorsWithBaptismDate = filterUtil.isInvestigatorsWithBaptismDate
        newInvestigators = filterUtil.isNewInvestigators
        potentialInvestigators = filterUtil.isPotentialInvestigators
        recentConverts = filterUtil.isRecentConverts
        membersBeingTaught = filterUtil.isMembersBeingTaught
        visits = filterUtil.visited
        sacramentAttendance = filterUtil.attendedSacrament
        fellowshipper = filterUtil.fellowshippers
    }

    private fun setupScreen() {
        binding.mpFilterInvestigatorsWithBaptismDateSwitchCompat.isChecked = investigatorsWithBaptismDate
        binding.mpFilterNewInvestigatorsSwitchCompat.isChecked = newInvestigators
        binding.mpFilterPotentialInvestigatorsSwitchCompat.isChecked = potentialInvestigators
        binding.mpFilterRecentConvertsSwitchCompat.isChecked = recentConverts
        binding.mpFilterMembersBeingTaughtSwitchCompat.isChecked = membersBeingTaught

        // A null choice sets null text, which leaves the row's value blank.
        binding.mpFilterReceivedAVisitTextView.text = visits?.getString(resources)
        // A fresh listener is attached each time the screen is set up, replacing any earlier one.
        binding.mpFilterReceivedAVisitSettingLayout.setOnClickListener(ReceivedAVisitFilterListener())

        binding.mpFilterSacramentAttendanceTextView.text = sacramentAttendance?.getString(resources)
        binding.mpFilterSacramentAttendanceSettingLayout.setOnClickListener(SacramentAttendanceFilterListener())

        binding.mpFilterFellowshippersTextView.text = fellowshipper?.getString(resources)
        binding.mpFilterFellowshippersSettingLayout.setOnClickListener(FellowshipFilterListener())
    }

    /**
     * Nothing is written to filterUtil here, so the committed filter keeps its previous values.
     */
    private fun cancelChanges() {
        findNavController().popBackStack()
    }

    /**
     * The booleans are read straight from the switches rather than the fields, because the fields
     * can be stale. The enum fields are written as they are, so a null choice clears that filter
     * in the util.
     */
    private fun applyChanges() {
        filterUtil.isInvestigatorsWithBaptismDate = binding.mpFilterInvestigatorsWithBaptismDateSwitchCompat.isChecked
        filterUtil.isNewInvestigators = binding.mpFilterNewInvestigatorsSwitchCompat.isChecked
        filterUtil.isPotentialInvestigators = binding.mpFilterPotentialInvestigatorsSwitchCompat.isChecked
        filterUtil.isRecentConverts = binding.mpFilterRecentConvertsSwitchCompat.isChecked
        filterUtil.isMembersBeingTaught = binding.mpFilterMembersBeingTaughtSwitchCompat.isChecked
        filterUtil.visited = visits
        filterUtil.attendedSacrament = sacramentAttendance
        filterUtil.fellowshippers = fellowshipper
        findNavController().popBackStack()
    }

    /**
     * Declared inner so it can assign visits and update binding on the fragment.
     */
    private inner class ReceivedAVisitFilterListener : View.OnClickListener, PopupMenu.OnMenuItemClickListener {
        override fun onClick(view: View) {
            val popup = PopupMenu(view.context, view)
            // Each item gets Menu.NONE as its id and the constant's listOrder as its order. The
            // order is therefore the only link from a clicked item back to its constant.
            Week.valuesInOrder.forEach {
                popup.menu.add(Menu.NONE, Menu.NONE, it.listOrder, it.getString(resources))
            }
            popup.setOnMenuItemClickListener(this)
            popup.show()
        }

        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            // The clicked item's order equals the listOrder it was added with, and findByOrder
            // maps it back to that constant. If no constant matches, the method returns false and
            // leaves the current choice unchanged.
            val week = Week.findByOrder(menuItem.order) ?: return false
            visits = week
            binding.mpFilterReceivedAVisitTextView.text = week.getString(resources)
            return true
        }
    }

    /**
     * Works like ReceivedAVisitFilterListener, but for the Sunday choice and its row.
     */
    private inner class SacramentAttendanceFilterListener : View.OnClickListener, PopupMenu.OnMenuItemClickListener {
        override fun onClick(view: View) {
            val popup = PopupMenu(view.context, view)
            Sunday.valuesInOrder.forEach {
                popup.menu.add(Menu.NONE, Menu.NONE, it.listOrder, it.getString(resources))
            }
            popup.setOnMenuItemClickListener(this)
            popup.show()
        }

        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            // The clicked item's order is matched back to its Sunday constant; if nothing matches,
            // sacramentAttendance and its text stay as they were.
            val value = Sunday.findByOrder(menuItem.order) ?: return false
            sacramentAttendance = value
            binding.mpFilterSacramentAttendanceTextView.text = value.getString(resources)
            return true
        }
    }

    /**
     * Works like ReceivedAVisitFilterListener, but for the Fellowshipper choice and its row.
     */
    private inner class FellowshipFilterListener : View.OnClickListener, PopupMenu.OnMenuItemClickListener {
        override fun onClick(view: View) {
            val popup = PopupMenu(view.context, view)
            Fellowshipper.valuesInOrder.forEach {
                popup.menu.add(Menu.NONE, Menu.NONE, it.listOrder, it.getString(resources))
            }
            popup.setOnMenuItemClickListener(this)
            popup.show()
        }

        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            // The clicked item's order is matched back to its Fellowshipper constant; if nothing
            // matches, the method returns false and the choice is kept.
            val value = Fellowshipper.findByOrder(menuItem.order) ?: return false
            fellowshipper = value
            binding.mpFilterFellowshippersTextView.text = value.getString(resources)
            return true
        }
    }

    /**
     * Creates the fragment with no arguments; every value it shows comes from filterUtil or from
     * saved state.
     */
    companion object {
        fun newInstance() = MissionaryProgressFilterFragment()
    }
}
