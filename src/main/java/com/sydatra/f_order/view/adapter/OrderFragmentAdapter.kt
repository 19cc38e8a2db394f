/*
 * Supplies a ViewPager with the given OrderFragment instances, one page per list entry, so the
 * page count and order follow the list as passed.
 */
package com.sydatra.f_order.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.sydatra.f_order.view.fragment.OrderFragment
import androidx.fragment.app.FragmentPagerAdapter

class OrderFragmentAdapter(
    fragmentManager: FragmentManager,
    fragmentsList: List<OrderFragment>
) : FragmentPagerAdapter(fragmentManager) {

    private val mFragmentList: List<OrderFragment> = fragmentsList

    override fun getCount(): Int = mFragmentList.size

    override fun getItem(position: Int): Fragment = mFragmentList[position]

}
