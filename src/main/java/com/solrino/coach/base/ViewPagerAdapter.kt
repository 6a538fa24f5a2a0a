/*
 * Serves a ViewPager2 from a list of BaseFragment instances. Item ids are derived from each
 * fragment's class name and arguments. containsItem scans the current list for an id, which the
 * adapter uses to decide which old fragments to keep after submitFragments refills the list and
 * reports a full change.
 */
package com.solrino.coach.base

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velviren.core.base.BaseFragment

@SuppressLint("NotifyDataSetChanged")
class ViewPagerAdapter : FragmentStateAdapter {

    private var fragments: MutableList<BaseFragment<*>> = mutableListOf()

    constructor(activity: FragmentActivity, fragments: List<BaseFragment<*>>) : super(
        activity
    ) {
        // Copied into a mutable list, so submitFragments can clear and refill it without touching
        // the caller's list.
        this.fragments = fragments.toMutableList()
    }

    constructor(host: Fragment, fragments: List<BaseFragment<*>>) : super(host) {
        this.fragments = fragments.toMutableList()
    }

    private fun Fragment.stableId(): Long {
        // 用 Fragment class + args 的稳定哈希，保证相同逻辑 Fragment 的 itemId 稳定
        val cls = this::class.java.name.hashCode()
        val args = this.arguments?.toString().hashCode()
        // The Int math wraps on overflow before toLong; with null arguments the args hash is 0, so
        // the id is just the class-name hash times 31.
        return (cls * 31 + args).toLong()
    }

    // 让 VP2 知道我们使用“稳定的 itemId”
    override fun getItemId(position: Int): Long = fragments[position].stableId()

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.stableId() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the instance already held in the list rather than building a new one.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitFragments(newFragments: List<BaseFragment<*>>) {
        fragments.clear()
        fragments.addAll(newFragments)
        notifyDataSetChanged()
    }
}
