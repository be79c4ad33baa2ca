/*
 * Writes a bitmap as a PNG to <cache root>/file/<imgUrlName> on a new thread, optionally stamping
 * an asset watermark into its bottom-right corner first. The result is reported through the
 * caller's Handler: what is 1 or 3 for success without or with a watermark, and 0 or 2 for the
 * matching failures; on success obj holds the absolute path.
 */
package app.util.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bellelin.jigsawgame.PuzzleApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class LocalCacheUtils {
    public  String tag="LocalCacheUtils->";
    public  Context context;

    static {
        //计算后未被使用的缓存路径
        String unusedCachePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/myCache";
    }

    public LocalCacheUtils(Context context) {
        this.context = context;
    }

    /**
     * Uses the app-specific external cache directory when external storage is mounted or is not
     * removable, and otherwise the internal cache directory. The chosen path is logged at error
     * level on every call.
     */
    public  String getDiskCachePath(Context context) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getAbsolutePath();
        } else {
            cachePath = context.getCacheDir().getAbsolutePath();
        }
        Log.e(tag, "getDiskCachePath: "+cachePath );
        return cachePath;
    }



    /**
     * Returns at once. The file work and the message happen on the spawned thread, and the Handler
     * then delivers the message on its own looper.
     */
    public void saveBitmapToLocal(final String imgUrlName, final Bitmap bitmap, final Boolean useWaterMark, final Handler handler){

        new Thread(){
            @Override
            public void run() {
                Log.e(tag, String.valueOf(useWaterMark)+System.currentTimeMillis());
                try {
                    Message msg=new Message();
                    Log.e(tag, "setBitmapToLocal: "+imgUrlName);
                    File file=new File(getDiskCachePath(context)+"/file/"+imgUrlName);
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()){
                        parentFile.mkdirs();
                    }
                    // An existing file skips all decoding and writing. The reply still follows the
                    // current useWaterMark flag, even if the stored file was written with the
                    // other setting.
                    if (file.exists()){
                        Log.e(tag, "setBitmapToLocal: 文件已存在" );
                        msg.what=!useWaterMark?1:3;
                        msg.obj=file.getAbsolutePath();
                        handler.sendMessage(msg);
                    }else {
                        if (useWaterMark){
                            InputStream inputStream = PuzzleApp.app.getResources().getAssets().open("watermark/jigsaw_watermark.png");
                            Bitmap watermarkBitmap = BitmapFactory.decodeStream(inputStream);
                            inputStream.close();
                            // Draws onto a fresh ARGB_8888 copy so the caller's bitmap is not
                            // altered. The source is drawn first at 0,0, so the watermark drawn
                            // afterwards sits on top of it.
                            Bitmap b = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(b);
                            canvas.drawBitmap(bitmap, 0, 0, null);
                            //水印的宽高
                            int watermarkWidth = watermarkBitmap.getWidth();
                            int watermarkHeight = watermarkBitmap.getHeight();
                            //水印放在右下角，与右边和下边各留半个水印高度的距离
                            int waterMarkBottomLeftX = bitmap.getWidth() - watermarkWidth - watermarkHeight/2 - 0;
                            int waterMarkBottomLeftY = bitmap.getHeight() - watermarkHeight - watermarkHeight/2 - 0;
                            //画水印
                            canvas.drawBitmap(watermarkBitmap, waterMarkBottomLeftX, waterMarkBottomLeftY, null);
                            //保存
                            canvas.save();
                            canvas.restore();
                            try (FileOutputStream out = new FileOutputStream(file)) {
                                // PNG is lossless, so the quality value 100 has no effect.
                                // try-with-resources closes the stream even if compress throws.
                                b.compress(Bitmap.CompressFormat.PNG,100,out);
                            }
                        }else {
                            try (FileOutputStream out = new FileOutputStream(file)) {
                                bitmap.compress(Bitmap.CompressFormat.PNG,100,out);
                            }

                        }
                        msg.what=!useWaterMark?1:3;
                        msg.obj=file.getAbsolutePath();
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // Any exception in the block, such as a missing asset or a path that cannot be
                    // written, yields what 0 or 2 with obj left null.
                    e.printStackTrace();
                    Message msg=new Message();
                    msg.what=!useWaterMark?0:2;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }
}
