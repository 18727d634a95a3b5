/*
 * Compresses a list of image paths with Luban into one fixed folder on external storage and
 * reports each result through a listener. The constructor starts the work at once: it empties or
 * creates the folder, resets the result list and counter, then launches Luban. Luban's callbacks
 * append files and pass the growing list to whatever listener is set when they fire.
 */
package tool;

import android.content.Context;
import android.os.Environment;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @desc 图片压缩
 */
public class ImageCompress {
    private List<File> mFiles;
    private List<String> mPathList = new ArrayList<>();
    private OnCallbackListener mOnCallbackListener;
    private Context mContext;
    private String mTargetDir = Environment.getExternalStorageDirectory().getPath() + "/.ImageCompressByTzg/photo/";
    private int compressedCount;

    public ImageCompress(Context context, List<String> paths) {
        mContext = context;
        // Replaces the empty list from the field initializer with the caller's list as given.
        mPathList = paths;
        compressImages();
    }

    public void setOnCallbackListener(OnCallbackListener onCallbackListener) {
        mOnCallbackListener = onCallbackListener;
    }

    private void compressImages() {
        File fileDir = new File(mTargetDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        } else {
            File[] files = fileDir.listFiles();
            // Every file already in the target folder is deleted first, so results from an earlier
            // run never mix with this one.
            for (File file : files) {
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (Exception e) {
                        Logger.e("ImageCompress>>>删除异常>>>" + e.toString());
                    }
                }
            }
        }

        mFiles = new ArrayList<>();
        compressedCount = 0;
        // ignoreBy(100) sets Luban's size threshold, leaving images under 100 KB uncompressed.
        Luban.with(mContext)
                .load(mPathList)
                .ignoreBy(100)
                .setTargetDir(mTargetDir)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Logger.d("ImageCompress>>>开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Logger.d("ImageCompress>>>压缩完成>>>" + file.getPath());
                        compressedCount++;
                        mFiles.add(file);
                        // Called once per success with the cumulative list; for example, three
                        // paths give calls with number 1, 2 and 3, so a caller can treat number
                        // equal to the path count as done.
                        mOnCallbackListener.onCompressFinish(mFiles, compressedCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed image is logged and reported, as the count then never reaches
                        // the number of input paths.
                        Logger.e("ImageCompress>>>压缩异常>>>" + e.getMessage());
                        mOnCallbackListener.onCompressError(e.getMessage());
                    }
                }).launch();
    }

    public interface OnCallbackListener {
        void onCompressFinish(List<File> files, int number);

        void onCompressError(String error);
    }
}
