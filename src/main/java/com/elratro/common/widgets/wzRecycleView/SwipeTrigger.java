/*
 * Callback with five void hooks; onMove gets a vertical scroll offset and two flags.
 */
package com.elratro.common.widgets.wzRecycleView;

public interface SwipeTrigger {

    void onPrepare();

    void onMove(int yScroll, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
