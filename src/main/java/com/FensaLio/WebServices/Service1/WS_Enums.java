package com.FensaLio.WebServices.Service1;

/**
 * Holds the type of Service1.soapVersion, a field that nothing reads; the client speaks SOAP 1.1
 * only.
 */
public class WS_Enums {
    public enum SoapProtocolVersion {
    }
}
