package au.com.zalrevan.ehca.utils.formatting

/**
 * Converts a [Double] to a [String] with no trailing zeroes after the decimal point.
 * e.g. 1.0 becomes "1", 1.2 becomes "1.2", 0.4 becomes "0.4"
 */
fun Double.toStringNoZeroDecimalPlaces(): String {
    // toInt() truncates and saturates, so NaN, infinities and values beyond Int range fall through
    // to toString(), e.g. 1e10 gives "1.0E10".
    val intValue = toInt()

    // To avoid trailing zeroes, just return the string representation of the
    // int value if the value is integral. Otherwise, default to returning the
    // default toString representation.
    return if (intValue.toDouble() == this) {
        intValue.toString()
    } else {
        toString()
    }
}
