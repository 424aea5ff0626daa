/*
 * Shows a list of care records and marks a record as saving when its id is in updatingRecordIds.
 * Each bind sets the holder's text, icons and enabled state, and wires a tap on the row content to
 * onClickListItem. When a record has attachments and is not saving, each bind also installs a drag
 * listener on the overlay. That listener slides the content left and calls onDragListItem when the
 * row is released past half the overlay width. Replacing either list redraws every row.
 */
package au.com.zalrevan.ehca.views

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.utils.carerecordresponse.CARE_RECORD_RESPONSE_COMPLETED
import au.com.zalrevan.ehca.utils.carerecordresponse.CARE_RECORD_RESPONSE_NOT_APPLICABLE
import au.com.zalrevan.ehca.utils.carerecordresponse.CARE_RECORD_RESPONSE_NOT_COMPLETED
import com.FensaLio.WebServices.Service1.CareRecord
import kotlin.math.min

class CareRecordRecyclerViewAdapter :
    RecyclerView.Adapter<CareRecordRecyclerViewAdapter.CareRecordViewHolder>() {
    var careRecords: List<CareRecord> = listOf()
        set(value) {
            field = value
            // Any replacement redraws all rows, even one with an equal list, because no diff is
            // computed.
            notifyDataSetChanged()
        }

    var updatingRecordIds: List<Int> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Receives the adapter position and the record when a row's content is tapped.
     */
    var onClickListItem: ((position: Int, careRecord: CareRecord) -> Unit)? = null

    /**
     * Called after a leftward swipe past half the overlay width, and only on a record that has
     * attachments and is not saving.
     */
    var onDragListItem: ((position: Int, careRecord: CareRecord) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CareRecordViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.care_record_list_item_view,
            parent, false
        )

        return CareRecordViewHolder(parent.context, itemView)
    }

    override fun onBindViewHolder(holder: CareRecordViewHolder, position: Int) {
        // Copied into a local, so the click lambda keeps the listener that was set at bind time,
        // while onDragListItem is read only when a drag fires.
        val onClickListItem = onClickListItem
        val careRecord = careRecords[position]

        // The saving flag comes from a linear search of updatingRecordIds by recordOfCareID.
        holder.configure(careRecord, updatingRecordIds.any { it == careRecord.recordOfCareID }) {
            onDragListItem?.invoke(position, careRecord)
        }
        holder.itemView.findViewById<LinearLayout>(R.id.content).setOnClickListener {
            onClickListItem?.invoke(position, careRecord)
        }
    }

    override fun getItemCount(): Int {
        return careRecords.count()
    }

    /**
     * Looks up each child view once, when the holder is created, and configure sets all of them on
     * every bind because holders are reused.
     */
    class CareRecordViewHolder(val context: Context, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val content: LinearLayout = itemView.findViewById(R.id.content)
        private val dragOverlay: DraggableRowContainer = itemView.findViewById(R.id.drag_overlay)
        private val descriptionTextView: TextView = itemView.findViewById(R.id.description)
        private val titleTextView: TextView = itemView.findViewById(R.id.title)
        private val attachmentIcon: ImageView = itemView.findViewById(R.id.attachment_icon)
        private val acknowledgmentIcon: ImageView = itemView.findViewById(R.id.acknowledgment_icon)
        private val arrowIcon: ImageView = itemView.findViewById(R.id.arrow_icon)
        private val loadingIndicator: ProgressBar = itemView.findViewById(R.id.loading_indicator)

        fun configure(data: CareRecord, saving: Boolean, onDragListener: () -> Unit) {
            // While saving, the row is disabled and the loading indicator takes the place of the
            // arrow.
            itemView.isEnabled = !saving
            content.isEnabled = !saving
            titleTextView.text = data.careRecordTitle

            descriptionTextView.text = data.careRecordNote
            // The check runs on the text just assigned, so a note made only of spaces hides the
            // description.
            descriptionTextView.visibility = if (descriptionTextView.text.isNotBlank()) View.VISIBLE else View.GONE

            // The count and the list must both be non-empty; for example, a count of 2 with an
            // empty list shows no icon and allows no drag.
            val containsAttachments = data.careRecordNoteAttachmentCount > 0 && data.careRecordNoteAttachments.size > 0
            attachmentIcon.visibility = if (containsAttachments) View.VISIBLE else View.GONE

            loadingIndicator.visibility = if (saving) View.VISIBLE else View.GONE
            arrowIcon.visibility = if (saving) View.GONE else View.VISIBLE

            // Any response id other than the three known codes, CARE_RECORD_RESPONSE_NONE
            // included, falls back to the empty icon.
            acknowledgmentIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    when (data.careRecordResponseID) {
                        CARE_RECORD_RESPONSE_COMPLETED -> R.drawable.icon_check_completed_inactive
                        CARE_RECORD_RESPONSE_NOT_COMPLETED -> R.drawable.icon_check_notcompleted_inactive
                        CARE_RECORD_RESPONSE_NOT_APPLICABLE -> R.drawable.icon_check_notapplicable_inactive
                        else -> R.drawable.icon_check_empty_inactive
                    }
                )
            )

            // A new listener object is built on each bind, so drag state never carries over from
            // one record to another, and null turns dragging off.
            dragOverlay.listener = if (saving || !containsAttachments) {
                null
            } else {
                object : DraggableRowContainer.OnInterceptDragStartListener {
                    /**
                     * Holds content.x at touch-down; null means no drag is in progress, so onDrag
                     * ignores moves.
                     */
                    private var startX: Float? = null

                    private var resetAnimator: ValueAnimator? = null

                    override fun onTouch() {
                        // Ending a running reset animation snaps the content to its rest position
                        // before that position is recorded.
                        resetAnimator?.end()
                        resetAnimator = null
                        startX = content.x
                    }

                    override fun onDrag(displacement: Float) {
                        startX?.let {
                            // Clamped so the content only moves left; a displacement of 30 leaves
                            // it at startX, and -40 moves it 40 pixels left.
                            val value = min(displacement, 0f)

                            content.x = it + value
                        }
                    }

                    override fun onRelease(displacement: Float) {
                        // The content always animates back first, and the callback fires
                        // afterwards only on a long enough swipe.
                        reset()

                        // Uses integer division of the width, so a 300-pixel overlay needs a
                        // release below -150 to fire.
                        if (displacement < -(dragOverlay.width / 2)) {
                            onDragListener()
                        }
                    }

                    override fun onCancel() {
                        reset()
                    }

                    private fun reset() {
                        val before = startX
                        startX = null

                        // Animates from the current x back to the touch-down x over 200 ms, and is
                        // skipped when no touch was recorded.
                        before?.let {
                            resetAnimator = ValueAnimator.ofFloat(content.x, before).apply {
                                duration = 200

                                addUpdateListener { content.x = animatedValue as Float }
                            }
                            resetAnimator?.start()
                        }
                    }
                }
            }
        }
    }
}
