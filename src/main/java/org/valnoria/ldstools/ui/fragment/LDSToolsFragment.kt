package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject

import kotlinx.coroutines.experimental.Job

import org.apache.commons.lang3.StringUtils
import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.event.UnitChangedEvent
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.ui.fragment.LiveDataObserverFragment

import pocketbus.Bus
import pocketbus.Subscribe

abstract class LDSToolsFragment : LiveDataObserverFragment() {

    private var unbinder: Unbinder? = null
    private val compositeJob = CompositeJob()

    /**
     * Instance of the Bus which we will use to send events
     */
    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var cc: CoroutineContextProvider

    @Inject
    lateinit var analytics: Analytics

    @get:LayoutRes
    protected abstract val layoutResourceId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val rootView = inflater.inflate(layoutResourceId, container, false)

        // The unbinder is kept so view bindings can be released in onDestroyView, while the
        // fragment instance may outlive its view.
        unbinder = ButterKnife.bind(this, rootView)

        return rootView
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        // Jobs are tied to the view's lifetime, not the fragment's, so work started for a view
        // cannot touch it after it is destroyed.
        compositeJob.cancelAndClearAll()

        super.onDestroyView()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()

        // Registration is limited to the started period, so events posted while stopped are not
        // delivered to this fragment. Subclasses must call super to keep the pairing with onStop.
        bus.register(this)
    }

    @CallSuper
    override fun onStop() {
        bus.unregister(this)

        super.onStop()
    }

    protected val title: String? get() {
        // The host activity is cast to AppCompatActivity, so hosting this fragment in any other
        // activity throws.
        activity?.let { activity ->
            (activity as AppCompatActivity).let { appCompatActivity ->
                val actionBar = appCompatActivity.supportActionBar
                if (actionBar != null && !StringUtils.isEmpty(actionBar.title)) {
                    return actionBar.title!!.toString()
                }
            }
        }
        return null
    }

    /**
     * Sets the title for the host activity.
     *
     * @param title The new title
     */
    protected fun setTitle(title: String) {
        setTitles(title, null)
    }

    /**
     * Sets the title for the host activity.
     *
     * @param titleStringId The new title resource
     */
    protected fun setTitle(@StringRes titleStringId: Int) {
        setTitles(getString(titleStringId), null)
    }

    /**
     * Sets the subtitle for the host activity.
     *
     * @param subTitle The new subTitle
     */
    protected fun setSubTitle(subTitle: String) {
        setTitles(null, subTitle)
    }

    /**
     * Sets the subtitle for the host activity.
     *
     * @param subTitleStringId The new sub title resource
     */
    protected fun setSubTitle(@StringRes subTitleStringId: Int) {
        setTitles(null, getString(subTitleStringId))
    }

    /**
     * Sets the titles for the host activity.
     *
     * @param titleStringId    The new title resource
     * @param subTitleStringId The new sub title resource
     */
    @Suppress("unused")
    protected fun setTitles(@StringRes titleStringId: Int, @StringRes subTitleStringId: Int) {
        setTitles(getString(titleStringId), getString(subTitleStringId))
    }

    /**
     * Sets the titles for the host activity.  If either passed in `String` is `null` or [StringUtils.isEmpty], it will not set that part.
     *
     * @param title    The new title
     * @param subTitle The new sub title
     */
    protected fun setTitles(title: String?, subTitle: String?) {
        activity?.let { activity ->
            (activity as AppCompatActivity).let { appCompatActivity ->
                val actionBar = appCompatActivity.supportActionBar
                if (actionBar != null) {
                    if (!StringUtils.isEmpty(title)) {
                        actionBar.title = title
                    }
                    if (!StringUtils.isEmpty(subTitle)) {
                        actionBar.subtitle = subTitle
                    }
                }
            }
        }
    }

    /**
     * Clears current subtitle if one was set.
     */
    @Suppress("unused")
    protected fun clearSubTitle() {
        activity?.let { activity ->
            (activity as AppCompatActivity).let { appCompatActivity ->
                appCompatActivity.supportActionBar?.subtitle = null
            }
        }
    }

    /**
     * Adds a coroutine [Job] to the fragments composite job, which is canceled onDestroyView
     */
    protected fun addJob(job: Job) {
        compositeJob.add(job)
    }

    @Subscribe
    fun handle(event: UnitChangedEvent) {
        onUnitChanged(event)
    }

    protected open fun onUnitChanged(event: UnitChangedEvent) {

    }

}
