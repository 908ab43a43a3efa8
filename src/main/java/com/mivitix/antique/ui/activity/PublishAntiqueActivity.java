/*
 * Collects the details of one antique item and posts them, with up to nine photos, as a multipart
 * publish request. Each slot N pairs the image view pubImgN, the delete badge pub_img_delete_N and
 * the File fileImg_N, and a null file marks the slot as empty. Tapping an empty slot records N in
 * imgSlot and opens the album picker. The picker answers later in onActivityResult, which reads
 * imgSlot to know which slot to fill. Submitting needs slots 1 to 3, is guarded by isFabuing, and
 * on success hands the returned order to PayActivity and closes this screen.
 */
package com.mivitix.antique.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
 * mContext, mRequest, toast and the initLayout, initView and initData hooks are not declared here
 * and are inherited from BaseSwipeBackActivity.
 */
public class PublishAntiqueActivity extends BaseSwipeBackActivity {

    /**
     * One request code serves both the album picker and the permission request, so
     * onActivityResult and the permission listener compare against the same value. The type picker
     * uses the separate literal 101.
     */
    private static final int GET_PICTURE = 100;
    @BindView(R.id.top_back)
    ImageView topBack;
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

    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_shard)
    ImageView topShard;
    @BindView(R.id.top_title)
    TextView topTitle;
    /**
     * Slot number from 1 to 9 that the next album result fills. It is set just before goXuanImg
     * and read in onActivityResult. A result arriving while it holds any other value matches no
     * case, and the picked file is dropped.
     */
    private int imgSlot;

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
     * Picked source files, one per slot, where null means empty. Slots 1 to 3 must be non-null
     * before submit, and slots 4 to 9 are sent only when set.
     */
    private File fileImg_1;
    private File fileImg_2;
    private File fileImg_3;
    private File fileImg_4;
    private File fileImg_5;
    private File fileImg_6;
    private File fileImg_7;
    private File fileImg_8;
    private File fileImg_9;
    /**
     * Holds the dialog from showDialogSuccess so that the TimeCount timer can dismiss it when it
     * finishes.
     */
    private Dialog mDialog;
    @BindView(R.id.pub_name)
    EditText pubName;
    @BindView(R.id.pub_type)
    TextView pubType;
    @BindView(R.id.pub_size)
    TextView pubSize;
    @BindView(R.id.pub_weight)
    TextView pubWeight;
    /**
     * Antique type text. It starts as the "dicName" extra of the launching intent, is replaced by
     * the "typeName" result from ClassifyListActivity, and is sent as antiqueType.
     */
    private String dicName;
    private String orderId;

    /**
     * The "0" defaults mean a submit that never opens the size or weight dialog still sends
     * values: antiqueWeight "0" and antiqueSize "0,0,0".
     */
    private String weight = "0", antiqueLong="0", antiqueWidth="0", antiqueHeigh="0";
    /**
     * Created on the first submit and reused for every later compression.
     */
    private Compressor compressor;
    /**
     * Both dialogs are built on first use and then reused across shows, so their inputs are
     * cleared on dismiss rather than by creating them again.
     */
    private PubSizeDialog sizeDialog;
    private PubWeightDialog pubWeightDialog;
    /**
     * True while a submission is in flight. It is set before goCommitAntique and cleared in
     * onFinally or on IOException, so extra taps on top_right do not enqueue a second request.
     */
    private boolean isFabuing;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Turns the right-hand title bar text into the submit button, which the R.id.top_right
        // case handles.
        topRight.setText("提交并发布");
        topRight.setTextColor(getResources().getColor(R.color.colorPink));
        topRight.setVisibility(View.VISIBLE);
        topTitle.setText("");

        // getStringExtra returns null when the extra is absent, so dicName can stay null until a
        // type is picked through request code 101.
        dicName = getIntent().getStringExtra("dicName");

        pubType.setText(dicName);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pub_antique;
    }


    /**
     * One click router serves every bound view. For each slot N, an empty slot opens the picker
     * and a filled slot opens a preview. The delete badge clears fileImg_N, hides itself and
     * reloads the placeholder into the slot.
     */
    @OnClick({R.id.pub_type,R.id.pub_img_1, R.id.pub_img_2, R.id.pub_img_3, R.id.pub_img_4, R.id.pub_img_5, R.id.pub_img_6,
            R.id.pub_img_7, R.id.pub_img_8, R.id.pub_img_9,
            R.id.pub_img_delete_1,R.id.pub_img_delete_2,R.id.pub_img_delete_3,R.id.pub_img_delete_4,R.id.pub_img_delete_5,R.id.pub_img_delete_6,
            R.id.pub_img_delete_7,R.id.pub_img_delete_8,R.id.pub_img_delete_9,
            R.id.pub_size, R.id.pub_weight, R.id.top_back, R.id.top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.pub_type://修改类型
                // The chosen type comes back in onActivityResult under request code 101, carried
                // in a "typeName" extra.
                Intent intent = new Intent(mContext, ClassifyListActivity.class);
                startActivityForResult(intent, 101);

                break;
            case R.id.pub_img_1:
                // Example: the first tap on slot 1 sets imgSlot = 1 and opens the picker. After
                // onActivityResult stores the file, the same tap previews the image instead.
                if (fileImg_1 == null) {
                    imgSlot = 1;
                    goXuanImg();
                } else {
                    goLookBigPic(fileImg_1);
                }

                break;
            case R.id.pub_img_2:
                if (fileImg_2 == null) {
                    imgSlot = 2;
                    goXuanImg();
                } else {
                    goLookBigPic(fileImg_2);
                }
                break;
            case R.id.pub_img_3:
                if (fileImg_3 == null) {
                    imgSlot = 3;
                    goXuanImg();
                } else {
                    goLookBigPic(fileImg_3);
                }
                break;
            case R.id.pub_img_4:
                if (fileImg_4 == null) {
                    imgSlot = 4;
                    goXuanImg();
                } else {
                    goLookBigPic(fileImg_4);
                }
                break;
            case R.id.pub_img_5:
                if (fileImg_5 == null) {
                    imgSlot = 5;
                    goXuanImg();
                } else {
                    goLookBigPic(fileImg_5);
                }
                break;
            case R.id.pub_img_6:
                if (fileImg_6 == null) {
                    imgSlot = 6;
                    goXuanImg();
                } else {
                    goLookBigPic(fileImg_6);
                }
                break;
            case R.id.pub_img_7:
                if (fileImg_7 == null) {
                    imgSlot = 7;
                    goXuanImg();
                } else {
                    goLookBigPic(fileImg_7);
                }
                break;
            case R.id.pub_img_8:
                if (fileImg_8 == null) {
                    imgSlot = 8;
                    goXuanImg();
                } else {
                    goLookBigPic(fileImg_8);
                }
                break;
            case R.id.pub_img_9:
                if (fileImg_9 == null) {
                    imgSlot = 9;
                    goXuanImg();
                } else {
                    goLookBigPic(fileImg_9);
                }
                break;
            case R.id.pub_img_delete_1:
                // Nulling the file is what empties the slot. The placeholder image is only visual,
                // and the next tap on pubImg1 reopens the picker.
                fileImg_1 = null;
                pub_img_delete_1.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(R.mipmap.bg_jd_photovalue)
                        .asBitmap()
                        .centerCrop()
                        .into(pubImg1);

                break;
            case R.id.pub_img_delete_2:
                fileImg_2 = null;
                pub_img_delete_2.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(R.mipmap.bg_jd_photovalue)
                        .asBitmap()
                        .centerCrop()
                        .into(pubImg2);

                break;
            case R.id.pub_img_delete_3:
                fileImg_3 = null;
                pub_img_delete_3.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(R.mipmap.bg_jd_photovalue)
                        .asBitmap()
                        .centerCrop()
                        .into(pubImg3);

                break;
            case R.id.pub_img_delete_4:
                fileImg_4 = null;
                pub_img_delete_4.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(R.mipmap.bg_jd_photovalue)
                        .asBitmap()
                        .centerCrop()
                        .into(pubImg4);
                break;
            case R.id.pub_img_delete_5:
                fileImg_5 = null;
                pub_img_delete_5.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(R.mipmap.bg_jd_photovalue)
                        .asBitmap()
                        .centerCrop()
                        .into(pubImg5);

                break;
            case R.id.pub_img_delete_6:
                fileImg_6 = null;
                pub_img_delete_6.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(R.mipmap.bg_jd_photovalue)
                        .asBitmap()
                        .centerCrop()
                        .into(pubImg6);

                break;
            case R.id.pub_img_delete_7:
                fileImg_7 = null;
                pub_img_delete_7.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(R.mipmap.bg_jd_photovalue)
                        .asBitmap()
                        .centerCrop()
                        .into(pubImg7);

                break;
            case R.id.pub_img_delete_8:
                fileImg_8 = null;
                pub_img_delete_8.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(R.mipmap.bg_jd_photovalue)
                        .asBitmap()
                        .centerCrop()
                        .into(pubImg8);
                break;
            case R.id.pub_img_delete_9:
                fileImg_9 = null;
                pub_img_delete_9.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(R.mipmap.bg_jd_photovalue)
                        .asBitmap()
                        .centerCrop()
                        .into(pubImg9);
                break;
            case R.id.pub_size:
                goXuanSize();

                break;

            case R.id.pub_weight:
                goXuanWeight();
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.top_right:

                // Slots are checked by position, not by count. A user who filled slots 1, 2 and 4
                // is still refused until slot 3 holds an image.
                if (fileImg_1 == null || fileImg_2 == null || fileImg_3 == null){
                    toast("请补全前三张图片!");
                    return;
                }

                toast("发布中.....");
                // The toast appears on every tap, but only a tap made while no request is pending
                // calls goCommitAntique.
                if (!isFabuing){
                    isFabuing = true;
                    goCommitAntique();
                }


                break;
        }
    }

    public void goLookBigPic(File file) {

        List<String> picList = new ArrayList<>();
        picList.clear();
        picList.add("file://" + file);
        String[] picArr = picList.toArray(new String[picList.size()]);
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", picArr);
        intent.putExtra("image_index", 0);
        startActivity(intent);
    }

    /**
     * Builds a multipart POST to HttpIP.IP + "antique_issue.rm" and enqueues it through
     * CallServer. Each image is compressed before it is attached as N_file. Callers must ensure
     * fileImg_1 to fileImg_3 are non-null; onViewClicked checks this before calling.
     */
    private void goCommitAntique() {
        try {
            if(compressor == null){
                compressor = new Compressor(this);
            }

            // mRequest is the inherited request field, so each submit replaces whatever request it
            // held before.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "antique_issue.rm", RequestMethod.POST);
            // The token header is the preference stored under "userId", or an empty string when
            // none is stored.
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("antiqueType", dicName);
            mRequest.add("antiqueName", pubName.getText().toString().trim());
            mRequest.add("antiqueWeight", weight);
            // Length, width and height are joined with commas, so entering 30, 20 and 10 in the
            // size dialog sends "30,20,10".
            mRequest.add("antiqueSize", antiqueLong+","+antiqueWidth+","+antiqueHeigh);
            // compressToFile can throw IOException. A throw here, before anything is enqueued,
            // lands in the catch, which clears isFabuing so the user can tap submit again.
            mRequest.add("1_file", new FileBinary(compressor.compressToFile(fileImg_1)));
            mRequest.add("2_file", new FileBinary(compressor.compressToFile(fileImg_2)));
            mRequest.add("3_file", new FileBinary(compressor.compressToFile(fileImg_3)));
            // Optional slots are attached only when filled and keep their own numbers. Filling
            // slots 1, 2, 3 and 5 sends 1_file, 2_file, 3_file and 5_file, with no 4_file.
            if (fileImg_4 != null) {
                mRequest.add("4_file", new FileBinary(compressor.compressToFile(fileImg_4)));
            }
            if (fileImg_5 != null) {
                mRequest.add("5_file", new FileBinary(compressor.compressToFile(fileImg_5)));
            }
            if (fileImg_6 != null) {
                mRequest.add("6_file", new FileBinary(compressor.compressToFile(fileImg_6)));
            }
            if (fileImg_7 != null) {
                mRequest.add("7_file", new FileBinary(compressor.compressToFile(fileImg_7)));
            }
            if (fileImg_8 != null) {
                mRequest.add("8_file", new FileBinary(compressor.compressToFile(fileImg_8)));
            }
            if (fileImg_9 != null) {
                mRequest.add("9_file", new FileBinary(compressor.compressToFile(fileImg_9)));
            }

            // The listener is given OrderSubBean.class, and doWork receives an OrderSubBean
            // together with the response code.
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<OrderSubBean>(mContext, true, OrderSubBean.class) {
                @Override
                public void doWork(OrderSubBean orderSubBean, int responseCode) {
                    // Only response code 100 goes on. That path sets the shared Const.PAY_TYPE to
                    // 1, passes the whole ObjectBean to PayActivity with its antique code as the
                    // title, and finishes this activity so that Back does not return to the filled
                    // form.
                    if (responseCode == 100) {
                        Const.PAY_TYPE = 1;
                        OrderSubBean.ObjectBean orderBean = orderSubBean.getObject();
                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("payType", 1);
                        intent.putExtra("payTitle", orderBean.getAntiqueCode());
                        intent.putExtra("orderBean", orderBean);
                        startActivity(intent);
                        finish();

                    }
                }

                @Override
                public void onFinally(JSONObject object, int responseCode, boolean isSuccess) {
                    // Clearing isFabuing here re-enables submit after any response that reaches
                    // this callback. optString shows the server's "info" text, or an empty string
                    // when that key is missing.
                    super.onFinally(object, responseCode, isSuccess);
                    toast(object.optString("info"));
                    isFabuing = false;
                }
            }, true);
        } catch (IOException e) {
            e.printStackTrace();
            // Resetting the flag on a compression failure is needed, since no request was enqueued
            // and onFinally will not run for it.
            isFabuing = false;
        }

    }


    /**
     * When camera and storage permissions are already held, opens a single-select album with the
     * camera enabled. Otherwise it requests them under GET_PICTURE, and listener opens the album
     * once they are granted. Both paths end in onActivityResult with one chosen path.
     */
    private void goXuanImg() {

        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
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
            AndPermission.with(this)
                    .requestCode(GET_PICTURE)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .send();
        }

    }

    //申请打开相机的监听
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // This repeats the album setup in goXuanImg, so a change to the picker settings has to
            // be made in both places.
            if (requestCode == GET_PICTURE) {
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

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Only permissions denied for good open the default settings dialog. A plain denial
            // does nothing visible, and tapping the slot again asks once more because imgSlot is
            // still set.
            if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(mContext, GET_PICTURE).show();
            }

        }
    };

    //权限申请结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to AndPermission, which routes it to onSucceed or onFailed of
        // listener.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results go to the slot remembered in imgSlot. A cancelled pick leaves every slot
        // unchanged.
        if (requestCode == GET_PICTURE) {
            if (resultCode==RESULT_OK){
                ArrayList<String> imageList = Album.parseResult(data);
                // The picker was limited to one image with selectCount(1), so only the first
                // returned path is read.
                File file = new File(imageList.get(0));

                try {
                    switch (imgSlot) {
                        case 1:
                            fileImg_1 = file;
                            pub_img_delete_1.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load("file://" + fileImg_1)
                                    .asBitmap()
                                    .centerCrop()
                                    .into(pubImg1);
                            break;
                        case 2:
                            fileImg_2 = file;
                            pub_img_delete_2.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load("file://" + fileImg_2)
                                    .asBitmap()
                                    .centerCrop()
                                    .into(pubImg2);
                            break;
                        case 3:
                            fileImg_3 = file;
                            pub_img_delete_3.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load("file://" + fileImg_3)
                                    .asBitmap()
                                    .centerCrop()
                                    .into(pubImg3);
                            break;
                        case 4:
                            fileImg_4 = file;
                            pub_img_delete_4.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load("file://" + fileImg_4)
                                    .asBitmap()
                                    .centerCrop()
                                    .into(pubImg4);
                            break;
                        case 5:
                            fileImg_5 = file;
                            pub_img_delete_5.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load("file://" + fileImg_5)
                                    .asBitmap()
                                    .centerCrop()
                                    .into(pubImg5);

                            break;
                        case 6:
                            fileImg_6 = file;
                            pub_img_delete_6.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load("file://" + fileImg_6)
                                    .asBitmap()
                                    .centerCrop()
                                    .into(pubImg6);
                            break;
                        case 7:
                            fileImg_7 = file;
                            pub_img_delete_7.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load("file://" + fileImg_7)
                                    .asBitmap()
                                    .centerCrop()
                                    .into(pubImg7);
                            break;
                        case 8:
                            fileImg_8 = file;
                            pub_img_delete_8.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load("file://" + fileImg_8)
                                    .asBitmap()
                                    .centerCrop()
                                    .into(pubImg8);
                            break;
                        case 9:
                            fileImg_9 = file;
                            pub_img_delete_9.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load("file://" + fileImg_9)
                                    .asBitmap()
                                    .centerCrop()
                                    .into(pubImg9);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else if (requestCode == 101) {//修改类型回调
            if (resultCode==RESULT_OK){
                // Takes the "typeName" extra set by ClassifyListActivity and shows it. A cancelled
                // pick keeps the previous type.
                dicName = data.getExtras().getString("typeName");
                pubType.setText(dicName);
            }
        }
    }


    /**
     * Shows the reused size dialog. On confirm, the three trimmed fields are copied into
     * antiqueLong, antiqueWidth and antiqueHeigh, and any empty field becomes "0".
     */
    private void goXuanSize() {

        if (sizeDialog == null) {
            sizeDialog = new PubSizeDialog(mContext);
        }

        sizeDialog.show();

        // Each show assigns the listeners again, and every assignment replaces the previous one,
        // so exactly one handler stays active per button.
        sizeDialog.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                antiqueLong = sizeDialog.etLong.getText().toString().trim();
                antiqueWidth = sizeDialog.etWidth.getText().toString().trim();
                antiqueHeigh = sizeDialog.etHeight.getText().toString().trim();
                if (TextUtils.isEmpty(antiqueLong)){
                    antiqueLong = "0";
                }
                if (TextUtils.isEmpty(antiqueWidth)){
                    antiqueWidth = "0";
                }
                if (TextUtils.isEmpty(antiqueHeigh)){
                    antiqueHeigh = "0";
                }
                // Example: entering 30, nothing and 10 stores "30", "0" and "10", and shows "30cm
                // x 0cm x 10cm".
                pubSize.setText(antiqueLong + "cm x " + antiqueWidth + "cm x " + antiqueHeigh + "cm");
                sizeDialog.dismiss();
            }
        });
        sizeDialog.dashang_canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeDialog.dismiss();
            }
        });

        // The inputs are cleared on every dismissal, whether by confirm or cancel, so the dialog
        // reopens empty while the confirmed values live on in the fields of this activity.
        sizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sizeDialog.etLong.setText("");
                sizeDialog.etWidth.setText("");
                sizeDialog.etHeight.setText("");
            }
        });
    }

    /**
     * Uses the same reuse and rebinding pattern as goXuanSize, but for the single weight value. A
     * confirmed entry such as 250 is shown as "250g" and sent unchanged as antiqueWeight.
     */
    private void goXuanWeight() {

        if (pubWeightDialog == null) {
            pubWeightDialog = new PubWeightDialog(mContext);
        }

        pubWeightDialog.show();

        pubWeightDialog.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry keeps the dialog open with a prompt and the weight as it was.
                String entered = pubWeightDialog.weight.getText().toString().trim();
                if (TextUtils.isEmpty(entered)){
                    toast("请补充完重量!");
                    return;
                }
                // weight changes only after the empty check passes, so a refused entry leaves the
                // last accepted value, initially "0".
                weight = entered;
                pubWeight.setText(weight+"g");
                pubWeightDialog.dismiss();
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
                // Clears the input on any dismissal, so a reopened dialog never shows the last
                // entry.
                pubWeightDialog.weight.setText("");
            }
        });
    }


    //显示成功的dialog样式
    private void showDialogSuccess(String text) {
        // Shows the given text in the dialog_text_success layout and starts a timer that closes
        // it. Each call replaces mDialog, so the timer dismisses whichever dialog was shown last.
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_text_success, null);
        // 设置自定义的布局
        mDialog.setContentView(v);
        TextView wenzi = mDialog.findViewById(R.id.text_success);

        wenzi.setText(text);
        mDialog.show();
        // The timer runs 2000 ms with 1000 ms ticks. onTick does nothing, so only onFinish has an
        // effect, about two seconds after show.
        new TimeCount(2000, 1000).start();
    }

    //倒计时结束后关闭dialog
    public class TimeCount extends CountDownTimer {
        /**
         * A countdown whose only effect is dismissing mDialog when it finishes. The null check
         * covers a finish while no dialog has been assigned.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long leftTime) {

        }

        @Override
        public void onFinish() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
