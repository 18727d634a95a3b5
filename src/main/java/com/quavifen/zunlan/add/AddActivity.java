/*
 * Builds and sends a new post made of text, either a set of pictures or one short video, a type
 * from four radio buttons, a place and mentioned friends. Media arrive through onActivityResult:
 * the gallery picker fills PathList, ScreenActivity returns a video path whose frame is saved as a
 * thumbnail, and ChoiceFriendActivity returns friends that become "@nickname" mentions. typeid
 * records which kind of media is held. Pressing send runs Action, which checks the text,
 * compresses pictures or takes the video files, and passes everything to ActionHttp for
 * GetCircleDao.releaseDynamic. A non-cancelable loading dialog covers each step from send until
 * success or failure.
 */
package com.quavifen.zunlan.add;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.activity.ChoiceFriendActivity;
import com.quavifen.zunlan.fragment3.adapter.Photo9GridViewAdapter;
import com.quavifen.zunlan.pub.BaseInterface;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import config.Service.helper.CityNameSet;

import dao.ApiDao.GetContactList;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import operation.GetCircleDao;

import tool.ImageCompress;

import view.NoScrollGridView;

/**
 * 发布
 */
public class AddActivity extends AppCompatActivity implements BaseInterface {


    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_num_info)
    TextView tvNumInfo;
    @BindView(R.id.noScrollgridview)
    NoScrollGridView noScrollgridview;
    @BindView(R.id.img_sel)
    ImageView imgSel;
    @BindView(R.id.rb_type1)
    RadioButton rbType1;
    @BindView(R.id.rb_type2)
    RadioButton rbType2;
    @BindView(R.id.rb_type3)
    RadioButton rbType3;
    @BindView(R.id.rb_type4)
    RadioButton rbType4;
    @BindView(R.id.et_dw)
    EditText etDw;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.vv_video)
    VideoView vvVideo;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.ll_right)
    LinearLayout llRight;


    /**
     * Recreated on each picture refresh over the same PathList, so removals made through PathList
     * show after notifyDataSetChanged.
     */
    private Photo9GridViewAdapter mAdapter;
    /**
     * Compressed paths of the chosen pictures, at most nine in total because the picker only
     * offers the remaining slots.
     */
    private List<String> PathList = new ArrayList<>();
    /**
     * -1 means no media, 0 pictures, 1 a video. Action uses it to choose what to upload, and it
     * goes back to -1 when the last picture is removed or no frame can be read.
     */
    private int typeid = -1;
    private String videoPath;
    private String videThumbnailPath;
    private List<File> picsFile;
    private GetCircleDao getCircleDao;
    private Dialog selectorDialog;
    /**
     * Stays 1 until the user taps another radio button; only rb_type1 to rb_type4 change it, to 1
     * to 4.
     */
    private int AddType = 1;//添加动态类型
    boolean isLocation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏显示
        setContentView(R.layout.activity_add);
        ButterKnife.bind(this);
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("发布");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void Init() {
        new CityNameSet(AddActivity.this, etDw);
        edtContent.addTextChangedListener(new MyEditTextChangeListener());
        getCircleDao = new GetCircleDao(this);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                //获取选中要改变值的rg
                if (!AddActivity.this.findViewById(checkedId).isPressed())
                {//这个用来判断是否是手动触发的，因为只有手动选中设置type，如果通过其他方式改变值setChecked(true/false)不应该设置type
                    return;
                }
                // Each checked id maps to its type number; any other id leaves AddType unchanged.
                switch (checkedId) {
                    case R.id.rb_type1:
                        AddType = 1;
                        break;

                    case R.id.rb_type2:
                        AddType = 2;
                        break;

                    case R.id.rb_type3:
                        AddType = 3;
                        break;

                    case R.id.rb_type4:
                        AddType = 4;
                        break;
                }
                Logger.i("AddType>>>" + AddType);
            }
        });
    }

    @Override
    public void InitViewDataSet() {
        //添加进度框
        View loadingView = getLayoutInflater().inflate(R.layout.loading_spinkit, null);
        // Not cancelable, so the spinner only goes away through the dismiss calls on each exit of
        // Action and ActionHttp.
        selectorDialog = new Dialog(this, R.style.CustomDialog);
        selectorDialog.setContentView(loadingView);
        selectorDialog.setCancelable(false);
    }

    @OnClick({R.id.img_sel, R.id.rl_video, R.id.tv_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_sel:
                String[] titles = {"从相册选择", "拍摄短视频(短视频时长最多为10s)"};
                new MaterialDialog.Builder(this)
                        .items(titles)
                        .itemsCallback(new MaterialDialog.ListCallback()
                        {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text)
                            {
                                // Item 0 opens the gallery; item 1 opens ScreenActivity with
                                // request 2, whose returned "path" extra is read in
                                // onActivityResult.
                                if(which==0)
                                {
                                    initPhotoSel();
                                } else if (which==1) {
                                    Intent intent = new Intent(AddActivity.this,ScreenActivity.class);
                                    startActivityForResult(intent, 2);
                                }
                            }
                        })
                      .show();
                break;
            case R.id.rl_video:
                // Plays the recorded video; the preview that takes this click is visible only
                // after a video was taken.
                new VideoPlayAction(this, videoPath);
                break;
            case R.id.tv_click:
                Action();
                break;
        }
    }

    private void Action() {
        // The dialog is shown before validation, so each failing branch below dismisses it again.
        selectorDialog.show();
        final String mContent = edtContent.getEditableText().toString().trim();//内容
        if (TextUtils.isEmpty(mContent)) {
            Toasty.error(this, "请输入文字").show();
            selectorDialog.dismiss();
        } else {
            // Reset on every attempt so files from an earlier send are not reused.
            picsFile = new ArrayList<>();
            if (typeid == 0) {//图片
                //照片压缩
                ImageCompress imageCompress = new ImageCompress(this, PathList);
                imageCompress.setOnCallbackListener(new ImageCompress.OnCallbackListener() {
                    @Override
                    public void onCompressFinish(List<File> files, int count) {
                        // Upload starts only when count equals the number of chosen paths; e.g.
                        // with three pictures a call with count 2 does nothing and one with count
                        // 3 sends the files.
                        if (count == PathList.size()) {
                            picsFile = files;
                            ActionHttp(mContent, picsFile, null, typeid);
                        }
                    }

                    @Override
                    public void onCompressError(String error) {
                        selectorDialog.dismiss();
                        Toasty.error(getApplicationContext(), error).show();
                    }
                });
            } else if (typeid == 1) {//视频
                // A video post sends its saved thumbnail as the only picture, with the video as a
                // separate file.
                picsFile.add(new File(videThumbnailPath));
                File videoFile = new File(videoPath);
                ActionHttp(mContent, picsFile, videoFile, typeid);
            } else {
                Toasty.error(this, "请选择图片或拍摄短视频").show();
                selectorDialog.dismiss();
            }
        }
    }

    /**
     * @param mContent   内容
     * @param picsFile   图片
     * @param videoFile  视频
     * @param typeId     标志 图片  视频
     */
    private void ActionHttp(String mContent, List<File> picsFile, File videoFile, int typeId) {
        // Content is read untrimmed here only to match mentions; the trimmed mContent is what gets
        // posted.
        String address =  etDw.getText().toString().trim();
        String content = edtContent.getText().toString();
            // An id is added once for each picked friend whose "@nickname" still appears in the
            // text, so mentions deleted after picking are not sent. mentionedIds is a field, so it is
            // emptied first of the ids of an earlier attempt.
            mentionedIds.clear();
            for (int i = 0; i < pickedFriends.size(); i++) {
                // E.g. picking Ann and Bo, then deleting "@Bo" from the text, sends only Ann's id;
                // picking Ann twice still adds her id once.
                if (content.contains("@"+pickedFriends.get(i).getNickname()) && !mentionedIds.contains(pickedFriends.get(i).getId())) {
                    mentionedIds.add(pickedFriends.get(i).getId());
                }
            }

        // AddType, typeid, address and mention ids travel with the files; the listener below
        // dismisses the dialog on every outcome.
        new GetCircleDao(this).releaseDynamic(AddType, mContent, picsFile, videoFile, typeId, address, mentionedIds, new GetCircleDao.OkGoFinishPostFileListener() {
            @Override
            public void onSuccess(String tag, Object response) {
                selectorDialog.dismiss();
                PubResult result = (PubResult) response;
                // Only errcode 0 closes the screen; any other code shows the server message and
                // keeps the draft for another try.
                if (result.getErrcode() == 0) {
                    Toasty.success(getApplicationContext(), result.getMessage()).show();
                    finish();
                } else {
                    Toasty.error(getApplicationContext(), result.getMessage()).show();
                }
            }

            @Override
            public void onError(String error) {
                selectorDialog.dismiss();
                Toasty.error(getApplicationContext(), error).show();
            }
        });
    }

    /**
     * 初始化图片选择（创建）
     */
    private void initPhotoSel() {
        // Opens a multi-select image gallery with camera and preview, no GIFs and compression on,
        // so results carry compressed paths. The limit counts only free slots, e.g. with 4
        // pictures held only 5 more can be chosen, which keeps the total at nine.
        PictureSelector.create(AddActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9 - PathList.size())
                .imageSpanCount(3)
                .hideBottomControls(true).selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .compress(true)
                .cropCompressQuality(90)
                .minimumCompressSize(200)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 初始化视频选择与录制
     */
    private void initVideoDo() {
        // Opens the camera for a video of at most 10 seconds with request code 2, the same code
        // onActivityResult uses for ScreenActivity's result.
        PictureSelector.create(AddActivity.this)
                .openCamera(PictureMimeType.ofVideo())
                .previewVideo(true)
                .openClickSound(true)
                .videoQuality(1)
                .recordVideoSecond(10)
                .compress(true)
                .forResult(2);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("requestCode>>>" + requestCode + "  resultCode>>>" + resultCode);
        // Cancelled or failed results are ignored and leave the current media as they were.
        if (RESULT_OK == resultCode) {
            if (requestCode == 2) {
                // typeid is set before the frame check and put back to -1 there if the file cannot
                // be read.
                typeid = 1;
                videoPath = data.getStringExtra("path");
                Logger.d("videoPath>>>" + videoPath);
                //获取视频第一帧
                Bitmap frame = getVideoThumbnail(videoPath);
                // No frame from a missing or unreadable file: the video is not taken.
                if (frame == null) {
                    typeid = -1;
                    Toasty.error(this, "视频路径存在问题").show();
                    return;
                }
                // The thumbnail always goes to the same file on external storage, and that file is
                // removed first so each video replaces the last one.
                videThumbnailPath = Environment.getExternalStorageDirectory().getPath() + "/video.jpg";
                File f = new File(videThumbnailPath);
                if (f.exists()) {
                    f.delete();
                }
                try {
                    FileOutputStream out = new FileOutputStream(f);
                    frame.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    frame.recycle();
                } catch (FileNotFoundException fe) {
                    fe.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Video mode hides the picture button and shows the thumbnail that opens playback.
                rlVideo.setVisibility(View.VISIBLE);
                imgSel.setVisibility(View.GONE);
                Picasso.with(this).load(new File(videThumbnailPath)).into(imgVideo);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //图片选择结果回调
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                // An empty selection changes nothing; otherwise new paths are added after those
                // already held and the grid is rebuilt.
                if (mediaList.size() > 0) {
                    for (LocalMedia localMedia : mediaList) {
                        PathList.add(localMedia.getCompressPath());
                    }
                    Logger.d("PathList>>>size>>>" + PathList.size());
                    typeid = 0;
                    Logger.d(mediaList.toString());
                    initRefreshPics();
                }
            } else if (requestCode == 101) {
                // Friends come back as a serializable list under "Ids" and are also kept in
                // pickedFriends, which grows with every pick.
                ArrayList<GetContactList.DataBean> friends = (ArrayList<GetContactList.DataBean>) data.getSerializableExtra("Ids");
                pickedFriends.addAll(friends);
                String edtText = edtContent.getText().toString();
                // Drops the last character, the '@' that opened the picker, then appends each new
                // friend as "@nickname "; e.g. "hi @" with Ann picked becomes "hi @Ann ", and Ann
                // is not appended again if "@Ann" is already in the text.
                String text = edtText.substring(0,edtText.length() - 1 );

                for (int i = 0; i < friends.size(); i++) {
                    if (!text.contains("@"+friends.get(i).getNickname())) {
                        text += "@" + friends.get(i).getNickname() + " ";
                    }
                }
                edtContent.setText(text);
                // Moves the cursor to the end, after the added mentions.
                edtContent.setSelection(edtContent.getText().toString().length());
            }
        }
    }

    /**
     * Rebuilt from pickedFriends on each send in ActionHttp.
     */
    ArrayList<Integer> mentionedIds = new ArrayList<>();
    ArrayList<GetContactList.DataBean> pickedFriends = new ArrayList<>();

    // 获取视频文件截图
    public Bitmap getVideoThumbnail(String uri) {
        // Returns null when the path cannot be opened or no frame is found, which onActivityResult
        // checks; the retriever is released in every case.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(uri);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    //视频刷新
    private void initRefreshVideo(String video) {
        // Switches to inline playback: the picture button and grid are hidden while vvVideo plays
        // the given location.
        imgSel.setVisibility(View.GONE);
        noScrollgridview.setVisibility(View.GONE);
        vvVideo.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(video);
        vvVideo.setVideoURI(uri);
        vvVideo.start();

    }

    //图片刷新
    private void initRefreshPics() {
        // Picture mode hides the video preview and the picture button; further picks come through
        // the grid's next callback.
        rlVideo.setVisibility(View.GONE);
        imgSel.setVisibility(View.GONE);
        noScrollgridview.setVisibility(View.VISIBLE);
        mAdapter = new Photo9GridViewAdapter(this,PathList);
        mAdapter.setOnCallbackListener(new Photo9GridViewAdapter.OnCallbackListener() {
            @Override
            public void onNextClick() {
                // Adding from the grid reopens the gallery, limited to the slots still free.
                initPhotoSel();
            }

            @Override
            public void onDelClick(int position) {
                // position indexes PathList directly, since the adapter is built over that list.
                PathList.remove(position);
                mAdapter.notifyDataSetChanged();
                // When the last picture is deleted, the grid is hidden, the picker button comes
                // back and the post has no media again.
                if (PathList == null || PathList.size() == 0) {
                    typeid = -1;
                    imgSel.setVisibility(View.VISIBLE);
                    noScrollgridview.setVisibility(View.GONE);
                }
            }
        });
        noScrollgridview.setAdapter(mAdapter);
    }

    class MyEditTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against 300; the number is only displayed here.
            tvNumInfo.setText(s.length() + " / 300");
            // typing '@' opens the friend picker
            if (count > 0 && s.charAt(s.length() - 1) == '@') {
                    // count > 0 means characters were inserted, so deleting back to a trailing '@'
                    // does not open the picker; the check looks at the end of the whole text, and
                    // request 101 brings the choice back.
                    Intent intent = new Intent(AddActivity.this, ChoiceFriendActivity.class);
                    startActivityForResult(intent, 101);

            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
