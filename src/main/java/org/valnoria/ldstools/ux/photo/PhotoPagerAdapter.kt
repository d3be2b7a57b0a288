/*
 * Supplies ViewPager2 with one PhotoPreviewFragment page for each entry in types, in list order,
 * so the page count always equals the list size.
 */
package org.valnoria.ldstools.ux.photo

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty

class PhotoPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Starts as an empty list, so there are no pages until types is assigned.
     */
    var types by adapterNotifyProperty(this, emptyList<PhotoType>())

    override fun getItemCount(): Int = types.size

    override fun createFragment(position: Int): Fragment {
        val type = types[position]
        return PhotoPreviewFragment.newInstance(type)
    }

}
