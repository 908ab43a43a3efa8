/*
 * Loads an existing antique record by the antiqueId extra and fills the type, weight, size and up
 * to nine picture slots from the server reply. The user can then replace, delete or add pictures,
 * change the type, weight and size, post everything back, and reach the payment screen on success.
 * Two parallel stores describe the slots: picturesList holds the server pictures with a
 * per-picture delete flag, and fileImg_1 to fileImg_9 hold images picked on the device. A slot tap
 * checks both to decide whether to preview or open the picker, and imgSlot must be set before the
 * picker opens because onActivityResult reads it to know which slot to fill. goCommitAntique turns
 * the two stores into a comma-separated picture code list plus numbered file parts, while
 * isFabuing stops a second submit from starting while one is in flight.
 */
package com.mivitix.antique.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.AppraisalDetailBean;
import com.mivitix.antique.bean.FilePicturesBean;
import com.mivitix.antique.bean.OrderSubBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.imagebig.ImagePagerActivity;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.widget.PubSizeDialog;
import com.mivitix.antique.widget.PubWeightDialog;
import com.mivitix.antique.widget.XCRoundRectImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen built on BaseSwipeBackActivity: initLayout supplies the layout, initView sets the header
 * and initData starts the detail request. mContext, mRequest and toast are inherited, and the same
 * mRequest field is reassigned by both the load and the submit requests.
 */
public class PublishAntiqeRestActivity extends BaseSwipeBackActivity {


