/*
 * A PIN entry that shows four check boxes as digit markers, while an EditText created in code
 * holds the typed digits. The view itself takes focus and the keyboard. Its input connection edits
 * the hidden field's text, and key events are passed on to that field. A text watcher then ticks
 * as many boxes as there are digits. Done or Enter hides the keyboard, and a tap on the view asks
 * for it again.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;

public class PINEditView extends FrameLayout {
    private CheckBox pinCell1, pinCell2, pinCell3, pinCell4;
    private CheckBox[] pinCells;
    private EditText pinHolder;
    /**
     * Kept so that setupViews can build the EditText and look up the input method service.
     */
    private Context context;

    public PINEditView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        li.inflate(R.layout.pin_edit_view, this);
        setupViews();
    }

    public PINEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        li.inflate(R.layout.pin_edit_view, this);
        setupViews();
    }

    private void setupViews() {
        pinCell1 = (CheckBox) this.findViewById(R.id.pinCell1);
        pinCell2 = (CheckBox) this.findViewById(R.id.pinCell2);
        pinCell3 = (CheckBox) this.findViewById(R.id.pinCell3);
        pinCell4 = (CheckBox) this.findViewById(R.id.pinCell4);

        // The array order decides which box marks which digit position.
        pinCells = new CheckBox[]{pinCell1, pinCell2, pinCell3, pinCell4};

        pinHolder = new EditText(context);
        pinHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
        pinHolder.setImeOptions(EditorInfo.IME_ACTION_DONE);
        pinHolder.setSingleLine(true);
        // The length filter caps input at 4 characters, matching the number of boxes.
        pinHolder.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        pinHolder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: text "12" ticks boxes 0 and 1 and clears 2 and 3. All boxes are set
                // from the length on every change, so deleting a digit clears its box.
                final int length = editable.length();
                for (int i = 0; i < pinCells.length; i++) {
                    if (i < length) {
                        pinCells[i].setChecked(true);
                    } else {
                        pinCells[i].setChecked(false);
                    }
                }

            }
        });

        pinHolder.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME_NULL is the action code sent for the Enter key, so Enter hides the keyboard
                // just as Done does.
                if(i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_NULL){
                    InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // Being focusable in touch mode lets a tap focus this view, which showSoftInput needs.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.showSoftInput(PINEditView.this, InputMethodManager.SHOW_IMPLICIT);

            }
        });
    }

    /**
     * Returns the raw text, which can hold 0 to 4 characters. It falls back to the empty string
     * only if the field was never created.
     */
    public String getPin() {
        if (pinHolder != null)
            return pinHolder.getText().toString();
        else return "";
    }

    public void clear() {
        if (pinHolder != null)
            pinHolder.setText("");
    }


    /**
     * The keyboard is attached to this view, but getEditable returns the hidden field's text, so
     * typed characters land in pinHolder and fire its watcher.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;

        return new BaseInputConnection(pinHolder, true) {
            @Override
            public Editable getEditable() {
                return pinHolder.getText();
            }
        };
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return pinHolder.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return pinHolder.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return pinHolder.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return pinHolder.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return pinHolder.onKeyShortcut(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return pinHolder.onKeyUp(keyCode, event);
    }

    /**
     * Tells the framework this view accepts text input, so the input method treats it as an
     * editor.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
}
