/*
 * Reports whether a notification button group holds a button whose id equals the given name.
 */
package au.com.zalrevan.ehca.utils

import com.urbanairship.push.notifications.NotificationActionButtonGroup

fun NotificationActionButtonGroup.includesAction(actionName: String): Boolean {
    for (action in this.notificationActionButtons) {
        if (action.id == actionName) {
            return true
        }
    }
    return false
}
