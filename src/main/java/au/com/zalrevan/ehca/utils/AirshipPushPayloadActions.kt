/*
 * A hash map from string keys to AirshipPushPayloadAction values, adding no members.
 */
package au.com.zalrevan.ehca.utils

class AirshipPushPayloadActions: HashMap<String, AirshipPushPayloadAction>() {
}
