/*
 * Renders a draw's numbers as one line of text for the list rows and the summaries.
 */
package com.jallevo.educatednumbers;

import java.util.Arrays;

public class DrawFormatter {
    private final DrawData drawData;

    public DrawFormatter(DrawData drawData) {
        this.drawData = drawData;
    }

    /** "3 17 22 31 40 45 + 7"; the extra number only when there is one. */
    public String format(AppModel.DrawRecord draw) {
        // Sorting a clone keeps the stored order of draw.numbers intact; e.g. {45, 3, 17} with
        // sortedNumbers shows as 3 17 45.
        int[] numbers = draw.numbers.clone();
        if (drawData.config.sortedNumbers) Arrays.sort(numbers);
        StringBuilder text = new StringBuilder();
        for (int n : numbers) text.append(text.length() > 0 ? " " : "").append(n);
        if (draw.extraNumber > 0) text.append(" + ").append(draw.extraNumber);
        return text.toString();
    }
}
