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
 * The three EditTexts, dashang_canle and commit are null until onCreate runs on the first show().
 * Read or wire them only after that.
 */
public class PubSizeDialog extends Dialog {
	public ImageView dashang_canle;
	public TextView commit;
	public EditText etLong;
	public EditText etWidth;
	public EditText etHeight;
	private android.view.View.OnClickListener mClickListener;

	public PubSizeDialog(Activity context) {
		super(context);
	}

	public PubSizeDialog(Activity context, android.view.View.OnClickListener mClickListener) {
		super(context);
		this.mClickListener = mClickListener;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to precede setContentView, since a window feature requested after content
		// exists throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.size_dialog_layout);
		etLong = findViewById(R.id.et_long);
		etWidth = findViewById(R.id.et_width);
		etHeight = findViewById(R.id.et_height);
		dashang_canle = findViewById(R.id.dashang_canle);
		commit = findViewById(R.id.dialog_commit);
		dashang_canle.setOnClickListener(mClickListener);
		commit.setOnClickListener(mClickListener);
		// The back key dismisses the dialog. Only a listener given to the constructor is attached
		// here, so otherwise commit does nothing until a caller wires it.
		setCancelable(true);
	}

}
