package com.mivitix.antique.ui.fragment.child;

// SKELETON: to be written by its issue.
public class NewsContentFragment extends android.support.v4.app.Fragment {
    public NewsContentFragment(String dicValue) {
    }
}
