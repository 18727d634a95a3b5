/*
 * Full-screen activity that reads image URLs and a start index from its intent and pages through
 * them in a ViewPager backed by PhotoPagerAdapter.
 */
package view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment3.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

/**
 * 全屏查看大图：extras "urls"（大图地址）和 "position"（先显示第几张），左右滑动切换，点图片关闭
 */
public class PDVFullscreenActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar; set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pdv_fullscreen);
        // null when the "urls" extra is absent; passed to the adapter unchecked.
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        ViewPager viewPager = (ViewPager) findViewById(R.id.pdv_pager);
        viewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), urls));
        // Defaults to the first page; ViewPager clamps an index past the end to the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
