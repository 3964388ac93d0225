/*
 * Builds a two-tab complaints screen: a ViewPager filled by the inner adapter with a registration
 * page and a list page, linked to a TabLayout. onCreate inflates the binding, sets the toolbar,
 * builds the pager, styles the tabs and installs a tab listener. On every tab selection the
 * listener sends a local broadcast, and on the second tab it also refreshes the list fragment when
 * the companion flag register equals 1. The pager is also held in a companion field shared across
 * instances, which onDestroy clears only while it still points at this activity's pager.
 */
package com.talnono.consumer.complaint_view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityCompTabsBinding
import java.util.Locale

class Complaints_Activity : AppCompatActivity() {
    private var tabLayout: TabLayout? = null
    lateinit var binding: ActivityCompTabsBinding

    private fun setupViewPager(viewPager: ViewPager?) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // Insertion order fixes the positions, so the registration page is 0 and the list page is
        // 1, matching the cases in the tab listener.
        adapter.addFrag(FirstFragment(), getString(R.string.str_registration))
        adapter.addFrag(
            MainActivity.PlaceholderFragment(),
            resources.getString(R.string.str_complaint_list)
        )
        if (viewPager != null) {
            viewPager.setAdapter(adapter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompTabsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.header.tvToolbarTitle.setText(getString(R.string.str_complaints))
        binding.header.imgBack.setOnClickListener { onBackButtonClick(this, it) }
        val pager = findViewById<View>(R.id.viewpager) as ViewPager
        // Stored in the companion object, so it outlives this instance until onDestroy clears it.
        viewPager = pager
        setupViewPager(pager)
        tabLayout = findViewById<View>(R.id.tabs) as TabLayout

        tabLayout?.setupWithViewPager(viewPager)
        // Add spacing to the right of each tab view
        for (i in 0 until tabLayout!!.getTabCount()) {
            // The TabLayout's first child is treated as the strip holding one view per tab, and i
            // indexes into it.
            val tab: ViewGroup = tabLayout!!.getChildAt(0) as ViewGroup
            val tabChild: View = tab.getChildAt(i)
            val layoutParams: ViewGroup.MarginLayoutParams =
                tabChild.getLayoutParams() as ViewGroup.MarginLayoutParams
            // setMargins takes pixels, so the right gap is 10 px whatever the screen density.
            layoutParams.setMargins(0, 0, 10, 0)
            tabChild.requestLayout()
        }
        if (tabLayout != null) tabLayout!!.setSelectedTabIndicator(null)
        if (tabLayout != null) tabLayout!!.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.getPosition()

                pager.setCurrentItem(tab.getPosition())

                when (position) {
                    0 -> {
                        LocalBroadcastManager.getInstance(applicationContext)
                            .sendBroadcast(Intent("TAG_REPORT_REFRESH"))
                    }

                    1 -> {
                        LocalBroadcastManager.getInstance(applicationContext)
                            .sendBroadcast(Intent("TAG_CHART_REFRESH"))
                        // register starts at 0, so the list is refreshed only after something sets
                        // it to 1.
                        if (register == 1) {
                            val mSectionsPagerAdapter = pager.adapter
                            // FragmentPagerAdapter.instantiateItem returns the fragment already
                            // added for this position, or creates one through getItem; position 1
                            // holds a PlaceholderFragment, so the cast holds.
                            val fragment: MainActivity.PlaceholderFragment =
                                mSectionsPagerAdapter!!.instantiateItem(
                                    pager, pager.currentItem
                                ) as MainActivity.PlaceholderFragment

                            fragment.refreshpage()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onDestroy() {
        // Identity check: if another instance has since replaced the shared field, that newer
        // pager is left in place.
        if (viewPager === findViewById<View>(R.id.viewpager)) viewPager = null
        super.onDestroy()
    }

    inner class ViewPagerAdapter(manager: FragmentManager?) :
        FragmentPagerAdapter(manager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            // Lowercases the title, then uppercases its first character, so "COMPLAINT LIST"
            // becomes "Complaint list"; an empty title makes substring(0, 1) throw.
            val lowerTitle = title.lowercase(Locale.getDefault())
            mFragmentTitleList.add(
                (lowerTitle.substring(0, 1).uppercase(
                    Locale.getDefault()
                ) + lowerTitle.substring(1))
            )
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles and fragments are appended together, so the same position indexes both lists.
            return mFragmentTitleList[position]
        }
    }

    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: Complaints_Activity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        /**
         * Exposed to Java as a plain static field rather than through accessors.
         */
        @JvmField
        var register: Int = 0
        var viewPager: ViewPager? = null
    }
}
