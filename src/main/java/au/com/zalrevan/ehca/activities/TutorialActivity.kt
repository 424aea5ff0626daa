/*
 * Shows the tutorial layout, always in the light theme.
 */
package au.com.zalrevan.ehca.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

import au.com.zalrevan.ehca.R

class TutorialActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Set before setContentView so that the layout inflates with the light configuration.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO // force light mode

        setContentView(R.layout.tutorial_activity)
    }
}
