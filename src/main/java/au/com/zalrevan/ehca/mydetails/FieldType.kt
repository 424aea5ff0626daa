/*
 * Describes the kinds of input field a details screen can show. Every kind carries a hint and an
 * optional starting value, and some kinds add an editable flag, an input pattern or an Address
 * object.
 */
package au.com.zalrevan.ehca.mydetails

sealed class FieldType(val hint: String, val defaultValue: String?) {
    class Standard(hint: String, defaultValue: String? = null, val editable: Boolean = true) : FieldType(hint, defaultValue)
    class Number(val pattern: String?, hint: String, defaultValue: String?, val editable: Boolean = true) : FieldType(hint, defaultValue)
    class DropDown(hint: String, defaultValue: String? = null) : FieldType(hint, defaultValue)
    class Address(val address: com.FensaLio.WebServices.Service1.Address?, hint: String, defaultValue: String? = null) : FieldType(hint, defaultValue)
    class Phone(hint: String, defaultValue: String?) : FieldType(hint, defaultValue)
}
