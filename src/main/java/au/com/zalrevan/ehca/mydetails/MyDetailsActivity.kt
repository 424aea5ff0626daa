/*
 * Loads the signed-in user's personal and bank details from a web service, lets the user edit some
 * fields, checks the BSB with the service and sends the edited copy back. After a load, two
 * PersonalDetails objects are kept. The original is the baseline. The updated copy is changed in
 * place by every field listener and is what updateDetails sends. The Update button is enabled only
 * when the two copies differ and the BSB has been accepted. All three requests share one
 * networkManager slot, so onPause cancels only the most recent request.
 */
package au.com.zalrevan.ehca.mydetails

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.activities.BaseActivity
import au.com.zalrevan.ehca.databinding.ActivityMyDetailsBinding
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment
import au.com.zalrevan.ehca.fragments.SubMenuDialogFragment
import au.com.zalrevan.ehca.utils.EHCAData
import au.com.zalrevan.ehca.utils.EHCAHelper
import au.com.zalrevan.ehca.webservice.EHCANetworkManager

import com.FensaLio.WebServices.Service1.Address
import com.FensaLio.WebServices.Service1.PersonalDetails
import com.FensaLio.WebServices.Service1.PersonalDetailsRequestResponse
import com.FensaLio.WebServices.Service1.UpdatePersonalDetailsRequestResponse
import com.FensaLio.WebServices.Service1.ValidateBSBRequestResponse

class MyDetailsActivity : BaseActivity() {

    /**
     * ADDRESS_REQUEST is matched in onActivityResult, and the string keys name the
     * saved-instance-state entries.
     */
    companion object {
        const val ADDRESS_REQUEST = 1
        const val IS_VALID_BSB_EXTRA: String = "IS_VALID_BSB_EXTRA"
        const val ORIGINAL_PERSONAL_DETAILS_EXTRA: String = "original_personal_details_extra"
        const val UPDATED_PERSONAL_DETAILS_EXTRA: String = "updated_personal_details_extra"
    }

    /**
     * Change this only through setValidBSB so the Update button is recomputed with it.
     */
    private var isValidBSB: Boolean = false

    /**
     * Recomputes the button right away, so validation results that arrive asynchronously take
     * effect without any other trigger.
     */
    private fun setValidBSB(isValidBSB: Boolean) {
        this.isValidBSB = isValidBSB
        updateButtonState()
    }

    /**
     * Built from the same response as the original but as its own instance, so edits here can be
     * compared against the original in detailsUpdated.
     */
    private var updatedPersonalDetails: PersonalDetails? = null
    /**
     * Stays null until a load succeeds or state is restored. While it is null, detailsUpdated
     * returns false and loadData goes to the network.
     */
    private var originalPersonalDetails: PersonalDetails? = null

    /**
     * The detail objects are saved as strings through soapObjectToString, and
     * onRestoreInstanceState parses them back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_VALID_BSB_EXTRA, isValidBSB)
        outState.putString(UPDATED_PERSONAL_DETAILS_EXTRA, EHCAHelper.soapObjectToString(updatedPersonalDetails))
        outState.putString(ORIGINAL_PERSONAL_DETAILS_EXTRA, EHCAHelper.soapObjectToString(originalPersonalDetails))
    }

    /**
     * A field is replaced only when its string parses to a non-null object. Once the original is
     * restored, loadData calls setupView without refetching. setValidBSB runs last and touches the
     * binding, which onCreate has already set.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val updatedPersonalDetails = EHCAHelper.stringToSoapObject(savedInstanceState.getString(UPDATED_PERSONAL_DETAILS_EXTRA))
        if (updatedPersonalDetails != null) {
            this.updatedPersonalDetails = PersonalDetails(updatedPersonalDetails)
        }
        val originalPersonalDetails = EHCAHelper.stringToSoapObject(savedInstanceState.getString(ORIGINAL_PERSONAL_DETAILS_EXTRA))
        if (originalPersonalDetails != null) {
            this.originalPersonalDetails = PersonalDetails(originalPersonalDetails)
        }
        setValidBSB(savedInstanceState.getBoolean(IS_VALID_BSB_EXTRA))
    }

    /**
     * Assigned in onCreate. Every view helper here reads it.
     */
    private lateinit var b: ActivityMyDetailsBinding

