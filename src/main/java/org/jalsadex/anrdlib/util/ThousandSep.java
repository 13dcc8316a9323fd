/*
 * Keeps a numeric EditText formatted with the app locale's grouping separator as the user types,
 * and turns such text back into a plain number string. An instance is registered as the field's
 * TextWatcher. afterTextChanged detaches it, reformats the text through add1000Sep, and then
 * reattaches it, so the setText inside does not re-enter the watcher. removeSeps is the static
 * reverse path: it strips grouping separators and turns the decimal separator into '.'.
 */
package org.jalsadex.anrdlib.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.jalsadex.anrdlib.multiLang.LangMngLib;

public class ThousandSep implements TextWatcher {
    private EditText edt;

    public ThousandSep(EditText edt) {
        this.edt = edt;
    }

    public static String removeSeps(String s) {
        Locale systemLangLoc = LangMngLib.getAppLocale(AppJalsadexLib.getContext());

        // تشخيص جداكننده‌ها بر اساس زبان
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(systemLangLoc);
        char groupingSep = symbols.getGroupingSeparator();
        char decimalSep = symbols.getDecimalSeparator();
        // Any decimal separator other than '.' or ',' is treated as '.'. add1000Sep uses the same
        // rule, so both directions agree.
        if (decimalSep != '.' && decimalSep != ',') {
            decimalSep = '.';
        }

        String tmp = "";

        // حذف جداكننده گروه
        for (int i = 0; i < s.length(); i++)
            if (s.charAt(i) != groupingSep)
                tmp += s.charAt(i);

        s = tmp;

        // اگر ورودی فقط منفی یا مثبت باشه (بدون عدد)
        if (s.equals("-") || s.equals("+"))
            s = "";

        // تبدیل جداكننده اعشاری به '.' برای پردازش عددی داخلی
        return s.replace(decimalSep, '.');
    }

    @Override
    public void afterTextChanged(Editable s) {
        edt.removeTextChangedListener(this);

        try {
            add1000Sep(s);
        } catch (Exception ex) {
            // Any failure while formatting empties the field. This setText runs while the watcher
            // is detached, so it does not start another pass.
            edt.setText("");
        }

        edt.addTextChangedListener(this);

        return;
    }

    private void add1000Sep(Editable s) {
        Locale systemLangLoc = LangMngLib.getAppLocale(AppJalsadexLib.getContext());

        // تشخيص جداكننده‌ها بر اساس زبان
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(systemLangLoc);
        String decimalSep = Character.toString(symbols.getDecimalSeparator());
        if (!decimalSep.equals(".") && !decimalSep.equals(","))
            decimalSep = ".";
        String groupingSep = Character.toString(symbols.getGroupingSeparator());

        // تبدیل ارقام فارسی به انگلیسی برای پردازش عددی داخلی
        String str = ToolsLib.toEngNumbers(s.toString());

        if (str.length() == 0) {
            return;
        }

        // inx starts at the old cursor position. The loop below moves it by -1 for every character
        // it drops and by +1 for every separator it inserts, so the cursor stays beside the same
        // digit.
        int inx = edt.getSelectionEnd();
        String fract = "";
        String minus;

        // جدا کردن علامت منفی یا مثبت در ابتدای عدد
        if (str.charAt(0) == '-' || str.charAt(0) == '+') {
            minus = Character.toString(str.charAt(0));
            // The sign is still at index 0 of str, and the loop below counts it as a dropped
            // non-digit, so this +1 cancels that -1.
            inx++;
        } else {
            minus = "";
        }

        // جدا کردن بخش اعشاری در صورت وجود
        int posDot = str.indexOf(decimalSep);
        if (posDot != -1) {
            String tail = str.substring(posDot);
            str = str.substring(0, posDot);

            // حذف جداکننده گروه از بخش اعشاری
            for (int i = 1; i < tail.length(); i++)
                if (tail.charAt(i) != groupingSep.charAt(0))
                    fract += tail.charAt(i);
            fract = decimalSep + fract;
        }

        String res = "";
        int groupCount = 0;

        // اضافه کردن جداکننده هزارگان
        for (int i = str.length() - 1; i >= 0; i--) {
            if (Character.isDigit(str.charAt(i))) {
                groupCount++;
                if (groupCount % 4 == 0) {
                    res = str.charAt(i) + groupingSep + res;
                    groupCount++;
                    inx++;
                } else {
                    res = str.charAt(i) + res;
                }
            } else {
                inx--;
            }
        }

        // الحاق دوباره علامت، عدد و اعشار
        str = minus + res + fract;

        edt.setText(str);

        // تنظیم مکان اشاره‌گر (cursor)
        if (inx < 0)
            inx = 0;
        else if (inx > str.length())
            inx = str.length();

        edt.setSelection(inx);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }
}
