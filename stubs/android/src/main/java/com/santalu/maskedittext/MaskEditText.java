// Small replacement written for this app: stands for MaskEditText, an EditText that applies its mask ('#' a digit, other characters literal) while typing.
package com.santalu.maskedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskEditText extends AppCompatEditText {
    private String mask;

    public MaskEditText(Context context) {
        super(context);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                reformat(s);
            }
        });
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
        Editable text = getText();
        if (text != null) reformat(text);
    }

    // The digits typed, without the mask's literal characters; the plain text when there is no mask.
    public String getRawText() {
        Editable text = getText();
        if (text == null) return null;
        return mask == null ? text.toString() : digits(text.toString());
    }

    private void reformat(Editable text) {
        String masked = applyMask(text.toString());
        if (masked.equals(text.toString())) return;
        // A number input type filters out the mask's literals; the mask itself writes them.
        InputFilter[] filters = text.getFilters();
        text.setFilters(new InputFilter[0]);
        text.replace(0, text.length(), masked);
        text.setFilters(filters);
        Selection.setSelection(text, text.length());
    }

    // Literals are written only before a following digit, so "123" stays "123" and "1234" becomes "123-4" under ###-###.
    private String applyMask(String text) {
        if (mask == null) return text;
        String digits = digits(text);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            out.append(mask.charAt(i) == '#' ? digits.charAt(next++) : mask.charAt(i));
        }
        return out.toString();
    }

    private static String digits(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) if (Character.isDigit(c)) out.append(c);
        return out.toString();
    }
}
