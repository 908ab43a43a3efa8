package com.mivitix.antique.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivitix.antique.R;

/**
 * cancle and commit are looked up only in onCreate. They stay null until the dialog is first
 * shown, so attach listeners after show(). A listener given to the constructor is attached to
 * both there.
 */
public class PayShardDialog extends Dialog {
	public ImageView cancle;
	public TextView commit;

	private android.view.View.OnClickListener mClickListener;

	public PayShardDialog(Activity context) {
		super(context);
	}

	public PayShardDialog(Activity context, android.view.View.OnClickListener mClickListener) {
		super(context);
		this.mClickListener = mClickListener;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because requesting a window feature after content
		// is added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.payshard_dialog_layout);
		cancle = findViewById(R.id.pay_shard_canle);
		commit = findViewById(R.id.pay_shard_commit);
		cancle.setOnClickListener(mClickListener);
		commit.setOnClickListener(mClickListener);
		setCancelable(true);
	}

}
