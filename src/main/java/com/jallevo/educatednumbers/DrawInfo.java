/*
 * A summary of the stored draws, in which newest is null when none are stored.
 */
package com.jallevo.educatednumbers;

/**
 * How many draws are stored, and the newest of them.
 */
public class DrawInfo {
    public int count;
    public AppModel.DrawRecord newest;
}
