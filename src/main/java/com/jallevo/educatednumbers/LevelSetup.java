/*
 * Turns a user level into view options, and forwards level changes to the one callback stored
 * through setCallback.
 */
package com.jallevo.educatednumbers;

/**
 * What each user level offers.
 */
public class LevelSetup {
    private static SetupCallback callback;

    public static int layoutFor(int layoutId) {
        return layoutId;
    }

    public static DrawData.Level configure(int level, DrawData.Config config) {
        DrawData.Level l = new DrawData.Level();
        // Levels above 1 are premium. Lower levels are offered version 2 and have the statsRecent
        // view hidden.
        l.premium = level > 1;
        l.upgradeVersion = l.premium ? 0 : 2;
        l.hiddenViews = l.premium ? new int[0] : new int[] {R.id.statsRecent};
        return l;
    }

    public static void setCallback(SetupCallback setupCallback) {
        callback = setupCallback;
    }

    public static void levelChanged(int level) {
        callback.onLevelChanged(level);
    }
}
