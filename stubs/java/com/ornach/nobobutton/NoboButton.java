// Stand-in for the NoboButton library (com.ornach.nobobutton): a clickable button showing text
// (android:text in layouts, setText in code), without the library's custom styling attributes.
package com.ornach.nobobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class NoboButton extends AppCompatButton {

    public NoboButton(Context context) {
        super(context);
    }

    public NoboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
