/*
 * Abstract data-binding class for the new_missionary_referral_fragment layout, a referral form
 * with name, email, phone and message inputs, language and location sections, a lite map,
 * contact-information buttons and a send button, plus an included toolbar layout. The protected
 * constructor receives the listed views from a subclass and stores each in a final public field.
 * The one bindable variable declared here is a NewMissionaryReferralViewModel whose setter is left
 * to the subclass. The static inflate and bind methods create or wrap the view tree for the layout
 * resource, with the non-deprecated overloads passing DataBindingUtil's default component to the
 * deprecated ones.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralViewModel;

public abstract class NewMissionaryReferralFragmentBinding extends ViewDataBinding {
    /**
     * Every view field below is final and assigned once in the constructor, so the references stay
     * fixed for the life of the binding.
     */
    @NonNull
    public final MaterialButton addContactInformationButton;

    @NonNull
    public final MaterialButton addContactInformationNoInfoButton;

    @NonNull
    public final LinearLayout addPersonalInformationLayout;

    @NonNull
    public final TextView addPersonalInformationTextView;

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final TextView contactInformationHeaderTextView;

    @NonNull
    public final ImageView deleteLocationButton;

    /**
     * Input fields come in pairs: the TextInputEditText holds the typed text, while its
     * TextInputLayout wraps it and shows hint and error, so errors go on the layout and text is
     * read from the edit text.
     */
    @NonNull
    public final TextInputEditText emailTextInputEditText;

    @NonNull
    public final TextInputLayout emailTextInputLayout;

    @NonNull
    public final TextInputEditText helpfulMessageInputEditText;

    @NonNull
    public final TextInputLayout helpfulMessageTextInputLayout;

    @NonNull
    public final FrameLayout languageLayout;

    @NonNull
    public final TextView languageTextView;

    /**
     * A Google Maps MapView shows nothing until the host forwards lifecycle calls such as onCreate
     * and onResume to it and requests the map with getMapAsync.
     */
    @NonNull
    public final MapView liteMapView;

    @NonNull
    public final TextView locateOnMapTextView;

    @NonNull
    public final CardView locationMapCardView;

    @NonNull
    public final TextView locationSizeExceedsMaximumTextView;

    @NonNull
    public final TextView messageHeader;

    @NonNull
    public final TextInputEditText nameTextInputEditText;

    @NonNull
    public final TextInputLayout nameTextInputLayout;

    @NonNull
    public final ConstraintLayout newReferralConstraintLayout;

    /**
     * A ConstraintLayout Group is not drawn itself; its visibility is applied to every view it
     * references, so toggling it shows or hides those views together.
     */
    @NonNull
    public final Group personalContactInformationGroup;

    @NonNull
    public final TextView personalEmailTextView;

    @NonNull
    public final TextView personalInformationExplanationTextView;

    @NonNull
    public final TextView personalPhoneTextView;

    @NonNull
    public final TextInputEditText phoneTextInputEditText;

    @NonNull
    public final TextInputLayout phoneTextInputLayout;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View photoScrimView;

    @NonNull
    public final ConstraintLayout referralFormConstraintLayout;

    @NonNull
    public final TextView referralInformationRequestTextView;

    @NonNull
    public final FrameLayout referralLocationLayout;

    @NonNull
    public final TextView referralMessageIncludeAddressTextView;

    @NonNull
    public final TextView referralMessageIncludeInformationTextView;

    @NonNull
    public final TextView referralsContactInformationHeaderTextView;

    @NonNull
    public final TextView referralsLocationHeaderTextView;

    @NonNull
    public final TextView referrersLanguageHeaderTextView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView sendReferralAgreement;

    @NonNull
    public final MaterialButton sendReferralButton;

    /**
     * Not a view but the binding of an included toolbar layout; its views and root are reached
     * through this object, for example toolbar.getRoot().
     */
    @NonNull
    public final Toolbar2DatabindingBinding toolbar;

    @Bindable
    protected NewMissionaryReferralViewModel mViewModel;

    /**
     * The views are assigned in parameter order, so a subclass must pass them in exactly this
     * order; _localFieldCount is forwarded to ViewDataBinding for its tracking of observed fields.
     */
    protected NewMissionaryReferralFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton addContactInformationButton,
            MaterialButton addContactInformationNoInfoButton, LinearLayout addPersonalInformationLayout,
            TextView addPersonalInformationTextView, TextView addressTextView,
            TextView contactInformationHeaderTextView, ImageView deleteLocationButton,
            TextInputEditText emailTextInputEditText, TextInputLayout emailTextInputLayout,
            TextInputEditText helpfulMessageInputEditText, TextInputLayout helpfulMessageTextInputLayout,
            FrameLayout languageLayout, TextView languageTextView, MapView liteMapView,
            TextView locateOnMapTextView, CardView locationMapCardView,
            TextView locationSizeExceedsMaximumTextView, TextView messageHeader,
            TextInputEditText nameTextInputEditText, TextInputLayout nameTextInputLayout,
            ConstraintLayout newReferralConstraintLayout, Group personalContactInformationGroup,
            TextView personalEmailTextView, TextView personalInformationExplanationTextView,
            TextView personalPhoneTextView, TextInputEditText phoneTextInputEditText,
            TextInputLayout phoneTextInputLayout, View photoScrimView,
            ConstraintLayout referralFormConstraintLayout, TextView referralInformationRequestTextView,
            FrameLayout referralLocationLayout, TextView referralMessageIncludeAddressTextView,
            TextView referralMessageIncludeInformationTextView,
            TextView referralsContactInformationHeaderTextView, TextView referralsLocationHeaderTextView,
            TextView referrersLanguageHeaderTextView, ScrollView scrollView,
            TextView sendReferralAgreement, MaterialButton sendReferralButton,
            Toolbar2DatabindingBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addContactInformationButton = addContactInformationButton;
        this.addContactInformationNoInfoButton = addContactInformationNoInfoButton;
        this.addPersonalInformationLayout = addPersonalInformationLayout;
        this.addPersonalInformationTextView = addPersonalInformationTextView;
        this.addressTextView = addressTextView;
        this.contactInformationHeaderTextView = contactInformationHeaderTextView;
        this.deleteLocationButton = deleteLocationButton;
        this.emailTextInputEditText = emailTextInputEditText;
        this.emailTextInputLayout = emailTextInputLayout;
        this.helpfulMessageInputEditText = helpfulMessageInputEditText;
        this.helpfulMessageTextInputLayout = helpfulMessageTextInputLayout;
        this.languageLayout = languageLayout;
        this.languageTextView = languageTextView;
        this.liteMapView = liteMapView;
        this.locateOnMapTextView = locateOnMapTextView;
        this.locationMapCardView = locationMapCardView;
        this.locationSizeExceedsMaximumTextView = locationSizeExceedsMaximumTextView;
        this.messageHeader = messageHeader;
        this.nameTextInputEditText = nameTextInputEditText;
        this.nameTextInputLayout = nameTextInputLayout;
        this.newReferralConstraintLayout = newReferralConstraintLayout;
        this.personalContactInformationGroup = personalContactInformationGroup;
        this.personalEmailTextView = personalEmailTextView;
        this.personalInformationExplanationTextView = personalInformationExplanationTextView;
        this.personalPhoneTextView = personalPhoneTextView;
        this.phoneTextInputEditText = phoneTextInputEditText;
        this.phoneTextInputLayout = phoneTextInputLayout;
        this.photoScrimView = photoScrimView;
        this.referralFormConstraintLayout = referralFormConstraintLayout;
        this.referralInformationRequestTextView = referralInformationRequestTextView;
        this.referralLocationLayout = referralLocationLayout;
        this.referralMessageIncludeAddressTextView = referralMessageIncludeAddressTextView;
        this.referralMessageIncludeInformationTextView = referralMessageIncludeInformationTextView;
        this.referralsContactInformationHeaderTextView = referralsContactInformationHeaderTextView;
        this.referralsLocationHeaderTextView = referralsLocationHeaderTextView;
        this.referrersLanguageHeaderTextView = referrersLanguageHeaderTextView;
        this.scrollView = scrollView;
        this.sendReferralAgreement = sendReferralAgreement;
        this.sendReferralButton = sendReferralButton;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so storing the view model and scheduling a rebind with it are left to the concrete
     * subclass.
     */
    public abstract void setViewModel(@Nullable NewMissionaryReferralViewModel viewModel);

    /**
     * Returns the stored field directly, which is null if no view model has been stored.
     */
    @Nullable
    public NewMissionaryReferralViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewMissionaryReferralFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the deprecated overload that performs
        // the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewMissionaryReferralFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; either way the returned binding
        // wraps the layout's own root view, not root.
        return ViewDataBinding.<NewMissionaryReferralFragmentBinding>inflateInternal(inflater, R.layout.new_missionary_referral_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NewMissionaryReferralFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the result is detached and must be added to a hierarchy by the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewMissionaryReferralFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<NewMissionaryReferralFragmentBinding>inflateInternal(inflater, R.layout.new_missionary_referral_fragment, null, false, component);
    }

    @NonNull
    public static NewMissionaryReferralFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, such as a fragment's view, this attaches a
        // binding instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewMissionaryReferralFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells data binding which binding class to build for the view; the cast
        // assumes it matches this layout.
        return (NewMissionaryReferralFragmentBinding)bind(component, view, R.layout.new_missionary_referral_fragment);
    }
}
