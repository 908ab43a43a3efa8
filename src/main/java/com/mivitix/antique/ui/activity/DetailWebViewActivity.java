package com.mivitix.antique.ui.activity;

/**
 * A web page: extra "webUrl" under the title "webTitle".
 */
public class DetailWebViewActivity extends BaseWebViewActivity {
}
