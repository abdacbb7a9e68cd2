// Stand-in for Material's TextInputLayout: its state table and length counter.
package com.google.android.material.textfield;

import android.text.Editable;

public class TextInputLayout {
    public static int[][] UJT7;

    public interface LengthCounter {
        int countLength(Editable text);
    }
}
