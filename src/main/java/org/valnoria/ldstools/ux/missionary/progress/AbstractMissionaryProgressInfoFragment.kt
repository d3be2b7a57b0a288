/*
 * Base screen for missionary progress details. It inflates a binding and shows a list through
 * MissionaryProgressInfoAdapter in a LinearLayoutManager. It also turns view-model contact events
 * into phone, email, address, map and profile actions. Subclasses supply the click listener for
 * the adapter and may replace the toolbar setup. Every contact action is tagged with a
 * MISSIONARY_CONTACT source or map item type.
 */
package org.valnoria.ldstools.ux.missionary.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import javax.inject.Inject
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.analytics.Analytics.Email
import org.valnoria.ldstools.analytics.Analytics.Phone
import org.valnoria.ldstools.databinding.MissionaryProgressInfoFragmentBinding
import org.valnoria.ldstools.model.data.map.MapItemType
import org.valnoria.ldstools.model.data.map.ToolsMapItem
import org.valnoria.ldstools.ui.fragment.ToolsFragment
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel.Event

abstract class AbstractMissionaryProgressInfoFragment : ToolsFragment() {

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var addressUtil: AddressUtil

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    @Inject
    lateinit var emailUtil: EmailUtil

    @Inject
    lateinit var internalIntents: InternalIntents

    /**
     * Assigned in onCreateView. Any read before that, including through setSubtitle, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MissionaryProgressInfoFragmentBinding

    /**
     * Lazy so that the subclass's missionaryProgressClickListener and the injected dateUtil are
     * read on first use and not while the object is being built. At construction time, subclass
     * property initializers have not run and field injection has not happened yet.
     */
    val adapter by lazy {
        MissionaryProgressInfoAdapter(
            missionaryProgressClickListener,
            dateUtil,
        )
    }

    /**
     * Each subclass decides what a tap on an adapter item does.
     */
    abstract val missionaryProgressClickListener: MissionaryProgressInfoAdapter.MissionaryProgressClickListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MissionaryProgressInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the list's parent view exists. It hands the included toolbar to the
        // overridable hook.
        setupToolbar(binding.toolbar.toolbar)

        binding.recyclerView.adapter = adapter
        // With its default settings, LinearLayoutManager lays the items out vertically.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    /**
     * Allow subclass to override the default toolbar setup
     */
    protected open fun setupToolbar(toolbar: MaterialToolbar) {
        // By default the toolbar is hidden. A subclass that wants a title or subtitle must
        // override this hook to show it.
        toolbar.isVisible = false
    }

    fun setSubtitle(subtitle: String?) {
        // Passing null clears the subtitle. This only works after onCreateView has set binding.
        binding.toolbar.toolbar.subtitle = subtitle
    }

    fun handleEvent(event: Event) {
        when (event) {
            is Event.CallPhone -> {
                // Calling a number is given the fragment itself. Messaging and email below are
                // given only the fragment's context.
                phoneNumberUtil.callNumber(this, event.number, Phone.Source.MISSIONARY_CONTACT)
            }

            is Event.ShowPhonePopup -> {
                phoneNumberUtil.showPopupMenu(
                    this, event.view, event.number, Phone.Source.MISSIONARY_CONTACT, event.displayName,
                    false
                )
            }

            is Event.SendMessage -> {
                phoneNumberUtil.messageNumber(context, event.number, Phone.Source.MISSIONARY_CONTACT)
            }

            is Event.SendEmail -> {
                emailUtil.sendEmail(context, event.email, Email.Source.MISSIONARY_CONTACT)
            }

            is Event.ShowEmailPopup -> {
                emailUtil.showPopupMenu(
                    event.view,
                    event.email,
                    event.displayName,
                    Email.Source.MISSIONARY_CONTACT,
                    false
                )
            }

            is Event.ShowAddress -> {
                // Builds the map item from the display name and address, with null as the third
                // value and MISSIONARY_CONTACT as the type. The popup and navigate cases below
                // build the same shape.
                addressUtil.showAddress(
                    lifecycleScope,
                    context,
                    findNavController(),
                    ToolsMapItem(event.displayName, event.address, null, MapItemType.MISSIONARY_CONTACT),
                )
            }

            is Event.ShowAddressPopup -> {
                addressUtil.showPopupMenu(
                    lifecycleScope, event.view, findNavController(),
                    ToolsMapItem(event.displayName, event.address, null, MapItemType.MISSIONARY_CONTACT),
                    false
                )
            }

            is Event.NavigateToAddress -> {
                addressUtil.navigateAddress(
                    context,
                    ToolsMapItem(event.displayName, event.address, null, MapItemType.MISSIONARY_CONTACT),
                )
            }

            is Event.ShowIndividual -> {
                // Opens the member profile by a URI made from the household and individual UUIDs
                // instead of a directions object.
                findNavController().navigate(IndividualFragment.getUri(event.householdUuid, event.individualUuid))
            }

            is Event.ShowLocation -> {
                // The event already carries a map item, so it is passed as is and not rebuilt from
                // an address.
                addressUtil.showAddress(
                    lifecycleScope,
                    context,
                    findNavController(),
                    event.location,
                )
            }
        }
    }

}
