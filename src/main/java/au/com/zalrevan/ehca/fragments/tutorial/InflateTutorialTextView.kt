package au.com.zalrevan.ehca.fragments.tutorial

import android.content.Context
import android.widget.TextView

/**
 * The extension form of inflateTutorialTextView; it lives outside TutorialFragmentKt.kt, whose
 * facade already has a method of this JVM signature.
 */
fun Context.inflateTutorialTextView(): TextView = inflateTutorialTextView(this)
