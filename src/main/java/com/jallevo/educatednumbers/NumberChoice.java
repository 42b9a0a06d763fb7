/*
 * Bundles a label and an integer value with a range whose two bounds default to -1 when not given.
 */
package com.jallevo.educatednumbers;

public class NumberChoice {

    public String label;
    public Integer value;
    public Integer rangeStart = -1;
    public Integer rangeEnd = -1;

    public NumberChoice(String label, Integer value, Integer rangeStart, Integer rangeEnd) {
        this.label = label;
        this.value = value;

        // A null bound leaves the -1 default in place instead of storing null.
        if (rangeStart != null) {
            this.rangeStart = rangeStart;
        }
        if (rangeEnd != null) {
            this.rangeEnd = rangeEnd;
        }
    }

}
