// Stand-in for ViewButton of the NoboButton library (com.ornach.nobobutton): a clickable button showing
// text, without the library's custom styling attributes.
package com.ornach.nobobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ViewButton extends AppCompatButton {

    public ViewButton(Context context) {
        super(context);
    }

    public ViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
