/*
 * Pairs the text of a rate-shift question with its numeric id.
 */
package au.com.zalrevan.ehca

data class RateShiftQuestion(val id : Int, val question : String)
