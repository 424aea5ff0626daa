/*
 * Builds fixed VectorLoginBusiness lists of sample LoginBusiness entries, each holding a short
 * name and an authentication token. Every call creates a new list.
 */
package au.com.zalrevan.ehca.utils;

import com.FensaLio.WebServices.Service1.LoginBusiness;
import com.FensaLio.WebServices.Service1.VectorLoginBusiness;

public abstract class TestData {
    public static VectorLoginBusiness getSingleLoginBusiness() {
        VectorLoginBusiness result = new VectorLoginBusiness();

        LoginBusiness lb = new LoginBusiness();
        lb.businessShortName = "Some Business";
        lb.authenticationToken = "auth01";

        result.add(lb);

        return result;
    }

    /**
     * Returns two entries in order, with distinct tokens, for code paths that handle more than one
     * business.
     */
    public static VectorLoginBusiness getMultiLoginBusinesses() {
        VectorLoginBusiness result = new VectorLoginBusiness();

        LoginBusiness lb = new LoginBusiness();
        lb.businessShortName = "Test Business";
        lb.authenticationToken = "auth01";

        result.add(lb);

        lb = new LoginBusiness();
        lb.businessShortName = "Test Business 2";
        lb.authenticationToken = "auth02";

        result.add(lb);

        return result;
    }
}
