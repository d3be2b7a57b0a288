/*
 * Shows a bottom-sheet dialog listing the missionaries assigned to one area, with a call action
 * and a text action for each. newInstance writes the area id into the fragment arguments, and
 * onCreate reads it back. setupDialog then builds the view, attaches the adapter and starts a
 * coroutine that queries the manager off the UI thread and passes the result to the adapter.
 * Swiping the sheet hidden dismisses the dialog, and destroying the view cancels any load still
 * running.
 */
package org.valnoria.ldstools.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import javax.inject.Inject
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run
import me.eugeniomarletti.extras.bundle.BundleExtra
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.missionary.Missionary
import org.valnoria.ldstools.domain.missionary.MissionaryManager
import org.valnoria.ldstools.ui.adapter.IndividualWithPhoneListAdapter
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import timber.log.Timber

class MissionaryPhoneBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var cc: CoroutineContextProvider

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    @Inject
    lateinit var missionaryManager: MissionaryManager

    init {
        // Injection runs in the constructor, so the lateinit dependencies are set before onCreate
        // uses analytics.
        Injector.get().inject(this)
    }

    object ArgumentOptions {
        /**
         * A delegated extension property that reads and writes a Long extra in a Bundle; it is
         * only in scope inside with(ArgumentOptions).
         */
        var Bundle.prosAreaId by BundleExtra.Long()
    }

    var prosAreaId = 0L

    /**
     * Created lazily on first use in setupRecyclerView, so the click listeners are bound once to
     * this fragment's handlers.
     */
    private val adapter: IndividualWithPhoneListAdapter by lazy {
        IndividualWithPhoneListAdapter().apply {
            setPhoneClickListener(this@MissionaryPhoneBottomSheetDialogFragment::phoneClicked)
            setMessageClickListener(this@MissionaryPhoneBottomSheetDialogFragment::messageClicked)
        }
    }

    private var job: Job? = null

    /**
     * Dismissing on the hidden state removes the fragment once the user swipes the sheet away,
     * instead of leaving an invisible dialog.
     */
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                dismiss()
            }
            Timber.d("newState: $newState")
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Not used
        }
    }

    // Views
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, the area id stays 0L.
        prosAreaId = with(ArgumentOptions) { arguments?.prosAreaId } ?: 0L
        analytics.postScreen("Quick Info - Household")
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = View.inflate(context, R.layout.fragment_missionary_phone_bottom_sheet, null)
        dialog.setContentView(view)

        // bindViews must run before setupRecyclerView, which reads the lateinit recyclerView.
        bindViews(view)
        setupRecyclerView()
        loadData()

        // The content view's parent is the sheet container, and its CoordinatorLayout params carry
        // the BottomSheetBehavior; the cast throws if the parent has any other params type.
        val params = (view.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(bottomSheetBehaviorCallback)
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops a pending query from updating the adapter after the view is gone.
        job?.cancel()

        super.onDestroyView()
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    private fun loadData() {
        job = launch(cc.ui) {
            // Adding cc.commonPool to coroutineContext moves the query off the UI thread but keeps
            // the parent Job, so cancelling job also cancels this block. The result comes back on
            // cc.ui for setData.
            val missionaryList = run(coroutineContext + cc.commonPool) {
                missionaryManager.findAllAssignedMissionariesByProsAreaId(prosAreaId)
            }
            adapter.setData(missionaryList)
        }
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, linearLayoutManager.orientation))
    }

    private fun phoneClicked(missionary: Missionary) {
        // Missionaries without a mission phone are ignored by both click handlers.
        missionary.missionPhone?.let {
            phoneNumberUtil.callNumber(context, it, Parameter.PhoneSourceValue.QUICK_INFO)
        }
    }

    private fun messageClicked(missionary: Missionary) {
        missionary.missionPhone?.let {
            context?.let { context ->
                phoneNumberUtil.messageNumber(context, it, Parameter.PhoneSourceValue.QUICK_INFO)
            }
        }
    }

    // --- Companion -------------------------------------------------------------------------------------------------

    companion object {
        /**
         * Storing the id in arguments lets it survive fragment recreation, which a constructor
         * parameter would not.
         */
        @JvmStatic
        fun newInstance(prosAreaId: Long): MissionaryPhoneBottomSheetDialogFragment {
            val fragment = MissionaryPhoneBottomSheetDialogFragment()
            with(ArgumentOptions) {
                fragment.arguments = Bundle().apply {
                    this.prosAreaId = prosAreaId
                }
            }
            return fragment
        }
    }
}
