package com.dorvetec.notification.care.parental.monitor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.DialogBinding;
import bindings.ParentBinding;

import app.di.MultiCallback;

import com.dorvetec.notification.care.parental.monitor.R;

import insets.InsetsHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import app.listeners.PairDoneClickListener;
import app.listeners.PairStatusListener;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.di2.BaseActivity;

import views.ViewFinder;

public final class PairDoneActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public String pairName = "";
    public DatabaseReference userReference;
    public DialogBinding pairingState;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public ParentBinding binding;

    public final PairStatusListener valueListener = new PairStatusListener(this, 1);

    static {
        // Assigned in a static block rather than at the declaration, so DEFAULT_VALUE is not a
        // compile-time constant and is read from this class at run time.
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before the content is set. The insets listener on the root is
        // then what keeps content clear of the system bars.
        EdgeToEdge.enable(this);
        // get view binding
        View rootView = getLayoutInflater().inflate(R.layout.activity_pair_done, null, false);
        // The id is set before each lookup, so when a lookup returns null it still holds that
        // view's id, and the exception at the end names the first missing view.
        int id = R.id.cardView6;
        if ((CardView) ViewFinder.findById(rootView, R.id.cardView6) != null) {
            id = R.id.cardView7;
            if ((CardView) ViewFinder.findById(rootView, R.id.cardView7) != null) {
                id = R.id.clBtnNewConversation;
                ConstraintLayout clBtnNewConversation = (ConstraintLayout) ViewFinder.findById(rootView, R.id.clBtnNewConversation);
                if (clBtnNewConversation != null) {
                    id = R.id.clCloseConnection;
                    ConstraintLayout clCloseConnection = (ConstraintLayout) ViewFinder.findById(rootView, R.id.clCloseConnection);
                    if (clCloseConnection != null) {
                        id = R.id.clNewConversation;
                        ConstraintLayout clNewConversation = (ConstraintLayout) ViewFinder.findById(rootView, R.id.clNewConversation);
                        if (clNewConversation != null) {
                            id = R.id.clReselectApps;
                            ConstraintLayout clReselectApps = (ConstraintLayout) ViewFinder.findById(rootView, R.id.clReselectApps);
                            if (clReselectApps != null) {
                                id = R.id.constraintLayout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findById(rootView, R.id.constraintLayout);
                                if (constraintLayout != null) {
                                    id = R.id.constraintLayout2;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findById(rootView, R.id.constraintLayout2);
                                    if (constraintLayout2 != null) {
                                        id = R.id.cvCloseConnection;
                                        CardView cvCloseConnection = (CardView) ViewFinder.findById(rootView, R.id.cvCloseConnection);
                                        if (cvCloseConnection != null) {
                                            id = R.id.imageView5;
                                            if ((ImageView) ViewFinder.findById(rootView, R.id.imageView5) != null) {
                                                id = R.id.imageView6;
                                                if ((ImageView) ViewFinder.findById(rootView, R.id.imageView6) != null) {
                                                    id = R.id.imageView8;
                                                    ImageView imageView8 = (ImageView) ViewFinder.findById(rootView, R.id.imageView8);
                                                    if (imageView8 != null) {
                                                        // The inflated root of activity_pair_done must be a
                                                        // ConstraintLayout, or this cast throws
                                                        // ClassCastException.
                                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                        id = R.id.textView11;
                                                        if ((TextView) ViewFinder.findById(rootView, R.id.textView11) != null) {
                                                            id = R.id.textView12;
                                                            TextView txtPairingDone = (TextView) ViewFinder.findById(rootView, R.id.textView12);
                                                            if (txtPairingDone != null) {
                                                                id = R.id.textView13;
                                                                TextView txtReselect = (TextView) ViewFinder.findById(rootView, R.id.textView13);
                                                                if (txtReselect != null) {
                                                                    id = R.id.txtPair;
                                                                    TextView txtPair = (TextView) ViewFinder.findById(rootView, R.id.txtPair);
                                                                    if (txtPair != null) {
                                                                        id = R.id.txtPairingStart;
                                                                        TextView txtPairingStart = (TextView) ViewFinder.findById(rootView, R.id.txtPairingStart);
                                                                        if (txtPairingStart != null) {
                                                                            id = R.id.view20;
                                                                            if (ViewFinder.findById(rootView, R.id.view20) != null) {
                                                                                id = R.id.view21;
                                                                                if (ViewFinder.findById(rootView, R.id.view21) != null) {
                                                                                    id = R.id.view22;
                                                                                    if (ViewFinder.findById(rootView, R.id.view22) != null) {
                                                                                        // Argument order fixes which field each view lands
                                                                                        // in. rootLayout is passed twice, as the root and as
                                                                                        // another slot. cardView6/7, imageView5/6,
                                                                                        // textView11 and view20–22 are checked for presence
                                                                                        // but not kept.
                                                                                        binding = new ParentBinding(rootLayout, clBtnNewConversation, clCloseConnection, clNewConversation, clReselectApps, constraintLayout, constraintLayout2, cvCloseConnection, imageView8, rootLayout, txtPairingDone, txtReselect, txtPair, txtPairingStart);
                                                                                        setContentView(rootLayout);
                                                                                        InsetsHelper.setListener(binding.rootLayout, new MultiCallback(6));
                                                                                        // The file name comes from the app_name string
                                                                                        // resource. ParentActivity opens the same file, so
                                                                                        // keys such as "UID" and "pairUid" are shared.
                                                                                        // Changing that resource changes which file is read.
                                                                                        sharedPreferences = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
                                                                                        editor = sharedPreferences.edit();
                                                                                        userReference = FirebaseDatabase.getInstance().getReference("UserProfile");
                                                                                        // String.valueOf turns a missing "pairName" extra
                                                                                        // into the text "null", so the title then reads
                                                                                        // "Paired to null device".
                                                                                        pairName = String.valueOf(getIntent().getStringExtra("pairName"));
                                                                                        String str = "Paired to " + pairName + " device";
                                                                                        binding.titleText.setText(str);
                                                                                        // "abcd" marks that no pairing time is stored yet.
                                                                                        // The view shows it briefly and is overwritten
                                                                                        // below. A stored value that really equals "abcd"
                                                                                        // would also be treated as unset and replaced.
                                                                                        String time = sharedPreferences.getString("PairTime", "abcd");
                                                                                        binding.timeText.setText(time);
                                                                                        if ("abcd".equals(time)) {
                                                                                            // hh is the 12-hour clock that the AM/PM marker
                                                                                            // goes with. The device's default locale and time
                                                                                            // zone apply.
                                                                                            String currentDateandTime = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa").format(Calendar.getInstance().getTime());
                                                                                            binding.timeText.setText(currentDateandTime);
                                                                                            // apply() writes in the background. Once saved,
                                                                                            // later launches show this first pairing time
                                                                                            // instead of a fresh one.
                                                                                            editor.putString("PairTime", currentDateandTime).apply();
                                                                                        }
                                                                                        binding.backButton.setOnClickListener(new PairDoneClickListener(this, 0));
                                                                                        binding.mainLayout.setOnClickListener(new PairDoneClickListener(this, 1));
                                                                                        binding.actionButton.setOnClickListener(new PairDoneClickListener(this, 2));
                                                                                        // With a non-null default, requireNonNull passes. A
                                                                                        // missing UID yields "", and the listener is then
                                                                                        // attached under an empty child key of
                                                                                        // "UserProfile".
                                                                                        String uid = sharedPreferences.getString("UID", "");
                                                                                        Objects.requireNonNull(uid);
                                                                                        userReference.child(uid)
                                                                                                .addValueEventListener(valueListener);
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/name" form, which ends up in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        // The node's listener goes with the screen, so a closed screen hears no more changes.
        userReference.child(sharedPreferences.getString("UID", "")).removeEventListener(valueListener);
        super.onDestroy();
    }

    public DatabaseReference getReference() {
        return userReference;
    }

    public ParentBinding getBinding() {
        return binding;
    }
}
