/*
 * Shows a RateShiftFragment for one daysheet. createIntent stores the daysheet reference as an
 * extra. onCreate copies that reference into the activity-scoped RateShiftViewModel before the
 * fragment is added.
 */
package au.com.zalrevan.ehca.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.fragments.RateShiftFragment
import au.com.zalrevan.ehca.viewmodels.RateShiftViewModel

class RateShiftActivity : BaseActivity() {

    companion object {
        private const val DAYSHEET_REF_EXTRA = "DAYSHEET_REF_EXTRA"

        fun createIntent(context: Context, daysheetReference: String): Intent {
            val intent = Intent(context, RateShiftActivity::class.java)
            intent.putExtra(DAYSHEET_REF_EXTRA, daysheetReference)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model outlives configuration changes, so on recreation the same reference is
        // written again.
        val viewModel = ViewModelProvider(this).get(RateShiftViewModel::class.java)
        // Both non-null assertions throw if the activity is started without the extra that
        // createIntent sets.
        viewModel.daysheetReference = intent.extras!!.getString(DAYSHEET_REF_EXTRA)!!

        setContentView(R.layout.activity_rate_shift)

        val fragment = RateShiftFragment()
        supportFragmentManager.beginTransaction()
        .replace(R.id.fragmentContainer, fragment, "rate_shift_fragment")
        .commit()
    }
}
