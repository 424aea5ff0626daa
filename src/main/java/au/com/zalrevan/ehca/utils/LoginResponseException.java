/*
 * Checked exception that carries a LoginResponse to the caller, which can inspect it through the
 * getter.
 */
package au.com.zalrevan.ehca.utils;

import com.FensaLio.WebServices.Service1.LoginResponse;

public class LoginResponseException extends Exception {


    private LoginResponse response;

    public LoginResponse getResponse() {
        return this.response;
    }

    /**
     * No message is set; callers read the details from the response.
     */
    public LoginResponseException(LoginResponse response) {
        this.response = response;
    }
}
