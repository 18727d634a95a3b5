/*
 * Lets the signed-in user view and edit profile data, pick an avatar, reach the password, address
 * and account screens, or log out. onCreate binds the views, installs the sex radio listener, then
 * fetches the profile through GetActionDao, and the success callback fills the form. The fields
 * sex and file carry the user's choices: the radio listener sets sex, and onActivityResult sets
 * file from a picked or cropped image. Tapping ll_right sends the form through Action and closes
 * the screen; a successful save posts a MessageEvent on EventBus so that subscribers can refresh.
 */
package com.quavifen.zunlan.fragment5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.user.LoginActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import dao.ApiDao.ApiMyuserinfoMyinfo;
import dao.ApiDao.PubResult;
import dao.EventBusDao.MessageEvent;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import operation.GetActionDao;
import operation.ParameterBean.ApiMyuserinfo;

import org.greenrobot.eventbus.EventBus;

import tool.CircleTransform;
import tool.PUB;

public class SettingActivity extends AppCompatActivity {


    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.setting_icon_ll)
    RelativeLayout settingIconLl;
    @BindView(R.id.edt_realname)
    EditText edtRealname;
    @BindView(R.id.edt_nick)
    EditText edtNick;
    @BindView(R.id.setting_man_rb)
    RadioButton settingManRb;
    @BindView(R.id.setting_woman_rb)
    RadioButton settingWomanRb;
    @BindView(R.id.setting_sex_rg)
    RadioGroup settingSexRg;
    @BindView(R.id.setting_date_tv)
    TextView settingDateTv;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.setting_edit_password)
    RelativeLayout settingEditPassword;
    @BindView(R.id.setting_address_rl)
    RelativeLayout settingAddressRl;
    @BindView(R.id.setting_bind_account)
    RelativeLayout settingBindAccount;
    @BindView(R.id.setting_exit_account)
    TextView settingExitAccount;

    /**
     * Sex code sent with the save: 1 for the man button and 0 for the woman button. It starts at 1
     * and changes only through the group listener, which also fires when InitSetView checks a
     * button for the loaded profile.
     */
    private int sex = 1;
    /**
     * Profile as last returned by the server; it stays null until Init's callback succeeds with
     * errcode 0.
     */
    private ApiMyuserinfoMyinfo.DataBean mData;
    /**
     * Avatar image to upload with the next save; it is null until an image is picked or cropped,
     * and it is passed to setPics either way.
     */
    private File file=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        tvTitle.setText("设置");

        // initView must run before Init, because the sex listener has to be in place when the
        // loaded profile checks a radio button, or sex would keep its default of 1.
        initView();
        Init();
    }

    private void Init() {
        new GetActionDao(this).getApi_myuserinfoMyinfo(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String TAG, Object object) {
                ApiMyuserinfoMyinfo mResult = (ApiMyuserinfoMyinfo) object;
                // Only errcode 0 fills the form; any other code just logs the server message and
                // leaves the fields as laid out.
                if (mResult.getErrcode() == 0) {
                    mData = mResult.getData();
                    InitSetView();
                } else {
                    Logger.d(mResult.getMessage());
                }
            }
        });
    }

    private void InitSetView() {
        // The avatar is loaded from the profile's photo URL and made round by CircleTransform.
        Picasso.with(this).load(mData.getPhoto()).transform(new CircleTransform()).into(imgUserHead);
        edtNick.setText(mData.getNickname());
        // Any sex value other than 0 checks the man button, so 1 and 2 both show as man.
        if (mData.getSex() == 0) {
            settingManRb.setChecked(false);
            settingWomanRb.setChecked(true);
        } else {
            settingManRb.setChecked(true);
            settingWomanRb.setChecked(false);
        }
        settingDateTv.setText(mData.getBirthday());
        edtAddress.setText(mData.getArenow());
        edtRealname.setText(mData.getRealname());
    }

    private void initView() {
        settingSexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Ids other than the two buttons, such as -1 when the group is cleared, leave sex
                // unchanged.
                switch (checkedId) {
                    case R.id.setting_man_rb:
                        sex = 1;
                        break;
                    case R.id.setting_woman_rb:
                        sex = 0;
                        break;
                }
            }
        });
    }


    @OnClick({R.id.ll_left, R.id.ll_right, R.id.setting_icon_ll, R.id.setting_date_tv,
            R.id.setting_edit_password, R.id.setting_address_rl, R.id.setting_bind_account, R.id.setting_exit_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            // Action only starts the request; the screen closes at once, and the result is
            // reported later through the callback's toast and event.
            case R.id.ll_right:
                Action();
                finish();
                break;
            case R.id.setting_icon_ll:
                // Opens the gallery for a single image, with the camera allowed, a square crop and
                // compression. The result comes back in onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(SettingActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(3) //照片的列表每行几个
                        .previewImage(true)//是否可预览图片
                        .selectionMode(PictureConfig.SINGLE)//单选
                        .isCamera(true)
                        .isZoomAnim(true)//动画
                        .sizeMultiplier(0.5f)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .isGif(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)//true是圆形，false是方形
                        .compress(true)
                        .hideBottomControls(true)//相册底部的选项功能隐藏
                        .cropCompressQuality(90)
                        .minimumCompressSize(50)
                        .synOrAsy(true)
                        .cropWH(200,200)
                        .rotateEnabled(true) // 裁剪是否可旋转图片
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;

            case R.id.setting_date_tv:
                // The picker opens on today's date. Calendar months run from 0 to 11, so onDateSet
                // adds 1: monthOfYear 2 with dayOfMonth 5 gives text ending in "-3-5", with no
                // zero padding.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog mDatePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        // Action sends this text unchanged as the birthday.
                        settingDateTv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                mDatePickerDialog.show(getFragmentManager(), "hetong1");
                break;
            case R.id.setting_edit_password:
                startActivity(new Intent(this, EditPwdActivity.class));
                break;
            case R.id.setting_address_rl:
                startActivity(new Intent(this, AddressManagerActivity.class));
                break;
            case R.id.setting_bind_account:
                startActivity(new Intent(this, BindAccountActivity.class));
                break;
            case R.id.setting_exit_account:
                new MaterialDialog.Builder(this).title("温馨提醒").content("您确认退出账号么？")
                        .positiveText("确定").negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Logging out overwrites the stored username, password, threekind
                                // and threekey values with empty strings.
                                PUB.SharedPreferences(getApplicationContext(), "username", "");
                                PUB.SharedPreferences(getApplicationContext(), "password", "");
                                PUB.SharedPreferences(getApplicationContext(), "threekind", "");
                                PUB.SharedPreferences(getApplicationContext(), "threekey", "");
                                // The main screen is closed through its static reference before
                                // the login screen starts, so it is not left under the login
                                // screen.
                                MainFragmentActivity.main.finish();
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                finish();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();

                break;
        }
    }

    /**
     * Gathers the form into an ApiMyuserinfo.Edit and sends it. The address, nickname and real
     * name are trimmed; the birthday text and sex are sent as they stand, and file goes along even
     * when it is null.
     */
    private void Action() {
        ApiMyuserinfo.Edit mApiMyuserinfo = new ApiMyuserinfo.Edit();
        mApiMyuserinfo.setArenow(edtAddress.getEditableText().toString().trim());
        mApiMyuserinfo.setBirthday(settingDateTv.getText().toString());
        mApiMyuserinfo.setNickname(edtNick.getEditableText().toString().trim());
        mApiMyuserinfo.setRealname(edtRealname.getEditableText().toString().trim());
        mApiMyuserinfo.setSex(sex);
        mApiMyuserinfo.setPics(file);
        //修改用户信息
        new GetActionDao(this).getApi_myuserinfoEditinfo(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String TAG, Object object) {
                PubResult mResult = (PubResult) object;
                if (mResult.getErrcode()==0)
                {
                    Toasty.success(getApplicationContext(),mResult.getMessage()).show();
                    // Posted only after a successful save, so subscribers reload only changed
                    // data.
                    EventBus.getDefault().post(new MessageEvent("修改成功后刷新",""));
                }
                else
                {
                    Logger.d(mResult.getMessage());
                    Toasty.error(getApplicationContext(),mResult.getMessage()).show();
                }
            }
        }, mApiMyuserinfo);
    }

    private static final int User_Head_CallBack = 100;
    private static final int CROP_CallBack = 101;

    List<Uri> mSelected;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled, so a cancelled picker or crop leaves file and the avatar
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Crop result from startPhotoZoom: the image was written to
                    // TempHeadPortrait.jpg on external storage, so the intent itself is only
                    // checked for null.
                    case CROP_CallBack:
                        // 结果回调
                        if(intent==null)
                            return;
                        Bitmap bitmap=null;
                        try {
                            // The decoded file is re-encoded as JPEG at quality 100 to the same
                            // path. If decoding gives null the file is left as it is, and any
                            // exception is printed and ignored, so the preview below still runs.
                            bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath()+ "/TempHeadPortrait.jpg");
                            FileOutputStream out = null;
                            if (bitmap != null) {
                                out = new FileOutputStream(Environment.getExternalStorageDirectory().getPath()+ "/TempHeadPortrait.jpg");
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件
                                out.close();
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        String path = Environment.getExternalStorageDirectory().getPath() + "/TempHeadPortrait.jpg";
                        file = new File(path);
                        // NO_CACHE for both memory and network makes Picasso read the file again;
                        // the path is the same after every crop, so a cached bitmap would show the
                        // previous image.
                        Picasso.with(this).load(file).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).transform(new CircleTransform()).into(imgUserHead);
                        break;
                    // The picker runs in single selection mode, so index 0 is the only image, and
                    // its crop path is used because cropping is enabled.
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                        // 使用裁剪后的路径
                        file = new File(selectList.get(0).getCutPath());
                        Picasso.with(this).load(file).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).transform(new CircleTransform()).into(imgUserHead);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹窗裁剪
     *
     * @param uri 原图的Uri
     */
    public void startPhotoZoom(Uri uri) {
        // Asks any app that handles the crop action to crop the uri to a 200 by 200 square (aspect
        // 4 to 4) and to write a JPEG to TempHeadPortrait.jpg; the reply returns under
        // CROP_CallBack.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //下面这个crop = true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 4);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // This output path must match the path onActivityResult reads for CROP_CallBack.
        intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/TempHeadPortrait.jpg")));
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_CallBack);
    }


}
