/*
 * Supplies the rating pager's fragments: a page fragment per question, identified by its id, and a
 * completion fragment at the last position.
 */
package au.com.zalrevan.ehca.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import au.com.zalrevan.ehca.RateShiftQuestion

class RateShiftFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    var items: List<RateShiftQuestion> = emptyList()
        set(value) {
            // Replacing the list refreshes every page, since notifyDataSetChanged reports the
            // whole data set as changed.
            field = value
            notifyDataSetChanged()
        }

    // One page per question plus a trailing page that submits the ratings
    override fun getItemCount(): Int {
        return items.size + 1
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == itemCount - 1) {
            RateShiftCompleteFragment()
        } else {
            RateShiftPageFragment.newInstance(items[position].id)
        }
    }
}
