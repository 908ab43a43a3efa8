/*
 * Shows a titleless, cancelable dialog with one weight field and two buttons. Views are looked up
 * only in onCreate, so the public fields stay null until the first show().
 */
package com.mivitix.antique.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivitix.antique.R;

public class PubWeightDialog extends Dialog {
	public ImageView dashang_canle;
	public TextView commit;
	public EditText weight;
	private android.view.View.OnClickListener mClickListener;

	public PubWeightDialog(Activity context) {
		super(context);
	}

	public PubWeightDialog(Activity context, android.view.View.OnClickListener mClickListener) {
		super(context);
		this.mClickListener = mClickListener;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.weight_dialog_layout);
		weight = findViewById(R.id.et_weight);
		dashang_canle = findViewById(R.id.dashang_canle);
		commit = findViewById(R.id.dialog_commit);
		// Without a constructor listener this sets a null listener, so both buttons do nothing
		// until a caller attaches its own after show().
		dashang_canle.setOnClickListener(mClickListener);
		commit.setOnClickListener(mClickListener);

		setCancelable(true);
	}

}
