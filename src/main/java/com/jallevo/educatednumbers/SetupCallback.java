/*
 * Implemented by the screen to react when a purchase raises the user level.
 */
package com.jallevo.educatednumbers;

/**
 * Told when the user's level changes.
 */
public interface SetupCallback {
    void onLevelChanged(int level);
}
