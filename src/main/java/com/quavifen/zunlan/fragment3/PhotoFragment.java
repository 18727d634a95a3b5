/*
 * Displays one image from a URL in a zoomable PhotoView and closes the hosting activity when the
 * picture is tapped. newInstance stores the URL in the fragment's arguments and onCreate reads it
 * back. onCreateView then loads it with Glide, showing the launcher icon while loading and on
 * error.
 */
package com.quavifen.zunlan.fragment3;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavifen.zunlan.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoFragment extends Fragment {
    private PhotoView mPhotoView;
    private String url;

    /**
     * The URL travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment. A fragment created any other way has no arguments, and getArguments in onCreate
     * then returns null.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_img, container, false);
        mPhotoView = (PhotoView) view.findViewById(R.id.photoview);
        mPhotoView.setScaleType(ImageView.ScaleType.CENTER);
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Finishes the whole hosting activity, not only this fragment.
                getActivity().finish();
            }
        });
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .fitCenter();
        Glide.with(getContext()).load(url).apply(options).into(mPhotoView);
        return view;
    }
}
