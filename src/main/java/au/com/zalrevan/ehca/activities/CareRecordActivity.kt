/*
 * Hosts a CareRecordFragment built from a bundle passed in the launching intent, after requesting
 * location. Back presses go to the fragment first. A failed location-settings check closes the
 * screen with a dedicated result code for the caller.
 */
package au.com.zalrevan.ehca.activities

import android.os.Bundle

import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.fragments.CareRecordFragment

class CareRecordActivity : BaseActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_care_record)

        requireLocation()

        if (savedInstanceState == null)
        {
            // The extra is optional; when it is absent, null is passed to newInstance.
            val fragmentBundle = intent.extras?.getBundle(FRAGMENT_BUNDLE)

            val fragment = CareRecordFragment.newInstance(fragmentBundle)

            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.care_record_fragment_container, fragment, CARE_RECORD_FRAGMENT_TAG)
            fragmentTransaction.commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed()
    {
        val careRecordFragment = supportFragmentManager.findFragmentByTag(CARE_RECORD_FRAGMENT_TAG)
        if (careRecordFragment != null && careRecordFragment is CareRecordFragment)
        {
            // When the fragment reports that it handled the back press, the activity does not
            // perform its default back behaviour.
            if (careRecordFragment.onBackPressed()) return
        }

        super.onBackPressed()
    }

    override fun onLocationSettingsValidationFailed()
    {
        setResult(RESULT_CODE_LOCATION_DENIED)
        finish()
    }

    companion object
    {
        // Returned to the caller via setResult when the location-settings check fails.
        const val RESULT_CODE_LOCATION_DENIED = 88

        const val FRAGMENT_BUNDLE = "FRAGMENT_BUNDLE"
        const val CARE_RECORD_FRAGMENT_TAG = "CARE_RECORD_FRAGMENT_TAG"
    }
}
