package au.com.zalrevan.ehca.utils;

/**
 * One action button's entry in the push extra com.urbanairship.interactive_actions, filled by
 * Gson.
 */
public class AirshipPushPayloadAction {

    private String url;

    public String getUrl() {
        return url;
    }
}
