/*
 * Builds a full-width bottom popup from the music player layout and exposes its avatar, title,
 * time labels, seek bar and two image buttons as public fields for callers to fill and wire. The
 * constructor inflates the layout and looks up every view, so the fields are ready before show(),
 * which pins the window to the bottom of the activity's decor view.
 */
package com.mivitix.antique.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mivitix.antique.R;

public class PlayerPopWindow extends PopupWindow {

	public CircleImageView playerUserImg;
	public TextView playerTitle;
	public ImageView playerOff;
	public ImageView playerUp;
	public SeekBar playerPb;
	public TextView playerTimes;
	public TextView playerAllTimes;

	private View mPlayerView;
	private Activity activity;

	public PlayerPopWindow(Activity activity) {
		this.activity = activity;
		initView(activity);
	}

	public void show() {
		// 获取可见区域
		Rect frame = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);

		// 获取屏幕的高度
		int winHeight = activity.getWindow().getDecorView().getHeight();

		// The visible frame stops where something covers the bottom of the window, so winHeight -
		// frame.bottom is that strip's height: a 1920 decor with frame bottom 1776 gives 144,
		// lifting the popup 144 pixels above the bottom edge.
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM,
				0, winHeight - frame.bottom);
	}

	private void initView(Activity activity) {
		initViewSetting(activity);
		// 设置PopupWindow的View
		setContentView(mPlayerView);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.pop_login_anim);
	}

	private void initViewSetting(Activity context) {
		// Inflated with no parent, so the layout root's own size params are dropped and initView
		// sets width and height itself.
		mPlayerView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popup_music_player, null);
		playerOff = mPlayerView.findViewById(R.id.music_player_off);
		playerUserImg = mPlayerView
				.findViewById(R.id.music_player_userimg);
		playerTitle = mPlayerView
				.findViewById(R.id.music_player_title);
		playerTimes = mPlayerView
				.findViewById(R.id.music_player_times);
		playerAllTimes = mPlayerView
				.findViewById(R.id.music_player_alltimes);
		playerPb = mPlayerView.findViewById(R.id.music_player_sb);
		
		playerUp  = mPlayerView
				.findViewById(R.id.music_player_up);
	}
}
