/*
 * Shows a list of news entries in a RecyclerView, choosing one of five row layouts for each entry.
 * getItemViewType maps an entry's news type to a view type. onCreateViewHolder inflates the
 * matching layout into a holder whose ButterKnife-annotated fields point at its views.
 * onBindViewHolder then picks a branch by the holder's class and copies the title, images, source,
 * date and counts into those views. Images load asynchronously through Glide, using paths relative
 * to a shared base address. Every holder passes taps on its whole row to the one listener stored
 * on the adapter, and that listener can be set or replaced at any time.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.NewsListsBean;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.widget.XCRoundRectImageView;

import java.util.List;

/**
 * The adapter is declared with a raw ViewHolder type, so onBindViewHolder receives the base
 * ViewHolder class and casts it after an instanceof test.
 */
public class NewsContentAdapter extends RecyclerView.Adapter {

    /**
     * These are the view-type codes. An entry's nonzero news type is compared directly against
     * them, so values 1 to 5 each select a layout. They are final with constant initializers,
     * which lets them serve as switch labels.
     */
    private final int NEWSTYPE_COMMON = 1;
    private final int NEWSTYPE_VIDEO = 2;
    private final int NEWSTYPE_PIC = 3;
    private final int NEWSTYPE_AIRT = 4;
    private final int NEWSTYPE_AD = 5;

    /**
     * Used both to inflate row layouts and as the Glide lifecycle source for image loads.
     */
    private Context mContext;

    /**
     * Stays null until a caller sets it. Holders read it at the moment of each tap.
     */
    private OnRecyclerViewItemClickListener recyclerViewItemClickListener;//点击监听
    /**
     * This is the caller's list object itself, since the constructor only stores the reference.
     * Adding or removing entries through the caller changes what the adapter shows, but
     * RecyclerView still needs a notify call before it redraws.
     */
    private List<NewsListsBean.ObjectBean.NewsListBean> mNewsItem;

