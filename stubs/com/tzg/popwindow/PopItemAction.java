// Stand-in for PopWindow (com.tzg.popwindow.PopItemAction): one labelled row of a PopWindow and
// what a tap on it does.
package com.tzg.popwindow;

public class PopItemAction {

    public enum PopItemStyle {
        Normal
    }

    public interface OnClickListener {
        void onClick();
    }

    final String text;
    final OnClickListener listener;

    public PopItemAction(String text, PopItemStyle style, OnClickListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
