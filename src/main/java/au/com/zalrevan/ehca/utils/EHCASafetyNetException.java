/*
 * Exception that carries a title alongside its message, read back through getTitle.
 */
package au.com.zalrevan.ehca.utils;

public class EHCASafetyNetException extends Exception {
    private String title;
    public EHCASafetyNetException(String title, String message) {
        super(message);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
