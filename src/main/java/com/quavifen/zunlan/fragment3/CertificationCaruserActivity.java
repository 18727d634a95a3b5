/*
 * Screen where a car owner fills in a certification form and submits it. On creation it reads the
 * record id and cardflag from the intent, fetches the car brand list for the logo picker, and
 * loads any existing record into the views. Picker results fill four image-path fields. Submit
 * validates the form, then takes one of two paths. With id 0 the images are compressed and then
 * uploaded as a new record. Otherwise the form is sent directly as an edit. cardflag 1 drops the
 * ID card images and the privacy flag from both the layout and the request.
 */
package com.quavifen.zunlan.fragment3;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.adapter.CarLogoListAdapter;
import com.quavifen.zunlan.pub.BaseInterface;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCarBrand;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import operation.GetCircleDao;
import operation.GetTravelDao;
import operation.ParameterBean.ApiMyuserinfo;
import operation.ParameterBean.CfcarownerEditBean;

import tool.ImageCompress;

/**
 * 车主认证
 */
public class CertificationCaruserActivity extends AppCompatActivity implements BaseInterface {
    @BindView(R.id.tv_click_hide)
    TextView tvClickHide;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.edt_car_type)
    EditText edtCarType;
    @BindView(R.id.img_car_logo)
    ImageView imgCarLogo;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.edt_car_number)
    EditText edtCarNumber;
    @BindView(R.id.img_pic1)
    ImageView imgPic1;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.img_pic2)
    ImageView imgPic2;
    @BindView(R.id.img_card1)
    ImageView imgCard1;
    @BindView(R.id.img_card2)
    ImageView imgCard2;
    @BindView(R.id.cb_privacys)
    CheckBox cbPrivacys;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    private MaterialDialog mMaterialDialog;

    /**
     * Read from the "cardflag" extra, defaulting to -1 when absent. Only the value 1 hides the
     * ID-card and privacy sections and leaves the card images out of validation and upload.
     */
    private int cardflag;
    /**
     * Set at submit time from the privacy box: 1 when it is checked, 0 when it is not.
     */
    private int icbPrivacys = 0;

    private GetCircleDao getCircleDao;
    private Dialog selectorDialog;
    /**
     * Record id from the "id" extra; 0 means a new submission through submitNew, and any other
     * value means an edit through submitEdit.
     */
    private int id;
    /**
     * Brand-visibility flag sent as is_brandid. It is overwritten by the loaded record and flipped
     * by the tv_click_hide label. Value 1 pairs with the label "隐藏" and 0 with "显示".
     */
    private int isShow=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_caruser);
        ButterKnife.bind(this);
        // Must be created before InitViewDataSet, which uses it to load the existing record.
        getCircleDao = new GetCircleDao(this);
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("认证车主");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CertificationCaruserActivity.this.finish();
            }
        });
        // Loading dialog shown when a submission starts and handed to the network calls. In this
        // class only a compression error dismisses it directly.
        View dialogView = getLayoutInflater().inflate(R.layout.loading_spinkit, null);
        selectorDialog = new Dialog(this, R.style.CustomDialog);
        selectorDialog.setContentView(dialogView);
        selectorDialog.setCancelable(true);
    }

    /**
     * 数据初始化
     */
    @Override
    public void Init() {
        // Both extras are read here, so InitViewDataSet, called right after, sees the final
        // cardflag and id.
        cardflag = getIntent().getIntExtra("cardflag", -1);
        id = getIntent().getIntExtra("id", 0);

        GetTravelDao getTravelDao = new GetTravelDao(this);
        // The brand list arrives asynchronously. Until onSuccess stores it in data, the logo
        // picker only shows an error toast.
        getTravelDao.getCarBrandList(new GetTravelDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String json, Object bean) {
                ApiCarBrand carBrand = (ApiCarBrand) bean;
                if (carBrand.getErrcode() == 0) {
                    data = carBrand.getData();
                } else {
                    Toasty.error(getApplicationContext(), carBrand.getMessage()).show();
                }
            }
        });
    }

    @Override
    public void InitViewDataSet() {
        // Any cardflag other than 1, including the default -1, shows the ID-card and privacy
        // sections.
        if (cardflag == 1) {
            llCard.setVisibility(View.GONE);
            llPrivacy.setVisibility(View.GONE);
        } else {
            llCard.setVisibility(View.VISIBLE);
            llPrivacy.setVisibility(View.VISIBLE);
        }
        // Requests the record for id, which may be 0. Views are filled only when errcode is 0; any
        // other result leaves the form empty and shows nothing.
        getCircleDao.CfcarownerEdit(new GetCircleDao.OkGoFinishListener<CfcarownerEditBean>() {
            @Override
            public void onSuccess(String json, CfcarownerEditBean cfcarownerEditBean) {
                if (cfcarownerEditBean.getErrcode() == 0) {
                    setViewData(cfcarownerEditBean.getData());
                }
            }
        }, id);
    }

    //赋值
    void setViewData(CfcarownerEditBean.DataBean d) {
        // Restoring brandid lets an edit pass the "choose a logo" check without picking the logo
        // again.
        brandid = d.getBrandid();
        isShow =d.getIs_brandid();
        tvClickHide.setText(d.getIs_brandid()==1?"隐藏":"显示");
        edtCarNumber.setText(d.getCarnumber());
        edtCarType.setText(d.getCartitle());
        tvCarName.setText(d.getBrandtitle());
        Picasso.with(getApplicationContext()).load(d.getLogo()).resize(100, 100).centerCrop().onlyScaleDown().into(imgCarLogo);

        // These server images are only displayed. pathCar1 and pathCar2 stay null, which
        // validation accepts only when id is not 0.
        Picasso.with(this).load(d.getDircertpic()).into(imgPic1);
        Picasso.with(this).load(d.getCarpic()).into(imgPic2);
    }

    /**
     * Single handler for every clickable view. It dispatches on the view id to the logo picker,
     * submit, the four image pickers or the visibility toggle.
     */
    @OnClick({R.id.tv_car_name, R.id.img_pic1, R.id.img_pic2, R.id.img_card1, R.id.img_card2, R.id.tv_click,R.id.tv_click_hide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car_name:
                Logger.i("车标选择");
                initSelectCarLogo();
                break;
            case R.id.tv_click:
                Logger.i("提交");
                // The record id chooses the submit path: 0 creates a new record, anything else
                // edits the existing one.
                if(id==0)
                {
                    submitNew();
                }else {
                    submitEdit();
                }
                break;
            case R.id.img_pic1:
                Logger.i("上传行驶证");
                // Each image slot opens the same single-image picker with compression on. Only the
                // request code differs (1005 to 1008), and onActivityResult uses it to route the
                // result to the matching path field and preview.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(3)
                        .hideBottomControls(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)  // glide 加载图片大小
                        .isGif(false)// 是否显示gif图片
                        .compress(true)
                        .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                        .minimumCompressSize(50)// 小于50kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .forResult(1005);
                break;
            case R.id.img_pic2:
                Logger.i("上传车身图");
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(3)
                        .hideBottomControls(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)  // glide 加载图片大小
                        .isGif(false)// 是否显示gif图片
                        .compress(true)
                        .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                        .minimumCompressSize(50)// 小于50kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .forResult(1006);
                break;
            case R.id.img_card1:
                Logger.i("上传身份证正面");
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(3)
                        .hideBottomControls(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)  // glide 加载图片大小
                        .isGif(false)// 是否显示gif图片
                        .compress(true)
                        .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                        .minimumCompressSize(50)// 小于50kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .forResult(1007);
                break;
            case R.id.img_card2:
                Logger.i("上传身份证反面");
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(3)
                        .hideBottomControls(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)  // glide 加载图片大小
                        .isGif(false)// 是否显示gif图片
                        .compress(true)
                        .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                        .minimumCompressSize(50)// 小于50kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .forResult(1008);
                break;
            case R.id.tv_click_hide:
                // The new state is derived from the current label. Example: the label reads "显示",
                // so isShow becomes 1 and the label switches to "隐藏". A second tap reads "隐藏",
                // sets 0 and restores "显示".
                isShow=tvClickHide.getText().toString().equals("显示")?1:0;
                tvClickHide.setText(isShow==1?"隐藏":"显示");
                break;
            default:
                Logger.i("default");
                break;
        }
    }

    /**
     * Trimmed form text captured at submit time. uploadNew reads these later from the compression
     * callback.
     */
    private String mCarNumber;
    private String mCarType;
    /**
     * Stays 0 until a logo is picked or a record is loaded. Validation rejects 0 and negative
     * values.
     */
    private int brandid;
    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops, so nothing is
     * compressed or sent. On success the chosen images are compressed and the callback hands the
     * files to uploadNew.
     */
    private void submitNew() {
        mCarType = edtCarType.getEditableText().toString().trim();
        mCarNumber = edtCarNumber.getEditableText().toString().trim();
        icbPrivacys = cbPrivacys.isChecked() ? 1 : 0;

        // Brand first, then car type, car number, the two car images and, unless cardflag is 1,
        // both ID-card sides.
        if (brandid <= 0) {
            Toasty.error(this, "请先选择车标").show();
        } else if (mCarType.length() == 0) {
            Toasty.error(this, "请填写车型").show();
        } else if (mCarNumber.length() == 0) {
            Toasty.error(this, "请填写车牌号码").show();
        } else if (pathCar1 == null&&id==0) {
            Toasty.error(this, "请上传行驶证").show();
        } else if (pathCar2 == null&&id==0) {
            Toasty.error(this, "请上传车身图").show();
        } else if (cardflag != 1 & pathCard1 == null) {
            Toasty.error(this, "上传身份证正面").show();
        } else if (cardflag != 1 & pathCard2 == null) {
            Toasty.error(this, "上传身份证反面").show();
        } else {
            selectorDialog.show();
            // List order fixes the file indexes in uploadNew: 0 is the driving licence, 1 is the
            // car body, and 2 and 3 are the ID card front and back, present only when cardflag is
            // not 1.
            List<String> pathList = new ArrayList<>();
            pathList.add(pathCar1);
            pathList.add(pathCar2);
            if (cardflag != 1) {
                pathList.add(pathCard1);
                pathList.add(pathCard2);
            }
            // Compression runs on the collected paths, and results come back through the listener
            // below.
            ImageCompress imageCompress = new ImageCompress(this, pathList);
            imageCompress.setOnCallbackListener(new ImageCompress.OnCallbackListener() {
                @Override
                public void onCompressFinish(List<File> files, int compressedCount) {
                    Logger.d("发布提交>>>onCompressFinish>>>  posion:" + compressedCount + "  files_size:" + files.size());
                    // The callback may run more than once; the upload starts only when the
                    // reported count equals the list size, for example 4 with cards or 2 with
                    // cardflag 1.
                    if (compressedCount == pathList.size()) {
                        Logger.d("压缩成功>>>onCompressFinish>>>  files_size:" + files.size());
                        uploadNew(files);
                    }
                }

                @Override
                public void onCompressError(String error) {
                    // Only the error path closes the loading dialog here. The success path passes
                    // it on to the upload call.
                    selectorDialog.dismiss();
                    Toasty.error(getApplicationContext(), error).show();
                }
            });
        }
    }

    /**
     * Maps the compressed files onto the form, adds the brand, visibility and text fields, and
     * posts it. The activity finishes on errcode 0; otherwise it shows the server message.
     */
    private void uploadNew(List<File> files) {
        ApiMyuserinfo.Friendsdel form = new ApiMyuserinfo.Friendsdel();
        form.setCardflag(cardflag);
        form.setIs_brandid(isShow);
        // Indexes depend on the order in which the paths were added in submitNew.
        form.setDircertpic(files.get(0));
        form.setCarpic(files.get(1));

        if (cardflag != 1) {
            form.setCarda(files.get(2));
            form.setCardb(files.get(3));
            // The privacy value is sent only together with the card images, so with cardflag 1 it
            // is never included.
            form.setPrivacys(icbPrivacys);
        }
        form.setBrandid(brandid);
        form.setCartitle(mCarType);
        form.setCarnumber(mCarNumber);

        GetCircleDao getCircleDao = new GetCircleDao(this);
        // New records and edits go through this same call. Only the edit form sets an id.
        getCircleDao.getApi_myuserinfoCfcarowneradd(new GetCircleDao.OkGoFinishListener<PubResult>() {
            @Override
            public void onSuccess(String json, PubResult result) {
                if (result.getErrcode() == 0) {
                    Toasty.success(getApplicationContext(), result.getMessage()).show();
                    CertificationCaruserActivity.this.finish();
                } else {
                    Toasty.error(getApplicationContext(), result.getMessage()).show();
                }
            }
        }, form, selectorDialog);
    }

    /**
     * Each path is null until its picker returns a non-empty selection, then holds the compressed
     * image path. Re-picking overwrites it.
     */
    private String pathCar1 = null;
    private String pathCar2 = null;
    private String pathCard1 = null;
    private String pathCard2 = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("requestCode>>>" + requestCode + "  resultCode>>>" + resultCode);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves all paths and
        // previews unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == 1005) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    // The compressed path is used because the picker was opened with
                    // compress(true). Only the first item is taken, matching single-selection
                    // mode.
                    pathCar1 = selectList.get(0).getCompressPath();
                    Picasso.with(getApplicationContext()).load(new File(pathCar1)).resize(320, 160).centerCrop().into(imgPic1);
                }
            } else if (requestCode == 1006) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    pathCar2 = selectList.get(0).getCompressPath();
                    Picasso.with(getApplicationContext()).load(new File(pathCar2)).resize(320, 160).centerCrop().into(imgPic2);
                }
            } else if (requestCode == 1007) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    pathCard1 = selectList.get(0).getCompressPath();
                    Picasso.with(getApplicationContext()).load(new File(pathCard1)).resize(320, 160).centerCrop().into(imgCard1);
                }
            } else if (requestCode == 1008) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    pathCard2 = selectList.get(0).getCompressPath();
                    Picasso.with(getApplicationContext()).load(new File(pathCard2)).resize(320, 160).centerCrop().into(imgCard2);
                }
            }
        }
    }

    /**
     * 车标选择
     */
    private List<ApiCarBrand.DataBean> data = null;

    /**
     * Shows the brand list in a MaterialDialog. Tapping an item closes the dialog, stores the
     * brand id and shows its title and logo on the form.
     */
    private void initSelectCarLogo() {
        if (data == null) {
            Toasty.error(getApplicationContext(), "数据尚未被初始化或数据为空").show();
        } else {
            // A fresh view and ViewHolder are built on every open, so the list is rebuilt from
            // data each time.
            View view = getLayoutInflater().inflate(R.layout.dialog_selectcar, (ViewGroup) findViewById(R.id.dialog));
            ViewHolder holder = new ViewHolder(view);
            CarLogoListAdapter listAdapter = new CarLogoListAdapter(this, data);
            holder.lvMain.setAdapter(listAdapter);
            holder.lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // mMaterialDialog is assigned after this listener is set. Clicks can only come
                    // once the dialog is shown, by which point the field is set.
                    mMaterialDialog.dismiss();
                    ApiCarBrand.DataBean d = data.get(position);
                    // This id is what validation checks and what both submit paths send as
                    // brandid.
                    brandid = d.getId();
                    tvCarName.setText(d.getTitle());

                    Picasso.with(getApplicationContext()).load(d.getLogo()).resize(100, 100).centerCrop().onlyScaleDown().into(imgCarLogo);
                }
            });
            mMaterialDialog = new MaterialDialog.Builder(this)
                    .customView(view, false)
                    .show();
        }
    }

    /**
     * Holds the list and container views found in the dialog layout. The constructor binds them
     * through ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.lv_main)
        ListView lvMain;
        @BindView(R.id.dialog)
        LinearLayout dialog;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Runs the same validation as submitNew but skips compression. It builds the form directly,
     * with the record id, and attaches only images picked in this session.
     */
    private void submitEdit() {
        mCarType = edtCarType.getEditableText().toString().trim();
        mCarNumber = edtCarNumber.getEditableText().toString().trim();
        icbPrivacys = cbPrivacys.isChecked() ? 1 : 0;

        if (brandid <= 0) {
            Toasty.error(this, "请先选择车标").show();
        } else if (mCarType.length() == 0) {
            Toasty.error(this, "请填写车型").show();
        } else if (mCarNumber.length() == 0) {
            Toasty.error(this, "请填写车牌号码").show();
        } else if (pathCar1 == null&&id==0) {
            Toasty.error(this, "请上传行驶证").show();
        } else if (pathCar2 == null&&id==0) {
            Toasty.error(this, "请上传车身图").show();
        } else if (cardflag != 1 & pathCard1 == null) {
            Toasty.error(this, "上传身份证正面").show();
        } else if (cardflag != 1 & pathCard2 == null) {
            Toasty.error(this, "上传身份证反面").show();
        } else {
            selectorDialog.show();
            // This list is built but never read on this path. Files come straight from the path
            // fields below.
            List<String> pathList = new ArrayList<>();
            pathList.add(pathCar1);
            pathList.add(pathCar2);
            ApiMyuserinfo.Friendsdel form = new ApiMyuserinfo.Friendsdel();
            form.setCardflag(cardflag);
            form.setIs_brandid(isShow);
            form.setBrandid(brandid);
            form.setCartitle(mCarType);
            form.setId(id);
            form.setCarnumber(mCarNumber);
            // A null path means the image was not re-picked, so the form carries no file for it.
            if(pathCar1!=null)
                form.setDircertpic(new File(pathCar1));
            if(pathCar2!=null)
                form.setCarpic(new File(pathCar2));
            if (cardflag != 1) {
                // Both card paths are non-null here, because validation rejected null card paths
                // whenever cardflag is not 1.
                form.setCarda(new File(pathCard1));
                form.setCardb(new File(pathCard2));
                form.setPrivacys(icbPrivacys);
            }
            GetCircleDao getCircleDao = new GetCircleDao(this);
            // Same endpoint as uploadNew. On errcode 0 it shows the message and closes the screen;
            // otherwise it shows the error message.
            getCircleDao.getApi_myuserinfoCfcarowneradd(new GetCircleDao.OkGoFinishListener<PubResult>() {
                @Override
                public void onSuccess(String json, PubResult result) {
                    if (result.getErrcode() == 0) {
                        Toasty.success(getApplicationContext(), result.getMessage()).show();
                        finish();
                    } else {
                        Toasty.error(getApplicationContext(), result.getMessage()).show();
                    }
                }
            }, form, selectorDialog);
        }
    }
}
