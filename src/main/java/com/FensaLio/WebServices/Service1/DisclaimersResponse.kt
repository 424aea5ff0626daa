/*
 * Holds the result of a disclaimers call, filled from a ksoap2 SoapObject through a static table
 * of field definitions. Each entry pairs a SOAP property name with a getter and a setter on this
 * class, and the table reaches the base class through the overridden fields property. Scalar
 * entries store the converted value directly. The three list entries instead wrap the nested
 * SoapObject in a typed vector class.
 */
package com.FensaLio.WebServices.Service1

import java.util.Vector
import org.ksoap2.serialization.SoapObject

class DisclaimersResponse(soapObject: SoapObject) : AbstractSoapObject<DisclaimersResponse>(soapObject) {


    var success: Boolean = false;
    var authenticationToken: String? = null;
    var count: Int = 0;
    var disclaimers: VectorDisclaimer? = null;
    var menu: VectorMenuItem? = null;
    var responseTitle: String? = null;
    var responseMessage: String? = null;
    var errorField: String? = null;
    var sidebar: VectorMenuItem? = null;

    /**
     * Returns the one shared companion list, so every instance uses the same definitions and none
     * are built per object.
     */
    override val fields: List<SoapFieldDefinition<DisclaimersResponse, Any?>> get() = disclaimersResponseFields

    companion object {
        /**
         * The getter casts only retype each property reference so ofVector can infer its item
         * type. Function types are erased at runtime, so these casts are not checked there.
         */
        private val disclaimersResponseFields = listOf(
                SoapFieldDefinition.ofBoolean("Success", DisclaimersResponse::success::get) { p,v -> p.success = v },
                SoapFieldDefinition.ofString("AuthenticationToken", DisclaimersResponse::authenticationToken::get) { p,v -> p.authenticationToken = v },
                SoapFieldDefinition.ofInt("Count", DisclaimersResponse::count::get) { p,v -> p.count = v },
                SoapFieldDefinition.ofVector("Disclaimers", DisclaimersResponse::disclaimers::get as ((DisclaimersResponse) -> Vector<Disclaimer?>?)) { p,v -> p.disclaimers = VectorDisclaimer(v) },
                SoapFieldDefinition.ofVector("Menu", DisclaimersResponse::menu::get as ((DisclaimersResponse) -> Vector<MenuItem?>?)) { p,v -> p.menu = VectorMenuItem(v) },
                SoapFieldDefinition.ofString("ResponseTitle", DisclaimersResponse::responseTitle::get) { p,v -> p.responseTitle = v },
                SoapFieldDefinition.ofString("ResponseMessage", DisclaimersResponse::responseMessage::get) { p,v -> p.responseMessage = v },
                SoapFieldDefinition.ofString("ErrorField", DisclaimersResponse::errorField::get) { p,v -> p.errorField = v },
                SoapFieldDefinition.ofVector("Sidebar", DisclaimersResponse::sidebar::get as ((DisclaimersResponse) -> Vector<MenuItem?>?)) { p,v -> p.sidebar = VectorMenuItem(v) }
        )
    }

}
