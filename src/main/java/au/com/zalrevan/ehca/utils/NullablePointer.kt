package au.com.zalrevan.ehca.utils

// it's a pointer to a possible null object!
data class NullablePointer<T>(val item: T)
