/*
 * Adds Java-callable helpers on top of EHCAData. One turns rate_shift_question disclaimers into
 * RateShiftQuestion objects. The other deletes the internal and external cache directories when
 * forced or when a cleanup is due. The cleanup time is stored through EHCAData, so the first
 * unforced call only records a start time.
 */
package au.com.zalrevan.ehca.utils

import android.content.Context
import android.content.ContextWrapper
import android.util.Log

import au.com.zalrevan.ehca.RateShiftQuestion

class EHCADataKt private constructor() {
    companion object {
        @JvmStatic
        fun getRateShiftQuestions(context: Context): List<RateShiftQuestion> {
            // Each matching disclaimer's title is parsed as an integer, e.g. title "3" gives
            // question number 3; a non-numeric title throws NumberFormatException.
            return EHCAData.getDisclaimers(context).filter { disclaimer ->
                disclaimer.type == "rate_shift_question"
            }.map { disclaimer ->
                RateShiftQuestion(
                    disclaimer.title.toInt(),
                    disclaimer.text
                )
            }
        }

        @JvmStatic
        @JvmOverloads
        fun handleCacheCleanup(context: Context, force: Boolean = false) {
            if (force) {
                clearCache(context)
            } else {
                val previousCacheTime = EHCAData.getLastCacheCleanupTime(context)
                when {
                    // no cleanup recorded yet
                    previousCacheTime < 0L -> {
                        // The first run only records the time, so nothing is deleted until
                        // checkCacheCleanupRequired later reports a cleanup is due.
                        EHCAData.setLastCacheCleanupTime(context)
                    }
                    else -> {
                        if (EHCAData.checkCacheCleanupRequired(context)) {
                            clearCache(context)
                        }
                    }
                }
            }

        }

        private fun clearCache(context: Context) {
            Log.d(EHCADataKt::class.java.name, "Cache cleanup started")

            val cw = ContextWrapper(context)
            EHCARecordOfCareDataHelper.deleteDirectory(cw.cacheDir)
            EHCARecordOfCareDataHelper.deleteDirectory(cw.externalCacheDir)

            // Recording the time after deletion restarts the interval for both forced and
            // scheduled cleanups.
            EHCAData.setLastCacheCleanupTime(context)
        }
    }
}
