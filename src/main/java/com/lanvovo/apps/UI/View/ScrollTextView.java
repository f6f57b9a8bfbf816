/*
 * Cycles a one-line text view through a list of lines. startScroll shows the first line at once,
 * and a self-reposting runnable shows the next one every 3000 ms, wrapping at the end.
 */
package com.lanvovo.apps.UI.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

/** A one-line marquee: shows its lines in turn, one every 3 s. */
public class ScrollTextView extends TextView {
    private ArrayList<String> list = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            setText(list.get(index));
            // With three lines, index runs 0, 1, 2, 0, so the line after the last is the first
            // again.
            index = (index + 1) % list.size();
            postDelayed(this, 3000);
        }
    };

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public void startScroll() {
        // Removing the pending runnable first keeps a second startScroll from running two cycles
        // at the same time.
        removeCallbacks(next);
        index = 0;
        next.run();
    }
}
