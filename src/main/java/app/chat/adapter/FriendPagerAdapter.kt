/*
 * Supplies ViewPager2 pages of FriendFragment, one page for each follow type from 3 to 7. A title
 * list runs in the same order for the tab labels. Each page's fragment gets its follow type, a
 * flag to hide its top bar and the current user's info as arguments.
 */
package app.chat.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.adapters.AppUtils
import app.resources.ResourceIds2
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.sidemenu.fragments.FriendFragment

internal class FriendPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * indexList and titles must stay the same length and order. Position n uses indexList[n] as
     * its follow type and titles[n] as its tab label.
     */
    private var indexList = ArrayList<Int>()
    private var titles = ArrayList<String>()

    init {
        // One tab per follow type, from 3 to 7
        for (i in 3 until 8) {
            indexList.add(i)
        }
        titles.add(AppUtils.getString(ResourceIds2.mlelt_follow_title))
        titles.add(AppUtils.getString(ResourceIds2.mlelt_follower_title))
        // types 5 and 6 are the like lists (FriendFragment's own titles), 7 the blocked users
        titles.add(AppUtils.getString(ResourceIds2.resId2132018127))
        titles.add(AppUtils.getString(ResourceIds2.resId2132018126))
        titles.add(AppUtils.getString(ResourceIds2.mlelt_black_title))
    }


    /**
     * Each call builds a new fragment, and ViewPager2 keeps and restores page state on its own.
     */
    override fun createFragment(position: Int): Fragment {
        val application = AppApplication.instance.context.applicationContext as AppApplication
        val bundle = Bundle().apply {
            putInt("follow_type", indexList[position])
            putSerializable("userInfo", application.userInfo)
        }
        return FriendFragment().apply {
            // The arguments are set before the fragment is attached, so FriendFragment can read
            // them during its lifecycle.
            arguments = Bundle().apply {
                putInt("follow_type", indexList[position])
                putBoolean("hide_top_bar", true)
                putSerializable("userInfo", application.userInfo)
            }
        }
    }


    /**
     * The count is 5, one per entry added in init.
     */
    override fun getItemCount(): Int = indexList.size

    fun getTitles() = titles
}
