/*
 * Feeds a ViewPager from a replaceable fragment list. Because destroyItem does nothing, pages are
 * never removed on scroll. Because getItemPosition returns POSITION_NONE, setFragmentList makes
 * the pager rebuild every page.
 */
package com.solrino.coach.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

@Suppress("DEPRECATION")
class NPViewPageAdapter(
    val fm: FragmentManager,
    behavior: Int
) :
    FragmentPagerAdapter(
        fm,
        behavior
    ) {
    var mFragmentList: List<Fragment> = arrayListOf()

    @Suppress("DEPRECATION")
    fun destroyAllFragmentsWhenReCreate() {
        // Detaches every fragment the manager holds, not only this adapter's, in one synchronous
        // commit; any exception is printed and swallowed.
        val fragments = fm.fragments ?: return
        try {
            if (fragments.isNotEmpty()) {
                val transaction = fm.beginTransaction()
                transaction?.apply {
                    fragments.forEach { item ->
                        this.detach(item)
                    }
                    this.commitNowAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //ViewPager配合 FragmentPagerAdapter 不销毁已经添加的Fragment
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged drop and re-create all
     * items instead of keeping old positions.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    fun setFragmentList(fragments: MutableList<Fragment>) {
        // The passed list is stored as is, so later changes to it show up in getCount and getItem.
        mFragmentList = fragments
        notifyDataSetChanged()
    }
}