    /**
     * Header views; topRight doubles as the submit action, and its text depends on the resetType
     * extra.
     */
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_shard)
    ImageView topShard;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    /**
     * Form labels. Tapping pubType, pubWeight or pubSize opens a picker. The values sent on submit
     * come from the antique* fields rather than these labels, except pubName, whose text is sent
     * as the name.
     */
    @BindView(R.id.pub_name)
    TextView pubName;
    @BindView(R.id.pub_type)
    TextView pubType;
    @BindView(R.id.pub_weight)
    TextView pubWeight;
    @BindView(R.id.pub_size)
    TextView pubSize;
    /**
     * Nine slot images. Slot n pairs with picturesList index n-1, fileImg_n and pub_img_delete_n,
     * and this numbering runs through every switch in the class.
     */
    @BindView(R.id.pub_img_1)
    XCRoundRectImageView pubImg1;
    @BindView(R.id.pub_img_2)
    XCRoundRectImageView pubImg2;
    @BindView(R.id.pub_img_3)
    XCRoundRectImageView pubImg3;
    @BindView(R.id.pub_img_4)
    XCRoundRectImageView pubImg4;
    @BindView(R.id.pub_img_5)
    XCRoundRectImageView pubImg5;
    @BindView(R.id.pub_img_6)
    XCRoundRectImageView pubImg6;
    @BindView(R.id.pub_img_7)
    XCRoundRectImageView pubImg7;
    @BindView(R.id.pub_img_8)
    XCRoundRectImageView pubImg8;
    @BindView(R.id.pub_img_9)
    XCRoundRectImageView pubImg9;
    /**
     * Type sent on submit; set from the server reply and replaced by the typeName returned from
     * ClassifyListActivity.
     */
    private String antiqueType;
    /**
     * Bare weight text without a unit. The label adds "g", but this field is what goes into
     * antiqueWeight on submit.
     */
    private String antiqueWeight;
    /**
     * Length, width and height as entered text, joined on submit as "length,width,height"; for
     * example 12, 8 and 5 give "12,8,5".
     */
    private String antiqueLong;
    private String antiqueWidth;
    private String antiqueHeigh;
    /**
     * The weight and size dialogs are created on first use and kept for the life of the screen.
     */
    private PubWeightDialog pubWeightDialog;
    private PubSizeDialog sizeDialog;
    /**
     * Slot (1 to 9) that the next picker result belongs to. It is 0 until the first slot tap that
     * opens the picker and is never reset, so it keeps its last value afterwards.
     */
    private int imgSlot = 0;
    /**
     * Request code shared by the album picker, the permission request and the permission settings
     * dialog, so all three report under the same code.
     */
    private static final int GET_PICTURE = 100;
    private String orderId;
    /**
     * True while a submit is running. It is set on the submit tap and cleared in the submit's
     * onFinally or when compression throws.
     */
    private boolean isFabuing;
    /**
     * Holds the most recent dialog built by showDialogSuccess so that TimeCount can dismiss it.
     */
    private Dialog mDialog;

    /**
     * Server pictures in slot order. A delete flag of 1 marks the slot as open to a new picture
     * and also feeds the pictureCodes built on submit.
     */
    private List<AppraisalDetailBean.ObjectBean.AuthDetailBean.PicturesBean>picturesList = new ArrayList<>();
    /**
     * Picked files with their zero-based slot index, rebuilt from fileImg_1 to fileImg_9 at each
     * submit.
     */
    private List<FilePicturesBean>filesList = new ArrayList<>();
    /**
     * Created on the first submit and reused by later ones.
     */
    private Compressor compressor;

    /**
     * Delete icons, made visible when the slot shows a server picture or a picked file and hidden
     * by their own tap.
     */
    @BindView(R.id.pub_img_delete_1)
    ImageView pub_img_delete_1;
    @BindView(R.id.pub_img_delete_2)
    ImageView pub_img_delete_2;
    @BindView(R.id.pub_img_delete_3)
    ImageView pub_img_delete_3;
    @BindView(R.id.pub_img_delete_4)
    ImageView pub_img_delete_4;
    @BindView(R.id.pub_img_delete_5)
    ImageView pub_img_delete_5;
    @BindView(R.id.pub_img_delete_6)
    ImageView pub_img_delete_6;
    @BindView(R.id.pub_img_delete_7)
    ImageView pub_img_delete_7;
    @BindView(R.id.pub_img_delete_8)
    ImageView pub_img_delete_8;
    @BindView(R.id.pub_img_delete_9)
    ImageView pub_img_delete_9;

    /**
     * Sends the detail request, using the stored userId preference as the token header and the
     * antiqueId extra. The reply fills the form fields and picturesList, and onFinally then paints
     * the slots.
     */
    @Override
    protected void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "antique_auth_detial.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("antiqueId",getIntent().getStringExtra("antiqueId"));

            // doWork receives the reply parsed as AppraisalDetailBean together with its code; only
            // code 100 touches the form.
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<AppraisalDetailBean>(mContext, true, AppraisalDetailBean.class) {
                @Override
                public void doWork(AppraisalDetailBean detailBean, int code) {
                    if (code == 100) {
                        // Type and pictures come from the first authDetail entry only; weight and
                        // size come from antiqueDetail.
                        antiqueType = detailBean.getObject().getAuthDetail().get(0).getAntiqueType();
                        pubType.setText(antiqueType);

                        antiqueWeight = detailBean.getObject().getAntiqueDetail().getAntiqueWeight();
                        pubWeight.setText(antiqueWeight+"g");

                        antiqueLong = detailBean.getObject().getAntiqueDetail().getLength();
                        antiqueWidth = detailBean.getObject().getAntiqueDetail().getWidth();
                        antiqueHeigh = detailBean.getObject().getAntiqueDetail().getHeight();
                        // Builds a label such as "12cm x8cm x5cm" from length 12, width 8 and
                        // height 5. The size dialog later writes the same values with a space
                        // after each x.
                        pubSize.setText(antiqueLong+"cm x"+antiqueWidth+"cm x"+antiqueHeigh+"cm");

                        // Appends in server order, so slot n shows index n-1 of the server list.
                        picturesList.addAll(detailBean.getObject().getAuthDetail().get(0).getPictures());
                    }
                }

                // Paints the slots from whatever picturesList holds once the reply is finished. If
                // doWork did not run with code 100, the list is still empty and no branch matches.
                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);

                    // A list of k entries (1 to 9) fills slots 1 to k with the small picture at
                    // IP_BASE plus its path and shows their delete icons. For example, 3 entries
                    // fill slots 1, 2 and 3 and leave 4 to 9 as laid out. Zero entries or more
                    // than nine match no branch.
                    if (picturesList.size() == 1) {
                        pub_img_delete_1.setVisibility(View.VISIBLE);

                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(0).getSmallPicture()).asBitmap().centerCrop().into(pubImg1);
                    }else if (picturesList.size() == 2) {
                        pub_img_delete_1.setVisibility(View.VISIBLE);
                        pub_img_delete_2.setVisibility(View.VISIBLE);

                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(0).getSmallPicture()).asBitmap().centerCrop().into(pubImg1);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(1).getSmallPicture()).asBitmap().centerCrop().into(pubImg2);
                    }else if (picturesList.size() == 3) {
                        pub_img_delete_1.setVisibility(View.VISIBLE);
                        pub_img_delete_2.setVisibility(View.VISIBLE);
                        pub_img_delete_3.setVisibility(View.VISIBLE);

                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(0).getSmallPicture()).asBitmap().centerCrop().into(pubImg1);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(1).getSmallPicture()).asBitmap().centerCrop().into(pubImg2);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(2).getSmallPicture()).asBitmap().centerCrop().into(pubImg3);
                    }else if (picturesList.size() == 4) {
                        pub_img_delete_1.setVisibility(View.VISIBLE);
                        pub_img_delete_2.setVisibility(View.VISIBLE);
                        pub_img_delete_3.setVisibility(View.VISIBLE);
                        pub_img_delete_4.setVisibility(View.VISIBLE);

                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(0).getSmallPicture()).asBitmap().centerCrop().into(pubImg1);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(1).getSmallPicture()).asBitmap().centerCrop().into(pubImg2);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(2).getSmallPicture()).asBitmap().centerCrop().into(pubImg3);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(3).getSmallPicture()).asBitmap().centerCrop().into(pubImg4);
                    }else if (picturesList.size() == 5) {
                        pub_img_delete_1.setVisibility(View.VISIBLE);
                        pub_img_delete_2.setVisibility(View.VISIBLE);
                        pub_img_delete_3.setVisibility(View.VISIBLE);
                        pub_img_delete_4.setVisibility(View.VISIBLE);
                        pub_img_delete_5.setVisibility(View.VISIBLE);

                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(0).getSmallPicture()).asBitmap().centerCrop().into(pubImg1);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(1).getSmallPicture()).asBitmap().centerCrop().into(pubImg2);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(2).getSmallPicture()).asBitmap().centerCrop().into(pubImg3);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(3).getSmallPicture()).asBitmap().centerCrop().into(pubImg4);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(4).getSmallPicture()).asBitmap().centerCrop().into(pubImg5);
                    }else if (picturesList.size() == 6) {
                        pub_img_delete_1.setVisibility(View.VISIBLE);
                        pub_img_delete_2.setVisibility(View.VISIBLE);
                        pub_img_delete_3.setVisibility(View.VISIBLE);
                        pub_img_delete_4.setVisibility(View.VISIBLE);
                        pub_img_delete_5.setVisibility(View.VISIBLE);
                        pub_img_delete_6.setVisibility(View.VISIBLE);

                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(0).getSmallPicture()).asBitmap().centerCrop().into(pubImg1);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(1).getSmallPicture()).asBitmap().centerCrop().into(pubImg2);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(2).getSmallPicture()).asBitmap().centerCrop().into(pubImg3);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(3).getSmallPicture()).asBitmap().centerCrop().into(pubImg4);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(4).getSmallPicture()).asBitmap().centerCrop().into(pubImg5);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(5).getSmallPicture()).asBitmap().centerCrop().into(pubImg6);
                    }else if (picturesList.size() == 7) {
                        pub_img_delete_1.setVisibility(View.VISIBLE);
                        pub_img_delete_2.setVisibility(View.VISIBLE);
                        pub_img_delete_3.setVisibility(View.VISIBLE);
                        pub_img_delete_4.setVisibility(View.VISIBLE);
                        pub_img_delete_5.setVisibility(View.VISIBLE);
                        pub_img_delete_6.setVisibility(View.VISIBLE);
                        pub_img_delete_7.setVisibility(View.VISIBLE);

                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(0).getSmallPicture()).asBitmap().centerCrop().into(pubImg1);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(1).getSmallPicture()).asBitmap().centerCrop().into(pubImg2);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(2).getSmallPicture()).asBitmap().centerCrop().into(pubImg3);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(3).getSmallPicture()).asBitmap().centerCrop().into(pubImg4);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(4).getSmallPicture()).asBitmap().centerCrop().into(pubImg5);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(5).getSmallPicture()).asBitmap().centerCrop().into(pubImg6);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(6).getSmallPicture()).asBitmap().centerCrop().into(pubImg7);
                    }else if (picturesList.size() == 8) {
                        pub_img_delete_1.setVisibility(View.VISIBLE);
                        pub_img_delete_2.setVisibility(View.VISIBLE);
                        pub_img_delete_3.setVisibility(View.VISIBLE);
                        pub_img_delete_4.setVisibility(View.VISIBLE);
                        pub_img_delete_5.setVisibility(View.VISIBLE);
                        pub_img_delete_6.setVisibility(View.VISIBLE);
                        pub_img_delete_7.setVisibility(View.VISIBLE);
                        pub_img_delete_8.setVisibility(View.VISIBLE);

                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(0).getSmallPicture()).asBitmap().centerCrop().into(pubImg1);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(1).getSmallPicture()).asBitmap().centerCrop().into(pubImg2);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(2).getSmallPicture()).asBitmap().centerCrop().into(pubImg3);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(3).getSmallPicture()).asBitmap().centerCrop().into(pubImg4);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(4).getSmallPicture()).asBitmap().centerCrop().into(pubImg5);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(5).getSmallPicture()).asBitmap().centerCrop().into(pubImg6);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(6).getSmallPicture()).asBitmap().centerCrop().into(pubImg7);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(7).getSmallPicture()).asBitmap().centerCrop().into(pubImg8);
                    }else if (picturesList.size() == 9) {
                        pub_img_delete_1.setVisibility(View.VISIBLE);
                        pub_img_delete_2.setVisibility(View.VISIBLE);
                        pub_img_delete_3.setVisibility(View.VISIBLE);
                        pub_img_delete_4.setVisibility(View.VISIBLE);
                        pub_img_delete_5.setVisibility(View.VISIBLE);
                        pub_img_delete_6.setVisibility(View.VISIBLE);
                        pub_img_delete_7.setVisibility(View.VISIBLE);
                        pub_img_delete_8.setVisibility(View.VISIBLE);
                        pub_img_delete_9.setVisibility(View.VISIBLE);

                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(0).getSmallPicture()).asBitmap().centerCrop().into(pubImg1);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(1).getSmallPicture()).asBitmap().centerCrop().into(pubImg2);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(2).getSmallPicture()).asBitmap().centerCrop().into(pubImg3);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(3).getSmallPicture()).asBitmap().centerCrop().into(pubImg4);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(4).getSmallPicture()).asBitmap().centerCrop().into(pubImg5);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(5).getSmallPicture()).asBitmap().centerCrop().into(pubImg6);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(6).getSmallPicture()).asBitmap().centerCrop().into(pubImg7);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(7).getSmallPicture()).asBitmap().centerCrop().into(pubImg8);
                        Glide.with(mContext).load(HttpIP.IP_BASE+picturesList.get(8).getSmallPicture()).asBitmap().centerCrop().into(pubImg9);
                    }
                }
            }, false);
        }catch (Exception e) {

        }
    }

    /**
     * resetType 1 labels the action with the publish text. Any other value, including the default
     * 0 when the extra is absent, uses the resubmit text. Either way the action is shown in pink
     * and the title is blank.
     */
    @Override
    protected void initView() {
        if (getIntent().getIntExtra("resetType", 0) == 1) {
            topRight.setText("发布");
        }else {
            topRight.setText("再次提交");
        }
        topRight.setTextColor(getResources().getColor(R.color.colorPink));
        topRight.setVisibility(View.VISIBLE);
        topTitle.setText("");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pub_antique;
    }

    /**
     * Single click handler for the header, the nine slots, the nine delete icons and the three
     * form labels, dispatched on view id.
     */
    @OnClick({R.id.top_back, R.id.top_right, R.id.pub_img_1, R.id.pub_img_2, R.id.pub_img_3, R.id.pub_img_4, R.id.pub_img_5,
            R.id.pub_img_6, R.id.pub_img_7, R.id.pub_img_8, R.id.pub_img_9, R.id.pub_img_delete_1, R.id.pub_img_delete_2, R.id.pub_img_delete_3,
            R.id.pub_img_delete_4, R.id.pub_img_delete_5, R.id.pub_img_delete_6, R.id.pub_img_delete_7, R.id.pub_img_delete_8, R.id.pub_img_delete_9,
            R.id.pub_type, R.id.pub_weight, R.id.pub_size})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.top_right:
                // The toast shows on every tap, but goCommitAntique starts only when no submit is
                // in flight; the flag is cleared by the submit's own callbacks.
                toast("发布中.....");
                if (!isFabuing) {
                    isFabuing = true;
                    goCommitAntique();
                }

                break;
            // When this slot has a server picture: a flagged slot (flag 1) with no picked file
            // opens the picker, a picked file is previewed from disk, and an unflagged server
            // picture is previewed full size from the server. No branch handles a picked file with
            // a flag other than 1, because onActivityResult sets the flag before storing a file.
            case R.id.pub_img_1:
                // Slot 1 has a server picture only when the list has at least one entry; slot n
                // uses size > n-1 in the cases below.
                if (picturesList.size() > 0) {
                    if (fileImg_1 == null && picturesList.get(0).getPictureDelete() == 1) {
                        // imgSlot tells onActivityResult which slot the picked image belongs to,
                        // so it is set before the picker opens.
                        imgSlot = 1;
                        goXuanImg();
                    }else if (fileImg_1 != null && picturesList.get(0).getPictureDelete() == 1) {
                        goLookBigPic(fileImg_1);
                    }else if (fileImg_1 == null && picturesList.get(0).getPictureDelete() != 1) {
                        goLookBigPicString(picturesList.get(0).getLargePicture());
                    }
                }else {
                    if (fileImg_1 == null) {
                        imgSlot = 1;
                        goXuanImg();
                    }else {
                        goLookBigPic(fileImg_1);
                    }
                }
                break;
            // Same rules as slot 1, applied to list index 1.
            case R.id.pub_img_2:
                if (picturesList.size() > 1) {
                    if (fileImg_2 == null && picturesList.get(1).getPictureDelete() == 1) {
                        imgSlot = 2;
                        goXuanImg();
                    }else if (fileImg_2 != null && picturesList.get(1).getPictureDelete() == 1) {
                        goLookBigPic(fileImg_2);
                    }else if (fileImg_2 == null && picturesList.get(1).getPictureDelete() != 1) {
                        goLookBigPicString(picturesList.get(1).getLargePicture());
                    }
                }else {
                    if (fileImg_2 == null) {
                        imgSlot = 2;
                        goXuanImg();
                    }else {
                        goLookBigPic(fileImg_2);
                    }
                }
                break;
            case R.id.pub_img_3:
                if (picturesList.size() > 2) {
                    if (fileImg_3 == null && picturesList.get(2).getPictureDelete() == 1) {
                        imgSlot = 3;
                        goXuanImg();
                    }else if (fileImg_3 != null && picturesList.get(2).getPictureDelete() == 1) {
                        goLookBigPic(fileImg_3);
                    }else if (fileImg_3 == null && picturesList.get(2).getPictureDelete() != 1) {
                        goLookBigPicString(picturesList.get(2).getLargePicture());
                    }
                }else {
                    if (fileImg_3 == null) {
                        imgSlot = 3;
                        goXuanImg();
                    }else {
                        goLookBigPic(fileImg_3);
                    }
                }
                break;
            case R.id.pub_img_4:
                if (picturesList.size() > 3) {
                    if (fileImg_4 == null && picturesList.get(3).getPictureDelete() == 1) {
                        imgSlot = 4;
                        goXuanImg();
                    }else if (fileImg_4 != null && picturesList.get(3).getPictureDelete() == 1) {
                        goLookBigPic(fileImg_4);
                    }else if (fileImg_4 == null && picturesList.get(3).getPictureDelete() != 1) {
                        goLookBigPicString(picturesList.get(3).getLargePicture());
                    }
                }else {
                    if (fileImg_4 == null) {
                        imgSlot = 4;
                        goXuanImg();
                    }else {
                        goLookBigPic(fileImg_4);
                    }
                }
                break;
            case R.id.pub_img_5:
                if (picturesList.size() > 4) {
                    if (fileImg_5 == null && picturesList.get(4).getPictureDelete() == 1) {
                        imgSlot = 5;
                        goXuanImg();
                    }else if (fileImg_5 != null && picturesList.get(4).getPictureDelete() == 1) {
                        goLookBigPic(fileImg_5);
                    }else if (fileImg_5 == null && picturesList.get(4).getPictureDelete() != 1) {
                        goLookBigPicString(picturesList.get(4).getLargePicture());
                    }
                }else {
                    if (fileImg_5 == null) {
                        imgSlot = 5;
                        goXuanImg();
                    }else {
                        goLookBigPic(fileImg_5);
                    }
                }
                break;
            case R.id.pub_img_6:
                if (picturesList.size() > 5) {
                    if (fileImg_6 == null && picturesList.get(5).getPictureDelete() == 1) {
                        imgSlot = 6;
                        goXuanImg();
                    }else if (fileImg_6 != null && picturesList.get(5).getPictureDelete() == 1) {
                        goLookBigPic(fileImg_6);
                    }else if (fileImg_6 == null && picturesList.get(5).getPictureDelete() != 1) {
                        goLookBigPicString(picturesList.get(5).getLargePicture());
                    }
                }else {
                    if (fileImg_6 == null) {
                        imgSlot = 6;
                        goXuanImg();
                    }else {
                        goLookBigPic(fileImg_6);
                    }
                }
                break;
            case R.id.pub_img_7:
                if (picturesList.size() > 6) {
                    if (fileImg_7 == null && picturesList.get(6).getPictureDelete() == 1) {
                        imgSlot = 7;
                        goXuanImg();
                    }else if (fileImg_7 != null && picturesList.get(6).getPictureDelete() == 1) {
                        goLookBigPic(fileImg_7);
                    }else if (fileImg_7 == null && picturesList.get(6).getPictureDelete() != 1) {
                        goLookBigPicString(picturesList.get(6).getLargePicture());
                    }
                }else {
                    if (fileImg_7 == null) {
                        imgSlot = 7;
                        goXuanImg();
                    }else {
                        goLookBigPic(fileImg_7);
                    }
                }
                break;
            case R.id.pub_img_8:
                if (picturesList.size() > 7) {
                    if (fileImg_8 == null && picturesList.get(7).getPictureDelete() == 1) {
                        imgSlot = 8;
                        goXuanImg();
                    }else if (fileImg_8 != null && picturesList.get(7).getPictureDelete() == 1) {
                        goLookBigPic(fileImg_8);
                    }else if (fileImg_8 == null && picturesList.get(7).getPictureDelete() != 1) {
                        goLookBigPicString(picturesList.get(7).getLargePicture());
                    }
                }else {
                    if (fileImg_8 == null) {
                        imgSlot = 8;
                        goXuanImg();
                    }else {
                        goLookBigPic(fileImg_8);
                    }
                }
                break;
            // Last slot, list index 8; a server list longer than nine has no slot for its tenth
            // entry.
            case R.id.pub_img_9:
                if (picturesList.size() > 8) {
                    if (fileImg_9 == null && picturesList.get(8).getPictureDelete() == 1) {
                        imgSlot = 9;
                        goXuanImg();
                    }else if (fileImg_9 != null && picturesList.get(8).getPictureDelete() == 1) {
                        goLookBigPic(fileImg_9);
                    }else if (fileImg_9 == null && picturesList.get(8).getPictureDelete() != 1) {
                        goLookBigPicString(picturesList.get(8).getLargePicture());
                    }
                }else {
                    if (fileImg_9 == null) {
                        imgSlot = 9;
                        goXuanImg();
                    }else {
                        goLookBigPic(fileImg_9);
                    }
                }
                break;

            // Clears the picked file and restores the placeholder. If the server supplied a
            // picture for this slot, it is flagged 1 so the next tap opens the picker instead of
            // the server preview. The entry stays in picturesList and only its flag changes, which
            // goCommitAntique reads.
            case R.id.pub_img_delete_1:
                fileImg_1 = null;
                pub_img_delete_1.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.bg_jd_photovalue).asBitmap().centerCrop().into(pubImg1);
                if (picturesList.size() > 0) {
                    picturesList.get(0).setPictureDelete(1);
                }
                break;
            // Same as slot 1 for list index 1; the size check stops a slot past the server list
            // from indexing out of range.
            case R.id.pub_img_delete_2:
                fileImg_2 = null;
                pub_img_delete_2.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.bg_jd_photovalue).asBitmap().centerCrop().into(pubImg2);
                if (picturesList.size() > 1) {
                    picturesList.get(1).setPictureDelete(1);
                }
                break;
            case R.id.pub_img_delete_3:
                fileImg_3 = null;
                pub_img_delete_3.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.bg_jd_photovalue).asBitmap().centerCrop().into(pubImg3);
                if (picturesList.size() > 2) {
                    picturesList.get(2).setPictureDelete(1);
                }
                break;
            case R.id.pub_img_delete_4:
                fileImg_4 = null;
                pub_img_delete_4.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.bg_jd_photovalue).asBitmap().centerCrop().into(pubImg4);
                if (picturesList.size() > 3) {
                    picturesList.get(3).setPictureDelete(1);
                }
                break;
            case R.id.pub_img_delete_5:
                fileImg_5 = null;
                pub_img_delete_5.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.bg_jd_photovalue).asBitmap().centerCrop().into(pubImg5);
                if (picturesList.size() > 4) {
                    picturesList.get(4).setPictureDelete(1);
                }
                break;
            case R.id.pub_img_delete_6:
                fileImg_6 = null;
                pub_img_delete_6.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.bg_jd_photovalue).asBitmap().centerCrop().into(pubImg6);
                if (picturesList.size() > 5) {
                    picturesList.get(5).setPictureDelete(1);
                }
                break;
            case R.id.pub_img_delete_7:
                fileImg_7 = null;
                pub_img_delete_7.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.bg_jd_photovalue).asBitmap().centerCrop().into(pubImg7);
                if (picturesList.size() > 6) {
                    picturesList.get(6).setPictureDelete(1);
                }
                break;
            case R.id.pub_img_delete_8:
                fileImg_8 = null;
                pub_img_delete_8.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.bg_jd_photovalue).asBitmap().centerCrop().into(pubImg8);
                if (picturesList.size() > 7) {
                    picturesList.get(7).setPictureDelete(1);
                }
                break;
            case R.id.pub_img_delete_9:
                fileImg_9 = null;
                pub_img_delete_9.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.bg_jd_photovalue).asBitmap().centerCrop().into(pubImg9);
                if (picturesList.size() > 8) {
                    picturesList.get(8).setPictureDelete(1);
                }
                break;
            // Opens the category list; onActivityResult reads its typeName under request code 101.
            case R.id.pub_type:
                Intent intent = new Intent(mContext, ClassifyListActivity.class);
                startActivityForResult(intent, 101);
                break;
            // Weight and size are edited in dialogs that write the antique* fields directly.
            case R.id.pub_weight:
                goXuanWeight();
                break;
            case R.id.pub_size:
                goXuanSize();
                break;
        }
    }

    // 查看大图
    private void goLookBigPicString(String largePicture) {
        // Wraps one server URL (IP_BASE plus the large picture path) in a one-element array and
        // opens the pager at index 0.
        List<String> picList = new ArrayList<>();
        picList.clear();
        picList.add(HttpIP.IP_BASE+largePicture);
        String[] picArr = picList.toArray(new String[picList.size()]);
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", picArr);
        intent.putExtra("image_index", 0);
        startActivity(intent);
    }
    // 查看大图
    public void goLookBigPic(File file)  {
        List<String> picList = new ArrayList<>();
        picList.clear();
        picList.add("file://" + file);
        String[] picArr = picList.toArray(new String[picList.size()]);
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", picArr);
        intent.putExtra("image_index", 0);
        startActivity(intent);
    }

    // 提交
    private void goCommitAntique() {
        // A submit after a failed one starts over, so no file goes up twice.
        filesList.clear();
        // Collects the picked files in ascending slot order with zero-based indexes. Picks in
        // slots 2 and 5 become fIds 1 and 4, so a filesList position no longer equals the slot.
        if (fileImg_1 != null) {
            filesList.add(new FilePicturesBean(0, fileImg_1));
        }
        if (fileImg_2 != null) {
            filesList.add(new FilePicturesBean(1, fileImg_2));
        }
        if (fileImg_3 != null) {
            filesList.add(new FilePicturesBean(2, fileImg_3));
        }
        if (fileImg_4 != null) {
            filesList.add(new FilePicturesBean(3, fileImg_4));
        }
        if (fileImg_5 != null) {
            filesList.add(new FilePicturesBean(4, fileImg_5));
        }
        if (fileImg_6 != null) {
            filesList.add(new FilePicturesBean(5, fileImg_6));
        }
        if (fileImg_7 != null) {
            filesList.add(new FilePicturesBean(6, fileImg_7));
        }
        if (fileImg_8 != null) {
            filesList.add(new FilePicturesBean(7, fileImg_8));
        }
        if (fileImg_9 != null) {
            filesList.add(new FilePicturesBean(8, fileImg_9));
        }

        try {
            // The edit request carries the same token header and antiqueId as the load request,
            // plus the form values below.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "antique_edit.rm", RequestMethod.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("antiqueId",getIntent().getStringExtra("antiqueId"));

            mRequest.add("antiqueType", antiqueType);
            // The name is read from the label at submit time. Type, weight and size come from
            // fields set by the reply, the dialogs and the category result.
            mRequest.add("antiqueName", pubName.getText().toString().trim());
            mRequest.add("antiqueWeight", antiqueWeight);
            mRequest.add("antiqueSize", antiqueLong+","+antiqueWidth+","+antiqueHeigh);

            // 图片
            String imgidArrayOld = "";
            String imgidArrayNew = "";
            // Starts one below the first new code, so the first new picture gets
            // picturesList.size(); with 3 server pictures, new files get 3, 4 and so on.
            int id = picturesList.size()-1;
            // Trace with 3 server pictures and picks in slots 2 and 5 (fIds 1 and 4). fId 1 is
            // below 3, so the old part is "1,". fId 4 is not, so id becomes 3 and the new part is
            // "3,".
            for (int i = 0; i < filesList.size(); i++) {
                // 旧的
                if (filesList.get(i).getfId() < picturesList.size()) {
                    imgidArrayOld +=filesList.get(i).getfId()+",";
                // 新的
                }else {
                    ++id;
                    imgidArrayNew +=id+",";
                }
            }

            // Adds server indexes that carry the delete flag, but only when the index is greater
            // than the number of picked files. Example: 5 server pictures, one pick in slot 2 and
            // slot 5 deleted. Index 1 is flagged but 1 > 1 fails; index 4 is flagged and 4 > 1
            // holds. So "4," is added and the codes become "1,4".
            for (int i = 0; i < picturesList.size(); i++) {
                // 有旧的  删除掉 旧
                if (picturesList.get(i).getPictureDelete() == 1 && i > filesList.size()) {
                    imgidArrayNew += i + ",";
                }
            }

            String imgidArray = imgidArrayOld + imgidArrayNew;

            // Drops the trailing comma. With no picked files and nothing flagged, the code list is
            // sent as an empty string.
            String imgid = "";
            if (imgidArray.length() != 0) {
                imgid = imgidArray.substring(0, imgidArray.length() - 1);
            }
            mRequest.add("pictureCodes", imgid);

            // 压缩图片
            if (compressor == null) {
                compressor = new Compressor(this);
            }
            // Each picked file is compressed and added as part "i_file", where i is its position
            // in filesList, not its slot; picks in slots 2 and 5 go up as 0_file and 1_file. Files
            // are in ascending slot order and replaced slots sort before new ones, so the first
            // filesList.size() codes follow the same order as these parts.
            for (int i = 0; i < filesList.size(); i++) {
                File compressedFile = compressor.compressToFile(filesList.get(i).getfName());
                mRequest.add(i + "_file", new FileBinary(compressedFile));
            }

            // Code 100 sets the global PAY_TYPE to 1, opens PayActivity with payType 1, the
            // antique code as title and the returned order object, then closes this screen. Other
            // codes leave the form open for another try.
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<OrderSubBean>(mContext, true, OrderSubBean.class) {
                @Override
                public void doWork(OrderSubBean orderSubBean, int code) {
                    if (code == 100) {
                        Const.PAY_TYPE = 1;
                        OrderSubBean.ObjectBean orderBean = orderSubBean.getObject();
                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("payType", 1);
                        intent.putExtra("payTitle", orderBean.getAntiqueCode());
                        intent.putExtra("orderBean",orderBean);
                        startActivity(intent);
                        finish();
                    }
                }

                // Clears the in-flight flag so the action can be used again, and toasts the
                // reply's info field; optString gives an empty string when that field is absent.
                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    isFabuing = false;
                    toast(obj.optString("info"));
                }
            }, true);
        } catch (IOException e) {
            e.printStackTrace();
            isFabuing = false;
        }
    }

    // 得到图片
    private File fileImg_1;
    /**
     * fileImg_1 to fileImg_9 hold the image picked for each slot; null means nothing was picked or
     * the pick was deleted. They are set only in onActivityResult and cleared by the delete icons.
     */
    private File fileImg_2;
    private File fileImg_3;
    private File fileImg_4;
    private File fileImg_5;
    private File fileImg_6;
    private File fileImg_7;
    private File fileImg_8;
    private File fileImg_9;
    /**
     * If camera and both storage permissions are granted, opens the album picker for one image
     * with the camera option under GET_PICTURE. Otherwise it asks for the permissions under the
     * same code, and listener opens the picker once they are granted. The caller must already have
     * set imgSlot.
     */
    private void goXuanImg() {
        // 判断是否已经授予权限。
        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // 相机拍照
            Album.album(this)
                    .requestCode(GET_PICTURE)
                    .toolBarColor(getResources().getColor(R.color.albumColorPrimary))
                    .statusBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                    .navigationBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                    .title("选择图片或拍照")
                    .selectCount(1)
                    .columnCount(3)
                    .camera(true)
                    .start();
        } else {
            // 如果没有授予权限，就去提示用户请求。
            AndPermission.with(this)
                    .requestCode(GET_PICTURE)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .send();
        }
    }

    /**
     * Receives the permission answer that onRequestPermissionsResult forwards.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == GET_PICTURE) {
                // The result lands in the same onActivityResult branch as the direct path.
                Album.album(mContext)
                        .requestCode(GET_PICTURE)
                        .toolBarColor(getResources().getColor(R.color.albumColorPrimary))
                        .statusBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                        .navigationBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                        .title("选择图片或拍照")
                        .selectCount(1)
                        .columnCount(3)
                        .camera(true)
                        .start();
            }
        }

        // A denial that is not permanent does nothing further; the user has to tap a slot again to
        // be asked again.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                // 打开权限设置页。
                AndPermission.defaultSettingDialog(mContext, GET_PICTURE).show();
            }
        }
    };

    /**
     * The listener is handed to AndPermission only here, so this forwarding is what lets the
     * picker open after a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 相机拍照权限回调。
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    /**
     * super runs first. The picker result fills the slot given by imgSlot, and the category result
     * replaces the type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_PICTURE) {
            if(resultCode == Activity.RESULT_OK){
                // 有选择图片
                ArrayList<String> mImageList= Album.parseResult(data);
                File file=new File(mImageList.get(0));
                try {
                    // imgSlot was set by the slot tap that opened the picker. A value outside 1 to
                    // 9, such as the initial 0, discards the picked image.
                    switch (imgSlot) {
                        case 1:
                            // Flags the server picture for this slot, if there is one, before
                            // storing the file. Later taps then preview the picked file, and
                            // goCommitAntique treats the slot as replaced.
                            setStatusIsTrue(1);

                            fileImg_1 = file;
                            pub_img_delete_1.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("file://"+file).asBitmap().centerCrop().into(pubImg1);
                            break;
                        case 2:
                            setStatusIsTrue(2);

                            fileImg_2 = file;
                            pub_img_delete_2.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("file://"+file).asBitmap().centerCrop().into(pubImg2);
                            break;
                        case 3:
                            setStatusIsTrue(3);

                            fileImg_3 = file;
                            pub_img_delete_3.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("file://"+file).asBitmap().centerCrop().into(pubImg3);
                            break;
                        case 4:
                            setStatusIsTrue(4);

                            fileImg_4 = file;
                            pub_img_delete_4.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("file://"+file).asBitmap().centerCrop().into(pubImg4);
                            break;
                        case 5:
                            setStatusIsTrue(5);

                            fileImg_5 = file;
                            pub_img_delete_5.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("file://"+file).asBitmap().centerCrop().into(pubImg5);
                            break;
                        case 6:
                            setStatusIsTrue(6);

                            fileImg_6 = file;
                            pub_img_delete_6.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("file://"+file).asBitmap().centerCrop().into(pubImg6);
                            break;
                        case 7:
                            setStatusIsTrue(7);

                            fileImg_7 = file;
                            pub_img_delete_7.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("file://"+file).asBitmap().centerCrop().into(pubImg7);
                            break;
                        case 8:
                            setStatusIsTrue(8);

                            fileImg_8 = file;
                            pub_img_delete_8.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("file://"+file).asBitmap().centerCrop().into(pubImg8);
                            break;
                        case 9:
                            setStatusIsTrue(9);

                            fileImg_9 = file;
                            pub_img_delete_9.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("file://"+file).asBitmap().centerCrop().into(pubImg9);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 101) {
            if(resultCode == Activity.RESULT_OK) {
                antiqueType = data.getExtras().getString("typeName");
                pubType.setText(antiqueType);
            }
        }
    }

    /**
     * Sets the delete flag on the picture of slot position (1 to 9), list index position - 1. At
     * most one entry changes, and a slot past the list size changes nothing.
     */
    private void setStatusIsTrue(int position ) {
        for (int i = 0; i < picturesList.size(); i++) {
            if (position - 1 == i) {
                picturesList.get(i).setPictureDelete(1);
            }
        }
    }

    // 选择尺寸
    private void goXuanSize() {
        // One dialog instance is reused. Each open re-attaches the listeners below, and because
        // each setter replaces the previous listener, a button keeps a single handler.
        if (sizeDialog == null) {
            sizeDialog = new PubSizeDialog(mContext);
        }
        sizeDialog.show();
        sizeDialog.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inputs are trimmed, so text made only of spaces counts as empty.
                String length = sizeDialog.etLong.getText().toString().trim();
                String width = sizeDialog.etWidth.getText().toString().trim();
                String height = sizeDialog.etHeight.getText().toString().trim();
                // All three measurements must be non-empty before they are kept and the dialog
                // closes.
                if (!TextUtils.isEmpty(length) && !TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
                    antiqueLong = length;
                    antiqueWidth = width;
                    antiqueHeigh = height;
                    // This label uses spaces, for example "12cm x 8cm x 5cm", unlike the label
                    // built from the server reply.
                    pubSize.setText(antiqueLong+"cm x "+antiqueWidth+"cm x "+antiqueHeigh+"cm");
                    sizeDialog.dismiss();
                }else {
                    toast("请补充完相关尺寸!");
                }
            }
        });
        // Cancel closes the dialog without touching the stored size.
        sizeDialog.dashang_canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeDialog.dismiss();
            }
        });
        // Any dismissal, after commit or cancel, empties the three inputs. The dialog therefore
        // opens blank rather than showing the stored values.
        sizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sizeDialog.etLong.setText("");
                sizeDialog.etWidth.setText("");
                sizeDialog.etHeight.setText("");
            }
        });
    }
    // 选择重量
    private void goXuanWeight() {
        // Same reuse pattern as the size dialog: one instance, with listeners re-attached at each
        // open.
        if (pubWeightDialog == null) {
            pubWeightDialog = new PubWeightDialog(mContext);
        }
        pubWeightDialog.show();
        pubWeightDialog.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so spaces alone count as empty.
                String weight = pubWeightDialog.weight.getText().toString().trim();
                // An empty weight keeps the dialog open and the weight as it was. The label adds
                // the "g" unit, while antiqueWeight stays the bare text sent on submit.
                if (TextUtils.isEmpty(weight)) {
                    toast("请补充完重量!");
                }else {
                    antiqueWeight = weight;
                    pubWeight.setText(antiqueWeight+"g");
                    pubWeightDialog.dismiss();
                }
            }
        });
        pubWeightDialog.dashang_canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pubWeightDialog.dismiss();
            }
        });
        pubWeightDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The input resets to the text 0g after each close. That text is not empty, so
                // committing it unchanged stores it as the weight.
                pubWeightDialog.weight.setText("0g");
            }
        });
    }

    /**
     * Shows a text dialog and starts a two-second TimeCount that dismisses it; each call builds a
     * new Dialog and overwrites mDialog.
     */
    private void showDialogSuccess(String text) {
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_text_success, null);
        mDialog.setContentView(view);
        TextView textView = mDialog.findViewById(R.id.text_success);
        textView.setText(text);
        mDialog.show();
        // Runs 2000 ms with 1000 ms ticks; only onFinish acts, about two seconds after start.
        new TimeCount(2000, 1000).start();
    }
    /**
     * Countdown whose ticks do nothing; when it ends, it dismisses whatever mDialog refers to at
     * that moment.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // mDialog stays null until showDialogSuccess has run.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
