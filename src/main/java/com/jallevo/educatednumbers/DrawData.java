/*
 * Bundles the settings that one kind of draw is shown and checked with, plus the level and theme.
 * The add dialog checks entries against numberOffset, maxNumber, allowDuplicates and the last
 * prizeTiers value. The formatter reads sortedNumbers, the draws loader caps rows at maxDraws, and
 * statistics use pageSize as the recent window.
 */
package com.jallevo.educatednumbers;

import android.os.Bundle;

import java.util.HashMap;

/**
 * The configuration, level and theme of one kind of draw.
 */
public class DrawData {
    public Config config;
    public Level level;
    public ThemeHelper theme;

    public static class Config {
        public Bundle settings;
        public boolean customEnabled;
        public int layout;
        public int maxDraws;
        public int startOffset;
        public int pageSize;
        public int extraMaxCount;
        public int displayColumns;
        public int displayRows;
        public int uiColumns;
        public int scrollPaddingTop;
        public int scrollPaddingBottom;
        public int maxNumber;
        public int numberOffset;
        public boolean allowDuplicates;
        public boolean sortedNumbers;
        public boolean notifyOnPastMatch;
        public NumberChoice[] prizeTiers;
        public Config fallback;
        public HashMap<String, Integer> prizeCategories;
    }

    public static class Level {
        public boolean premium;
        public int upgradeVersion;
        public int[] hiddenViews;
    }
}
