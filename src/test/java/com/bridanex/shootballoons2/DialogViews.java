/*
 * Searches a dialog's views depth-first, starting at the window's decor view, and returns the
 * first TextView whose text equals the given string exactly. Button extends TextView, so buttons
 * are found the same way.
 */
package com.bridanex.shootballoons2;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds the text view or button of a shown dialog by its text. */
class DialogViews {

    static TextView find(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        // getText returns a CharSequence, which may be styled, so it is turned into a String
        // before the comparison.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Gives null when no view in this branch matches; a caller that clicks the result would
        // then throw a NullPointerException.
        return null;
    }
}
