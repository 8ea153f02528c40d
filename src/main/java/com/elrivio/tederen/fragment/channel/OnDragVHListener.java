/*
 * Callbacks a dragged item's view holder receives when its drag starts and ends.
 */
package com.elrivio.tederen.fragment.channel;

public interface OnDragVHListener {

    /**
     * Item被选中时候回调
     */
    void onItemSelected();


    /**
     * Item完成拖拽移动的时候回调
     */
    void onItemFinish();
}
