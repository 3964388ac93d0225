/*
 * Hosts two order-list fragments in a ViewPager with matching tabs and routes the search box to
 * them. Fragments are registered in order with their titles, so Delivering is the first tab and
 * Received the second. On the keyboard's search action, the trimmed text goes to each order
 * fragment that currently has a view.
 */
package com.talnono.consumer.trackorder

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.payment.ui.ClickRouter
import com.google.android.material.tabs.TabLayout
import com.talnono.consumer.R
import com.talnono.consumer.fragment.DeliveringTrackOrder_Fragment
import com.talnono.consumer.fragment.ReceivedTrackOrder_Fragment

/**
 * Track order: the user's loads on the way (Delivering) and delivered (Received) in two tabs. The
 * search box's search action reloads both lists with its text; an empty text lists all again.
 */
class ActivityTrackOrder : AppCompatActivity() {
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    lateinit var edtSearch: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track_order)
        val header = findViewById<View>(R.id.header)
        header.findViewById<View>(R.id.imgFilter).visibility = View.GONE
        header.findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.str_track_order)
        header.findViewById<View>(R.id.imgBack).setOnClickListener(ClickRouter(this, 11))

        viewPager = findViewById(R.id.viewpager)
        tabLayout = findViewById(R.id.tabs)
        edtSearch = findViewById(R.id.edtSearch)
        val adapter = TrackOrderPagerAdapter(supportFragmentManager)
        adapter.addFrag(DeliveringTrackOrder_Fragment(), getString(R.string.str_delivering))
        adapter.addFrag(ReceivedTrackOrder_Fragment(), getString(R.string.str_received))
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)

        // Only IME_ACTION_SEARCH is consumed; other actions return false, so the editor keeps its
        // default handling. Trimming means "  cement " is searched as "cement".
        edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchOrders(edtSearch.text.toString().trim())
                true
            } else false
        }
    }

    /**
     * Both tabs are searched, so switching tabs keeps the same search. The pager's fragments are
     * read from the fragment manager, which keeps the restored ones after a recreation.
     */
    private fun searchOrders(searchText: String) {
        for (fragment in supportFragmentManager.fragments) {
            // A fragment the pager has not created yet, or whose view was destroyed, has no view
            // and is skipped. The search call therefore never reaches a fragment without a view.
            if (fragment.view == null) continue
            when (fragment) {
                is DeliveringTrackOrder_Fragment -> fragment.getTrackOrderList(searchText)
                is ReceivedTrackOrder_Fragment -> fragment.getTrackOrderList(searchText)
            }
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the other page
     * stays at most started. Both lists below grow together in addFrag, so index i in one matches
     * index i in the other.
     */
    inner class TrackOrderPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()

        /**
         * Returns the stored instance. After a recreation, FragmentPagerAdapter finds restored
         * pages in the fragment manager by tag and does not call this for them.
         */
        override fun getItem(position: Int): Fragment = mFragmentList[position]

        override fun getCount(): Int = mFragmentList.size

        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence = mFragmentTitleList[position]
    }

    companion object {
        @JvmStatic
        fun onBackClicked(activity: ActivityTrackOrder, view: View) {
            // Goes through the dispatcher, so any enabled back callbacks run before the default
            // back handling.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
