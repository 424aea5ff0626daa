/*
 * Lets the user change a postal address, which arrives in the intent as a serialized SOAP object
 * string. The user either picks an Australian place from a Places autocomplete search or types
 * into four fields that unlock only after the search reports an error. Place selection and the
 * text listeners write into an edited copy of the address, and the use button is enabled only
 * while that copy differs from the starting address. Choosing a place or pressing the button
 * returns the copy under ADDRESS_EXTRA with RESULT_OK and closes the screen.
 */
package au.com.zalrevan.ehca.mydetails

import android.content.Intent
import android.os.Bundle

import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.activities.BaseActivity
import au.com.zalrevan.ehca.databinding.ActivityMyDetailsAddressBinding
import au.com.zalrevan.ehca.utils.EHCAHelper

import com.FensaLio.WebServices.Service1.Address
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class MyDetailsAddressActivity : BaseActivity() {
    companion object {
        /**
         * Key used both for the incoming address and for the result sent back to the caller.
         */
        const val ADDRESS_EXTRA = "address_extra"
        const val ORIGINAL_ADDRESS_EXTRA = "original_address_extra"
        const val UPDATED_ADDRESS_EXTRA = "updated_address_extra"
    }

    /**
     * Starting address, used as the baseline for the use button's state and replaced by the edited
     * copy on return.
     */
    private var originalAddress: Address? = null
    /**
     * Edited copy that place selection and the listeners write into; when no address arrives, it
     * stays null and those writes do nothing.
     */
    private var updatedAddress: Address? = null

    private lateinit var binding: ActivityMyDetailsAddressBinding

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both addresses are stored with the same string helper used for the intent extra, so
        // onRestoreInstanceState can rebuild them.
        outState.putString(UPDATED_ADDRESS_EXTRA, EHCAHelper.soapObjectToString(updatedAddress))
        outState.putString(ORIGINAL_ADDRESS_EXTRA, EHCAHelper.soapObjectToString(originalAddress))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // An address is rebuilt only when its string parses to a non-null object; otherwise the
        // value set in onCreate is kept.
        EHCAHelper.stringToSoapObject(savedInstanceState.getString(UPDATED_ADDRESS_EXTRA))?.let {
            updatedAddress = Address(it)
        }

        EHCAHelper.stringToSoapObject(savedInstanceState.getString(ORIGINAL_ADDRESS_EXTRA))?.let {
            originalAddress = Address(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDetailsAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val addressString = intent.getStringExtra(ADDRESS_EXTRA)

        // A null or blank extra leaves both addresses null.
        if (!addressString.isNullOrBlank()) {
            // Two separate parses give two distinct objects, so edits to updatedAddress leave
            // originalAddress unchanged for updateButtonState to compare against.
            originalAddress = Address(EHCAHelper.stringToSoapObject(addressString))
            updatedAddress = Address(EHCAHelper.stringToSoapObject(addressString))
        }

        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        }

        val autocompleteFragment =
            supportFragmentManager.findFragmentById(R.id.autoCompleteFragment) as? AutocompleteSupportFragment

        autocompleteFragment?.setHint("Search for your address")
        autocompleteFragment?.setCountry("AU")
        autocompleteFragment?.setPlaceFields(listOf(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS))
        autocompleteFragment?.setOnPlaceSelectedListener(object: PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // The place name becomes the first address line. Each component then fills at most
                // one field, checked as postcode, then state, then locality; for example, a
                // locality component sets address3 to its full name, while a state component sets
                // state to its short name.
                updatedAddress?.address1 = place.name
                place.addressComponents?.asList()?.forEach {
                    when {
                        it.types.contains("postal_code") -> updatedAddress?.postCode = it.name
                        it.types.contains("administrative_area_level_1") -> updatedAddress?.state = it.shortName
                        it.types.contains("locality") -> updatedAddress?.address3 = it.name
                    }
                }
                // A selected place is returned at once, without waiting for the use button.
                updateAddress()
            }

            override fun onError(p0: Status) {
                EHCAHelper.showAlertDialog(this@MyDetailsAddressActivity, "Unable to use this address", "Unable to find address. Please enter your address manually below", true)
                // Manual entry is unlocked only here, after the search fails.
                binding.streetFieldView.setEnabled(true)
                binding.cityFieldView.setEnabled(true)
                binding.stateFieldView.setEnabled(true)
                binding.postcodeFieldView.setEnabled(true)
            }
        })

        // Fields show the original values and start disabled until a search fails, while their listeners keep
        // updatedAddress and the button state in step with any text change.
        binding.streetFieldView.setFieldType(FieldType.Standard("Street", originalAddress?.address1, true))
        binding.streetFieldView.setTextChangedListener {
            updatedAddress?.address1 = it
            updateButtonState()
        }
        binding.streetFieldView.setEnabled(false)

        binding.cityFieldView.setFieldType(FieldType.Standard("City", originalAddress?.address3, true))
        binding.cityFieldView.setTextChangedListener {
            updatedAddress?.address3 = it
            updateButtonState()
        }
        binding.cityFieldView.setEnabled(false)

        binding.stateFieldView.setFieldType(FieldType.Standard("State", originalAddress?.state, true))
        binding.stateFieldView.setTextChangedListener {
            updatedAddress?.state = it
            updateButtonState()
        }
        binding.stateFieldView.setEnabled(false)

        binding.postcodeFieldView.setFieldType(FieldType.Number("####", "Post Code", originalAddress?.postCode, true))
        binding.postcodeFieldView.setTextChangedListener {
            updatedAddress?.postCode = it
            updateButtonState()
        }
        binding.postcodeFieldView.setEnabled(false)

        binding.useAddressButton.setOnClickListener {
            updateAddress()
        }
    }

    private fun updateButtonState() {
        // The button is enabled only while EHCAHelper.isSameObject reports that the edited copy
        // differs from the starting address.
        binding.useAddressButton.setEnabled(!EHCAHelper.isSameObject(originalAddress, updatedAddress))
    }

    private fun updateAddress() {
        val intent = Intent()
        // The edited object becomes the baseline and is what gets serialized back to the caller.
        originalAddress = updatedAddress
        intent.putExtra(ADDRESS_EXTRA, EHCAHelper.soapObjectToString(originalAddress))
        setResult(RESULT_OK, intent)
        finish()
    }
}
