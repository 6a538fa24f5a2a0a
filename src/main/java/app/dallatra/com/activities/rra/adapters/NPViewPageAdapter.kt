/*
 * Feeds a ViewPager from a fragment list that can be swapped out whole. updateFragments replaces
 * the list and notifies the pager. Because getItemPosition reports every page as gone, each update
 * rebuilds all pages. Hash-based ids give each fragment instance its own tag. detachFragments
 * clears every fragment the manager currently holds.
 */
package app.dallatra.com.activities.rra.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class NPViewPageAdapter(private val fragmentManager: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fragmentManager, behavior) {

    var fragments: List<Fragment> = mutableListOf()

    fun detachFragments() {
        // If the manager's list is null, the method returns without starting a transaction.
        val activeFragments = fragmentManager.fragments ?: return
        try {
            if (activeFragments.isNotEmpty()) {
                fragmentManager.beginTransaction()?.run {
                    activeFragments.forEach { detach(it) }
                    // Commits synchronously so the detach is finished before the caller continues.
                    // The state-loss variant also avoids an exception when state has already been
                    // saved.
                    commitNowAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateFragments(fragments: MutableList<Fragment>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * FragmentPagerAdapter builds each fragment's tag from this id, so a new instance at the same
     * position gets a new tag instead of the old fragment being reattached.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    /**
     * Pages leaving range are never detached here; only pages dropped from the list by
     * updateFragments are detached here, besides detachFragments.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        if (any !in fragments) super.destroyItem(container, position, any)
    }

    /**
     * Reporting every item as gone makes notifyDataSetChanged re-create all pages, not only the
     * ones that moved.
     */
    override fun getItemPosition(any: Any): Int {
        return POSITION_NONE
    }
}
