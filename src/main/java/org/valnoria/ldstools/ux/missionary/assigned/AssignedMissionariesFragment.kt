/*
 * Shows the missionaries assigned to the user's current unit as cards in a staggered grid, and
 * turns taps on a card into calls, texts, emails, mission maps, photo previews or a phone-number
 * sheet. The adapter forwards each tap to the view model, which publishes it on a LiveData stream.
 * Observers registered here react to each stream by starting the matching screen or dialog.
 * Dependencies are injected when the fragment is constructed. The view model and adapter are built
 * lazily on first use. onActivityCreated wires the grid and the observers before asking the view
 * model to load the unit stored in prefs.
 */
package org.valnoria.ldstools.ux.missionary.assigned

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.android.synthetic.main.fragment_recycler_no_top_padding.*

import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.missionary.Missionary
import org.valnoria.ldstools.domain.types.ImageType
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.task.AsyncThumbnailUtil
import org.valnoria.ldstools.task.MissionaryImageDownloadTask
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment
import org.valnoria.ldstools.ui.fragment.MissionaryPhoneBottomSheetDialogFragment
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.util.PlayServicesUtil
import org.valnoria.mobile.ui.ext.setVisible

class AssignedMissionariesFragment : LDSToolsFragment() {

    companion object {
        fun newInstance(): AssignedMissionariesFragment {
            return AssignedMissionariesFragment()
        }
    }

    /**
     * These lateinit fields are filled by the init block, so they are set before any lifecycle
     * callback or lazy property reads them.
     */
    @set:Inject
    lateinit var asyncThumbnailUtil: AsyncThumbnailUtil<Boolean>
    @set:Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @set:Inject
    lateinit var missionaryImageDownloadTaskProvider: Provider<MissionaryImageDownloadTask>
    @set:Inject
    lateinit var externalIntents: ExternalIntents
    @set:Inject
    lateinit var playServicesUtil: PlayServicesUtil
    @set:Inject
    lateinit var emailUtil: EmailUtil
    @set:Inject
    lateinit var internalIntents: InternalIntents
    @set:Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil
    @set:Inject
    lateinit var prefs: Prefs

    /**
     * Lazy so that the injected factory exists by the time it is first read; ViewModelProviders
     * hands back the same instance for this fragment while it stays alive.
     */
    internal val viewModel: AssignedMissionariesViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(AssignedMissionariesViewModel::class.java) }
    /**
     * Each adapter callback only forwards its argument to the view model, which decides what
     * event, if any, to emit.
     */
    private val adapter: AssignedMissionaryListAdapter by lazy {
        AssignedMissionaryListAdapter(asyncThumbnailUtil, missionaryImageDownloadTaskProvider, playServicesUtil).apply {
            setEmailClickListener { viewModel.onEmailClicked(it) }
            setPhoneClickListener { viewModel.onPhoneClicked(it) }
            setMessageClickListener { viewModel.onMessageClicked(it) }
            setMapClickListener { viewModel.onMapClicked(it) }
            setMissionaryClickListener { viewModel.onMissionaryClicked(it) }
        }
    }

    init {
        Injector.get().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The grid needs its adapter before the observers are attached, because the list observer
        // calls adapter.setItems as soon as data arrives.
        setupRecyclerView()
        setupViewModelObservers()

        // Loading comes last so that the observers are already in place to receive the first
        // emission.
        viewModel.loadUnit(prefs.currentUnitId)
    }

    private fun setupViewModelObservers() {
        // onActivityCreated can run more than once for the same fragment instance. Each observe
        // call adds a new Observer object, so without removing the old ones every event would be
        // handled once per run.
        viewModel.missionaryList.removeObservers(this)
        viewModel.missionaryList.observe(this, Observer<List<List<Missionary>>> {
            // Null emissions are ignored. A non-null list is given to the adapter as a list of
            // groups, and an empty one shows empty_text instead of the grid.
            it?.let {
                adapter.setItems(it)
                empty_text.setVisible(it.isEmpty())
            }
        })

        viewModel.missionaryClicked.removeObservers(this)
        viewModel.missionaryClicked.observe(this, Observer<Long> {
            it?.let { showMissionaryPhoto(it) }
        })

        viewModel.mapClicked.removeObservers(this)
        viewModel.mapClicked.observe(this, Observer<Missionary> {
            // A missionary with no missionName still opens the map, with an empty name.
            it?.let { showMissionBoundaries(it.individualId, it.missionName ?: "") }
        })

        viewModel.messageClicked.removeObservers(this)
        viewModel.messageClicked.observe(this, Observer<String> {
            it?.let { sendMessage(it) }
        })

        viewModel.showMissionaryPhoneNumbersClicked.removeObservers(this)
        viewModel.showMissionaryPhoneNumbersClicked.observe(this, Observer<Long> {
            it?.let { showMissionaryPhoneNumbersForProsArea(it) }
        })

        viewModel.phoneClicked.removeObservers(this)
        viewModel.phoneClicked.observe(this, Observer<String> {
            it?.let { dialPhone(it) }
        })

        viewModel.emailClicked.removeObservers(this)
        viewModel.emailClicked.observe(this, Observer<List<String>> {
            it?.let { sendEmail(it) }
        })
    }

    private fun dialPhone(it: String) {
        phoneNumberUtil.callNumber(context, it, Parameter.PhoneSourceValue.MISSIONARY)
    }

    private fun sendMessage(it: String) {
        phoneNumberUtil.messageNumber(context, it, Parameter.PhoneSourceValue.MISSIONARY)
    }

    private fun sendEmail(it: List<String>) {
        emailUtil.sendEmail(context, it, Parameter.EmailSourceValue.MISSIONARY)
    }

    private fun showMissionBoundaries(prosId: Long, missionName: String) {
        internalIntents.showMissionaryMap(activity, prosId, missionName)
    }

    private fun showMissionaryPhoto(individualId: Long) {
        internalIntents.showImagePreview(activity, individualId, ImageType.MISSIONARY, 0)
    }

    private fun showMissionaryPhoneNumbersForProsArea(individualId: Long) {
        val fragment = MissionaryPhoneBottomSheetDialogFragment.newInstance(individualId)
        fragment.show(fragmentManager, fragment.tag)
    }

    private fun setupRecyclerView() {
        recycler_view.adapter = adapter
        // The column count comes from resources, so it can differ between configurations.
        recycler_view.layoutManager = StaggeredGridLayoutManager(resources.getInteger(R.integer.grid_column_count), StaggeredGridLayoutManager.VERTICAL)
        val space = resources.getDimensionPixelSize(R.dimen.grid_space)
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Every item gets space on all four sides. Two neighbouring cards are therefore
            // 2×space apart (8px gives 16px), while the outer edges get only space.
            override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                outRect.set(space, space, space, space)
            }
        })
    }

    /**
     * This layout supplies recycler_view and empty_text, which are reached through the synthetic
     * import.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_recycler_no_top_padding
    }
}
