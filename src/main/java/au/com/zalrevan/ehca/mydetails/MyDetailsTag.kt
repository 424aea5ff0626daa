/*
 * Holds the drawable name, label text and colour of a field's tag.
 */
package au.com.zalrevan.ehca.mydetails

data class MyDetailsTag(val icon: String, val text: String, val color: Int)
