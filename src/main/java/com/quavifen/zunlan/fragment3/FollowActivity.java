/*
 * Reads the post passed in the Parcelable extra "bean" and shows its author, text and first
 * thumbnail. A tap on tv_click sends forwardCircle with the post id, the signed-in user's key from
 * MainFragmentActivity.mainBean and the trimmed text. A response with errcode 0 shows the server
 * message as a success toast and closes the screen. Any other errcode shows the message as an
 * error toast and keeps the screen open for another try.
 */
package com.quavifen.zunlan.fragment3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.squareup.picasso.Picasso;

import dao.ApiDao.ApiCircleDetail;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import operation.GetCircleDao;

/**
 * 转发: shows the post handed over as "bean" and forwards it with the typed words.
 */
public class FollowActivity extends AppCompatActivity {

    private ApiCircleDetail.DataBean mBean;
    private EditText edtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBean = getIntent().getParcelableExtra("bean");
        // The detail screen hands over null until its post has loaded.
        if (mBean == null) {
            finish();
            return;
        }
        // The layout is set only after the null check, so a missing bean never inflates the
        // screen.
        setContentView(R.layout.activity_follow);
        ((TextView) findViewById(R.id.tv_title)).setText("转发");
        edtContent = (EditText) findViewById(R.id.edt_content);
        ((TextView) findViewById(R.id.tv_name)).setText("@" + mBean.getNickname());
        ((TextView) findViewById(R.id.tv_content)).setText(mBean.getContent());
        // Shows only the first thumbnail, and only when the list is non-null and non-empty;
        // otherwise img_pic keeps what the layout gives it.
        if (mBean.getThumbpic() != null && mBean.getThumbpic().size() > 0) {
            Picasso.with(this).load(mBean.getThumbpic().get(0)).into((ImageView) findViewById(R.id.img_pic));
        }
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text and the user key are read when the button is tapped. An empty box sends
                // an empty string, and trim strips leading and trailing spaces.
                new GetCircleDao(FollowActivity.this).forwardCircle(mBean.getId(), MainFragmentActivity.mainBean.getData().getUserkey(),
                        edtContent.getText().toString().trim(), new GetCircleDao.OkGoFinishListener<PubResult>() {
                            @Override
                            public void onSuccess(String body, PubResult result) {
                                if (result.getErrcode() == 0) {
                                    // The toast uses the application context so it can outlive
                                    // this activity after finish.
                                    Toasty.success(getApplicationContext(), result.getMessage()).show();
                                    finish();
                                } else {
                                    Toasty.error(getApplicationContext(), result.getMessage()).show();
                                }
                            }
                        });
            }
        });
    }
}
