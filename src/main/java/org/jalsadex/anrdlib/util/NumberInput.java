package org.jalsadex.anrdlib.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.jalsadex.anrdlib.multiLang.LangMngLib;

/**
 * TextWatcher that keeps only a number (English digits, a leading sign and
 * one decimal separator) in the attached EditText
 */
public class NumberInput implements TextWatcher {

	private EditText edt;

	public NumberInput(EditText edt) {
		super();
		this.edt = edt;
	}

	@Override
	public void afterTextChanged(Editable input) {
		// Detached so the setText below doesn't re-enter this watcher, then re-attached
		// afterwards.
		edt.removeTextChangedListener(this);
		try {
			onlyNumber(input.toString());
		} catch (Exception ex) {
			edt.setText("");
		}
		edt.addTextChangedListener(this);

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

    private void onlyNumber(String input) {
        // Determine the locale-specific decimal separator
        Locale locale = LangMngLib.getAppLocale(AppJalsadexLib.getContext());
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        char decimalSeparator = symbols.getDecimalSeparator();

        //Default to '.' if decimalSeparator is neither comma nor dot, 
        if (decimalSeparator != '.' && decimalSeparator != ',') 
            decimalSeparator = '.';
        
        input = ToolsLib.toEngNumbers(input);

        // If the entire text box is empty, leave it as such
        if (input.isEmpty()) return;
        
        // Store cursor position
        int cursorPosition = edt.getSelectionStart();
        
        // Process the input digit by digit
        StringBuilder newText = new StringBuilder();
        boolean decimalFound = false;
        for (int i = 0; i < input.length(); i++) {
            char currentChar = input.charAt(i);

            // A sign is kept only at index 0, so -12-3 becomes -123. Only the first separator
            // survives, so 1.2.3 becomes 1.23.
            if (Character.isDigit(currentChar) || (currentChar == '+' && i == 0) || (currentChar == '-' && i == 0)) {
                newText.append(currentChar);
            } else if (currentChar == decimalSeparator && !decimalFound) {
                newText.append(currentChar);
                decimalFound = true;
            } 
        }

        String result = newText.toString();
        edt.setText(result);
        // Filtering can shorten the text, so the old cursor position is clamped to the new length
        // rather than recomputed.
        if (cursorPosition < 0) 
            cursorPosition = 0;
        else if (cursorPosition > result.length()) 
        	cursorPosition = result.length();
         edt.setSelection(cursorPosition);        
    }
}
