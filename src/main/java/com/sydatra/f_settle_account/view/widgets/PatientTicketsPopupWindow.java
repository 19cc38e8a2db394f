/*
 * Shows a patient ticket in a centered popup and lets the user long-press it to save and share a
 * snapshot of it. The constructor inflates the layout, finds its views, attaches empty product and
 * container adapters, and starts loading the QR image from `url`. `setData` and `setmPatientInfo`
 * then fill the lists and labels, in either order, because both write the patient-info label. A
 * long press captures `bitmapRoot` as a bitmap, writes it into the picture cache, copies it into
 * the system gallery, and hands the same bitmap to `wXsharePic`, which sends it to a WeChat chat
 * session.
 */
package com.sydatra.f_settle_account.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.common.utils.FileUtil;
import com.sydatra.common.view.widgets.CenterToast;
import com.sydatra.common.view.widgets.NeedBgPopupWindow;
import com.sydatra.f_settle_account.R;
import com.sydatra.f_settle_account.data.PatientTicket;
import com.sydatra.f_settle_account.data.Product;
import com.sydatra.f_settle_account.view.adapter.ContainerAdapter;
import com.sydatra.f_settle_account.view.adapter.TicketProductAdapter;
import com.sydatra.libimage.BitmapUtils;
import com.sydatra.libshare.utils.WechatUtil;
import com.sydatra.libutils.DensityUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PatientTicketsPopupWindow extends NeedBgPopupWindow {
    /**
     * Must be an Activity, because `show()` casts it to one to find the window to anchor on.
     */
    private Context mContext;
    private NestedScrollView bitmapRoot;
    private RecyclerView prodListView;
    private RecyclerView containerListview;
    private TextView tv_lab_name;
    private TextView tv_total_price;
    private TextView tv_bottom_hint;
    private TextView tv_patient_info;
    private ImageView iv_share_qrcode;
    private View ll_clickroot;
    private ContainerAdapter mContainerAdapter;
    private TicketProductAdapter mProductAdapter;
    /**
     * Base name of the saved snapshot; ".png" is appended wherever it is used.
     */
    private final String TICKET_SHARE_PIC_NAME = "patientshare";

    /**
     * Loaded into the QR image once in the constructor and again 300 ms after each `setData`, so a
     * change made after construction shows up only through that delayed reload.
     */
    public String url = "https://cdn.example/img/share_qrcode.png";
    private String mPatientInfo = null;


    public String getmPatientInfo() {
        return mPatientInfo;
    }

    /**
     * Updates the label at once only when the value is non-empty; null or "" keeps whatever text
     * the label had. `setData` applies the stored value again.
     */
    public void setmPatientInfo(String mPatientInfo) {
        this.mPatientInfo = mPatientInfo;
        if (!TextUtils.isEmpty(getmPatientInfo())) {
            tv_patient_info.setText(getmPatientInfo());
        }
    }

    public PatientTicketsPopupWindow(Context context) {
        super(context);
        mContext = context;
        View popupView = View.inflate(context, R.layout.dr_dialog_ticket_share, null);

        setContentView(popupView);
        setAnimationStyle(R.style.popupwindow_animation_style);
        // The popup is 90% of the screen width, for example 972 px on a 1080 px screen; its height
        // follows the content.
        int screenWidth = (int) (DensityUtil.getScreenWidth(mContext) * 0.9);

        setWidth(screenWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        // Gives the window a background drawable with no image, which PopupWindow needs on older
        // Android versions for outside touches to dismiss it.
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));


        prodListView = popupView.findViewById(R.id.rv_product_share);
        containerListview = popupView.findViewById(R.id.rv_container_share);

        bitmapRoot = popupView.findViewById(R.id.fr_share_root);
        ll_clickroot = popupView.findViewById(R.id.ll_longclick);
        // `getContentView()` returns `popupView` here, so these lookups search the same tree as
        // the ones above.
        tv_lab_name = getContentView().findViewById(R.id.tv_lab_name);
        tv_total_price = getContentView().findViewById(R.id.tv_total_price);
        tv_bottom_hint = getContentView().findViewById(R.id.tv_bottom_hint);
        tv_patient_info = getContentView().findViewById(R.id.tv_patient_info);
        iv_share_qrcode = getContentView().findViewById(R.id.iv_share_qrcode);


        // Both adapters start empty; rows arrive only through `setData`.
        mProductAdapter = new TicketProductAdapter(mContext, new ArrayList<>());
        prodListView.setAdapter(mProductAdapter);
        prodListView.setLayoutManager(new LinearLayoutManager(context));

        prodListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //这里省去了判断条件，仅供模板使用
                int menuPosition = parent.getChildAdapterPosition(view);
                // Every row, the last one included, gets an 8 dp gap below it.
                outRect.bottom = DensityUtil.dip2px(mContext, 8);
            }
        });
        mContainerAdapter = new ContainerAdapter(mContext, new ArrayList<>());
        containerListview.setAdapter(mContainerAdapter);
        containerListview.setLayoutManager(new LinearLayoutManager(context));

        containerListview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //这里省去了判断条件，仅供模板使用
                int menuPosition = parent.getChildAdapterPosition(view);
                outRect.bottom = DensityUtil.dip2px(mContext, 8);
            }
        });
        BitmapUtils.loadPathBitmapToImage(mContext, url, iv_share_qrcode);
        setListener();
    }

    private void setListener() {
        getContentView().findViewById(R.id.ivClose).setOnClickListener(v -> {
            dismiss();
        });
        //add longclick
        ll_clickroot.setOnLongClickListener((v) -> {

            // Captures the rendered ticket area. The same bitmap is later passed to `wXsharePic`,
            // so the snapshot is shared even if saving it fails.
            Bitmap b = BitmapUtils.getBitmapByView(bitmapRoot);
            // The file name is concatenated directly onto this directory path string.
            String file_paths = FileUtil.FileCache.INSTANCE.getPicCacheFile().getAbsolutePath();
            try {
                File file = new File(file_paths + TICKET_SHARE_PIC_NAME + ".png");
                BitmapUtils.save(b, file);
                //插入图库
                try {
                    // The gallery insert has its own try, so a failure here is printed and does
                    // not undo the file already written. The returned content URI is then
                    // broadcast for a media scan.
                    String url = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file_paths + TICKET_SHARE_PIC_NAME + ".png", TICKET_SHARE_PIC_NAME + ".png", "insert image");
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sharing is attempted only when WeChat is installed; otherwise a toast asks the user
            // to install it.
            if (!WechatUtil.getInstance(mContext).isWeixinAvilible(mContext)) {
                CenterToast.showText(mContext, mContext.getString(R.string.dr_please_install_wechat));
            } else {
                wXsharePic(b);
            }
            // Returning true consumes the long press.
            return true;
        });
    }


    public void setItemClick(TicketProductAdapter.OnItemClickListener itemClick) {
        mProductAdapter.setOnItemClickListener(itemClick);
    }

    /**
     * Rows are added to the adapters' existing data; a null list leaves that adapter unchanged.
     * The total label is the localized prefix followed directly by `getTotalPrice()`.
     */
    public void setData(PatientTicket date) {
        List<Product> produtList = date.getProductList();
        if (date.getProductList() != null) {
            mProductAdapter.addData(produtList);
            mProductAdapter.notifyDataSetChanged();
        }
        if (date.getContainerList() != null) {
            mContainerAdapter.addData(date.getContainerList());
            mContainerAdapter.notifyDataSetChanged();
        }
        tv_lab_name.setText(date.getBrandName());
        if (!TextUtils.isEmpty(getmPatientInfo())) {
            tv_patient_info.setText(getmPatientInfo());
        }
        tv_total_price.setText(mContext.getString(R.string.dr_project_proce_total) + date.getTotalPrice());

        tv_bottom_hint.setText(mContext.getString(R.string.dr_scan_hint) + mContext.getString(R.string.dr_scan_hint1));
        try {
            // Posts the reload on the label's message queue, so it runs on the UI thread about 300
            // ms later.
            tv_bottom_hint.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BitmapUtils.loadBitmapToImage(mContext, url, iv_share_qrcode);
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER,
                0, 0);
    }

    /**
     * Wraps the bitmap in an image message with a 200×200 thumbnail. The thumbnail is scaled
     * without keeping the aspect ratio, so a tall ticket appears squashed. The current time in
     * milliseconds serves as the transaction id, and the scene is a one-to-one chat session.
     */
    public void wXsharePic(Bitmap ticketBmp) {
        WXImageObject imgObj = new WXImageObject(ticketBmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        int thumbLength = 200;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(ticketBmp, thumbLength, thumbLength, true);
        ticketBmp.recycle();
        msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.sendReq(req);
    }

}
