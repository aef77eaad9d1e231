package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * The views of the paired screen (PairDoneActivity) and of the parent screen (ParentActivity).
 */
public final class ParentBinding {
    public View rootLayout;
    public View mainLayout;
    public TextView titleText;
    public TextView timeText;
    public View backButton;
    public View actionButton;
    public View pairedLayout;
    public View pairedCard;
    public View unpairedLayout;
    public TextView introTitleText;
    public TextView introText;
    public View uploadButton;
    public View scanButton;
    public View infoButton;
    public RecyclerView listView;

    public ParentBinding(ConstraintLayout rootLayout, ConstraintLayout newConversation, ConstraintLayout closeConnection,
                         ConstraintLayout unpairedLayout, ConstraintLayout reselectApps, ConstraintLayout pairedLayout,
                         ConstraintLayout pairedBox, CardView pairedCard, ImageView pairedImage, ConstraintLayout root,
                         TextView pairingDone, TextView reselectText, TextView titleText, TextView timeText) {
        this.rootLayout = rootLayout;
        this.mainLayout = newConversation;
        this.backButton = closeConnection;
        this.unpairedLayout = unpairedLayout;
        this.actionButton = reselectApps;
        this.pairedLayout = pairedLayout;
        this.pairedCard = pairedCard;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    public ParentBinding(ConstraintLayout rootLayout, ConstraintLayout mainLayout, ImageView infoButton, ConstraintLayout root,
                         RecyclerView listView, MaterialRippleLayout backButton, MaterialRippleLayout scanButton,
                         MaterialRippleLayout uploadButton, TextView introText, TextView introTitleText, TextView titleText,
                         View backView, View view15, View view16) {
        this.rootLayout = rootLayout;
        this.mainLayout = mainLayout;
        this.infoButton = infoButton;
        this.listView = listView;
        this.backButton = backButton;
        this.scanButton = scanButton;
        this.uploadButton = uploadButton;
        this.introText = introText;
        this.introTitleText = introTitleText;
        this.titleText = titleText;
    }
}
