/*
 * Holds the background colour that apply paints onto a screen's root view; create builds the
 * instance with its one fixed colour.
 */
package com.jallevo.educatednumbers;

import android.view.View;

/**
 * The screens' background colour.
 */
public class ThemeHelper {
    private int background;

    public static ThemeHelper create() {
        ThemeHelper theme = new ThemeHelper();
        theme.background = 0xFFFFF8E1;
        return theme;
    }

    public static void apply(boolean premium, ThemeHelper theme, View root) {
        // A null theme leaves the view's background as it was.
        if (theme != null) root.setBackgroundColor(theme.background);
    }
}
