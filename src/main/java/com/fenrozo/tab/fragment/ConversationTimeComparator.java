/*
 * Orders Pair entries by their Long first value, larger before smaller, for sorting conversations.
 * compare casts both arguments to Pair, so any other type throws ClassCastException.
 */
package com.fenrozo.tab.fragment;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator {
    final IMGroupsFragment imGroupsFragment;

    ConversationTimeComparator(IMGroupsFragment imGroupsFragment) {
        this.imGroupsFragment = imGroupsFragment;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByTime((Pair) lhs, (Pair) rhs);
    }

    // Newest first
    public int compareByTime(Pair<Long, EMConversation> lhs, Pair<Long, EMConversation> rhs) {
        long lhsTime = lhs.first;
        long rhsTime = rhs.first;
        if (lhsTime == rhsTime) {
            return 0;
        } else if (rhsTime > lhsTime) {
            return 1;
        } else {
            return -1;
        }
    }
}
