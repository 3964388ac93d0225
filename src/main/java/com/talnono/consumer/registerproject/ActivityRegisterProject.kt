/*
 * Lets the user pick a project's work type on two tabbed pages, private first and public second.
 * onCreate inflates the binding and reads an optional serialized GetProjectList from the launching
 * intent. It then builds the pager adapter, links the tabs to the pager and opens the page that
 * matches the project's department flag. The back button in the header goes through the activity's
 * back dispatcher.
 */
package com.talnono.consumer.registerproject

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.talnono.consumer.databinding.ActivityRegisterProjectBinding
import com.talnono.consumer.fragment.PrivateWorkFragment
import com.talnono.consumer.fragment.PublicWorkFragment
import com.talnono.consumer.model.GetProjectList

/**
 * Screen for registering a project, with private and public work tabs
 */
class ActivityRegisterProject : AppCompatActivity() {

    /**
     * Binding variable
     */
    private lateinit var binding: ActivityRegisterProjectBinding
    /**
     * Stays null when the intent has no extras. Because onCreate sets it before setupViewPager
     * runs, both fragments receive the same value.
     */
    var data: GetProjectList? = null

    /**
     * setup view pager adapter and private public fragment
     */
    private fun setupViewPager(viewPager: ViewPager?) {
        val privateFragment = PrivateWorkFragment()
        val publicFragment = PublicWorkFragment()
        // Each addFrag call adds one entry, so the two calls below give getCount a value of 2.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFrag(privateFragment, data)
        adapter.addFrag(publicFragment, data)
        viewPager!!.adapter = adapter
    }

    /**
     * inner class for view pager
     */
    inner class ViewPagerAdapter(manager: FragmentManager?) :
        FragmentPagerAdapter(manager!!) {
        /**
         * Holds the value from the most recent addFrag call. getItem hands it to whichever page
         * fragment it builds.
         */
        var data: GetProjectList? = null
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<Fragment> = ArrayList()
        fun addFrag(fragment: Fragment, data: GetProjectList?) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(fragment)
            this.data = data
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * Position 0 builds a private work fragment and every other position builds a public one.
         * Each fragment comes from newInstance on a new object, not from the list above.
         */
        override fun getItem(pos: Int): Fragment {
            return if (pos == 0) {
                PrivateWorkFragment().newInstance(data)
            } else {
                PublicWorkFragment().newInstance(data)
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) {
                PrivateWorkFragment.PAGE_TITLE
            } else {
                PublicWorkFragment.PAGE_TITLE
            }
        }
    }


    /**
     * onCreate method for all setup and getting data from previous screen
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.extras != null) {
            // Reads the extra under the key "GetProjectList" and casts it to GetProjectList.
            data = intent.getSerializableExtra("GetProjectList") as GetProjectList
        }

        // setup view pager with the private and public work fragments
        setupViewPager(binding.viewpager)

        val tabs = binding.tabs
        // This runs after the adapter is set, so the tabs take their labels from getPageTitle.
        tabs!!.setupWithViewPager(binding.viewpager)
        binding.tabs.setOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // If isDepartmentProject is false the pager opens on page 0; if it is true, on page 1.
        // With null data the pager keeps its default first page.
        if (data != null && !data!!.isDepartmentProject) {
            //private
            binding.viewpager.currentItem = 0
        } else if (data != null && data!!.isDepartmentProject) {
            //public
            binding.viewpager.currentItem = 1
        }
        binding.header.imgBack.setOnClickListener { onBackClicked(this, it) }
    }

    companion object {
        @JvmStatic
        fun onBackClicked(activity: ActivityRegisterProject, view: View) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back handling.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
