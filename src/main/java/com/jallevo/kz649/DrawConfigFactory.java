/*
 * Builds this game's draw configuration and wraps it in a DrawData. createDrawData calls
 * buildConfig, gives the config to LevelSetup to get the level, then picks a theme from that level
 * and the saved user level. buildConfig fills fixed values, such as 49 as the highest number,
 * pages of 30 and a 6 by 6 display grid, and takes its prize tiers from createTiers. bindView
 * applies the theme to a screen's view.
 */
package com.jallevo.kz649;

import android.content.Context;
import android.view.View;

import com.jallevo.educatednumbers.DrawData;
import com.jallevo.educatednumbers.LevelSetup;
import com.jallevo.educatednumbers.NumberChoice;
import com.jallevo.educatednumbers.SetupCallback;
import com.jallevo.educatednumbers.ThemeHelper;
import com.jallevo.educatednumbers.Utils;

import java.util.HashMap;

public class DrawConfigFactory {
    /**
     * Starts false. The fragments read it and pass it to BackupManager and to the draws list load
     * task.
     */
    public static boolean enabled = false;
    protected static final float[] weights = new float[] {0.70f, 0.80f, 0.80f, 0.80f, 0.80f, 0.85f, 0.75f, 0.85f };

    DrawConfigFactory() {}

    private DrawData.Config buildConfig() {
        DrawData.Config c = new DrawData.Config();
        c.settings = Utils.getDefaults(null);
        c.customEnabled = false;
        c.layout = LevelSetup.layoutFor(R.layout.generate_main_container_ver_1b);
        c.maxDraws = 110;
        c.startOffset = 0;
        c.pageSize = 30;
        c.extraMaxCount = 5;
        c.displayColumns = 6;
        c.displayRows = 6;
        c.uiColumns = 6;
        c.scrollPaddingTop = 0;
        c.scrollPaddingBottom = 0;
        c.maxNumber = 49;
        c.numberOffset = 0;
        c.allowDuplicates = false;
        c.sortedNumbers = true;
        c.notifyOnPastMatch = true;
        c.prizeTiers = createTiers();
        c.fallback = null;
        c.prizeCategories = new HashMap<>();
        // special match keys mapped to prize categories
        c.prizeCategories.put("1.0", 333);
        c.prizeCategories.put("9.1", 9999);
        return c;
    }

    static int[] getColors(Context ct) {
        return new int[] {
                ct.getResources().getColor(R.color.jockerColor2),
                ct.getResources().getColor(R.color.numbersTitleColor),
                ct.getResources().getColor(R.color.numbersTitleColor),
                ct.getResources().getColor(R.color.numbersTitleColor)};
    }

    private NumberChoice[] createTiers() {
        // Ordered from the lowest tier at index 0 to "1st" at index 5. "2nd" and "3rd" share the
        // count 5 and differ only in the value after it, 1 against 0.
        NumberChoice[] typesOfWin = new NumberChoice[6];
        typesOfWin[5] = new NumberChoice("1st",   6, 0, null);
        typesOfWin[4] = new NumberChoice("2nd",   5, 1, null);

        typesOfWin[3] = new NumberChoice("3rd", 5, 0, null);
        typesOfWin[2] = new NumberChoice("4th", 4, 0, null);
        typesOfWin[1] = new NumberChoice("5th", 3, 0, null);
        typesOfWin[0] = new NumberChoice("6th", 2, 0, null);
        return typesOfWin;
    }

    static void bindView(DrawData data, ThemeHelper theme, View rootView, int screen) {
        ThemeHelper.apply(data.level.premium, theme, rootView);
    }

    DrawData createDrawData(int level, Context ct, SetupCallback callback) {
        DrawData data = new DrawData();
        final DrawData.Config config = buildConfig();
        data.config = config;
        data.level = LevelSetup.configure(level, config);

        // data.level must already be set, because its premium flag is read here. Example: a
        // non-premium level with savedUserLevel 4 gets a null theme; with no saved value the
        // default 1 is below 4, so a theme is created.
        if (!data.level.premium && Utils.getPreferences(ct).getInt("savedUserLevel", 1) >= 4) data.theme = null;
        else data.theme = ThemeHelper.create();
        LevelSetup.setCallback(callback);

        return data;
    }
}
