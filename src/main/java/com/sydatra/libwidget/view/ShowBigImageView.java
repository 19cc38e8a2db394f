/*
 * A full-screen PopupWindow over the host Activity that shows one image in a zoomable PhotoView,
 * loaded from a network address or a local file. The constructor needs an Activity; if the cast
 * fails it logs and returns before init, so mPopupWindow stays null and the show methods never
 * open the popup. Opening the popup sets the Activity window's alpha to 0, and the dismiss
 * listener restores it to 1. Tapping the image or the close icon dismisses the popup.
 */
package com.sydatra.libwidget.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.github.chrisbanes.photoview.PhotoView;
import com.sydatra.libimage.BitmapUtils;
import com.sydatra.libutils.log.LogUtil;
import com.sydatra.libwidget.R;

import java.io.File;

/**
 * 显示大图片的弹出窗口
 */

public class ShowBigImageView {
    private PopupWindow mPopupWindow;
    private View mRootView;
    private WindowManager.LayoutParams mLayoutParams;
    private PhotoView mImageView;
    private ImageView mImageClose;
    private Context mContext;
    private Activity mActivity;

    public ShowBigImageView(Context context) {
        this.mContext = context;
        try {
            // A non-Activity context throws ClassCastException here, which is caught and logged.
            this.mActivity = (Activity) context;
        } catch (Exception e) {
            LogUtil.e("ShowImageUtil", e.toString());
            return;
        }
        init();
    }

    private void init() {
        // The root of the Activity's content view serves as the anchor for showAtLocation.
        mRootView =  mActivity.findViewById(android.R.id.content).getRootView();
        View view = LayoutInflater.from(mContext).inflate(R.layout.show_image_pop, null);
        mImageView = view.findViewById(R.id.show_image);
        // Allows zooming out to half the fitted size.
        mImageView.setMinimumScale(0.5f);
        mImageClose = view.findViewById(R.id.image_close);
        // The popup is focusable and match-parent in both directions, so it covers the screen and
        // takes input focus.
        mPopupWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(view);
        // This is the Activity window's attribute object; the show methods and the dismiss
        // listener both change its alpha and reapply it.
        mLayoutParams = mActivity.getWindow().getAttributes();
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mLayoutParams.alpha = 1;
                mActivity.getWindow().setAttributes(mLayoutParams);
            }
        });

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });

        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
    }

    /**
     * 关闭popup
     */
    public void dismissPop() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 弹出显示图片
     *
     * @param url 网络地址或本地文件路径
     */
    public void showImage(String url) {
        if(url.contains("http")){
            BitmapUtils.loadBitmapToImage(mContext,url,mImageView);
        }else{
            BitmapUtils.loadPicFileToImage(mContext,new File(url),mImageView);
        }
        // If the popup is already showing, only the image is replaced.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mLayoutParams.alpha = 0.0f;
            mActivity.getWindow().setAttributes(mLayoutParams);
            mPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        }
    }

    public void showPathImage(String url) {
        // Activity.isDestroyed exists from API 17, so below that level this guard is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                return;
            }
        }
        // Unlike showImage, this always loads from a local file path.
        BitmapUtils.loadPicFileToImage(mContext,new File(url),mImageView);
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mLayoutParams.alpha = 0.0f;
            mActivity.getWindow().setAttributes(mLayoutParams);
            mPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        }
    }
}
