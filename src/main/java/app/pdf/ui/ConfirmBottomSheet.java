/*
 * A bottom-sheet dialog that asks for confirmation. onCreate inflates the layout, looks up the two
 * option texts and the title and message texts, sends taps on the options to a caller-supplied
 * callback, and asks AdManager to load a native ad into the sheet. The text fields are public and
 * are filled only once onCreate has run.
 */
package app.pdf.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvomex.pdfreader.pdfviewer.R;

import app.ads.AdManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ConfirmBottomSheet extends BottomSheetDialog {
    public Context context;

    public TextView  negativeText;
    public TextView positiveText;
    public TextView titleText;
    public TextView messageText;

    public ConfirmCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sheet_confirm);
        negativeText = findViewById(R.id.tvNegative);
        positiveText = findViewById(R.id.tvPositive);
        titleText = findViewById(R.id.tvTitle);
        messageText = findViewById(R.id.tvMes);

        // callback is read at tap time, so it must be assigned before the user taps either option,
        // or the listener throws a NullPointerException.
        negativeText.setOnClickListener(v -> callback.onNegative());
        positiveText.setOnClickListener(v -> callback.onPositive());
        // The context given to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        new AdManager().loadNativeAd((Activity) context,this, 3);
    }


    public ConfirmBottomSheet(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public interface ConfirmCallback {
        void onPositive();
        void onNegative();
    }
}
