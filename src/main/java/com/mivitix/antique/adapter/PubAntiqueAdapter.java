/*
 * Shows the picture slots of an appraisal submission. For each slot it shows one of three things:
 * a placeholder drawable, a local file picked on the device, or a thumbnail stored on the server.
 * The choice depends on pictureStatus and on which of fileImg and smallPicture is set, and a local
 * file always wins over a server thumbnail. The choice also sets whether a background label and a
 * delete icon are shown. Every branch sets both of these, so a recycled row never keeps the look
 * of a previous item. Delete taps go by position to the listener set through setonSwipeListener.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.AppraisalDetailBean;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.widget.XCRoundRectImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * List发布鉴定值
 */
public class PubAntiqueAdapter extends CommonAdapter<AppraisalDetailBean.ObjectBean.AuthDetailBean.PicturesBean> {

    private onSwipeListener mOnSwipeListener;
    private int mPosition;
    private Context mContext;

    public PubAntiqueAdapter(Context context, int layoutId, List<AppraisalDetailBean.ObjectBean.AuthDetailBean.PicturesBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final AppraisalDetailBean.ObjectBean.AuthDetailBean.PicturesBean dataBean, final int position) {
        TextView imgTitle = holder.getView(R.id.pub_img_title);
        imgTitle.setText(dataBean.getAntiqueAuthId());
        TextView imgBg = holder.getView(R.id.pub_img_bg);
        XCRoundRectImageView img = holder.getView(R.id.pub_img);
        ImageView imgDelete = holder.getView(R.id.pub_img_delete);
        int pictureStatus = dataBean.getPictureStatus();
        // Status 1 or 2 keeps the background label visible whenever no local file exists, even
        // when a server thumbnail is shown.
        if (pictureStatus == 1 || pictureStatus == 2) {

            if (dataBean.getFileImg() == null && dataBean.getSmallPicture() == null) {
                // Nothing chosen yet: the placeholder is shown with its label and no delete icon.
                imgBg.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.bg_jd_photovalue)
                        .asBitmap().into(img);
            }

            else if (dataBean.getFileImg() != null && dataBean.getSmallPicture() == null) {
                // Only a local file is set: the label is hidden and the file can be deleted.
                imgBg.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                Glide.with(mContext).load("file://" + dataBean.getFileImg())
                        .asBitmap().centerCrop().into(img);
            }

            else if (dataBean.getFileImg() != null && dataBean.getSmallPicture() != null) {
                // Both are set: the local file is shown and the server thumbnail is ignored.
                imgBg.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                Glide.with(mContext).load("file://" + dataBean.getFileImg())
                        .asBitmap().centerCrop().into(img);
            }

            else if (dataBean.getFileImg() == null && dataBean.getSmallPicture() != null) {
                // Only a server thumbnail is set: it is shown with the label still visible and the
                // delete icon available.
                imgBg.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(HttpIP.IP_BASE + dataBean.getSmallPicture())
                        .asBitmap().centerCrop().into(img);
            }

        } else {
            // For any other status, a server thumbnail is shown without the label. The delete icon
            // is hidden only for status 0; for example, status 3 shows it.
            if (dataBean.getFileImg() == null && dataBean.getSmallPicture() != null) {
                imgBg.setVisibility(View.GONE);
                //glide
                Glide.with(mContext).load(HttpIP.IP_BASE + dataBean.getSmallPicture())
                        .asBitmap().centerCrop().into(img);

                //Delete
                if (pictureStatus == 0) {
                    imgDelete.setVisibility(View.GONE);
                } else {
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
            else if (dataBean.getFileImg() == null && dataBean.getSmallPicture() == null) {
                // Nothing is set here: the placeholder is shown with neither label nor delete
                // icon.
                imgBg.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.bg_jd_photovalue)
                        .asBitmap().into(img);
            } else if (dataBean.getFileImg() != null) {
                // A local file is set: it is shown, and the delete icon appears whatever the
                // status.
                imgBg.setVisibility(View.GONE);
                //glide
                Glide.with(mContext).load("file://" + dataBean.getFileImg())
                        .asBitmap().centerCrop().into(img);
                imgDelete.setVisibility(View.VISIBLE);
            }
        }


        // The listener is re-attached on every bind so it captures this bind's position.
        // mOnSwipeListener is read at click time, so a listener registered after binding still
        // receives taps.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDeleteClick(position);
                }
            }
        });
    }


    public void setonSwipeListener(onSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    /**
     * Callback that receives the adapter position whose delete icon was tapped.
     */
    public interface onSwipeListener {
        void onDeleteClick(int position);

    }
}
