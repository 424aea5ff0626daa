/*
 * Shows a list dialog of the answers to one RatingQuestion, each row with its icon and long label.
 * Tapping a row reports that answer's id to the optional OnClickListener and then closes the
 * dialog. Tapping the heading bar just closes it. The question is held in a plain property that
 * newInstance assigns, and AnswerAdapter reads its answers directly from that property.
 */
package au.com.zalrevan.ehca.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import au.com.zalrevan.ehca.R
import com.FensaLio.WebServices.Service1.RatingAnswer
import com.FensaLio.WebServices.Service1.RatingQuestion
import com.squareup.picasso.Picasso

class SurveyAnswerDialogFragment : DialogFragment() {
    /**
     * Starts as an empty question until newInstance or a caller replaces it; the adapter reads
     * this field on each bind.
     */
    var question: RatingQuestion = RatingQuestion()

    var onClickListener: OnClickListener? = null

    /**
     * The listener runs before the dismiss; with no listener set, a tap only closes the dialog.
     */
    fun onClickItem(answerId: Int) {
        onClickListener?.onClick(answerId)

        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        // Throws if the fragment is not attached to an activity when the dialog is built.
        val inflater = activity!!.layoutInflater

        val view = inflater.inflate(R.layout.dialogfragment_survey_answer, null)

        view.findViewById<LinearLayout>(R.id.heading_bar).setOnClickListener { dismiss() }

        view.findViewById<TextView>(R.id.title).apply {
            // A label of "Comfort" gives the title "Comfort Rating".
            text = "${question.ratingQuestionLabel} Rating"
        }

        view.findViewById<ListView>(R.id.answer_list).adapter = AnswerAdapter()

        builder.setView(view)
                .setCancelable(true)

        return builder.create()
    }

    private inner class AnswerAdapter : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses a recycled row when the ListView supplies one and inflates a new row
            // otherwise.
            val view = (convertView ?: LayoutInflater.from(activity).inflate(R.layout.survey_answer_row, parent, false)) as LinearLayout
            val ratingIcon = view.findViewById<ImageView>(R.id.survey_icon)

            val item = getItem(position)

            // Shows the placeholder drawable in the icon until the image from the answer's URL has
            // loaded.
            Picasso
                    .with(activity)
                    .load(item.ratingAnswerGraphicURL)
                    .placeholder(R.drawable.icon_placeholder)
                    .into(ratingIcon)

            view.findViewById<TextView>(R.id.title).apply {
                text = item.ratingAnswerLabelLong
            }

            // The listener is set again on every bind, so a recycled row reports the answer now
            // shown in it, not the one it showed before.
            view.setOnClickListener {
                onClickItem(item.ratingAnswerID)
            }

            return view
        }

        override fun getItem(position: Int): RatingAnswer {
            // This indexes the list without a null check; the ListView calls it only for positions
            // below getCount, which is 0 when the list is null.
            return question.ratingAnswers[position]
        }

        override fun getCount(): Int {
            // A null answer list gives an empty dialog instead of a crash.
            return question.ratingAnswers?.size ?: 0
        }

        /**
         * The position doubles as the row id, since answers carry no separate stable id here.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    /**
     * Callers implement this to receive the ratingAnswerID of the tapped row.
     */
    interface OnClickListener {
        fun onClick(answerId: Int)
    }

    companion object {
        /**
         * Assigns the question directly to the property before the dialog is shown.
         */
        fun newInstance(question: RatingQuestion): SurveyAnswerDialogFragment {
            return SurveyAnswerDialogFragment().apply {
                this.question = question
            }
        }
    }
}
