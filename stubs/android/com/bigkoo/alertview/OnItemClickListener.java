// Stand-in for Android-AlertView's com.bigkoo.alertview.OnItemClickListener:
// position is the index of the tapped entry (destructive entries first, then the others); cancel is -1.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
