package com.mivitix.antique.ui.activity;

// SKELETON: to be written by its issue.
public class PersonInfoActivity extends android.app.Activity {
}
