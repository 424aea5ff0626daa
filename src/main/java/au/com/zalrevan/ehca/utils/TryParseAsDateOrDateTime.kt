package au.com.zalrevan.ehca.utils

import java.text.ParseException

import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.DateTime

/**
 * An iCalendar DATE-TIME value ("yyyyMMdd'T'HHmmss", UTC when it ends in Z) becomes a DateTime,
 * and a DATE value ("yyyyMMdd") a Date. Anything else throws ParseException.
 */
fun tryParseAsDateOrDateTime(value: String): Date {
    return try {
        DateTime(value)
    } catch (e: ParseException) {
        Date(value)
    }
}
