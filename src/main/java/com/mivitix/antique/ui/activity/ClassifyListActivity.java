package com.mivitix.antique.ui.activity;

// SKELETON: to be written by its issue.
public class ClassifyListActivity extends android.app.Activity {
}
