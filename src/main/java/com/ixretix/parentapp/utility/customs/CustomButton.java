/*
 * A button that tries to set its typeface to the Futura font from the app assets in each of its
 * three constructors. If reading or applying the font throws, the stack trace is printed and the
 * button keeps its inherited typeface. The asset is read again for every new button.
 */
package com.ixretix.parentapp.utility.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
        init(null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        try {
            //Font path
            String fontPath = "fonts/FuturaPTMedium.otf";

            // Loading Font Face
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontPath);

            // Set typeface
            setTypeface(tf);

        }  catch (Exception e) {
            e.printStackTrace();
        }
    }
}
