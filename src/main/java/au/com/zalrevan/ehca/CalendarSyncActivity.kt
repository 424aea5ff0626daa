/*
 * Hosts the calendar sync screen by inflating its layout, setting its title and placing a
 * CalendarSyncFragment in the container.
 */
package au.com.zalrevan.ehca

import android.os.Bundle

import au.com.zalrevan.ehca.activities.BaseActivity
import au.com.zalrevan.ehca.fragments.CalendarSyncFragment

class CalendarSyncActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState : Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.calendar_sync_activity)
        setTitle(R.string.calendar_sync_title)
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and its state.
        if(savedInstanceState == null)
        {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CalendarSyncFragment.newInstance())
                .commitNow()
        }
    }
}
