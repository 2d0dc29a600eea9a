// Stand-in for PinView (com.chaos.view): an EditText the user types the PIN into, limited to
// getItemCount() characters. The count is android:maxLength when the layout sets it, else 4
// (PinView's default); the library's boxed drawing of each digit is not reproduced.
package com.chaos.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int itemCount = 4;

    public PinView(Context context) {
        super(context);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            itemCount = attrs.getAttributeIntValue(ANDROID_NS, "maxLength", itemCount);
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    /** The number of PIN digits. */
    public int getItemCount() {
        return itemCount;
    }
}
