/*
 * Bottom sheet dialog that builds its content from the subclass's binding class and can cap the
 * content height. A layout listener applies the cap: after any layout taller than the limit, the
 * root's height is fixed to the limit in pixels. setListener only stores the DialogListener;
 * subclasses report the user's choice through mDialogListener.
 */
package com.sydatra.libjetpack.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet dialog whose content is the binding (VB.inflate) the subclass names, never taller
 * than maxHeight (dp). The binding is built, and initData / initView / initEvent are called, in
 * onCreate, i.e. on the first show(), so subclass fields are set by then.
 */
public class BaseViewBindingBottomDialog<VB extends ViewBinding> extends BottomSheetDialog {

    public VB binding;
    public DialogListener mDialogListener;
    /**
     * Stored in dp and converted to pixels in onCreate.
     */
    private final float mMaxHeight;

    public BaseViewBindingBottomDialog(@NonNull Context context) {
        this(context, 0f);
    }

    /**
     * @param maxHeight the largest content height in dp; 0 or less means no limit
     */
    public BaseViewBindingBottomDialog(@NonNull Context context, float maxHeight) {
        super(context);
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewBindingUtil.inflate(getClass(), getLayoutInflater(), null);
        final View view = binding.getRoot();
        setContentView(view);
        if (mMaxHeight > 0) {
            // Rounds dp to the nearest pixel. For example, 300 dp at density 2.75 gives 825.0 +
            // 0.5, which truncates to 825 px.
            final int maxPx = (int) (mMaxHeight * getContext().getResources().getDisplayMetrics().density + 0.5f);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Content that fits is left at its own height. Once the height is fixed at
                    // maxPx, later layouts measure at most maxPx, so this branch stops firing.
                    if (bottom - top > maxPx) {
                        ViewGroup.LayoutParams lp = v.getLayoutParams();
                        lp.height = maxPx;
                        v.setLayoutParams(lp);
                    }
                }
            });
        }
        initData();
        initView();
        initEvent();
    }

    //初始化数据
    public void initData() {
    }

    //初始化布局
    public void initView() {
    }

    //事件处理
    public void initEvent() {
    }

    public void setListener(DialogListener listener) {
        mDialogListener = listener;
    }

    /**
     * What the user chose: a code, and a value that goes with it (may be null).
     */
    public interface DialogListener {
        void onListen(int code, Object o);
    }
}
