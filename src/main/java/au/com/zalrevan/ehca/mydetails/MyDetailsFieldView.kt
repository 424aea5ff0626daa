/*
 * Renders one labelled input row, with an optional tag badge, around a MaskEditText that is
 * rebuilt each time fieldType is assigned. The fieldType setter picks input type, colours and
 * listeners by FieldType subtype, then swaps the new editor into the container. Taps on read-only,
 * address and drop-down rows go to the stored click listeners, and typed text reaches
 * textChangedListener through a watcher. The lambdas read these listeners only when events fire,
 * so the listeners may be set before or after fieldType.
 */
package au.com.zalrevan.ehca.mydetails

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.databinding.MyDetailsFieldViewBinding
import com.santalu.maskedittext.MaskEditText

class MyDetailsFieldView : ConstraintLayout {

    private lateinit var binding: MyDetailsFieldViewBinding
    /**
     * Renames the generated JVM setter so it does not clash with setFieldType below. The initial
     * value does not run this setter, so editText stays null until fieldType is assigned.
     */
    @set:JvmName("setFieldTypeValue")
    var fieldType: FieldType = FieldType.Standard("Value")
        set(value) {
            field = value
            // Drops the previous editor so only one is shown after a reassignment.
            binding.fieldViewContainer.removeAllViews()
            binding.fieldTextView.setText(field.hint)
            editText = MaskEditText(context).apply {
                // Copies the row's current enabled state; later changes arrive through setEnabled.
                isEnabled = this@MyDetailsFieldView.isEnabled
                setText(field.defaultValue)
                background = context.resources.getDrawable(R.color.transparent)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.RIGHT
                setTextColor(context.resources.getColor(R.color.text_purple_dark))
                // With the hint "Email" this reads "Enter Email".
                hint = "Enter ${value.hint}"


                when (value) {
                    is FieldType.Standard -> {
                        if (value.editable) {
                            inputType = InputType.TYPE_CLASS_TEXT
                            // The watcher is added after the default text is set, so filling in
                            // the default does not reach textChangedListener.
                            addTextChangedListener(MyDetailsStandardTextWatcher(this) {
                                textChangedListener?.invoke(it)
                            })
                        } else {
                            setTextColor(ResourcesCompat.getColor(context.resources, R.color.text_faded, null))
                            // With no keyboard and no focus, a tap reaches the click listener
                            // instead of starting an edit.
                            inputType = InputType.TYPE_NULL
                            isFocusable = false
                            setOnClickListener { lockFieldOnClickListener?.onClick(it) }
                        }
                        maxLines = 1
                    }
                    is FieldType.Address -> {
                        value.address?.let {
                            // address1 "1 Main St" with address2 "Unit 4" shows "1 Main St Unit
                            // 4". A null or blank address2 shows address1 alone, and a null
                            // address keeps the default text.
                            setText("${it.address1}${if (it.address2.isNullOrBlank().not()) " ${it.address2}" else ""}")
                        }
                        inputType = InputType.TYPE_NULL
                        isFocusable = false
                        setOnClickListener { addressOnClickListener?.onClick(it) }
                    }
                    is FieldType.DropDown -> {
                        inputType = InputType.TYPE_NULL
                        this.setText(field.defaultValue)
                        isFocusable = false
                        setOnClickListener {
                            dropDownOnClickListener?.onClick(it)
                        }
                    }
                    is FieldType.Number -> {
                        // Numbers are formatted by value.pattern, and their watcher reports the
                        // editor's rawText rather than the displayed text.
                        inputType = InputType.TYPE_CLASS_NUMBER
                        mask = value.pattern
                        this.setText(field.defaultValue)
                        addTextChangedListener(MyDetailsMaskTextWatcher(this) {
                            textChangedListener?.invoke(it)
                        })
                        // Only the colour changes for a read-only number; the input type and focus
                        // stay as set above.
                        if (value.editable.not()) {
                            setTextColor(ResourcesCompat.getColor(context.resources, R.color.text_faded, null))
                        }
                    }
                    is FieldType.Phone -> {
                        // Phone rows set no mask here but still use the mask watcher for callbacks
                        // and trailing-separator trimming.
                        inputType = InputType.TYPE_CLASS_PHONE
                        this.setText(field.defaultValue)
                        addTextChangedListener(MyDetailsMaskTextWatcher(this) {
                            textChangedListener?.invoke(it)
                        })
                    }
                }
            }
            binding.fieldViewContainer.addView(editText)
        }

    private var addressOnClickListener: OnClickListener? = null
    private var dropDownOnClickListener: OnClickListener? = null
    private var lockFieldOnClickListener: OnClickListener? = null
    private var textChangedListener: ((String?) -> Unit)? = null
    // Kotlin callers use these setter names; the properties stay private.
    fun setFieldType(value: FieldType) { fieldType = value }
    fun setAddressOnClickListener(listener: OnClickListener?) { addressOnClickListener = listener }
    fun setDropDownOnClickListener(listener: OnClickListener?) { dropDownOnClickListener = listener }
    fun setLockFieldOnClickListener(listener: OnClickListener?) { lockFieldOnClickListener = listener }
    fun setTextChangedListener(listener: ((String?) -> Unit)?) { textChangedListener = listener }
    /**
     * Replaced by a new instance on every fieldType assignment, so references held elsewhere keep
     * pointing at the old editor.
     */
    var editText: MaskEditText? = null
    /**
     * Assigning refreshes the tag row at once; null hides it.
     */
    var tag: MyDetailsTag? = null
        set(value) {
            field = value
            configureTag()
        }

    constructor (context: Context) : super(context) {
        init(context)
    }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor (context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Inflates the layout attached to this view. Every constructor calls it before any setter can
     * touch binding.
     */
    private fun init(context: Context) {
        binding = MyDetailsFieldViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun configureTag() {
        if (tag != null) {
            binding.tagTextView.setTextColor(tag!!.color)
            binding.tagContainer.visibility = View.VISIBLE
            binding.tagTextView.text = tag!!.text
            // icon is looked up as a drawable resource name at runtime, and getIdentifier returns
            // 0 when no drawable has that name.
            binding.tagIconImageView.setImageResource(
                resources.getIdentifier(
                    tag!!.icon,
                    "drawable",
                    context.packageName
                )
            )
        } else {
            // GONE rather than INVISIBLE, so the hidden tag takes no space.
            binding.tagContainer.visibility = View.GONE
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the current editor in step, and the next fieldType assignment copies the state
        // itself.
        editText?.isEnabled = enabled
    }
}
