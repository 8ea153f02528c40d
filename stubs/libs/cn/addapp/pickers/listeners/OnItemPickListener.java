/* Stand-in for android-pickers (cn.addapp.pickers), not served on Maven Central: told the index and item chosen in a SinglePicker when its submit button is pressed. */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
