/*
 * Displays care record fields as label and value rows inside the field_views container of its
 * inflated layout. Each call to setCareRecordFields replaces all rows. It builds one
 * RelativeLayout per field, with the label at the left and the value, coloured text_purple_dark,
 * pinned to the right.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;

import com.FensaLio.WebServices.Service1.CareRecordField;
import com.FensaLio.WebServices.Service1.VectorCareRecordField;

public class CareRecordFieldView extends LinearLayout {

	private VectorCareRecordField careRecordFields;
	private RelativeLayout fieldsHolder;
	/**
	 * These are reused on every loop pass, so after setupFields they refer only to the last row
	 * built.
	 */
	private TextView fieldLabel, fieldValue;
	private Context context;
	
	public CareRecordFieldView(Context context) {
		super(context);
		this.context = context;
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.care_record_field_view, this);
	}
	
	public CareRecordFieldView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.care_record_field_view, this);
	}
	
	public CareRecordFieldView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.care_record_field_view, this);
	}

	public void setCareRecordFields(VectorCareRecordField careRecordFields) {
		this.careRecordFields = careRecordFields;
		setupFields();
	}
	
	/**
	 * The field vector must be non-null. An empty one leaves the container cleared with no rows.
	 */
	private void setupFields() {
		LinearLayout fieldViews = (LinearLayout) findViewById(R.id.field_views);
		fieldViews.removeAllViews();
		for (CareRecordField field : careRecordFields) {
			
			fieldsHolder = new RelativeLayout(context);
			fieldLabel = new TextView(context);
			fieldValue = new TextView(this.context);
			fieldValue.setTextColor(this.getResources().getColor(R.color.text_purple_dark));
			
			fieldLabel.setText(field.fieldLabel);
			fieldValue.setText(field.fieldValue);
			
			// Each row gets a bottom padding equal to the container's top padding, which spaces
			// the rows by that amount.
			fieldsHolder.setPadding(0, 0, 0, fieldViews.getPaddingTop());
			
			fieldsHolder.addView(fieldLabel);
			fieldsHolder.addView(fieldValue);
			
			
			// The params are read only after addView, because adding the value to the
			// RelativeLayout is what gives it RelativeLayout.LayoutParams for this cast.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fieldValue.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			fieldValue.setLayoutParams(params);
			
			fieldViews.addView(fieldsHolder);
			
		}
	}

}
