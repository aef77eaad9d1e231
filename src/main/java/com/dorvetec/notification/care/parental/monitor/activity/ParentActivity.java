package com.dorvetec.notification.care.parental.monitor.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.DialogBinding;
import bindings.HelperBinding;
import bindings.PairBinding;
import bindings.ParentBinding;

import app.di.MultiCallback;

import com.dorvetec.notification.care.parental.monitor.R;
import com.dorvetec.notification.care.parental.monitor.adapter.ReadAdapter;
import com.balysv.materialripple.MaterialRippleLayout;

import content.ContextHelper;

import contracts.ResultContract;

import appdata.ActionRunner;
import appdata.LoadChatAppsAction;
import appdata.LocalRepository;

import insets.InsetsHelper;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import app.listeners.DataChangeListener;
import app.listeners.InjectedActivity;
import app.listeners.ParentClickListener;

import pairing.PairingHelper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import kotlinx.coroutines.Job;

import views.ViewFinder;

public final class ParentActivity extends InjectedActivity {
    public static final int DEFAULT_VALUE;
    public HelperBinding bindingHelper;
    public PairBinding stateHelper;

    public PairingHelper pairingHelper;
    public LocalRepository localRepository;

    public ParentBinding binding;
    public DatabaseReference userReference;

    public String pairName;
    public String pairUid;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public DialogBinding pairingState;

    public final DataChangeListener dataListener = new DataChangeListener(this, 1);
    // The apps that have notifications, from the local store.
    public Job listJob;