    public NewsContentAdapter(Context mContext, List<NewsListsBean.ObjectBean.NewsListBean> mNewsItem) {
        this.mContext = mContext;
        this.mNewsItem = mNewsItem;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an entry with news type 0 gets view type 1 (common), and one with type 3 gets 3
        // (picture). Every nonzero type is returned unchanged, and only 1 to 5 have a layout in
        // onCreateViewHolder.
        NewsListsBean.ObjectBean.NewsListBean newsItem = mNewsItem.get(position);
        return newsItem.getNewsType() == 0 ? NEWSTYPE_COMMON : newsItem.getNewsType();
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on every call, so the count always reflects the list's current
        // size.
        return mNewsItem.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case NEWSTYPE_COMMON:
                // Inflating with attachToRoot false lets the parent supply layout params while
                // RecyclerView attaches the row itself when it needs to.
                holder = new CommonItemHolder(LayoutInflater.from(mContext).inflate(R.layout.newstype_common, parent, false));
                break;
            case NEWSTYPE_VIDEO:
                holder = new VideoItemHolder(LayoutInflater.from(mContext).inflate(R.layout.newstype_video, parent, false));
                break;
            case NEWSTYPE_PIC:
                holder = new PicItemHolder(LayoutInflater.from(mContext).inflate(R.layout.newstype_pic, parent, false));
                break;
            case NEWSTYPE_AIRT:
                holder = new AirtcleItemHolder(LayoutInflater.from(mContext).inflate(R.layout.newstype_airtcle, parent, false));
                break;
            case NEWSTYPE_AD:
                holder = new AdItemHolder(LayoutInflater.from(mContext).inflate(R.layout.newstype_ad, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class, not by viewType. onCreateViewHolder makes
        // exactly one holder class for each view type, so the two always agree for a holder this
        // adapter created.
        NewsListsBean.ObjectBean.NewsListBean model = mNewsItem.get(position);
        if (holder instanceof CommonItemHolder) {
            CommonItemHolder itemHolder = (CommonItemHolder) holder;
            itemHolder.commonTitle.setText(model.getNewsTitle());
            // Only the first image is shown. With an empty image list the view is cleared back to
            // the default image, so a reused row does not keep the previous item's picture.
            if (model.getImages().size() > 0) {
                // The URL is the shared base address followed by the entry's first relative path.
                // centerCrop fills the view, and if the load fails the default image is shown
                // instead.
                Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(0)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.commonImg);
            } else {
                // Glide.clear cancels any load still pending for this view from an earlier bind.
                // Without it, that load could finish later and replace the default image with the
                // previous entry's picture.
                Glide.clear(itemHolder.commonImg);
                itemHolder.commonImg.setImageResource(R.mipmap.aa_moren);
            }
            String source = model.getNewsSource();
            // A non-empty source is shown after the fixed label prefix. An empty one clears the
            // text, so a reused row never keeps the old source.
            if (source.length() > 0) {
                itemHolder.commonOrgin.setText("来源：" + source);
            } else {
                itemHolder.commonOrgin.setText("");
            }
            itemHolder.commonDate.setText(model.getCreateDate());
            // Concatenating with a string gives setText text. If the count were an int passed on
            // its own, setText(int) would treat it as a string resource id.
            itemHolder.commonZan.setText(model.getLikeNum() + "");
            itemHolder.commonLook.setText(model.getViewNum() + "");
        } else if (holder instanceof VideoItemHolder) {
            // Video rows are bound exactly like common rows, but into a plain ImageView and their
            // own text views.
            VideoItemHolder itemHolder = (VideoItemHolder) holder;
            itemHolder.videoTitle.setText(model.getNewsTitle());
            if (model.getImages().size() > 0) {
                Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(0)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.videoImg);
            } else {
                Glide.clear(itemHolder.videoImg);
                itemHolder.videoImg.setImageResource(R.mipmap.aa_moren);
            }
            String source = model.getNewsSource();
            if (source.length() > 0) {
                itemHolder.videoOrgin.setText("来源：" + source);
            } else {
                itemHolder.videoOrgin.setText("");
            }
            itemHolder.videoDate.setText(model.getCreateDate());
            itemHolder.videoZan.setText(model.getLikeNum() + "");
            itemHolder.videoLook.setText(model.getViewNum() + "");
        } else if (holder instanceof PicItemHolder) {
            PicItemHolder itemHolder = (PicItemHolder) holder;
            itemHolder.picTitle.setText(model.getNewsTitle());
            // Three or more images fill all three slots, and the extras are ignored. One or two
            // images fill only the leading slots; the slots are first cleared back to the default
            // image, so a reused row does not keep the previous item's pictures in the others.
            Glide.clear(itemHolder.picImg1);
            // All three slots are cleared, even those about to be loaded, so any pending request
            // from the view's previous bind is cancelled first.
            Glide.clear(itemHolder.picImg2);
            Glide.clear(itemHolder.picImg3);
            itemHolder.picImg1.setImageResource(R.mipmap.aa_moren);
            itemHolder.picImg2.setImageResource(R.mipmap.aa_moren);
            itemHolder.picImg3.setImageResource(R.mipmap.aa_moren);
            // Example with four images: indexes 0 to 2 fill the three slots and index 3 is never
            // read. With no images, none of these branches runs and all three slots keep the
            // default image.
            if (model.getImages().size() >= 3) {
                Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(0)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.picImg1);
                Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(1)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.picImg2);
                Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(2)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.picImg3);
            } else if (model.getImages().size() == 1) {
                Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(0)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.picImg1);
            } else if (model.getImages().size() == 2) {
                Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(0)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.picImg1);
                Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(1)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.picImg2);
            }
            String source = model.getNewsSource();
            if (source.length() > 0) {
                // The same source rule applies here: the label prefix is added only when the
                // source is non-empty.
                itemHolder.picOrgin.setText("来源：" + source);
            } else {
                itemHolder.picOrgin.setText("");
            }
            itemHolder.picDate.setText(model.getCreateDate());
            itemHolder.picZan.setText(model.getLikeNum() + "");
            itemHolder.picLook.setText(model.getViewNum() + "");
        } else if (holder instanceof AirtcleItemHolder) {
            // Article rows take the same steps as common rows: the first image or the default
            // image, the prefixed source, then the date and counts.
            AirtcleItemHolder itemHolder = (AirtcleItemHolder) holder;
            itemHolder.airtcleTitle.setText(model.getNewsTitle());
            if (model.getImages().size() > 0) {
                Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(0)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.airtcleImg);
            } else {
                Glide.clear(itemHolder.airtcleImg);
                itemHolder.airtcleImg.setImageResource(R.mipmap.aa_moren);
            }
            String source = model.getNewsSource();
            if (source.length() > 0) {
                itemHolder.airtcleOrgin.setText("来源：" + source);
            } else {
                itemHolder.airtcleOrgin.setText("");
            }
            itemHolder.airtcleDate.setText(model.getCreateDate());
            itemHolder.airtcleZan.setText(model.getLikeNum() + "");
            itemHolder.airtcleLook.setText(model.getViewNum() + "");
        } else if (holder instanceof AdItemHolder) {
            AdItemHolder itemHolder = (AdItemHolder) holder;
            // Fewer than three images use the single-image layout (adType1) with the first image,
            // or the default image when there is none, and the source as its tag. Three or more
            // use the three-image layout (adType2) with a title. Both visibilities are set every
            // time because the holder may have shown the other layout before.
            if (model.getImages().size() < 3) {
                // Example: two images show adType1 with image 0, and three show adType2 with
                // images 0, 1 and 2. The source goes into the tag without the label prefix that
                // other row types use, so an empty source leaves the tag blank.
                itemHolder.adType1.setVisibility(View.VISIBLE);
                itemHolder.adType2.setVisibility(View.GONE);

                if (model.getImages().size() > 0) {
                    Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(0)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.adItemImg);
                } else {
                    Glide.clear(itemHolder.adItemImg);
                    itemHolder.adItemImg.setImageResource(R.mipmap.aa_moren);
                }
                itemHolder.adItemTag.setText(model.getNewsSource());
            } else if (model.getImages().size() >= 3) {
                itemHolder.adType1.setVisibility(View.GONE);
                itemHolder.adType2.setVisibility(View.VISIBLE);

                itemHolder.adItemTitle.setText(model.getNewsTitle());
                Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(0)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.adItemImg1);
                Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(1)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.adItemImg2);
                Glide.with(mContext).load(HttpIP.IP_BASE + model.getImages().get(2)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(itemHolder.adItemImg3);
                itemHolder.adItemTag1.setText(model.getNewsSource());
            }
        }
    }


    /**
     * Row holder for video entries. Being an inner class, it reads the adapter's current listener
     * whenever it is tapped.
     */
    class VideoItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.type_video_title)
        TextView videoTitle;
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
            // ButterKnife.bind fills the annotated fields right away, so onBindViewHolder can use
            // them on a freshly created holder.
            ButterKnife.bind(this, itemView);
            // The listener is set on the row's root view, so a tap anywhere in the row that no
            // child view consumes reaches onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(v, this.getLayoutPosition());
            }
        }
    }

    /**
     * Row holder for common entries and for entries whose news type is 0. It binds and reports
     * clicks in the same way as the video holder.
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
            // Fills the annotated fields from itemView before any bind call reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(v, this.getLayoutPosition());
            }
        }
    }

    /**
     * Holds a title, three image slots, source, date and counts for picture entries.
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
            // All eight fields, including the three image slots, are filled here, and
            // onBindViewHolder resets each slot on every bind.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(v, this.getLayoutPosition());
            }
        }
    }

    /**
     * Row holder for article entries. Its views match the common row, with its own ids.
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
            // Fills the annotated fields immediately from itemView.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(v, this.getLayoutPosition());
            }
        }
    }

    /**
     * Holds both ad layouts at once. onBindViewHolder shows one and hides the other depending on
     * how many images the entry has.
     */
    class AdItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ad_type_1)
        LinearLayout adType1;
        @BindView(R.id.ad_type_2)
        LinearLayout adType2;
        @BindView(R.id.ad_item_img)
        ImageView adItemImg;
        @BindView(R.id.ad_item_tag)
        TextView adItemTag;
        @BindView(R.id.ad_item_title)
        TextView adItemTitle;
        @BindView(R.id.ad_item_img1)
        XCRoundRectImageView adItemImg1;
        @BindView(R.id.ad_item_img2)
        XCRoundRectImageView adItemImg2;
        @BindView(R.id.ad_item_img3)
        XCRoundRectImageView adItemImg3;
        @BindView(R.id.ad_item_tag1)
        TextView adItemTag1;

        private AdItemHolder(View itemView) {
            super(itemView);
            // Fills the fields of both layouts, whichever one will be visible.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(v, this.getLayoutPosition());
            }
        }
    }

    /*点击监听接口*/
    public interface OnRecyclerViewItemClickListener {
        /**
         * position is the row's layout position at tap time, normally an index into the adapter's
         * list.
         */
        void onItemClick(View view, int position);
    }

    /*设置点击监听*/
    public void setRecyclerViewItemClickListener(OnRecyclerViewItemClickListener recyclerViewItemClickListener) {
        // Replaces any earlier listener, and passing null turns click reporting off. Existing
        // holders pick up the change on their next tap, because they read this field then.
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

}
