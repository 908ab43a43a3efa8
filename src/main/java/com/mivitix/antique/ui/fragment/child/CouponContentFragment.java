package com.mivitix.antique.ui.fragment.child;

// SKELETON: to be written by its issue.
public class CouponContentFragment extends android.support.v4.app.Fragment {
    public CouponContentFragment(String orderId, String dicValue) {
    }
}
