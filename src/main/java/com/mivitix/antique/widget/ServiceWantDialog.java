package com.mivitix.antique.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivitix.antique.R;

/**
 * All public views stay null until onCreate runs on the first show(). Only a listener given to the
 * constructor is attached here, so callers otherwise wire commit, cancle and dashang_canle after
 * showing.
 */
public class ServiceWantDialog extends Dialog {
	public ImageView dashang_canle;
	public TextView commit;
	public TextView cancle;
	public EditText phone;
	public EditText name;
	private android.view.View.OnClickListener mClickListener;

	public ServiceWantDialog(Activity context) {
		super(context);
	}

	public ServiceWantDialog(Activity context, android.view.View.OnClickListener mClickListener) {
		super(context);
		this.mClickListener = mClickListener;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView or the request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.service_dialog_layout);
		this.phone = findViewById(R.id.et_phone);
		dashang_canle = findViewById(R.id.dashang_canle);
		this.name = findViewById(R.id.et_name);
		commit = findViewById(R.id.dialog_commit);
		this.cancle = findViewById(R.id.dialog_cancle);
		dashang_canle.setOnClickListener(mClickListener);
		commit.setOnClickListener(mClickListener);
		cancle.setOnClickListener(mClickListener);

		setCancelable(true);
	}

}
