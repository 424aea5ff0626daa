// Small replacement of ksoap2's SoapEnvelope, written for this app: SOAP 1.1 namespaces and the two bodies.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public String xsd = "http://www.w3.org/2001/XMLSchema";
    /** First child of the received Body: a SoapFault, a SoapObject, a SoapPrimitive, or null. */
    public Object bodyIn;
    /** The object written as the Body's only child. */
    public Object bodyOut;

    /** Only SOAP 1.1 (VER11) is spoken, so the version is not kept. */
    public SoapEnvelope(int version) {
    }
}
