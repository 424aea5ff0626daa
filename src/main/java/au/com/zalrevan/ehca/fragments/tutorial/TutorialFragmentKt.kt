/*
 * Inflates tutorial text views with no parent, so the caller must set their layout params. The
 * animated version fades its background to 75% opacity and the whole layout to full opacity
 * together, each starting after 1000 ms and lasting 350 ms.
 */
@file:JvmName("TutorialFragmentKt")

package au.com.zalrevan.ehca.fragments.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import au.com.zalrevan.ehca.R

fun inflateTutorialTextView(context: Context): TextView {
    // A null root drops the XML root's layout params; callers supply their own.
    val convertView = LayoutInflater.from(context).inflate(R.layout.tutorial_styleable_text_view, null)
    return convertView as TextView
}

fun inflateAndAnimateTextView(context: Context): FrameLayout {
    val convertView = LayoutInflater
            .from(context)
            .inflate(R.layout.tutorial_text_view, null)
    val layout = convertView as FrameLayout

    layout.findViewById<View>(R.id.backgroundView)
            .animate()
            .setInterpolator(FastOutSlowInInterpolator())
            .setStartDelay(1000)
            .setDuration(350)
            .alpha(0.75f)
            .start()

    // The whole layout fades in together with its background, so a caller that sets alpha to 0
    // before attaching still sees it appear.
    layout.animate()
            .setInterpolator(FastOutSlowInInterpolator())
            .setStartDelay(1000)
            .setDuration(350)
            .alpha(1f)
            .start()

    return layout
}