    /**
     * loadData, validateBSB and updateDetails each overwrite this, so only the newest request can
     * be cancelled through it.
     */
    private var networkManager: EHCANetworkManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        b = ActivityMyDetailsBinding.inflate(layoutInflater)
        setContentView(b.root)

        // Sends updatedPersonalDetails as it stands. Only the button's enabled state guards it.
        b.updateButton.setOnClickListener { updateDetails() }

    }

    override fun onPause() {
        super.onPause()
        // Cancels whatever request networkManager currently holds.
        networkManager?.setCancelled(true)
    }

    /**
     * Loading starts only from this override, not from onCreate.
     */
    override fun onValidationPassed() {
        super.onValidationPassed()
        loadData()
    }

    private fun showEmptyView() {
        b.personalDetailsEmptyTextView.visibility = View.VISIBLE
        b.bankDetailsEmptyTextView.visibility = View.VISIBLE
        b.bankDetailsLoadingIndicator.visibility = View.GONE
        b.personalDetailsLoadingIndicator.visibility = View.GONE
        b.personalDetailsContainer.visibility = View.GONE
        b.bankDetailsContainer.visibility = View.GONE
        b.updateButton.isEnabled = false
    }

    /**
     * Binds each field to updatedPersonalDetails. Listeners write through safe calls, so an edit
     * made while the copy is null is dropped. The first and last name fields get only a lock-click
     * alert and no text listener, so they never change the copy.
     */
    private fun setupView() {
        val activity = this

        b.apply {
            personalDetailsEmptyTextView.visibility = View.GONE
            bankDetailsEmptyTextView.visibility = View.GONE
            bankDetailsLoadingIndicator.visibility = View.GONE
            personalDetailsLoadingIndicator.visibility = View.GONE
            personalDetailsContainer.visibility = View.VISIBLE
            bankDetailsContainer.visibility = View.VISIBLE

            firstNameFieldView.setFieldType(
                FieldType.Standard(
                    "First Name",
                    updatedPersonalDetails?.givenName,
                    false
                )
            )
            firstNameFieldView.setLockFieldOnClickListener { presetAlertForLockField("First Name") }

            lastNameFieldView.setFieldType(
                FieldType.Standard(
                    "Last Name",
                    updatedPersonalDetails?.surname,
                    false
                )
            )
            lastNameFieldView.setLockFieldOnClickListener { presetAlertForLockField("Last Name") }

            preferredNameFieldView.setFieldType(
                FieldType.Standard(
                    "Preferred Name",
                    updatedPersonalDetails?.preferredName
                )
            )
            preferredNameFieldView.setTextChangedListener { newPreferredName ->
                updatedPersonalDetails?.preferredName = newPreferredName
                updateButtonState()
            }

            mobilePhoneFieldView.setFieldType(
                FieldType.Phone(
                    "Mobile Phone",
                    updatedPersonalDetails?.phone2
                )
            )
            mobilePhoneFieldView.setTextChangedListener { newPhone2 ->
                updatedPersonalDetails?.phone2 = newPhone2
                updateButtonState()
            }

            homePhoneFieldView.setFieldType(
                FieldType.Phone(
                    "Home Phone",
                    updatedPersonalDetails?.phone1
                )
            )
            homePhoneFieldView.setTextChangedListener { newPhone1 ->
                updatedPersonalDetails?.phone1 = newPhone1
                updateButtonState()
            }

            addressFieldView.setFieldType(
                FieldType.Address(
                    updatedPersonalDetails?.address,
                    "Address"
                )
            )
            // The current address is passed as a serialized string. The chosen address comes back
            // through onActivityResult under ADDRESS_REQUEST.
            addressFieldView.setAddressOnClickListener {
                val intent = Intent(activity, MyDetailsAddressActivity::class.java)
                updatedPersonalDetails?.let {
                    intent.putExtra(
                        "address_extra",
                        EHCAHelper.soapObjectToString(it.address)
                    )
                }
                activity.startActivityForResult(
                    intent,
                    ADDRESS_REQUEST
                )
            }
        }

        // ATSI Options
        val rawLabels: String? = EHCAData.getDisclaimerForKey(this, "atsi_options")?.text
        // The ATSI dropdown is set up only when the "atsi_options" text exists. The labels are
        // split on commas without trimming, so "A, B" yields "A" and " B".
        if (rawLabels != null) {
            val labels = rawLabels.split(",")
            b.atsiFieldView.setFieldType(
                FieldType.DropDown(
                    "Aboriginal or TSI",
                    updatedPersonalDetails?.aboriginalOrTSI
                )
            )
            b.atsiFieldView.setDropDownOnClickListener {
                val subMenuDialogFragment = SubMenuDialogFragment()
                labels.forEach { label ->
                    subMenuDialogFragment.addItem(label) {
                        // Posts the write and the text change to the UI thread, whichever thread
                        // invokes the item callback.
                        runOnUiThread {
                            updatedPersonalDetails?.aboriginalOrTSI = label
                            b.atsiFieldView.editText?.setText(label)
                            updateButtonState()
                        }
                    }
                }
                subMenuDialogFragment.show(supportFragmentManager, "atsi_dialog")
            }
        }

        // BSB Number
        b.apply {
            bsbFieldView.setFieldType(
                FieldType.Number(
                    "###-###",
                    "BSB",
                    updatedPersonalDetails?.bankDetails?.bsbNumber
                )
            )
            // validateBSB stores the value and may start a remote check. For a six-digit entry,
            // the button update here still uses the previous isValidBSB until the reply arrives.
            bsbFieldView.setTextChangedListener { newBsbNumber ->
                activity.validateBSB(newBsbNumber)
                updateButtonState()
            }
            accountNumberFieldView.setFieldType(
                FieldType.Number(
                    "##########",
                    "Account Number",
                    updatedPersonalDetails?.bankDetails?.accountNumber
                )
            )
            accountNumberFieldView.setTextChangedListener { newAccountNumber ->
                updatedPersonalDetails?.bankDetails?.apply { accountNumber = newAccountNumber }
                updateButtonState()
            }
            accountNameFieldView.setFieldType(
                FieldType.Standard(
                    "Account Name",
                    updatedPersonalDetails?.bankDetails?.accountTitle
                )
            )
            accountNameFieldView.setTextChangedListener { newAccountName ->
                updatedPersonalDetails?.bankDetails?.apply { accountTitle = newAccountName }
                updateButtonState()
            }

        }

        // Sets the initial tag and validity. Because validateBSB rewrites the value as ###-###, a
        // loaded BSB held as six bare digits leaves the updated copy different from the original.
        validateBSB(updatedPersonalDetails?.bankDetails?.bsbNumber)

    }

    private fun presetAlertForLockField(fieldName: String) {
        EHCAHelper.showAlertDialog(
            this,
            "This field is locked",
            "To update '$fieldName' please contact your local Northwind office",
            true
        )
    }

    /**
     * Both conditions are needed. For example, an edited name with a rejected BSB keeps the button
     * disabled.
     */
    private fun updateButtonState() {
        b.updateButton.isEnabled = detailsUpdated() && isValidBSB
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With unsaved changes, the positive button says "Update" and sends the changes when the
        // BSB is valid. Otherwise it says "Review" and only dismisses, leaving the user on the
        // screen. The negative button discards by finishing.
        if (detailsUpdated()) {
            val dialogFragment = CustomAlertDialogFragment.newInstance()
                .setTitle("Update your details?")
                .setMessage("You have made changes to your details that have not been saved. Would you like to save your changes before going back?")
            val positiveLabel = if (isValidBSB) "Update" else "Review"
            dialogFragment.setPositiveButton(positiveLabel) {
                if (isValidBSB) {
                    updateDetails()
                } else {
                    dialogFragment.dismiss()
                }
            }
            dialogFragment.setNegativeButton(getString(R.string.record_of_care_save_failed_discard)) {
                finish()
            }
            dialogFragment.show(supportFragmentManager, "saving failed dialog")
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Replaces the whole address in the updated copy with the one returned by the address
        // screen.
        if (requestCode == ADDRESS_REQUEST && resultCode == RESULT_OK) {
            val onAddressChosen = Address(EHCAHelper.stringToSoapObject(data?.getStringExtra("address_extra")))
            updatedPersonalDetails?.address = onAddressChosen
            updateButtonState()
        }
    }

    /**
     * The tag on the BSB view carries an icon name, a label and a colour. Failure paths rely on
     * the default label "Invalid".
     */
    private fun updateBSBTag(isValid: Boolean, bankShortName: String = "Invalid") {
        if (isValid) {
            b.bsbFieldView.tag = MyDetailsTag(
                "validation_check",
                bankShortName,
                Color.rgb(41, 236, 109)
            )
        } else {
            b.bsbFieldView.tag = MyDetailsTag(
                "validation_cross",
                bankShortName,
                Color.RED
            )
        }
    }

    /**
     * Used when a check could not be started, so no pass or fail mark is shown.
     */
    private fun removeBSBTag() {
        b.bsbFieldView.tag = null
    }

    /**
     * Returns false before any load, so the button stays off and Back exits directly.
     */
    private fun detailsUpdated(): Boolean {
        return originalPersonalDetails != null && !EHCAHelper.isSameObject(
            originalPersonalDetails,
            updatedPersonalDetails
        )
    }

    private fun loadData() {
        // Fetches only when no original exists yet. After a restore, the kept copies are shown
        // instead.
        if (originalPersonalDetails == null) {
            try {
                networkManager = EHCANetworkManager.from(this)
                    .setListener(object : EHCANetworkManager.EHCANetworkListener {
                        override fun onSuccess(result: Any) {
                            val response = result as PersonalDetailsRequestResponse
                            // Round-trips the response through a string so that both
                            // PersonalDetails wrap the parsed result rather than the response's
                            // own object.
                            val personalDetailsSoapObject =
                                EHCAHelper.soapObjectToString(response.personalDetails)
                                    .let { EHCAHelper.stringToSoapObject(it) }
                            originalPersonalDetails = PersonalDetails(personalDetailsSoapObject)
                            updatedPersonalDetails = PersonalDetails(personalDetailsSoapObject)
                            if (originalPersonalDetails == null) {
                                showEmptyView()
                            } else {
                                setupView()
                            }
                        }

                        override fun onFailure(response: Exception?) {
                            // A failed load shows the empty view and leaves both copies null.
                            showEmptyView()
                        }

                    })
                networkManager?.PersonalDetailsRequestAsync(
                    EHCAData.getCurrentAuthenticationToken(this)
                )
            } catch (e: Throwable) {
                // An error while building or starting the request is treated like a failed load.
                Log.e("MyDetailsActivity", "NetworkManager error", e)
                showEmptyView()
            }
        } else {
            setupView()
        }

    }

    /**
     * Stores the input as typed, then strips dashes. For example, "123456" and "123-456" both give
     * "123456": the copy is set to "123-456" and "123456" is sent. "12-34" gives "1234", which
     * fails the length check, so no request is made and the BSB is marked invalid.
     */
    private fun validateBSB(bsbNumber: String?) {
        val rawBSB = bsbNumber?.replace("-", "")
        updatedPersonalDetails?.apply { bankDetails?.apply { this.bsbNumber = bsbNumber } }
        if (!rawBSB.isNullOrBlank() && rawBSB.length == 6) {
            val rawBSBFormatted = rawBSB.substring(0, 3) + "-" + rawBSB.substring(3, 6)
            updatedPersonalDetails?.apply { bankDetails?.apply { this.bsbNumber = rawBSBFormatted } }
            // Cancels the request held in networkManager before the slot is reused for this check.
            networkManager?.setCancelled(true)
            try {
                networkManager = EHCANetworkManager.from(this)
                    .setListener(object : EHCANetworkManager.EHCANetworkListener {
                        override fun onSuccess(result: Any) {
                            // On success, the returned bank short name becomes the tag label.
                            val response = result as ValidateBSBRequestResponse
                            updateBSBTag(true, response.bankShortName)
                            setValidBSB(true)
                        }

                        override fun onFailure(response: Exception?) {
                            updateBSBTag(false)
                            setValidBSB(false)
                        }

                    })
                networkManager?.ValidateBSBRequestAsync(
                    EHCAData.getCurrentAuthenticationToken(this),
                    rawBSB
                )
            } catch (e: Throwable) {
                Log.e("MyDetailsActivity", "NetworkManager error", e)
                removeBSBTag()
                // If the check cannot be started, the tag is cleared and the BSB counts as valid,
                // so the Update button is not blocked by that error.
                setValidBSB(true)
            }
        } else {
            updateBSBTag(false)
            setValidBSB(false)
        }
    }

    /**
     * Hides both content containers and disables the button while an update is in flight.
     */
    private fun showLoadingView() {
        b.personalDetailsEmptyTextView.visibility = View.GONE
        b.bankDetailsEmptyTextView.visibility = View.GONE
        b.personalDetailsContainer.visibility = View.GONE
        b.bankDetailsContainer.visibility = View.GONE
        b.updateButton.isEnabled = false
        b.bankDetailsLoadingIndicator.visibility = View.VISIBLE
        b.personalDetailsLoadingIndicator.visibility = View.VISIBLE
    }

    /**
     * Re-enables the button whether or not details differ. The next field listener or validity
     * change recomputes it.
     */
    private fun hideLoadingView() {
        b.personalDetailsEmptyTextView.visibility = View.GONE
        b.bankDetailsEmptyTextView.visibility = View.GONE
        b.personalDetailsContainer.visibility = View.VISIBLE
        b.bankDetailsContainer.visibility = View.VISIBLE
        b.updateButton.isEnabled = true
        b.bankDetailsLoadingIndicator.visibility = View.GONE
        b.personalDetailsLoadingIndicator.visibility = View.GONE
    }

    /**
     * On a reply with success true, the screen finishes. On false, an error alert is shown.
     * hideLoadingView runs in both cases. A transport failure restores the view without an alert,
     * while an error starting the request shows one.
     */
    private fun updateDetails() {
        showLoadingView()
        try {
            networkManager = EHCANetworkManager.from(this)
                .setListener(object : EHCANetworkManager.EHCANetworkListener {
                    override fun onSuccess(result: Any) {
                        val response = result as UpdatePersonalDetailsRequestResponse
                        if (response.success) {
                            finish()
                        } else {
                            EHCAHelper.showAlertDialog(
                                this@MyDetailsActivity,
                                "Error",
                                "Failed to update your details",
                                true
                            )
                        }
                        hideLoadingView()
                    }

                    override fun onFailure(response: Exception?) {
                        hideLoadingView()
                    }

                })
            networkManager?.UpdatePersonalDetailsRequestAsync(
                EHCAData.getCurrentAuthenticationToken(this),
                updatedPersonalDetails
            )
        } catch (e: Throwable) {
            Log.e("MyDetailsActivity", "NetworkManager error", e)
            EHCAHelper.showAlertDialog(this, "Error", "Failed to update your details", true)
            hideLoadingView()
        }
    }

}
