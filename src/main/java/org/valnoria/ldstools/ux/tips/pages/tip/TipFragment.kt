/*
 * Shows the list of tips for one version in a RecyclerView, with a toolbar naming that version.
 * newInstance packs the version id, version name and toolbar title into the arguments bundle.
 * onCreate hands the id to TipViewModel and observes its tipsList, which feeds the adapter.
 * onViewCreated wires up the list and fills the toolbar from the same bundle. Injection runs
 * during construction, so the factory is ready before the lazy view model is first read.
 */
package org.valnoria.ldstools.ux.tips.pages.tip

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_tip.*
import me.eugeniomarletti.extras.bundle.BundleExtra
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.ui.adapter.TipsAdapter
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment
import org.valnoria.mobile.extras.SelfFragmentCompanion

class TipFragment : LDSToolsFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val adapter: TipsAdapter by lazy { TipsAdapter() }
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[TipViewModel::class.java] }

    init {
        // This sets viewModelFactory before onCreate first touches the lazy viewModel; reading an
        // unset lateinit there would throw.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, LiveData delivers tipsList updates only while the
        // fragment is at least started.
        setupViewModelObservers()

        // When there are no arguments, no version id reaches the view model.
        arguments?.let {
            viewModel.setVersionId(it.versionId)
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_tip
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        // Unlike onCreate, this step requires arguments, so a fragment built without them fails at
        // this point.
        val args = arguments ?: throw IllegalStateException("Args required")

        toolbar.title = args.toolbarTitle
        // versionName is the argument for the tips_version format string.
        toolbar.subtitle = getString(R.string.tips_version, args.versionName)
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun setupViewModelObservers() {
        viewModel.tipsList.observe(this, Observer { tips ->
            if (tips != null) {
                adapter.setItems(tips)
            }
        })
    }

    companion object : SelfFragmentCompanion<Companion>(TipFragment::class) {
        // Missing arguments read back as 0 / empty string
        private var Bundle.versionId: Long by BundleExtra.Long(defaultValue = 0L)
        private var Bundle.versionName: String by BundleExtra.String(defaultValue = "")
        private var Bundle.toolbarTitle: String by BundleExtra.String(defaultValue = "")

        fun newInstance(context: Context, versionId: Long, versionName: String, toolbarTitle: String): TipFragment {
            // The fragment is created by class name and gets its bundle before it is returned, so
            // the arguments are already there when onCreate runs.
            val fragment = Fragment.instantiate(context, TipFragment::class.java.name) as TipFragment
            val bundle = Bundle()
            bundle.versionId = versionId
            bundle.versionName = versionName
            bundle.toolbarTitle = toolbarTitle
            fragment.arguments = bundle
            return fragment
        }
    }
}
