/*
 * Shows a list of news items in a RecyclerView, using one of four row layouts per item.
 * getItemViewType reads each item's news type, and onCreateViewHolder inflates the matching layout
 * into one of four holder classes. onBindViewHolder then picks a branch by the holder's class to
 * fill the title, images, source, date and two counts. Images load through Glide from paths joined
 * to HttpIP.IP_BASE, with aa_moren as the fallback. Every holder forwards row clicks to the one
 * listener kept on the adapter, so the listener can be set or replaced after the holders exist.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.CareNewsBean;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.widget.XCRoundRectImageView;

import java.util.List;

/**
 * 备注：关注新闻的适配器
 */

public class CareNewsAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating layouts and as the Glide context for every image load.
     */
    private Context mContext;
    /**
     * The list is held as given, not copied, so changes the caller makes show up in getItemCount
     * and binding. The caller must then notify the adapter.
     */
    private List<CareNewsBean.ObjectBean.NewsListBean> mNewsItem;
    /**
     * View type codes. They match the news type values read from each item, so getItemViewType can
     * return a news type unchanged, with 0 folded into the common type.
     */
    private final int NEWSTYPE_COMMON = 1;
    private final int NEWSTYPE_VIDEO = 2;
    private final int NEWSTYPE_PIC = 3;
    private final int NEWSTYPE_AIRT = 4;

    public CareNewsAdapter(Context context, List<CareNewsBean.ObjectBean.NewsListBean> items) {
        mContext = context;
        mNewsItem = items;
    }

    @Override
    public int getItemViewType(int position) {
        // A news type of 0 is shown as a common item, and any other value is used as the view type
        // directly. For example, 3 selects the newstype_pic layout and 4 the newstype_airtcle
        // layout.
        CareNewsBean.ObjectBean.NewsListBean newsItem = mNewsItem.get(position);
        return newsItem.getNewsType() == 0 ? NEWSTYPE_COMMON : newsItem.getNewsType();
    }

    @Override
    public int getItemCount() {
        return mNewsItem.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Each view type inflates its own layout with attachToRoot false, because the RecyclerView
        // attaches the row itself; the layout params still come from parent.
        switch (viewType) {
            case NEWSTYPE_COMMON:
                viewHolder = new CommonItemHolder(LayoutInflater.from(mContext).inflate(R.layout.newstype_common, parent, false));
                break;
            case NEWSTYPE_VIDEO:
                viewHolder = new VideoItemHolder(LayoutInflater.from(mContext).inflate(R.layout.newstype_video, parent, false));
                break;
            case NEWSTYPE_PIC:
                viewHolder = new PicItemHolder(LayoutInflater.from(mContext).inflate(R.layout.newstype_pic, parent, false));
                break;
            case NEWSTYPE_AIRT:
                viewHolder = new AirtcleItemHolder(LayoutInflater.from(mContext).inflate(R.layout.newstype_airtcle, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class, not by reading the news type again, so the
        // holder made in onCreateViewHolder decides which fields are filled.
        CareNewsBean.ObjectBean.NewsListBean newsItem = mNewsItem.get(position);
        if (holder instanceof CommonItemHolder) {
            CommonItemHolder commonItemHolder = (CommonItemHolder) holder;
            commonItemHolder.commonTitle.setText(newsItem.getNewsTitle());
            // Image paths are joined to HttpIP.IP_BASE. If the load fails, the view shows aa_moren
            // instead, and with no image the view is cleared back to aa_moren.
            if (newsItem.getImages().size() > 0) {
                Glide.with(mContext).load(HttpIP.IP_BASE+newsItem.getImages().get(0))
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.aa_moren)
                        .into(commonItemHolder.commonImg);
            } else {
                // Clearing cancels any pending Glide request on this recycled view, so an image
                // still loading for an earlier item cannot replace the default afterwards.
                Glide.clear(commonItemHolder.commonImg);
                commonItemHolder.commonImg.setImageResource(R.mipmap.aa_moren);
            }
            // The source is shown after a fixed label prefix.
            commonItemHolder.commonOrgin.setText("来源："+newsItem.getNewsSource());
            commonItemHolder.commonDate.setText(newsItem.getCreateDate());
            // Concatenation turns the count into text. If the getter returns an int, passing it
            // straight to setText would treat it as a string resource id.
            commonItemHolder.commonZan.setText(""+newsItem.getLikeNum());
            commonItemHolder.commonLook.setText(""+newsItem.getViewNum());
        } else if (holder instanceof VideoItemHolder) {
            VideoItemHolder videoItemHolder = (VideoItemHolder) holder;
            videoItemHolder.videoTitle.setText(newsItem.getNewsTitle());
            // Same pattern as the common row: the first image, or the default when the list is
            // empty.
            if (newsItem.getImages().size() > 0) {
                Glide.with(mContext).load(HttpIP.IP_BASE + newsItem.getImages().get(0))
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.aa_moren)
                        .into(videoItemHolder.videoImg);
            } else {
                Glide.clear(videoItemHolder.videoImg);
                videoItemHolder.videoImg.setImageResource(R.mipmap.aa_moren);
            }
            videoItemHolder.videoOrgin.setText("来源："+newsItem.getNewsSource());
            videoItemHolder.videoDate.setText(newsItem.getCreateDate());
            videoItemHolder.videoZan.setText(""+newsItem.getLikeNum());
            videoItemHolder.videoLook.setText(""+newsItem.getViewNum());
        } else if (holder instanceof PicItemHolder) {
            PicItemHolder picItemHolder = (PicItemHolder) holder;
            picItemHolder.picTitle.setText(newsItem.getNewsTitle());
            // Fills as many of the three image slots as the list has images. Images past the third
            // are not shown. With an empty list no image is loaded. The slots are first cleared
            // back to aa_moren, so a recycled row does not keep an earlier item's pictures.
            Glide.clear(picItemHolder.picImg1);
            Glide.clear(picItemHolder.picImg2);
            Glide.clear(picItemHolder.picImg3);
            picItemHolder.picImg1.setImageResource(R.mipmap.aa_moren);
            picItemHolder.picImg2.setImageResource(R.mipmap.aa_moren);
            picItemHolder.picImg3.setImageResource(R.mipmap.aa_moren);
            // The size tests run from three or more downward. With 5 images, the first branch
            // loads indexes 0, 1 and 2 and ignores 3 and 4. With 2 images, the last branch fills
            // the first two slots and the third keeps aa_moren.
            if (newsItem.getImages().size() >=3) {
                Glide.with(mContext).load(HttpIP.IP_BASE + newsItem.getImages().get(0))
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.aa_moren)
                        .into(picItemHolder.picImg1);
                Glide.with(mContext).load(HttpIP.IP_BASE + newsItem.getImages().get(1))
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.aa_moren)
                        .into(picItemHolder.picImg2);
                Glide.with(mContext).load(HttpIP.IP_BASE + newsItem.getImages().get(2))
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.aa_moren)
                        .into(picItemHolder.picImg3);
            } else if (newsItem.getImages().size() == 1) {
                Glide.with(mContext).load(HttpIP.IP_BASE + newsItem.getImages().get(0))
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.aa_moren)
                        .into(picItemHolder.picImg1);
            } else if (newsItem.getImages().size() == 2) {
                Glide.with(mContext).load(HttpIP.IP_BASE + newsItem.getImages().get(0))
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.aa_moren)
                        .into(picItemHolder.picImg1);
                Glide.with(mContext).load(HttpIP.IP_BASE + newsItem.getImages().get(1))
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.aa_moren)
                        .into(picItemHolder.picImg2);
            }
            picItemHolder.picOrgin.setText("来源：" + newsItem.getNewsSource());
            picItemHolder.picDate.setText(newsItem.getCreateDate());
            // Here the empty string follows the count, with the same effect as in the other rows.
            picItemHolder.picZan.setText(newsItem.getLikeNum() + "");
            picItemHolder.picLook.setText(newsItem.getViewNum() + "");
        } else if (holder instanceof AirtcleItemHolder) {
            AirtcleItemHolder airtcleItemHolder = (AirtcleItemHolder) holder;
            airtcleItemHolder.airtcleTitle.setText(newsItem.getNewsTitle());
            // The article image is loaded only when the item has at least one image. Otherwise the
            // view is cleared back to aa_moren.
            if (newsItem.getImages().size() >0) {
                Glide.with(mContext).load(HttpIP.IP_BASE + newsItem.getImages().get(0))
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.aa_moren)
                        .into(airtcleItemHolder.airtcleImg);
            } else {
                Glide.clear(airtcleItemHolder.airtcleImg);
                airtcleItemHolder.airtcleImg.setImageResource(R.mipmap.aa_moren);
            }
            airtcleItemHolder.airtcleOrgin.setText("来源："+newsItem.getNewsSource());
            airtcleItemHolder.airtcleDate.setText(newsItem.getCreateDate());
            airtcleItemHolder.airtcleZan.setText(""+newsItem.getLikeNum());
            airtcleItemHolder.airtcleLook.setText(""+newsItem.getViewNum());
        }
    }

    /**
     * Shared by all holders and read at click time, not at creation, so it may be null, in which
     * case clicks are ignored.
     */
    private OnRecyclerViewItemClickListener recyclerViewItemClickListener;

    public void setRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        recyclerViewItemClickListener = listener;
    }

    /**
     * Receives the clicked row view and its layout position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Rows for news type 4. The image uses the rounded image view, as in the common and pic rows.
     */
    class AirtcleItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.type_airtcle_title)
        TextView airtcleTitle;
        @BindView(R.id.type_airtcle_img)
        XCRoundRectImageView airtcleImg;
        @BindView(R.id.type_airtcle_orgin)
        TextView airtcleOrgin;
        @BindView(R.id.type_airtcle_date)
        TextView airtcleDate;
        @BindView(R.id.type_airtcle_zan)
        TextView airtcleZan;
        @BindView(R.id.type_airtcle_look)
        TextView airtcleLook;
        private AirtcleItemHolder(View itemView) {
            super(itemView);
            // Fields are bound from itemView once, when the holder is created. Recycled holders
            // keep these views, and onBindViewHolder only refills them.
            ButterKnife.bind(this, itemView);
            // The holder itself handles clicks on the whole row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerViewItemClickListener != null) {
                // getLayoutPosition is read when the click happens, so it gives the row's current
                // position in the layout rather than the one it had when bound.
                recyclerViewItemClickListener.onItemClick(v,getLayoutPosition());
            }
        }
    }
    /**
     * Rows for news type 3, with three image slots that onBindViewHolder fills from the first
     * three images.
     */
    class PicItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.type_pic_title)
        TextView picTitle;
        @BindView(R.id.type_pic_img_1)
        XCRoundRectImageView picImg1;
        @BindView(R.id.type_pic_img_2)
        XCRoundRectImageView picImg2;
        @BindView(R.id.type_pic_img_3)
        XCRoundRectImageView picImg3;
        @BindView(R.id.type_pic_orgin)
        TextView picOrgin;
        @BindView(R.id.type_pic_date)
        TextView picDate;
        @BindView(R.id.type_pic_zan)
        TextView picZan;
        @BindView(R.id.type_pic_look)
        TextView picLook;
        private PicItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(v,getLayoutPosition());
            }
        }
    }
    /**
     * Rows for news type 2.
     */
    class VideoItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.type_video_title)
        TextView videoTitle;
        /**
         * A plain ImageView, unlike the rounded views in the other rows.
         */
        @BindView(R.id.type_video_img)
        ImageView videoImg;
        @BindView(R.id.type_video_orgin)
        TextView videoOrgin;
        @BindView(R.id.type_video_date)
        TextView videoDate;
        @BindView(R.id.type_video_zan)
        TextView videoZan;
        @BindView(R.id.type_video_look)
        TextView videoLook;
        private VideoItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(v,getLayoutPosition());
            }
        }
    }
    /**
     * Rows for news type 1 and for items whose news type is 0.
     */
    class CommonItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.type_common_title)
        TextView commonTitle;
        @BindView(R.id.type_common_img)
        XCRoundRectImageView commonImg;
        @BindView(R.id.type_common_orgin)
        TextView commonOrgin;
        @BindView(R.id.type_common_date)
        TextView commonDate;
        @BindView(R.id.type_common_zan)
        TextView commonZan;
        @BindView(R.id.type_common_look)
        TextView commonLook;
        private CommonItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerViewItemClickListener != null) {
                // Clicks from common rows reach the same listener as the other three row kinds.
                recyclerViewItemClickListener.onItemClick(v,getLayoutPosition());
            }
        }
    }
}
