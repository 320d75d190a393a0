/*
 * Builds one inflated page per DELIVERY from the "deliveries" extra, drawing its pickup QR code
 * with qrCode. Each page gets a matching 16x16 dot view, so page index and dot index line up. The
 * pages go to a TelnoTixPageAdapter, and ShipmentTicketPageListener, built with this activity,
 * follows page changes. The dots' enabled state marks the current page.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telnotix.module.shopkeeper.hamster.adapter.TelnoTixPageAdapter;
import com.telnotix.module.shopkeeper.hamster.model.DELIVERY;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pickup tickets of an order's deliveries ("deliveries"), one page each: the delivery number
 * and its pickup QR code; the dots under the pager mark the page shown.
 */
public class SK_ShipmentTicketActivity extends BaseActivity {

    List<View> ticketViews = new ArrayList<View>();
    LinearLayout dotLayout;
    /**
     * Index of the enabled dot; it starts at 0 to match the first page.
     */
    int currentDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_shipment_ticket);
        ((TextView) findViewById(R.id.top_view_text)).setText(R.string.sk_shipment_ticket_title);
        findViewById(R.id.top_view_back).setOnClickListener(new ShipmentTicketFinishListener(this));
        dotLayout = (LinearLayout) findViewById(R.id.ll_ticket_dots);

        @SuppressWarnings("unchecked")
        ArrayList<DELIVERY> deliveries = (ArrayList<DELIVERY>) getIntent().getSerializableExtra("deliveries");
        // A missing extra gives an empty list, so the pager and the dot row are both empty.
        if (deliveries == null) {
            deliveries = new ArrayList<DELIVERY>();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (DELIVERY delivery : deliveries) {
            // Inflated without a parent, because the page is attached later by the pager.
            View page = inflater.inflate(R.layout.sk_item_shipment_ticket, null);
            ((TextView) page.findViewById(R.id.tv_ticket_sn)).setText(delivery.getDelivery_sn());
            ((ImageView) page.findViewById(R.id.iv_ticket_qrcode)).setImageBitmap(qrCode(delivery.getPickup_qrcode_sn()));
            ticketViews.add(page);
            View dot = new View(this);
            dot.setBackgroundResource(R.drawable.sk_ticket_dot_selector);
            // Every dot starts disabled; only the first is enabled below.
            dot.setEnabled(false);
            // The size is 16 raw pixels, not scaled by screen density.
            dotLayout.addView(dot, new LinearLayout.LayoutParams(16, 16));
        }
        // Guards the zero-delivery case, where getChildAt(0) would return null.
        if (dotLayout.getChildCount() > 0) {
            dotLayout.getChildAt(0).setEnabled(true);
        }
        TelnoTixPageAdapter adapter = new TelnoTixPageAdapter();
        adapter.pageViews = ticketViews;
        ViewPager pager = (ViewPager) findViewById(R.id.vp_tickets);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ShipmentTicketPageListener(this));
    }

    private static Bitmap qrCode(String text) {
        // Every code is drawn as a 400 x 400 px square.
        int size = 400;
        // The bitmap is made first, so an empty or null text returns an undrawn bitmap instead of
        // null.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        if (text == null || text.length() == 0) {
            return bitmap;
        }
        try {
            // With width and height equal to size, the matrix comes back size by size, so each
            // matrix cell maps to one bitmap pixel.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    // Pixel by pixel, which for 400 x 400 means 160,000 setPixel calls per ticket
                    // on the main thread.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            // If encoding fails, the undrawn bitmap is returned.
            e.printStackTrace();
        }
        return bitmap;
    }
}
