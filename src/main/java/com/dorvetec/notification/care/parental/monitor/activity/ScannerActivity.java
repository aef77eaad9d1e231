package com.dorvetec.notification.care.parental.monitor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;

import com.dorvetec.notification.care.parental.monitor.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;

import app.di.MultiCallback;
import app.di2.BaseActivity;
import app.listeners.PairStatusListener;
import app.listeners.ScannerDismissTask;
import camera.CameraFrameSource;
import insets.InsetsHelper;
import views.ViewFinder;

/**
 * Reads the other phone's id from its QR code, either in the picture given as the intent's data
 * (an upload) or in the camera's frames, and pairs with it.
 */
public final class ScannerActivity extends BaseActivity {
    public String lastCode;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public DatabaseReference reference;
    public ValueEventListener flagListener;
    public ImageView ivFrame;
    public View pairView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_scanner, null, false);
        ivFrame = (ImageView) ViewFinder.findById(rootView, R.id.ivFrame);
        pairView = ViewFinder.findById(rootView, R.id.ivPairing);
        setContentView(rootView);
        InsetsHelper.setListener(rootView, new MultiCallback(6));
        sharedPreferences = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        reference = FirebaseDatabase.getInstance().getReference("UserProfile");
        Uri picture = getIntent().getData();
        if (picture == null) {
            CameraFrameSource.open(this::scan);
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        scan(bitmap);
    }

    @Override
    protected void onDestroy() {
        CameraFrameSource.close();
        super.onDestroy();
    }

    /** A camera frame without a code is passed over (the next one may have it); an upload closes. */
    public void scan(Bitmap picture) {
        String code = picture == null ? null : decode(picture);
        if (code == null) {
            if (getIntent().getData() != null) {
                new Handler(Looper.getMainLooper()).post(new ScannerDismissTask(this, 2));
            }
            return;
        }
        // One code is enough: no later frame may start a second lookup.
        CameraFrameSource.close();
        ivFrame.setImageBitmap(picture);
        lastCode = code;
        if (code.equals(sharedPreferences.getString("UID", ""))) {
            new Handler(Looper.getMainLooper()).post(new ScannerDismissTask(this, 1));
        } else {
            flagListener = new PairStatusListener(this, 2);
            reference.child(code).addListenerForSingleValueEvent(flagListener);
        }
    }

    /** The text of the QR code in the picture, or null when it holds none. */
    public static String decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    public String getLastCode() {
        return lastCode;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public DatabaseReference getReference() {
        return reference;
    }

    public ValueEventListener getFlagListener() {
        return flagListener;
    }
}
