package com.mivitix.antique.ui;

/**
 * Base of the screens that are closed by going back; the same contract as BaseActivity.
 */
public abstract class BaseSwipeBackActivity extends BaseActivity {
}
