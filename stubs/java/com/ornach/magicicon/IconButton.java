// Stand-in for IconButton of the MagicIcon library (com.ornach.magicicon): an image button (its icon from
// android:src), without the library's icon font.
package com.ornach.magicicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class IconButton extends AppCompatImageButton {

    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
