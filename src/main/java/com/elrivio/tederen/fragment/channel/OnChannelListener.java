/*
 * Declares the callbacks a channel editor uses to report item moves between positions, moves
 * between the user's and the other channel lists, and finishing with a title.
 */
package com.elrivio.tederen.fragment.channel;

public interface OnChannelListener {

    void onItemMove(int starPos, int endPos);

    void onFinish(String title);

    /**
     * 移动到我的频道
     */
    void onMoveToMyChannel(int starPos,int endPos);


    /**
     * 移动到其他频道
     */
    void onMoveToOtherChannel(int starPos,int endPos);
}
