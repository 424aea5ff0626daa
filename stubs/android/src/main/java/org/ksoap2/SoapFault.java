// Small replacement of ksoap2's SoapFault, written for this app: a SOAP 1.1 Fault found in a response Body.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public String faultstring;

    @Override
    public String getMessage() {
        return faultstring;
    }
}
