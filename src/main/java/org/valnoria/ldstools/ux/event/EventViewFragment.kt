/*
 * Shows one calendar event: the view model's event data fills a header tinted in the calendar's
 * color plus address, date, time, rooms, description and contact sections, and a null value swaps
 * in an empty-state view. Creating the view inflates the binding, then setup configures the
 * toolbar and its menu before it starts collecting event data. Each emission passes through
 * showHideUI and, when present, loadContent. The add-to-calendar menu item reads the view model's
 * current event and asks for confirmation before handing it to the external intents helper.
 */
package org.valnoria.ldstools.ux.event

import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.EventViewFragmentBinding
import org.valnoria.ldstools.model.data.calendar.resolveColor
import org.valnoria.ldstools.model.data.map.toToolsMapItem
import org.valnoria.ldstools.model.db.calendar.calendar.Calendar
import org.valnoria.ldstools.model.db.calendar.calendarevent.CalendarEvent
import org.valnoria.ldstools.model.db.calendar.calendareventasset.CalendarEventAsset
import org.valnoria.ldstools.ui.color.Swatch
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.mobile.ext.collectWhenStarted
import org.valnoria.mobile.ext.withLifecycleOwner
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class EventViewFragment : Hilt_EventViewFragment() {

    companion object {
        fun getUri(eventId: Long): Uri {
            return "membertools://calendar/event/$eventId".toUri()
        }
    }

    private val viewModel by viewModels<EventViewViewModel>()
    /**
     * Assigned in onCreateView; every other method reads it, so touching it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: EventViewFragmentBinding
    
    @Inject
    lateinit var addressUtil: AddressUtil
    
    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var analytics: Analytics

    init {
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EventViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("Calendar Event")

        binding.toolbar.toolbar.setTitle(R.string.event_view_title)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.toolbar.toolbar.inflateMenu(R.menu.calendar_event_menu)
        // Consumes only the add-to-calendar item; returning false for any other id leaves it to
        // the default handling.
        binding.toolbar.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.event_menu_item_add_to_calendar -> {
                    addEventToPersonalCalendar()
                    true
                }
                else -> false
            }
        }

        // Collection starts after the menu is inflated, so the menu icons exist by the time
        // loadContent tints them.
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {

        viewLifecycleOwner.withLifecycleOwner {
            // Visibility is toggled on every emission, null included, but content is rebuilt only
            // when data is non-null.
            viewModel.eventData.collectWhenStarted { data ->
                showHideUI(data != null)
                data?.also {
                    loadContent(it.calendar, it.event, it.eventAssets)
                }
            }
        }
    }

    /**
     * Returns true once a confirmation dialog is shown; with no current event nothing is shown and
     * it returns false. The event is added or updated only if the user presses OK.
     */
    private fun addEventToPersonalCalendar(): Boolean {
        viewModel.event?.also { event ->
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.event_menu_add_to_calendar)
                .setMessage(getString(R.string.event_menu_add_event_to_calendar, event.name))
                .setPositiveButton(R.string.ok) { _, _ ->
                    externalIntents.addOrUpdateEvent(requireContext(), event)
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()

            return true
        }
        return false
    }

    internal fun showHideUI(hasData: Boolean) {
        binding.eventData.isVisible = hasData
        binding.noDataView.isVisible = !hasData
    }

    internal fun loadContent(calendar: Calendar, event: CalendarEvent, assets: List<CalendarEventAsset>) {
        // Bails out if the fragment is no longer attached, since the color lookup, date formatting
        // and strings all need a context.
        val context = context ?: return

        // The calendar's color drives the whole header: the swatch's color fills the toolbar and
        // event block, and its title text color is used for labels, the navigation icon and menu
        // icons.
        val swatchColor = resolveColor(calendar.color, context)
        val swatch = Swatch(swatchColor)

        binding.toolbar.toolbar.setBackgroundColor(swatch.color)
        binding.toolbar.toolbar.setTitleTextColor(swatch.titleTextColor)
        binding.toolbar.toolbar.navigationIcon?.setTint(swatch.titleTextColor)
        LdsDrawableUtil.tintAllMenuIcons(binding.toolbar.toolbar.menu, swatch.titleTextColor)

        binding.eventData.setBackgroundColor(swatch.color)
        binding.titleTextView.setTextColor(swatch.titleTextColor)
        binding.dateTextView.setTextColor(swatch.titleTextColor)
        binding.timeTextView.setTextColor(swatch.titleTextColor)
        binding.eventRepeats.setTextColor(swatch.titleTextColor)
        binding.calendarTextView.setTextColor(swatch.titleTextColor)

        // Names may carry HTML markup, and null becomes empty text; LinkMovementMethod makes any
        // links in it clickable.
        binding.titleTextView.text = event.name?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""
        binding.titleTextView.movementMethod = LinkMovementMethod.getInstance()

        // A null or empty location hides the address row entirely, so no click handlers are set
        // for it.
        if (event.location.isNullOrEmpty()) {
            binding.addressView.visibility = View.GONE

        } else {
            binding.addressView.visibility = View.VISIBLE
            binding.addressText.text = event.location?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""

            // A tap opens the address, while a long press opens a popup menu for the same map
            // item.
            binding.addressView.setOnClickListener {
                addressUtil.showAddress(lifecycleScope, this@EventViewFragment.context, findNavController(), event.toToolsMapItem())
            }
            binding.addressView.setOnLongClickListener {
                addressUtil.showPopupMenu(lifecycleScope, it, findNavController(), event.toToolsMapItem(), false)
            }
        }

        // A missing start or end falls back to 0, the epoch. When both instants fall on the same
        // day the range prints as a single date; spanning two days, it prints a start–end range.
        val startTimeMillis = event.dateStart?.toEpochMilli() ?: 0L
        val endTimeMillis = event.dateEnd?.toEpochMilli() ?: 0L
        val date = DateUtils.formatDateRange(context, startTimeMillis, endTimeMillis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR)
        binding.dateTextView.text = date

        // All-day events show a fixed label instead of a time range built from the same instants.
        val time = if (event.allDayEvent) {
            getString(R.string.event_all_day)
        } else {
            DateUtils.formatDateRange(context, startTimeMillis, endTimeMillis, DateUtils.FORMAT_SHOW_TIME)
        }
        binding.timeTextView.text = time

        binding.eventRepeats.isVisible = event.recurringEvent

        // Blank text, as from an empty asset list, hides the rooms view.
        val roomsText = getRoomsText(assets)
        binding.roomsTextView.text = roomsText
        binding.roomsTextView.isVisible = roomsText.isNotBlank()

        binding.calendarTextView.text = calendar.name?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""
        binding.calendarTextView.movementMethod = LinkMovementMethod.getInstance()

        val description = event.description
        if (description.isNullOrEmpty()) {
            binding.descriptionLayout.visibility = View.GONE

        } else {
            binding.descriptionLayout.visibility = View.VISIBLE
            binding.descriptionTextView.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        // contactName is read as non-null; blank or whitespace-only names hide the contact view.
        if (event.contactName.isBlank()) {
            binding.eventContact.visibility = View.GONE

        } else {
            binding.eventContact.visibility = View.VISIBLE
            binding.eventContact.setName(event.contactName)
        }
    }

    /**
     * Joins asset names, one per line, using the newline as the prefix passed to appendWithPrefix.
     */
    private fun getRoomsText(assets: List<CalendarEventAsset>): String {
        val builder = StringBuilder()
        assets.forEach { asset ->
            builder.appendWithPrefix("\n", asset.name)
        }
        return builder.toString()
    }
}
