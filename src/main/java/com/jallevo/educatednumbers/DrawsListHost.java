/*
 * LoadTask calls insertDraws on its background thread and setDrawsList on the UI thread; the add
 * dialog calls insertDraws and then loadDraws.
 */
package com.jallevo.educatednumbers;

import java.util.Map;

/**
 * The screen that shows the draws list.
 */
public interface DrawsListHost {
    void insertDraws(Map<Integer, String> importedDraws, String password, String userIdEntry, String originalUserText, String resultStrEntry, boolean recursive);

    DrawsListUi.DrawsList getDrawsList();

    void setDrawsList(DrawsListUi.DrawsList drawsList);

    void loadDraws();
}
