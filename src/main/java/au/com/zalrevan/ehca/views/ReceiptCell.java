/*
 * Shows one label and value pair inflated from receipt_cell into this FrameLayout. The label is
 * fixed at construction, and the value can be replaced through setValue.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;

public class ReceiptCell extends FrameLayout {
    private String label;
    private String value;
    private TextView labelField;
    private TextView valueField;

    public ReceiptCell(Context context) {
        super(context);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.receipt_cell, this);

        label = "";
        value = "";
        setupViews();
    }

    public ReceiptCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.receipt_cell, this);

        // getIndexCount covers only the attributes actually set in XML, so an absent label or
        // value leaves that field null. The TypedArray is recycled once it has been read.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ReceiptCell);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0: //label attribute
                    label = a.getString(attr);
                    break;
                case 1: //value attribute
                    value = a.getString(attr);
                    break;
            }
        }
        a.recycle();

        // Must run after inflation, since findViewById searches the inflated children.
        setupViews();
    }

    private void setupViews() {
        labelField = (TextView) findViewById(R.id.receiptCellLabel);
        valueField = (TextView) findViewById(R.id.receiptCellValue);

        labelField.setText(label);
        valueField.setText(value);
    }

    /**
     * valueField already exists here, because both constructors call setupViews.
     */
    public void setValue(String value) {
        this.value = value;
        valueField.setText(value);
    }
}