    // Launcher for notification permission request
    public final ActivityResultLauncher<String> notificationPermissionLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    public ParentActivity() {
        super(2);
        // The launcher is registered during construction, before onCreate, because result
        // launchers must exist before the activity reaches STARTED. Registering it later would
        // throw.
        notificationPermissionLauncher = registerForResult(new MultiCallback(7), new ResultContract(0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before setContentView. The insets callback on mainLayout is then
        // what pads content away from the system bars.
        EdgeToEdge.enable(this);
        // get view binding
        View rootView = getLayoutInflater()
                .inflate(R.layout.activity_parent, null, false);
        // The id tracks the view under test. On any null lookup, the code falls through to the end
        // with that id and reports the first missing view by name.
        int id = R.id.cardView4;
        if ((CardView) ViewFinder.findById(rootView, R.id.cardView4) != null) {
            id = R.id.cardView5;
            if ((CardView) ViewFinder.findById(rootView, R.id.cardView5) != null) {
                id = R.id.clMainPair;
                ConstraintLayout clMainPair = (ConstraintLayout) ViewFinder.findById(rootView, R.id.clMainPair);
                if (clMainPair != null) {
                    id = R.id.entered_code;
                    if ((ImageView) ViewFinder.findById(rootView, R.id.entered_code) != null) {
                        id = R.id.ivBack;
                        if ((ImageView) ViewFinder.findById(rootView, R.id.ivBack) != null) {
                            id = R.id.ivInfo;
                            ImageView ivInfo = (ImageView) ViewFinder.findById(rootView, R.id.ivInfo);
                            if (ivInfo != null) {
                                // activity_parent's root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                id = R.id.rcView;
                                RecyclerView rcView = (RecyclerView) ViewFinder.findById(rootView, R.id.rcView);
                                if (rcView != null) {
                                    id = R.id.rlBack;
                                    MaterialRippleLayout rlBack = (MaterialRippleLayout) ViewFinder.findById(rootView, R.id.rlBack);
                                    if (rlBack != null) {
                                        id = R.id.rlScan;
                                        MaterialRippleLayout rlScan = (MaterialRippleLayout) ViewFinder.findById(rootView, R.id.rlScan);
                                        if (rlScan != null) {
                                            id = R.id.rlUpload;
                                            MaterialRippleLayout rlUpload = (MaterialRippleLayout) ViewFinder.findById(rootView, R.id.rlUpload);
                                            if (rlUpload != null) {
                                                id = R.id.textView8;
                                                if ((TextView) ViewFinder.findById(rootView, R.id.textView8) != null) {
                                                    id = R.id.txtIntro;
                                                    TextView txtIntro = (TextView) ViewFinder.findById(rootView, R.id.txtIntro);
                                                    if (txtIntro != null) {
                                                        id = R.id.txtIntroTitle;
                                                        TextView txtIntroTitle = (TextView) ViewFinder.findById(rootView, R.id.txtIntroTitle);
                                                        if (txtIntroTitle != null) {
                                                            id = R.id.txtTitle;
                                                            TextView txtTitle = (TextView) ViewFinder.findById(rootView, R.id.txtTitle);
                                                            if (txtTitle != null) {
                                                                id = R.id.view10;
                                                                if (ViewFinder.findById(rootView, R.id.view10) != null) {
                                                                    id = R.id.view11;
                                                                    if (ViewFinder.findById(rootView, R.id.view11) != null) {
                                                                        id = R.id.view13;
                                                                        if (ViewFinder.findById(rootView, R.id.view13) != null) {
                                                                            id = R.id.view14;
                                                                            View backView = ViewFinder.findById(rootView, R.id.view14);
                                                                            if (backView != null) {
                                                                                id = R.id.view15;
                                                                                View view15 = ViewFinder.findById(rootView, R.id.view15);
                                                                                if (view15 != null) {
                                                                                    id = R.id.view16;
                                                                                    View view16 = ViewFinder.findById(rootView, R.id.view16);
                                                                                    if (view16 != null) {
                                                                                        // Argument order decides which binding field each
                                                                                        // view becomes, and rootLayout fills two slots.
                                                                                        // cardView4/5, entered_code, ivBack, textView8 and
                                                                                        // view10/11/13 are only checked for presence.
                                                                                        binding = new ParentBinding(rootLayout, clMainPair, ivInfo, rootLayout,
                                                                                                rcView, rlBack, rlScan, rlUpload, txtIntro,
                                                                                                txtIntroTitle, txtTitle, backView, view15, view16);
                                                                                        setContentView(rootLayout);
                                                                                        InsetsHelper.setListener(binding.mainLayout,
                                                                                                new MultiCallback(8));

                                                                                        // The reference is taken before any click listener
                                                                                        // is wired, so handlers that read userReference
                                                                                        // never see it unset.
                                                                                        userReference = FirebaseDatabase.getInstance().getReference("UserProfile");
                                                                                        pairingHelper = new PairingHelper(this);

                                                                                        // A missing "share" extra defaults to 1 and selects
                                                                                        // the partner texts. Any other value selects the
                                                                                        // child texts.
                                                                                        if (getIntent().getIntExtra("share", 1) == 1) {
                                                                                            binding.titleText.setText(getResources().getString(R.string.title_partner));
                                                                                            binding.introTitleText.setText(getResources().getString(R.string.pair_get_partner));
                                                                                            binding.introText.setText(getResources().getString(R.string.pair_get_intro_partner));
                                                                                        } else {
                                                                                            binding.titleText.setText(getResources().getString(R.string.title_child));
                                                                                            binding.introTitleText.setText(getResources().getString(R.string.pair_get_child));
                                                                                            binding.introText.setText(getResources().getString(R.string.pair_get_intro_child));
                                                                                        }

                                                                                        // From API 33 (TIRAMISU), POST_NOTIFICATIONS is a
                                                                                        // runtime permission. The request is
                                                                                        // launched only when the permission is missing and
                                                                                        // no rationale is due. That covers a first ask or a
                                                                                        // permanent denial, where the system shows no
                                                                                        // dialog. When a rationale is due, nothing is
                                                                                        // requested here.
                                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                                                                            ContextHelper.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                                                                                            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                                                                                                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                                                                                            }

                                                                                        // This opens the same preferences file as
                                                                                        // PairDoneActivity, named by the app_name resource,
                                                                                        // so "pairUid" here and "UID" there live side by
                                                                                        // side.
                                                                                        sharedPreferences = getSharedPreferences(
                                                                                                getResources().getString(R.string.app_name),
                                                                                                Context.MODE_PRIVATE);
                                                                                        editor = sharedPreferences.edit();

                                                                                        binding.uploadButton.setOnClickListener(new ParentClickListener(this, 0));
                                                                                        binding.scanButton.setOnClickListener(new ParentClickListener(this, 1));
                                                                                        binding.infoButton.setOnClickListener(new ParentClickListener(this, 2));

                                                                                        // The default "" means requireNonNull below always
                                                                                        // passes. An unpaired device attaches its listener
                                                                                        // under an empty child key of "UserProfile".
                                                                                        pairUid = sharedPreferences.getString("pairUid", "");

                                                                                        Objects.requireNonNull(pairUid);
                                                                                        // dataListener is a single field instance created
                                                                                        // once per activity, so any later removal must use
                                                                                        // this same object.
                                                                                        userReference.child(pairUid).addValueEventListener(dataListener);
                                                                                        ReadAdapter adapter = new ReadAdapter(this, 0, null, null);
                                                                                        binding.listView.setLayoutManager(new LinearLayoutManager(this));
                                                                                        binding.listView.setAdapter(adapter);
                                                                                        listJob = ActionRunner.run(new LoadChatAppsAction(localRepository), adapter);

                                                                                        binding.backButton.setOnClickListener(new ParentClickListener(this, 3));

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
        // getResourceName gives the "package:id/name" form used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        listJob.cancel((CancellationException) null);
        userReference.child(pairUid).removeEventListener(dataListener);
        super.onDestroy();
    }

}
